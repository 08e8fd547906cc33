/*
 * Runs the game as a MIDlet: the first startApp builds a GameScreen and shows it, and destroyApp
 * saves the title screen's high scores before dropping the canvas.
 */
package hunter;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class GameAppBase extends MIDlet {
    public GameScreen gameCanvas;
    
    public GameAppBase() {
    }
    
    protected void pauseApp() {
    }
    
    protected void startApp() throws javax.microedition.midlet.MIDletStateChangeException {
    	Displayable display = Display.getDisplay(this).getCurrent();
    	// A current displayable means the app is resuming, so the existing screen is shown again
    	// rather than rebuilt.
    	if(display == null) {
    		gameCanvas = new GameScreen(this);
    		Display.getDisplay(this).setCurrent(gameCanvas);
    	} else {
    		Display.getDisplay(this).setCurrent(display);
    	}
    }
    
    protected void destroyApp(boolean unconditional) throws javax.microedition.midlet.MIDletStateChangeException {
		gameCanvas.titleScreen.highScores.save();
		gameCanvas = null;
    }
}
