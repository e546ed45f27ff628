/*
 * Groups an integer card type with two raw Sets, for general and detail data, and a Swing
 * DefaultTableModel. The getters return the stored references themselves, so changes made through
 * them show up in this object. The raw Sets carry untyped elements that readers must cast.
 */
package cu.bassol.model.convertir;

import java.util.Set;

import javax.swing.table.DefaultTableModel;

public class TiposTarjetas {
    
    /**
     * Capitalised field name; getTipoTarjeta and setTipoTarjeta expose it as an ordinary property.
     */
    private int TipoTarjeta;
    private Set datosGenerales;
    private Set datosDetalles;
    private DefaultTableModel modeloTarjeta;

     public int getTipoTarjeta() {
        return TipoTarjeta;
    }

    public void setTipoTarjeta(int TipoTarjeta) {
        this.TipoTarjeta = TipoTarjeta;
    }

    

    public Set getDatosDetalles() {
        return datosDetalles;
    }

    public void setDatosDetalles(Set datosDetalles) {
        this.datosDetalles = datosDetalles;
    }

    public Set getDatosGenerales() {
        return datosGenerales;
    }

    public void setDatosGenerales(Set datosGenerales) {
        this.datosGenerales = datosGenerales;
    }

    public DefaultTableModel getModeloTarjeta() {
        return modeloTarjeta;
    }

    public void setModeloTarjeta(DefaultTableModel modeloTarjeta) {
        this.modeloTarjeta = modeloTarjeta;
    }


}
