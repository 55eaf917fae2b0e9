/*
 * A single Function1 that dispatches on kind. Kind 0 and every kind other than 1 pass first,
 * second and the SQLiteConnection argument to static helpers of WorkManager's Dependency and
 * Preference DAOs. Kind 1 unlocks a MutexLock for a waiter's owner and returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.DependencyDao_Impl;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao_Impl;

public final class DispatchingCallback
    implements Function1 {
  public final int kind;
  public final Object first;
  public final Object second;

  public DispatchingCallback(int i, Object first, Object second) {
    this.kind = i;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object p0) {
    switch (kind) {
      case 0:
        // For kind 0 and for the default branch, p0 must be a SQLiteConnection.
        return DependencyDao_Impl.b((DependencyDao_Impl) first, (Dependency) second, (SQLiteConnection) p0);
      case 1:
        { // releases the lock held for the waiter's owner
          MutexLock lock = (MutexLock) first;
          MutexLock.LockWaiter key = (MutexLock.LockWaiter) second;
          final Throwable t = (Throwable) p0;
          lock.unlock(key.owner);
          return Unit.INSTANCE;
        }
      default:
        // Every kind other than 0 and 1, including negative values, takes this Preference path.
        return PreferenceDao_Impl.c((PreferenceDao_Impl) first, (Preference) second, (SQLiteConnection) p0);
    }
  }
}
