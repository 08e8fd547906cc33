package hunter;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet once per test JVM, as the emulator does, and drives it as a player does:
 * keys through GameScreen, frames by paint() on the current screen, never by the timer.
 */
class Game
{
	static GameAppBase app;
	static GameScreen screen;

	static GameScreen start() throws InterruptedException
	{
		if (screen == null)
		{
			Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "hunter.GameAppBase"});
			app = (GameAppBase) MIDletBridge.getCurrentMIDlet();
			// Polls until the canvas and its timer exist, since hold() stops that timer.
			while (app.gameCanvas == null || app.gameCanvas.timer == null)
			{
				Thread.sleep(10);
			}
			screen = app.gameCanvas;
			hold();
		}
		return screen;
	}

	/** Stops the timer and lets the display take the last frame it drew. */
	static void hold() throws InterruptedException
	{
		screen.stopTimer();
		// Gives a tick that is already under way time to finish before the flag is polled.
		Thread.sleep(200);
		while (screen.needsRepaint)
		{
			Thread.sleep(10);
		}
		// A frame counts as waiting for the display from now on, so the timer's refresh draws
		// nothing and frames come only from frames().
		screen.needsRepaint = true;
	}

	/** Brings back the title with its cursor on entry 0 and no table shown. */
	static TitleScreen title()
	{
		TitleScreen title = screen.titleScreen;
		screen.state = title;
		title.selected = 0;
		title.pendingBack = false;
		return title;
	}

	/** Starts a round from the title's first entry, as the player does. */
	static PlayState startRound() throws InterruptedException
	{
		start();
		title();
		key(-6);
		return screen.playState;
	}

	/**
	 * Releases at once, so keys that act while held move nothing in later frames.
	 */
	static void key(int keyCode)
	{
		screen.keyPressed(keyCode);
		screen.keyReleased(keyCode);
	}

	static void frames(int count)
	{
		for (int i = 0; i < count; i++)
		{
			// Reads state on every frame, so a screen change made in one frame is painted from the
			// next.
			screen.state.paint();
		}
	}
}
