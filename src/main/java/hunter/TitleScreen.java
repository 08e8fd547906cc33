/*
 * Runs the main menu over a centred cover image and routes its three entries to play, the
 * high-score screen or exit. enter loads the sprites and high scores only when coverSprite is
 * null, which is the first entry or after release. keyPressed moves the wrapping selection and
 * acts on the left soft key, and paint draws cursor, options and labels at fixed offsets from the
 * cover. While pendingBack is set, paint shows the score table instead of the menu and the next
 * key press only clears the flag.
 */
package hunter;

import com.nokia.mid.ui.DeviceControl;

public class TitleScreen extends Screen {
	public GameScreen game;
	private Sprite coverSprite;
	private Sprite optionSprite;
	private Sprite cursorSprite;
	private Sprite textSprite;
	private Sprite logoSprite;
	PlayState playState;
	ScoreScreen overlay;

	HighScores highScores;
	int selected;
	int menuX;
	int menuY;
	int spare;
	boolean flag;
	boolean initialized;
	boolean pendingBack;

	public void enter(GameScreen game) {
		this.game = game;
		if(coverSprite == null) {
			try {
				// Sets light 0 to level 100; an IllegalArgumentException from the device is
				// ignored.
				DeviceControl.setLights(0, 100);
			} catch(IllegalArgumentException e) {}

			initialized = false;
			coverSprite = new Sprite();
			optionSprite = new Sprite();
			cursorSprite = new Sprite();
			textSprite = new Sprite();
			logoSprite = new Sprite();
			coverSprite.load("/hunter/cover.png");
			optionSprite.load("/hunter/an.png");
			cursorSprite.load("/hunter/an2.png");
			textSprite.load("/hunter/text.png");
			logoSprite.load("/hunter/drlogo.png");

			selected = 0;
			// Centres the cover; for example, a 120-pixel cover on a 128-pixel screen gives menuX
			// 4. Every menu element is placed relative to these values.
			menuX = (this.game.width - coverSprite.getWidth()) / 2;
			menuY = (this.game.height - coverSprite.getHeight()) / 2;
			flag = false;
			pendingBack = false;
			highScores = new HighScores();
			if(!initialized) {
				highScores.load();
				initialized = true;
			}
			if(this.game != null) {
				this.game.startTimer(50);
			}
		}
	}

	public void release() {
		coverSprite = null;
		game.stopTimer();
	}

	public void keyPressed(int keyCode) {
		if(pendingBack) {
			pendingBack = false;
			return;
		}

		switch(keyCode) {
		case -1: // up
			selected--;
			// The selection wraps over the three entries 0 to 2 in both directions.
			if(selected < 0) selected = 2;
			break;
		case -2: // down
			selected++;
			if(selected > 2) selected = 0;
			break;
		case -6: // left soft key
			switch(selected) {
			case 0:
				startGame();
				break;
			case 1:
				openHighScores();
				break;
			case 2:
				exitApp();
				break;
			}
			break;
		}
	}

	public void keyReleased(int keyCode) {}

	public void paint() {
		game.drawSprite(menuX, menuY,
			coverSprite.getWidth(), coverSprite.getHeight(),
			0, 0, coverSprite);

		if(pendingBack) {
			drawScores();
			return;
		}

		/* menu entries sit at fixed offsets on the cover image */
		switch(selected) {
		case 0:
			drawCursor(16, 65);
			drawOption(16, 79);
			drawOption(16, 93);
			break;
		case 1:
			drawOption(16, 65);
			drawCursor(16, 79);
			drawOption(16, 93);
			break;
		case 2:
			drawOption(16, 65);
			drawOption(16, 79);
			drawCursor(16, 93);
			break;
		}

		game.drawSprite(game.width - logoSprite.getWidth() - 4,
			game.height - logoSprite.getHeight() - 2,
			logoSprite.getWidth(), logoSprite.getHeight(),
			0, 0, logoSprite);

		drawTitleText();
	}

	public void drawOption(int x, int y) {
		game.drawSprite(menuX + x, menuY + y,
			optionSprite.getWidth(), optionSprite.getHeight(),
			0, 0, optionSprite);
	}

	public void drawCursor(int x, int y) {
		game.drawSprite(menuX + x, menuY + y,
			cursorSprite.getWidth(), cursorSprite.getHeight(),
			0, 0, cursorSprite);
	}

	/**
	 * textSprite holds three equal-width labels side by side, each drawn 4 pixels below its option
	 * slot; a 90-pixel-wide strip gives source x 0, 30 and 60.
	 */
	public void drawTitleText() {
		game.drawSprite(menuX + 20, menuY + 69,
			textSprite.getWidth() / 3, textSprite.getHeight(),
			0, 0, textSprite);

		game.drawSprite(menuX + 20, menuY + 83,
			textSprite.getWidth() / 3, textSprite.getHeight(),
			textSprite.getWidth() / 3, 0, textSprite);

		game.drawSprite(menuX + 20, menuY + 97,
			textSprite.getWidth() / 3, textSprite.getHeight(),
			(textSprite.getWidth() / 3) * 2, 0, textSprite);
	}

	public void startGame() {
		game.stopTimer();
		game.state = playState;
		playState.setScores(highScores);
		playState.resetState();
	}

	public void openHighScores() {
		game.stopTimer();
		game.state = game.scoreScreen;
		// The score screen reuses the loaded table, and it gets the cover image as its panel.
		game.scoreScreen.highScores = highScores;
		game.scoreScreen.panel = coverSprite;
		game.startTimer(50);
	}

	public void exitApp() {
		try {
			DeviceControl.setLights(0, 0);
		} catch(IllegalArgumentException e) {}
		game.app.notifyDestroyed();
	}

	public void drawBorder() {
		game.bufferGraphics.setColor(0, 0, 0);
		game.bufferGraphics.drawRect(1, 48,
			game.getWidth() - 3,
			game.getHeight() - 50);
	}

	public void drawScores() {
		String score;

		// Each row is drawn twice, grey one pixel right and up, then yellow on top, giving a drop
		// shadow. Rows are 15 pixels apart starting at y 50, with scores 30 pixels from the right
		// edge.
		for(int row = 0; row < highScores.size; row++) {
			score = String.valueOf(highScores.scores[row]);
			game.bufferGraphics.setColor(128, 128, 128);
			game.bufferGraphics.drawString(
				highScores.names[row],
				6, 50 + row * 15 - 1,
				0);

			game.bufferGraphics.drawString(
				score,
				game.width - 30 + 1, 50 + row * 15 - 1,
				0);

			game.bufferGraphics.setColor(242, 249, 41);

			game.bufferGraphics.drawString(
				highScores.names[row],
				5, 50 + row * 15,
				0);

			game.bufferGraphics.drawString(
				score,
				game.width - 30, 50 + row * 15,
				0);
		}
	}
}
