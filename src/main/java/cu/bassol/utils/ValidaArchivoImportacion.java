/*
 * Checks an import file chosen by the user against one of several fixed-width layouts and, when
 * asked, loads its records into a grid. validarArchivoImportacion reads only the first line to
 * pick the layout. It uses a two-character code at columns 79–80, or, for unknown codes, a set of
 * length and character tests. It then requires the caller's expected layout to match, runs the
 * matching LY validator on the whole file and reports the result in dialogs. importarArchivo maps
 * the chosen code to a grid that validarArchivoImportacion must already have stored in the static
 * fields, and replace strips fixed phrases from validator messages.
 */
package cu.bassol.utils;

import cu.bassol.utils.grid.Grid;
import cu.bassol.utils.xmlbean.LYtipoB;
import cu.bassol.utils.importacion.LYtipoC;
import cu.bassol.utils.importacion.LYtipoD;
import cu.bassol.utils.xmlbean.LYtipoDomiciliacion;
import cu.bassol.utils.importacion.LYtipoTarjetas;
import cu.bassol.vista.convertir.RespuestaValidaLayout;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class ValidaArchivoImportacion {
    /**
     * Ten static grid references shared by every instance of this class. Each call to
     * validarArchivoImportacion overwrites all of them with the same grid, so importarArchivo
     * writes to whatever grid the most recent validation call supplied. They stay null until that
     * first call.
     */
    private static Grid gridLayoutD15=null;
    private static Grid gridInterbancario=null;
    private static Grid gridPagomatico=null;
    private static Grid gridPensiones=null;
    private static Grid gridTerceros=null;
    private static Grid gridTef=null;
    private static Grid gridCobros=null;
    private static Grid gridDomiciliacion=null;
    private static Grid gridTarjetas=null;
    private static Grid gridB9=null;
    /**
     * Set from the last validation call, but validarArchivoImportacion reads its parameter of the
     * same name, which shadows this field.
     */
    private int tipoLayout;
    
    public ValidaArchivoImportacion() {
    }

    /**
     * Validates the file named in the text field and, for opcion 3, imports it into grid.
     * tipoLayout is the layout code the caller expects, and a file whose detected layout differs
     * is refused with a message. Codes follow importarArchivo's table, for example 1 for layout D,
     * 16 for domiciliation and 17 for B9.
     */
    public void validarArchivoImportacion(JTextField jtxtValidarArchivo,
            int opcion, Grid grid, int tipoLayout) {
        // Every static grid field receives the same grid, so the per-layout fields used in
        // importarArchivo all refer to this one object.
        gridB9=grid;
        gridTarjetas=grid;
        gridDomiciliacion=grid;
        gridCobros=grid;
        gridTef=grid;
        gridTerceros=grid;
        gridPensiones=grid;
        gridPagomatico=grid;
        gridInterbancario=grid;
        gridLayoutD15=grid;
        this.tipoLayout=tipoLayout;
        // The path field and its label go to ValidaForma; if it reports an error, its message is
        // shown and no file is opened.
        Object element[][] = {{jtxtValidarArchivo, "Archivo a procesar::5"},};
        ValidaForma valida = new ValidaForma();
        Error validacion = valida.validaCampos(element);
        if (validacion.getError()) {
            JOptionPane.showMessageDialog(null, validacion.getMensaje());
        } else {
            try {
                // Only the first line is read here for detection; each LY validator later opens
                // the file again by its path.
                FileInputStream fstream = new FileInputStream(jtxtValidarArchivo.getText());
                DataInputStream in = new DataInputStream(fstream);
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                String strLine;
                RespuestaValidaLayout respuestaXML=new RespuestaValidaLayout();
                strLine = br.readLine();
                // Un archivo vacio se trata como uno sin formato valido
                if (strLine == null)
                    strLine = "";
                // Columns 79–80 (0-based, end exclusive) of the first line hold the layout code. A
                // first line shorter than 81 characters, including the empty string substituted
                // above, throws StringIndexOutOfBoundsException, which the catch below reports as
                // a file not in the expected format.
                String naturaleza=strLine.substring(79, 81);
                // Maps the code to the internal layout number: 04→18, 05→3, 06→7, 07→2, 11→4,
                // 12→6, 15→1, and anything else →0. For example, a first line with "07" at columns
                // 79–80 gives 2, so the file goes to LYtipoC with type 2 and is accepted only when
                // the caller passed tipoLayout 2.
                int tiponaturaleza=naturaleza.equals("04") ? 18:
                        naturaleza.equals("05") ? 3: naturaleza.equals("06") ? 7: 
                            naturaleza.equals("07") ? 2 : naturaleza.equals("11") ? 4:
                                naturaleza.equals("12") ? 6: naturaleza.equals("15") ? 1: 0;
                
                // Descriptive label for the same code, used in the success dialog; it is empty for
                // code 0, whose branches print their own fixed text.
                String tipoArchivo=naturaleza.equals("04") ? "TEF COBROS":
                        naturaleza.equals("05") ? "NOMINA PAGOMATICO": naturaleza.equals("06") ? "PAGO A PROVEEDORES": 
                            naturaleza.equals("07") ? "NOMINA INTERBANCARIA" : naturaleza.equals("11") ? "NOMINA PENSIONES INTERBANCARIAS":
                                naturaleza.equals("12") ? "PAGO A TERCEROS INTERBANCARIOS": naturaleza.equals("15") ? "NOMINA BANAMEX" : "";
                // Code 0 means the two-character code is not one of the listed ones, so three
                // other layouts are tried in order by shape. First, a line starting with "1" that
                // is exactly 491 characters long; then "09" at columns 81–82; then "30" at 9–10,
                // "E" at 14, "2" at 15 and exactly 400 characters. The first match wins.
                if (tiponaturaleza==0) {
                    if (strLine.substring(0, 1).equals("1") && strLine.length() == 491) {
                        LYtipoTarjetas layoutTarjetas = new LYtipoTarjetas();
                        // This layout is accepted only when the caller expects layout 0.
                        if (tipoLayout==0) {
                            respuestaXML = layoutTarjetas.validaRegistro(jtxtValidarArchivo.getText());
                            // A length error is only shown, and nothing is imported. A content
                            // error is shown after stripping the two phrases below, and the
                            // records are still passed to the grid. With no error, the records go
                            // to the grid only when opcion is 3.
                            if (respuestaXML.getErrorLongitud().getError()) {
                                Mensajes mensajes = new Mensajes(null, true, respuestaXML.getErrorLongitud().getMensaje());
                                mensajes.setVisible(true);

                            } else if (respuestaXML.getErrorValida().getError()) {
                                String mensaje=respuestaXML.getErrorValida().getMensaje();
                                String cadenaUno=replace(mensaje, "type of", "");
                                String cadenaDos=replace(cadenaUno, "element in", "");
                                respuestaXML.getErrorValida().setMensaje(cadenaDos);
                                Mensajes mensajes = new Mensajes(null, true, respuestaXML.getErrorValida().getMensaje());
                                mensajes.setVisible(true);
                                System.out.println("Valor de Validacion ");
                                // importarArchivo routes code 98 to the grid as layout 0; its own
                                // case 0 does nothing, so 0 cannot be passed here.
                                tiponaturaleza=98;
                                importarArchivo(tiponaturaleza,respuestaXML);
                            } else {
                                JOptionPane.showMessageDialog(null, "El Archivo de tipo Tarjetas es válido y ya puede ser transmitido por la Banca Electrónica Banamex", "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                                in.close();
                                if (opcion == 3) {
                                    tiponaturaleza=98;
                                	importarArchivo(tiponaturaleza,respuestaXML);
                                } else {
                                    System.out.println("No entró a Importar archivo");
                                }
                            }
                        } else {
                            JOptionPane.showMessageDialog(null, "Sólo se permite importar archivos del mismo tipo de Layout");
                        }
                    } else if (strLine.substring(81, 83).equals("09")) {
                        LYtipoB layoutB = new LYtipoB();
                        // Layout B requires the caller to expect 17; 99 is the code
                        // importarArchivo maps to layout 17, since it has no case 17.
                        if (tipoLayout==17) {
                            respuestaXML = layoutB.validaRegistro(jtxtValidarArchivo.getText());
                            if (respuestaXML.getErrorLongitud().getError()) {
                                Mensajes mensajes = new Mensajes(null, true, respuestaXML.getErrorLongitud().getMensaje());
                                mensajes.setVisible(true);

                            } else if (respuestaXML.getErrorValida().getError()) {
                                String mensaje=respuestaXML.getErrorValida().getMensaje();
                                String cadenaUno=replace(mensaje, "type of", "");
                                String cadenaDos=replace(cadenaUno, "element in", "");
                                respuestaXML.getErrorValida().setMensaje(cadenaDos);
                                Mensajes mensajes = new Mensajes(null, true, respuestaXML.getErrorValida().getMensaje());
                                mensajes.setVisible(true);
                                tiponaturaleza=99;
                                importarArchivo(tiponaturaleza,respuestaXML);
                            } else {
                                JOptionPane.showMessageDialog(null, "El Archivo de tipo ORDENES DE PAGO REFERENCIADAS es válido y ya puede ser transmitido por la Banca Electrónica Banamex", "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                                tipoArchivo="OPERACIONES REFERENCIADAS";
                                in.close();
                                if (opcion == 3) {
                                    tiponaturaleza=99;
                                    importarArchivo(tiponaturaleza,respuestaXML);
                                } else {
                                    System.out.println("No entró a Importar archivo");
                                }
                            }
                        }else {
                            JOptionPane.showMessageDialog(null, "Sólo se permite importar archivos del mismo tipo de Layout");
                        }
                    } else if (strLine.substring(9, 11).equals("30") && strLine.substring(14, 15).equals("E") &&
                            strLine.substring(15, 16).equals("2") && strLine.length()==400) {
                        LYtipoDomiciliacion layoutDomiciliacion = new LYtipoDomiciliacion();
                        // Domiciliation requires the caller to expect 16; importarArchivo maps 97
                        // to layout 16, since its case 16 does nothing.
                        if (tipoLayout==16) {
                            respuestaXML = layoutDomiciliacion.validaRegistro(jtxtValidarArchivo.getText());
                            if (respuestaXML.getErrorLongitud().getError()) {
                                Mensajes mensajes = new Mensajes(null, true, respuestaXML.getErrorLongitud().getMensaje());
                                mensajes.setVisible(true);

                            } else if (respuestaXML.getErrorValida().getError()) {
                                String mensaje=respuestaXML.getErrorValida().getMensaje();
                                String cadenaUno=replace(mensaje, "type of", "");
                                String cadenaDos=replace(cadenaUno, "element in", "");
                                respuestaXML.getErrorValida().setMensaje(cadenaDos);
                                Mensajes mensajes = new Mensajes(null, true, respuestaXML.getErrorValida().getMensaje());
                                mensajes.setVisible(true);
                                tiponaturaleza=97;
                                importarArchivo(tiponaturaleza,respuestaXML);
                            } else {
                                JOptionPane.showMessageDialog(null, "El Archivo de tipo Domiciliación es válido y ya puede ser transmitido por la Banca Electrónica Banamex", "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                                tipoArchivo="DOMICILIACION";
                                in.close();
                                if (opcion == 3) {
                                    tiponaturaleza=97;
                                    importarArchivo(tiponaturaleza,respuestaXML);
                                } else {
                                    System.out.println("No entró a Importar archivo");
                                }
                            }
                        } else {
                            JOptionPane.showMessageDialog(null, "Sólo se permite importar archivos del mismo tipo de Layout");
                        }
                    } else {
                        JOptionPane.showMessageDialog(null, "El Archivo Ingresado no corresponde con ningun formato Banamex");
                    }
                } else if (tiponaturaleza==1) {//valida el layout D15                    
                    // Layout D (code 15) has its own validator; the caller must expect 1, and the
                    // same code 1 is passed on to importarArchivo.
                    LYtipoD layoutD15 = new LYtipoD();
                    if (tipoLayout==1) {
                        respuestaXML = layoutD15.validaRegistro(jtxtValidarArchivo.getText());
                        if (respuestaXML.getErrorLongitud().getError()) {
                            Mensajes mensajes = new Mensajes(null, true, respuestaXML.getErrorLongitud().getMensaje());
                            mensajes.setVisible(true);
                        
                        } else if (respuestaXML.getErrorValida().getError()) {
                            String mensaje=respuestaXML.getErrorValida().getMensaje();
                            String cadenaUno=replace(mensaje, "type of", "");
                            String cadenaDos=replace(cadenaUno, "element in", "");
                            respuestaXML.getErrorValida().setMensaje(cadenaDos);
                            Mensajes mensajes = new Mensajes(null, true, respuestaXML.getErrorValida().getMensaje());
                            mensajes.setVisible(true);
                            // Records are loaded even though the content check failed; only a
                            // length error stops before the grid.
                            importarArchivo(tiponaturaleza,respuestaXML);
                        } else {
                            JOptionPane.showMessageDialog(null, "El Archivo de tipo "+tipoArchivo+" es válido y ya puede ser transmitido por la Banca Electrónica Banamex", "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                            if (opcion == 3) {
                            	importarArchivo(tiponaturaleza,respuestaXML);
                            } else {
                                System.out.println("No entró a Importar archivo");
                            }
                            in.close();
                        }
                    }else {
                        JOptionPane.showMessageDialog(null, "Sólo se permite importar archivos del mismo tipo de Layout");
                    }
                } else {
                    // The remaining codes (18, 3, 7, 2, 4, 6) share LYtipoC, which receives the
                    // code to select its rules; the caller's tipoLayout must equal the detected
                    // code.
                    LYtipoC layout = new LYtipoC();
                    if (tipoLayout==tiponaturaleza) {
                        respuestaXML = layout.validaRegistro(jtxtValidarArchivo.getText(), tiponaturaleza);
                        if (respuestaXML.getErrorLongitud().getError()) {
                            Mensajes mensajes = new Mensajes(null, true, respuestaXML.getErrorLongitud().getMensaje());
                            mensajes.setVisible(true);
                        
                        } else if (respuestaXML.getErrorValida().getError()) {
                            String mensaje=respuestaXML.getErrorValida().getMensaje();
                            String cadenaUno=replace(mensaje, "type of", "");
                            String cadenaDos=replace(cadenaUno, "element in", "");
                            respuestaXML.getErrorValida().setMensaje(cadenaDos);
                            Mensajes mensajes = new Mensajes(null, true, respuestaXML.getErrorValida().getMensaje());
                            mensajes.setVisible(true);
                            importarArchivo(tiponaturaleza,respuestaXML);
                        } else {
                            JOptionPane.showMessageDialog(null, "El Archivo de tipo "+tipoArchivo+" es válido y ya puede ser transmitido por la Banca Electrónica Banamex", "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                            if (opcion == 3) {
                            	importarArchivo(tiponaturaleza,respuestaXML);
                            } else {
                                System.out.println("No entró a Importar archivo");
                            }
                            in.close();
                        }
                    }else {
                        JOptionPane.showMessageDialog(null, "Sólo se permite importar archivos del mismo tipo de Layout");
                    }
                }
            } catch (FileNotFoundException fe) {
                // FileNotFoundException is caught before IOException because it is a subclass and
                // would otherwise be handled as a plain read error.
                JOptionPane.showMessageDialog(null, "No existe ese archivo");
                System.out.println(fe.getMessage());
            } catch (StringIndexOutOfBoundsException se) {
                // Reached when the first line is too short for any of the column reads above,
                // including an empty file.
                JOptionPane.showMessageDialog(null, "El archivo no es de formato Banamex");
                System.out.println(se.getMessage());
            } catch (IOException ioe) {
                JOptionPane.showMessageDialog(null, "Error al leer el archivo");
                System.out.println(ioe.getMessage());
            }
        }
    }

    /**
     * Loads validated records into the grid for the given code, passing llenaGrid the layout
     * number and always 3 as its third argument. Codes 97, 98 and 99 carry layouts 16, 0 and 17,
     * whose own cases do nothing or do not exist. Any unlisted code, such as 5 or 17, has no
     * effect. Calling this before validarArchivoImportacion has stored a grid throws
     * NullPointerException for any code that reaches a grid.
     */
    public void importarArchivo(int tiponaturaleza,RespuestaValidaLayout respuestaXML) {
        switch (tiponaturaleza) {/*0 para Tarjetas de Credito;1 para Layout D;2 para Nomina Interbancaria;
        3 para Nomina Pagomatico;4 para Nomina Pensiones;6 para Pago de Terceros;7 para TEF Cargo;
        16 para Domiciliaciones;17 para B9-Ordenes de Pago Referenciadas;18 para Cadenas o TEF Cobros;*/
            case 0:
                break;
            case 1:
                gridLayoutD15.llenaGrid(1,respuestaXML,3);
                break;
            case 2:
                gridInterbancario.llenaGrid(2,respuestaXML,3);
                break;
            case 3:
                gridPagomatico.llenaGrid(3,respuestaXML,3);
                break;
            case 4:
                gridPensiones.llenaGrid(4,respuestaXML,3);
                break;
            case 6:
                gridTerceros.llenaGrid(6,respuestaXML,3);
                break;
            case 7:
                gridTef.llenaGrid(7,respuestaXML,3);
                break;
            case 16:
                break;
            case 97:
                gridDomiciliacion.llenaGrid(16,respuestaXML,3);
                break;
            case 98:
                gridTarjetas.llenaGrid(0,respuestaXML,3);
                break;
            case 99:
                gridB9.llenaGrid(17,respuestaXML,3);
                break;
            case 18:
                gridCobros.llenaGrid(18, respuestaXML,3);
                break;
        }
    }
    
    /**
     * Replaces each non-overlapping occurrence of pattern, scanning left to right from the end of
     * the previous match. Example: replace("x type of y", "type of", "") copies "x ", skips the
     * 7-character pattern, then appends " y", giving "x  y" with two spaces.
     */
    static String replace(String str, String pattern, String replace) {
        int s = 0;
        int e = 0;
        StringBuffer result = new StringBuffer();

        while ((e = str.indexOf(pattern, s)) >= 0) {
            result.append(str.substring(s, e));
            result.append(replace);
            s = e + pattern.length();
        }
        result.append(str.substring(s));
        return result.toString();
    }
}
