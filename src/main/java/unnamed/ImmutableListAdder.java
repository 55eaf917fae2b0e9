/*
 * An untyped BiConsumer that casts its first argument to an ImmutableList.Builder and adds the
 * second argument to it.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.function.BiConsumer;

public final class ImmutableListAdder implements BiConsumer {
   public ImmutableListAdder() {
   }

   @Override
   public void accept(Object t, Object u) {
      ((ImmutableList.Builder)t).add(u);
   }
}
