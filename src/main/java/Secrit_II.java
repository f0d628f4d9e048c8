/*
 * Starts the app: the constructor builds the game canvas with this MIDlet and makes it the current
 * screen, while the three lifecycle methods do nothing.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Secrit_II extends MIDlet
{
    public Display display;
    
    private GameCanvas gameCanvas;
    
    public Secrit_II()
    {
	this.gameCanvas = new GameCanvas(this);
        this.display = Display.getDisplay(this);
        this.display.setCurrent(this.gameCanvas);
    }
    
    public void startApp()
    {    	
    }
    
    public void pauseApp()
    {
    }
    
    public void destroyApp(boolean unconditional)
    {
    }
}
