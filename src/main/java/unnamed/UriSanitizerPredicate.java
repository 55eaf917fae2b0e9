/*
 * A predicate that casts its argument to Uri, throwing ClassCastException for anything else, and
 * hands the test to a static IntentSanitizer.Builder check.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class UriSanitizerPredicate implements Predicate {
    public final boolean test(Object value) {
        return IntentSanitizer.Builder.m((Uri) value);
    }
}
