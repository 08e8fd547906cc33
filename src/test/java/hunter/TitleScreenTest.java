/*
 * Tests the title menu: up and down wrap the cursor over three entries, the second entry shows the
 * score screen with the title's own table, and any key on that screen returns to the title.
 */
package hunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;

public class TitleScreenTest
{
	GameScreen screen;
	TitleScreen title;

	@Before
	public void showTitle() throws Exception
	{
		screen = Game.start();
		title = Game.title();
	}

	@Test
	public void upAndDownWrapOverTheThreeEntries()
	{
		// Up from entry 0 wraps to the last entry, 2.
		Game.key(-1);
		assertEquals(2, title.selected);
		Game.key(-2);
		assertEquals(0, title.selected);
		Game.key(-2);
		assertEquals(1, title.selected);
	}

	@Test
	public void secondEntryOpensTheScoreScreenAndAnyKeyReturns()
	{
		Game.key(-2);
		Game.key(-6);
		assertSame(screen.scoreScreen, screen.state);
		assertSame(title.highScores, screen.scoreScreen.highScores);
		Game.frames(1);

		// Key '5' stands for any key.
		Game.key(53);
		assertSame(title, screen.state);
	}
}
