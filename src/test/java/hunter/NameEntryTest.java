/*
 * Drives the name entry screen that a high score opens at the end of a round. Digit keys type by
 * multi-tap, left deletes, and the soft keys store the typed name or "NO NAME" before returning to
 * the title. Each test starts a fresh round and ends it through endRound.
 */
package hunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class NameEntryTest
{
	GameScreen screen;
	NameEntryScreen entry;
	HighScores table;

	@Before
	public void startRound() throws Exception
	{
		Game.startRound();
		screen = Game.screen;
		entry = screen.nameEntryScreen;
		table = screen.titleScreen.highScores;
	}

	@Test
	public void aScoreAboveTheFifthOpensEntryAndLeftSoftStoresTheTypedName()
	{
		endRound(40);
		assertSame(entry, screen.state);
		assertTrue(entry.active);
		entry.name = " ";

		// Two presses of '2' cycle to 'b'; '3' is another key, so 'b' is kept and 'd' begins.
		Game.key(50);
		Game.key(50);
		Game.key(51);
		assertEquals(" bd", entry.name);
		// After 8 frames the same key still cycles, 'd' to 'e'.
		Game.frames(8);
		Game.key(51);
		assertEquals(" be", entry.name);
		// After 9 frames the tap window has closed, so '3' adds a new 'd'.
		Game.frames(9);
		Game.key(51);
		assertEquals(" bed", entry.name);
		// Four presses remove three letters, and the fourth leaves the leading space.
		for (int i = 0; i < 4; i++)
		{
			Game.key(-3);
		}
		assertEquals(" ", entry.name);
		Game.key(55);
		Game.key(-6);

		assertEquals(" p", table.names[0]);
		assertEquals(40, table.scores[0]);
		assertSame(screen.titleScreen, screen.state);
		// Back on the title, the first key after a frame only clears pendingBack and leaves the
		// cursor on 0.
		assertTrue(screen.titleScreen.pendingBack);
		Game.frames(1);
		Game.key(-2);
		assertFalse(screen.titleScreen.pendingBack);
		assertEquals(0, screen.titleScreen.selected);
	}

	@Test
	public void multiTapCyclesBackZeroTogglesWithSpaceAndNamesStopAtTen()
	{
		endRound(1);
		entry.name = " ";
		// The '2' key's cycle comes back to 'a' on the eighth press.
		for (int i = 0; i < 8; i++)
		{
			Game.key(50);
		}
		assertEquals(" a", entry.name);
		// The first '0' gives a space and the second replaces it with '0'; a third brings the
		// space back.
		Game.key(48);
		Game.key(48);
		assertEquals(" a0", entry.name);
		Game.key(48);
		assertEquals(" a ", entry.name);
		// Each key differs from the last, so every press adds a letter, but the name stops at 10.
		for (int i = 0; i < 10; i++)
		{
			Game.key(i % 2 == 0 ? 52 : 53);
		}
		assertEquals(10, entry.name.length());
		Game.key(-7);
		assertFalse(entry.active);
	}

	@Test
	public void rightSoftStoresNoName()
	{
		endRound(1000);
		Game.key(-7);
		assertEquals("NO NAME", table.names[0]);
		assertEquals(1000, table.scores[0]);
	}

	private void endRound(int score)
	{
		// With no time left, one frame ends the round and checks the score against the table.
		screen.playState.score = score;
		screen.playState.timeLeft = 0;
		Game.frames(1);
	}
}
