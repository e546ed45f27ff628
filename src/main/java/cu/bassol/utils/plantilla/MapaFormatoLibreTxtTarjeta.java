/*
 * Mutable holder, all in strings, of where one named field sits in a fixed-position card source.
 * It uses the line range, start and end positions, record type, card type and decimals. Only
 * toString adds behaviour.
 */
package cu.bassol.utils.plantilla;

public class MapaFormatoLibreTxtTarjeta {

    private String tipoLayout;
    private String nombreCampo;
    private String lineaInicial;
    private String lineaFinal;
    /**
     * Positions are stored unparsed, so any number check happens where the mapping is used.
     */
    private String posInicial;
    private String posFinal;
    private String tipoRegistro;
    /**
     * Card type, printed by toString alongside the field name and record type.
     */
    private String tipoTarjeta;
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

    public String getTipoTarjeta() {
        return tipoTarjeta;
    }

    public void setTipoTarjeta(String tipoTarjeta) {
        this.tipoTarjeta = tipoTarjeta;
    }

    @Override
    public String toString() {
        // Prints only the field name, card type and record type, with real line breaks. Positions,
        // lines, layout and decimals are left out, so two mappings differing only there print
        // alike.
        return "Nombre Campo :" + nombreCampo + "\n"
                + "TipoTarjeta  :" + tipoTarjeta + "\n"
                + "TipoRegistro :" + tipoRegistro;
    }

    public String getDecimales() {
        return decimales;
    }

    public void setDecimales(String decimales) {
        this.decimales = decimales;
    }
}
