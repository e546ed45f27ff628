/*
 * Holds the values of a totals record as plain strings. Each value is set and read through a
 * matching getter and setter pair, with no checks, conversion or formatting.
 * OperacionesReferenciadasVO creates one of these and sets only tipoRegistroTotales to "4" and
 * claveMonedaTotales to "003". The four amount and count fields stay null until a caller sets
 * them.
 */
package cu.bassol.model.nomina;

public class RegistroTotal {

    private String tipoRegistroTotales;
    private String claveMonedaTotales;
    /**
     * Amounts and counts are kept as text, so any numeric formatting or padding must be done
     * before the setter is called.
     */
    private String noImporteAbonosTotales;
    private String noImporteCargosTotales;
    private String noAbonosTotales;
    private String noCargosTotales;


    public String getTipoRegistroTotales() {
        return tipoRegistroTotales;
    }

    public void setTipoRegistroTotales(String tipoRegistroTotales) {
        this.tipoRegistroTotales = tipoRegistroTotales;
    }

    public String getClaveMonedaTotales() {
        return claveMonedaTotales;
    }

    public void setClaveMonedaTotales(String claveMonedaTotales) {
        this.claveMonedaTotales = claveMonedaTotales;
    }

    public String getNoImporteAbonosTotales() {
        return noImporteAbonosTotales;
    }

    public void setNoImporteAbonosTotales(String noImporteAbonosTotales) {
        this.noImporteAbonosTotales = noImporteAbonosTotales;
    }

    public String getNoImporteCargosTotales() {
        return noImporteCargosTotales;
    }

    public void setNoImporteCargosTotales(String noImporteCargosTotales) {
        this.noImporteCargosTotales = noImporteCargosTotales;
    }

    public String getNoAbonosTotales() {
        return noAbonosTotales;
    }

    public void setNoAbonosTotales(String noAbonosTotales) {
        this.noAbonosTotales = noAbonosTotales;
    }

    public String getNoCargosTotales() {
        return noCargosTotales;
    }

    public void setNoCargosTotales(String noCargosTotales) {
        this.noCargosTotales = noCargosTotales;
    }
    
    

}
