/*
 * Supplies one scheduler built on a Handler for the main looper. The nested holder creates it
 * during its own class initialization, and the outer class copies it into mainScheduler, which
 * mainThread returns.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class SchedulerProvider {
   public static final cq2 mainScheduler;


   public static cq2 mainThread() {
      cq2 scheduler = mainScheduler;
      if(scheduler == null) {
         throw new NullPointerException("scheduler == null");
      } else {
         return scheduler;
      }
   }

   static {
      jh3 scheduler;
      try {
         scheduler = MainSchedulerHolder.scheduler;
         if(scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
         }
      } catch (Throwable e) {
         // Any failure while reading the holder is rethrown through ExceptionUtil.propagate, which
         // fails class initialization.
         throw ExceptionUtil.propagate(e);
      }

      mainScheduler = scheduler;
   }

   public static final class MainSchedulerHolder {
      public static final jh3 scheduler;


      static {
         scheduler = new jh3(new Handler(Looper.getMainLooper()));
      }
   }
}
