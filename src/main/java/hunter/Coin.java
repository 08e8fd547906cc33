/*
 * A coin with the same spawn and hit handling as the bat, but with a five-cell sheet, speed 2 to 4
 * and a start further left. It uses Actor.update, so it draws only inside area and animates frames
 * 0-2 alive and 3-4 after a hit.
 */
package hunter;

class Coin extends Actor
{
	int waitFrames;
	
	public Coin(Sprite sprite)
	{
		this.sprite = sprite;
	}
	
	public void initCoin(GameScreen screen)
	{
		super.enter(screen);
		frameCount = 5;
		rising = 1;
		
		speedY = 6;
		pos.posX = 0;
		pos.posY = 0;
		frameW = sprite.getWidth()/frameCount;
		halfH = sprite.getHeight()/2;
		score = 5;
	}
	
	public void spawn()
	{
		updateBoxes();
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
			waitFrames = 0;
			combo = 0;
			labelShown = false;
			
			// randomInt bounds are inclusive, so the speed is 2, 3 or 4 pixels per tick.
			speedX = screen.randomInt(2, 4);
			if(movingRight == 1)
			{
				pos.posX = -screen.randomInt(20, 24);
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
		// After more than 10 ticks in the hit state the coin is parked past target, so spawn
		// re-rolls it next tick.
		waitFrames++;
		if(waitFrames > 10)
		{
			pos.posX = target.bottomRight.posX + 100;
		}
	}
}
