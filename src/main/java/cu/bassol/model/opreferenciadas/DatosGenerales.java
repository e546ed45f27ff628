package cu.bassol.model.opreferenciadas;

/**
 * Data carrier with String fields only and no defaults, so every field is null until set. No
 * formatting or length rule applies here; callers must pad or check values themselves.
 */
public class DatosGenerales {
    
    private String numeroCliente;
    private String fechaPago;
    private String secuencialArchivo;
    private String aplicacionArchivo;
    private String descripcionArchivo;
    private String caracteristicasArchivo;
    /**
     * Branch and account numbers are kept as Strings, so leading zeros are preserved. Nothing
     * checks that they hold digits.
     */
    private String noSucursal;
    private String noCuenta;
    private String emisor;
    private String razonSocial;

    /**
     * @return the numeroCliente
     */
    public String getNumeroCliente() {
        return numeroCliente;
    }

    /**
     * @param numeroCliente the numeroCliente to set
     */
    public void setNumeroCliente(String numeroCliente) {
        this.numeroCliente = numeroCliente;
    }

    /**
     * @return the fechaPago
     */
    public String getFechaPago() {
        return fechaPago;
    }

    /**
     * @param fechaPago the fechaPago to set
     */
    public void setFechaPago(String fechaPago) {
        this.fechaPago = fechaPago;
    }

    /**
     * @return the secuencialArchivo
     */
    public String getSecuencialArchivo() {
        return secuencialArchivo;
    }

    /**
     * @param secuencialArchivo the secuencialArchivo to set
     */
    public void setSecuencialArchivo(String secuencialArchivo) {
        this.secuencialArchivo = secuencialArchivo;
    }

    /**
     * @return the aplicacionArchivo
     */
    public String getAplicacionArchivo() {
        return aplicacionArchivo;
    }

    /**
     * @param aplicacionArchivo the aplicacionArchivo to set
     */
    public void setAplicacionArchivo(String aplicacionArchivo) {
        this.aplicacionArchivo = aplicacionArchivo;
    }

    /**
     * @return the descripcionArchivo
     */
    public String getDescripcionArchivo() {
        return descripcionArchivo;
    }

    /**
     * @param descripcionArchivo the descripcionArchivo to set
     */
    public void setDescripcionArchivo(String descripcionArchivo) {
        this.descripcionArchivo = descripcionArchivo;
    }

    /**
     * @return the caracteristicasArchivo
     */
    public String getCaracteristicasArchivo() {
        return caracteristicasArchivo;
    }

    /**
     * @param caracteristicasArchivo the caracteristicasArchivo to set
     */
    public void setCaracteristicasArchivo(String caracteristicasArchivo) {
        this.caracteristicasArchivo = caracteristicasArchivo;
    }

    /**
     * @return the noSucursal
     */
    public String getNoSucursal() {
        return noSucursal;
    }

    /**
     * @param noSucursal the noSucursal to set
     */
    public void setNoSucursal(String noSucursal) {
        this.noSucursal = noSucursal;
    }

    /**
     * @return the noCuenta
     */
    public String getNoCuenta() {
        return noCuenta;
    }

    /**
     * @param noCuenta the noCuenta to set
     */
    public void setNoCuenta(String noCuenta) {
        this.noCuenta = noCuenta;
    }

    /**
     * @return the emisor
     */
    public String getEmisor() {
        return emisor;
    }

    /**
     * @param emisor the emisor to set
     */
    public void setEmisor(String emisor) {
        this.emisor = emisor;
    }

    /**
     * @return the razonSocial
     */
    public String getRazonSocial() {
        return razonSocial;
    }

    /**
     * @param razonSocial the razonSocial to set
     */
    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }
    
    
}
