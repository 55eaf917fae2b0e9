/*
 * Guava function that maps each Range to its upper bound; Range.upperBound throws
 * IllegalStateException for a range with no upper bound.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Range;

public final class UpperBoundFunction
  implements Function
{
  public final Object apply(Object range)
  {
    return ((Range)range).upperBound();
  }
}
