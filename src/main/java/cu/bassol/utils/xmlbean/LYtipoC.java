/*
 * Checks a fixed-width text file of payment records against a four-record layout and returns the
 * result as a RespuestaValidaLayout. The layout has one control record (type 1), one global record
 * (type 2), any number of detail records (type 3) and one totals record (type 4). validaRegistro
 * reads the file line by line and dispatches on the first digit of each line. Each record is cut
 * into fields, copied into an XMLBeans document and checked against its schema, then checked
 * further by helper validators chosen by the layout number. Once the file is read, it checks which
 * record types appeared and, if nothing has failed, compares the global and totals fields with the
 * accepted details. Messages build up in two buffers, one for content errors and one for length
 * errors, and each becomes its own error object in the response.
 */
package cu.bassol.utils.xmlbean;

import cu.bassol.model.nomina.BaseFormatoC;
import cu.bassol.model.nomina.RegistroDetalle;
import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistroTotal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.model.utils.RespuestaValidaCuenta;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.UtilsNumerics;
import cu.bassol.utils.ValidaFormatoInterbancario;
import cu.bassol.utils.ValidaNominaC5yC6;
import cu.bassol.vista.convertir.RespuestaValidaLayout;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import noNamespace.RegistroControlC;
import noNamespace.RegistroControllayoutCDocument;
import noNamespace.RegistroDetalleC;
import noNamespace.RegistroDetallelayoutCDocument;
import noNamespace.RegistroGlobalC;
import noNamespace.RegistroGloballayoutCDocument;
import noNamespace.RegistroTotalesC;
import noNamespace.RegistroTotaleslayoutCDocument;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlValidationError;

/**
 * Has no fields; every value validaRegistro works with is a local created at the start of the
 * call.
 */
public class LYtipoC {

	
	/**
	 * Validates the file at path archivo using the rules for layout number tipolayout (the detail
	 * checks handle 2, 3, 4, 6, 7 and 18). It returns early with a single message when records
	 * repeat or come out of order; otherwise it returns the parsed BaseFormatoC together with the
	 * content error and the length error.
	 */
	public RespuestaValidaLayout validaRegistro(String archivo,int tipolayout)
	{
		 File archivoProcesar = new File(archivo);
		 
		 RespuestaValidaLayout respuestaXml = new RespuestaValidaLayout();		 
		 // Collects schema, field-content, structure and totals errors; its flag decides whether
		 // the final totals comparison runs at all.
		 cu.bassol.utils.Error error = new cu.bassol.utils.Error();
		 // Kept apart from error so that wrong record lengths are reported on their own; setting
		 // it does not stop the totals comparison at the end.
		 cu.bassol.utils.Error errorLongitud = new cu.bassol.utils.Error();
		 
		 StringBuffer mensajesError = new StringBuffer();
		 StringBuffer mensajesErrorLongitud = new StringBuffer();
		 
		 // Receives the control, global and totals records only when they pass, plus the list of
		 // accepted detail records after the read loop.
		 BaseFormatoC formatoC = new BaseFormatoC();
		 // Holds only details that passed the schema and every check that sets errorDetalle;
		 // sumaTotal and totaldeAbonos follow the same list.
		 List registrosDetalle = new ArrayList();
		 RegistroDetalle recDetalle = null;
		 RespuestaValidaCuenta res = null;
		 
		 ValidaFormatoInterbancario validaInterbancario = new ValidaFormatoInterbancario();
		 
		 // Each flag goes from "0" to "1" the first time its record type is seen; after the loop
		 // the four flags are joined into a number that encodes which types were present.
		 String registroUno ="0";
		 String registroDos="0";
		 String registroTres="0";
		 String registroCuatro="0";
		 
		 // Running sum of accepted detail amounts, read after the implied two-decimal point is
		 // inserted, e.g. 1500.75.
		 double sumaTotal = 0.0;
		 
		 // The raw fixed-width amount and count fields from the global and totals records, kept as
		 // strings and compared as strings after the loop.
		 String importeGlobal ="";
		 String totalAbonos = "";
		 // Number of accepted details; it is compared with the abono or cargo count field of the
		 // totals record, depending on the layout.
		 int totaldeAbonos = 0;
		 String importeTotalAbonos ="";
		 String totalCargos ="";
		 String importeTotalCargos ="";
		 
		 // Reset for each detail record and set by the content checks that exclude a detail from
		 // the list and the sums.
		 boolean errorDetalle = false;
		 // Set by any failed content check on the control record; it stops recControl from being
		 // stored even when the schema check passes.
		 boolean errorControl = false;
		 
		 // One-based line counter used in messages; it goes up for every line read, including
		 // lines with an unknown type.
		 int numeroLinea = 1;
		 
		    try {
		    	FileInputStream fstream = new FileInputStream(archivoProcesar);
		    	DataInputStream in = new DataInputStream(fstream);
		    	// InputStreamReader is built without a charset, so bytes are decoded with the
		    	// platform default and the fixed lengths below are counted in decoded characters.
		    	BufferedReader br = new BufferedReader(new InputStreamReader(in));
		    	String registro;
		    	
		    	// One options object serves every schema validation; each validation installs a
		    	// new error list first, so errors from one record are not reported again on a
		    	// later one.
		    	XmlOptions validationOptions = new XmlOptions();
		    	
			     // The control, global and totals documents are created once for the whole file,
			     // and each record parsed adds an element to them; validation parses the entire
			     // document text, which the one-record-per-type rule keeps to a single element.
			     RegistroControllayoutCDocument xmlRegistroControlLayout = null;
			     xmlRegistroControlLayout = RegistroControllayoutCDocument.Factory.newInstance();
			      
			     RegistroControllayoutCDocument.RegistroControllayoutC layoutRegistroControlC = null;
			     layoutRegistroControlC = xmlRegistroControlLayout.addNewRegistroControllayoutC();
		    
			     RegistroGloballayoutCDocument xmlRegistroGlobalLayout = null;
			     xmlRegistroGlobalLayout = RegistroGloballayoutCDocument.Factory.newInstance();
			      
			     RegistroGloballayoutCDocument.RegistroGloballayoutC layoutRegistroGlobalC = null;
			     layoutRegistroGlobalC = xmlRegistroGlobalLayout.addNewRegistroGloballayoutC();
			      
			     RegistroTotaleslayoutCDocument xmlRegistroTotalesLayout = null;
			     xmlRegistroTotalesLayout = RegistroTotaleslayoutCDocument.Factory.newInstance();
			      
			     RegistroTotaleslayoutCDocument.RegistroTotaleslayoutC layoutRegistroTotalesC = null;
			     layoutRegistroTotalesC = xmlRegistroTotalesLayout.addNewRegistroTotaleslayoutC();
			     
			     // readLine strips the line terminator, so the length checks count only the
			     // record's own characters.
			     while (( registro = br.readLine()) != null)   
			    	{
			    	// The record type is the first character parsed as an integer. An empty line
			    	// or a line starting with a non-digit falls to the default case and is
			    	// reported as an unknown record type.
			    	switch (registro.length() > 0 ? Character.digit(registro.charAt(0), 10) : -1) {
		    		
		    		case 1: 
				    	// The first type 1 record is processed; a second one takes the else branch
				    	// and ends the validation.
				    	if(registroUno.equals("0"))
				    	{ 
				    	  // The flag is set before the length check, so a control record with the
				    	  // wrong length still counts as present for the order and structure
				    	  // checks.
				    	  registroUno ="1";
					       // The control record must be exactly 124 characters; too long or too
					       // short is recorded only as a length error, and the fields are not
					       // parsed.
					       if(registro.length()>124)
					      {
					    	 mensajesErrorLongitud.append("Linea: "+numeroLinea+" >> contiene más de 124 posiciones que son la permitidas para el Registro de Control\n");
					    	 errorLongitud.setError(true);
						   }else
						   if(registro.length()<124)
						   {
							  errorLongitud.setError(true);
							  mensajesErrorLongitud.append("Linea "+numeroLinea+" >> contiene menos de 124 posiciones que son la permitidas para el Registro de Control\n");
							}else{
							
							 
							 try{  				
						
							 RegistrodeControl recControl = new RegistrodeControl();
				   			 // Field boundaries are fixed positions; together the slices cover
				   			 // characters 0 to 124 exactly, which the exact-length check above
				   			 // guarantees.
				   			 recControl.setTipoRegistroControl(registro.substring(0, 1));
				   			 recControl.setNumeroIdentificacionClienteControl(registro.substring(1, 13));
				   			 recControl.setFechaPagoControl(registro.substring(13, 19));
				   			 recControl.setSecuencialArchivoControl(registro.substring(19, 23));
				   			 recControl.setNombreEmpresaControl(registro.substring(23, 59));
				   			 recControl.setDescripcionArchivoControl(registro.substring(59, 79));
				   			 recControl.setNaturalezaArchvioControl(registro.substring(79, 81));
				   			 recControl.setInstruccionesOrdenesPagoControl(registro.substring(81, 121));
				   	   	 
				   			 recControl.setVersionLayoutControl(registro.substring(121, 122));
				   			 recControl.setVolumenControl(registro.substring(122, 123));
				   	      	 recControl.setCaracteristicasArchivoControl(registro.substring(123, 124));
					    
				   			 RegistroControlC registroControl = null;
				   	
				   			 // Each parsed record adds a new RegistroControlC to the shared
				   			 // control document; the schema check further down validates that
				   			 // document.
				   			 registroControl = layoutRegistroControlC.addNewRegistroControlC();
				   						
				   		     registroControl.setTipoRegistroControl(recControl.getTipoRegistroControl());
				   		     registroControl.setNumeroCliente(recControl.getNumeroIdentificacionClienteControl());
				   		     registroControl.setFechaPago(recControl.getFechaPagoControl());
				   		     registroControl.setSecuencialArchivo(recControl.getSecuencialArchivoControl());
				   	         registroControl.setRazonSocial(recControl.getNombreEmpresaControl());
				   	         registroControl.setDescripcion(recControl.getDescripcionArchivoControl());
				   		     registroControl.setNaturaleza(recControl.getNaturalezaArchvioControl());
				   		     registroControl.setIntrucciones(recControl.getInstruccionesOrdenesPagoControl());
				   		 		 
				   		     registroControl.setVersion(recControl.getVersionLayoutControl());
				   	      	 registroControl.setVolumen(recControl.getVolumenControl());
				   	      	 registroControl.setCaracteristicas(recControl.getCaracteristicasArchivoControl());
				   	        
				   	        
				   	         
				   	         // The six-character payment date is passed to validFechaPago as three
				   	         // two-character pieces, in the order characters 2 to 4, then 0 to 2,
				   	         // then 4 to 6.
				   	         if(!ValidaNominaC5yC6.validFechaPago(recControl.getFechaPagoControl().substring(2,4), recControl.getFechaPagoControl().substring(0,2),recControl.getFechaPagoControl().substring(4,6) ))
				   	         {
				   	         	 mensajesError.append("Linea: 1 >> La Fecha "+ recControl.getFechaPagoControl() + " No es válida \n");
				   	        	 error.setError(true);
				   	        	 errorControl = true;
				   	         }
				   	         
				   	         
				   	         // The checks run one after another without stopping, so a single
				   	         // control record can add several messages.
				   	         if(!ValidaNominaC5yC6.validCliente(recControl.getNumeroIdentificacionClienteControl()))
				   	         {
				   	        	  mensajesError.append("Linea: 1 >> El Número de Cliente "+ recControl.getNumeroIdentificacionClienteControl() + " No es válido \n");
				   	        	  error.setError(true);
				   	        	  errorControl = true;
				   	         }
				   	         
				   	         // validEspacios is used here to reject a company name field that the
				   	         // message treats as missing; the same test is applied to the
				   	         // description next.
				   	         if(!ValidaNominaC5yC6.validEspacios(recControl.getNombreEmpresaControl()))
				   	         {
				   	         	 mensajesError.append("Linea: 1 >> La Razón Social es obligatoria \n");
				   	        	 error.setError(true);
				   	        	 errorControl = true;
				   	         }
				   	        
				   	         if(!ValidaNominaC5yC6.validEspacios(recControl.getDescripcionArchivoControl()))
				   	         {
				   	         	 mensajesError.append("Linea: 1 >> La Descripción es obligatoria \n");
				   	        	 error.setError(true);
				   	        	 errorControl = true;
				   	         }
				   	         
				   	      // Parsing the serialized text gives a fresh document to validate,
				   	      // holding everything added to the control document so far.
				   	      RegistroControllayoutCDocument myDoc =
				   	    	  RegistroControllayoutCDocument.Factory.parse(xmlRegistroControlLayout.xmlText());
				   	      
				   	      ArrayList validationErrors = new ArrayList();
				   	      // A new list is installed before each validate call, so the loop below
				   	      // reports only this record's schema errors.
				   	      validationOptions.setErrorListener(validationErrors);
				   	      
				           boolean isValid = myDoc.validate(validationOptions);

				           if (!isValid)
				           {
				        	    Iterator iter = validationErrors.iterator();
				        	    while (iter.hasNext())
				        	    {
				        	      // Each XMLBeans validation error gets its own line, prefixed
				        	      // with the current line number.
				        	      mensajesError.append("Linea: "+numeroLinea+" >> "+((XmlValidationError) iter.next()).getMessage() + "\n");
				        	    }
				        	    error.setError(true);
				           }else
					       {
					    	 // The control record is stored in the result only when both the
					    	 // schema and all the content checks above passed.
					    	 if(!errorControl)
					       	    formatoC.setRecControl(recControl);
					       }
					      }catch(XmlException xmle)
					      {
					      	 // A parse failure of the serialized document is reported as one
					      	 // message and the record is not stored.
					      	 error.setError(true);
					      	 mensajesError.append("Error con el archivo xml Registro Control ");
					      }
					     }
					    	   
					    	}else
					    	{
					    		// A repeated type 1 record stops processing at once; the response
					    		// carries only this error, not the messages or the length error
					    		// gathered so far.
					    		error.setError(true);
						    	error.setMensaje("No puede existir mas de un registro tipo 1");
						    	respuestaXml.setErrorValida(error);
						    	return respuestaXml;
					    	}
					    break;
			        
		    		case 2:
		    			
		    			// A second global record is rejected outright; a global record seen before
		    			// any control record is rejected as out of order.
		    			if(registroDos.equals("0"))
				    	{
		    				if(registroUno.equals("1"))
					    	{ 
		    					registroDos="1";
				    		// The global record must be exactly 69 characters.
				    		if(registro.length()>69)
						    {
						    	 mensajesErrorLongitud.append("Linea: "+numeroLinea+" >> contiene más de 69 posiciones que son la permitidas para el Registro Global\n");
						    	 errorLongitud.setError(true);
						    }else
						    if(registro.length()<69)
						    {
							  errorLongitud.setError(true);
							  mensajesErrorLongitud.append("Linea "+numeroLinea+" >> contiene menos de 69 posiciones que son la permitidas para el Registro Global\n");
						    }else
						    {
									
								
								
									 try{  			
					
							          RegistroGlobal recGlobal = new RegistroGlobal();     
				   	  				  // Fields occupy positions 0 to 49, and positions 49 to 69
				   	  				  // are passed to the document as the spaces element.
				   	  				  recGlobal.setTipoRegistroGlobal(registro.substring(0, 1));
					    		      recGlobal.setTipoOperacionGlobal(registro.substring(1, 2));
					    		      recGlobal.setClaveMonedaGlobal(registro.substring(2, 5));
					    		      recGlobal.setImporteGlobal(registro.substring(5, 23));
					    		      recGlobal.setTipoCuentaGlobal(registro.substring(23, 25)); 
					    		      recGlobal.setNoSucursalGlobal(registro.substring(25, 29));
					    		      recGlobal.setNoCuentaGlobal(registro.substring(29, 49));
					    		      
					    		      RegistroGlobalC registroGlobal = null;
					    		      registroGlobal = layoutRegistroGlobalC.addNewRegistroGlobalC();
					        		
					        		 
					        		 registroGlobal.setTipoRegistroGlobal(recGlobal.getTipoRegistroGlobal());
					        		 registroGlobal.setTipoOperacion(recGlobal.getTipoOperacionGlobal());
					        		 registroGlobal.setMoneda(recGlobal.getClaveMonedaGlobal());
					        		 registroGlobal.setImporte(recGlobal.getImporteGlobal());
					        		 // The 18-character amount is kept without a decimal point so
					        		 // that it can be compared as text with the formatted detail
					        		 // sum at the end.
					        		 importeGlobal =registroGlobal.getImporte();
					        		 registroGlobal.setTipoCuenta(recGlobal.getTipoCuentaGlobal());
					        		 registroGlobal.setSucursal(recGlobal.getNoSucursalGlobal());
					        		 registroGlobal.setCuenta(recGlobal.getNoCuentaGlobal());
					        		 registroGlobal.setEspacios(registro.substring(49, 69));
					        		 
					        		 
					        		 
					        		 RegistroGloballayoutCDocument myDoc =
							    	    	  RegistroGloballayoutCDocument.Factory.parse(xmlRegistroGlobalLayout.xmlText());
							    	      
							    	      
					        		 ArrayList validationErrors = new ArrayList();
							    	      validationOptions.setErrorListener(validationErrors);
							    	      
							           boolean isValid = myDoc.validate(validationOptions);

							           // Only the schema decides here; the global record has no
							           // separate content checks before being stored.
							           if (!isValid)
							           {
							        	    Iterator iter = validationErrors.iterator();
							        	    while (iter.hasNext())
							        	    {
							        	      mensajesError.append("Linea: "+numeroLinea+" >> "+((XmlValidationError) iter.next()).getMessage() + "\n");
							        	    }
							        	    error.setError(true);
							           }else
							        	   formatoC.setRecGlobal(recGlobal);
							         }catch(XmlException xmle)
							         {
							         	 // A parse failure leaves recGlobal out of the result, but
							         	 // importeGlobal has already been captured for the totals
							         	 // comparison.
							         	 error.setError(true);
							         	 mensajesError.append("Error con el archivo xml Registro Global ");
							         }
				    		}
					    	}else
					    	{
					    		// A type 2 record that comes before any type 1 ends the validation
					    		// with an order error.
					    		error.setError(true);
						    	error.setMensaje("Los tipos de registro del archivo no estan en orden");
						    	respuestaXml.setErrorValida(error);
						    	return respuestaXml;
					    	}
			    	    }
				    	else
				    	{
				    			// Only one global record is allowed.
				    			error.setError(true);
				    	    	error.setMensaje("No puede existir mas de un registro tipo 2");
				    	    	respuestaXml.setErrorValida(error);
				    	    	return respuestaXml;
				    	}
		    		break;
			        
		    		case 3: 
				    	// Details are accepted once a global record has been seen, and any number
				    	// of them may follow.
				    	if(registroDos.equals("1")){
					         registroTres="1";	
					         // A detail must be exactly 217 characters; a detail with the wrong
					         // length is not parsed and so never counts toward the totals.
					         if(registro.length()>217)
							 {
							    	 mensajesErrorLongitud.append("Linea: "+numeroLinea+" >> contiene más de 217 posiciones que son la permitidas para el Registro de Detalle\n");
							    	 errorLongitud.setError(true);
							 }else
							 if(registro.length()<217)
							 {
								  errorLongitud.setError(true);
								  mensajesErrorLongitud.append("Linea "+numeroLinea+" >> contiene menos de 217 posiciones que son la permitidas para el Registro de Detalle\n");
							 }else
							 { 
							 // Cleared here so that a failure on an earlier detail does not
							 // exclude this one.
							 errorDetalle =false;
						     RegistroDetallelayoutCDocument xmlRegistroDetalleLayout = null;
						     // Unlike the other record types, each detail gets its own document,
						     // so a schema error in one detail is never reported again on the
						     // lines after it.
						     xmlRegistroDetalleLayout = RegistroDetallelayoutCDocument.Factory.newInstance();
						      
						     RegistroDetallelayoutCDocument.RegistroDetallelayoutC layoutRegistroDetalleC = null;
						     layoutRegistroDetalleC = xmlRegistroDetalleLayout.addNewRegistroDetallelayoutC();
					   			
						    	 try{	  
					
					  		      recDetalle = new RegistroDetalle();
					  		      recDetalle.setTipoRegistroAbono(registro.substring(0, 1));
					  		      recDetalle.setTipoOperacionAbono(registro.substring(1, 2));
					  		      recDetalle.setClaveMonedaAbono(registro.substring(2, 5));
					  		      // The amount stays in its raw 18-digit form until the record
					  		      // passes; the decimal point is inserted only when the record is
					  		      // accepted.
					  		      recDetalle.setImporteAbono(registro.substring(5, 23));
					  		      recDetalle.setTipoCuentaAbono(registro.substring(23, 25));
					  		      recDetalle.setNoCuentaAbono(registro.substring(25, 45));
					  		      // The same 20-character slice fills both the account number and
					  		      // the full account used by VerificaCuenta.
					  		      recDetalle.setCuentaCompletaAbono(registro.substring(25, 45));
					  		      recDetalle.setReferenciaAlfanumericaAbono(registro.substring(45, 85));
					  		      recDetalle.setBeneficiarioAbono(registro.substring(85, 140));
					  		      recDetalle.setInstruccionesAbono(registro.substring(140, 180));
					  		      recDetalle.setDescripcionTefAbono(registro.substring(180, 204));
					  		      
					  		      // Positions 204 to 217 are parsed for every layout, but they
					  		      // reach the XML only for layouts 2, 4 and 6.
					  		      recDetalle.setClaveBancoAbono(registro.substring(204, 208));
				  		          recDetalle.setReferenciaNumericaAbono(registro.substring(208, 215));
				  		          recDetalle.setPlazoAbono(registro.substring(215, 217));
					  
					  		      RegistroDetalleC registroDetalle =  null;
					  		    
					  		      registroDetalle =  layoutRegistroDetalleC.addNewRegistroDetalleC();
							       							     
					  		      registroDetalle.setTipoRegistroDetalle(recDetalle.getTipoRegistroAbono());
					  		      registroDetalle.setTipoOperacion(recDetalle.getTipoOperacionAbono());
					  		      registroDetalle.setMoneda(recDetalle.getClaveMonedaAbono());
					  		      registroDetalle.setImporte(recDetalle.getImporteAbono());
					  		      
					  		      registroDetalle.setTipoCuenta(recDetalle.getTipoCuentaAbono());
							      registroDetalle.setNumeroCuenta(recDetalle.getNoCuentaAbono());
							      registroDetalle.setReferenciaAlfanumerica(recDetalle.getReferenciaAlfanumericaAbono());
							      registroDetalle.setBeneficiario(recDetalle.getBeneficiarioAbono());
					  		      registroDetalle.setIntrucciones(recDetalle.getInstruccionesAbono());
					  		      
					  		      registroDetalle.setDescripcionTEF((recDetalle.getDescripcionTefAbono()));
					  		      
					  		      // Layouts 2, 4 and 6 send the bank key, numeric reference and
					  		      // term read from the line; layouts 7, 3 and 18 send fixed zero
					  		      // values. Any other layout number leaves these three elements
					  		      // unset.
					  		      switch (tipolayout) {
		
						   			case 2:   //ACH	
						   			case 4:   //Spid	
						   			case 6:   //Pagos Interbancarios con Retencion	
						   				
						   				registroDetalle.setClaveBanco(recDetalle.getClaveBancoAbono());
						   				registroDetalle.setReferenciaNumerica(recDetalle.getReferenciaNumericaAbono());
						   				registroDetalle.setPlazo(recDetalle.getPlazoAbono());
						   				
						   				break;
						   				
						   			case 7:  //Pagos Interbanrios Sin Retencion
						   			case 3:  //Pagos Nomina Banamex
						   			case 18: //Pagos a otros Banco /UBA`s	
						   				
						   				// Zero placeholders of the field widths (4, 7 and 2
						   				// characters) stand in for the slices that are not used in
						   				// these layouts.
						   				registroDetalle.setClaveBanco("0000");
						   				registroDetalle.setReferenciaNumerica("0000000");
						   				registroDetalle.setPlazo("00");
						   				
						   				break;
						   		}
						   		
						   		 /*           		 Nomina y Clientes C5//Interbancarios C6      */
					  		      
				  		      	switch (tipolayout) {
		
					   			// Layouts 2, 4 and 6 share the interbank checks: account type,
					   			// beneficiary, bank key, term, required reference and beneficiary,
					   			// and the account number itself.
					   			case 2:   //ACH	
					   			case 4:   //Spid	
					   			case 6:   //Pagos Interbancarios con Retencion
				  		      
					   			
					   				if(!validaInterbancario.validTipoCuenta7_11_12(recDetalle.getTipoCuentaAbono()))
					   				{
						   				mensajesError.append("Linea: "+ numeroLinea +" >> El valor de "+ recDetalle.getTipoCuentaAbono() + " No es un Tipo de Cuenta válido \n");
						   				error.setError(true);
						   				errorDetalle = true;
					   				}

					   				if(!validaInterbancario.validBeneficiario(recDetalle.getBeneficiarioAbono()))
					   				{
						   				mensajesError.append("Linea: "+ numeroLinea +" >> El valor de "+ recDetalle.getBeneficiarioAbono() + " No es un Fomato válido del Beneficiario \n");
						   				error.setError(true);
						   				errorDetalle = true;
					   				}

					   				// Only the last three of the four bank-key characters are
					   				// checked; the message still shows the full key.
					   				if(!validaInterbancario.validBancoInters(recDetalle.getClaveBancoAbono().substring(1,4)))
					   				{
						   				mensajesError.append("Linea: "+ numeroLinea +" >> El valor de "+ recDetalle.getClaveBancoAbono() +" No es una Clave de Banco válida \n");
						   				error.setError(true);
						   				errorDetalle = true;
					   				}
					   			
					   				if(!validaInterbancario.validPlazo(recDetalle.getPlazoAbono()))
					   				{
						   				mensajesError.append("Linea: "+ numeroLinea +" >> El valor de "+ recDetalle.getPlazoAbono() + " No es un Plazo válido \n");
						   				error.setError(true);
						   				errorDetalle = true;
					   				}
					   				
					   			// A blank alphanumeric reference is treated as missing and
					   			// excludes the detail.
					   			if(!validaInterbancario.validEspacios(recDetalle.getReferenciaAlfanumericaAbono()))
							         {
							         	 mensajesError.append("Linea: "+ numeroLinea +" >> La Referencia Alfanumérica es obligatoria \n");
							        	 error.setError(true);
							        	 errorDetalle = true;
							         }
					   			
					   			if(!validaInterbancario.validEspacios(recDetalle.getBeneficiarioAbono()))
						         {
						         	 mensajesError.append("Linea: "+ numeroLinea +" >> El Beneficiario es obligatorio \n");
						        	 error.setError(true);
						        	 errorDetalle = true;
						         }
					   			
					   			
					   			// Before the account check, account type "01" is replaced by "40";
					   			// every other type is passed as it is.
					   			String cuenta="";
					   			  if(recDetalle.getTipoCuentaAbono().equals("01"))
						   			  cuenta="40";
						   			  else
						   				cuenta=recDetalle.getTipoCuentaAbono();  
					   			  
					   			 res= UtilString.VerificaCuenta(recDetalle.getCuentaCompletaAbono(), cuenta);
					   			 // When the flag returned by VerificaCuenta is set, its message is
					   			 // added and the detail is excluded from the list and the sums.
					   			 if(res.isIsvalid()){
						   			   mensajesError.append("Linea: "+ numeroLinea +" >> "+ res.getMensajeError());
							        	 error.setError(true);
							        	 errorDetalle = true;
							        	 
						   			 }
						   		// For layouts 2 and 4 the beneficiary must pass
						   		// validNombreFormatoBanamex. These name-format checks set the
						   		// overall error but not errorDetalle, so the detail is still added
						   		// and summed if nothing else fails.
						   		if(!(tipolayout==6))
							   		{
						   				if(!UtilString.validNombreFormatoBanamex(recDetalle.getBeneficiarioAbono()))
										         {
										         	 mensajesError.append("Linea: "+ numeroLinea +" >> El Nombre del Beneficiario no tiene Formato Banamex \n");
										        	 error.setError(true);
										        	
										         }
							   		}else
							   		{
							   			
							   				// In layout 6 a beneficiary whose very first character
							   				// is a comma (indexOf returns 0) is checked with the
							   				// moral-person format, and any other name with the
							   				// general one.
							   				if(recDetalle.getBeneficiarioAbono().indexOf(",")==0){
							   					
														if(!(UtilString.validaFormatoBanamexMoral(recDetalle.getBeneficiarioAbono())))
														         {
														         	 mensajesError.append("Linea: "+ numeroLinea +" >> El Nombre del Beneficiario no tiene Formato Banamex de Persona Moral\n");
														        	 error.setError(true);
														        	
														         }
														
							   				}
							   				else
							   				{
							   					if(!UtilString.validNombreFormatoBanamex(recDetalle.getBeneficiarioAbono()))
												         {
												         	 mensajesError.append("Linea: "+ numeroLinea +" >> El Nombre del Beneficiario no tiene Formato Banamex \n");
												        	 error.setError(true);
												        	
												         }
							   				}
							   				
							   		}
					   			
					   			break;
					   			
					   			// Layout 3 checks the account type, then the account against its
					   			// own type code with no remapping, then the beneficiary.
					   			case 3:  /*Pagos Nomina Banamex*/
					   				
					   				  if(!ValidaNominaC5yC6.validTipoCuentaC5(recDetalle.getTipoCuentaAbono()))
								      {
								   				mensajesError.append("Linea: "+ numeroLinea +" >> El valor de "+ recDetalle.getTipoCuentaAbono() + " No es un Tipo de Cuenta válido \n");
								            	error.setError(true);
								            	errorDetalle = true;
								      }
						   			
					   			
					   			   res= UtilString.VerificaCuenta(recDetalle.getCuentaCompletaAbono(), recDetalle.getTipoCuentaAbono());
						   			 if(res.isIsvalid()){
							   			   mensajesError.append("Linea: "+ numeroLinea +" >> "+ res.getMensajeError());
								        	 error.setError(true);
								        	 errorDetalle = true;
							   			 }
						   			
					   			   // validaBeneficiario returns a code, where 1 gives the
					   			   // required-name message and 2 the format message; it is called
					   			   // once for each code.
					   			   if(ValidaNominaC5yC6.validaBeneficiario(recDetalle.getBeneficiarioAbono())==1)
							         {
							         	 mensajesError.append("Linea: "+ numeroLinea +" >> El nombre del Beneficiario es Obligatorio \n");
							        	 error.setError(true);
							        	 errorDetalle = true;
							         }
					   			   if(ValidaNominaC5yC6.validaBeneficiario(recDetalle.getBeneficiarioAbono())==2)
							         {
					   				  mensajesError.append("Linea: "+ numeroLinea +" >> El nombre del Beneficiario no tiene el formato válido \n");
							        	 error.setError(true);
							        	 errorDetalle = true;
							         }
						   			
					   				break;
					   				
					   			// Layout 7 checks the account type and account, and applies the
					   			// payment-order name check only when the account type is "04".
					   			case 7:   /*Pagos Interbanrios Sin Retencion*/
					   				

					   				if(!ValidaNominaC5yC6.validTipoCuentaC6(recDetalle.getTipoCuentaAbono()))
								    {
							   				mensajesError.append("Linea: "+ numeroLinea +" >> El valor de "+ recDetalle.getTipoCuentaAbono() + " No es un Tipo de Cuenta válido \n");
							            	error.setError(true);
							            	errorDetalle = true;
								    }
					   				
					   				
					   				 res= UtilString.VerificaCuenta(recDetalle.getCuentaCompletaAbono(), recDetalle.getTipoCuentaAbono());
							   			 if(res.isIsvalid()){
								   			   mensajesError.append("Linea: "+ numeroLinea +" >> "+ res.getMensajeError());
									        	 error.setError(true);
									        	 errorDetalle = true;
								   			 }
					   				
							   		System.out.println("Beneficiario "+recDetalle.getBeneficiarioAbono());
					   			 System.out.println("Beneficiario coma "+ recDetalle.getBeneficiarioAbono().indexOf(","));
					   			 if(recDetalle.getTipoCuentaAbono().equals("04"))
					   			 {
							   			// This failure sets the overall error but not
							   			// errorDetalle, so the detail is still counted if it
							   			// passes the schema.
							   			if(!UtilString.validaOrdendePago(recDetalle.getBeneficiarioAbono())){
						   				mensajesError.append("Linea: "+ numeroLinea +" >> El Nombre del Beneficiario no tiene Formato Banamex \n");
							        	 error.setError(true);
							         }
					   			 }
							   			
					   			 break;
					   			 
					   			 // Layout 18 requires only a reference and a TEF description that
					   			 // are not blank; it does not check the account or beneficiary.
					   			 case 18: /*Pagos a otros Banco /UBA`s*/
					   				if(!ValidaNominaC5yC6.validEspacios(recDetalle.getReferenciaAlfanumericaAbono()))
							         {
							         	 mensajesError.append("Linea: "+ numeroLinea +" >> La Referencia Alfanumérica es obligatoria \n");
							        	 error.setError(true);
							        	 errorDetalle = true;
							         }
					   				
					   				if(!ValidaNominaC5yC6.validEspacios(recDetalle.getDescripcionTefAbono()))
							         {
							         	 mensajesError.append("Linea: "+ numeroLinea +" >> La Descripción es obligatoria \n");
							        	 error.setError(true);
							        	 errorDetalle = true;
							         }
					   				
					   				break;
		
							}

				  		      
					       // The schema check runs after the content checks, so a single detail
					       // line can show both content and schema messages.
					       RegistroDetallelayoutCDocument myDoc =
					    	    	  RegistroDetallelayoutCDocument.Factory.parse(xmlRegistroDetalleLayout.xmlText());
					    	      
					    	      
		        		    ArrayList validationErrors = new ArrayList();
					    	      validationOptions.setErrorListener(validationErrors);
					    	      
					           boolean isValid = myDoc.validate(validationOptions);

					               if (!isValid)
					               {
					        	    	Iterator iter = validationErrors.iterator();
					        	    	while (iter.hasNext())
					        	    	{
					        	    		mensajesError.append("Linea: "+numeroLinea+" >> "+((XmlValidationError) iter.next()).getMessage() + "\n");
					        	    	}

					        	    	error.setError(true);
					                }else
						            {
						        	   // A detail joins the list and sums only when it passed both
						        	   // the schema and every check that sets errorDetalle.
						        	   if(!errorDetalle){
							        	  // Inserts the decimal point before the last two digits
							        	  // of the 18-digit field, e.g. "000000000000150075"
							        	  // becomes "0000000000001500.75", which the Double
							        	  // constructor reads as 1500.75.
							        	  recDetalle.setImporteAbono(registro.substring(5, 21)+"."+registro.substring(21, 23));
	
							        	  registrosDetalle.add(recDetalle);
	
							        	  sumaTotal += new Double(recDetalle.getImporteAbono());
	
							        	  totaldeAbonos++;
						        	   }
						            }
							       }catch(XmlException xmle)
							       {
							    	   	 // A parse failure excludes this detail but does not stop
							    	   	 // the records that follow.
							    	   	 error.setError(true);
							    	   	 mensajesError.append("Error con el archivo xml Registro Global ");
							       }
						    	   }
				    	}else{
				    		error.setError(true);
					    	error.setMensaje("Los tipos de registro del archivo no estan en orden");
					    	respuestaXml.setErrorValida(error);
					    	return respuestaXml;
				    	}
		    			break;
			    	case 4:
			    		
			    		// Only one totals record is allowed, and it needs at least one detail line
			    		// before it.
			    		if(registroCuatro.equals("0"))
				    	{
			    			if(registroTres.equals("1")){
				    		
				    			// Marked present before the length check, so a totals record with
				    			// the wrong length still counts as seen.
				    			registroCuatro="1";
				    			// The totals record must be exactly 52 characters.
				    			if(registro.length()>52)
							    {
							    	 mensajesErrorLongitud.append("Linea: "+numeroLinea+" >> contiene más de 52 posiciones que son la permitidas para el Registro de Totales\n");
							    	 errorLongitud.setError(true);
							    }else
							    if(registro.length()<52)
							    {
							        errorLongitud.setError(true);
							        mensajesErrorLongitud.append("Linea "+numeroLinea+" >> contiene menos de 52 posiciones que son la permitidas para el Registro de Totales\n");
							    }else{
					    
				    		     
								 
									 try{  			
					
							     RegistroTotal recTotales = new RegistroTotal();
								 
								 // Positions: type 0 to 1, currency 1 to 4, abono count 4 to 10,
								 // abono amount 10 to 28, cargo count 28 to 34, cargo amount 34 to
								 // 52.
								 recTotales.setTipoRegistroTotales(registro.substring(0, 1));
								 recTotales.setClaveMonedaTotales(registro.substring(1, 4));
								 recTotales.setNoAbonosTotales(registro.substring(4, 10));
								 // The raw count and amount fields are saved even if the schema
								 // check below fails, and are used in the comparison at the end.
								 totalAbonos=recTotales.getNoAbonosTotales();
								 
								 recTotales.setNoImporteAbonosTotales(registro.substring(10, 28));
								 importeTotalAbonos =recTotales.getNoImporteAbonosTotales();
								 
								 recTotales.setNoCargosTotales(registro.substring(28, 34));
								 totalCargos=recTotales.getNoCargosTotales();
								 
								 recTotales.setNoImporteCargosTotales(registro.substring(34, 52));
								 importeTotalCargos =recTotales.getNoImporteCargosTotales();
								 
								 
							
								RegistroTotalesC registroTotales =null;
								registroTotales = layoutRegistroTotalesC.addNewRegistroTotalesC();
							
							
								registroTotales.setTipoRegistroTotales(recTotales.getTipoRegistroTotales());
								registroTotales.setMoneda(recTotales.getClaveMonedaTotales());
								registroTotales.setAbonos(recTotales.getNoAbonosTotales());
								registroTotales.setImporteAbonos(recTotales.getNoImporteAbonosTotales());
								registroTotales.setCargos(recTotales.getNoCargosTotales());
								registroTotales.setImporteCargos(recTotales.getNoImporteCargosTotales());	
								
								RegistroTotaleslayoutCDocument myDoc =
					    	    	  RegistroTotaleslayoutCDocument.Factory.parse(xmlRegistroTotalesLayout.xmlText());
					    	      
					    	      
				    		    ArrayList validationErrors = new ArrayList();
					    	     
				    		    validationOptions.setErrorListener(validationErrors);
					    	      
					           boolean isValid = myDoc.validate(validationOptions);

					               if (!isValid)
					               {
					        	    	Iterator iter = validationErrors.iterator();
					        	    	while (iter.hasNext())
					        	    	{
					        	    		mensajesError.append("Linea: "+numeroLinea+" >> "+((XmlValidationError) iter.next()).getMessage() + "\n");
					        	    	}

					        	    	error.setError(true);
					                }else
					        	   formatoC.setRecTotal(recTotales);
							       }catch(XmlException xmle)
							       {
							    	   	 error.setError(true);
							    	   	mensajesError.append("Error con el archivo xml Registro Global ");
							       }
							    }
				    		 }else
				    		 {
					    		// A totals record before any detail ends the validation with an
					    		// order error.
					    		error.setError(true);
						    	error.setMensaje("Los tipos de registro del archivo no estan en orden");
						    	respuestaXml.setErrorValida(error);
						    	return respuestaXml;
					    	}
				    	}
			    		else
				    	{
				    			// A second totals record ends the validation.
				    			error.setError(true);
				    	    	error.setMensaje("No puede existir mas de un registro tipo 4");
				    	    	respuestaXml.setErrorValida(error);
				    	    	return respuestaXml;
				    	}
			    	break;

						default:
							// An unknown record type is reported but does not stop the read; later
							// lines are still checked.
							error.setError(true);
							mensajesError.append("Linea "+numeroLinea+" No corresponde con ningún Tipo de Registro \n");
							break;
						}
						// Runs after every branch that does not return, so messages always refer
						// to the physical line just read.
						numeroLinea++; 
						}
		    	
		    	
					// The detail list is attached only after the whole file has been read.
					formatoC.setRegistrosDetalle(registrosDetalle);
		    		   			 		    	
		    		in.close();
		    		}catch (IOException e) {
		    			error.setError(true);	 	
		    			mensajesError.append("Error con la lectura del Archivo");	
		    		}
		    		
		    		// The flags in the order 1, 2, 3, 4 are parsed as an integer, so leading zeros
		    		// drop out: only type 1 seen gives "1000", or 1000, and only type 4 seen gives
		    		// "0001", or 1.
		    		String estructura = registroUno+registroDos+registroTres+registroCuatro;
			    	switch (new Integer(estructura)) 
					{
						// Each number lists the record types that are missing, e.g. 1100 means
						// types 1 and 2 were seen and types 3 and 4 were not.
						case 0: error.setError(true);mensajesError.append("No contiene ningun tipo de Registro [1,2,3,4]");
				        	   break;
				        case 1: error.setError(true);mensajesError.append("No contiene ningun tipo de Registro [1,2,3]");	 	
				        	   break;			           
						case 10: error.setError(true);mensajesError.append("No contiene ningun tipo de Registro [1,2,4]");
								 break;					
						case 11: error.setError(true);mensajesError.append("No contiene ningun tipo de Registro [1,2]");	 	
								 break;
						case 100: error.setError(true);mensajesError.append("No contiene ningun tipo de Registro [1,3,4]");
						 		  break;						
						case 101: error.setError(true);mensajesError.append("No contiene ningun tipo de Registro [1,3]");	 	
						 		  break;
						case 110: error.setError(true);mensajesError.append("No contiene ningun tipo de Registro [1,4]");
						 		  break;							
						case 111: error.setError(true);mensajesError.append("No contiene ningun tipo de Registro [1]");	 	
								  break;
						case 1000: error.setError(true);mensajesError.append("No contiene ningun tipo de Registro [2,3,4]");
						 		   break;						
						case 1001: error.setError(true);mensajesError.append("No contiene ningun tipo de Registro [2,3]");	 	
						 		   break;
						case 1010: error.setError(true);mensajesError.append("No contiene ningun tipo de Registro [2,4]");
						 		   break;							
						case 1011: error.setError(true);mensajesError.append("No contiene ningun tipo de Registro [2]");	 	
								   break;
						case 1100: error.setError(true);mensajesError.append("No contiene ningun tipo de Registro [3,4]");	 	
						  		   break;
						case 1101: error.setError(true);mensajesError.append("No contiene ningun tipo de Registro [3]");	 	
						           break;
						case 1110: error.setError(true);mensajesError.append("No contiene ningun tipo de Registro [4]");	 	
								   break;
						// All four types present; the totals comparison runs only if no content,
						// schema or structure error was recorded. Length errors live in
						// errorLongitud and do not block it.
						case 1111: 
								if(!error.getError()){  
									switch (tipolayout) {
											case 18: //Pagos a otros Bancos UBA`s
													// The accepted-detail sum is rounded to two decimals
													// and formatted by importeToChar with the arguments
													// 16 and 2, then compared as a string, so any
													// difference in width or padding counts as a
													// mismatch.
													String suma = UtilString.importeToChar(UtilString.SumaRedondeada(UtilsNumerics.redondear(sumaTotal, 2)),16,2);
													
													if(!importeGlobal.equals(suma))
						    	   					{
														error.setError(true);
														mensajesError.append("El importe Global no corresponde \n");
												   	}
													
													// For layout 18 the abono count must be exactly
													// "000001", while the cargo count must equal the
													// number of accepted details.
													if(!totalAbonos.equals("000001"))
						    	   					{
														error.setError(true);
														mensajesError.append("El numero de abonos solo puede ser 1 \n");
												   	}
													
													if(!importeTotalCargos.equals(suma))
						    	   					{
														error.setError(true);
														mensajesError.append("El importe total de Cargos no corresponde \n");
												   	}
													
													// The accepted-detail count is padded by
													// rellenaCeros before being compared with the
													// six-character count field.
													if(!totalCargos.equals(UtilString.rellenaCeros(""+totaldeAbonos, 6, 1)))
						    	   					{
														error.setError(true);
														mensajesError.append("El numero cargos debe ser de "+totaldeAbonos+"\n");
												   	}
													
													if(!importeTotalAbonos.equals(suma))
						    	   					{
														error.setError(true);
														mensajesError.append("El importe total de Abonos no corresponde \n");
												   	}
												break;
												default:
													  // For every other layout the roles are swapped: the
													  // cargo count must be "000001", and the abono count
													  // must match the accepted details.
													  suma = UtilString.importeToChar(UtilString.SumaRedondeada(UtilsNumerics.redondear(sumaTotal, 2)),16,2);
														if(!importeGlobal.equals(suma))
													   	{
															error.setError(true);
															mensajesError.append("El importe Global no corresponde \n");
																 
													   	}
														
														if(!totalCargos.equals("000001"))
													   	{
															error.setError(true);
															mensajesError.append("El numero de cargos solo puede ser 1 \n");
													   	}
														
														// The global amount, the cargo total and the abono
														// total must all equal the same formatted detail
														// sum.
														if(!importeTotalCargos.equals(suma))
													   	{
															error.setError(true);
															mensajesError.append("El importe total de Cargos no corresponde \n");
													   	}
														
														if(!totalAbonos.equals(UtilString.rellenaCeros(""+totaldeAbonos, 6, 1)))
													   	{
															error.setError(true);
															mensajesError.append("El numero de abonos debe ser de "+ totaldeAbonos+"\n");
													   	}
														
														if(!importeTotalAbonos.equals(suma))
													   	{
															error.setError(true);
															mensajesError.append("El importe total de Abonos no corresponde \n");
													   	}
									}
								}
								break;
					}
		    
		    // The closing sentence is appended to the content messages whether or not any error
		    // was found.
		    String mensaje ="\n Es necesario que se corrijan para ser transmitido por la Banca Electrónica Banamex";
		    mensajesError.append(mensaje);
		    // The accumulated texts are set only at this point, so responses returned early inside
		    // the loop carry only their single order or repeat message.
		    error.setMensaje(mensajesError.toString());
		    errorLongitud.setMensaje(mensajesErrorLongitud.toString());
		    // The response always carries the parsed format object, which holds only the records
		    // that passed, together with the two error objects.
		    respuestaXml.setLayuoutC(formatoC);
		    respuestaXml.setErrorValida(error);
		    respuestaXml.setErrorLongitud(errorLongitud);
		    return respuestaXml;	
	}
}
