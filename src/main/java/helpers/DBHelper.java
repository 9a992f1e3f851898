package helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's SQLite file: recently viewed video ids and the last About data. */
public class DBHelper extends SQLiteOpenHelper {
    public DBHelper(Context context) {
        super(context, "app_data.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS recent (vid TEXT PRIMARY KEY)");
        database.execSQL("CREATE TABLE IF NOT EXISTS about (app_name TEXT, email TEXT, website TEXT, phone TEXT, address TEXT, more_apps TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        onCreate(database);
    }

    /** Opens the database for the app's use. */
    public void prepare() {
        getWritableDatabase();
    }
}
