/*
 * Every get call returns a new single-thread scheduled executor whose threads come from a
 * NamedThreadFactory labelled "Firebase Scheduler".
 */
package unnamed;

import java.util.concurrent.Executors;

public final class SchedulerProvider2 implements Provider2 {

   @Override
   public final Object get () {
      return Executors.newSingleThreadScheduledExecutor (new NamedThreadFactory ("Firebase Scheduler", 0, null));
   }
}
