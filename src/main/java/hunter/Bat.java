/*
 * A bat that enters from either side near the bottom edge and drifts sideways. After a hit it
 * stops in place and shows its score, and after more than ten ticks it is parked past target so
 * spawn places it anew.
 */
package hunter;

class Bat extends Actor
{
	int idleCounter;
	
	public Bat(Sprite sprite)
	{
		this.sprite = sprite;
	}
	
	public void initBat(GameScreen screen)
	{
		super.enter(screen);
		frameCount = 6;
		rising = 1;
		
		speedY = 6;
		pos.posX = 0;
		pos.posY = 0;
		frameW = sprite.getWidth()/frameCount;
		halfH = sprite.getHeight()/2;
		score = 5;
	}
	
	/**
	 * Unlike Actor.update, this draws every tick without the area check. Its live frames loop 0-3
	 * and its hit frames cycle 4, 5.
	 */
	public void update(int mode)
	{		
	    
		spawn();
		if(hit || dead)
		{
			resetState();
		}
		
		applyMotion();
		steer(mode);
		draw(frame);
		frame++;
		if(!(hit || dead))
		{
			if(frame == 4)
			{
				frame = 0;
			}
		}
		else
		{
			if(frame < 4)
			{
				frame = 4;
			}
			if(frame == 6)
			{
				frame = 4;
			}
		}
		time++;
		if(hit || dead)
		{
			drawScore();
		}
	}
	
	public void spawn()
	{
		updateBoxes();
		// Respawns only when both corners lie outside target. If both direction flags come out 0,
		// x stays outside target and the next tick rolls again.
		if(!screen.contains(bodyBox.bottomRight, target) && !screen.contains(bodyBox.topLeft, target))
		{
			movingRight = screen.randomInt(0, 1);
			if(movingRight != 1)
			{
				movingLeft = screen.randomInt(0, 1);
			}
			else
			{
				movingLeft = 0;
			}
			falling = 0;
			rising = 0;
			frame = 0;
			hit = false;
			dead = false;
			idleCounter = 0;
			combo = 0;
			labelShown = false;
			
			speedX = screen.randomInt(1, 2);
			if(movingRight == 1)
			{
				pos.posX = -screen.randomInt(0, 5);
			}
			if(movingLeft == 1)
			{
				pos.posX = screen.width;
			}
			pos.posY = screen.height - screen.randomInt(20, 25);
		}
	}
	
	public void resetState()
	{
		movingLeft = 0;
		movingRight = 0;
		rising = 0;
		falling = 0;
		speedX = 0;
		speedY = 0;
		// idleCounter counts ticks since the hit; past 10 the bat moves 100 pixels right of
		// target, which makes the next spawn fire.
		idleCounter++;
		if(idleCounter > 10)
		{
			pos.posX = target.bottomRight.posX + 100;
		}
	}

}
