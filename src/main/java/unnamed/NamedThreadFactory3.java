/*
 * Thread factory that passes each runnable, together with the stored name and the two-argument
 * body function, to a static helper and returns the thread that helper gives back.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.function.BiFunction;

import org.awaitility.core.InternalExecutorServiceFactory;

public final class NamedThreadFactory3 implements ThreadFactory {
   public final String threadName;
   public final BiFunction threadBody;

   public NamedThreadFactory3(BiFunction threadBody, String name) {
      this.threadName = name;
      this.threadBody = threadBody;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      return InternalExecutorServiceFactory.b(this.threadName, this.threadBody, runnable);
   }
}
