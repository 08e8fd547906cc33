/*
 * Moves the player-controlled sprite 10 pixels per tick in the direction held in state: 1 up, 2
 * down, 3 left, 4 right, any other value idle. Moves are clamped to the screen, and pushing past
 * the left or right edge calls the listener level's matching move instead. updateBoxes rebuilds
 * the hitbox and center from position for overlaps to test. enter must run first, and setListener
 * before any horizontal move.
 */
package hunter;

public class Player {

	private Sprite sprite;	// loaded lazily in enter()
    
	int state;
    
    Level listener;
	
	public GameScreen screen;
	
	Hitbox hitbox = new Hitbox();
	Point center = new Point();
    
	public Point position = new Point();
	/**
	 * Static, so every Player shares one step size.
	 */
	static short step = 10;
	
	public void release() {
		sprite = null;
	}
	
	/**
	 * The sprite is loaded and the position centred only when no sprite is held. Re-entering after
	 * release therefore resets position and state, while a repeated enter keeps both.
	 */
	public void enter(GameScreen screen)
	{
		this.screen = screen;
		if (sprite == null)
        	{
            sprite = new Sprite();
            position.posX = this.screen.width/2;
        	position.posY = this.screen.height/2;
            state = 0;
        	sprite.load("/hunter/post.png");
        }
	}
	
	public void setListener(Level owner) {
		listener = owner;
	}
    
    public void draw()
    {
    	screen.drawSprite(position.posX, position.posY, sprite.getWidth(), sprite.getHeight(),0,0,sprite);
    }
    
    public void updateBoxes()
    {
    	hitbox.topLeft.posX = position.posX;
		hitbox.topLeft.posY = position.posY;
		hitbox.topRight.posX = position.posX + sprite.getWidth();
		hitbox.topRight.posY = position.posY;
		hitbox.bottomLeft.posX = position.posX;
		hitbox.bottomLeft.posY = position.posY + sprite.getHeight();
		hitbox.bottomRight.posX = position.posX + sprite.getWidth();
		hitbox.bottomRight.posY = position.posY + sprite.getHeight();
		center.posX = position.posX + sprite.getWidth()/2;
		center.posY = position.posY + sprite.getHeight()/2;
    }
    
    public void update()
    {
    	switch(state)
    	{
    	case 1:	
    		moveUp(); 
    		break;
    	case 2:
    		moveDown();
    		break;
    	case 3:	
    		moveLeft();
    		break;
    	case 4:
    		moveRight();
    		break;
    	}
    }
    
    public void moveLeft()
    {
    	position.posX -= step;
    	if(position.posX < 0)
    	{
    		position.posX = 0;
    		listener.moveLeft();
    	}
    }
    
    public void moveRight()
    {
    	position.posX += step;
    	// The right limit is the screen width minus the sprite width. For example, width 240 and
    	// sprite 20 clamp at x 220, and listener.moveRight runs on every tick that overshoots.
    	if(position.posX > screen.width - sprite.getWidth())
    	{
    		position.posX = screen.width - sprite.getWidth();
    		listener.moveRight();
    	}
    }
    
    public void moveUp()
    {
    	position.posY -= step;
    	if(position.posY < 0)
    	{
    		position.posY = 0;
    	}
    }
    
    public void moveDown()
    {
    	position.posY += step;
    	if(position.posY > screen.height - sprite.getHeight())
    	{
    		position.posY = screen.height - sprite.getHeight();
    	}
    }
    
    /**
     * Reads the boxes from the last updateBoxes. The center test also catches a smaller box that
     * covers the center but holds no hitbox corner, a case collides misses.
     */
    public boolean overlaps(Hitbox other)
    {
    	if(screen.contains(center, other))
    	{
    		return true;
    	}
    	else if(screen.collides(hitbox, other))
    	{
    		return true;
    	}
    	return false;
    }
}
