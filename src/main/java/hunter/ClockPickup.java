package hunter;

/**
 * Rising pickup that adds five seconds when shot; it respawns from the bottom edge after a delay.
 */
class ClockPickup extends Actor
{
	int spawnDelay;

	// constructor
	public ClockPickup(Sprite sprite)
	{
		this.sprite = sprite;
	}
// set clock initial position
	public void initClock(GameScreen screen)
	{
		enter(screen);
		// The sprite holds two frames side by side, so each frame is half the image width.
		frameCount = 2;
		rising = 1;
		speedY = 6;
		pos.posX = 0;
		pos.posY = 0;
		frameW = sprite.getWidth()/frameCount;
		score = 0;
		spawnDelay = 0;
	}

	public void spawn()
	{
		//retrieve the values of the 4 boundaries
		updateBoxes();

		// check to see if the Hitbox collide with the Target Hitbox
		// check two corners
		if (screen.contains(bodyBox.bottomRight, target) || screen.contains(bodyBox.topLeft, target))
		{
			// do nothing
			return;
		}
		// check again
		if (spawnDelay < 10)
		{
			spawnDelay++;
			return;
		}

		falling = 0;
		rising = 1;
		speedY = 6;
		speedX = 0;
		accelY = -1;
		spawnDelay = 0;
		frame = 0;
		hit = false;
		dead = false;
		time = 0;
		combo = 0;
		labelShown = false;
		// X is random between 0 and the target box's right coordinate.
		pos.posX = screen.randomInt(0,target.bottomRight.posX);	// random x position
		pos.posY = screen.height;							// start at the bottom
	}

	public void resetState()
	{
		movingLeft = 0;
		movingRight = 0;
		rising = 0;
		falling = 1;
		speedX= 0;
		speedY= 5;
		accelY= 0;
	}
	
	public void draw(int frame) {
	 	if (hit || dead)  {
			return;
		} else {
			 screen.drawSprite(pos.posX, pos.posY, frameW, sprite.getHeight(), frame*frameW, 0, sprite);
		} 
	}
	
	public void update(int state)
	{
		// Spawning is tried on roughly one frame in 21, since randomInt takes 0 to 20.
		if(screen.randomInt(0,20) == 10)
		{
			spawn();
		}
		
		if (hit || dead)
		{
			resetState();
		}
		applyMotion();
	
		steer(state);
		
		draw(frame);
		frame++;

		if (!hit && !dead)
		{
			// Only a live clock cycles frames; after a hit the frame keeps counting up.
			if (frame == 2) // toggle between the two frames
			{
				frame = 0;
			}
		}
		
		time++;
		if (hit || dead)
		{
			drawScore();
		}
	}

	public void drawScore() 
	{
	//move text from where it is "hit" and up a few pixels with color toggle
		if (!labelShown)
		{
			labelPos.posX = pos.posX;	// X position for label text
			labelPos.posY = pos.posY; // Y position for label text
			labelShown = true;
		}
		// alternate text color
		if (time%2 == 0)
		{
			screen.bufferGraphics.setColor(255, 255, 0);
		} else {
			screen.bufferGraphics.setColor(218, 195, 2);
		}
		screen.bufferGraphics.drawString("Time+5",labelPos.posX, labelPos.posY, 0);
		// The label drifts up 2 pixels per frame from where the clock was hit.
		labelPos.posY -= 2;
	}

	public void updateBoxes()
	{
		bodyBox.topLeft.posX = pos.posX;	// top left
		bodyBox.topLeft.posY = pos.posY;
		bodyBox.topRight.posX = pos.posX + sprite.getWidth()/frameCount;	// top right
		bodyBox.topRight.posY = pos.posY;
		bodyBox.bottomLeft.posX = pos.posX;	// bottom left
		bodyBox.bottomLeft.posY = pos.posY + sprite.getHeight();
		bodyBox.bottomRight.posX = pos.posX + sprite.getWidth()/frameCount;		// bottom right
		bodyBox.bottomRight.posY = pos.posY + sprite.getHeight();
	}
}
