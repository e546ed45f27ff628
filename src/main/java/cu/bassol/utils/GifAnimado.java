/*
 * A borderless splash window that paints a GIF at 1.5 times its size, then swaps in a second GIF
 * and opens the main menu dialog. main shows the window and starts the 5-second timer. Both Swing
 * timers report to actionPerformed. On the first event it stops that timer, loads the second
 * image, raises contador to 1, repaints and starts the 2-second timer. An event that arrives while
 * the 2-second timer runs hides and disposes the window.
 */
package cu.bassol.utils;

import cu.bassol.controller.MenuPrincipal;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.Timer;
import javax.swing.UnsupportedLookAndFeelException;

public class GifAnimado extends JFrame implements ActionListener {
	
	/**
	 * Static, so the menu dialog is created once and reused by later paints, even across
	 * instances.
	 */
	private static MenuPrincipal inicio = null;
	public static final int TIME =  5000;   //milisegundos = 5 segundos
    protected Image imagen;
	private Timer timer;
	private Timer timer2;
	int contador=0;
	boolean acabo;
	
    public GifAnimado() throws UnsupportedLookAndFeelException 
    {
        setSize(157,192);
        getContentPane().setLayout(null);
        imagen = Toolkit.getDefaultToolkit().getImage("images/procesoInicio.gif"); 
        setUndecorated(true);
         
        addWindowListener (
            new WindowAdapter ()
            {
                public void windowClosing(WindowEvent evt) {
					exitForm (evt);
                }
            }
        );
        timer = new Timer(TIME,this);
        timer2 = new Timer(2000,this); 
        acabo=false;
    }

    
    public void iniciaTimer()
	{
    	timer.start();   	
    }
    
    private void exitForm(WindowEvent evt) {
        System.exit (0);
    }
    
    public void update(Graphics g)  {
    	
        paint (g);
    }
     
    public void paint(Graphics g)  {   
    	// contador becomes 1 after the first timer event. This branch also creates the main window
    	// dialog on its first run and shows it again on later repaints.
    	if (contador == 1) {
    		g.drawString("", 0, 10);
        	g.setColor(new Color(0,51,153));
        	g.drawString("", 103, 10);	        	 
            // Passing this as the ImageObserver makes the frame repaint as GIF frames arrive,
            // which is what animates the image.
            g.drawImage(imagen,0,0,(imagen.getWidth(this)*3)/2,(imagen.getHeight(this)*3)/2, this);
            if(inicio == null) {            
                inicio = new MenuPrincipal(new JFrame(),true);
            } else
            inicio.setVisible(true);
    	} else {
	    	g.drawImage(imagen,0,0,(imagen.getWidth(this)*3)/2,(imagen.getHeight(this)*3)/2, this);
	    	g.setColor(new Color(0,51,153));
	       	g.drawString("", 0, 9);	        	 
	    	g.setColor(new Color(0,51,153));	        	 
	    	g.drawString("", 5, 120);
    	}
    }
    
    public void ocultar() {
    	
    	this.setVisible(false);
    	dispose();
    }
    
    /**
     * Both timers share this listener, so the one that fired is told apart by whether timer2 is
     * running, not by the event source.
     */
    public void actionPerformed (ActionEvent e) {
    	
    	timer.stop();
    	
    	if(timer2.isRunning())
    	{
    		timer2.stop();
    		ocultar();
    	}
    	
    	if(!acabo)
    	{
    		  iniciaTimer2();
    	}   	
    }
    
    public void iniciaTimer2()
	{
		// Shrinks the window for the second image. contador becomes 1 here, which switches paint
		// to its other branch.
		setSize(132,100);
		imagen = Toolkit.getDefaultToolkit().getImage("images/procesoFin.gif");
    	contador++;
    	repaint();
		timer2.start();
		
    }
    
    /**
    * El método principal de la clase
    * @param args
    */
   public static void main(String[] args) throws UnsupportedLookAndFeelException {      
	    GifAnimado nuevo = new GifAnimado();
	    nuevo.setLocationRelativeTo(null);
	    nuevo.setVisible(true);
	    nuevo.iniciaTimer();
	    
	    
   }
  
    
}
