package cu.bassol.vista.convertir;

/**
 * CSV conversion window. MenuPrincipal declares it but refuses .csv files, so it is never built.
 */
public class ConvierteFormatoCSV extends javax.swing.JFrame {
}
