package hunter;

/**
 * Lists the high score table over a dithered backdrop and returns to the title on any key.
 */
public class ScoreScreen extends Screen
{
	private GameScreen canvas;
	public Sprite panel;		// panel background
	TitleScreen titleScreen;
	HighScores highScores;
	int selected;
	boolean done; 				

	public void enter(GameScreen screen)
	{
		canvas = screen;
		selected = 0;
		done = false;
	}

	public void release()
	{
	}

	/**
	 * Any key at all leaves this screen.
	 */
	public void keyPressed(int keyCode)
	{
		// stop timer
		canvas.stopTimer();
		// exit menu
		exit();
	}

	public void keyReleased(int keyCode)
	{
	}

	public void paint()
	{	// draw panel background
		canvas.drawSprite((canvas.width - panel.getWidth())/2, (canvas.height - panel.getHeight())/2, panel.getWidth(), panel.getHeight(), 0, 0, panel);
		drawBackground();
		drawScores();
	}

	public void drawBackground()
	{	
		//draw background dither
		int x, y;
		//select color
		canvas.bufferGraphics.setColor(0,0,0);

		// Darkens every other pixel in both directions from y 45 down, leaving the header rows
		// clear.
		for (y=45; y<canvas.height ; y+=2)
		{
			for (x=0; x<canvas.width; x+=2)
			{
				canvas.bufferGraphics.fillRect(x, y, 1, 1);
			}
		}
	}

	public void drawScores()
	{
		String message;
		int i;

		canvas.bufferGraphics.setColor(255, 255, 0);
		canvas.bufferGraphics.drawString("Name", 5, 30, 0);
		canvas.bufferGraphics.drawString("Score", canvas.width - 50, 30, 0);

		for(i=0;i< highScores.size;i++)
		{
			message = String.valueOf(highScores.scores[i]);
			canvas.bufferGraphics.drawString(highScores.names[i], 5, 50+i*15, 0);
			// Scores are left-aligned at 30 pixels from the right edge, so long values may run off
			// screen.
			canvas.bufferGraphics.drawString(message, canvas.width - 30, 50+i*15, 0);
		}
	}

	public void exit()
	{	//continue
		canvas.state = canvas.titleScreen;
		canvas.startTimer(200);
	}
}
