/*
 * Writes lists of records to XML files and reads them back with Castor, using one of four fixed
 * mapping files, one per record kind. Each Create method loads its mapping, wraps the list in a
 * Container and passes both to escribeXml. Each Read method loads the same mapping, unmarshals the
 * file into a Container and returns that container's list. A file should be read with the same
 * mapping that wrote it, because the mapping decides how fields become XML.
 */
package cu.bassol.utils.plantilla;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.mapping.MappingException;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.xml.sax.InputSource;

public class XMLTool {

    /**
     * Marshals the container with the mapping into rutaCompletaArchivo + ".xml", closing the file
     * even when marshalling fails.
     */
    private static void escribeXml(String rutaCompletaArchivo, Mapping mapping, Container contenedor)
            throws IOException, MarshalException, ValidationException, MappingException {
        // The writer creates or truncates the target, and ".xml" is always appended to the path,
        // so "C:/out/datos" becomes "C:/out/datos.xml".
        FileWriter fw = new FileWriter(rutaCompletaArchivo + ".xml");
        try {
            System.out.println("Creando Archivo xml");
            Marshaller marshaller = new Marshaller(fw);
            // The mapping is set before marshal so that the Container and its records are written
            // as the mapping file describes.
            marshaller.setMapping(mapping);
            marshaller.marshal(contenedor);
        } finally {
            // Closing in finally flushes the buffered output and frees the file handle whether
            // marshal succeeds or throws.
            fw.close();
        }
    }

    //metodo para el proccesamiento de la informacion de los registros y creacion del xml
    public static void CreateTxt(String rutaCompletaArchivo, ArrayList registros)
            throws IOException, MarshalException, ValidationException, MappingException {

//cargando mapping
        System.out.println("Leyendo el Mapping");
        Mapping mapping = new Mapping();
        // The mapping is loaded again from a fixed absolute path on every call; if it cannot be
        // loaded, the call throws before any output file is opened.
        mapping.loadMapping("C://BMX//mappings//mappingtxt.xml");
        Container contenedor = new Container();
        System.out.println("Iniciando Proceso");
        // A null list throws NullPointerException here, also before the file is created.
        System.out.println("Total de Registros " + registros.size());
        // The container holds the list passed in, and that list is what gets marshalled.
        contenedor.setContainer(registros);

//        Creando XML
        escribeXml(rutaCompletaArchivo, mapping, contenedor);
        System.out.println("Limpiando Objetos");
        // Nulling these only clears this method's own references; the caller still holds its list.
        registros = null;
        contenedor = null;
        // Finalization and garbage collection are only requested from the JVM, after the file has
        // already been closed.
        java.lang.System.runFinalization();
        java.lang.System.gc();

    }

    /**
     * Does the same as CreateTxt, but with the card mapping; its output pairs with
     * ReadTxtTarjetas.
     */
    public static void CreateTxtTarjetas(String rutaCompletaArchivo, ArrayList registros)
            throws IOException, MarshalException, ValidationException, MappingException {

//cargando mapping
        System.out.println("Leyendo el Mapping");
        Mapping mapping = new Mapping();
        mapping.loadMapping("C://BMX//mappings//mappingtxtTarjeta.xml");
        Container contenedor = new Container();
        System.out.println("Iniciando Proceso");
        System.out.println("Total de Registros " + registros.size());
        contenedor.setContainer(registros);

//        Creando XML
        escribeXml(rutaCompletaArchivo, mapping, contenedor);
        System.out.println("Limpiando Objetos");
        registros = null;
        contenedor = null;
        java.lang.System.runFinalization();
        java.lang.System.gc();

    }

    //metodo para leer el archivo e importar la informacion para el proceso
    public static List ReadTxt(String rutaCompletaArchivo) throws IOException, MarshalException, ValidationException, MappingException {

        System.out.println("Creando la Lectura");
        Mapping mapping = new Mapping();
        mapping.loadMapping("C://BMX//mappings//mappingtxt.xml");
        // The path is used exactly as given, with no ".xml" added; to read what CreateTxt wrote
        // for "datos", pass "datos.xml".
        FileReader fr = new FileReader(rutaCompletaArchivo);
        Unmarshaller unmarshaller = new Unmarshaller(mapping);
        // The cast succeeds only if the mapping unmarshals the root element to a Container; any
        // other root class throws ClassCastException.
        Container contenedor = (Container) unmarshaller.unmarshal(new InputSource(fr));
        // Returns the list held by the unmarshalled container, in the order it had in the file.
        return contenedor.getContainer();
    }

    /**
     * Reads a file in the card format, as written by CreateTxtTarjetas, with the matching mapping.
     */
    public static List ReadTxtTarjetas(String rutaCompletaArchivo) throws IOException, MarshalException, ValidationException, MappingException {

        System.out.println("Creando la Lectura Tarjetas del Archivo ..>> " + rutaCompletaArchivo);
        Mapping mapping = new Mapping();
        mapping.loadMapping("C://BMX//mappings//mappingtxtTarjeta.xml");
        FileReader fr = new FileReader(rutaCompletaArchivo);
        Unmarshaller unmarshaller = new Unmarshaller(mapping);
        Container contenedor = (Container) unmarshaller.unmarshal(new InputSource(fr));
        return contenedor.getContainer();
    }

    //metodo para el proccesamiento de la informacion de los registros y creacion del xml
    public static void CreateExCsv(String rutaCompletaArchivo, ArrayList registros)
            throws IOException, MarshalException, ValidationException, MappingException {

//cargando mapping
        System.out.println("Leyendo el Mapping");
        Mapping mapping = new Mapping();
        // Uses the ExCsv mapping, so the output is meant to be read back by ReadExCsv.
        mapping.loadMapping("C://BMX//mappings//mappingExCsv.xml");
        Container contenedor = new Container();
        System.out.println("Iniciando Proceso");
        System.out.println("Total de Registros " + registros.size());
        contenedor.setContainer(registros);

//        Creando XML
        escribeXml(rutaCompletaArchivo, mapping, contenedor);

        System.out.println("Limpiando Objetos");
        registros = null;
        contenedor = null;
        java.lang.System.runFinalization();
        java.lang.System.gc();
    }

    /**
     * Writes with the ExCsv card mapping; pairs with ReadExCsvTarjetas.
     */
    public static void CreateExCsvTarjetas(String rutaCompletaArchivo, ArrayList registros)
            throws IOException, MarshalException, ValidationException, MappingException {

//cargando mapping
        System.out.println("Creando el Mapping Tarjetas");
        Mapping mapping = new Mapping();
        mapping.loadMapping("C://BMX//mappings//mappingExCsvTarjetas.xml");
        Container contenedor = new Container();
        System.out.println("Iniciando Proceso");
        System.out.println("Total de Registros " + registros.size());
        contenedor.setContainer(registros);

//        Creando XML
        escribeXml(rutaCompletaArchivo, mapping, contenedor);

        System.out.println("Limpiando Objetos");
        registros = null;
        contenedor = null;
        java.lang.System.runFinalization();
        java.lang.System.gc();
    }

    //metodo para leer el archivo e importar la informacion para el proceso
    public static List ReadExCsv(String rutaCompletaArchivo) throws IOException, MarshalException, ValidationException, MappingException {

        System.out.println("Creando la Lectura");
        Mapping mapping = new Mapping();
        mapping.loadMapping("C://BMX//mappings//mappingExCsv.xml");
        // The full path is printed before opening, so a missing file can be matched to the path
        // that was tried.
        System.out.println("Ruta " + rutaCompletaArchivo);

        FileReader fr = new FileReader(rutaCompletaArchivo);
        Unmarshaller unmarshaller = new Unmarshaller(mapping);
        Container contenedor = (Container) unmarshaller.unmarshal(new InputSource(fr));
        return contenedor.getContainer();
    }

    /**
     * Reads files in the ExCsv card format, as written by CreateExCsvTarjetas.
     */
    public static List ReadExCsvTarjetas(String rutaCompletaArchivo) throws IOException, MarshalException, ValidationException, MappingException {

        System.out.println("Creando la Lectura");
        Mapping mapping = new Mapping();
        mapping.loadMapping("C://BMX//mappings//mappingExCsvTarjetas.xml");

        FileReader fr = new FileReader(rutaCompletaArchivo);
        Unmarshaller unmarshaller = new Unmarshaller(mapping);
        // As in the other readers, this depends on the mapping's root class being Container.
        Container contenedor = (Container) unmarshaller.unmarshal(new InputSource(fr));
        return contenedor.getContainer();
    }
}
