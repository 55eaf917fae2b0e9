/*
 * A raw Comparator whose rule is chosen by kind. Kind 0 orders KidData with compareByDisplayOrder,
 * and any other value delegates to KizonBand.compareMessagesByDate. Wrong element types fail only
 * when compare is called.
 */
package unnamed;

import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.legacy.model.KizonBand;

import java.util.Comparator;

public final class KeyedComparator implements Comparator {
    // Selects which comparison this instance performs
    public final int kind;

    public KeyedComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return KidData.compareByDisplayOrder((KidData) first, (KidData) second);
            default:
                return KizonBand.compareMessagesByDate(first, second);
        }
    }
}
