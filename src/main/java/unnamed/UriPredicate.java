/*
 * Predicate whose test passes the tested object and a value fixed at construction to one of two
 * static helpers, chosen by type.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class UriPredicate implements Predicate {
    public final int type;
    public final Object argument;

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        int i = this.type;
        Object obj2 = this.argument;
        switch (i) {
            case 0:
                // Type 0 needs a String argument and a Uri as the tested object.
                return IntentSanitizer.Builder.n((String) obj2, (Uri) obj);
            default:
                // Every other type needs a Predicate argument and passes the tested object on
                // unchanged.
                return Predicate.a((Predicate) obj2, obj);
        }
    }

    /**
     * The argument comes before the type in the argument order.
     */
    public UriPredicate(Object obj, int i) {
        this.type = i;
        this.argument = obj;
    }
}
