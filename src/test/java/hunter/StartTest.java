/*
 * Checks the state right after start: the title is shown with five "No Name" rows at 0, the
 * "DRHUNTER" store exists, and the left soft key opens a round with 30 seconds and 5 bullets.
 */
package hunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class StartTest
{
	@Test
	public void opensOnTheTitleWithTheTableAndLeftSoftStartsARound() throws Exception
	{
		GameScreen screen = Game.start();
		assertSame(screen.titleScreen, screen.state);
		HighScores table = screen.titleScreen.highScores;
		for (int row = 0; row < 5; row++)
		{
			assertEquals("No Name", table.names[row]);
			assertEquals(0, table.scores[row]);
		}
		assertTrue(Arrays.asList(RecordStore.listRecordStores()).contains("DRHUNTER"));
		// Draws one title frame before the key, as a player would see it.
		Game.frames(1);

		Game.key(-6);
		assertSame(screen.playState, screen.state);
		assertEquals(30, screen.playState.timeLeft);
		assertEquals(5, screen.playState.bullets);
		// One frame is too few to take a second off, since time falls every ten frames.
		Game.frames(1);
		assertEquals(30, screen.playState.timeLeft);
	}
}
