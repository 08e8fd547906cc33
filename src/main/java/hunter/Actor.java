/*
 * Base for the moving objects in a level, each driven once per tick by update. The tick refreshes
 * the body box and lets a subclass respawn through spawn. Once hit or dead, resetState takes over
 * the motion. The object then moves by its direction flags, shifts with the level's scroll and
 * draws one cell of a sprite sheet, and after a hit a blinking score label rises from where it was
 * struck. enter must run before update because it creates pos and the boxes.
 */
package hunter;

public class Actor extends Screen
{
	public Sprite sprite = new Sprite();
	
	public Point pos;
	
	int frameCount;
	int frame;
	int accelX;
	int accelY;
	int movingLeft;
	int movingRight;
	int rising;
	int falling;
	int time;
	
	int speedX;
	int speedY;
	
	public Hitbox target;
	Hitbox bodyBox;
	
	boolean hit;
	boolean dead;
	
	Level listener;
	
	int frameW;
	int halfH;
	
	int score;
	int combo;
	
	Point labelPos;
	boolean labelShown;
	
	public GameScreen screen;
	
	Hitbox spareBox;
	
	Hitbox area;
	
	/**
	 * Resets motion, flags, score and combo, and builds fresh boxes: target spans x 0 to twice the
	 * screen width over the full height, while area runs from x -30 to the screen width.
	 * Subclasses set frameCount, frameW and halfH after this, and updateBoxes divides by
	 * frameCount, so it must be nonzero by then.
	 */
	public void enter(GameScreen screen)
	{
		this.screen = screen;
		frameCount = 0;
		frame = 0;
		accelX = 0;
		accelY = 0;
		movingLeft = 0;
		movingRight = 0;
		rising = 0;
		falling = 0;
		time = 0;
		
		speedY = 0;
		speedX = 0;
		
		hit = false;
		dead = false;
		
		bodyBox = new Hitbox();
		
		score = 0;
		combo = 0;
		
		pos = new Point();
		
		labelShown = false;
		
		target = new Hitbox();
		target.topLeft.posX = 0;
		target.topLeft.posY = 0;
		target.topRight.posX = this.screen.width*2;
		target.topRight.posY = 0;
		target.bottomRight.posX = this.screen.width*2;
		target.bottomRight.posY = this.screen.height;
		target.bottomLeft.posX = 0;
		target.bottomLeft.posY = this.screen.height;
		
		labelPos = new Point();
		
		area = new Hitbox();
		area.topLeft.posX = -30;
		area.topLeft.posY = 0;
		area.topRight.posX = this.screen.width;
		area.topRight.posY = 0;
		area.bottomRight.posX = this.screen.width;
		area.bottomRight.posY = this.screen.height;
		area.bottomLeft.posX = -30;
		area.bottomLeft.posY = this.screen.height;
	}
	
	public void setListener(Level owner) {
		listener = owner;
	}

	public void release()
	{
		sprite = null;
		listener = null;
	}
	
	public void keyPressed(int keyCode)
	{
		
	}
	
	public void keyReleased(int keyCode)
	{
		
	}
	
	/**
	 * The box is one sheet cell: the sheet width over frameCount, by half the sheet height for its
	 * two rows. For example, a 120x40 sheet with frameCount 6 gives a 20x20 box at pos.
	 */
	public void updateBoxes()
    {
    	bodyBox.topLeft.posX = pos.posX;
		bodyBox.topLeft.posY = pos.posY;
		bodyBox.topRight.posX = pos.posX + sprite.getWidth()/frameCount;
		bodyBox.topRight.posY = pos.posY;
		bodyBox.bottomLeft.posX = pos.posX;
		bodyBox.bottomLeft.posY = pos.posY + sprite.getHeight()/2;
		bodyBox.bottomRight.posX = pos.posX + sprite.getWidth()/frameCount;
		bodyBox.bottomRight.posY = pos.posY + sprite.getHeight()/2;
    }
	
	/**
	 * Drawing happens only while pos is inside area, but frame and time advance every tick. Live
	 * frames loop 0-2, and after a hit the frame jumps to 3 and cycles 3, 4.
	 */
	public void update(int mode)
	{
		updateBoxes();
		
		spawn();
		if(hit || dead)
		{
			resetState();
		}
		
		applyMotion();
		steer(mode);
		if(screen.contains(pos, area))
		{
			draw(frame);
		}
		frame++;
		if(!(hit || dead))
		{
			if(frame == 3)
			{
				frame = 0;
			}
		}
		else
		{
			if(frame < 3)
			{
				frame = 3;
			}
			if(frame == 5)
			{
				frame = 3;
			}
		}
		time++;
		if(hit || dead)
		{
			drawScore();
		}
	}
	
	/**
	 * Runs every tick while hit or dead: sideways and upward motion stop and the object falls 5
	 * pixels per tick.
	 */
	public void resetState()
	{
		movingLeft = 0;
		movingRight = 0;
		rising = 0;
		falling = 1;
		
		speedX = 0;
		speedY = 5;
	}
	
	/**
	 * The label position is latched from pos on the first call after a hit, then rises 2 pixels
	 * per call, and its colour alternates with the parity of time. labelShown must be cleared on
	 * respawn for the next hit to latch again.
	 */
	public void drawScore()
	{
		String text = String.valueOf(score);
		if(!labelShown)
    	{
    		labelPos.posX = pos.posX;
    		labelPos.posY = pos.posY;
    		labelShown = true;
    	}
    	if(time%2 == 0)
    	{
    		screen.bufferGraphics.setColor(255, 255, 0);
    	}
    	else
    	{
    		screen.bufferGraphics.setColor(218, 195, 2);
    	}
    	screen.bufferGraphics.drawString("+" + text, labelPos.posX, labelPos.posY, 0);
    	labelPos.posY -= 2;
	}
	
	/**
	 * Flags are 0 or 1; if both horizontal flags are 1 the two moves cancel out.
	 */
	public void applyMotion()
	{
		if(movingLeft == 1)
		{
			moveLeft();
		}
		
		if(movingRight == 1)
		{
			moveRight();
		}
		
		if(rising == 1)
		{
			moveUp();
		}
		if(falling == 1)
		{
			moveDown();
		}
	}
	
	public void moveLeft()
	{
		// The step grows with time squared. For example, speedX 2, accelX 1 and time 10 give 2 +
		// 100/50 = 4 pixels, and integer division drops the fraction of the acceleration term.
		pos.posX -= speedX + (accelX*time*time)/50;
	}
	
	public void moveRight()
	{
		pos.posX += speedX + (accelX*time*time)/50;
	}
	
	public void moveDown()
	{
		pos.posY += speedY + (accelY*time*time)/50;
	}
	
	public void moveUp()
	{
		pos.posY -= speedY + (accelY*time*time)/50;
	}
	
	/**
	 * Any mode other than 1 or 2 leaves x unchanged, and setListener must have run before either
	 * of those is passed.
	 */
	public void steer(int mode)
	{
		if(mode == 1)
		{
			// The actor shifts against the scroll by the listener's scrollStep.
			pos.posX += listener.scrollStep;
		}
		if(mode == 2)
		{
			pos.posX -= listener.scrollStep;
		}
	}
	
	public void spawn()
	{
		
	}
	
	/**
	 * The cell's x offset is frame*frameW, so frame must stay below frameCount to stay inside the
	 * sheet.
	 */
	public void draw(int frame)
	{
		if(movingLeft == 1 || hit)
		{
			// The top row draws for movingLeft or hit, and the bottom row for movingRight or dead.
			// Both rows can be drawn in one tick.
			screen.drawSprite(pos.posX, pos.posY, frameW, halfH, frame*frameW, 0, sprite);
		}
		if(movingRight == 1 || dead)
		{
			screen.drawSprite(pos.posX, pos.posY, frameW, halfH, frame*frameW, halfH, sprite);
		}
	}
}
