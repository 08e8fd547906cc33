/*
 * A ghost that rises from the bottom edge at a random x, hovers once high enough, and falls back
 * after more than 20 hovering ticks. spawn runs on a 1-in-21 chance per tick and acts only when
 * the ghost is outside target, so it reappears after a random delay. When hit it falls at speed 5
 * and shows the second cell of a one-row, two-cell sheet.
 */
package hunter;

class Ghost extends Actor
{
	int idleFrames;
	
	public Ghost(Sprite sprite)
	{
		this.sprite = sprite;
	}
	
	public void initGhost(GameScreen screen)
	{
		super.enter(screen);
		frameCount = 2;
		rising = 1;
		
		speedY = 6;
		pos.posX = -100;
		pos.posY = -100;
		frameW = sprite.getWidth()/frameCount;
		
		score = 30;
	}
	
	public void spawn()
	{
		updateBoxes();
		if(!screen.contains(bodyBox.bottomRight, target) && !screen.contains(bodyBox.topLeft, target))
		{
			falling = 0;
			rising = 1;

			speedY = 6;
			speedX = 0;
			idleFrames = 0;
			frame = 0;
			hit = false;
			dead = false;
			time = 0;
			combo = 0;
			labelShown = false;
			
			// x ranges from -50 to twice the screen width, so the ghost can start outside the
			// visible width.
			pos.posX = screen.randomInt(-50, target.bottomRight.posX);
			pos.posY = screen.height;
		}
	}
	
	public void resetState()
	{
		movingLeft = 0;
		movingRight = 0;
		rising = 0;
		falling = 1;
		
		speedX = 0;
		speedY = 5;
		accelY = 0;
	}
	
	public void draw(int frame)
	{
		if(!hit && !dead)
		{
			screen.drawSprite(pos.posX, pos.posY, frameW, sprite.getHeight(), 0, 0, sprite);
		}
		else
		{
			screen.drawSprite(pos.posX, pos.posY, frameW, sprite.getHeight(), frameW, 0, sprite);
		}
	}
	
	public void update(int mode)
	{
	    if(screen.randomInt(0, 20) == 10)
	    {
	    	spawn();
	    }
		
		if(hit || dead)
		{
			resetState();
		}
		// Rising stops once the top reaches height minus sprite height plus 4. For example, a
		// 320-pixel screen and a 40-pixel sprite stop it at y 284 or above. Falling then carries
		// it below this line, idleFrames stops counting, and falling stays set.
		if(pos.posY <= screen.height - sprite.getHeight() + 4)
		{
			idleFrames++;
			rising = 0;
			if(idleFrames > 20)
			{
				falling = 1;
			}
		}
		applyMotion();
		steer(mode);
		draw(frame);
		// frame still advances, but draw picks the cell only from the hit state.
		frame++;
		time++;
		if(hit || dead)
		{
			drawScore();
		}
	}
	
	/**
	 * Uses the full sprite height, since the ghost sheet has a single row.
	 */
	public void updateBoxes()
    {
    	bodyBox.topLeft.posX = pos.posX;
		bodyBox.topLeft.posY = pos.posY;
		bodyBox.topRight.posX = pos.posX + sprite.getWidth()/frameCount;
		bodyBox.topRight.posY = pos.posY;
		bodyBox.bottomLeft.posX = pos.posX;
		bodyBox.bottomLeft.posY = pos.posY + sprite.getHeight();
		bodyBox.bottomRight.posX = pos.posX + sprite.getWidth()/frameCount;
		bodyBox.bottomRight.posY = pos.posY + sprite.getHeight();
    }
}
