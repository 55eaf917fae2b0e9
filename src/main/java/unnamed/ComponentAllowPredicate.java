/*
 * Predicate that casts its argument to a ComponentName and returns the result of
 * IntentSanitizer.Builder.a for it.
 */
package unnamed;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ComponentAllowPredicate implements Predicate {
    @Override
    public final boolean test(Object component) {
        return IntentSanitizer.Builder.a((ComponentName) component);
    }
}
