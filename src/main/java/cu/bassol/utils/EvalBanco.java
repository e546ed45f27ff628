/*
 * Static lookups that convert between the text shown in the screens and the fixed codes written
 * into the layouts: the get methods turn display text into a code and most set methods turn a code
 * back into text. The bank lookups create a new LeerBanco on every call and delegate to it. The
 * mappings use a run of separate if tests with no else, so the last test that matches sets the
 * result, and input that matches nothing gets the method's default ("00", "" or null). Apart from
 * setTipoPersona and getPlazo, every method calls a method on its argument, so a null argument
 * throws NullPointerException.
 */
package cu.bassol.utils;

public class EvalBanco {

	public static String[] getListBancosDomi() {
		LeerBanco aux = new LeerBanco();

		return aux.getListaBancosDomi();

	}

	/**
	 * Keeps only the characters at indexes 1 to 3 of the clave from LeerBanco; for example "a012b"
	 * gives "012". A clave shorter than 4 characters throws StringIndexOutOfBoundsException.
	 */
	public static String getBancoDomi(String cadena) {

		LeerBanco aux = new LeerBanco();
		String clave = aux.getClaveBanco(cadena);

		return clave.substring(1, 4);
	}

	public static String getBanco(String cadena) {

		LeerBanco aux = new LeerBanco();
		return aux.getClaveBanco(cadena);
	}

	/**
	 * Converts a direct-debit account type into its code, using case-sensitive matches: cheques
	 * gives "01", debit card gives "03" (with or without the accent) and CLABE gives "40". The
	 * input is printed to standard output first. Text that matches none of the tests returns null.
	 */
	public static String getTipoCuentaDomi(String tipoCuenta) {
		System.out.println(" Tipo CUenta " + tipoCuenta);
		String cadena = null;

		if (tipoCuenta.equals("Cuenta de Cheques"))
			cadena = "01";
		if (tipoCuenta.equals("Tarjeta de Debito"))
			cadena = "03";
		if (tipoCuenta.equals("Tarjeta de Débito"))
			cadena = "03";
		if (tipoCuenta.equals("CLABE (CCC)"))
			cadena = "40";
		// Any text that contains "CLABE" maps to "40". This includes the "CLABE(CCC)" text without
		// a space that setTipoCuentaDomi returns, so that text converts back to the same code.
		if (tipoCuenta.contains("CLABE"))
			cadena = "40";
		if (tipoCuenta.equals(""))
			cadena = "";
		return cadena;

	}

	/**
	 * getListBancos and getListBancosInterBancario return the same LeerBanco list of names.
	 */
	public static String[] getListBancos() {
		LeerBanco aux = new LeerBanco();

		return aux.getListaBancosInterNombres();

	}

	public static String[] getListBancosInterBancario() {
		LeerBanco aux = new LeerBanco();

		return aux.getListaBancosInterNombres();

	}

	/**
	 * The first entry, "Selecciona..", is a placeholder; getTipoPagoD15 maps it to "00" because it
	 * matches none of the tests.
	 */
	public static String[] getListaTipoPagoD15() {
		String[] data = { "Selecciona..", "Nómina", "Aguinaldo", "Bono", "Gastos médicos",
				"Pensión", "Reembolso de gastos", "Viáticos",
				"Gastos de representación", "Gasolina",
				"Liquidación de gastos de viaje" };
		return data;

	}

	/**
	 * The match ignores case but not accents, so "Nomina" without the accent gives "00". Every
	 * entry after the placeholder in getListaTipoPagoD15 has its own code here.
	 */
	public static String getTipoPagoD15(String valor) {

		// 01 Nomina
		// 51 Aguinaldo
		// 54 Pension
		// 59 Liquidacion
		// 55 Reembolso
		// 56 Viaticos
		// 53 Gastos Medicos
		// 57 Gastos de representacion
		// 58 Gasolina
		// 52 Bono

		String value = "00";

		if (valor.equalsIgnoreCase("Nómina"))
			value = "01";
		if (valor.equalsIgnoreCase("Aguinaldo"))
			value = "51";
		if (valor.equalsIgnoreCase("Bono"))
			value = "52";
		if (valor.equalsIgnoreCase("Gastos médicos"))
			value = "53";
		if (valor.equalsIgnoreCase("Pensión"))
			value = "54";
		if (valor.equalsIgnoreCase("Reembolso de gastos"))
			value = "55";
		if (valor.equalsIgnoreCase("Viáticos"))
			value = "56";
		if (valor.equalsIgnoreCase("Gastos de representación"))
			value = "57";
		if (valor.equalsIgnoreCase("Gasolina"))
			value = "58";
		if (valor.equalsIgnoreCase("Liquidación de gastos de viaje"))
			value = "59";

		return value;
	}

	/**
	 * Reverses getTipoPagoD15. An unknown code is returned as the text "00" rather than a name, so
	 * "00" comes back unchanged.
	 */
	public static String setTipoPagoD15(String valor) {

		// 01 Nomina
		// 51 Aguinaldo
		// 54 Pension
		// 59 Liquidacion
		// 55 Reembolso
		// 56 Viaticos
		// 53 Gastos Medicos
		// 57 Gastos de representacion
		// 58 Gasolina
		// 52 Bono

		String value = "00";

		if (valor.equalsIgnoreCase("01"))
			value = "Nómina";
		if (valor.equalsIgnoreCase("51"))
			value = "Aguinaldo";
		if (valor.equalsIgnoreCase("52"))
			value = "Bono";
		if (valor.equalsIgnoreCase("53"))
			value = "Gastos médicos";
		if (valor.equalsIgnoreCase("54"))
			value = "Pensión";
		if (valor.equalsIgnoreCase("55"))
			value = "Reembolso de gastos";
		if (valor.equalsIgnoreCase("56"))
			value = "Viáticos";
		if (valor.equalsIgnoreCase("57"))
			value = "Gastos de representación";
		if (valor.equalsIgnoreCase("58"))
			value = "Gasolina";
		if (valor.equalsIgnoreCase("59"))
			value = "Liquidación de gastos de viaje";

		return value;
	}

	/**
	 * Each entry after the placeholder is a text that getTipoCuentaAbonoD15 accepts: "Cheques"
	 * gives "01", "Tarjeta" gives "03" and "CLABE" gives "40".
	 */
	public static String[] getCuentasBanamexD15() {
		String[] data = { "Selecciona..", "Cheques", "Tarjeta", "CLABE" };
		return data;

	}

	public static String[] getCuentasInterBancario15() {
		String[] data = { "Selecciona..", "Tarjeta de Débito", "CLABE" };
		return data;

	}

	public static String[] getCuentasOrdenPagoD15() {
		String[] data = { "Selecciona..", "Orden de Pago" };
		return data;

	}

	/**
	 * The entries after the placeholder match the tests in getTipoCuentaDomi and give "01", "03"
	 * and "40".
	 */
	public static String[] getCuentasParaBanamexDomi() {
		String data[] = { "Selecciona..", "Cuenta de Cheques",
				"Tarjeta de Débito", "CLABE (CCC)" };

		return data;
	}

	public static String[] getCuentasParaOtroBancoDomi() {
		String data[] = { "Selecciona..", "Tarjeta de Débito", "CLABE (CCC)" };

		return data;
	}

	/**
	 * Several display texts share one code: "Plásticos", "Tarjeta" and "Tarjeta de Débito" all
	 * give "03". Unmatched text gives "00".
	 */
	public static String getTipoCuentaAbonoD15(String valor) {
		String value = "00";

		if (valor.equalsIgnoreCase("Cheques"))
			value = "01";
		if (valor.equalsIgnoreCase("Cuenta de Cheques"))
			value = "01";
			
		if (valor.equalsIgnoreCase("Plásticos"))
			value = "03";
		if (valor.equalsIgnoreCase("Tarjeta"))
			value = "03";
		if (valor.equalsIgnoreCase("Tarjeta de Débito"))
			value = "03";

		if (valor.equalsIgnoreCase("Orden de Pago"))
			value = "04";
		if (valor.equalsIgnoreCase("CLABE"))
			value = "40";
		return value;
	}

	/**
	 * Both "02" and "03" become "Tarjeta", and getTipoCuentaAbonoD15 turns "Tarjeta" into "03", so
	 * a "02" read in comes back as "03". Any other unknown code gives null.
	 */
	public static String setTipoCuentaC(String valor) {

		String value = null;
		if (valor.equals("00")||valor.equals(""))
			value = "";
		if (valor.equals("01"))
			value = "Cheques";
		if (valor.equals("02"))
			value = "Tarjeta";
		if (valor.equals("03"))
			value = "Tarjeta";
		if (valor.equals("04"))
			value = "Orden de Pago";
		if (valor.equals("40"))
			value = "CLABE";

		return value;
	}

	/**
	 * Its output "CLABE(CCC)" has no space and so differs from the list entry "CLABE (CCC)".
	 * getTipoCuentaDomi still converts it back to "40" through its contains test.
	 */
	public static String setTipoCuentaDomi(String valor) {

		String value = null;
		if (valor.equals("00")||valor.equals(""))
			value = "";
		if (valor.equals("01"))
			value = "Cuenta de Cheques";
		if (valor.equals("03"))
			value = "Tarjeta de Débito";
		if (valor.equals("40"))
			value = "CLABE(CCC)";

		return value;
	}

	/**
	 * Null input returns "" here, before any equals call. An unknown code such as "03" gives null.
	 */
	public static String setTipoPersona(String valor) {

		String value = null;

		if (valor == null) {
			value = "";
			return "";
		}

		if (valor.equals("00"))
			value = "";
		if (valor.equals("01"))
			value = "Física";
		if (valor.equals("02"))
			value = "Moral";

		return value;
	}

	/**
	 * Here "01" and "40" both mean "CLABE", whereas in setTipoCuentaC "01" means "Cheques".
	 */
	public static String setTipoCuenta(String valor) {

		String value = null;
		if (valor.equals("00")||valor.equals(""))
			value = "";
		if (valor.equals("01")||valor.equals("40"))
			value = "CLABE";
		if (valor.equals("03"))
			value = "Tarjeta de Débito";

		return value;
	}

	/**
	 * The decoders from here down to setEstado return null for any code not listed. These codes
	 * are a single digit, so "01" is not the same as "1".
	 */
	public static String setFormaPago(String valor) {

		String value = null;
		if (valor.equals("0"))
			value = "";
		if (valor.equals("1"))
			value = "Por Renta Mensual";
		if (valor.equals("2"))
			value = "Por Transaccion";

		return value;
	}

	public static String setAsignacionPago(String valor) {

		String value = null;
		if (valor.equals("0"))
			value = "Empleado";
		
		if (valor.equals("1"))
			value = "Empresa";
		
		
		return value;
	}
	
	public static String setNacionalidad(String valor) {

		String value = null;
		
		if (valor.equals("0001"))
			value = "Mexicano";
		if (valor.equals("0002"))
			value = "Extranjero";
		if (valor.equals("0003"))
			value = "Estadounidense";
		
		return value;
	}

	public static String setSexo(String valor) {

		String value = null;
		
		if (valor.equals("1"))
			value = "Masculino";
		if (valor.equals("2"))
			value = "Femenino";
	
		
		return value;
	}
	
	
	public static String setTipoEntrega(String valor) {

		String value = null;
		
		if (valor.equals("1"))
			value = "Inmediata";
		if (valor.equals("3"))
			value = "Nominativa";
		
		
		
		return value;
	}
	
	
	public static String setDatosBen(String valor) {

		String value = null;
		
		if (valor.equals("0"))
			value = "Si se envían datos";
		if (valor.equals("1"))
			value = "No se envían datos";

		
		return value;
	}
	
	
	/**
	 * No test exists for "08", so that code gives null.
	 */
	public static String setParentesco(String valor) {

		String value = null;
		
		if (valor.equals("01"))
			value = "Titular";
		if (valor.equals("02"))
			value = "Cónyuge";
		if (valor.equals("03"))
			value = "Hijo(a)";
		if (valor.equals("04"))
			value = "Padre/Madre";
		if (valor.equals("05"))
			value = "Hermano(a)";
		if (valor.equals("06"))
			value = "Abuelo(a)";
		if (valor.equals("07"))
			value = "Nieto(a)";
		if (valor.equals("09"))
			value = "Otra relación familiar";
	
		
		return value;
	}
	
	
	
	
	public static String setEdoCivil(String valor) {

		String value = null;
		
		if (valor.equals("1"))
			value = "Soltero(a)";
		if (valor.equals("2"))
			value = "Casado(a)";
		if (valor.equals("3"))
			value = "Viudo(a)";
		if (valor.equals("4"))
			value = "Divorciado(a)";
		if (valor.equals("5"))
			value = "Casado por Bienes separados";
		if (valor.equals("6"))
			value = "Casado por Bienes Mancomunados";
		if (valor.equals("7"))
			value = "Unión Libre";
		

		return value;
	}

	
	/**
	 * Decodes two-digit codes "01" to "32". The leading zero is required, because "1" gives null.
	 */
	public static String setEstado(String valor) {

		String value = null;
		
		if (valor.equals("01"))
			value = "Distrito Federal";
		if (valor.equals("02"))
			value = "Aguascalientes";
		if (valor.equals("03"))
			value = "Baja California";
		if (valor.equals("04"))
			value = "Baja California Sur";
		if (valor.equals("05"))
			value = "Campeche";
		if (valor.equals("06"))
			value = "Coahuila";
		if (valor.equals("07"))
			value = "Colima";
		if (valor.equals("08"))
			value = "Chiapas";
		if (valor.equals("09"))
			value = "Chihuahua";
		if (valor.equals("10"))
			value = "Durango";
		if (valor.equals("11"))
			value = "Guanajuato";
		if (valor.equals("12"))
			value = "Guerrero";
		if (valor.equals("13"))
			value = "Hidalgo";
		if (valor.equals("14"))
			value = "Jalisco";
		if (valor.equals("15"))
			value = "Estado de México";
		if (valor.equals("16"))
			value = "Michoacán";
		if (valor.equals("17"))
			value = "Morelos";
		if (valor.equals("18"))
			value = "Nayarit";
		if (valor.equals("19"))
			value = "Nuevo León";
		if (valor.equals("20"))
			value = "Oaxaca";
		if (valor.equals("21"))
			value = "Puebla";
		if (valor.equals("22"))
			value = "Querétaro";
		if (valor.equals("23"))
			value = "Quintana Roo";
		if (valor.equals("24"))
			value = "San Luis Potosí";
		if (valor.equals("25"))
			value = "Sinaloa";
		if (valor.equals("26"))
			value = "Sonora";
		if (valor.equals("27"))
			value = "Tabasco";
		if (valor.equals("28"))
			value = "Tamaulipas";
		if (valor.equals("29"))
			value = "Tlaxcala";
		if (valor.equals("30"))
			value = "Veracruz";
		if (valor.equals("31"))
			value = "Yucatán";
		if (valor.equals("32"))
			value = "Zacatecas";

		return value;
	}

	
	public static String getMetodoPagoD15(String valor) {

		String value = null;
		if (valor.equalsIgnoreCase("Banamex"))
			value = "001";
		if (valor.equalsIgnoreCase("Interbancario"))
			value = "002";
		if (valor.equalsIgnoreCase("Orden de Pago"))
			value = "003";

		return value;
	}

	public static String setMetodoPagoD15(String valor) {

		String value = null;
		if (valor.equalsIgnoreCase("001"))
			value = "Banamex";
		if (valor.equalsIgnoreCase("002"))
			value = "Interbancario";
		if (valor.equalsIgnoreCase("003"))
			value = "Orden de Pago";

		return value;
	}

	public static String[] getListPlazos() {
		String[] data = { "Selecciona..", "Mismo Día", "24 Horas" };
		return data;
	}

	/**
	 * Accepts either display text or a code. Null, "" and "00" all give "00", and "24 Horas" gives
	 * "24". The code "24" itself gives null because no test checks for it.
	 */
	public static String getPlazo(String valor) {

		String value = null;
		if (valor == null)
			return "00";

		if (valor.equalsIgnoreCase("Mismo Día"))
			value = "00";
		if (valor.equalsIgnoreCase("24 Horas"))
			value = "24";

		if (valor.equalsIgnoreCase("00"))
			value = "00";
		if (valor.equalsIgnoreCase(""))
			value = "00";

		return value;
	}

	public static String setBancoDomi(String cadena) {

		LeerBanco aux = new LeerBanco();

		return aux.getNombreBancoDomi(cadena);

	}

	public static String setBanco(String cadena) {

		LeerBanco aux = new LeerBanco();
		return aux.getNombreBanco(cadena);
	}
	
	
	/**
	 * Returns "0.00" when every character is '0', and otherwise the input unchanged; for example
	 * "000000" gives "0.00" and "001600" stays "001600". An empty string skips the loop, leaves
	 * ban false and comes back as "".
	 */
	public static String getIva(String cadena) {
		
		String cad=null;
		
		boolean ban=false;
		for (int i=0;i<cadena.length();i++){
			
			// The loop stops at the first non-zero character and resets ban, so only a string made
			// entirely of zeros leaves ban true.
			if (cadena.charAt(i)!='0'){
				ban=false;
				break;
			}
				else{
					ban=true;
					
			}
		}
		
		if (ban){
			cad="0.00";
			}else
				cad=cadena;
		return cad;
	}
	

	/**
	 * Reverses getPlazo for "00" and "24" only. Unlike getPlazo, "" and null are not handled: ""
	 * gives null and null throws.
	 */
	public static String setPlazo(String valor) {
		String value = null;
		if (valor.equalsIgnoreCase("00"))
			value = "Mismo Día";
		if (valor.equalsIgnoreCase("24"))
			value = "24 Horas";

		return value;
	}
}
