/*
 * Date helpers that read dates from fixed character positions instead of parsing a pattern, so
 * inputs must be zero-padded digits of exact length. compareCalendars and the day counts take day,
 * month and year strings; getAge joins year, month and day text fields; getFechaFormateada
 * reorders six-digit dates, taking the century from the current date formatted through the lazily
 * created single instance.
 */
package cu.bassol.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JTextField;

public class Fecha {

    private static Fecha fecha = null;

    private Fecha() {}

    public static Fecha getInstance() {
        if (fecha == null) {
            fecha = new Fecha();
        }

        return fecha;
    }

    /**
     * A new SimpleDateFormat is built on each call from the caller's pattern, so an invalid
     * pattern throws IllegalArgumentException here.
     */
    public String fechaActual(String format) {
        Date fechaActual = new Date();
        SimpleDateFormat formato = new SimpleDateFormat(format);
        String fechaFormateada = formato.format(fechaActual);

        return fechaFormateada;
    }

    /**
     * Returns true only when fecha1 is strictly later than fecha2. Both are read as DDMM followed
     * by the year, which is set unchanged, so "150324" gives year 24 and "15032024" year 2024.
     * Fields not set keep the time of day from each Calendar.getInstance() call.
     */
    public static boolean compareCalendars(
    String fecha1, String fecha2) {
	// The calendar starts at the current instant and is lenient by default, so a month such as 13
	// rolls into the next year instead of failing.
	Calendar calendario1 = Calendar.getInstance();
	calendario1.set(Calendar.DAY_OF_MONTH,
	     (new Integer(fecha1.substring(0, 2))).intValue());
	calendario1.set(Calendar.MONTH, ((new Integer(fecha1
		.substring(2, 4))).intValue() - 1));
	calendario1.set(Calendar.YEAR, (new Integer(fecha1
		.substring(4))).intValue());

	Calendar calendario2 = Calendar.getInstance();
	calendario2.set(Calendar.DAY_OF_MONTH,
		(new Integer(fecha2.substring(0, 2))).intValue());
	calendario2.set(Calendar.MONTH, ((new Integer(fecha2
		.substring(2, 4))).intValue() - 1));
	calendario2.set(Calendar.YEAR, (new Integer(fecha2
		.substring(4))).intValue());

	 if (calendario1.getTimeInMillis() > calendario2.getTimeInMillis()) {
		return true;
	} else {
		return false;
	}
    }
    
    /**
     * True when the whole years since the birth date lie between 14 and 18 inclusive. The year
     * must be four characters and the month and day two each, because the texts are joined and
     * then cut at fixed offsets.
     */
    public boolean getAge(JTextField jtxtAnioFechaNacimiento, JTextField jtxtMesFechaNacimiento, JTextField jtxtDiaFechaNacimiento) {	            
        String annio = jtxtAnioFechaNacimiento.getText();	
	String mes = jtxtMesFechaNacimiento.getText();
    	String dia = jtxtDiaFechaNacimiento.getText();
    	String fecha = annio + mes + dia;
    	int y1 = Integer.parseInt(fecha.substring(0,4));
    	int m1 = Integer.parseInt(fecha.substring(4,6));
    	int d1 = Integer.parseInt(fecha.substring(6,8));
        GregorianCalendar fechaNacimiento = new GregorianCalendar(y1,m1,d1);
        GregorianCalendar fechaActual = new GregorianCalendar();
        int y2 = fechaActual.get(Calendar.YEAR);
        int m2 = fechaActual.get(Calendar.MONTH) + 1;
        int d2 = fechaActual.get(Calendar.DAY_OF_MONTH);
        // Counts one year less, then adds it back once this year's birthday is reached. Example:
        // born 20 May 2008, today 20 May 2024: the months are equal and 20 >= 20, so 2024 - 2008 -
        // 1 + 1 = 16.
        int diffYears = y2 - y1 -1 + (m2 == m1 ?  (d2 >= d1 ? 1 : 0) : (m2 >= m1 ? 1 : 0));
        if(diffYears <= 18 && diffYears >= 14 ) {
        		return true;
        } else return false;
    }

	/*Este metodo regresa el valor de los dias
	 *existentes entre dos fechas. El formato de entrada es 
	 *DDMMAAAA*/
	 
	 public static long getDiasentreFechas(String fechaInicio,String fechaFin) {
		 // Example: "01012024" to "01022024" gives 31, and an end date before the start date gives
		 // a negative count.
		 GregorianCalendar gc =
	            new GregorianCalendar
	     (
	     new Integer(fechaInicio.substring(4, 8)).intValue(),
	     new Integer(fechaInicio.substring(2, 4)).intValue() - 1,
	     new Integer(fechaInicio.substring(0, 2)).intValue()
	     );

	       GregorianCalendar gc1 =
	            new GregorianCalendar
	     (
	     new Integer(fechaFin.substring(4, 8)).intValue(),
	     new Integer(fechaFin.substring(2, 4)).intValue() - 1,
	     new Integer(fechaFin.substring(0, 2)).intValue()
	     );

		  java.util.Date fec1 = gc.getTime(); 
		  java.util.Date fec2 = gc1.getTime();
		  long time = fec2.getTime() - fec1.getTime();
	        
	        // Rounding to the nearest day absorbs a daylight-saving hour. 1000*60*60*24 =
	        // 86,400,000 ms per day.
	        long dias = Math.round(time/(1000.0*60*60*24));
	             
	      return  dias;
		 
	 }
	 
	 /*Este metodo regresa el valor de los dias
		 *existentes entre dos fechas. El formato de entrada es 
		 *DDMMAA*/
		 
		 public static long getDiasentreFechasSeisDigitos(String fechaInicio,String fechaFin) {
			 GregorianCalendar gc =
		            new GregorianCalendar
		     (
		     new Integer(fechaInicio.substring(4, 6)).intValue(),
		     new Integer(fechaInicio.substring(2, 4)).intValue() - 1,
		     new Integer(fechaInicio.substring(0, 2)).intValue()
		     );

		       GregorianCalendar gc1 =
		            new GregorianCalendar
		     (
		     new Integer(fechaFin.substring(4, 6)).intValue(),
		     new Integer(fechaFin.substring(2, 4)).intValue() - 1,
		     new Integer(fechaFin.substring(0, 2)).intValue()
		     );

			  java.util.Date fec1 = gc.getTime(); 
			  java.util.Date fec2 = gc1.getTime();
			  long time = fec2.getTime() - fec1.getTime();
		        
		        // Integer division truncates, so a span an hour short of whole days, as across a
		        // daylight-saving change, counts one day less.
		        long dias = time/(1000*60*60*24);
		             
		      return  dias;
			 
		 }
		 
	 /**
	  * True when the month number is the current month or up to three months ahead. Date.getMonth
	  * is 0-based, hence the +1. The difference does not wrap past December: in month 11, "2"
	  * gives 2 - 11 = -9 and returns false.
	  */
	 public static boolean  getDiferenciaFecha(String mes) {
		 
		  Date gc =new java.util.Date();
		  
		  int mesActual = gc.getMonth();
		  mesActual = mesActual + 1;
		  int mesCapturado = new Integer(mes);
		  int resta = mesCapturado - mesActual;
		  if (resta >= 0 && resta <= 3)
		    return true;
		  
		  return false;
	 }
	 
	 /**
	  * Reorders a DDMMYY string by layout. Layout 0, and 16 when the input is six characters, give
	  * YYYYMMDD; 1 and 17 give DDMMYYYY; 1000 gives YYMMDD; any other layout returns null. The
	  * century is the first two characters of the current date formatted year first, so in a 20xx
	  * year "150324" with layout 0 becomes "20240315".
	  */
	 public static String getFechaFormateada(String fecha, int layout) { 
		 String fechaRetorno = null;
		 String dia = null;
		 String mes = null;
		 String anio = null;
		 String sufijo = getInstance().fechaActual("yyyymmmdd");
		 
			 switch (layout) {	
			 
			 case 0:	 
				 dia = fecha.substring(0,2);
				 mes = fecha.substring(2,4);
				 anio = fecha.substring(4,6);
				 fechaRetorno = sufijo.substring(0,2)+anio+mes+dia; 
				 break;
				 
			 case 1:	 
				 dia = fecha.substring(0,2);
				 mes = fecha.substring(2,4);
				 anio = fecha.substring(4,6);
				 fechaRetorno = dia+mes+sufijo.substring(0,2)+anio; 
				 break;
							 
			 case 16:
				 if (fecha.length()==6) {
				 	dia = fecha.substring(0,2);
				 	mes = fecha.substring(2,4);
				 	anio = fecha.substring(4,6);
				 	fechaRetorno = sufijo.substring(0,2)+anio+mes+dia;
				 }
				 else {
				 	fechaRetorno = fecha;
				 }	
				 break;
			 case 17:
				 dia = fecha.substring(0,2);
				 mes = fecha.substring(2,4);
				 anio = fecha.substring(4,6);
				 fechaRetorno = dia+mes+sufijo.substring(0,2)+anio; 
				 break;
				 
			 case 1000:	
				 dia = fecha.substring(0,2);
				 mes = fecha.substring(2,4);
				 anio = fecha.substring(4,6);
				 fechaRetorno = anio+mes+dia;
				 break;
					
			 }
		 return fechaRetorno;	 
    }
	 
	 /**
	  * Uses the calendar's default Julian-Gregorian cutover, so years before 1582 follow the
	  * Julian every-fourth-year rule.
	  */
	 public static boolean isAnioBisiesto(int anio) {
		 GregorianCalendar calendar = new GregorianCalendar(); 
	     if( calendar.isLeapYear( anio ) )
	     	return true;
	     else
	     	return false;
	 }
}
