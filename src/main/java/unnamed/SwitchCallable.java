/*
 * A Callable whose result depends on kind: 0 passes target as an A to A.l and returns the result,
 * while any other kind treats target as an AtomicInteger and returns its current value.
 */
package unnamed;

import com.instabug.library.sessionreplay.monitoring.A;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public final class SwitchCallable implements Callable {

   public final Object target;
   public final int kind;

   public SwitchCallable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public Object call() {
      return switch(kind) {
         case 0 -> A.l((A)target);
         default -> ((AtomicInteger)target).get();
      };
   }
}
