/*
 * Caches news items in a local SQLite table and reads them back as NewsFirebaseInfo objects. Each
 * public method obtains a database from the nested DatabaseHelper, runs one insert or query, and
 * closes the database in finally, so no handle is kept between calls. Rows are keyed by the id the
 * caller supplies, and getHighestNewsId returns the largest stored id, or -1 for an empty table.
 * DatabaseHelper creates the table on first open and drops and recreates it on any version
 * upgrade.
 */
package app.backspace.nishanbhattarai.sqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.backspace.nishanbhattarai.utility.NewsFirebaseInfo;

import java.util.ArrayList;

public class DatabaseAdapter {
    
    /**
     * Owns the open helper; each method asks it for a database handle and closes that handle
     * before returning.
     */
    private DatabaseHelper DBHelper;
    
    public DatabaseAdapter(Context context) {
        DBHelper = new DatabaseHelper(context);
    }

    /**
     * Counts sqlite_master rows of type table with the given name, so the result is true only for
     * an existing table. A null name, a null database or a closed database returns false without
     * running the query.
     */
    boolean tableExists(SQLiteDatabase db, String tableName)
    {
        if (tableName == null || db == null || !db.isOpen())
        {
            return false;
        }
        Cursor cursor = db.rawQuery(
                "SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
                new String[] {"table", tableName});
        // A COUNT query yields one row, so this branch only covers a cursor that comes back empty.
        if (!cursor.moveToFirst())
        {
            cursor.close();
            return false;
        }

        int count = cursor.getInt(0);
        cursor.close();
        return count > 0;
    }
    
    /**
     * Inserts one row with the caller's id as the primary key and returns the new row id, which
     * equals that id on success. A rejected insert, such as a duplicate id, or any exception
     * yields -1.
     */
    public long addNews(int id, String shortdesc, String date, String title, String desc, String imageURL) {
        // getWritableDatabase also creates or upgrades the file on first use, through
        // DatabaseHelper.onCreate or onUpgrade.
        SQLiteDatabase db = DBHelper.getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(DatabaseHelper.NID, id);
            contentValues.put(DatabaseHelper.SHORTDESC, shortdesc);
            contentValues.put(DatabaseHelper.DATE, date);
            contentValues.put(DatabaseHelper.TITLE, title);
            contentValues.put(DatabaseHelper.DESC, desc);
            contentValues.put(DatabaseHelper.IMAGEURL, imageURL);

            return db.insert(DatabaseHelper.TABLE_NAME_NEWS, null, contentValues);
        } catch (Exception ignored) {

        } finally {
            // Runs after the insert's return value has been computed, so the handle is closed on
            // both success and failure.
            db.close();
        }

        return -1;
    }

    /**
     * Returns every stored news row in no fixed order, since the query has no ORDER BY. An
     * exception stops the loop and returns the rows read so far, possibly none.
     */
    public ArrayList<NewsFirebaseInfo> getNews() {
        ArrayList<NewsFirebaseInfo> list = new ArrayList<>();

        SQLiteDatabase db = DBHelper.getWritableDatabase();
        try {
            String[] columns = {
                    DatabaseHelper.NID,
                    DatabaseHelper.SHORTDESC,
                    DatabaseHelper.DATE,
                    DatabaseHelper.TITLE,
                    DatabaseHelper.DESC,
                    DatabaseHelper.IMAGEURL
            };
            Cursor cursor = db.query(DatabaseHelper.TABLE_NAME_NEWS, columns, null, null, null, null, null);
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String shortdesc = cursor.getString(1);
                String date = cursor.getString(2);
                String title = cursor.getString(3);
                String desc = cursor.getString(4);
                String imageURL = cursor.getString(5);

                // The constructor takes id, date, title, shortdesc, desc, imageURL, which is not
                // the column order, so shortdesc read from index 1 is passed fourth.
                list.add(new NewsFirebaseInfo(id, date, title, shortdesc, desc, imageURL));

            }
            cursor.close();
        } catch (Exception ignored) {

        } finally {
            db.close();
        }
        return list;
    }
    
    /**
     * Returns null when no row has the id. There is no catch here, so a query exception propagates
     * after finally has closed the database.
     */
    public NewsFirebaseInfo getNewsByID(int newsId) {
        NewsFirebaseInfo newsInfo = null;
        SQLiteDatabase db = DBHelper.getWritableDatabase();
        String[] columns = {
                DatabaseHelper.NID,
                DatabaseHelper.SHORTDESC,
                DatabaseHelper.DATE,
                DatabaseHelper.TITLE,
                DatabaseHelper.DESC,
                DatabaseHelper.IMAGEURL
        };
        // The id is bound as text for the ? placeholder; for example, 42 becomes "42".
        String[] selectionArgs = {newsId + ""};
        try {
            Cursor cursor = db.query(DatabaseHelper.TABLE_NAME_NEWS, columns, DatabaseHelper.NID + "=?", selectionArgs, null, null, null);
            if (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String shortdesc = cursor.getString(1);
                String date = cursor.getString(2);
                String title = cursor.getString(3);
                String desc = cursor.getString(4);
                String imageURL = cursor.getString(5);

                newsInfo = new NewsFirebaseInfo(id, date, title, shortdesc, desc, imageURL);
            }
            cursor.close();
        } finally {
            db.close();
        }
        return newsInfo;
    }

    /**
     * Scans every id and keeps the largest, so stored ids 3, 7, 5 give 7. An empty table gives -1,
     * and an exception gives 1.
     */
    public int getHighestNewsId() {
        int id = -1;
        SQLiteDatabase db = DBHelper.getWritableDatabase();
        try {
            String[] columns = {
                    DatabaseHelper.NID,
            };
            Cursor cursor = db.query(DatabaseHelper.TABLE_NAME_NEWS, columns, null, null, null, null, null);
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
     * Creates the news schema on first open and rebuilds it when DATABASE_VERSION is raised.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper
    {
        private static final String DATABASE_NAME = "nishanBhattarai.db";
        /**
         * Raising this number makes onUpgrade drop the table, discarding all cached news.
         */
        private static final int DATABASE_VERSION = 4;
        //Table Name
        private static final String TABLE_NAME_NEWS = "news";

        //Table columns ////////////////////
        private static final String NID = "id";
        private static final String SHORTDESC  ="shortDesc";
        private static final String DATE  ="date";
        private static final String TITLE  ="title";
        private static final String DESC  ="desc";
        /**
         * The image URL value lives in the column named pdf, so any SQL written by hand must use
         * that name.
         */
        private static final String IMAGEURL  ="pdf";

         //Create New Tables ////////////////////
        private static final String CREATE_TABLE_NEWS =
                "CREATE TABLE " + TABLE_NAME_NEWS + " ( "
                        + NID +" INTEGER PRIMARY KEY,"
                        + SHORTDESC +" VARCHAR(500),"
                        + DATE +" VARCHAR(100),"
                        + TITLE +" VARCHAR(500), "
                        + DESC +" VARCHAR(10000), "
                        + IMAGEURL +" VARCHAR(300));";

        private static final String DROP_TABLE_NEWS ="DROP TABLE IF EXISTS " + TABLE_NAME_NEWS;

        private Context context;

        public DatabaseHelper(Context context)
        {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            try {
                // A failure here is printed and swallowed, so a missing table shows up later as
                // inserts returning -1 and reads returning nothing.
                sqLiteDatabase.execSQL(CREATE_TABLE_NEWS);
                

            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            try {
                // Drops and recreates the table whatever oldVersion is, so any upgrade empties it.
                sqLiteDatabase.execSQL(DROP_TABLE_NEWS);
                onCreate(sqLiteDatabase);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }
}
