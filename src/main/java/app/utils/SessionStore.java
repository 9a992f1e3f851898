package app.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import config.AppConfig;
import helpers.DBHelper;
import model.AppSettings;

/** Recently viewed video ids and the saved About data, kept in the app's SQLite file. */
public class SessionStore {
    public final DBHelper helper;

    public SessionStore(Context context) {
        helper = new DBHelper(context);
    }

    /** Marks a video as the latest viewed. */
    public void save(String videoId) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("vid", videoId);
        db.insertWithOnConflict("recent", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The recently viewed ids, latest first, joined by commas ("" when none): get_recent's id slot. */
    public String getUserId() {
        StringBuilder ids = new StringBuilder();
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT vid FROM recent ORDER BY rowid DESC", null)) {
            while (cursor.moveToNext()) {
                if (ids.length() > 0) ids.append(',');
                ids.append(cursor.getString(0));
            }
        }
        return ids.toString();
    }

    /** Puts the last saved About data into AppConfig.settings (offline start). */
    public void getAbout() {
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT app_name, email, website, phone, address, more_apps FROM about LIMIT 1", null)) {
            if (cursor.moveToFirst()) {
                AppConfig.settings = new AppSettings(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5));
            }
        }
    }

    /** Keeps the About data the config request brought, for getAbout. */
    public void saveAbout(AppSettings settings) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("app_name", settings.appName);
        values.put("email", settings.email);
        values.put("website", settings.website);
        values.put("phone", settings.phone);
        values.put("address", settings.address);
        values.put("more_apps", settings.moreAppsUrl);
        db.delete("about", null, null);
        db.insert("about", null, values);
    }

    public void close() {
        helper.close();
    }
}
