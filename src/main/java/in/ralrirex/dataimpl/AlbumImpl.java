/*
 * Saves AlbumData objects in SQLite and reads them back, using one writable database taken from
 * DatabaseHelper in the constructor and shared by every method. Writes go through
 * getContentValues, which maps s_id, s_name and s_logo and leaves _id to the database. Update and
 * delete find their row by the object's _id, getAll rebuilds one AlbumData per row, and deleteAll
 * empties the table.
 */
package in.ralrirex.dataimpl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import in.fenmetra.util.Util;
import in.ralrirex.data.AlbumData;
import in.ralrirex.database.DatabaseHelper;
import in.ralrirex.database.DatabaseOperation;

import java.util.ArrayList;
import java.util.List;

public class AlbumImpl implements DatabaseOperation {
    SQLiteDatabase database;

    public AlbumImpl(Context context) {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
        this.database = dbHelper.getWritableDatabase();
    }

    @Override
    public long insert(Object object) {
        // Insert The Data
        AlbumData table = (AlbumData) object;
        // A non-AlbumData argument throws ClassCastException at the cast; the result is the new
        // row id, or -1 when SQLiteDatabase.insert reports a failure.
        long result = database.insert(table.TableName(), null, this.getContentValues(object));
        return result;
    }

    public void insertAll(ArrayList<AlbumData> table) {
        // Insert The Data
        database.beginTransaction();
        for (AlbumData object : table) {
            database.insert(object.TableName(), null, this.getContentValues(object));
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    @Override
    public int update(Object object) {
        // Update The Data
        AlbumData table = (AlbumData) object;
        // An id of 7 becomes the bound argument "7"; the overload returns 0 when no row has that
        // _id.
        String[] args = new String[]{String.valueOf(table.get_id())};
        return this.update(object, "_id = ?", args);
    }

    public int update(Object object, String where, String[] args) {
        AlbumData table = (AlbumData) object;
        // A null where clause with null args updates every row of the table.
        int result = database.update(table.TableName(), this.getContentValues(object), where, args);
        Util.customLog("Update Result - " + result);
        return result;
    }

    @Override
    public int delete(Object object) {
        // Delete The Data
        AlbumData table = (AlbumData) object;
        String[] args = new String[]{String.valueOf(table.get_id())};
        int result = database.delete(table.TableName(), "_id = ?", args);
        Util.customLog("Delete Result - " + result);
        return result;
    }

    @Override
    public ContentValues getContentValues(Object object) {
        AlbumData table = (AlbumData) object;
        // _id is left out, so an insert gets a database-assigned id and an update never changes
        // it.
        ContentValues values = new ContentValues();
        values.put("s_id", table.getS_id());
        values.put("s_name", table.getS_name());
        values.put("s_logo", table.getS_logo());
        return values;
    }

    public List getAll() {
        List<AlbumData> s_list = new ArrayList<AlbumData>();
        // One string is enough, because the query builder joins projection entries with commas, so
        // all four columns are still selected.
        String[] projection = {"_id, s_id, s_name, s_logo"};
        Cursor cursor;
        cursor = database.query("album", projection, null, null, null, null, null);
        // The count check ensures moveToFirst lands on a row before the do-while reads it; zero
        // rows give an empty list, never null.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                AlbumData album = new AlbumData();
                album.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                album.setS_id(cursor.getInt(cursor.getColumnIndex("s_id")));
                album.setS_name(cursor.getString(cursor.getColumnIndex("s_name")));
                album.setS_logo(cursor.getString(cursor.getColumnIndex("s_logo")));
                s_list.add(album);
            } while (cursor.moveToNext());
            cursor.close();
        } else {
            cursor.close();
            Util.customLog("getAll FavValue - No value found");
        }
        return s_list;
    }

    public void deleteAll() {
        try {
            database.delete("album", null, null);
            // Without a where clause this resets the AUTOINCREMENT counters of every table, not
            // only album; an exception from either delete is only printed.
            database.delete("sqlite_sequence", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
