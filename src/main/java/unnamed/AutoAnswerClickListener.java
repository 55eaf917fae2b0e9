package unnamed;

import android.view.View;

import com.norveno.shared.helpers.DeviceAccess;
import com.cybemex.gizmoguard.flow.manage_contacts.PermissionsAdapter;

/**
 * Click on a permission toggle. Kind 0: the auto-answer permission of a contact in
 * {@link PermissionsAdapter}; it is flipped and the list is told it changed.
 */
public final class AutoAnswerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public AutoAnswerClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PermissionsAdapter adapter = (PermissionsAdapter) target;
                DeviceAccess access = (DeviceAccess) data;
                access.set_additionalPermissionForCaregiver_AutoAnswer(!access.is_additionalPermissionForCaregiver_AutoAnswer());
                adapter.notifier.markChanged();
                break;
            }
            default:
                break;
        }
    }
}
