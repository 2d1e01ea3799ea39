package mellero.monish.co2parametersheet.mungiengineers.assymbly.databse;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The local store of assembly data. Each row is a name under a type ("AssyLine" for the assembly
 * lines). The rows come from the asset AssyData.csv ("Type,Name" per line after a heading line),
 * loaded when the database is created.
 */
public class dbAssyData extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "AssyData.db";
    private static final int DATABASE_VERSION = 1;
    private static final String DATA_FILE = "AssyData.csv";

    private Context mContext;

    public dbAssyData(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE AssyData (Type TEXT NOT NULL, Name TEXT NOT NULL)");
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(mContext.getAssets().open(DATA_FILE), "UTF-8"));
            reader.readLine();
            for (String line; (line = reader.readLine()) != null; ) {
                int comma = line.indexOf(',');
                if (comma > 0) {
                    ContentValues row = new ContentValues();
                    row.put("Type", line.substring(0, comma).trim());
                    row.put("Name", line.substring(comma + 1).trim());
                    db.insert("AssyData", null, row);
                }
            }
            reader.close();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot load " + DATA_FILE, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS AssyData");
        onCreate(db);
    }

    /** The names stored under the given type, in the data file's order. */
    public ArrayList<String> GetAssyLines(String type) {
        ArrayList<String> names = new ArrayList<String>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT Name FROM AssyData WHERE Type = ? ORDER BY rowid", new String[]{type});
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return names;
    }
}
