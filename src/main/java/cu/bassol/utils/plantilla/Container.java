package cu.bassol.utils.plantilla;

import java.util.List;

/**
 * Representa un contenedor.
 */
public class Container {

    private List Container;

    /*---------------------------------------
     | Metodos para obtener/importar valores |
     ---------------------------------------*/
    /**
     * Obtiene el container.
     * @return the container
     */
    public List getContainer() {
        return Container;
    }

    /** 
     * Importa el container y lo almacena.
     * @param container the container to set
     */
    public void setContainer(List container) {
        this.Container = container;
    }
}
