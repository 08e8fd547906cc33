package hunter;

import com.nokia.mid.ui.FullCanvas;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class GameScreen extends FullCanvas {
    public GameAppBase app;
    private Image buffer = null;
    public Graphics bufferGraphics = null;
    
    public Screen state = null;
    boolean needsRepaint;
    Timer timer;
    TickTask frameTask;
    
    public int width;
    public int height;
    
    PlayState playState = null;
    TitleScreen titleScreen;
    NameEntryScreen nameEntryScreen;
    ScoreScreen scoreScreen;
    
    Random random = new Random();
    
    /**
     * The result lies in [min, max] inclusive; randomInt(0, 20) has 21 outcomes. If nextInt()
     * returns Integer.MIN_VALUE, negation leaves it negative and the result can fall below min.
     */
    public int randomInt(int min,int max)
    {
    	int i = random.nextInt();
    	if(i < 0) i = -i;
    	// max must be at least min, or the modulus is zero or negative.
    	return min + i%((max+1)-min);
    }
    
    public GameScreen(GameAppBase app) {
        this.app = app;
        bufferGraphics = null;
        this.frameTask = new TickTask(this);
        this.needsRepaint = true;
        
        titleScreen = new TitleScreen();
        state = titleScreen;
        this.width = this.getWidth();
        this.height = this.getHeight();
        // The round is entered before nameEntryScreen and scoreScreen, and titleScreen only gets its
        // playState reference once the round is set up.
        playState = new PlayState();
    	playState.resetState();
    	playState.enter(this);
        titleScreen.playState = playState;
        
        nameEntryScreen = new NameEntryScreen();
        nameEntryScreen.enter(this);
        scoreScreen = new ScoreScreen();
        scoreScreen.enter(this);
    }

    protected void showNotify() {
    	// The buffer is recreated on every show because hideNotify drops it. Clearing needsRepaint
    	// here lets the next refresh draw.
    	buffer = Image.createImage(this.getWidth(), this.getHeight());
        bufferGraphics = buffer.getGraphics();
        needsRepaint = false;
        state.enter(this);
    }

    // This is called by the platform whenever the Canvas is hidden.
    // Our implementation releases the current screen and the buffer.
    protected void hideNotify() {
        // needsRepaint is set to true so refresh() returns early while the canvas is hidden and no
        // buffer exists.
        state.release();
        needsRepaint = true;
        buffer = null;
        bufferGraphics = null;
    }
    
    // This is called by the platform whenever the Canvas needs repainting.
    // Our implementation uses a buffer to double-buffer the rendering,
    // reducing the flicker on some platforms.
    // It is important to check the needsRepaint flag in the paint method,
    // reading the flag synchronously with the rendering.
    //
    protected void paint(Graphics g) {
    	
    	// Without this check, platform-driven repaints would copy a buffer that may be only half
    	// rendered.
    	if (!needsRepaint) {
            return;
        }

    	if (null != buffer) {
    		g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
    	}
        needsRepaint = false;
    }
    
    // Start the timer that runs the animation.
    //
    public void startTimer(int tickPeriodMillis) {
        // This local TickTask shadows the frameTask field, so the task built in the constructor is
        // never the one scheduled.
        TickTask frameTask = new TickTask(this);
        // A timer still running, as a round's is after hideNotify, is stopped so only one drives
        // the frames.
        stopTimer();
    	timer = new Timer();
    	timer.schedule(frameTask, 0, tickPeriodMillis);	// run the task now and then every tickPeriodMillis
    }
    
    // Stop the timer that runs the animation.
    //
    public void stopTimer() {
    	// Calling stop twice, or before start, does nothing.
    	if (timer == null) {
    		return;
    	}
    	timer.cancel();
    	timer = null;
    }

    // Renders the current screen into the buffer and requests a repaint.
    // The needsRepaint flag is set so the frame is copied to the display
    // by the next call to paint.
    //
    public void refresh() {
    	if (bufferGraphics == null) {
    		return;
    	}
    	// A frame is still waiting for paint(), so no new frame is rendered until the platform has
    	// copied it.
    	if (needsRepaint) {
    		return;
    	}

    	if (null != state) {
    		state.paint();
    	} else {
            return;
    	}

    	needsRepaint = true;
    	repaint();
    }
    
    public void drawSprite(int xPos, int yPos, int width, int height, int cellX, int cellY, Sprite sprite)
    {
        if (sprite.image == null)
    		return;

    	if (null == bufferGraphics) {
    		return;
    	}
        // The clip is (x, y, width, height), and the image is shifted by (cellX, cellY) so only
        // that cell of a sprite sheet shows. The clip is then reset to the full buffer.
        bufferGraphics.setClip(xPos, yPos, width, height);
    	bufferGraphics.drawImage(sprite.image, xPos - cellX, yPos - cellY, Graphics.TOP | Graphics.LEFT);
        bufferGraphics.setClip(0, 0, buffer.getWidth(), buffer.getHeight());
    }
    
    // Forwards key events to the current screen.
    //
    protected void keyPressed(int key) {
    	state.keyPressed(key);
    }
   
    protected void keyReleased(int key) {
    	state.keyReleased(key);
    }
    
    //check if point is contained in hitbox
    public boolean contains(Point point, Hitbox box)
    {
    	// Only the topLeft and bottomRight corners are read. The edges count as inside.
    	if(point.posX <= box.bottomRight.posX && point.posX >= box.topLeft.posX &&
    			point.posY >= box.topLeft.posY && point.posY <= box.bottomRight.posY)
    	{
    		return true;
    	}
    	return false;
    }
    
    //check if two hitboxes overlap
    public boolean collides(Hitbox boxA, Hitbox boxB)
    {
    	//if any points in A are inside B
    	if((contains(boxA.bottomRight, boxB) || contains(boxA.bottomLeft, boxB)
    					|| contains(boxA.topLeft, boxB) || contains(boxA.topRight, boxB))
    			//and any points in B are inside A
    		
    			&&
    	
    			(contains(boxB.bottomRight, boxA) || contains(boxB.bottomLeft, boxA)
    	    			|| contains(boxB.topLeft, boxA) || contains(boxB.topRight, boxA)))
    	{
    		return true;
    	}
    	return false;
    }
}
