/*
 * A Kotlin function object that picks the element at a fixed index from the list passed to invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.cybemex.gizmoguard.db.entity.kid.KidData;

import java.util.List;

public final class ListItemSelector implements Function1 {
    public final int index;
    public final int kind;

    public ListItemSelector(int index, int kind) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object invoke(Object param) {
        // Only kind 0 selects an element. Any other kind returns null. A null list, an empty list,
        // a list too short for the index, or a negative index also returns null. For example,
        // index 2 on a two-element list returns null.
        switch (this.kind) {
            case 0: {
                List kidProfiles = (List) param;
                if (kidProfiles != null && !kidProfiles.isEmpty() && this.index >= 0 && this.index < kidProfiles.size()) {
                    return (KidData) kidProfiles.get(this.index);
                }
                return null;
            }
        }
        return null;
    }
}
