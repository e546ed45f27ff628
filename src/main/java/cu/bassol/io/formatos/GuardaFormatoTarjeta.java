/*
 * Writes a list of card records to a fixed-width text file: one header line, then one detail line
 * per record. guardarFormatoBanamex opens the file, calls configuraEncabezado and writes the
 * header's fields. For each Tarjeta it then picks a builder by product type (1, 2 or 3) and writes
 * the built record's getters joined in order, each line ending in CRLF. The builders send raw
 * values through the UtilString helpers and turn display labels into codes with the eval methods.
 * The built records live in instance fields, so each builder must run just before the write that
 * reads it.
 */
package cu.bassol.io.formatos;

import cu.bassol.io.save.plantilla.GuardarFormato;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.model.tarjetas.EncabezadoTarjeta;
import cu.bassol.model.tarjetas.Tarjeta;
import cu.bassol.model.tarjetas.TarjetaPago;
import cu.bassol.utils.UtilString;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.util.List;

/**
 * Only the text export in guardarFormatoBanamex does any work; the other three GuardarFormato
 * methods return false without writing.
 */
public class GuardaFormatoTarjeta implements GuardarFormato{

	private String nombreArchivo;
	private BufferedWriter out;
	private RegistrodeControl recControl;
	private EncabezadoTarjeta encabezado;
	/**
	 * Scratch records, rebuilt for every input record of their product type, so they only ever
	 * hold the latest record's data.
	 */
	private TarjetaPago recUno;
	private Tarjeta recDos;
	private Tarjeta recTres;
	/**
	 * A raw list: each element is cast to Tarjeta in the write loop, so a non-Tarjeta element
	 * throws ClassCastException, which the catch block turns into a false result.
	 */
	private List recTarjetas;
	/**
	 * Joined directly to the file name with no separator added, so it must end with one, e.g.
	 * "/salida/" + "altas" gives "/salida/altas.txt".
	 */
	private String directorio = null;
	
	/**
	 * Stores the references only; nothing is checked or opened until guardarFormatoBanamex runs.
	 */
	public GuardaFormatoTarjeta(List recTarjetas, RegistrodeControl recControl, String nameFile, String camino) {
		this.recTarjetas = recTarjetas;
		this.recControl = recControl;
		this.nombreArchivo = nameFile;
		this.directorio = camino;
	}
	
	/**
	 * Sets only the client number, file sequence and record count. Type, date and filler come from
	 * whatever EncabezadoTarjeta supplies itself. recControl must be non-null.
	 */
	private void configuraEncabezado(){
		encabezado = new EncabezadoTarjeta();
		
		encabezado.setNumeroClienteEncabezado(UtilString.rellenaCeros(recControl.getNumeroIdentificacionClienteControl(), 12, 1));
		encabezado.setSecuencialArchivo(UtilString.rellenaCeros(recControl.getSecuencialArchivoControl(), 4, 1));
		// Counts every element of recTarjetas, including any whose product type matches no case
		// and gets no line; three records pass "3" to rellenaCeros with 6.
		encabezado.setTotalAltasEncabezado(UtilString.rellenaCeros(""+recTarjetas.size(), 6, 1));
		
	}
	
	/**
	 * Builds the product-1 line from a Tarjeta. Person type is fixed at "01" rather than mapped,
	 * and only name, address, card and payment fields are copied; no CURP, contact or beneficiary
	 * data goes into this layout.
	 */
	private void configuraDetalleUno(Tarjeta detalle){
		recUno = new TarjetaPago();
		
		recUno.setUnidadTrabajo(UtilString.rellenaCeros(detalle.getUnidadTrabajo(), 16, 1));
		recUno.setTipoPersona("01");
		recUno.setNombreEmpleado(UtilString.rellenaEspacios(detalle.getNombreEmpleado(), 55, 2).toUpperCase());
		// Dates are copied as given, with no padding or formatting, so the source must already
		// hold them in the line's layout.
		recUno.setFechaNacimiento(detalle.getFechaNacimiento());
		recUno.setCalleNumero(UtilString.rellenaEspacios(detalle.getCalleNumero(), 36, 2).toUpperCase());
		recUno.setColonia(UtilString.rellenaEspacios(detalle.getColonia(), 24, 2).toUpperCase());
		recUno.setCodigoPostal(UtilString.rellenaCeros(detalle.getCp(), 6, 1));
		recUno.setPoblacionDel(UtilString.rellenaEspacios(detalle.getPoblacionDelegacion(), 20, 2).toUpperCase());
		recUno.setEstado(this.evalEstado(detalle.getEstado()));
		recUno.setNumeroTarjeta(detalle.getNumeroTarjeta());
		recUno.setFormaPago(this.evalFormaPago(detalle.getFormaPago()));
		recUno.setAsignacionPago(this.evalAsignacionPago(detalle.getAsignacionPago()));
		// evalNacionalidad returns one digit, e.g. "1" for "Mexicano", which is then passed to
		// rellenaCeros with 4.
		recUno.setNacionalidad(UtilString.rellenaCeros(this.evalNacionalidad(detalle.getNacionalidad()), 4, 1));
		
	}
	
	/**
	 * Builds the product-2 line. Text fields go through rellenaEspacios and numeric ones through
	 * rellenaCeros, each with a fixed second argument, and labels become codes through the eval
	 * methods. Beneficiary fields are always filled here, even when the writer later leaves them
	 * out.
	 */
	private void configuraDetalleDos(Tarjeta detalle){
		recDos = new Tarjeta();
		recDos.setTipoProducto("2");
		recDos.setTipoEntrega(this.evalTipoEntrega(detalle.getTipoEntrega()));
		recDos.setUnidadTrabajo(UtilString.rellenaCeros(detalle.getUnidadTrabajo(), 16, 1));
		recDos.setTipoPersona(this.evalTipoPersona(detalle.getTipoPersona()));
		recDos.setNombreEmpleado(UtilString.rellenaEspacios(detalle.getNombreEmpleado(), 55, 2).toUpperCase());
		recDos.setCurp(UtilString.rellenaEspacios(detalle.getCurp(), 18, 2).toUpperCase());
		// Kept in its given case here; the writer uppercases it when it joins the line.
		recDos.setLugarNacimiento(UtilString.rellenaEspacios(detalle.getLugarNacimiento(), 20, 2));
		recDos.setFechaNacimiento(detalle.getFechaNacimiento());
		recDos.setEdoCivil(this.evalEstadoCivil(detalle.getEdoCivil()));
		recDos.setCalleNumero(UtilString.rellenaEspacios(detalle.getCalleNumero(), 36, 2).toUpperCase());
		recDos.setColonia(UtilString.rellenaEspacios(detalle.getColonia(), 24, 2).toUpperCase());
		recDos.setCp(UtilString.rellenaCeros(detalle.getCp(), 6, 1));
		recDos.setTelefono(UtilString.rellenaCeros(detalle.getTelefono(), 10, 1));
		recDos.setTelefonoOficina(UtilString.rellenaCeros(detalle.getTelefonoOficina(), 10, 1));
		recDos.setExt(UtilString.rellenaCeros(detalle.getExt(), 6, 1));
		recDos.setEmail(UtilString.rellenaEspacios(detalle.getEmail(), 75, 2));
		recDos.setPoblacionDelegacion(UtilString.rellenaEspacios(detalle.getPoblacionDelegacion(), 20, 2).toUpperCase());
		recDos.setEstado(this.evalEstado(detalle.getEstado()));
		recDos.setNumeroTarjeta(detalle.getNumeroTarjeta());
		recDos.setFormaPago(this.evalFormaPago(detalle.getFormaPago()));
		recDos.setAsignacionPago(this.evalAsignacionPago(detalle.getAsignacionPago()));
		
		// Occupation is a fixed code, not read from the input.
		recDos.setActividadOcupacion("02");
		recDos.setSexo(this.evalSexo(detalle.getSexo()));
		recDos.setNacionalidad(UtilString.rellenaCeros(this.evalNacionalidad(detalle.getNacionalidad()), 4, 1).toUpperCase());
		// toUpperCase runs on the eval result, so a label that matches neither option gives null
		// and throws NullPointerException here, which ends the whole export in the catch block.
		recDos.setDatosBeneficiario(this.evalDatosBeneficiario(detalle.getDatosBeneficiario()).toUpperCase());
		recDos.setNombreBeneficiario(UtilString.rellenaEspacios(detalle.getNombreBeneficiario(), 55, 2).toUpperCase());
		recDos.setParentesco(this.evalParentesco(detalle.getParentesco()));
		recDos.setFechaNacimientoBeneficiario(detalle.getFechaNacimientoBeneficiario());
		recDos.setCalleNumeroBeneficiario(UtilString.rellenaEspacios(detalle.getCalleNumeroBeneficiario(), 36, 2).toUpperCase());
		recDos.setColoniaBeneficiario(UtilString.rellenaEspacios(detalle.getColoniaBeneficiario(), 24, 2).toUpperCase());
		recDos.setPoblacionDelegacionBeneficiario(UtilString.rellenaEspacios(detalle.getPoblacionDelegacionBeneficiario(), 20, 2).toUpperCase());
		recDos.setCpBeneficiario(UtilString.rellenaCeros(detalle.getCpBeneficiario(), 6, 1));
		recDos.setEstadoBeneficiario(this.evalEstado(detalle.getEstadoBeneficiario()));
		// Prints each built product-2 record to standard output.
		System.out.println("Datos para el archivo Tarjetas: "+recDos.toString());
	}
	
	/**
	 * Same mapping as configuraDetalleDos but with product type "3"; here lugarNacimiento is
	 * uppercased when built and calleNumero is not.
	 */
	private void configuraDetalleTres(Tarjeta detalle){
		recTres = new Tarjeta();
		recTres.setTipoProducto("3");
		recTres.setTipoEntrega(this.evalTipoEntrega(detalle.getTipoEntrega()));
		recTres.setUnidadTrabajo(UtilString.rellenaCeros(detalle.getUnidadTrabajo(), 16, 1));
		recTres.setTipoPersona(this.evalTipoPersona(detalle.getTipoPersona()));
		recTres.setNombreEmpleado(UtilString.rellenaEspacios(detalle.getNombreEmpleado(), 55, 2).toUpperCase());
		recTres.setCurp(UtilString.rellenaEspacios(detalle.getCurp(), 18, 2).toUpperCase());
		recTres.setLugarNacimiento(UtilString.rellenaEspacios(detalle.getLugarNacimiento(), 20, 2).toUpperCase());
		recTres.setFechaNacimiento(detalle.getFechaNacimiento());
		recTres.setEdoCivil(this.evalEstadoCivil(detalle.getEdoCivil()));
		recTres.setCalleNumero(UtilString.rellenaEspacios(detalle.getCalleNumero(), 36, 2));
		recTres.setColonia(UtilString.rellenaEspacios(detalle.getColonia(), 24, 2).toUpperCase());
		recTres.setCp(UtilString.rellenaCeros(detalle.getCp(), 6, 1));
		recTres.setTelefono(UtilString.rellenaCeros(detalle.getTelefono(), 10, 1));
		recTres.setTelefonoOficina(UtilString.rellenaCeros(detalle.getTelefonoOficina(), 10, 1));
		recTres.setExt(UtilString.rellenaCeros(detalle.getExt(), 6, 1));
		recTres.setEmail(UtilString.rellenaEspacios(detalle.getEmail(), 75, 2));
		recTres.setPoblacionDelegacion(UtilString.rellenaEspacios(detalle.getPoblacionDelegacion(), 20, 2).toUpperCase());
		recTres.setEstado(this.evalEstado(detalle.getEstado()));
		recTres.setNumeroTarjeta(detalle.getNumeroTarjeta());
		recTres.setFormaPago(this.evalFormaPago(detalle.getFormaPago()));
		recTres.setAsignacionPago(this.evalAsignacionPago(detalle.getAsignacionPago()));
		
		recTres.setActividadOcupacion("02");
		recTres.setSexo(this.evalSexo(detalle.getSexo()));
		recTres.setNacionalidad(UtilString.rellenaCeros(this.evalNacionalidad(detalle.getNacionalidad()), 4, 1));
		recTres.setDatosBeneficiario(this.evalDatosBeneficiario(detalle.getDatosBeneficiario()).toUpperCase());
		recTres.setNombreBeneficiario(UtilString.rellenaEspacios(detalle.getNombreBeneficiario(), 55, 2).toUpperCase());
		recTres.setParentesco(this.evalParentesco(detalle.getParentesco()));
		recTres.setFechaNacimientoBeneficiario(detalle.getFechaNacimientoBeneficiario());
		recTres.setCalleNumeroBeneficiario(UtilString.rellenaEspacios(detalle.getCalleNumeroBeneficiario(), 36, 2).toUpperCase());
		recTres.setColoniaBeneficiario(UtilString.rellenaEspacios(detalle.getColoniaBeneficiario(), 24, 2).toUpperCase());
		recTres.setPoblacionDelegacionBeneficiario(UtilString.rellenaEspacios(detalle.getPoblacionDelegacionBeneficiario(), 20, 2).toUpperCase());
		recTres.setCpBeneficiario(UtilString.rellenaCeros(detalle.getCpBeneficiario(), 6, 1));
		recTres.setEstadoBeneficiario(this.evalEstado(detalle.getEstadoBeneficiario()));
		System.out.println("Datos para el archivo Tarjetas: "+recTres.toString());
	}

	/**
	 * Returns true only when every line was written and the writer closed without an exception;
	 * otherwise it returns false.
	 */
	@Override
	public boolean guardarFormatoBanamex(int layout, int isConversion) {
		
		boolean bandera = false;
		
        try {
            // FileWriter replaces any existing file at this path and writes with the platform's
            // default charset.
            out = new BufferedWriter(new FileWriter(this.directorio+this.nombreArchivo+".txt"));
            
            // The header must be built before this write, which reads the encabezado field it
            // assigns.
            this.configuraEncabezado();
            out.write(encabezado.getTipoRegistroEncabezado() +
            		  encabezado.getNumeroClienteEncabezado() + 
            		  encabezado.getFechaAltaEncabezado() +
            		  encabezado.getSecuencialArchivo() + 
            		  encabezado.getTotalAltasEncabezado() + 
            		  encabezado.getFillerEncabezado()+"\r\n");
            
            
            Tarjeta rec = null;
            
            List records = this.recTarjetas;
            // Records are written in list order; each pass overwrites the shared recUno, recDos or
            // recTres before writing it.
            for (int i = 0; i < records.size(); i++) {
				rec = (Tarjeta)records.get(i);
				
				// getTipoProducto must hold a decimal integer string: "2" selects case 2, a
				// non-numeric or null value throws NumberFormatException into the catch, and any
				// other number, such as 4, writes nothing for that record.
				switch (new Integer(rec.getTipoProducto())) {
					case 1:
						this.configuraDetalleUno(rec);
						// The order of the joined getters is the column order of the line.
						// configuraDetalleUno does not set tipoRegistro, tipoProducto, tipoEntrega
						// or filler, so these carry whatever TarjetaPago holds on its own.
						out.write(recUno.getTipoRegistro() + 
			    				  recUno.getTipoProducto() +
			    				  recUno.getTipoEntrega() +
			    				  recUno.getUnidadTrabajo() +
			    				  recUno.getTipoPersona() +
			    				  recUno.getNombreEmpleado() + 
			    				  recUno.getFechaNacimiento() +
			    				  recUno.getCalleNumero() +
			    				  recUno.getColonia() +
			    				  recUno.getCodigoPostal() +
			    				  recUno.getPoblacionDel() +
			    				  recUno.getEstado() +
			    				  recUno.getNumeroTarjeta() +
			    				  recUno.getFormaPago() +
			    				  recUno.getAsignacionPago() +
			    				  recUno.getNacionalidad() +
			    				  recUno.getFiller()
			    				  +"\r\n");
						
						break;
					case 2:
						this.configuraDetalleDos(rec);
						// 0: se envían los datos del beneficiario, 1: no se envían
						switch (new Integer(recDos.getDatosBeneficiario())) {
							case 0:
								// Full line: applicant fields followed by the beneficiary block,
								// with no filler at the end.
								out.write(recDos.getTipoRegistro() + 
			    				recDos.getTipoProducto() +
			    				recDos.getTipoEntrega() +
			    				recDos.getUnidadTrabajo() + 
			    				recDos.getTipoPersona() + 
			    				recDos.getNombreEmpleado() +
			    				recDos.getCurp() +
			    				recDos.getLugarNacimiento().toUpperCase() + 
			    				recDos.getFechaNacimiento() +
			    				recDos.getEdoCivil() +
			    				recDos.getCalleNumero() +
			    				recDos.getColonia() +
			    				recDos.getCp() +
			    				recDos.getTelefono() +
			    				recDos.getTelefonoOficina() +
			    				recDos.getExt() +
			    				recDos.getEmail() +
			    				recDos.getPoblacionDelegacion() +
			    				recDos.getEstado() +
			    				recDos.getNumeroTarjeta() +
			    				recDos.getFormaPago() +
			    				recDos.getAsignacionPago() +
			    				recDos.getActividadOcupacion() +
			    				recDos.getSexo() +
			    				recDos.getNacionalidad() +
			    				recDos.getDatosBeneficiario()+
			    				recDos.getNombreBeneficiario() +
			    				recDos.getParentesco() +
			    				recDos.getFechaNacimientoBeneficiario()+
			    				recDos.getCalleNumeroBeneficiario()+
			    				recDos.getColoniaBeneficiario()+
			    				recDos.getPoblacionDelegacionBeneficiario()+
			    				recDos.getCpBeneficiario()+
			    				recDos.getEstadoBeneficiario()
				    			+"\r\n");
								
								break;
							// Same applicant fields, but getFiller takes the place of the whole
							// beneficiary block; a code other than 0 or 1 writes nothing for the
							// record.
							case 1:
								out.write(recDos.getTipoRegistro() + 
					    				recDos.getTipoProducto() +
					    				recDos.getTipoEntrega() +
					    				recDos.getUnidadTrabajo() + 
					    				recDos.getTipoPersona() + 
					    				recDos.getNombreEmpleado() +
					    				recDos.getCurp() +
					    				recDos.getLugarNacimiento().toUpperCase() + 
					    				recDos.getFechaNacimiento() +
					    				recDos.getEdoCivil() +
					    				recDos.getCalleNumero() +
					    				recDos.getColonia() +
					    				recDos.getCp() +
					    				recDos.getTelefono() +
					    				recDos.getTelefonoOficina() +
					    				recDos.getExt() +
					    				recDos.getEmail() +
					    				recDos.getPoblacionDelegacion() +
					    				recDos.getEstado() +
					    				recDos.getNumeroTarjeta() +
					    				recDos.getFormaPago() +
					    				recDos.getAsignacionPago() +
					    				recDos.getActividadOcupacion() +
					    				recDos.getSexo() +
					    				recDos.getNacionalidad() +
					    				recDos.getDatosBeneficiario()+ 
					    				recDos.getFiller()
						    			+"\r\n");
									
									break;
						}
						
						break;
					case 3:
						this.configuraDetalleTres(rec);
						// Same choice as for product 2: "Si se envían datos" maps to "0" and
						// writes the beneficiary block, while "No se envían datos" maps to "1" and
						// writes the filler.
						switch (new Integer(recTres.getDatosBeneficiario())) {
							case 0:
								out.write(recTres.getTipoRegistro() + 
			    				recTres.getTipoProducto() +
			    				recTres.getTipoEntrega() +
			    				recTres.getUnidadTrabajo() + 
			    				recTres.getTipoPersona() + 
			    				recTres.getNombreEmpleado() +
			    				recTres.getCurp() +
			    				recTres.getLugarNacimiento().toUpperCase() + 
			    				recTres.getFechaNacimiento() +
			    				recTres.getEdoCivil() +
			    				recTres.getCalleNumero() +
			    				recTres.getColonia() +
			    				recTres.getCp() +
			    				recTres.getTelefono() +
			    				recTres.getTelefonoOficina() +
			    				recTres.getExt() +
			    				recTres.getEmail() +
			    				recTres.getPoblacionDelegacion() +
			    				recTres.getEstado() +
			    				recTres.getNumeroTarjeta() +
			    				recTres.getFormaPago() +
			    				recTres.getAsignacionPago() +
			    				recTres.getActividadOcupacion() +
			    				recTres.getSexo() +
			    				recTres.getNacionalidad() +
			    				recTres.getDatosBeneficiario()+
			    				recTres.getNombreBeneficiario() +
			    				recTres.getParentesco() +
			    				recTres.getFechaNacimientoBeneficiario()+
			    				recTres.getCalleNumeroBeneficiario()+
			    				recTres.getColoniaBeneficiario()+
			    				recTres.getPoblacionDelegacionBeneficiario()+
			    				recTres.getCpBeneficiario()+
			    				recTres.getEstadoBeneficiario()
				    			+"\r\n");
								
								break;
							case 1:
								out.write(recTres.getTipoRegistro() + 
					    				recTres.getTipoProducto() +
					    				recTres.getTipoEntrega() +
					    				recTres.getUnidadTrabajo() + 
					    				recTres.getTipoPersona() + 
					    				recTres.getNombreEmpleado() +
					    				recTres.getCurp() +
					    				recTres.getLugarNacimiento().toUpperCase() + 
					    				recTres.getFechaNacimiento() +
					    				recTres.getEdoCivil() +
					    				recTres.getCalleNumero() +
					    				recTres.getColonia() +
					    				recTres.getCp() +
					    				recTres.getTelefono() +
					    				recTres.getTelefonoOficina() +
					    				recTres.getExt() +
					    				recTres.getEmail() +
					    				recTres.getPoblacionDelegacion() +
					    				recTres.getEstado() +
					    				recTres.getNumeroTarjeta() +
					    				recTres.getFormaPago() +
					    				recTres.getAsignacionPago() +
					    				recTres.getActividadOcupacion() +
					    				recTres.getSexo() +
					    				recTres.getNacionalidad() +
					    				recTres.getDatosBeneficiario()+ 
					    				recTres.getFiller()
						    			+"\r\n");  
									
									break;
						}
						
						break;
				}
			}
                        
            
            // Closing flushes the buffer; bandera becomes true only after this succeeds.
            out.close();
            bandera = true;
        } catch (Exception ex) {
            // Any failure, whether opening, building or writing a record, stops the export with no
            // further records written; the same path is then given to EliminaArchivo before the
            // trace is printed.
            bandera = false;
            EliminaArchivo del = new EliminaArchivo(this.directorio+this.nombreArchivo+".txt");
    		del.Elimina();
            ex.printStackTrace();
        } finally {
            try {
                // Runs on both paths. Closing an already closed BufferedWriter has no effect, and
                // any exception here is ignored, including the one thrown when out was never
                // assigned.
                out.close();
            } catch (Exception e) {
            }
        }
        return bandera;
	}

	/**
	 * Maps a state name to its two-digit code. Every if is tested with no early return, and an
	 * unknown name returns null. Both accented and unaccented spellings are accepted for some
	 * states, so "Michoacán" and "Michoacan" both give "16". A null name throws
	 * NullPointerException.
	 */
	private String evalEstado(String tipoCuenta){
		String cadena = null;
		
		if(tipoCuenta.equals("Distrito Federal"))
			 cadena = "01";
		if(tipoCuenta.equals("Aguascalientes"))
			 cadena = "02";
		if(tipoCuenta.equals("Baja California"))
			 cadena = "03";
		if(tipoCuenta.equals("Baja California Sur"))
			 cadena = "04";
		if(tipoCuenta.equals("Campeche"))
			 cadena = "05";
		if(tipoCuenta.equals("Coahuila"))
			 cadena = "06";
		if(tipoCuenta.equals("Colima"))
			 cadena = "07";
		if(tipoCuenta.equals("Chiapas"))
			 cadena = "08";
		if(tipoCuenta.equals("Chihuahua"))
			 cadena = "09";
		if(tipoCuenta.equals("Durango"))
			 cadena = "10";
		if(tipoCuenta.equals("Guanajuato"))
			 cadena = "11";
		if(tipoCuenta.equals("Guerrero"))
			 cadena = "12";
		if(tipoCuenta.equals("Hidalgo"))
			 cadena = "13";
		if(tipoCuenta.equals("Jalisco"))
			 cadena = "14";
		if(tipoCuenta.equals("Estado de México"))
			 cadena = "15";
		if(tipoCuenta.equals("Michoacán"))
			 cadena = "16";
		if(tipoCuenta.equals("Michoacan"))
			 cadena = "16";
		if(tipoCuenta.equals("Morelos"))
			 cadena = "17";
		if(tipoCuenta.equals("Nayarit"))
			 cadena = "18";
		if(tipoCuenta.equals("Nuevo León"))
			 cadena = "19";
		if(tipoCuenta.equals("Oaxaca"))
			 cadena = "20";
		if(tipoCuenta.equals("Puebla"))
			 cadena = "21";
		if(tipoCuenta.equals("Querétaro"))
			 cadena = "22";
		if(tipoCuenta.equals("Queretaro"))
			 cadena = "22";
		if(tipoCuenta.equals("Quintana Roo"))
			 cadena = "23";
		if(tipoCuenta.equals("San Luis Potosí"))
			 cadena = "24";
		if(tipoCuenta.equals("San Luis Potosi"))
			 cadena = "24";
		if(tipoCuenta.equals("Sinaloa"))
			 cadena = "25";
		if(tipoCuenta.equals("Sonora"))
			 cadena = "26";
		if(tipoCuenta.equals("Tabasco"))
			 cadena = "27";
		if(tipoCuenta.equals("Tamaulipas"))
			 cadena = "28";
		if(tipoCuenta.equals("Tlaxcala"))
			 cadena = "29";
		if(tipoCuenta.equals("Veracruz"))
			 cadena = "30";
		if(tipoCuenta.equals("Yucatán"))
			 cadena = "31";
		if(tipoCuenta.equals("Yucatan"))
			 cadena = "31";
		if(tipoCuenta.equals("Zacatecas"))
			 cadena = "32";
			
		
		return cadena;
	}
	
	
	/**
	 * The match is exact and case-sensitive, so any other label, including "Por Transacción" with
	 * an accent, returns null.
	 */
	private String evalFormaPago(String tipoCuenta){
		String cadena = null;
		
		if(tipoCuenta.equals("Por Renta Mensual"))
			 cadena = "1";
		if(tipoCuenta.equals("Por Transaccion"))
			 cadena = "2";
			return cadena;
	}
	
	/**
	 * Returns null for any other label; string concatenation then writes that null into the line
	 * as the text "null".
	 */
	private String evalAsignacionPago(String tipoCuenta){
		String cadena = null;
		
		if(tipoCuenta.equals("Empleado"))
			 cadena = "0";
		if(tipoCuenta.equals("Empresa"))
			 cadena = "1";
			return cadena;
	}
	
	/**
	 * The code returned here drives the writer's choice between beneficiary block and filler; a
	 * null result fails earlier, at the builder's toUpperCase call.
	 */
	private String evalDatosBeneficiario(String tipoCuenta){
		String cadena = null;
		
		if(tipoCuenta.equals("Si se envían datos"))
			 cadena = "0";
		if(tipoCuenta.equals("No se envían datos"))
			 cadena = "1";
			return cadena;
	}
	
	/**
	 * Codes are not consecutive (01, 03, 05, 07, 16), and labels must match exactly, accents
	 * included, or null is returned.
	 */
	private String evalTipoPersona(String tipoCuenta){
		String cadena = null;
		
		if(tipoCuenta.equals("Física Nacional"))
			 cadena = "01";
		if(tipoCuenta.equals("Física Empresarial"))
			 cadena = "03";
		if(tipoCuenta.equals("Física Menor de Edad"))
			 cadena = "05";
		if(tipoCuenta.equals("Física Extranjera Radicada en el País"))
			 cadena = "07";
		if(tipoCuenta.equals("Física Empresarial Extranjero Radicado en el País"))
			 cadena = "16";
			return cadena;
	}
	
	/**
	 * Used only by the product-2 and product-3 builders; an unknown label returns null.
	 */
	private String evalTipoEntrega(String tipoCuenta){
		String cadena = null;
		
		if(tipoCuenta.equals("Inmediata"))
			 cadena = "1";
		if(tipoCuenta.equals("Express"))
			 cadena = "2";
		if(tipoCuenta.equals("Nominativa"))
			 cadena = "3";
			return cadena;
	}

	/**
	 * Returns a single digit that callers pass to rellenaCeros with 4; an unknown label gives
	 * null, which is passed on as it is.
	 */
	private String evalNacionalidad(String tipoCuenta){
		String cadena = null;
		
		if(tipoCuenta.equals("Mexicano"))
			 cadena = "1";
		if(tipoCuenta.equals("Extranjero"))
			 cadena = "2";
		if(tipoCuenta.equals("Estadounidense"))
			 cadena = "3";
			
		return cadena;
	}
	
	/**
	 * "Masculino" gives "1" and "Femenino" gives "2"; any other text, including a different case,
	 * gives null.
	 */
	private String evalSexo(String tipoCuenta){
		String cadena = null;
		
		if(tipoCuenta.equals("Masculino"))
			 cadena = "1";
		if(tipoCuenta.equals("Femenino"))
			 cadena = "2";
			
		return cadena;
	}
	
	/**
	 * Seven exact labels map to codes "1" to "7"; a label matching none of them returns null.
	 */
	private String evalEstadoCivil(String tipoCuenta){
		String cadena = null;
		
		if(tipoCuenta.equals("Soltero(a)"))
			 cadena = "1";
		if(tipoCuenta.equals("Casado(a)"))
			 cadena = "2";
		if(tipoCuenta.equals("Viudo(a)"))
			 cadena = "3";
		if(tipoCuenta.equals("Divorciado(a)"))
			 cadena = "4";
		if(tipoCuenta.equals("Casado por Bienes separados"))
			 cadena = "5";
		if(tipoCuenta.equals("Casado por Bienes Mancomunados"))
			 cadena = "6";
		if(tipoCuenta.equals("Unión Libre"))
			 cadena = "7";
			
		return cadena;
	}
	
	/**
	 * Codes skip "08", so "Otra relación familiar" maps to "09"; unknown labels return null.
	 */
	private String evalParentesco(String tipoCuenta){
		String cadena = null;
		
		if(tipoCuenta.equals("Titular"))
			 cadena = "01";
		if(tipoCuenta.equals("Cónyuge"))
			 cadena = "02";
		if(tipoCuenta.equals("Hijo(a)"))
			 cadena = "03";
		if(tipoCuenta.equals("Padre/Madre"))
			 cadena = "04";
		if(tipoCuenta.equals("Hermano(a)"))
			 cadena = "05";
		if(tipoCuenta.equals("Abuelo(a)"))
			 cadena = "06";
		if(tipoCuenta.equals("Nieto(a)"))
			 cadena = "07";
		if(tipoCuenta.equals("Otra relación familiar"))
			 cadena = "09";
			
		return cadena;
	}
	
	/**
	 * Not supported by this class: returns false at once and creates no file.
	 */
	@Override
	public boolean guardarFormatoConvertidor() {
		return false;
	}

	@Override
	public boolean guardarFormatoExcel() {
		return false;
	}

	@Override
	public boolean guardarFormatoCsv() {
		return false;
	}
	
	
}
