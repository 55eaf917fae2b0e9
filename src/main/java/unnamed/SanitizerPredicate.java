/*
 * Adapts two tests to Predicate by a kind code: kind 0 treats the input as ClipData for
 * IntentSanitizer.Builder.q, and any other kind hands the raw object to Predicate.e.
 */
package unnamed;

import android.content.ClipData;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class SanitizerPredicate implements Predicate {
    public final int kind;

    public SanitizerPredicate(int kind) {
        this.kind = kind;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return IntentSanitizer.Builder.q((ClipData) obj);
            default:
                return Predicate.e(obj);
        }
    }
}
