/*
 * Serves as one data observer for several screens: the type fixed at construction picks how the
 * target and the emitted value are cast and which screen is updated. Its branches rebuild the
 * device list, sync real-time tracking on the map, route an account either to phone verification
 * or to the pending invitations, show a reboot result message, open a chat group, or refresh the
 * tabs screen. Each emission is handled on its own, except in the invitation branch, where an
 * atomic flag on the activity carries over between emissions. The target must match the type, or
 * the cast fails on the first emission.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.InvitationEntity;
import com.cybemex.gizmoguard.db.entity.account.AccountProfile;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.flow.authentication.VerifyUserMdnActivity;
import com.cybemex.gizmoguard.flow.incoming_invitation.InvitationActivity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.NavigationBarFragment;
import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.maintenance.MaintenanceActivity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

public final class ObserverDispatcher3 implements Observer {
    /**
     * The constructor takes the target first and the type second; values 0, 1, 2, 4 and 5 have
     * their own branches.
     */
    public final int type;
    public final Object target;

    public ObserverDispatcher3(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.type) {
            case 0: {
                final ManageDevicesFragment fragment = (ManageDevicesFragment)this.target;
                // A null list yields an empty item list, so the adapter is cleared rather than
                // left stale.
                final List list = (List)o;
                final ArrayList<DeviceListAdapter.DeviceItem> items = new ArrayList<DeviceListAdapter.DeviceItem>();
                if (list != null) {
                    for (final DeviceData deviceData : (List<DeviceData>)list) {
                        String name;
                        // The kid's name is shown only when a first kid profile exists and the
                        // fragment is not limited to the current child; otherwise the label is
                        // empty.
                        if (deviceData.getFirstKidProfile() != null && !fragment.onlyCurrentChild) {
                            name = deviceData.getFirstKidProfile().getName();
                        }
                        else {
                            name = "";
                        }
                        final Pair pair = Pair.create(name, deviceData);
                        items.add(new DeviceListAdapter.DeviceItem(pair));
                    }
                }
                fragment.deviceAdapter.setItems(items);
                // Runs after setItems, so the empty state reflects the new items.
                fragment.refreshEmptyState();
                return;
            }
            case 1: {
                final GMapFragment mapFragment = (GMapFragment)this.target;
                final DeviceSettingsEntity deviceSettingsEntity = (DeviceSettingsEntity)o;
                if (deviceSettingsEntity != null) {
                    // Tracking is changed only on a mismatch, so repeated emissions with the same
                    // setting don't trigger it again; a null settings value is ignored.
                    if (mapFragment.trackingActive != deviceSettingsEntity.isReaTimeTracking()) {
                        mapFragment.setRealTimeTracking(deviceSettingsEntity.isReaTimeTracking());
                    }
                }
                return;
            }
            case 2: {
                final InvitationActivity invitationActivity = (InvitationActivity)this.target;
                final AccountProfile accountProfile = (AccountProfile)o;
                AccountProfileEntity profile;
                if (accountProfile == null) {
                    profile = null;
                }
                else {
                    profile = accountProfile.getProfile();
                }
                // A missing account or profile, or an already validated number, falls through to
                // the invitation list; only an existing profile with an unvalidated number leads
                // to verification.
                if (profile != null && !profile.isPhoneNumberValidated()) {
                    final PhoneNumber phoneNumber = profile.getPhoneNumber();
                    // Launch the number verification only once
                    if (invitationActivity.verificationStarted.compareAndSet(false, true)) {
                        // This branch never resets the flag, so further emissions with an
                        // unvalidated profile skip the launch.
                        final ActivityResultHelper helper = invitationActivity.activityResultHelper;
                        final Bundle bundle = new Bundle();
                        // The phone number travels in the extras, keyed by the simple class name
                        // of PhoneNumber.
                        bundle.putParcelable(PhoneNumber.class.getSimpleName(), phoneNumber);
                        final Intent intent = new Intent(helper.getContext(), VerifyUserMdnActivity.class);
                        intent.putExtras(bundle);
                        helper.launchWithCallback(intent, null);
                    }
                }
                else {
                    final ArrayList invitations = invitationActivity.invitations;
                    // The list is cleared and the adapter notified before refilling, so stale
                    // invitations disappear even when the session has none left and the activity
                    // finishes.
                    invitations.clear();
                    invitationActivity.adapter.notifyDataSetChanged();
                    final ArrayList<InvitationEntity> pending = GizmoApp.session.getOrCreateSession().invitations;
                    if (!pending.isEmpty()) {
                        invitations.addAll(pending);
                        invitationActivity.pageIndicator.createDots(invitations.size());
                        invitationActivity.adapter.notifyDataSetChanged();
                        // Example: one pending invitation shows the skip-one label and hides the
                        // dots; three pending invitations show skip-all, select the first dot and
                        // show the indicator.
                        if (invitations.size() < 2) {
                            invitationActivity.binding.skipButton.setText(R.string.invitation_button_skip_one);
                            final View view = invitationActivity.pageIndicator.getView();
                            if (view != null) {
                                view.setVisibility(View.GONE);
                            }
                        }
                        else {
                            invitationActivity.binding.skipButton.setText(R.string.invitation_button_skip_all);
                            invitationActivity.pageIndicator.setSelectedDot(0);
                            final View view2 = invitationActivity.pageIndicator.getView();
                            if (view2 != null) {
                                view2.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    else {
                        // With no pending invitations, the activity closes with RESULT_OK.
                        invitationActivity.pageIndicator.createDots(0);
                        invitationActivity.setResult(Activity.RESULT_OK);
                        invitationActivity.finish();
                    }
                }
                return;
            }
            case 4: {
                final MaintenanceActivity maintenanceActivity = (MaintenanceActivity)this.target;
                final Boolean rebooted = (Boolean)o;
                // A null value shows nothing; true and false pick the success or failure text.
                if (rebooted != null) {
                    final GenericMessageDialog message = AppToast.create(maintenanceActivity, ToastStyle.Yellow);
                    message.messageText = rebooted.booleanValue() ? "Device rebooted" : "Error rebooting device";
                    message.setShortDuration();
                    message.show();
                }
                return;
            }
            case 5: {
                final ChatLauncher chatLauncher = (ChatLauncher)this.target;
                // Opens the selected group on every emission.
                chatLauncher.openGroup(chatLauncher.selectedGroupId);
                return;
            }
            // Every type other than 0 to 2, 4 and 5 lands here and expects a TabsActivity.
            default: {
                final TabsActivity activity = (TabsActivity)this.target;
                List list = (List)o;
                // A null emission is treated as an empty wearer list.
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (list.isEmpty()) {
                    Logger2.debug("mKids.observe - NO wearer at all.");
                    activity.hasWearers = false;
                    final NavigationBarFragment navigationBar = activity.getNavigationBar();
                    if (navigationBar != null) {
                        navigationBar.onTabClicked(PageTab.Dashboard);
                    }
                }
                else {
                    Logger2.debug("mKids.observe - HAS " + list.size() + " wearers.");
                    activity.hasWearers = true;
                    final int currentItem = activity.mViewPager.getCurrentItem();
                    // Passes the current page as both arguments, which re-runs the page-selection
                    // logic for the page already shown.
                    activity.onPageSelected(currentItem, currentItem);
                }
                activity.accountData = GizmoApp.getDataManager().getAccountData();
                // Tab availability comes from the data manager's device list rather than from the
                // observed wearer list; with no devices, the Kids, Gallery and Conversations tabs
                // are disabled.
                final boolean hasDevices = !GizmoApp.getDataManager().getDevices().isEmpty();
                final NavigationBarFragment navBar = activity.getNavigationBar();
                if (navBar != null) {
                    navBar.setTabEnabled(PageTab.Kids, hasDevices);
                    navBar.setTabEnabled(PageTab.Gallery, hasDevices);
                    navBar.setTabEnabled(PageTab.Conversations, hasDevices);
                }
                final ArrayList primaryContacts = AnalyticsHelper.primaryContacts;
                // Analytics work starts asynchronously, after the UI updates.
                AppUtils.executeAsync(new AnalyticsTask(0));
                return;
            }
        }
    }
}
