/*
 * Checks a payment file named in a text field, works out its layout from the first (control)
 * record, runs the matching layout validator and reports the result in dialogs. validarArchivo
 * reads the two-character code at indices 79–80 of the first line. A known code maps to a layout
 * number and goes to LYtipoD or LYtipoC; any other code falls through to shape tests for the
 * cards, referenced payment order and direct debit layouts. When opcion is 3 and the file's layout
 * equals the tipoLayout the caller expects, importarArchivo hands the validator's result to the
 * grid that validarArchivo stored, so validarArchivo must run first.
 */
package cu.bassol.utils;

import cu.bassol.utils.grid.Grid;
import cu.bassol.utils.xmlbean.LYtipoB;
import cu.bassol.utils.xmlbean.LYtipoC;
import cu.bassol.utils.xmlbean.LYtipoD;
import cu.bassol.utils.xmlbean.LYtipoDomiciliacion;
import cu.bassol.utils.xmlbean.LYtipoTarjetas;
import cu.bassol.vista.convertir.RespuestaValidaLayout;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class ValidaArchivo {

	/**
	 * All ten fields are static and each validarArchivo call sets them to the same Grid, so every
	 * instance shares them and they hold the grid from the latest call; until then they are null
	 * and importarArchivo would throw NullPointerException.
	 */
	private static Grid gridLayoutD15 = null;
	private static Grid gridInterbancario = null;
	private static Grid gridPagomatico = null;
	private static Grid gridPensiones = null;
	private static Grid gridTerceros = null;
	private static Grid gridTef = null;
	private static Grid gridCobros = null;
	private static Grid gridDomiciliacion = null;
	private static Grid gridTarjetas = null;
	private static Grid gridB9 = null;
	/**
	 * Holds the last layout code passed to validarArchivo; the checks inside that method read the
	 * parameter of the same name instead.
	 */
	private int tipoLayout;

	/**
	 * Validates the form field first, then opens the file and branches on the control record.
	 * Every outcome is shown to the user rather than returned. opcion 3 requests an import after a
	 * successful validation; other values only validate. tipoLayout is the layout number the
	 * caller expects, compared against the detected one before any import.
	 */
	public void validarArchivo(JTextField jtxtValidarArchivo,	int opcion,	Grid grid, int tipoLayout) {
		
		gridB9 = grid;
		gridTarjetas = grid;
		gridDomiciliacion = grid;
		gridCobros = grid;
		gridTef = grid;
		gridTerceros = grid;
		gridPensiones = grid;
		gridPagomatico = grid;
		gridInterbancario = grid;
		gridLayoutD15 = grid;
		this.tipoLayout = tipoLayout;
		
		Object[][] elementos = {
			{ jtxtValidarArchivo, "Archivo a procesar::5" }
		};

		ValidaForma valida = new ValidaForma();
		// On a field error only the message is shown, and the file is never opened.
		Error validacion = valida.validaCampos(elementos);

		if (validacion.getError()) {
			JOptionPane.showMessageDialog(null, validacion.getMensaje());
		} else {
			try {
				FileInputStream fstream = new FileInputStream(jtxtValidarArchivo.getText());
				DataInputStream in = new DataInputStream(fstream);
				BufferedReader br = new BufferedReader(new InputStreamReader(in));
				RespuestaValidaLayout respuestaXML = new RespuestaValidaLayout();
				// Only the first line is read here for detection; each validator is given the path
				// and reads the file itself.
				String registroControl = br.readLine();
				// Un archivo vacio se trata como uno sin formato valido
				if (registroControl == null)
					registroControl = "";
				// Any first line shorter than 81 characters, including the empty file turned into
				// "", makes substring throw StringIndexOutOfBoundsException, which the outer catch
				// reports as a non-matching format.
				String naturaleza = registroControl.substring(79, 81);

				// Maps the code to the layout number used by the validators and importarArchivo,
				// e.g. "07" gives 2 and "04" gives 18; a blank or unlisted code gives 0.
				int tiponaturaleza = naturaleza.equals("04") ? 18: naturaleza.equals("05") ? 3: naturaleza.equals("06") ? 7: naturaleza.equals("07") ? 2: naturaleza.equals("11") ? 4: naturaleza.equals("12") ? 6 : naturaleza.equals("15") ? 1 : 0;
				
				// Display label for the success dialog; the branches for layout 0 set their own
				// label or use a fixed text.
				String tipoArchivo = naturaleza.equals("04") ? "TEF COBROS" : 
									 naturaleza.equals("05") ? "NOMINA PAGOMATICO" :
									 naturaleza.equals("06") ? "PAGO A PROVEEDORES" :  
									 naturaleza.equals("07") ? "NOMINA INTERBANCARIA" :
									 naturaleza.equals("11") ? "NOMINA PENSIONES INTERBANCARIAS" :
									 naturaleza.equals("12") ? "PAGO A TERCEROS INTERBANCARIOS" : 
									 naturaleza.equals("15") ? "NOMINA BANAMEX" : "";
				
				// Zero means no known code, so the layout is recognised by record length and fixed
				// characters instead.
				if (tiponaturaleza == 0) {
					// Cards layout: the first character is "1" and the record is exactly 491
					// characters long.
					if (registroControl.substring(0, 1).equals("1") && registroControl.length() == 491) {	
					    		LYtipoTarjetas layoutTarjetas = new LYtipoTarjetas();
					    	    respuestaXML = layoutTarjetas.validaRegistro(jtxtValidarArchivo.getText());
					    	    
					    	    if(respuestaXML.getErrorLongitud().getError()){
					    	    	String mensajeError = respuestaXML.getErrorLongitud().getMensaje();
					    	       	Mensajes mensajes = new Mensajes(null, true, mensajeError);
					    			mensajes.setVisible(true);
					    	    } else if(respuestaXML.getErrorValida().getError()){
					    	    	String mensaje = respuestaXML.getErrorValida().getMensaje();
					    	    	// Both phrases are stripped from the validation message before
					    	    	// it is stored back and shown.
					    	    	String cadenaUno = replace(mensaje, "type of", "");
					    	    	String cadenaDos = replace(cadenaUno, "element in", "");
					    	    	respuestaXML.getErrorValida().setMensaje(cadenaDos);
					    	    	String mensajeError = respuestaXML.getErrorValida().getMensaje();
					    	       	Mensajes mensajes = new Mensajes(null, true, mensajeError);
					    			mensajes.setVisible(true);
					    	    } else{	
									JOptionPane.showMessageDialog(null, "El Archivo de tipo Tarjetas es válido y ya puede ser transmitido por la Banca Electrónica Banamex", "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
					    	    	in.close();
									if (opcion == 3) {
										// Import needs a blank code and an expected layout of 0;
										// the code is then set to 98, which importarArchivo sends
										// to the grid with layout 0.
										if (naturaleza.trim().equals("") && tipoLayout == 0 && tiponaturaleza == 0){
											//Naturaleza en blanco: se importa como archivo de tarjetas (caso 98)
									    	tiponaturaleza = 98;
									    	importarArchivo(tiponaturaleza, respuestaXML);
										} else 
											JOptionPane.showMessageDialog(null, "Sólo se permite importar archivos del mismo tipo");
									} else 
										System.out.println("No entró a Importar archivo");
								}
					} else if (registroControl.substring(81, 83).equals("09")) {
						 // Referenced payment orders are recognised by "09" at indices 81–82; a
						 // line shorter than 83 characters throws here and ends in the outer
						 // catch.
						 LYtipoB layoutB = new LYtipoB();
					     respuestaXML = layoutB.validaRegistro(jtxtValidarArchivo.getText());
							
						if(respuestaXML.getErrorLongitud().getError()){
				    	   String mensajeError = respuestaXML.getErrorLongitud().getMensaje();
				    	   Mensajes mensajes = new Mensajes(null, true, mensajeError);
							mensajes.setVisible(true);
						} else if (respuestaXML.getErrorValida().getError()){
							String mensaje = respuestaXML.getErrorValida().getMensaje();
					    	String cadenaUno = replace(mensaje, "type of", "");
					    	String cadenaDos = replace(cadenaUno, "element in", "");
					    	respuestaXML.getErrorValida().setMensaje(cadenaDos);
					    	String mensajeError = respuestaXML.getErrorValida().getMensaje();
					    	Mensajes mensajes = new Mensajes(null, true, mensajeError);
							mensajes.setVisible(true);
					    } else {	
						 JOptionPane.showMessageDialog(null, "El Archivo de tipo ORDENES DE PAGO REFERENCIADAS es válido y ya puede ser transmitido por la Banca Electrónica Banamex" , "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
						 tipoArchivo = "OPERACIONES REFERENCIADAS";
						 in.close();
						 
						 if (opcion == 3) {
							if (tipoLayout == 17 && tiponaturaleza == 0) {
								 //el tipo 99 permite llegar al caso 99 en importarArchivo
								tiponaturaleza = 99;
								importarArchivo(tiponaturaleza, respuestaXML);
							} else
								JOptionPane.showMessageDialog(null, "Sólo se permiten importar archivos del mismo tipo");
						} else 
							System.out.println("No entró a Importar archivo");
					    }
				} else if (registroControl.substring(9, 11).equals("30") && registroControl.substring(14, 15).equals("E") && registroControl.substring(15, 16).equals("2") && registroControl.length() == 400){
					// Reached when indices 9–10 hold "30", index 14 holds "E", index 15 holds "2"
					// and the record is exactly 400 characters long.
					LYtipoDomiciliacion layoutDomiciliacion = new LYtipoDomiciliacion();
				    respuestaXML = layoutDomiciliacion.validaRegistro(jtxtValidarArchivo.getText());
						
					if(respuestaXML.getErrorLongitud().getError()){
						String mensajeError = respuestaXML.getErrorLongitud().getMensaje();
				    	Mensajes mensajes = new Mensajes(null, true, mensajeError);
						mensajes.setVisible(true);
					} else if (respuestaXML.getErrorValida().getError()){
						String mensaje = respuestaXML.getErrorValida().getMensaje();
					    String cadenaUno = replace(mensaje, "type of", "");
					    String cadenaDos = replace(cadenaUno, "element in", "");
					    respuestaXML.getErrorValida().setMensaje(cadenaDos);
					    String mensajeError = respuestaXML.getErrorValida().getMensaje();
					    Mensajes mensajes = new Mensajes(null, true, mensajeError);
						mensajes.setVisible(true);
					} else {	
						 JOptionPane.showMessageDialog(null, "El Archivo de tipo Domiciliación es válido y ya puede ser transmitido por la Banca Electrónica Banamex" , "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE); 
						 tipoArchivo = "DOMICILIACION";
						 in.close();
						 
						if (opcion == 3) {
							// Import needs a blank code and an expected layout of 16; 97 is then
							// routed to the grid with layout 16.
							if (naturaleza.trim().equals("") && tipoLayout == 16 && tiponaturaleza == 0) {
								//el tipo 97 permite llegar al caso 97 en importarArchivo
								tiponaturaleza = 97;
								importarArchivo(tiponaturaleza, respuestaXML);
							} else
								JOptionPane.showMessageDialog(null, "Sólo se permiten importar archivos del mismo tipo");
						} else 
							System.out.println("No entró a Importar archivo");
				    	}
				} else
					JOptionPane.showMessageDialog(null, "El Archivo Ingresado no corresponde con ningun formato Banamex");
			} else if (tiponaturaleza == 1){
				// This inner catch takes any Exception, including index errors raised inside
				// LYtipoD, so for code "15" those show the generic read error rather than the
				// outer catch messages.
				try{
					LYtipoD layoutD15 = new LYtipoD();
					respuestaXML = layoutD15.validaRegistro(jtxtValidarArchivo.getText());
					if(respuestaXML.getErrorLongitud().getError()){		
						String mensajeError = respuestaXML.getErrorLongitud().getMensaje();
						Mensajes mensajes = new Mensajes(null, true, mensajeError);
						mensajes.setVisible(true);
					} else if(respuestaXML.getErrorValida().getError()){
						String mensaje = respuestaXML.getErrorValida().getMensaje();
						String cadenaUno = replace(mensaje, "type of", "");
						String cadenaDos = replace(cadenaUno, "element in", "");
						respuestaXML.getErrorValida().setMensaje(cadenaDos);
						String mensajeError = respuestaXML.getErrorValida().getMensaje();   
						Mensajes mensajes = new Mensajes(null, true, mensajeError);
					    mensajes.setVisible(true);	
					} else {
						JOptionPane.showMessageDialog(null, "El Archivo de tipo "+tipoArchivo+" es válido y ya puede ser transmitido por la Banca Electrónica Banamex", "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);  	
						if (opcion == 3) {
							// Imports only when the code is "15" and the caller expects layout 1.
							if (naturaleza.trim().equals("15") && tipoLayout == 1 && tiponaturaleza == 1){
								importarArchivo(tiponaturaleza, respuestaXML);
							} else 
								JOptionPane.showMessageDialog(null, "Sólo se permiten importar archivos del mismo tipo");
						} else 
							System.out.println("No entró a Importar archivo");								
						in.close();
					}
				}catch(Exception ex){
					ex.printStackTrace();
					JOptionPane.showMessageDialog(null, "Sucedio un error no esperado al leer el archivo", "Error", JOptionPane.ERROR_MESSAGE);
				}
			} else {
				LYtipoC layout = new LYtipoC();
				// LYtipoC serves the six remaining layouts (2, 3, 4, 6, 7, 18) and receives the
				// layout number to choose its rules.
				respuestaXML = layout.validaRegistro(jtxtValidarArchivo.getText(), tiponaturaleza);
				if(respuestaXML.getErrorLongitud().getError()){
					String mensajeError = respuestaXML.getErrorLongitud().getMensaje();   
					Mensajes mensajes = new Mensajes(null, true, mensajeError);
					mensajes.setVisible(true);
				} else if(respuestaXML.getErrorValida().getError()){
					String mensaje = respuestaXML.getErrorValida().getMensaje();
					String cadenaUno = replace(mensaje, "type of", "");
					String cadenaDos = replace(cadenaUno, "element in", "");
					respuestaXML.getErrorValida().setMensaje(cadenaDos);
					String mensajeError = respuestaXML.getErrorValida().getMensaje();   
					Mensajes mensajes = new Mensajes(null, true, mensajeError);
				    mensajes.setVisible(true);	
				} else {
					JOptionPane.showMessageDialog(null, "El Archivo de tipo "+tipoArchivo+" es válido y ya puede ser transmitido por la Banca Electrónica Banamex", "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);  	
					if (opcion == 3) {
						// The expected layout must equal the detected one, e.g. tipoLayout 2 for
						// code "07", which imports through case 2.
						if (tipoLayout == tiponaturaleza)
							importarArchivo(tiponaturaleza, respuestaXML);
						else 
							JOptionPane.showMessageDialog(null, "Sólo se permiten importar archivos del mismo tipo");
					} else 
						System.out.println("No entró a Importar archivo");								
					in.close();
				}
			}		
			} catch (FileNotFoundException fe) {
				    // Thrown by the FileInputStream constructor when the path in the field cannot
				    // be opened.
				    JOptionPane.showMessageDialog(null, "No existe ese archivo");
				    System.out.println(fe.getMessage());
			} catch (StringIndexOutOfBoundsException se) {
				    // Catches the substring failures from the layout checks above when the control
				    // record is too short.
				    JOptionPane.showMessageDialog(null, "El archivo no es de formato Banamex");
				    System.out.println(se.getMessage());
			} catch (IOException ioe) {
				    JOptionPane.showMessageDialog(null, "Error al leer el archivo");
				    System.out.println(ioe.getMessage());
			}
		}
	}
	
	/**
	 * Routes a validated result to the grid field for its layout. For 97, 98 and 99 the grid
	 * receives layout numbers 16, 0 and 17, the same numbers that validarArchivo expects in
	 * tipoLayout. Each call from validarArchivo happens only when opcion is 3, which matches the
	 * constant 3 passed to every llenaGrid call. Unlisted values do nothing.
	 */
	public void importarArchivo(int tiponaturaleza, RespuestaValidaLayout respuestaXML){
		switch (tiponaturaleza) {
		case 1: 
			gridLayoutD15.llenaGrid(1, respuestaXML, 3);
			break;
		case 2:
			gridInterbancario.llenaGrid(2, respuestaXML, 3); ;
			break;
		case 3:
			gridPagomatico.llenaGrid(3, respuestaXML, 3);
			break;
		case 4:	
			gridPensiones.llenaGrid(4, respuestaXML, 3);
			break;
		case 6:
			gridTerceros.llenaGrid(6, respuestaXML, 3);
			break;
		case 7:
			gridTef.llenaGrid(7, respuestaXML, 3);
			break;
		case 18:
			gridCobros.llenaGrid(18, respuestaXML, 3);
			break;
		case 97:	// Es el tipo utilizado para poder realizar la importacion de un archivo de Domiciliacion
			gridDomiciliacion.llenaGrid(16, respuestaXML, 3);
			break;
		case 98: 	//Es el tipo utilizado para poder realizar la importación de un archivo tarjetas
			gridTarjetas.llenaGrid(0, respuestaXML, 3);
			break;
		case 99:	//Es el tipo utilizado para poder realizar la importación de un archivo B9
			gridB9.llenaGrid(17, respuestaXML, 3);
			break;
		default:break;
		}
		
	}
	
	/**
	 * Replaces every literal occurrence of pattern, scanning left to right without overlap; e.g.
	 * replace("type of X", "type of", "") returns " X". pattern must be non-empty, because an
	 * empty pattern matches at s on every pass and s never advances.
	 */
	static String replace(String text, String pattern, String replacement) {
	    int s = 0;
	    int e = 0;
	    StringBuffer result = new StringBuffer();

	    // e is the next match at or after s; the text between s and e is copied unchanged, then
	    // the replacement.
	    while ((e = text.indexOf(pattern, s)) >= 0) {
	      result.append(text.substring(s, e));
	      result.append(replacement);
	      s = e + pattern.length();
	    }
	    // Appends the tail after the last match, or the whole text when there is no match.
	    result.append(text.substring(s));
	    return result.toString();
	  }
}
