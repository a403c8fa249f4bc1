/*
 * Saves ResultData records in SQLite with a writable database that the constructor obtains from
 * DatabaseHelper and all methods share. getContentValues maps m_id, winning_team, loosing_team,
 * s_time, caption and scoreboard_url, and insert, insertAll and update all write through it. _id
 * comes from the database and is how update and delete pick a row. getAll reads the result table
 * back into ResultData objects, and deleteAll empties it.
 */
package in.ralrirex.dataimpl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import in.fenmetra.util.Util;
import in.ralrirex.data.ResultData;
import in.ralrirex.database.DatabaseHelper;
import in.ralrirex.database.DatabaseOperation;

import java.util.ArrayList;
import java.util.List;

public class ResultImpl implements DatabaseOperation {
    SQLiteDatabase database;

    public ResultImpl(Context context) {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
        this.database = dbHelper.getWritableDatabase();
    }

    @Override
    public long insert(Object object) {
        // Insert The Data
        ResultData table = (ResultData) object;
        // The returned value is the new row id, or -1 when SQLite rejects the row; any type other
        // than ResultData throws ClassCastException.
        long result = database.insert(table.TableName(), null, this.getContentValues(object));
        return result;
    }

    public void insertAll(ArrayList<ResultData> table) {
        // Insert The Data
        database.beginTransaction();
        for (ResultData object : table) {
            database.insert(object.TableName(), null, this.getContentValues(object));
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    @Override
    public int update(Object object) {
        // Update The Data
        ResultData table = (ResultData) object;
        // The object's id, say 4, is bound as "4"; the returned count is 0 when nothing matches.
        String[] args = new String[]{String.valueOf(table.get_id())};
        return this.update(object, "_id = ?", args);
    }

    public int update(Object object, String where, String[] args) {
        ResultData table = (ResultData) object;
        // Every mapped column is rewritten, so a null field on the object becomes a null or
        // rejected value in the row.
        int result = database.update(table.TableName(), this.getContentValues(object), where, args);
        Util.customLog("Update Result - " + result);
        return result;
    }

    @Override
    public int delete(Object object) {
        // Delete The Data
        ResultData table = (ResultData) object;
        String[] args = new String[]{String.valueOf(table.get_id())};
        int result = database.delete(table.TableName(), "_id = ?", args);
        Util.customLog("Delete Result - " + result);
        return result;
    }

    @Override
    public ContentValues getContentValues(Object object) {
        ResultData table = (ResultData) object;
        ContentValues values = new ContentValues();
        // _id is not included, keeping it database-assigned on insert and unchanged on update.
        values.put("m_id", table.getM_id());
        values.put("winning_team", table.getWinning_team());
        values.put("loosing_team", table.getLoosing_team());
        // s_time goes in as the getter returns it; no conversion happens here.
        values.put("s_time", table.getS_time());
        values.put("caption", table.getCaption());
        values.put("scoreboard_url", table.getScoreboard_url());
        return values;
    }

    public List getAll() {
        List<ResultData> s_list = new ArrayList<ResultData>();
        // The seven column names are packed into one string, which the query builder copies into
        // the select list unchanged.
        String[] projection = {"_id, m_id , winning_team  , loosing_team  ,s_time  , caption  , scoreboard_url"};
        Cursor cursor;
        cursor = database.query("result", projection, null, null, null, null, null);
        // Only a non-empty cursor enters the do-while, because moveToFirst must have a row; an
        // empty table returns an empty list after logging.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {

                ResultData table = new ResultData();
                table.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                // m_id is read as an int, while the text columns use getString.
                table.setM_id(cursor.getInt(cursor.getColumnIndex("m_id")));
                table.setWinning_team(cursor.getString(cursor.getColumnIndex("winning_team")));
                table.setLoosing_team(cursor.getString(cursor.getColumnIndex("loosing_team")));
                table.setS_time(cursor.getString(cursor.getColumnIndex("s_time")));
                table.setCaption(cursor.getString(cursor.getColumnIndex("caption")));
                table.setScoreboard_url(cursor.getString(cursor.getColumnIndex("scoreboard_url")));
                s_list.add(table);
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
            database.delete("result", null, null);
            // Deleting all sqlite_sequence rows resets the AUTOINCREMENT counters of every table,
            // not just result; errors are printed and swallowed.
            database.delete("sqlite_sequence", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
