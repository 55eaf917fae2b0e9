/*
 * Runnable that performs one of several deferred actions chosen by kind, with first and second
 * cast to the types that branch expects. Kind 2 refreshes a chat group's member list, 5 sets which
 * device settings rows are visible, 7 shows a can't-reach dialog, and 11 sets a contacts title.
 * Kind 12 and every other kind forward to static library methods. The creator must pair kind with
 * matching objects, since a mismatch fails with ClassCastException when run.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norveno.shared.helpers.DeviceAccess;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditAddMembersActivity;

import java.util.Locale;

public final class TaskDispatcher2 implements Runnable {
    /**
     * Selects the branch in run; any value other than 2, 5, 7, 11 and 12 takes the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskDispatcher2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                ChatGroupEditAddMembersActivity activity = (ChatGroupEditAddMembersActivity) first;
                GroupMemberList members = (GroupMemberList) second;
                // The adapter receives the new members together with a fresh list built from the
                // activity's current chat group; the activity then redraws them.
                activity.membersAdapter.updateItems(members, new GroupMemberList(activity.chatGroup));
                activity.refreshMembers();
                return;
            }
            case 5: {
                // Show only the settings that the user's role and the device model support
                DeviceSettingsFragment screen = (DeviceSettingsFragment) first;
                DeviceData data = (DeviceData) second;
                // With no data or no device, access is a new DeviceAccess and spec is UNKNOWN,
                // which turns off every flag that is tested against unknown.
                DeviceEntity entity = null;
                if (data != null) {
                    entity = data.getDevice();
                }
                DeviceAccess access;
                if (entity == null) {
                    access = new DeviceAccess();
                } else {
                    access = entity.getUserDeviceAccess();
                }
                // A null access is replaced by a new DeviceAccess so that the role lookup below
                // never runs on null.
                if (access == null) {
                    access = new DeviceAccess();
                }
                if (entity != null) {
                    entity.isUserOwner();
                }
                DeviceModel spec;
                if (entity == null) {
                    spec = DeviceModel.UNKNOWN;
                } else {
                    spec = entity.getDeviceSpec();
                }
                PermissionLevel role = access.get_role();
                // A null role counts as neither guardian nor caregiver, so every guardian-only row
                // is hidden.
                boolean isGuardian = role != null && role.isGuardian();
                boolean isCaregiver = role != null && role.isCaregiver();
                boolean isNewerFamily = spec.belongsToGP3Family() || spec.belongsToZW20Family()
                        || spec.belongsToGW3Family();
                // Activity alerts need a VC200 or a model in one of the three newer families;
                // location alerts also accept VC100 and VC110.
                boolean supportsActivityAlerts = spec.belongsTo(DeviceModel.VC200) || isNewerFamily;
                spec.belongsTo(DeviceModel.VC110, DeviceModel.VC200);
                boolean supportsLocationAlerts = spec.belongsTo(DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200)
                        || isNewerFamily;
                DeviceModel unknown = DeviceModel.UNKNOWN;
                if (spec != unknown && supportsLocationAlerts && !isGuardian && isCaregiver) {
                    access.is_additionalPermissionForCaregiver_LocationAlerts();
                }
                if (spec != unknown && supportsActivityAlerts && !isGuardian && isCaregiver) {
                    access.is_additionalPermissionForCaregiver_ActivityAlerts();
                }
                boolean isDwOrGw3 = spec != unknown && spec.belongsTo(DeviceModel.DW, DeviceModel.GW3, DeviceModel.FPLX26);
                if (spec != unknown) {
                    spec.belongsTo(DeviceModel.ZW20, DeviceModel.ZW20B, DeviceModel.ZW20P, DeviceModel.DW);
                }
                if (spec != unknown) {
                    spec.belongsTo(DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200);
                }
                if (spec != unknown) {
                    spec.belongsTo(DeviceModel.VC110);
                }
                boolean hasExtendedFeatures = spec != unknown && (spec.belongsTo(DeviceModel.VC200)
                        || spec.belongsToGP3Family() || spec.belongsToZW20Family() || spec.belongsTo(DeviceModel.DW));
                boolean isVc200 = spec != unknown && spec.belongsTo(DeviceModel.VC200);
                boolean isGw3Variant = spec != unknown
                        && spec.belongsTo(DeviceModel.GW3, DeviceModel.GW3E, DeviceModel.FPLX26);
                boolean guardianKnownDevice = spec != unknown && isGuardian;
                // Guardians see auto-answer whenever the model is known; anyone else needs the
                // caregiver auto-answer permission, which is checked even for an UNKNOWN model.
                boolean showAutoAnswer = isGuardian ? spec != unknown
                        : access.is_additionalPermissionForCaregiver_AutoAnswer();
                boolean activityAlertsAvailable = spec != unknown && supportsActivityAlerts;
                if (spec != unknown) {
                    spec.belongsToGW3Family();
                }
                if (spec != unknown) {
                    spec.belongsTo(unknown, DeviceModel.VC100);
                }
                boolean isGw3Family = spec != unknown && spec.belongsToGW3Family();
                // Each row is set on every run, except the two non-VC rows. The force-sync row is
                // always shown and the Ask Gizmo download row is always hidden here.
                screen.binding.settingsRowNine.setVisibility(isGuardian ? View.VISIBLE : View.GONE);
                // The message readout row also needs a device that reports support for it.
                screen.binding.settingsRowFive.setVisibility(
                        entity != null && entity.isSupportedMessageReadout() && isGuardian ? View.VISIBLE : View.GONE);
                screen.binding.summaryContainer.setVisibility(guardianKnownDevice ? View.VISIBLE : View.GONE);
                screen.binding.settingsRowTwo.setVisibility(showAutoAnswer ? View.VISIBLE : View.GONE);
                screen.binding.settingsRowTwelve.setVisibility(isGuardian ? View.VISIBLE : View.GONE);
                screen.binding.settingsRowFourteen.setVisibility(
                        isGuardian && activityAlertsAvailable ? View.VISIBLE : View.GONE);
                // The content layout is shown unconditionally, and row three is always hidden.
                screen.binding.contentLayout.setVisibility(View.VISIBLE);
                screen.binding.settingsRowEleven.setVisibility(isGuardian && isDwOrGw3 ? View.VISIBLE : View.GONE);
                screen.binding.settingsRowThree.setVisibility(View.GONE);
                screen.binding.settingsRowThirteen.setVisibility(isGuardian ? View.VISIBLE : View.GONE);
                screen.binding.settingsRowSeven.setVisibility(isGuardian && isGw3Family ? View.VISIBLE : View.GONE);
                // The footer and option rows read the model through
                // DeviceData.getDeviceSpec(data), not through spec.
                DeviceModel deviceSpec = DeviceData.getDeviceSpec(data);
                if (deviceSpec.belongsToVCFamily()) {
                    screen.binding.footerLayout.setVisibility(View.GONE);
                    screen.binding.footerLayoutTwo.setVisibility(View.GONE);
                }
                screen.binding.settingsRowSix.setVisibility(
                        isGuardian && hasExtendedFeatures ? View.VISIBLE : View.GONE);
                // Example: a guardian with a VC200 sees this slider plus the summary, row six and
                // row fourteen, since isVc200, hasExtendedFeatures and activityAlertsAvailable all
                // hold.
                screen.binding.sliderLayout.setVisibility(isGuardian && isVc200 ? View.VISIBLE : View.GONE);
                screen.binding.settingsRowFour.setVisibility(isGuardian && isGw3Variant ? View.VISIBLE : View.GONE);
                // Exactly one of the ICCID and IMEI rows is visible after this.
                if (deviceSpec.belongsTo(DeviceModel.VC100)) {
                    screen.binding.optionOneLayout.setVisibility(View.VISIBLE);
                    screen.binding.optionTwoLayout.setVisibility(View.GONE);
                } else {
                    screen.binding.optionOneLayout.setVisibility(View.GONE);
                    screen.binding.optionTwoLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 7: {
                // Realtime tracking brought no fix for a minute: the watch can't be reached.
                Fragment fragment = (Fragment) first;
                DeviceData data = (DeviceData) second;
                // The dialog is built from the fragment's current context and the device data,
                // then shown at once.
                CommonDialogs.cantReachGizmoDialog(fragment.getContext(), data).show();
                return;
            }
            case 11: {
                TextView view = (TextView) first;
                KidProfileEntity profile = (KidProfileEntity) second;
                Locale.getDefault();
                // The name follows on its own line under the fixed prefix.
                view.setText("Manage contacts for\n" + profile.getName());
                return;
            }
            case 12:
                // Hands both objects, unchanged, to a static library method.
                com.instabug.library.diagnostics.sdkEvents.e.f((com.instabug.library.diagnostics.sdkEvents.e) first,
                        (com.instabug.library.diagnostics.sdkEvents.models.a) second);
                return;
            default:
                // Every unlisted kind lands here, so its objects must have these library types.
                com.instabug.library.sessionreplay.monitoring.l.j((com.instabug.library.sessionreplay.monitoring.l) first,
                        (com.instabug.library.sessionreplay.monitoring.p) second);
                return;
        }
    }
}
