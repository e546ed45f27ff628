/*
 * Parameters for reading a free-format file: the file name, a banking type, and counts of initial,
 * final, sample and total lines. The integers start at zero and the name starts as null until set.
 * Setters store values unchecked, so any ordering between the line counts is left to callers.
 */
package cu.bassol.model.convertir;

public class ParametroFormatoLibre {

    private String file;
    private int tipoBanca;
    private int lineasIniciales;
    private int lineasFinales;
    private int lineasMuestra;
    private int lineasArchivo;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getLineasFinales() {
        return lineasFinales;
    }

    public void setLineasFinales(int lineasFinales) {
        this.lineasFinales = lineasFinales;
    }

    public int getLineasIniciales() {
        return lineasIniciales;
    }

    public void setLineasIniciales(int lineasIniciales) {
        this.lineasIniciales = lineasIniciales;
    }

    public int getLineasMuestra() {
        return lineasMuestra;
    }

    public void setLineasMuestra(int lineasMuestra) {
        this.lineasMuestra = lineasMuestra;
    }

    public int getTipoBanca() {
        return tipoBanca;
    }

    public void setTipoBanca(int tipoBanca) {
        this.tipoBanca = tipoBanca;
    }

    public int getLineasArchivo() {
        return lineasArchivo;
    }

    public void setLineasArchivo(int lineasArchivo) {
        this.lineasArchivo = lineasArchivo;
    }

    @Override
    public String toString(){
        // Builds one "label: value" line per field, six in all, each ending in \n. A null file
        // name is printed as the text "null", because StringBuffer.append writes that for a null
        // String.
        StringBuffer ts=new StringBuffer();
        ts.append("Nombre archivo: ").append(file).append("\n")
                .append("Tipo Banca: ").append(tipoBanca).append("\n")
                .append("Lineas Iniciales: ").append(lineasIniciales).append("\n")
                .append("Lineas Finales: ").append(lineasFinales).append("\n")
                .append("Lineas Muestra: ").append(lineasMuestra).append("\n")
                .append("Lineas Archivo: ").append(lineasArchivo).append("\n");
        return ts.toString();
    }
}
