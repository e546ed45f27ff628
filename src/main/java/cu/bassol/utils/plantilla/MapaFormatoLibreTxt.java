/*
 * Mutable holder of where one named field sits in a fixed-position text source. It keeps the line
 * range plus the start and end character positions, all as strings, with the layout type, record
 * type and decimals. Nothing is parsed here, and no toString override exists.
 */
package cu.bassol.utils.plantilla;

public class MapaFormatoLibreTxt {

    private String tipoLayout;
    private String nombreCampo;
    private String lineaInicial;
    private String lineaFinal;
    /**
     * Start and end positions are plain text; their meaning as numbers is left to the reader of
     * the mapping.
     */
    private String posInicial;
    private String posFinal;
    private String tipoRegistro;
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

    public String getPosInicial() {
        return posInicial;
    }

    public void setPosInicial(String posInicial) {
        this.posInicial = posInicial;
    }

    public String getPosFinal() {
        return posFinal;
    }

    public void setPosFinal(String posFinal) {
        this.posFinal = posFinal;
    }

    public String getTipoRegistro() {
        return tipoRegistro;
    }

    public void setTipoRegistro(String tipoRegistro) {
        this.tipoRegistro = tipoRegistro;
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

    public String getDecimales() {
        return decimales;
    }

    public void setDecimales(String decimales) {
        this.decimales = decimales;
    }
}
