/*
 * Keeps SponsorData records in SQLite, with the constructor fetching a writable database from
 * DatabaseHelper for all later calls. getContentValues is the single mapping from the object to
 * the seven sponsor columns (id, name, logo, email, address, web URL, phone number), used by both
 * insert paths and by update. _id is left to the database and used to target update and delete.
 * getAll converts each row of the sponsor table back into a SponsorData, and deleteAll clears the
 * table.
 */
package in.ralrirex.dataimpl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import in.fenmetra.util.Util;
import in.ralrirex.data.SponsorData;
import in.ralrirex.database.DatabaseHelper;
import in.ralrirex.database.DatabaseOperation;

import java.util.ArrayList;
import java.util.List;

public class SponsorImpl implements DatabaseOperation {
    SQLiteDatabase database;

    public SponsorImpl(Context context) {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
        this.database = dbHelper.getWritableDatabase();
    }

    @Override
    public long insert(Object object) {
        // Insert The Data
        SponsorData table = (SponsorData) object;
        // Returns the assigned row id, or -1 when the insert fails; non-SponsorData input fails at
        // the cast.
        long result = database.insert(table.TableName(), null, this.getContentValues(object));
        return result;
    }

    public void insertAll(ArrayList<SponsorData> table) {
        // Insert The Data
        database.beginTransaction();
        for (SponsorData object : table) {
            database.insert(object.TableName(), null, this.getContentValues(object));
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    @Override
    public int update(Object object) {
        // Update The Data
        SponsorData table = (SponsorData) object;
        // An id of 9 becomes the bound argument "9"; if no row has it, the count is 0 and nothing
        // changes.
        String[] args = new String[]{String.valueOf(table.get_id())};
        return this.update(object, "_id = ?", args);
    }

    public int update(Object object, String where, String[] args) {
        SponsorData table = (SponsorData) object;
        // Rewrites all seven mapped columns in each matching row; a null where clause affects the
        // whole table.
        int result = database.update(table.TableName(), this.getContentValues(object), where, args);
        Util.customLog("Update Result - " + result);
        return result;
    }

    @Override
    public int delete(Object object) {
        // Delete The Data
        SponsorData table = (SponsorData) object;
        String[] args = new String[]{String.valueOf(table.get_id())};
        int result = database.delete(table.TableName(), "_id = ?", args);
        Util.customLog("Delete Result - " + result);
        return result;
    }

    @Override
    public ContentValues getContentValues(Object object) {
        SponsorData table = (SponsorData) object;
        ContentValues values = new ContentValues();
        // s_id goes in as the getter returns it; _id is never put, so the database keeps ownership
        // of it.
        values.put("s_id", table.getS_id());
        values.put("s_name", table.getS_name());
        values.put("s_logo", table.getS_logo());
        values.put("s_email", table.getS_email());
        values.put("s_address", table.getS_address());
        values.put("s_web_url", table.getS_web_url());
        // The phone number is stored and later read back with getString, not as a number.
        values.put("s_phoneno", table.getS_phoneno());
        return values;
    }

    public List getAll() {
        List<SponsorData> s_list = new ArrayList<SponsorData>();
        // One projection element lists all eight columns, and the query builder inserts that
        // string into the select list as written.
        String[] projection = {"_id, s_id, s_name, s_logo, s_email , s_address , s_web_url , s_phoneno"};
        Cursor cursor;
        cursor = database.query("sponsor", projection, null, null, null, null, null);
        // Because the count is positive, moveToFirst lands on a row before the do-while reads;
        // zero rows give an empty list.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {

                SponsorData sponsor = new SponsorData();
                sponsor.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                // s_id comes back through getInt, while the other sponsor fields are read as
                // strings.
                sponsor.setS_id(cursor.getInt(cursor.getColumnIndex("s_id")));
                sponsor.setS_name(cursor.getString(cursor.getColumnIndex("s_name")));
                sponsor.setS_logo(cursor.getString(cursor.getColumnIndex("s_logo")));
                sponsor.setS_email(cursor.getString(cursor.getColumnIndex("s_email")));
                sponsor.setS_address(cursor.getString(cursor.getColumnIndex("s_address")));
                sponsor.setS_web_url(cursor.getString(cursor.getColumnIndex("s_web_url")));
                sponsor.setS_phoneno(cursor.getString(cursor.getColumnIndex("s_phoneno")));
                s_list.add(sponsor);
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
            database.delete("sponsor", null, null);
            // Without a filter this clears every AUTOINCREMENT counter in the database, not only
            // sponsor's; any exception is printed and not rethrown.
            database.delete("sqlite_sequence", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
