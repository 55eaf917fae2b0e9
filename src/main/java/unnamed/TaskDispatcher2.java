package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mapbox.geojson.Point;
import com.norveno.shared.helpers.DeviceAccess;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.flow.authentication.AccountCreationGizmoActivity;
import com.cybemex.gizmoguard.flow.authentication.AuthCallback;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditAddMembersActivity;

import java.util.Locale;

/**
 * Runs one of several unrelated actions picked by kind. The kind fixes which types first and
 * second must hold, and a mismatched pair fails with ClassCastException only when run. Any kind
 * not matched by a case, including values above 12, goes to the default branch.
 */
public final class TaskDispatcher2 implements Runnable {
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
            case 0: {
                AuthCallback callback = (AuthCallback) first;
                ServiceResponse response = (ServiceResponse) second;
                AccountCreationGizmoActivity activity = callback.activity;
                // The AuthCallback's activity is passed along with the response, and the last
                // argument is an empty string.
                ResponseHandler.handle(response, new CallbackRunner(callback, 0), activity, "");
                return;
            }
            case 2: {
                ChatGroupEditAddMembersActivity activity = (ChatGroupEditAddMembersActivity) first;
                GroupMemberList members = (GroupMemberList) second;
                // The selection is updated before refreshMembers so that the refresh runs after
                // the new members are in place.
                activity.membersAdapter.updateItems(members, new GroupMemberList(activity.chatGroup));
                activity.refreshMembers();
                return;
            }
            case 4: {
                DataConsumer consumer = (DataConsumer) first;
                DataRequest request = (DataRequest) second;
                consumer.accept(GizmoApp.getInstance().query(request.id));
                return;
            }
            case 5: {
                // Show only the settings that the user's role and the device model support
                DeviceSettingsScreen screen = (DeviceSettingsScreen) first;
                DeviceData data = (DeviceData) second;
                // A null data, a null device entity or a null access record each fall back to a
                // fresh DeviceAccess. From there on, access is never null, but its role may be.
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
                if (access == null) {
                    access = new DeviceAccess();
                }
                if (entity != null) {
                    entity.isUserOwner();
                }
                DeviceModel spec;
                if (entity == null) {
                    // With no device the spec is UNKNOWN. Every later check guarded by spec !=
                    // unknown is then false, so only the role-based rows can show.
                    spec = DeviceModel.UNKNOWN;
                } else {
                    spec = entity.getDeviceSpec();
                }
                PermissionLevel role = access.get_role();
                // A null role counts as neither guardian nor caregiver, which hides all
                // guardian-only rows.
                boolean isGuardian = role != null && role.isGuardian();
                boolean isCaregiver = role != null && role.isCaregiver();
                boolean isNewerFamily = spec.belongsToGP3Family() || spec.belongsToZW20Family()
                        || spec.belongsToGW3Family();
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
                // Guardians get auto-answer on any known device. Everyone else gets it only
                // through the caregiver permission flag, whatever the device.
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
                // Each row is set on every run, except the two non-VC rows. commonRow is always
                // shown and hiddenRow is always hidden.
                screen.settingsBinding.guardianRow.setVisibility(isGuardian ? View.VISIBLE : View.GONE);
                screen.settingsBinding.messageReadoutRow.setVisibility(
                        entity != null && entity.isSupportedMessageReadout() && isGuardian ? View.VISIBLE : View.GONE);
                screen.settingsBinding.guardianOptionRow.setVisibility(guardianKnownDevice ? View.VISIBLE : View.GONE);
                screen.settingsBinding.autoAnswerRow.setVisibility(showAutoAnswer ? View.VISIBLE : View.GONE);
                screen.settingsBinding.guardianSettingRow.setVisibility(isGuardian ? View.VISIBLE : View.GONE);
                screen.settingsBinding.activityAlertsRow.setVisibility(
                        isGuardian && activityAlertsAvailable ? View.VISIBLE : View.GONE);
                screen.settingsBinding.commonRow.setVisibility(View.VISIBLE);
                screen.settingsBinding.dwGw3Row.setVisibility(isGuardian && isDwOrGw3 ? View.VISIBLE : View.GONE);
                screen.settingsBinding.hiddenRow.setVisibility(View.GONE);
                screen.settingsBinding.guardianControlRow.setVisibility(isGuardian ? View.VISIBLE : View.GONE);
                screen.settingsBinding.gw3FamilyRow.setVisibility(isGuardian && isGw3Family ? View.VISIBLE : View.GONE);
                // This spec comes from the static DeviceData helper, not from the entity spec used
                // above. The non-VC rows are only ever hidden here, so for other families they
                // keep whatever visibility they already had.
                DeviceModel deviceSpec = DeviceData.getDeviceSpec(data);
                if (deviceSpec.belongsToVCFamily()) {
                    screen.settingsBinding.nonVcRow.setVisibility(View.GONE);
                    screen.settingsBinding.nonVcExtraRow.setVisibility(View.GONE);
                }
                screen.settingsBinding.extendedFeaturesRow.setVisibility(
                        isGuardian && hasExtendedFeatures ? View.VISIBLE : View.GONE);
                screen.settingsBinding.vc200Row.setVisibility(isGuardian && isVc200 ? View.VISIBLE : View.GONE);
                screen.settingsBinding.gw3VariantRow.setVisibility(isGuardian && isGw3Variant ? View.VISIBLE : View.GONE);
                // Exactly one of the two header views is visible after this.
                if (deviceSpec.belongsTo(DeviceModel.VC100)) {
                    screen.headerBinding.vc100View.setVisibility(View.VISIBLE);
                    screen.headerBinding.defaultView.setVisibility(View.GONE);
                } else {
                    screen.headerBinding.vc100View.setVisibility(View.GONE);
                    screen.headerBinding.defaultView.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 7: {
                Fragment fragment = (Fragment) first;
                DeviceData data = (DeviceData) second;
                DeviceActionDialog.build(fragment.getContext(), data).show();
                return;
            }
            case 8: {
                BaseRequest request = (LocationRequest) first;
                AddressListener listener = (AddressListener) second;
                // The lookup runs on whichever thread runs this runnable. Only the formatted
                // address is posted back through UiThread, wrapped as ResultRunnable kind 4.
                String address = GeocodingHelper.formatAddress(GeocodingHelper.shared.geocoder.lookup(
                        ((Point) request.payload).latitude(), ((Point) request.payload).longitude()));
                AppLogger.log("Result " + address);
                UiThread.post(new ResultRunnable(4, listener, address));
                return;
            }
            case 9:
                StateRelay.forward((StateRelay) first, (StateUpdate) second);
                return;
            case 11: {
                TextView view = (TextView) first;
                KidProfileEntity profile = (KidProfileEntity) second;
                Locale.getDefault();
                // The newline puts the profile name on its own line under the fixed label.
                view.setText("Manage contacts for\n" + profile.getName());
                return;
            }
            case 12:
                com.instabug.library.diagnostics.sdkEvents.e.f((com.instabug.library.diagnostics.sdkEvents.e) first,
                        (com.instabug.library.diagnostics.sdkEvents.models.a) second);
                return;
            default:
                com.instabug.library.sessionreplay.monitoring.l.j((com.instabug.library.sessionreplay.monitoring.l) first,
                        (com.instabug.library.sessionreplay.monitoring.p) second);
                return;
        }
    }
}
