/*
 * Adapts IntentSanitizer.Builder.j as a Predicate by casting each tested object to ComponentName.
 * A non-ComponentName argument throws ClassCastException.
 */
package unnamed;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ComponentNamePredicate implements Predicate {
    @Override
    public final boolean test(Object componentName) {
        return IntentSanitizer.Builder.j((ComponentName) componentName);
    }
}
