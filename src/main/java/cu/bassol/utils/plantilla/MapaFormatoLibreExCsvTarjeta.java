/*
 * Mutable holder of where one named field is read from a column-based card source. It keeps the
 * same string fields as MapaFormatoLibreExCsv plus tipoTarjeta. Nothing is parsed or validated,
 * and there is no toString override, so printing shows Object's default form.
 */
package cu.bassol.utils.plantilla;

public class MapaFormatoLibreExCsvTarjeta {

    private String tipoLayout;
    private String nombreCampo;
    private String lineaInicial;
    private String lineaFinal;
    private String columna;
    private String tipoRegistro;
    /**
     * Card type for this mapping, stored as given.
     */
    private String tipoTarjeta;
    /**
     * Decimals are kept as text like every other field.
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

    public String getTipoTarjeta() {
        return tipoTarjeta;
    }

    public void setTipoTarjeta(String tipoTarjeta) {
        this.tipoTarjeta = tipoTarjeta;
    }

    public String getDecimales() {
        return decimales;
    }

    public void setDecimales(String decimales) {
        this.decimales = decimales;
    }
}
