/*
 * Tests that HighScores keeps five rows sorted as scores arrive, stores them as one record in
 * "DRHUNTER", and writes the table in memory back when the stored record can't be read. Starting
 * the MIDlet first gives the tests the in-memory record store that Game sets up.
 */
package hunter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import org.junit.Before;
import org.junit.Test;

public class HighScoresTest
{
	@Before
	public void startMidlet() throws Exception
	{
		Game.start();
	}

	@Test
	public void scoresGoAboveTheFirstLowerOneAndAreStored() throws Exception
	{
		HighScores table = new HighScores();
		table.addScore("a", 50);
		table.addScore("b", 30);
		// "c" ties "a" at 50 and goes below it, above "b": a score is put in front of the first
		// lower one, so an equal score stays behind the older entry.
		table.addScore("c", 50);
		// A 0 is lower than no row, so "d" is left out and the last two default rows stay.
		table.addScore("d", 0);
		assertArrayEquals(new String[] {"a", "c", "b", "No Name", "No Name"}, table.names);
		assertArrayEquals(new int[] {50, 50, 30, 0, 0}, table.scores);

		RecordStore store = RecordStore.openRecordStore("DRHUNTER", false);
		// Adding four scores still leaves one record, so each save rewrites the table's record.
		assertEquals(1, store.getNumRecords());
		store.closeRecordStore();
		HighScores stored = new HighScores();
		stored.load();
		assertArrayEquals(table.names, stored.names);
		assertArrayEquals(table.scores, stored.scores);
	}

	@Test
	public void anUnreadableRecordIsReplacedByTheTableInMemory() throws Exception
	{
		try
		{
			// The store may not exist yet; that error is ignored.
			RecordStore.deleteRecordStore("DRHUNTER");
		}
		catch (RecordStoreException e)
		{
		}
		RecordStore store = RecordStore.openRecordStore("DRHUNTER", true);
		// Three bytes that load can't read as a table.
		store.addRecord(new byte[] {0, 9, 'x'}, 0, 3);
		store.closeRecordStore();
		HighScores table = new HighScores();
		table.names[2] = "kept";
		table.load();

		HighScores stored = new HighScores();
		stored.load();
		// The second table finds "kept", so the failed load wrote the first table's memory copy
		// over the bad record.
		assertEquals("kept", stored.names[2]);
	}
}
