package hunter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Keeps a fixed table of five names and scores, highest first, persisted as one record in the
 * record store.
 */
public class HighScores
{
	private static final String recordStoreName = "DRHUNTER";
	String[] names;	
	int[] scores;
	int size = 5;

	// constructor
	public HighScores()
	{
		int i;
		names = new String[size];
		scores = new int[size];
		for(i=0;i<size;i++) {
			names[i] = "No Name";
			scores[i] = 0;
		}
	}

	public void load() 
	{
		byte[] rec; 
		RecordStore rs = null;
		try { // see if record store exists
			// Passing false makes this throw instead of creating the store, so a first run lands
			// in the catch and writes the defaults.
			rs = RecordStore.openRecordStore(recordStoreName, false);

			if (rs.getNumRecords() == 0) // nothing in the record store
			{
				rs.closeRecordStore();	// save() can only delete a closed store
				save();					// so make arrays and save
				return;
			}

			// read name and score arrays from record store
			rec = rs.getRecord(1);

			rs.closeRecordStore();
		} catch (RecordStoreException e1) {
// no record store, so create one; an opened store is closed first so save() can delete it
			if (rs != null) {
				try { rs.closeRecordStore(); } catch (RecordStoreException e2) {}
			}
			save();
			return;
		} 
		// if we get to here, record 1 has the arrays for us, read the data
		ByteArrayInputStream bais = new ByteArrayInputStream(rec);
		DataInputStream dis = new DataInputStream( bais );

		// Record layout is five pairs of UTF name then int score, the same order save() writes;
		// changing one side breaks reading of stored data.
		try {
			for (int i=0; i<size; i++) {
				names[i] = dis.readUTF();
				scores[i] = dis.readInt();
			}
		} catch (IOException e) { // can't read the arrays from the record store
// so, replace them
			save();
			return;
}
		// clean up
		bais = null;
		dis = null;
		rec = null;
	}

	/**
	 * Replaces the whole store with a single record holding the current table; on a write or store
	 * error the old data may already be gone.
	 */
	public void save() 
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
		DataOutputStream dos = new DataOutputStream( baos ); 

		try {
			for (int i=0; i<size; i++) {
				dos.writeUTF(names[i]);
				dos.writeInt(scores[i]);
			}
		} catch (IOException e) { 
			return;
		} 

//Get the byte array to store
        byte[] bytes = baos.toByteArray();

//Delete the old record store
		try {
			// Deleting first ensures the new data becomes record 1, which load() reads by that id;
			// a missing store just throws and is ignored.
			RecordStore.deleteRecordStore(recordStoreName);
		} catch (RecordStoreException e) {}

// save arrays into a record store
		RecordStore rs = null;
		try {
			rs = RecordStore.openRecordStore(recordStoreName,true);
			rs.addRecord(bytes, 0, bytes.length);
			rs.closeRecordStore();	
		} catch (RecordStoreException e) { // error
			if (rs != null) {
				try { rs.closeRecordStore(); } catch (RecordStoreException e2) {}
			}
			return;
}
		// clean up
		bytes = null;
		baos = null;
		dos = null;
	}

	/**
	 * Inserts above the first strictly lower score, shifting the rest down and dropping the last;
	 * a score equal to an existing one goes below it, and a score not above any entry is not
	 * stored, but the table is saved either way.
	 */
	public void addScore(String name, int score) 
	{ 
		int i = 0;
		while (i < size)
		{
			if (score > scores[i])	// if the new score is higher than any score currently in the list
			{						// then we need to place this new score into its proper position
				// scroll down
				for (int j = size - 1; j > i; j--)
				{
					scores[j] = scores[j-1];
					names[j] = names[j-1];
				}
				//insert new score
				names[i] = name;
				scores[i] = score;
				break;
			}
			i++;
		}
// when done, save them
		save();
	}
}
