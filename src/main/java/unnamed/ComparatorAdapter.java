/*
 * Comparator whose mode picks what it compares: mode 0 orders ContactBookItem pairs through
 * ContactBook.compareItems with the String context, and every other mode delegates MaterialButton
 * pairs to MaterialButtonGroup with the group context.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.cybemex.gizmoguard.db.entity.ContactBook;
import com.cybemex.gizmoguard.db.entity.ContactBookItem;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
    public final int mode;
    public final Object context;

    public ComparatorAdapter(Object context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final int compare(Object left, Object right) {
        // The class is raw, so element and context types are checked only by the casts below; a
        // mismatch surfaces as ClassCastException while sorting.
        switch (this.mode) {
            case 0:
                return ContactBook.compareItems((String) this.context, (ContactBookItem) left, (ContactBookItem) right);
            default:
                return MaterialButtonGroup.a((MaterialButtonGroup) this.context, (MaterialButton) left, (MaterialButton) right);
        }
    }
}
