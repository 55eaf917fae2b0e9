/*
 * Passes its stored string to one of two Instabug calls: kind 0 picks the first, and any other
 * value picks the second.
 */
package unnamed;

import com.instabug.library.Instabug;
import com.instabug.library.apichecker.VoidRunnable;
import com.instabug.library.logging.InstabugLog;

public final class LogRunnable implements VoidRunnable {
   public final int kind;
   public final String value;

   public LogRunnable(String value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      String value = this.value;
      switch(kind) {
      case 0:
         Instabug.i(value);
         break;
      default:
         InstabugLog.h(value);
      }

   }
}
