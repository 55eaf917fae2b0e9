/*
 * Declares span count views: SpanCounts gives counts keyed by status code and by object, and
 * SpanSampler keeps collected spans in a set.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class LatencySamples {

   public abstract static class SpanCounts {

      public abstract Map<Status.Code, Integer> countsByKey ( );

      public abstract Map<Object, Integer> countsByObject ( );
   }

   public  static final class SpanSampler extends LatencySamples {

      /**
       * Raw HashSet, so no element type is enforced and duplicates are dropped by equals.
       */
      public final HashSet spans = new HashSet<> ();

      static {
         Map emptyCounts = Collections.EMPTY_MAP;
         Checks.checkNotNull (emptyCounts, "numbersOfLatencySampledSpans");
         Map latencyCounts = Collections.unmodifiableMap (new HashMap<> (emptyCounts));
         Map errorCounts = Collections.unmodifiableMap (new HashMap<> (emptyCounts));
         new SpanCountsImpl (latencyCounts, errorCounts);
      }
   }
}
