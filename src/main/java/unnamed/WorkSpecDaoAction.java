/*
 * A Function1 that runs one of two WorkSpecDao_Impl routines against the SQLiteConnection it is
 * invoked with, passing the stored id and end time.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class WorkSpecDaoAction implements Function1 {

  public final long $endTime;
  public final String $id;
  public final int variant;

  public WorkSpecDaoAction(
      long endTime, String id, int variant) {
    this.variant = variant;
    this.$endTime = endTime;
    this.$id = id;
  }

  @Override
  public final Object invoke(Object obj) {
    // variant 0 selects y; every other value, negative ones included, selects w.
    switch (variant) {
      case 0:
        // The argument is cast to SQLiteConnection, so an argument of any other type throws
        // ClassCastException.
        return WorkSpecDao_Impl.y(this.$id, this.$endTime, (SQLiteConnection) obj);
      default:
        return WorkSpecDao_Impl.w(this.$id, this.$endTime, (SQLiteConnection) obj);
    }
  }
}
