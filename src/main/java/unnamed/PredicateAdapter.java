/*
 * Presents one of two tests as an androidx Predicate. Type 0 hands a ClipData.Item to a wrapped
 * java.util.function.Predicate; any other type passes a string target and a Uri to
 * IntentSanitizer.Builder.g.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class PredicateAdapter implements Predicate {
    public final int type;
    public final Object target;

    public PredicateAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean test(Object object) {
        switch (type) {
            case 0:
                return ((java.util.function.Predicate) target).test((ClipData.Item) object);
            default:
                return IntentSanitizer.Builder.g((String) target, (Uri) object);
        }
    }
}
