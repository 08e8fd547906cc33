/*
 * Checks the MIDlet's two exit paths: destroyApp writes the title's high score table to the record
 * store, and picking the title's third entry ends the MIDlet.
 */
package hunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * Runs a_ before b_, because b_ leaves the MIDlet that Game shares across the whole JVM destroyed,
 * and a_ needs it still running.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ExitTest
{
	@Test
	public void a_destroyAppSavesTheTable() throws Exception
	{
		HighScores table = Game.start().titleScreen.highScores;
		table.names[0] = "Saved";
		table.scores[0] = 7;
		Game.app.destroyApp(true);

		HighScores stored = new HighScores();
		stored.load();
		assertEquals("Saved", stored.names[0]);
		assertEquals(7, stored.scores[0]);
	}

	@Test
	public void b_thirdEntryDestroysTheMidlet() throws Exception
	{
		Game.start().titleScreen.selected = 0;
		// Two downs move the cursor from entry 0 to entry 2.
		Game.key(-2);
		Game.key(-2);
		Game.key(-6);
		assertNotSame(Game.app, MIDletBridge.getCurrentMIDlet());
	}
}
