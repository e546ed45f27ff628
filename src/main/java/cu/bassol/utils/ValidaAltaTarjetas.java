package cu.bassol.utils;

/**
 * Field validators for a card request. Each method matches exact codes with no trimming, and the
 * non-static methods throw on null except where an exception is caught.
 */
public class ValidaAltaTarjetas {
    
    public boolean fechaPago(String fecha){
         // Today's date is split and passed to getDiasentreFechas as day+month+year.
         String fecha2=Fecha.getInstance().fechaActual("yyyyMMdd");
         String a = fecha2.substring( 0, 4 ); 
         String m = fecha2.substring( 4, 6 ); 
         String d = fecha2.substring( 6, 8 );
         try{
             // la fecha de pago debe estar entre hoy y 90 dias despues
             long dias = Fecha.getDiasentreFechas(d+m+a, fecha);
             if(dias<0||dias>90)
                  return false;
         }catch(Exception ex){
             return false;
         }         
         return true;
    }
    
    
    /**
     * Accepts only "1" or "2".
     */
    public boolean formaPago(String formaPago) {
        if (!formaPago.equals("1")&&!formaPago.equals("2")){
            return false;
        }        
        return true;
    }
    /**
     * Accepts only "0" or "1".
     */
    public boolean asignacionPago(String asignacionPago) {
        if (!asignacionPago.equals("0")&&!asignacionPago.equals("1")){
            return false;
        }        
        return true;
    }
    /**
     * Accepts only "1" or "3".
     */
    public boolean tipoEntrega(String tipoEntrega){
        if (!tipoEntrega.equals("1")&&!tipoEntrega.equals("3")){
            return false;
        }        
        return true;
    }
    
    /**
     * Accepts only the five codes listed in the comment.
     */
    public boolean tipoPersona(String tipoPersona){
        /*3.1 Física
               3.1.1 Nacionalidad Nacional
               01 Persona Física de Nacionalidad Mexicana
               03 Persona Física de Nacionalidad Mexicana con Actividad Empresarial
               05 Menor de Edad
               3.1.2 Nacionalidad Extranjera - Origen Norteamericano
               07 Persona Física de Nacionalidad Extranjera (incluyen planes 71 y 42)
               16 Persona Física de Nacionalidad Extranjera con Actividad Empresarial (incluyen planes 71 y 42)*/
        if (!tipoPersona.equals("01")&&!tipoPersona.equals("03")&&!tipoPersona.equals("05")
                &&!tipoPersona.equals("07")&&!tipoPersona.equals("16")){
            return false;
        }  
        return true;
    }
    
    /**
     * Accepts only the codes "1" through "7".
     */
    public boolean estadoCivil(String estadoCivil){
     //Estado Civil
    //(1) Soltero (2) Casado                 (3) Divorciado       (4) Viudo (5) Unión Libre
    // (6) Menor de Edad                  (7) Separación Legal 
        if (!estadoCivil.equals("1")&&!estadoCivil.equals("2")&&!estadoCivil.equals("3")
                &&!estadoCivil.equals("4")&&!estadoCivil.equals("5")&&!estadoCivil.equals("6")
                &&!estadoCivil.equals("7")){
            return false;
        }  
        return true;    
    }
    
    public boolean sexo(String sexo){
     if(!sexo.equals("1")&&!sexo.equals("2")){
         return false;
     }
     return true;
    }
    
    /**
     * Accepts only "0001", "0002" or "0003".
     */
    public boolean nacionalidad(String nacionalidad){
      if(!nacionalidad.equals("0001")&&!nacionalidad.equals("0002")&&!nacionalidad.equals("0003")){
               return false;
           }
       return true;
    }
    
    /**
     * Codes 01, 03 and 05 pass only with 0001, and codes 07 and 16 only with 0002 or 0003. Every
     * other pairing returns false.
     */
    public boolean nacionalidadTipoPersona(String tipoPersona,String nacionalidad){
      
            //        3.1.1 Nacionalidad Nacional
            //        01 Persona Física de Nacionalidad Mexicana
            //        03 Persona Física de Nacionalidad Mexicana con Actividad Empresarial
            //        05 Menor de Edad
            //        3.1.2 Nacionalidad Extranjera - Origen Norteamericano
            //        07 Persona Física de Nacionalidad Extranjera (incluyen planes 71 y 42)
            //        16 Persona Física de Nacionalidad Extranjera con Actividad Empresarial (incluyen planes 71 y 42)             
            if((tipoPersona.equals("01")||tipoPersona.equals("03")||tipoPersona.equals("05"))&&nacionalidad.equals("0001")){
                 return true;
             } 
             if((tipoPersona.equals("07")||tipoPersona.equals("16"))&&(nacionalidad.equals("0002")||nacionalidad.equals("0003"))){
                 return true;
             }
       return false;
    }
    
    /**
     * Accepts only "0" or "1".
     */
    public boolean datosBeneficiario(String beneficiario){
       if(!beneficiario.equals("0")&&!beneficiario.equals("1")){
           return false;
       }  
        return true;
    }
    
    /**
     * Only 01-07 and 09 are accepted, even though the list names codes up to 32.
     */
    public boolean parentesco(String parentesco){
        /*(01) Sin diferenciar Parentesco
            (09) Sin Definir
            (02) Conyugue                 (03) Concubina                     (04) Concubino
            (05) Sociedad Conyugal             (06) Madre                            (07) Padre
            (08) Hermanos                   (10) Hijo/a
            (11) Tutoria                        (12) Amigo/a                (13) Familiar
            (14) Asociado/a                     (15) Empresa                (16) Apoderado
            (17) Cuñado/a                   (18) Abuelo/a                (19) Inquilino/a
            (20) Nuera/Yerno           (21) Padrastro/madrastra       (22) Suegro/a
            (23) Prima/o                     (24) Primo/a                  (25) Tía/o
            (26) Títular                       (27) Suplente                 (28) Sobrina/o
            (29) Secretario/a              (30) Abogado/asesor jurídico      (31) Consignado
            (32) Liberado                */
        
        if(!parentesco.equals("01")&&!parentesco.equals("02")&&!parentesco.equals("03")
                &&!parentesco.equals("04")&&!parentesco.equals("05")&&!parentesco.equals("06")
                &&!parentesco.equals("07")&&!parentesco.equals("09"))
            return false;
        
        return true;
    }
    
    /**
     * Accepts two-digit codes 01-32 exactly. "1" or " 01" fail.
     */
    public boolean estados(String estados){
             //7.1.2.1 Domicilio en México
                /*01 Aguascalientes           02 Baja California                03 Baja California Sur
                    04 Campeche                 05 Coahuila                       06 Colima
                    07 Chiapas                 08 Chihuahua                       09 Distrito Federal
                    10 Durango                 11 Guanajuato                      12 Guerrero
                    13 Hidalgo                 14 Jalisco                          15 México
                    16 Michoacán               17 Morelos                         18 Nayarit
                    19 Nuevo León              20 Oaxaca                          21 Puebla
                    22 Querétaro               23 Quintana Roo                    24 San Luis Potosí
                    25 Sinaloa                 26 Sonora                          27 Tabasco
                    28 Tamaulipas              29 Tlaxcala                        30 Veracruz
                    31 Yucatán                 32 Zacatecas*/
        
        if(!estados.equals("01")&&!estados.equals("02")&&!estados.equals("03")
               &&!estados.equals("04")&&!estados.equals("05")&&!estados.equals("06")
               &&!estados.equals("07")&&!estados.equals("08")&&!estados.equals("09")
               &&!estados.equals("10")&&!estados.equals("11")&&!estados.equals("12")
               &&!estados.equals("13")&&!estados.equals("14")&&!estados.equals("15")
               &&!estados.equals("16")&&!estados.equals("17")&&!estados.equals("18")
               &&!estados.equals("19")&&!estados.equals("20")&&!estados.equals("21")
               &&!estados.equals("22")&&!estados.equals("23")&&!estados.equals("24")
               &&!estados.equals("25")&&!estados.equals("26")&&!estados.equals("27")
               &&!estados.equals("28")&&!estados.equals("29")&&!estados.equals("30")
               &&!estados.equals("31")&&!estados.equals("32"))
              return false;
        
        return true;
    }
    
    /**
     * cp is parsed as an int, so leading zeros do not matter: "01000" and "1000" are equal. A
     * non-numeric or null cp ends in the catch and returns false.
     */
    public boolean estadosCP(String estados,String cp) {
           
// Claves de estado y rango de codigo postal permitido
// 00 sin estado = (0)
// 01 Aguascalientes  -Ags  = (1000 a 16999)
//02 Baja California –Bc   =  (20000 a 20999)                 
//03  Baja California Sur-BCS  = (21000 a 22999)
//04  Campeche – Camp   = (23000 a 23999)
//05  Coahuila – Coah  = (24000 a 24999)
//06  Colima – Col  = (25000 a 27999)
//07  Chiapas- Chis  = (28000 a 28999)
//08 Chihuahua – Chih = (29000 a 30999)
//09 Districto Federal – DF  = (31000 a 33999)
//10 Durango- Dgo      = (34000 a 35999)
//11  Guanajuato-  Gto  = (36000 a 38999)
//12 Guerrero Gro  = (39000 a 41999)
//13  Hidalgo-  Hgo     = (42000 a 43999)
//14  Jalisco –  Jal   = (44000 a 49999)
//15  México-Méx     = (50000 a 57999)
//16   Michoacán Mich   = (58000 a 61999)
//17   Morelos -Mor    = (62000 a 62999)
//18  Nayarit  -Nay   =  (63000 a 63999)
//19   Nuevo León –NL   = (64000 a 67999)
//20   Oaxaca – Oax     = (68000 a 71999)
//21  Puebla – Pue    = (72000 a 75999)
//22  Querétaro * Qro   = (76000 a 76999)
//23    Quintana Roo Q.R. = (77000 a 77999)
//24     San Luis Potosí S.L.P. = (78000 a 79999)
//25     Sinaloa Sin.      = (80000 a 82999)
//26    Sonora Son.         = (83000 a 85999)
//27     Tabasco Tab      = (86000 a 86999)
//28    Tamaulipas  Tams    = (87000 a 89999)
//29    Tlaxcala Tlax       = (90000 a 90999)
//30     Veracruz Ver.     = (91000 a 96999)
//31    Yucatán Yuc.        = (97000 a 97999)
//32    Zacatecas  Zac    = (98000 a 99999)
        try { 
                // State 00 only accepts a postal code whose value is 0, such as "0" or "00000".
                if (estados.equals("00")&& Integer.parseInt(cp)==0)
                {
                    return true;
                }          
                // Each range is inclusive at both ends. A state code returns true only when cp
                // falls inside that state's own range; otherwise checking continues, and it ends
                // with false.
                if (estados.equals("01")&&  Integer.parseInt(cp)>=1000&&Integer.parseInt(cp) <=16999){
                    return true;
                }
                if (estados.equals("02")&& Integer.parseInt(cp)>=20000&& Integer.parseInt(cp) <=20999 ){
                    return true;
                }
                if (estados.equals("03") && Integer.parseInt(cp)>=21000&&Integer.parseInt(cp) <=22999){
                     return true;
                }
                if (estados.equals("04") && Integer.parseInt(cp)>=23000 &&Integer.parseInt(cp) <=23999){ 
                     return true;
                 }
                if (estados.equals("05") && Integer.parseInt(cp)>=24000&& Integer.parseInt(cp) <=24999) {
                    return true;             
                }
                if (estados.equals("06") && Integer.parseInt(cp)>=25000&&Integer.parseInt(cp) <=27999){ 
                    return true;             
                }
                if (estados.equals("07")&& Integer.parseInt(cp)>=28000 && Integer.parseInt(cp) <=28999) {
                    return true;             
                }
                if (estados.equals("08")&&  Integer.parseInt(cp)>=29000&& Integer.parseInt(cp) <=30999)   {
                    return true;             
                }
                if (estados.equals("09")&& Integer.parseInt(cp)>=31000&& Integer.parseInt(cp) <=33999){ 
                    return true;             
                }
                if (estados.equals("10")&&  Integer.parseInt(cp)>=34000 && Integer.parseInt(cp) <=35999)  {
                    return true;             
                }
                if (estados.equals("11") &&  Integer.parseInt(cp)>=36000 && Integer.parseInt(cp) <=38999) {
                    return true;             
                }
                if (estados.equals("12") &&  Integer.parseInt(cp)>=39000 && Integer.parseInt(cp) <=41999){
                    return true;             
                }
                if (estados.equals("13")&&  Integer.parseInt(cp)>=42000&& Integer.parseInt(cp) <=43999)   {
                    return true;             
                }
                if (estados.equals("14")&&  Integer.parseInt(cp)>=44000&& Integer.parseInt(cp) <=49999)   {
                    return true;             
                }
                if (estados.equals("15")&&  Integer.parseInt(cp)>=50000 && Integer.parseInt(cp) <=57999)  {
                    return true;             
                }
                if (estados.equals("16")&& Integer.parseInt(cp)>=58000&& Integer.parseInt(cp) <=61999){ 
                    return true;             
                }
                if (estados.equals("17")&&  Integer.parseInt(cp)>=62000&&Integer.parseInt(cp) <=62999) {
                    return true;             
                }
                if (estados.equals("18")&&  Integer.parseInt(cp)>=63000&&Integer.parseInt(cp) <=63999) {
                    return true;             
                }
                if (estados.equals("19")&&  Integer.parseInt(cp)>=64000&&Integer.parseInt(cp) <=67999)  {
                    return true;             
                }
                if (estados.equals("20")&& Integer.parseInt(cp)>=68000&& Integer.parseInt(cp) <=71999){
                    return true;             
                }
                if (estados.equals("21")&&  Integer.parseInt(cp)>=72000&& Integer.parseInt(cp) <=75999)  {
                    return true;             
                }
                if (estados.equals("22")&& Integer.parseInt(cp)>=76000&& Integer.parseInt(cp) <=76999){ 
                   return true;             
                }
                if (estados.equals("23")&&Integer.parseInt(cp)>=77000&& Integer.parseInt(cp) <=77999) {
                   return true;             
                }
                if (estados.equals("24")&& Integer.parseInt(cp)>=78000 &&Integer.parseInt(cp) <=79999)  {
                    return true;             
                }
                if (estados.equals("25")&&  Integer.parseInt(cp)>=80000&&Integer.parseInt(cp) <=82999)  {
                   return true;             
                }
                if (estados.equals("26")&& Integer.parseInt(cp)>=83000&&Integer.parseInt(cp) <=85999) {
                   return true;             
                }
                if (estados.equals("27")&&  Integer.parseInt(cp)>=86000&&Integer.parseInt(cp) <=86999) {
                   return true;             
                 }
                if (estados.equals("28")&&  Integer.parseInt(cp)>=87000&&Integer.parseInt(cp) <=89999) {
                    return true;             
                }
                if (estados.equals("29")&&  Integer.parseInt(cp)>=90000&&Integer.parseInt(cp) <=90999)  {
                  return true;             
                 }
                if (estados.equals("30")&&  Integer.parseInt(cp)>=91000&&Integer.parseInt(cp) <=96999)  {
                    return true;             
                 }
                if (estados.equals("31")&& Integer.parseInt(cp)>=97000&& Integer.parseInt(cp) <=97999){
                    return true;             
                }
                if (estados.equals("32")&& Integer.parseInt(cp)>=98000&& Integer.parseInt(cp) <=99999)   {
                    return true;             
                }
            return false;  
        } catch (Exception ex) {
            return false;  
        }
        
        
    }
    
    /**
     * Returns true for any positive integer. "0", negatives, non-numeric text and null all return
     * false, because parseInt throws NumberFormatException on null.
     */
    public boolean validCliente(String tipoCuenta){
        int n = 0;
         boolean ban =false;
        try{
            n = Integer.parseInt(tipoCuenta);
            if(n>0)
               ban =true;
            }catch(NumberFormatException nfe){
                ban =false;
            }
       
         return ban;   
    }
    
    /**
     * Null, empty or all-blank text returns false. Unlike the other validators, this method is
     * static.
     */
    public static boolean validEspacios(String cadena){
        if(cadena!=null){
            if(cadena.trim().length() == 0){
                return false;
            } 
        }else{
            System.out.println("Es nula");
            return false;
        }
        return true;
    }
}
