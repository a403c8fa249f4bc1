/*
 * Stores team records in SQLite through one writable database obtained in the constructor from the
 * shared DatabaseHelper. Every write casts its argument to TeamData, and getContentValues supplies
 * the t_id, t_name and team_logo columns to insert, insertAll and update; _id is never written.
 * update and delete match a single row by _id, getAll reads every row of "team" back into TeamData
 * objects, and deleteAll empties that table.
 */
package in.ralrirex.dataimpl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import in.fenmetra.util.Util;
import in.ralrirex.data.TeamData;
import in.ralrirex.database.DatabaseHelper;
import in.ralrirex.database.DatabaseOperation;

import java.util.ArrayList;
import java.util.List;

public class TeamImpl implements DatabaseOperation{
	SQLiteDatabase database;
	
	public TeamImpl(Context context) {
		DatabaseHelper databasehelper = DatabaseHelper.getInstance(context);
		database = databasehelper.getWritableDatabase();
	}
	
	@Override
	public long insert(Object object) {
		
		// A non-TeamData argument fails here with a ClassCastException; the returned value is the
		// new row id, or -1 when SQLite rejects the row.
		TeamData table = (TeamData) object;
		long result = database.insert(table.TableName(), null,
				getContentValues(object));		
		return result;
	}
	public void insertAll(ArrayList<TeamData> teamdata) {
		// Wrapping the loop in one transaction commits every row together;
		// setTransactionSuccessful must come before endTransaction, or the whole batch is rolled
		// back.
		database.beginTransaction();
		for (TeamData object : teamdata) {		
			database.insert(object.TableName(), null,getContentValues(object));		
			
		}
		database.setTransactionSuccessful();
		database.endTransaction();
	}
	
	@Override
	public int update(Object object) {
		
		TeamData table = (TeamData) object;
		// Matches one row by its primary key and delegates to the three-argument update, which
		// returns the number of rows changed (0 when no row has that _id).
		String whereClause = "_id = ?";
		String[] whereArgs = { String.valueOf(table.get_id()) };
		return update(object, whereClause, whereArgs);
	}

	public int update(Object object, String whereClause, String[] whereArgs) {
		TeamData table = (TeamData) object;
		int result = database.update(table.TableName(),
				getContentValues(object), whereClause, whereArgs);
		Util.customLog("Update Result - " + result);
		return result;
	}
	@Override
	public int delete(Object object) {
		
		TeamData table = (TeamData) object;
		String whereClause = "_id = ?";
		String[] whereArgs = { String.valueOf(table.get_id()) };
		int result = database.delete(table.TableName(), whereClause, whereArgs);
		Util.customLog("Delete Result - " + result);
		return result;
	}
	@Override
	public ContentValues getContentValues(Object object) {
		TeamData table= (TeamData) object;
		ContentValues values = new ContentValues();
		values.put("t_id", table.getT_id());
        values.put("t_name", table.getT_name());
        values.put("team_logo", table.getTeam_logo());
		return values;
	}

	public List getAll() {
		List<TeamData> teamList = new ArrayList<>();
		// The single string holds all four names separated by commas, and the query places it in
		// the column list as written, so four columns are still selected.
		String[] columnArray = { "_id, t_id, t_name, team_logo" };
		Cursor cursor = database.query("team", columnArray, null,
				null, null, null, null);
		// An empty table yields an empty list rather than null, and the cursor is closed on both
		// paths.
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			do {
				TeamData table = new TeamData();
				table.set_id(cursor.getInt(cursor
						.getColumnIndex("_id")));
				table.setT_id(cursor.getInt(cursor
						.getColumnIndex("t_id")));
				table.setT_name(cursor.getString(cursor
						.getColumnIndex("t_name")));
				table.setTeam_logo(cursor.getString(cursor
						.getColumnIndex("team_logo")));
				teamList.add(table);
			} while (cursor.moveToNext());
			cursor.close();
		} else {
			cursor.close();
			Util.customLog("getAll FavValue - No value found");
		}
		return teamList;
	}
	public void deleteAll() {
		try {
			database.delete("team", null, null);
			// A delete with no where clause on sqlite_sequence resets the AUTOINCREMENT counters
			// of every table, not only "team"; any failure is only printed.
			database.delete("sqlite_sequence", null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
