/*
 * Mutable holder, all in strings, of where one named field is read from a column-based source. It
 * records the layout type, the first and last line, the column, the record type and the decimals.
 * Nothing is parsed or checked here.
 */
package cu.bassol.utils.plantilla;

public class MapaFormatoLibreExCsv {

    private String tipoLayout;
    private String nombreCampo;
    /**
     * Kept as text; any conversion to numbers is left to the code that reads the mapping.
     */
    private String lineaInicial;
    private String lineaFinal;
    private String columna;
    private String tipoRegistro;
    /**
     * Kept as text like the other fields; toString prints it last.
     */
    private String decimales;

    public String getTipoLayout() {
        return tipoLayout;
    }

    public void setTipoLayout(String tipoLayout) {
        this.tipoLayout = tipoLayout;
    }

    public String getNombreCampo() {
        return nombreCampo;
    }

    public void setNombreCampo(String nombreCampo) {
        this.nombreCampo = nombreCampo;
    }

    public String getTipoRegistro() {
        return tipoRegistro;
    }

    public void setTipoRegistro(String tipoRegistro) {
        this.tipoRegistro = tipoRegistro;
    }

    public String getColumna() {
        return columna;
    }

    public void setColumna(String columna) {
        this.columna = columna;
    }

    public String getLineaInicial() {
        return lineaInicial;
    }

    public void setLineaInicial(String lineaInicial) {
        this.lineaInicial = lineaInicial;
    }

    public String getLineaFinal() {
        return lineaFinal;
    }

    public void setLineaFinal(String lineaFinal) {
        this.lineaFinal = lineaFinal;
    }

    @Override
    public String toString() {
        // "\\n" in source is a backslash followed by n, so the result is one line with literal
        // "\n" between the labelled values, not real line breaks.
        String cadena = "Layout " + tipoLayout + "\\n"
                + "Nombre Campo " + nombreCampo + "\\n"
                + "Linea Inicial " + lineaInicial + "\\n"
                + "Linea Final " + lineaFinal + "\\n"
                + "Columna " + columna + "\\n"
                + "Tipo Registro " + tipoRegistro + "\\n"
                + "Decimales " + decimales;

        return cadena;
    }

    public String getDecimales() {
        return decimales;
    }

    public void setDecimales(String decimales) {
        this.decimales = decimales;
    }
}
