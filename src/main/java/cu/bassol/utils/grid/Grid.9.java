package cu.bassol.utils.grid;
import cu.bassol.model.domiciliacion.EncabezadoDomiciliacion;
import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.utils.ArchivosIO;
import cu.bassol.utils.Mensajes;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.xmlbean.LYtipoB;
import cu.bassol.utils.xmlbean.LYtipoC;
import cu.bassol.utils.xmlbean.LYtipoD;
import cu.bassol.utils.xmlbean.LYtipoDomiciliacion;
import cu.bassol.utils.xmlbean.LYtipoTarjetas;
import cu.bassol.vista.b9.OperacionesReferenciadas;
import cu.bassol.vista.convertir.RespuestaValidaLayout;
import cu.bassol.vista.d15.NominaD15;
import cu.bassol.vista.domiciliacion.domiciliacion;
import cu.bassol.vista.layoutc.LayoutC;
import cu.bassol.vista.layoutc.LayoutC4;
import cu.bassol.vista.layoutc.LayoutC6;
import java.awt.EventQueue;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import javax.swing.JFrame;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Frame that holds the control, global and direct-debit header records, plus at most one capture
 * window per layout code.
 */
public class Grid extends JFrame implements TableModelListener, WindowListener
{
    
    /**
     * Data source type, read and written only through getSource and setSource.
     */
    private boolean source = false;

    RegistrodeControl registroControl = new RegistrodeControl();
    RegistroGlobal registroGlobal = new RegistroGlobal();
    EncabezadoDomiciliacion encabezadoDomi = new EncabezadoDomiciliacion();
    
    //CONTERNEDORES
    NominaD15 nominaBanamex = null;
    /**
     * The window for layout code 3 is declared as LayoutC6, like nominaTef.
     */
    LayoutC6 layoutC = null;
    LayoutC6 nominaTef = null;
    LayoutC nominaInter = null;
    LayoutC nominaPensiones = null;
    LayoutC nominaTerceros = null;
    /**
     * The capture windows stay null until opened; closeVentanaCaptura checks for null before
     * disposing.
     */
    domiciliacion dom = null;
    OperacionesReferenciadas opref = null;
    LayoutC4 c4 = null;

    /**
     * Copia el registro de control y el registro global a los objetos recibidos
     * @param recControlBack registro de control destino
     * @param recGlobalBack registro global destino
     */
    public void setInformacion(RegistrodeControl recControlBack, RegistroGlobal recGlobalBack)
    {
        // Writes into the caller's objects, overwriting their values; only these five control
        // fields and two global fields are copied.
        recControlBack.setNumeroIdentificacionClienteControl(registroControl.getNumeroIdentificacionClienteControl());
        recControlBack.setFechaPagoControl(registroControl.getFechaPagoControl());
        recControlBack.setSecuencialArchivoControl(registroControl.getSecuencialArchivoControl());
        recControlBack.setNombreEmpresaControl(registroControl.getNombreEmpresaControl());
        recControlBack.setDescripcionArchivoControl(registroControl.getDescripcionArchivoControl());
        
        recGlobalBack.setNoSucursalGlobal(registroGlobal.getNoSucursalGlobal());
        recGlobalBack.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal());
    }

    /**
     * Crea el nombre del archivo de domiciliación de acuerdo con la fecha de
     * Presentación
     *
     * @return nombre del archivo
     */
    private String getNombreArchivoDomiciliacion()
    {
        // The presentation date must be at least 8 characters or substring throws. Its first two
        // characters are dropped, so "12345678" gives "345678".
        String anio = encabezadoDomi.getFechaPresentacionEncabezado().substring(2, 4);
        String resto = encabezadoDomi.getFechaPresentacionEncabezado().substring(4, 8);
        String tmpFecha = anio + resto;
        // The name is "DCB", the six characters above, then the client number and the file
        // sequence, passed to rellenaCeros with widths 12 and 2.
        String nombre = "DCB" + tmpFecha + UtilString.rellenaCeros(encabezadoDomi.getNumeroClienteEncabezado(), 12,1) +
                UtilString.rellenaCeros(encabezadoDomi.getSecuencialArchivo(), 2, 1);
        return nombre;
    }

    //NO SE USAN
    @Override
    public void windowActivated(WindowEvent e)
    {

    }

    @Override
    public void windowClosed(WindowEvent e)
    {
        dispose();
    }

    @Override
    public void windowClosing(WindowEvent e)
    {

    }

    @Override
    public void windowDeactivated(WindowEvent e)
    {

    }

    @Override
    public void windowDeiconified(WindowEvent e)
    {

    }

    @Override
    public void windowIconified(WindowEvent e)
    {

    }

    @Override
    public void windowOpened(WindowEvent e)
    {

    }

    /**
     * Cierra una ventana de captura
     * @param tipoLayout tipo de layout de la ventana
     */
    private void closeVentanaCaptura(int tipoLayout)
    {
        // Uses the same layout codes as validAfterSave. Codes with no case, such as 5, do nothing.
        switch(tipoLayout)
        {
            case 1: if( nominaBanamex != null)
                        nominaBanamex.dispose();
                        break;
            case 2: if ( nominaInter != null)
                        nominaInter.dispose();
                        break;
            case 3: if ( layoutC != null)
                        layoutC.dispose();
                        break;
            case 4: if ( nominaPensiones != null)
                        nominaPensiones.dispose();
                        break;
            case 6: if ( nominaTerceros != null)
                        nominaTerceros.dispose();
                        break;
            case 7: if ( nominaTef != null)
                        nominaTef.dispose();
                        break;
            case 16: if ( dom != null)
                        dom.dispose();
                        break;
            case 17: if ( opref != null)
                        opref.dispose();
                        break;
            case 18: if ( c4 != null)
                        c4.dispose();
                        break;
        }
    }

    /**
     * Metodo principal
     * @param args Parametros opcionales
     */
    public static void main(String args[])
    {
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run()
            {

            }
        });

    }

    /**
     * Obtiene el tipo de fuente de datos
     *
     * @return valor de source
     */
    public boolean getSource()
    {
        return source;
    }

    /**
     * Asignar el tipo de fuente de datos
     *
     * @param source - tipo de fuente de datos
     */
    public void setSource(boolean source)
    {
        this.source = source;
    }

    @Override
    public void tableChanged(TableModelEvent e)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


     /**
     * Devuelve el descriptivo del tipo de cuenta
     * @param metodoPago metodo de pago
     * @param cuentaDetalle tipo de cuenta del detalle
     * @return descriptivo del tipo de cuenta, o null si no se reconoce
     */
    private String getTipoCuentaNominaBanamex( String metodoPago, String cuentaDetalle)
    {
        String tipoCuenta = null;

        // metodoPago must not be null. cuentaDetalle must not be null when metodoPago is "001" or
        // "002".
        if (metodoPago.equals("001"))
        {
            if ( cuentaDetalle.equals("01") )
                tipoCuenta = "Cheques";
            else if ( cuentaDetalle.equals("03") )
                tipoCuenta = "Tarjeta";
            else if ( cuentaDetalle.equals("40") )
                tipoCuenta = "CLABE";
        }

        // Under "002", "01" is not recognised and the result stays null.
        if ( metodoPago.equals("002") )
        {
            if ( cuentaDetalle.equals("03"))
                tipoCuenta = "Tarjeta de Débito";
            else if ( cuentaDetalle.equals("40"))
                tipoCuenta = "CLABE";
        }

        // "003" ignores cuentaDetalle.
        if ( metodoPago.equals("003") )
            tipoCuenta = "Orden de Pago";

        // Null for any pair not listed above.
        return tipoCuenta;
    }

    /**
     * Valida el archivo grabado, si existe, y muestra el error encontrado
     * @param archivo nombre del archivo
     * @param layout tipo de layout
     * @param camino ruta del archivo
     */
    private void validAfterSave(String archivo, int layout, String camino) {
        // If the file does not exist, nothing is validated and no message is shown.
        boolean existe = ArchivosIO.ifExistFile(archivo, layout, camino);
        String file = null;
        RespuestaValidaLayout res = null;
        // res is set only for the layout codes listed in the switch.
        if ( existe ){
            switch ( layout){
                case 0:
                    file = camino + archivo + ".txt";
                    LYtipoTarjetas obj = new LYtipoTarjetas();
                    res = obj.validaRegistro(file);
                    break;
                case 1:
                    file = camino + archivo + ".txt";
                    LYtipoD objn = new LYtipoD();
                    res = objn.validaRegistro(file);
                    break;
                // Layouts 2, 3, 4, 6, 7 and 18 share one validator, which gets the layout code to
                // tell them apart.
                case 2:
                case 3:
                case 4:
                case 6:
                case 7:
                case 18:
                    file = camino + archivo + ".txt";
                    LYtipoC objc = new LYtipoC();
                    res = objc.validaRegistro( file, layout );
                    break;
                case 16:
                    // Only direct debit (16) is saved with the ".dom" extension; every other
                    // layout uses ".txt".
                    file = camino + archivo + ".dom";
                    LYtipoDomiciliacion objd = new LYtipoDomiciliacion();
                    res = objd.validaRegistro(file);
                    break;
                case 17:
                    file = camino + archivo + ".txt";
                    LYtipoB objb = new LYtipoB();
                    res = objb.validaRegistro(file);
                    break;
            }
            
            // Verificar si hay errores
            cu.bassol.utils.Error error = res.getErrorValida();
            // A modal message is shown only when validation reports an error.
            if ( error.getError() )
            {
                Mensajes msgs = new Mensajes(null, true, error.getMensaje());
                msgs.setVisible(true);
            }
        }
    }
}
