package hunter;

/**
 * Enemy that enters from a random side at a random height and scores 10.
 */
class CrowEnemy extends Actor
{
	public CrowEnemy(Sprite sprite)
	{
		this.sprite = sprite;
	}

	public void initCrow(GameScreen screen)
	{
		// One-time setup: five frames across the sprite, and the score award.
		enter(screen);
		frameCount = 5;
		rising = 1;
		speedY = 6;
		pos.posX = 0;
		pos.posY = 0;
		frameW = sprite.getWidth()/frameCount;
		halfH = sprite.getHeight()/2;
		score = 10;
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
		movingRight = screen.randomInt(0,1);
		if (movingRight == 1)
		{
			movingLeft = 0;
		} else {
			// If not moving right, direction is random again, so both flags can end up 0.
			movingLeft = screen.randomInt(0,1);
		}
		falling = 0;
		rising = 0;
		frame = 0;
		hit = false;
		dead = false;
		combo = 0;
		labelShown = false;
		speedX = screen.randomInt(1,2);
		if (movingRight == 1)
		{
			// Starts 20 to 24 pixels off the left edge so it flies in.
			pos.posX = -screen.randomInt(20, 24);
		}
		if (movingLeft == 1)
		{
			pos.posX = screen.width + screen.randomInt(20, 24);
		}
		pos.posY = screen.randomInt(20, 50);	// random height
	}

}
