/*
 * Predicate that casts each candidate to String and leaves the decision to
 * IntentSanitizer.Builder.f.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentExtraFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        String str = (String) obj;
        return IntentSanitizer.Builder.f(str);
    }
}
