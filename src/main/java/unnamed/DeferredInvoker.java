/*
 * Completion function that does one of two things depending on kind. Kind 0 removes a scheduled
 * callback from the scheduler's handler and returns Unit. Any other kind runs WorkSpecDao_Impl.R
 * with the stored Data and string on the SQLite connection passed in as the argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.work.Data;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class DeferredInvoker
  implements Function1
{
  // selects which action invoke performs
  public final int kind;
  /**
   * The types of first and second depend on kind: the scheduler and callback for 0, otherwise Data
   * and a String.
   */
  public final Object first;
  public final Object second;
  
  public DeferredInvoker(int kind, Object first, Object second)
  {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }
  
  public final Object invoke(Object argument)
  {
    switch (this.kind)
    {
    case 0: 
      CallbackScheduler scheduler = (CallbackScheduler)this.first;
      ScheduledCallback callback = (ScheduledCallback)this.second;
      Throwable cause = (Throwable)argument;
      scheduler.handler.removeCallbacks(callback);
      // Returning Unit lets the object serve as a Kotlin function that produces no value.
      return UnitValue.INSTANCE;
    default: 
      return WorkSpecDao_Impl.R((Data)this.first, (String)this.second, (SQLiteConnection)argument);
    }
  }
}
