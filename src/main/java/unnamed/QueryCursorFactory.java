/*
 * Four-argument function that casts its arguments to a database, cursor driver, SQL string and
 * SQLiteQuery, and passes them with the stored SupportSQLiteQuery to FrameworkSQLiteDatabase.t.
 */
package unnamed;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class QueryCursorFactory
    implements QuadFunction {
  public final SupportSQLiteQuery query;

  public QueryCursorFactory(SupportSQLiteQuery query) {
    this.query = query;
  }

  /**
   * The parameter named query is the framework SQLiteQuery and is distinct from the stored
   * this.query.
   */
  public final Object invoke(Object sqLiteDatabase, Object sQLiteCursorDriver, Object statement,
                             Object query) {
    return FrameworkSQLiteDatabase.t(this.query, (SQLiteDatabase) sqLiteDatabase,
                         (SQLiteCursorDriver) sQLiteCursorDriver, (String) statement,
                         (SQLiteQuery) query);
  }
}
