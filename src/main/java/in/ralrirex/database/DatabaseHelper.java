/*
 * Defines the app's SQLite database "SJPL.db" and its seven tables: home_img, team, sponsor,
 * album, news, award and result. getInstance lazily creates one helper that is shared for the rest
 * of the process. SQLiteOpenHelper calls onCreate, which runs all seven CREATE statements, the
 * first time a database is requested from a device with no file. When DATABASE_VERSION is higher
 * than the stored version, onUpgrade only logs a line, so existing tables keep their old columns.
 */
package in.ralrirex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import in.fenmetra.util.Util;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String TAG = "DatabaseHelper";
    /**
     * Kept from the constructor but not read by any method here.
     */
    private Context context;

    // Database Version
    public static final int DATABASE_VERSION = 2;
    // Database Name
    public static final String DATABASE_NAME = "SJPL.db";
    /**
     * Holds the single helper; the Context passed on the first getInstance call is the one it
     * keeps.
     */
    private static DatabaseHelper databasehelper;

    /**
     * Later calls return the same helper and ignore their context argument.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (databasehelper == null)
            databasehelper = new DatabaseHelper(context);
        return databasehelper;
    }

    /*****
     * Table 1
     *******/

    public static final String TABLE_NAME_01 = "home_img";
    /**
     * Because of ON CONFLICT REPLACE, inserting a row whose _id already exists deletes the old row
     * and stores the new one instead of failing. When _id is left out, autoincrement assigns it.
     * Every table below uses the same pattern.
     */
    public static final String TABLE_01_CREATE = "Create table "
            + TABLE_NAME_01 + " ("
            + "_id integer primary key autoincrement, "
            + "img_url text , "
            + "UNIQUE (_id) ON CONFLICT REPLACE)";

    /*****
     * Table 2
     *******/

    public static final String TABLE_NAME_02 = "team";
    public static final String TABLE_02_CREATE = "Create table "
            + TABLE_NAME_02 + " ("
            + "_id integer primary key autoincrement, "
            + "t_id integer , "
            + "t_name text , "
            + "team_logo text , "
            + "UNIQUE (_id) ON CONFLICT REPLACE)";
    
    
    /*****
     * Table 3
     *******/

    public static final String TABLE_NAME_03 = "sponsor";
    /**
     * Only this table carries contact columns (email, address, web URL, phone) beyond s_id, s_name
     * and s_logo.
     */
    public static final String TABLE_03_CREATE = "Create table "
            + TABLE_NAME_03 + " ("
            + "_id integer primary key autoincrement, "
            + "s_id integer , "
            + "s_name text , "
            + "s_logo text , "
            + "s_email text, "
            + "s_address text, "
            + "s_web_url text, "
            + "s_phoneno text, "
            + "UNIQUE (_id) ON CONFLICT REPLACE)";
    
    
    /*****
     * Table 4
     *******/

    public static final String TABLE_NAME_04 = "album";
    /**
     * Same columns as the award table, so rows of either have the same shape.
     */
    public static final String TABLE_04_CREATE = "Create table "
            + TABLE_NAME_04 + " ("
            + "_id integer primary key autoincrement, "
            + "s_id integer , "
            + "s_name text , "
            + "s_logo text , "
            + "UNIQUE (_id) ON CONFLICT REPLACE)";
    
    
    /*****
     * Table 5
     *******/

    public static final String TABLE_NAME_05 = "news";
    public static final String TABLE_05_CREATE = "Create table "
            + TABLE_NAME_05 + " ("
            + "_id integer primary key autoincrement, "
            + "n_id integer , "
            + "n_desc text , "
            + "n_date text, "
            + "title text, "
            + "detail_url text , "
            + "UNIQUE (_id) ON CONFLICT REPLACE)";
    
    
    /*****
     * Table 6
     *******/

    public static final String TABLE_NAME_06 = "award";
    /**
     * AwardAdapter reads s_name and s_logo values of this shape for each row.
     */
    public static final String TABLE_06_CREATE = "Create table "
            + TABLE_NAME_06 + " ("
            + "_id integer primary key autoincrement, "
            + "s_id integer , "
            + "s_name text , "
            + "s_logo text , "
            + "UNIQUE (_id) ON CONFLICT REPLACE)";
    
    
    /*****
     * Table 7
     *******/

    public static final String TABLE_NAME_07 = "result";
    /**
     * Column names match ResultData's fields, including the loosing_team spelling.
     */
    public static final String TABLE_07_CREATE = "Create table "
            + TABLE_NAME_07 + " ("
            + "_id integer primary key autoincrement, "
            + "m_id integer , "
            + "winning_team text , "
            + "loosing_team text ,"
            + "s_time text , "
            + "caption text , "
            + "scoreboard_url text , "
            + "UNIQUE (_id) ON CONFLICT REPLACE)";
    

    public DatabaseHelper(Context context) {
        // SQLiteOpenHelper only records the name and version here; the file is opened, and
        // onCreate or onUpgrade run, when a database is first requested.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Only the first CREATE statement is logged.
        Util.customLog(TABLE_01_CREATE);
        // No table refers to another, so the order of these statements does not matter.
        db.execSQL(TABLE_01_CREATE);
        db.execSQL(TABLE_02_CREATE);
        db.execSQL(TABLE_03_CREATE);
        db.execSQL(TABLE_04_CREATE);
        db.execSQL(TABLE_05_CREATE);
        db.execSQL(TABLE_06_CREATE);
        db.execSQL(TABLE_07_CREATE);

    }

    // Method is called during an upgrade of the database, e.g. if you increase
    // the database version.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Nothing else runs, so after a version bump a device with the old file keeps its old
        // schema.
        Util.customLog("Upgrade Database has been updraded but we have'nt do anything");

    }

}
