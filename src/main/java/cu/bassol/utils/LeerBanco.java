/*
 * Loads a bank list from a fixed comma-separated config file once, in the constructor, and answers
 * lookups over the stored lines. Each line is read as a key, a name and two flags in fields 2 and
 * 3. The list methods filter by one flag equal to "1" and return names or raw keys. The lookups
 * match by name or by a key normalized through UtilString.rellenaCeros. If the file can't be read,
 * the error is printed and every method sees no lines.
 */
package cu.bassol.utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;

public class LeerBanco {
	
	private String ruta = "C:\\BMX\\cfg\\bancos.cfg";
	private Object[] lineas=null;	
	
	public LeerBanco(){		
		lineas=leerArchivo();		
	}
	
	/**
	 * The null returned at end of file is added as well, so a readable file always yields one
	 * trailing null, and every loop stops at length-1 to skip it.
	 */
	private Object[] leerArchivo(){
		ArrayList lineasRead=new ArrayList();	
		String linea;
		try
		{		    
		    BufferedReader reader = new BufferedReader(new FileReader(ruta));
		    linea=reader.readLine();		    
		    lineasRead.add(linea);
		    while (linea != null) {
		    	linea=reader.readLine();
			    lineasRead.add(linea);		      
		    }		    
		    reader.close();
		    
		    
		} catch(Exception ex)
			{
		    	ex.printStackTrace();
			}
		
		return lineasRead.toArray();
		
	}
	
	public String[] getListaBancosInterNombres() {
		ArrayList aux=new ArrayList();
		String x[] = new String[4];
		// Each line must split into at least three fields here, and four in the domi methods, or
		// indexing throws ArrayIndexOutOfBoundsException; a blank line splits into a single empty
		// field.
		for(int i=0;i<lineas.length-1;i++ ){			 
			String tmpOral = (String) lineas[i];
			x = tmpOral.split(",");			
			if ( x[2].trim().equals("1")) {
				aux.add(x[1]);
			}						
		}
		
		// Every matching bank is returned.
		String valor[] = new String[aux.size()];
		for(int i=0;i<aux.size();i++ ){			 
			valor[i] = (String) aux.get(i);
		}
		
		return valor;		
	}
	
	public String[] getListaBancosDomi() {
		ArrayList aux=new ArrayList();
		String x1[] = new String[4];
		for(int i=0;i<lineas.length-1;i++ ){			 
			String tmp = (String) lineas[i];
			x1 = tmp.split(",");			
			if ( x1[3].trim().equals("1")) {
				aux.add(x1[1]);
			}						
		}
		
		String valor[] = new String[aux.size()];
		for(int i=0;i<aux.size();i++ ){			 
			valor[i] = (String) aux.get(i);
		}
		
		return valor;		
	}	
	
	
	
	
	/**
	 * There is no break, so when several lines share the name the last one wins, and "0000" is
	 * returned when none matches.
	 */
	public String getClaveBanco(String descripcion) {
		
		String clave="0000";		
		String x[] = new String[4];
		for(int i=0;i<lineas.length-1;i++ ){			 
			String tmpOral = (String) lineas[i];
			x = tmpOral.split(",");			
			if ( x[1].trim().equals(descripcion.trim())) {
				clave = UtilString.rellenaCeros(x[0],4,1);
			}
			
		}		
		return clave;
	}
	
	public String getNombreBanco(String clave) {
		String nombre="";
		
			// An empty key skips the search and returns an empty name. The key comparison ignores
			// case, and the name is upper-cased.
			if (clave.length() > 0) {
					String x[] = new String[4];
					for(int i=0;i<lineas.length-1;i++ ){			 
						String tmpOral = (String) lineas[i];
						x = tmpOral.split(",");			
						if (UtilString.rellenaCeros(x[0].trim(),4,1).equalsIgnoreCase(clave.trim())){
							nombre =  x[1].trim().toUpperCase();
						}
						
					}			
			}
			return nombre;
	}
	
	public String getNombreBancoDomi(String clave) {
		String nombre="";
		
		String x[] = new String[4];
		for(int i=0;i<lineas.length-1;i++ ){			 
			String tmpOral = (String) lineas[i];
			x = tmpOral.split(",");			
			// The file key is normalized to width 3 here, where getNombreBanco uses 4, and there
			// is no empty-key check.
			if (UtilString.rellenaCeros(x[0].trim(),3,1).equalsIgnoreCase(clave.trim())){
				nombre =  x[1].trim().toUpperCase();
			}
		
		}			
	return nombre;
	}
	
	public ArrayList getClavesNominaD15() {
		ArrayList aux=new ArrayList();
		String x1[] = new String[4];
		for(int i=0;i<lineas.length-1;i++ ){			 
			String tmp = (String) lineas[i];
			x1 = tmp.split(",");			
			if ( x1[2].trim().equals("1")) {
				// The key is added as it appears in the file, untrimmed and not normalized, unlike
				// the value getClaveBanco returns.
				aux.add(x1[0]);
			}						
		}
		
		return aux;		
	}
	
	public ArrayList getClavesBancosDomi() {
		ArrayList aux=new ArrayList();
		String x1[] = new String[4];
		for(int i=0;i<lineas.length-1;i++ ){			 
			String tmp = (String) lineas[i];
			x1 = tmp.split(",");			
			if ( x1[3].trim().equals("1")) {
				aux.add(x1[0]);
			}						
		}
		
		return aux;		
	}
	
}
