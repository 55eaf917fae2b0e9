/*
 * A combiner that merges two Guava ImmutableSetMultimap builders by adding the right builder's
 * entries into the left one.
 */
package unnamed;

import com.google.common.collect.ImmutableSetMultimap;

import java.util.function.BinaryOperator;

public final class MultimapCombiner implements BinaryOperator {
  @Override
  public final Object apply(Object left, Object right) {
    return ((ImmutableSetMultimap.Builder) left).combine((ImmutableSetMultimap.Builder) right);
  }
}
