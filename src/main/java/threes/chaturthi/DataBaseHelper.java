/*
 * Opens a single-version SQLite database through SQLiteOpenHelper. The helper calls onCreate once,
 * when the file does not exist yet, to build and fill the Chaturthi table. openDataBase must be
 * called before either query, because both use the database it stores.
 */
package threes.chaturthi;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The chaturthi days. On first use the table is created and filled from assets/chaturthi.txt,
 * one row a line: name|day/month/year|moonrise time.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "chaturthi.db";
	private final Context myContext;
	private SQLiteDatabase myDataBase;

	public DataBaseHelper(Context context) {
		// With version 1 and an empty onUpgrade, the table is built only on the first open, so
		// later changes to chaturthi.txt do not reach a database that already exists.
		super(context, DB_NAME, null, 1);
		this.myContext = context;
	}

	public void openDataBase() throws SQLException {
		myDataBase = getReadableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE Chaturthi (_id INTEGER PRIMARY KEY, ChaturthiName TEXT, ChaturthiDate TEXT, Moonrisetime TEXT)");
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(myContext.getAssets().open("chaturthi.txt"), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// Lines starting with # describe the data. Rows get _id 1, 2, 3... in file order.
				if (!line.startsWith("#")) {
					// Each line must split into exactly three fields, one for each placeholder, in
					// the order name, date, moonrise.
					db.execSQL("INSERT INTO Chaturthi (ChaturthiName, ChaturthiDate, Moonrisetime) VALUES (?, ?, ?)", line.split("\\|"));
				}
			}
			reader.close();
		} catch (IOException e) {
			// Throwing out of onCreate aborts the open, so no partly filled table is kept as the
			// finished database.
			throw new SQLException("Unable to read chaturthi.txt: " + e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public Cursor getChaturthiData() {
		return myDataBase.rawQuery("SELECT * FROM Chaturthi ORDER BY _id", null);
	}

	public Cursor getDataByID(int id) {
		return myDataBase.rawQuery("SELECT * FROM Chaturthi WHERE _id = ?", new String[] { String.valueOf(id) });
	}
}
