package hunter;

/**
 * Holds the scrolling ground: random grass tiles, a line of tree items, and two scroll positions
 * that move at different speeds for a parallax effect.
 */
public class Level
{
	public GameScreen canvas;
	public Sprite sprite;
	public Sprite grassSprite;
	public Sprite treeSprite;
	public Sprite backgroundSprite;
	public Point scrollPos;
	public Point playerPos;
	int levelWidth;			// the width of the level
	int scrollLimit;
	int playerStep;		// pixels to move the player position each move
	int scrollStep;
	Hitbox playerBounds;	// the bounds of the player
	Hitbox scrollBounds;	// bounding box of level
	/**
	 * Each grass tile type is a horizontal strip of grass.png, given by its x offset and width
	 * here; both arrays are indexed by spriteTypes values 0 to 5.
	 */
	int[] spriteXOffsets = { 0, 21, 37, 65, 87, 104}; // x offsets of each sprite
	int[] spriteWidths = { 21, 16, 28, 22, 17, 17};	// width (pixels) of each sprite
	int[] spriteTypes;			// list of sprite index numbers
	int[] spriteXPositions;		// list of X positions for each sprite
	int spriteCount;			// how many sprites we have
	/**
	 * Same scheme for tree.png strips, indexed by itemTypes values 0 to 2.
	 */
	int[] itemXOffsets = { 0, 29, 68 }; 
	int[] itemWidths = { 29, 39, 42 }; 
	int[] itemTypes;			// list of item types
	int[] itemPositions;		// list of X positions for each item
	int itemCount;				// how many items we have
	Hitbox itemBounds;			// item line bound
	int scrollDirection;

	public Level() {
		scrollPos = new Point();
		playerPos = new Point();
		spriteCount = 24;
		itemCount = 12;
		spriteTypes = new int[spriteCount];
		spriteXPositions = new int[spriteCount];
		itemTypes = new int[itemCount];
		itemPositions = new int[itemCount];
	}

	public void reset() 
	{ 		// release resources 
	    grassSprite = null; 
		treeSprite = null; 
		backgroundSprite = null; 
	}

	public void init(GameScreen screen) 
	{   // load sprite 
		canvas = screen;
		int i, offset;
		// Runs only once per level object; reset() clears grassSprite so the next init reloads
		// everything.
		if (grassSprite == null) 
		{
			grassSprite = new Sprite(); 
			treeSprite = new Sprite();
		    backgroundSprite = new Sprite(); 
			grassSprite.load("/hunter/grass.png"); 
			treeSprite.load("/hunter/tree.png"); 
			backgroundSprite.load("/hunter/backgrass.png");
			scrollPos.posX = 0; 
			scrollPos.posY = 0; 
			playerPos.posX = 0; 
			playerPos.posY = 0; // initial scroll step values 
			playerStep = 10; //player movement
			scrollStep = 5; // background movement
			itemBounds = new Hitbox(); 
			itemBounds.topLeft.posX = 0; 
			itemBounds.topLeft.posY = 0; 
			// Items are tested across three screen widths, the same as levelWidth.
			itemBounds.bottomRight.posX = canvas.width * 3 ; 
			itemBounds.bottomRight.posY = canvas.height; 
			playerBounds = new Hitbox(); 
			playerBounds.topLeft.posX = playerPos.posX; 
			playerBounds.topLeft.posY = playerPos.posY; 
			playerBounds.bottomRight.posX = playerPos.posX + canvas.width; 
			playerBounds.bottomRight.posY = playerPos.posY + canvas.height; 
			scrollBounds = new Hitbox(); 
			scrollBounds.topLeft.posX = scrollPos.posX; 
			scrollBounds.topLeft.posY = scrollPos.posY; 
			scrollBounds.bottomRight.posX = scrollPos.posX + canvas.width; 
			scrollBounds.bottomRight.posY = scrollPos.posY + canvas.height; 
			levelWidth = canvas.width * 3; 
			// scrollPos may move at most scrollLimit minus one screen width, e.g. a 176 pixel
			// screen allows 0 to 176.
			scrollLimit = canvas.width * 2; 
			// initiate grass positions 
			for (i=0;i<spriteCount;i++)
			{ 
				spriteTypes[i] = canvas.randomInt(0,5); 
				if(i > 0) 
				{ 
					// Tiles are packed edge to edge, each one starting where the previous tile's
					// width ends.
					spriteXPositions[i] = spriteXPositions[i-1] + spriteWidths[spriteTypes[i-1]]; 
				} else 
				{ 
					spriteXPositions[i] = 0; 
				} 
			} 
			offset = 0; // initiate item position and spacing 
			for (i=0; i<itemCount; i++) 
			{ 
				itemTypes[i] = canvas.randomInt(0, 2); 
				if (i > 0) 
				{ 
					if (itemTypes[i] <= 2) 
					{ 
						if (itemTypes[i] != 2) 
						{ 
							offset += itemXOffsets[itemTypes[i] + 1] - itemXOffsets[itemTypes[i]]; 
						} 
						if(itemTypes[i] == 2) 
						{ 
							// The last strip runs to the end of tree.png.
							offset += treeSprite.getWidth()- itemXOffsets[itemTypes[i]]; 
						} 
						itemPositions[i] = offset; 
					} else 
					{ 
						offset += 60; 
						itemPositions[i] = offset; 
					} 
				} else 
				{ 
					itemPositions[i] = 0; 
				} 
			} 
		} 
	} 

	public void drawTopRow() 
	{ 
	    int i; // draw top row of sprites 
		// Draws through the sprite field, which init never sets.
		for (i=0; i<canvas.width; i += sprite.getWidth()) 
		{ 
			canvas.drawSprite(i, 0, sprite.getWidth(), sprite.getHeight(), 0, 0, sprite); 
		} 
	}

	public void drawBottomRow() 
	{ 
		int i; 
	    // draw background grass row 
		for (i=0; i<canvas.width; i += backgroundSprite.getWidth()) 
		{ 
			canvas.drawSprite(i, canvas.height-backgroundSprite.getHeight(), backgroundSprite.getWidth(), backgroundSprite.getHeight(), 0, 0, backgroundSprite); 
		} 
	} 
	
	public void drawItems() 
	{ 
		int i; 
		updateBounds(); 
		// draw item line 
		for (i=0; i<itemCount; i++) 
		{ 
			// overlaps() only tests x, widened by 40 pixels each side so items partly on screen
			// still draw.
			if (itemTypes[i] <= 2 && overlaps(itemPositions[i], scrollBounds)) 
			{ 
				// Trees share one y line, 69 pixels above the bottom, and scroll with scrollPos
				// rather than playerPos.
				canvas.drawSprite(itemPositions[i]-scrollPos.posX, canvas.height-69, itemWidths[itemTypes[i]], treeSprite.getHeight(), itemXOffsets[itemTypes[i]], 0, treeSprite);
			} 
		} 
	} 

	public void drawSprites() 
	{ 
		int i; 
		updateBounds(); 
		// draw grass row 
		for(i=0; i<spriteCount; i++) 
		{ 
			if (overlaps(spriteXPositions[i], playerBounds)) 
			{ 
				canvas.drawSprite(spriteXPositions[i]-playerPos.posX, canvas.height-48, spriteWidths[spriteTypes[i]], grassSprite.getHeight(), spriteXOffsets[spriteTypes[i]], 0, grassSprite); 
			} 
		}  
	} 

	public void moveLeft() 
	{    // decrease scroll position by scroll step 
		// The background moves by scrollStep (5) while the player layer moves by playerStep
		// (10), giving two speeds.
		scrollPos.posX -= scrollStep; 
		// Check the bounds 
		if (scrollPos.posX < 0) 
		{   // too far left 
			scrollPos.posX = 0;
			// scrollDirection ends up reflecting only the player clamp below, since the second check
			// always overwrites it.
			scrollDirection = 0;
		} else {
			scrollDirection = 1;
		}
		// decrease scroll position by scroll step 
		playerPos.posX -= playerStep; 
		// Check the bounds 
		if (playerPos.posX < 0) 
		{   // too far left 
			playerPos.posX = 0; 
			scrollDirection = 0; 
		} else {
			scrollDirection = 1;
		}
	} 
	public void moveRight() 
	{    // increase scroll position by scroll step 
		scrollPos.posX += scrollStep; 
		// Check the bounds 
		if (scrollPos.posX > (scrollLimit - canvas.width)) 
		{   // too far right 
			scrollPos.posX = (scrollLimit - canvas.width); 
			scrollDirection = 0;
		} else {
			scrollDirection = 2;
		} 
		// increase scroll position by scroll step 
		playerPos.posX += playerStep; 
		// Check the bounds 
		if (playerPos.posX > (levelWidth - canvas.width)) 
		{   // too far right 
			playerPos.posX = (levelWidth - canvas.width);
			scrollDirection = 0; 
		} else {
			scrollDirection = 2;
		}
	}
	public void updateBounds() 
	{ 		// update player bound 
		playerBounds.topLeft.posX = playerPos.posX; 
		playerBounds.topLeft.posY = playerPos.posY; 
		playerBounds.bottomRight.posX = playerPos.posX + canvas.width; 
		playerBounds.bottomRight.posY = playerPos.posY + canvas.height; 
		// update scroll bound 
		scrollBounds.topLeft.posX = scrollPos.posX; 
		scrollBounds.topLeft.posY = scrollPos.posY; 
		scrollBounds.bottomRight.posX = scrollPos.posX + canvas.width; 
		scrollBounds.bottomRight.posY = scrollPos.posY + canvas.height; 
	}
	/**
	 * Returns true when xPos is strictly inside the hitbox x span widened by 40 pixels; y is not
	 * checked.
	 */
	public boolean overlaps(int xPos, Hitbox check) 
	{        // return true if specified x coordinate lies within 40 pixels 
		// of the specified hitbox range 
		if ((xPos > check.topLeft.posX - 40) && (xPos < check.bottomRight.posX + 40)) //factor of 40, adjust to fit well
		{ 
			return true; 
		} else 
		{ 
			return false; 
		} 
	} 
} // end Level
