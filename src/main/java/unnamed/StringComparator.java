/*
 * Orders two strings by delegating to a grid utility; non-String arguments throw
 * ClassCastException.
 */
package unnamed;

import androidx.constraintlayout.core.utils.GridCore;

import java.util.Comparator;

public final class StringComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return GridCore.a((String) obj, (String) obj2);
    }
}
