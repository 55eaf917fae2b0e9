/*
 * Routes a matches call into the activity: each call runs the activity's static handleCallback for
 * the stored activity and then always reports no match.
 */
package unnamed;

import com.cybemex.gizmoguard.flow.manage_contacts.PermissionsOverDevicesActivity;

public final class PermissionsCallback implements Matchable {
    public final PermissionsOverDevicesActivity activity;

    public PermissionsCallback(PermissionsOverDevicesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override  // unnamed.Matchable
    public final boolean matches(Matchable other) {
        PermissionsOverDevicesActivity.handleCallback(this.activity);
        return false;
    }
}
