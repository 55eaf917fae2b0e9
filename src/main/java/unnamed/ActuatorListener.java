package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactsAdapter;
import com.cybemex.gizmoguard.flow.manage_contacts.ManageContactsFragment;

import java.util.ArrayList;

/**
 * Click on the revealed actuator of a list row. Kind 2: the row of a caregiver group in the
 * manage-contacts list; the caregiver is removed with the contacts it holds on the group's kids.
 */
public final class ActuatorListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public ActuatorListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                ContactsAdapter adapter = (ContactsAdapter) target;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) data;
                ManageContactsFragment.ContactCallbacks callbacks = adapter.fragmentRef;
                int position = holder.getLayoutPosition();
                // Without the fragment, or for the user's own row, nothing is removed.
                if (callbacks == null || position <= 0) {
                    return;
                }
                ContactsAdapter.CaregiverGroup group = (ContactsAdapter.CaregiverGroup) adapter.getItem(position);
                if (group == null || group.profile == null) {
                    return;
                }
                // The contacts this caregiver holds on the group's kids; none means the caregiver
                // alone is removed.
                ArrayList<ContactEntity> contacts = new ArrayList<>();
                for (Object kid : group.kids) {
                    ContactEntity contact = ((KidData) kid).findContactByCaregiver(group.profile.getId());
                    if (contact != null) {
                        contacts.add(contact);
                    }
                }
                callbacks.removeCaregiver(group.profile, contacts.isEmpty() ? null : contacts);
                break;
            }
            default:
                break;
        }
    }
}
