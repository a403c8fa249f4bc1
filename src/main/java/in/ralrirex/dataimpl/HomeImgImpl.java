/*
 * Stores image URLs as HomeImgData rows in SQLite, using one writable database obtained from
 * DatabaseHelper in the constructor. Inserts and updates share getContentValues, which writes only
 * img_url, while update and delete pick their row by _id. Reads come in two forms: getAll builds
 * full HomeImgData objects, and getAllImage_photoid returns just the URL strings in cursor order.
 * deleteAll empties the table.
 */
package in.ralrirex.dataimpl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import in.fenmetra.util.Util;
import in.ralrirex.data.HomeImgData;
import in.ralrirex.database.DatabaseHelper;
import in.ralrirex.database.DatabaseOperation;

import java.util.ArrayList;
import java.util.List;

public class HomeImgImpl implements DatabaseOperation {
    SQLiteDatabase database;

    public HomeImgImpl(Context context) {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
        this.database = dbHelper.getWritableDatabase();
    }

    @Override
    public long insert(Object object) {
        // Insert The Data
        HomeImgData table = (HomeImgData) object;
        // Gives back the new row id, or -1 when the insert fails.
        long result = database.insert(table.TableName(), null, this.getContentValues(object));
        return result;
    }

    public void insertAll(ArrayList<HomeImgData> table) {
        // Insert The Data
        database.beginTransaction();
        for (HomeImgData object : table) {
            database.insert(object.TableName(), null, this.getContentValues(object));
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    @Override
    public int update(Object object) {
        // Update The Data
        HomeImgData table = (HomeImgData) object;
        // For an object whose id is 3, the bound argument is "3", and the result is 0 if no such
        // row exists.
        String[] args = new String[]{String.valueOf(table.get_id())};
        return this.update(object, "_id = ?", args);
    }

    public int update(Object object, String where, String[] args) {
        HomeImgData table = (HomeImgData) object;
        // A null where clause here changes every row of the table.
        int result = database.update(table.TableName(), this.getContentValues(object), where, args);
        Util.customLog("Update Result - " + result);
        return result;
    }

    @Override
    public int delete(Object object) {
        // Delete The Data
        HomeImgData table = (HomeImgData) object;
        String[] args = new String[]{String.valueOf(table.get_id())};
        int result = database.delete(table.TableName(), "_id = ?", args);
        Util.customLog("Delete Result - " + result);
        return result;
    }

    @Override
    public ContentValues getContentValues(Object object) {
        HomeImgData table = (HomeImgData) object;
        ContentValues values = new ContentValues();
        // Only img_url is stored; _id is left to the database on insert and left unchanged on
        // update.
        values.put("img_url", table.getImg_url());
        return values;
    }

    public List getAll() {
        List<HomeImgData> s_list = new ArrayList<HomeImgData>();
        // The two names share one string, which the query builder places straight into the select
        // list.
        String[] projection = {"_id, img_url"};
        Cursor cursor;
        cursor = database.query("home_img", projection, null, null, null, null, null);
        // The count test lets the do-while read the first row without checking moveToFirst; no
        // rows give an empty list.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                HomeImgData img = new HomeImgData();
                img.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                img.setImg_url(cursor.getString(cursor.getColumnIndex("img_url")));
                s_list.add(img);
            } while (cursor.moveToNext());
            cursor.close();
        } else {
            cursor.close();
            Util.customLog("getAll FavValue - No value found");
        }
        return s_list;
    }


    public ArrayList<String> getAllImage_photoid() {
        ArrayList<String> s_list = new ArrayList<String>();
        String[] projection = {"_id, img_url"};
        Cursor cursor;
        // Reads the same two columns but keeps only img_url.
        cursor = database.query("home_img", projection, null, null, null, null, null);

        if (cursor.getCount() > 0) {
            // A fresh cursor sits before the first row, so moveToNext visits each row, starting
            // with the first.
            while (cursor.moveToNext()) {
                s_list.add(cursor.getString(cursor.getColumnIndex("img_url")));
            }
            cursor.close();
            return s_list;
        } else {
            cursor.close();
            return s_list;
        }
    }
    public void deleteAll() {
        try {
            database.delete("home_img", null, null);
            // Removing every sqlite_sequence entry resets the AUTOINCREMENT counters of the whole
            // database, not only home_img; exceptions are just printed.
            database.delete("sqlite_sequence", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
