/*
 * Keeps a flag named "visto" from a fixed properties file. The constructor loads it into the map.
 * isRead reloads the file through a fresh instance and returns true unless the flag is "1".
 * setProperties overwrites the whole file with the single entry visto:0.
 */
package cu.bassol.utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

public class LeerPropiedades {
    
    private HashMap valores;
    
    public LeerPropiedades(){
        super();
        valores=new HashMap();
        leer();
    }
    
    private String getValor(String clave){
        String valor="";
        valor=(String)valores.get("visto");
        return valor;
    }
 
    private void leer(){
        Properties prop = new Properties();
        InputStream is = null;
         try {
             is = new FileInputStream("c:\\BMX\\cfg\\bmx.properties");
             prop.load(is);
         } catch ( IOException ioe ) {
             ioe.printStackTrace();
         } 
        Enumeration e= prop.keys();
        // Iterates once per property but only ever stores "visto", so an empty or unreadable file
        // leaves the map empty and getValor returns null.
        while(e.hasMoreElements()){
            e.nextElement();            
            valores.put("visto",prop.getProperty("visto"));
        }        
    } 
    
	private void escribirFichero() {	
		try	{
			FileWriter fw = new FileWriter(new File("c:\\BMX\\cfg\\bmx.properties"));
			BufferedWriter out = new BufferedWriter(fw);
			PrintWriter salida = new PrintWriter(out);
					
			// Properties accepts ':' as a key-value separator, so a later load reads visto as "0".
			salida.write("visto:"+ 0);			
			out.flush();
			out.close();
			salida.flush();
			salida.close();
		}
		catch (IOException e)
		{
			System.out.println ("Error de escritura");
		}
	}
    
    public void setProperties() {
        escribirFichero();
    }
    
    public boolean isRead() {
    	boolean ban = false;
    	LeerPropiedades read = new LeerPropiedades();
		System.out.println(read.getValor("visto"));		
    	// A missing flag gives null, which "1".equalsIgnoreCase rejects, so isRead also returns
    	// true in that case.
    	if ("1".equalsIgnoreCase(read.getValor("visto"))) {    		
    		ban = false;    		
    	} else ban = true;
    	return ban;    	 
    }  
	
}
