package cu.bassol.utils;

import java.io.File;

public class ArchivosIO {

	/**
	 * Metodo que se usa para crear el directorio de salida de nomina,
	 * si este no existe.
	 */
	public static void CrearDirectorios(){
		
		// mkdir creates only the last folder, so nothing is made if C:\CBMX\archivos is absent.
		// Only the nomina folder is handled here.
		File directorio=new File(Constants.RUTA_OUTPUT);
		if(!directorio.exists()){
			directorio.mkdir();
		}
	}
	
	/**
	 * Metodo toma el nobre del archivo, su ruta, y una variable entera de tipo constant
	 * que representa el tipo de layout al que pertenece. Checa si el archivo con el
	 * nombre especificadao sin extension realmente existe, y si esta creado regresa
	 * <code>true</code> caso contrario <code>false</code>
	 * @param file Nombre del archivo sin extension
	 * @param tipoLayout variable entera
	 * @param camino ruta donde se quiere checar la existencia del archivo con el camino absoluto
	 * ya que se hace la aclaracion de que esta ruta especificada cambia segun el tipo de layout
	 * @return <code>true</code> o <code>false</code>
	 */
	public static boolean ifExistFile(String file,int tipoLayout,String camino){
		boolean bandera=false;
		String path=null;
		
		// tipoLayout must be one of these cases. Any other layout leaves path null, and new
		// File(null) throws NullPointerException. camino must end in a separator because the name
		// is appended to it directly. Only DOMICILIACION (.dom) and ARCHIVO_XML (.xml) differ from
		// .txt.
		switch (tipoLayout) {
		case Constants.ALTA_TARJETAS:
			path=camino+file+".txt";
			break;
		case Constants.NOMINA_BABAMEX_D_15:
			path=camino+file+".txt";
			break;
		case Constants.COBROS:
			path=camino+file+".txt";
			break;
		case Constants.DOMICILIACION:
			path=camino+file+".dom";
			break;
		case Constants.INTERBANCARIO_C_7:
			path=camino+file+".txt";			
			break;
		case Constants.OPERACIONES_REFERENCIADAS:
			path=camino+file+".txt";
			break;
		case Constants.PAGOMATICO_C_5:
			path=camino+file+".txt";
			break;
		case Constants.ARCHIVO_XML:
			path=camino+file+".xml";
			break;
		case Constants.PENSIONES_C_11:
			path=camino+file+".txt";
			break;
		case Constants.TEF_C_6:
			path=camino+file+".txt";
			break;
			
		case Constants.TERCEROS_INTERBANCARIA_C_12:
			path=camino+file+".txt";
			break;
		}
		
		File archivo=new File(path);		
		if(archivo.exists()){
			bandera=true;
		}
		return bandera;
	}
}
