/*
 * Defines the persistence contract for a bean. insert returns a long, update and delete return
 * counts, and getContentValues maps the bean to column values.
 */
package in.ralrirex.database;

import android.content.ContentValues;

public interface DatabaseOperation {

	public long insert(Object bean);

	public int update(Object bean);

	public int delete(Object bean);

	public ContentValues getContentValues(Object bean);

}
