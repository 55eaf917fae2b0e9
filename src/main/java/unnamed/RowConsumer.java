package unnamed;

import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactsAdapter;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Applied to each row of a list. Kind 1: a caregiver group of the manage-contacts list, whose kids
 * are ordered by their watch numbers, as the account holder's group is.
 */
public final class RowConsumer implements Consumer<Object> {
    public final int kind;

    public RowConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object row) {
        switch (kind) {
            case 1: {
                ContactsAdapter.CaregiverGroup group = (ContactsAdapter.CaregiverGroup) row;
                if (group != null && group.kids.size() > 1) {
                    KidData.sortByPhoneNumber((ArrayList<KidData>) group.kids);
                }
                break;
            }
            default:
                break;
        }
    }
}
