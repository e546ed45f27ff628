/*
 * Contract for saving data in four output formats, each returning true on success.
 */
package cu.bassol.io.save.plantilla;

public interface GuardarFormato {

    public boolean guardarFormatoBanamex(int laout,int typeConversion);
    public boolean guardarFormatoExcel();
    public boolean guardarFormatoCsv();
    public boolean guardarFormatoConvertidor();

}
