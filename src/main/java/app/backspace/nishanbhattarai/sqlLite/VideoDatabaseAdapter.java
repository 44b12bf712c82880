/*
 * Caches video entries with an id, title, date and URL in local SQLite and returns them as
 * VideoFirebaseInfo objects. Each method gets a database from the nested DatabaseHelper, runs its
 * statements and closes the handle when done. truncateVideo empties the table, and addVideo
 * inserts a row under the caller's id. getVideo reads all rows back, and getHighestVideoId reports
 * the largest stored id, or -1 when there are none.
 */
package app.backspace.nishanbhattarai.sqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.backspace.nishanbhattarai.utility.VideoFirebaseInfo;

import java.util.ArrayList;

/**
 * The same pattern as DatabaseAdapter, for videos in the "video" table of video.db.
 */
public class VideoDatabaseAdapter {

    private DatabaseHelper DBHelper;

    public VideoDatabaseAdapter(Context context) {
        DBHelper = new DatabaseHelper(context);
    }

    /**
     * Deleting with a null where clause removes every row; VACUUM then rebuilds the file so the
     * pages freed by those rows are released.
     */
    public void truncateVideo() {
        SQLiteDatabase db = DBHelper.getWritableDatabase();
        db.delete(DatabaseHelper.TABLE_NAME_VIDEO, null, null);
        db.execSQL("VACUUM");
        db.close();
    }

    /**
     * True only when sqlite_master lists a table with that name; a null name, a null database or a
     * closed database gives false without querying.
     */
    boolean tableExists(SQLiteDatabase db, String tableName) {
        if (tableName == null || db == null || !db.isOpen()) {
            return false;
        }
        Cursor cursor = db.rawQuery(
                "SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
                new String[]{"table", tableName});
        if (!cursor.moveToFirst()) {
            cursor.close();
            return false;
        }

        int count = cursor.getInt(0);
        cursor.close();
        return count > 0;
    }

    /**
     * Keeps the largest id seen, so ids 2, 9, 4 give 9. No rows leave -1, and an exception returns
     * 1 after finally closes the database.
     */
    public int getHighestVideoId() {
        int id = -1;
        SQLiteDatabase db = DBHelper.getWritableDatabase();
        try {
            String[] columns = {
                    DatabaseHelper.VID,
            };
            Cursor cursor = db.query(DatabaseHelper.TABLE_NAME_VIDEO, columns, null, null, null, null, null);
            int cId = -1;
            while (cursor.moveToNext()) {
                cId = cursor.getInt(0);
                if (id < cId) {
                    id = cId;
                }
            }
            cursor.close();
        } catch (Exception ignored) {
            return 1;
        } finally {
            db.close();
        }

        return id;
    }

    /**
     * Returns all rows in no fixed order. An exception ends reading and returns whatever was
     * collected, possibly an empty list.
     */
    public ArrayList<VideoFirebaseInfo> getVideo() {
        ArrayList<VideoFirebaseInfo> list = new ArrayList<>();

        SQLiteDatabase db = DBHelper.getWritableDatabase();
        try {
            String[] columns = {
                    DatabaseHelper.VID,
                    DatabaseHelper.TITLE,
                    DatabaseHelper.DATE,
                    DatabaseHelper.URL
            };
            Cursor cursor = db.query(DatabaseHelper.TABLE_NAME_VIDEO, columns, null, null, null, null, null);
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String title = cursor.getString(1);
                String date = cursor.getString(2);
                String url = cursor.getString(3);

                // VideoFirebaseInfo takes id, title, url, date, so the url read from index 3 is
                // passed before the date read from index 2.
                list.add(new VideoFirebaseInfo(id, title, url, date));
            }
            cursor.close();
        } catch (Exception ignored) {

        } finally {
            db.close();
        }
        return list;
    }

    /**
     * Returns the new row id, which equals the given id because id is the INTEGER PRIMARY KEY. A
     * rejected insert, such as a duplicate id, returns -1, and a thrown exception is printed and
     * also gives -1.
     */
    public long addVideo(int id, String title, String url, String date) {
        SQLiteDatabase db = DBHelper.getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(DatabaseHelper.VID, id);
            contentValues.put(DatabaseHelper.TITLE, title);
            contentValues.put(DatabaseHelper.DATE, date);
            contentValues.put(DatabaseHelper.URL, url);

            return db.insert(DatabaseHelper.TABLE_NAME_VIDEO, null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }

        return -1;
    }

    public static class DatabaseHelper extends SQLiteOpenHelper {
        private static final String DATABASE_NAME = "video.db";
        /**
         * Raising this number triggers onUpgrade, which drops and recreates the table and loses
         * all stored videos.
         */
        private static final int DATABASE_VERSION = 1;
        //Table Name
        private static final String TABLE_NAME_VIDEO = "video";

        //Table columns ////////////////////
        private static final String VID = "id";
        private static final String TITLE = "title";
        private static final String DATE = "date";
        private static final String URL = "url";

        private static final String TRUNCATE_ROUTINE = "DELETE FROM video";

        //Create New Tables ////////////////////
        private static final String CREATE_TABLE_VIDEO =
                "CREATE TABLE " + TABLE_NAME_VIDEO + " ( "
                        + VID + " INTEGER PRIMARY KEY,"
                        + DATE + " VARCHAR(100),"
                        + TITLE + " VARCHAR(1000), "
                        + URL + " VARCHAR(1000));";

        private static final String DROP_TABLE_VIDEO = "DROP TABLE IF EXISTS " + TABLE_NAME_VIDEO;

        private Context context;

        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            try {
                // Errors are printed and ignored, so a failed create surfaces only later, as
                // failed inserts and empty reads.
                sqLiteDatabase.execSQL(CREATE_TABLE_VIDEO);


            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            try {
                // Ignores oldVersion and newVersion, so every upgrade starts again from an empty
                // table.
                sqLiteDatabase.execSQL(DROP_TABLE_VIDEO);
                onCreate(sqLiteDatabase);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }
}
