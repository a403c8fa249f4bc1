/*
 * Persists NewsData items in SQLite through a writable database that the constructor takes from
 * DatabaseHelper and every method reuses. getContentValues maps n_id, n_desc, n_date, title and
 * detail_url, so insert and update write the same five columns, and the database owns _id. update
 * and delete find a row by that _id. getAll rebuilds every news row as a NewsData, and deleteAll
 * clears the table.
 */
package in.ralrirex.dataimpl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import in.fenmetra.util.Util;
import in.ralrirex.data.NewsData;
import in.ralrirex.database.DatabaseHelper;
import in.ralrirex.database.DatabaseOperation;

import java.util.ArrayList;
import java.util.List;

public class NewsImpl implements DatabaseOperation {
    SQLiteDatabase database;

    public NewsImpl(Context context) {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
        this.database = dbHelper.getWritableDatabase();
    }

    @Override
    public long insert(Object object) {
        // Insert The Data
        NewsData table = (NewsData) object;
        // A non-NewsData argument fails at the cast; otherwise the new row id is returned, or -1
        // on failure.
        long result = database.insert(table.TableName(), null, this.getContentValues(object));
        return result;
    }

    public void insertAll(ArrayList<NewsData> table) {
        // Insert The Data
        database.beginTransaction();
        for (NewsData object : table) {
            database.insert(object.TableName(), null, this.getContentValues(object));
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    @Override
    public int update(Object object) {
        // Update The Data
        NewsData table = (NewsData) object;
        // The numeric id is bound as text, for example 21 becomes "21", and matching is left to
        // SQLite.
        String[] args = new String[]{String.valueOf(table.get_id())};
        return this.update(object, "_id = ?", args);
    }

    public int update(Object object, String where, String[] args) {
        NewsData table = (NewsData) object;
        // Overwrites all five mapped columns in every row the where clause matches and returns
        // that count.
        int result = database.update(table.TableName(), this.getContentValues(object), where, args);
        Util.customLog("Update Result - " + result);
        return result;
    }

    @Override
    public int delete(Object object) {
        // Delete The Data
        NewsData table = (NewsData) object;
        String[] args = new String[]{String.valueOf(table.get_id())};
        int result = database.delete(table.TableName(), "_id = ?", args);
        Util.customLog("Delete Result - " + result);
        return result;
    }

    @Override
    public ContentValues getContentValues(Object object) {
        NewsData table = (NewsData) object;
        ContentValues values = new ContentValues();
        values.put("n_id", table.getN_id());
        values.put("n_desc", table.getN_desc());
        // n_date is stored exactly as the getter supplies it; no parsing or formatting happens
        // here.
        values.put("n_date", table.getN_date());
        values.put("title", table.getTitle());
        values.put("detail_url", table.getDetail_url());
        return values;
    }

    public List getAll() {
        List<NewsData> s_list = new ArrayList<NewsData>();
        // The extra spaces and commas sit inside one projection string and are passed into the
        // select list as they are, selecting six columns.
        String[] projection = {"_id, n_id  , n_desc  , n_date , title , detail_url"};
        Cursor cursor;
        cursor = database.query("news", projection, null, null, null, null, null);
        // A positive count guarantees a first row for the do-while; otherwise a message is logged
        // and the empty list is returned.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {

                NewsData table = new NewsData();
                table.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                table.setN_id(cursor.getInt(cursor.getColumnIndex("n_id")));
                table.setN_desc(cursor.getString(cursor.getColumnIndex("n_desc")));
                table.setN_date(cursor.getString(cursor.getColumnIndex("n_date")));
                table.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                table.setDetail_url(cursor.getString(cursor.getColumnIndex("detail_url")));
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
            database.delete("news", null, null);
            // With no filter this resets the AUTOINCREMENT counter of every table; any exception
            // from either delete is printed and swallowed.
            database.delete("sqlite_sequence", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
