/*
 * Keeps AwardData records in SQLite through a writable database taken from DatabaseHelper at
 * construction and used by all later calls. getContentValues turns s_id, s_name and s_logo into
 * columns for both insert and update, while _id is assigned by the database and used only to find
 * a row. getAll turns every row of the award table back into AwardData, and deleteAll wipes the
 * table.
 */
package in.ralrirex.dataimpl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import in.fenmetra.util.Util;
import in.ralrirex.data.AwardData;
import in.ralrirex.database.DatabaseHelper;
import in.ralrirex.database.DatabaseOperation;

import java.util.ArrayList;
import java.util.List;

public class AwardImpl implements DatabaseOperation {
    SQLiteDatabase database;

    public AwardImpl(Context context) {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
        this.database = dbHelper.getWritableDatabase();
    }

    @Override
    public long insert(Object object) {
        // Insert The Data
        AwardData table = (AwardData) object;
        // Returns the row id SQLite assigns, or -1 if the insert fails; passing anything but
        // AwardData throws at the cast.
        long result = database.insert(table.TableName(), null, this.getContentValues(object));
        return result;
    }

    public void insertAll(ArrayList<AwardData> table) {
        // Insert The Data
        database.beginTransaction();
        for (AwardData object : table) {
            database.insert(object.TableName(), null, this.getContentValues(object));
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    @Override
    public int update(Object object) {
        // Update The Data
        AwardData table = (AwardData) object;
        // The object's _id is bound as a string, so an id of 12 matches only rows whose _id is 12.
        String[] args = new String[]{String.valueOf(table.get_id())};
        return this.update(object, "_id = ?", args);
    }

    public int update(Object object, String where, String[] args) {
        AwardData table = (AwardData) object;
        // Returns the number of changed rows; every mapped column is overwritten, including values
        // that are null.
        int result = database.update(table.TableName(), this.getContentValues(object), where, args);
        Util.customLog("Update Result - " + result);
        return result;
    }

    @Override
    public int delete(Object object) {
        // Delete The Data
        AwardData table = (AwardData) object;
        String[] args = new String[]{String.valueOf(table.get_id())};
        int result = database.delete(table.TableName(), "_id = ?", args);
        Util.customLog("Delete Result - " + result);
        return result;
    }

    @Override
    public ContentValues getContentValues(Object object) {
        AwardData table = (AwardData) object;
        // Omitting _id keeps the key under the database's control on insert and untouched on
        // update.
        ContentValues values = new ContentValues();
        values.put("s_id", table.getS_id());
        values.put("s_name", table.getS_name());
        values.put("s_logo", table.getS_logo());
        return values;
    }

    public List getAll() {
        List<AwardData> s_list = new ArrayList<AwardData>();
        // The four names sit in one element; the query builder still produces a comma-separated
        // select list.
        String[] projection = {"_id, s_id, s_name, s_logo"};
        Cursor cursor;
        cursor = database.query("award", projection, null, null, null, null, null);
        // moveToFirst is safe only because the count is positive; an empty table logs a message
        // and returns an empty list.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                AwardData award = new AwardData();
                award.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                award.setS_id(cursor.getInt(cursor.getColumnIndex("s_id")));
                award.setS_name(cursor.getString(cursor.getColumnIndex("s_name")));
                award.setS_logo(cursor.getString(cursor.getColumnIndex("s_logo")));
                s_list.add(award);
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
            database.delete("award", null, null);
            // Clearing sqlite_sequence with no filter resets the autoincrement counters of all
            // tables; failures are caught and printed, not rethrown.
            database.delete("sqlite_sequence", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
