/*
 * Casts each tested value to String and returns whatever IntentSanitizer.Builder.p gives for it.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ActionFilter implements Predicate {
  @Override
  public final boolean test(Object role) {
    return IntentSanitizer.Builder.p((String) role);
  }
}
