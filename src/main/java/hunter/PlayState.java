/*
 * Runs one round of play. It owns the level, the player and one array of actors per kind, and each
 * paint call advances and draws one frame in a fixed layer order. Key presses steer the player,
 * shoot through checkHits or toggle pause, and go to the name entry screen first while it is
 * active. The round ends when timeLeft, which drops every tenth paint, falls below 1. A score
 * above the fifth high score then goes to name entry; otherwise the loop stops and the next key
 * returns to the title. setScores must be called before the round can end.
 */
package hunter;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

class PlayState extends Screen
{
	private GameScreen canvas;
	LevelScreen[] chickens;
	CrowEnemy[] crows;
	Coin[] pigs;
	ClockPickup[] clocks;
	Ghost[] mice;
	Level level;
	Player player;
	NameEntryScreen nameEntryScreen;
	boolean paused;
	boolean gameOver;
	int spawnCount = 0;
	private Sprite chickenSprite;
	int chickenCount = 1;
	private Sprite crowSprite;
	int crowCount = 1;
	private Sprite pigSprite;
	int pigCount = 1;
	private Sprite spareSprite;
	int spareCount = 1;
	private Sprite clockSprite;
	int clockCount = 1;
	private Sprite mouseSprite;
	int mouseCount = 1;
	int score;
	int tickCount;
	int timeLeft;
	int bullets;
	/**
	 * Counts paint calls while waiting to refill the clip; bulletReload is set once bullets reach
	 * zero.
	 */
	int reloadTicks;
	boolean bulletReload;
	HighScores scores;
	/**
	 * Counts paint calls made while paused; the timer stops once it passes 1, and resuming needs
	 * it above 2.
	 */
	int pauseFrames;

	// constructor
	public PlayState()
	{
		level = new Level();
		nameEntryScreen = new NameEntryScreen();
		loadSprites();
	}

	/**
	 * Starts a fresh round with 30 on the clock and 5 bullets; the timer restarts only if enter
	 * has already supplied the canvas.
	 */
	public void resetState()
	{
		score = 0;
		tickCount = 0;
		timeLeft = 30;
		bullets = 5;
		reloadTicks = 0;
		bulletReload = false;
		paused = false;
		pauseFrames = 0;
		gameOver = false;
		if (canvas != null)
		{
			canvas.startTimer(25);
		}
	}

	// load sprite
	public void loadSprites()
	{
		int i;
		// The null check makes loading run once, and every actor of a kind shares that kind's one
		// Sprite.
		if (chickenSprite == null)
		{
			chickenSprite = new Sprite();
			crowSprite = new Sprite();
			pigSprite = new Sprite();
			spareSprite = new Sprite();
			clockSprite = new Sprite();
			mouseSprite = new Sprite();
			chickens = new LevelScreen[chickenCount];
			chickenSprite.load("/hunter/chicken.png");
			for (i = 0; i < chickenCount; i++)
			{
				chickens[i] = new LevelScreen(chickenSprite);
			}
			crows = new CrowEnemy[crowCount];
			crowSprite.load("/hunter/crow.png");
			for (i = 0; i < crowCount; i++)
			{
				crows[i] = new CrowEnemy(crowSprite);
			}
			pigs = new Coin[pigCount];
			pigSprite.load("/hunter/pig.png");
			for (i = 0; i < pigCount; i++)
			{
				pigs[i] = new Coin(pigSprite);
			}
			clocks = new ClockPickup[clockCount];
			clockSprite.load("/hunter/clock.png");
			for (i = 0; i < clockCount; i++)
			{
				clocks[i] = new ClockPickup(clockSprite);
			}
			mice = new Ghost[mouseCount];
			mouseSprite.load("/hunter/mouse.png");
			for (i = 0; i < mouseCount; i++)
			{
				mice[i] = new Ghost(mouseSprite);
			}
		}
	}

	public void enter(GameScreen screen)
	{
		//get running
		canvas = screen;
		// This is called on every entry, but Level.init only builds its sprites and layout while
		// its grass sprite is null.
		level.init(canvas);
		// A non-null player means a paused round is resuming, so actors are not respawned; the
		// first entry spawns them and creates the player with the level as its listener.
		if (player != null)
		{
			paused = false;
			pauseFrames = 0;
			canvas.startTimer(25);
		} else {
			spawnAll();
			player = new Player();
			player.enter(canvas);
			player.setListener(level);
		}
	}

	public void spawnAll()
	{
		int i;
		for (i = 0; i < chickenCount; i++)
		{
			spawnCount += 1;
			chickens[i].setup(canvas);
			// These speeds replace the ones each init method set; for example, the crow's init
			// speedY of 6 becomes 1.
			chickens[i].speedX = 1;
			chickens[i].speedY = 1;
			chickens[i].setListener(level);
		}
		for (i = 0; i < crowCount; i++)
		{
			spawnCount += 1;
			crows[i].initCrow(canvas);
			crows[i].speedX = 1;
			crows[i].speedY = 1;
			crows[i].setListener(level);
		}
		for (i = 0; i < pigCount; i++)
		{
			spawnCount += 1;
			pigs[i].initCoin(canvas);
			pigs[i].speedX = 1;
			pigs[i].speedY = 1;
			pigs[i].setListener(level);
		}
		for (i = 0; i < clockCount; i++)
		{
			spawnCount += 1;
			clocks[i].initClock(canvas);
			clocks[i].speedX = 10;
			// ClockPickup.spawn sets speedY back to 6 and speedX to 0 when the clock reappears.
			clocks[i].speedY = 100;
			clocks[i].setListener(level);
		}
		for (i = 0; i < mouseCount; i++)
		{
			spawnCount += 1;
			mice[i].initGhost(canvas);
			mice[i].speedX = 10;
			mice[i].speedY = 100;
			mice[i].setListener(level);
		}
	}

	/**
	 * Name entry takes every key while it is active, and once the game is over any key returns to
	 * the title.
	 */
	public void keyPressed(int keyCode)
	{	if(nameEntryScreen.active)
		{
			// name entry keypress
			nameEntryScreen.keyPressed(keyCode);
			return;
		}
		if (gameOver)
		{
			quitGame();
			return;
		}
		switch(keyCode)
		{
			case -7: // pause or resume
				// Pausing is immediate, but resuming waits until pauseFrames exceeds 2. That takes
				// three paused paints, and the third one stopped the timer, so resuming restarts
				// it.
				if (!paused)
				{
					paused = true;
				} else {
					if (pauseFrames > 2)
					{
						paused = false;
						pauseFrames = 0;
						canvas.startTimer(25);
					}
				}
				break;
			case -6:
			case Canvas.KEY_NUM1:
			case Canvas.KEY_NUM3:
			case Canvas.KEY_NUM5:
			case Canvas.KEY_NUM7:
			case Canvas.KEY_NUM9: //shoot
				// While paused, this key acts as the Quit soft key that paint draws.
				if (paused)
				{
					quitGame();
					return;
				}
				// The hit test runs before the decrement and does nothing at zero bullets, so the
				// last bullet still hits; reaching zero starts the reload count in paint.
				checkHits();
				if (bullets > 0) //must have at least one bullet
				{
					bullets--;
				}
				if (bullets == 0)
				{
					bulletReload = true;
				}
				break;
			case -4:
			case Canvas.KEY_NUM6: // move right
				player.state = 4;
				break;
			case -3:
			case Canvas.KEY_NUM4: // move left
				player.state = 3;
				break;
			case -2:
			case Canvas.KEY_NUM8: // move down
				player.state = 2;
				break;
			case -1:
			case Canvas.KEY_NUM2: // move up
				player.state = 1;
				break;
		}
	}

	public void keyReleased(int keyCode)
	{
		if(nameEntryScreen.active)
		{
			// name entry keypress
			nameEntryScreen.keyReleased(keyCode);
			return;
		}
		// Releasing one of these keys idles the player and clears the scroll direction that actors
		// receive.
		switch(keyCode)
		{
			case -4:
			case -3:
			case -2:
			case -1:
			case Canvas.KEY_NUM2:
			case Canvas.KEY_NUM3:
			case Canvas.KEY_NUM4:
			case Canvas.KEY_NUM5:
			case Canvas.KEY_NUM6:
			case Canvas.KEY_NUM8:
				// player back to idle
				player.state = 0;
				level.scrollDirection = 0;
				break;
		}
	}

	public void checkHits() // fire a shot and check which targets were hit
	{
		// With no bullets there is no shot, so nothing can be hit or scored.
		if (bullets == 0)
		{
			return;
		}
		// Both boxes are refreshed from current positions before the overlap test.
		player.updateBoxes();

		for(int i = 0; i < chickenCount; i++) 
		{
			chickens[i].updateBoxes();
			
			// check for player collision with chicken
		   if(player.overlaps(chickens[i].bodyBox)) 
		   {
			   if (!chickens[i].hit && !chickens[i].dead)
				{	
					if (!chickens[i].hit && !chickens[i].dead) 
					{
						score += chickens[i].score; //add score when hit chickens
					}
					// The flag that gets set depends on the direction of travel; either one keeps
					// this actor from scoring again.
					if (chickens[i].movingLeft == 1)
					{
						chickens[i].hit = true;
					}
					if (chickens[i].movingRight == 1)
					{
						chickens[i].dead = true;
					}
					
				}
			}
		}//end for loop

		for(int i = 0; i < crowCount; i++) 
		{
			crows[i].updateBoxes();
			
				// check for player collision with crow
			   if(player.overlaps(crows[i].bodyBox)) 
			   {
				   if (!crows[i].hit && !crows[i].dead)
					{	
						if (!crows[i].hit && !crows[i].dead) 
						{
							score += crows[i].score; //add score when hit crows
						}
						if (crows[i].movingLeft == 1)
						{
							crows[i].hit = true;
						}
						if (crows[i].movingRight == 1)
						{
							crows[i].dead = true;
						}
						
					}
				}
			
		}//end for loop
		
		for(int i = 0; i < pigCount; i++) 
		{
			pigs[i].updateBoxes();
			
				// check for player collision with pig
			   if(player.overlaps(pigs[i].bodyBox)) 
			   {
				   if (!pigs[i].hit && !pigs[i].dead)
					{	
						if (!pigs[i].hit && !pigs[i].dead) 
						{
							score += pigs[i].score; //add score when hit pigs
						}
						if (pigs[i].movingLeft == 1)
						{
							pigs[i].hit = true;
						}
						if (pigs[i].movingRight == 1)
						{
							pigs[i].dead = true;
						}
						
					}
				}
			
		}//end for loop
		
		for(int i = 0; i < clockCount; i++) 
		{
			clocks[i].updateBoxes();
			
			// check for player collision with clock
		   if(player.overlaps(clocks[i].bodyBox)) 
		   {
			   if (!clocks[i].hit && !clocks[i].dead)
				{	
					if (!clocks[i].hit && !clocks[i].dead) 
					{
						// Collecting a clock adds 5 to timeLeft, and setting both flags makes
						// ClockPickup.update reset its motion and float the Time+5 label.
						timeLeft += 5; //increase time in seconds when clock collected
					}
					clocks[i].hit = true;
					clocks[i].dead = true;
				}
			}
		}//end for loop

		for(int i = 0; i < mouseCount; i++) 
		{
			mice[i].updateBoxes();
			
			// check for player collision with mouse
		   if(player.overlaps(mice[i].bodyBox)) 
		   {
			   if (!mice[i].hit && !mice[i].dead)
				{	
					if (!mice[i].hit && !mice[i].dead) 
					{
						score += mice[i].score; //increase score when mouse is hit
					}
					// Mice set both flags whatever their direction.
					mice[i].hit = true;
					mice[i].dead = true;
				}
			}
		}//end for loop
	}//end func

	public void paint()
	{
		// The timer stops on the third paint after pausing, once the overlay has already been
		// drawn twice.
		if (pauseFrames > 1)
		{
			canvas.stopTimer();
		}
		// scores.scores[4] is the fifth and lowest entry, because HighScores.addScore keeps the
		// table in descending order; a higher score goes to name entry.
		if (timeLeft < 1) //time limit
		{
			// check the list and update it if needed
			if (scores.scores[4] < score)
			{
				gameFinished();
			} else {
				// disable game loop
				canvas.stopTimer();
				// gameOver makes the next key press quit to the title.
				gameOver = true;
			}
			return;
		}

		// reload bullets after a short delay
		if (bulletReload)
		{
			reloadTicks++;
			// The clip refills on the sixteenth paint after emptying, when reloadTicks reaches 16.
			if (reloadTicks > 15)
			{
				bullets = 5;
				bulletReload = false;
				reloadTicks = 0;
			}
		}
		// Layer order matters: sky, trees, chickens and clocks, the floor row, grass in front of
		// them, then crows, pigs and mice, the HUD, and the player and name entry on top.
		drawBackground();

		// draw background tiles
		level.drawItems();

		updateChickens(level.scrollDirection);

		level.drawBottomRow();  //floor
		level.drawSprites();

		updateMice(level.scrollDirection);

		drawScore();
		drawTime();
		drawBullets();

		// draw the player onto the background
		player.update();
		player.draw();
		nameEntryScreen.paint(); // name entry

		// The round keeps updating under this overlay until the timer stops.
		if (paused)
		{
			canvas.bufferGraphics.setColor(255, 255, 255);
			canvas.bufferGraphics.drawString("Pause", canvas.width / 2 - 15, canvas.height / 2, 0);
			canvas.bufferGraphics.fillRect(0, canvas.height - 15, canvas.width, 15);    // softkey bar
			canvas.bufferGraphics.setColor(0, 0, 0);
			canvas.bufferGraphics.drawString("Quit", 0, canvas.height-15, 0);
			canvas.bufferGraphics.drawString("Continue", canvas.width,canvas.height-15, Graphics.TOP | Graphics.RIGHT);
			pauseFrames += 1;
		}
	}

	public void drawBackground()
	{
		canvas.bufferGraphics.setColor(109, 150, 246);
		canvas.bufferGraphics.fillRect(0, 0, canvas.width, canvas.height);
	}

	public void updateMice(int state)
	{
		// Only element 0 of each array is updated, and each count is 1.
		crows[0].update(state);
		pigs[0].update(state);
		mice[0].update(state);
	}

	public void updateChickens(int state)
	{
		chickens[0].update(state);
		clocks[0].update(state);
	}

	public void drawScore()
	{
		String message = String.valueOf(score);
		canvas.bufferGraphics.setColor(128, 128, 128);
		// Grey is drawn first, one pixel right and up, so the yellow text over it gets a shadow.
		canvas.bufferGraphics.drawString(message,1,-1,0);
		canvas.bufferGraphics.setColor(242, 249, 41);
		canvas.bufferGraphics.drawString(message,0,0,0);
	}

	public void drawTime()
	{
		tickCount += 1;
		// Time is counted in paint calls: timeLeft drops by one every tenth paint, so 30 lasts 300
		// paints.
		if (tickCount % 10 == 0)
		{
			timeLeft--;
		}
		String message = String.valueOf(timeLeft);
		canvas.bufferGraphics.setColor(128, 128, 128);
		canvas.bufferGraphics.drawString(message,canvas.width+1, -1,Graphics.TOP|Graphics.RIGHT);
		canvas.bufferGraphics.setColor(242, 249, 41);
		canvas.bufferGraphics.drawString(message,canvas.width,0,Graphics.TOP|Graphics.RIGHT);
	}
	public void drawBullets()
	{
		String message = String.valueOf(bullets);
		if (bullets > 0)
		{
			canvas.bufferGraphics.setColor(128, 128, 128);
			// The text is drawn right-aligned, 16 pixels above the bottom edge, with the same grey
			// shadow offset.
			canvas.bufferGraphics.drawString("Bullet:"+String.valueOf(message),canvas.width+1, canvas.height-16-1,Graphics.TOP|Graphics.RIGHT);
			canvas.bufferGraphics.setColor(242, 249, 41);
			canvas.bufferGraphics.drawString("Bullet:"+String.valueOf(message),canvas.width,canvas.height-16,Graphics.TOP|Graphics.RIGHT);
		} else {
			canvas.bufferGraphics.setColor(128, 128, 128);
			canvas.bufferGraphics.drawString("No Bullet",canvas.width+1, canvas.height-16-1,Graphics.TOP|Graphics.RIGHT);
			canvas.bufferGraphics.setColor(242, 249, 41);
			canvas.bufferGraphics.drawString("No Bullet",canvas.width,canvas.height-16,Graphics.TOP|Graphics.RIGHT);
		}
	}

	public void setScores(HighScores scores)
	{
		this.scores = scores;
	}

	public void quitGame()
	{
		//quit game and go to title screen
		canvas.state = canvas.titleScreen;
		canvas.startTimer(50);
	}

	public void gameFinished()
	{
		// go to name entry to record the player's score
		nameEntryScreen = canvas.nameEntryScreen;
		canvas.state = nameEntryScreen;
		nameEntryScreen.startEntry(this);
	}

}
