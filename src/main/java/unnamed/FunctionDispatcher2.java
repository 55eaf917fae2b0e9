/*
 * Function whose kind code, fixed at construction, selects one conversion of its argument:
 * building an ImmutableMap, unwrapping an Optional to a value or null, reading a quiet time's
 * start, reading phoneme text, or passing a String to Rule.h.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.cybemex.gizmoguard.legacy.model.QuietTime;

import java.util.Optional;
import java.util.function.Function;

import org.apache.commons.codec.language.bm.Rule;

public final class FunctionDispatcher2
    implements Function<
        Object, Object> {
  public final int kind;

  public FunctionDispatcher2(int kind) {
    this.kind = kind;
  }

  public final Object apply(Object obj) {
    switch (kind) {
      case 0:
        return ((ImmutableMap.Builder) obj).buildOrThrow();
      case 1:
        return ((Optional) obj).orElse(null);
      case 2:
        return ((QuietTime) obj).getStartTime();
      case 9:
        return ((Rule.Phoneme) obj).getPhonemeText();
      // Kinds 3 to 8 and every other unlisted value land here, so their argument must be a String.
      default:
        return Rule.h((String) obj);
    }
  }
}
