/*
 * Deletes a file only if it already existed when the object was built; the delete result is
 * discarded.
 */
package cu.bassol.io.formatos;

import java.io.File;

public class EliminaArchivo {
	
	private File archivo;
	
	private boolean del = false;

	public EliminaArchivo(String nombre) {
		archivo = new File(nombre);
		if (archivo.exists()) {			
			del = true;
		}		
	}
	
	public void Elimina(){
		if (del) {
			archivo.delete();
		}
	}
}
