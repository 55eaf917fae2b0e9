/*
 * Orders Scope objects by their c strings, using String.compareTo, which compares
 * lexicographically and is case-sensitive.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator<Scope> {
    @Override
    public final int compare(Scope scope, Scope scope2) {
        final Scope scope3 = scope;
        final Scope scope4 = scope2;
        String str = scope3.c;
        String str2 = scope4.c;
        return str.compareTo(str2);
    }
}
