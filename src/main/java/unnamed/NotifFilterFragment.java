/*
 * Lets the user choose which kinds of notifications a device reports, with one switch standing for
 * all of them. onCreateView finds every required view and builds the binding; onViewCreated loads
 * the device named by the static deviceId, hides rows the caregiver may not see or the model
 * lacks, fills the toggles from stored settings and attaches listeners. applyNotifChanges sends
 * the chosen values to the server in the background and, if accepted, stores them and resyncs the
 * toggles, otherwise restores the stored values. The restriction flags set in onViewCreated choose
 * which values both steps and updateAllToggle use.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmopal.R;

import java.util.concurrent.Executor;

public class NotifFilterFragment extends NavigableFragment {

    /**
     * Built in onCreateView, so it is null until that method has returned; every other method
     * reaches the views through it.
     */
    public ToggleSettingsBinding binding;
    /**
     * Written by the background step of applyNotifChanges and read there for its success flag.
     */
    public GPALSResponse<GPALS_ApiSingleResponseBody> response;

    /**
     * Static, so shared by every instance: deviceId picks the device in onViewCreated and is sent
     * to the server, deviceName fills the header title. Both must be set before the view is
     * created.
     */
    public static String deviceId;
    public static String deviceName;

    /**
     * Loaded in onViewCreated; deviceSettings is that device's settings object, which the toggles
     * are filled from and saveNotificationSettings writes into.
     */
    public DeviceData device;
    public DeviceSettingsEntity deviceSettings;

    /**
     * Each is true when the caregiver lacks that alert permission; the matching row is hidden and
     * its stored value, not its toggle, is sent and saved.
     */
    public boolean locationRestricted, activityRestricted;
    /**
     * Checked state copied onto every toggle once an all-switch change has been stored.
     */
    public boolean isAllNotifsChecked;
    /**
     * Set by a category toggle's listener; read and cleared only in the result step of
     * applyNotifChanges.
     */
    public boolean filtersChanged;
    /**
     * Marks that the all switch, not a single category, was changed; it makes both steps of
     * applyNotifChanges use toggle2's state for every category the user can see.
     */
    public boolean isAllToggleChanged;
    /**
     * Set for the two models whose messages and activities toggles are hidden; updateAllToggle
     * then leaves those categories out.
     */
    public boolean hasLimitedNotifs;

    /**
     * Writes the six values into the fragment's deviceSettings on the calling thread, then queues
     * a repository task for that same object on the background executor. The order (locate,
     * activity, status, call, message, quietTime) matches the server call, so both branch trees in
     * applyNotifChanges must pass values in that order.
     */
    public static void saveNotificationSettings(NotifFilterFragment fragment, boolean locate, boolean activity,
                                                boolean status, boolean call, boolean message, boolean quietTime) {
        fragment.deviceSettings.set_notification_locate(locate);
        fragment.deviceSettings.set_notification_activity(activity);
        fragment.deviceSettings.set_notification_status(status);
        fragment.deviceSettings.set_notification_call(call);
        fragment.deviceSettings.set_notification_message(message);
        fragment.deviceSettings.set_notification_quiet_time(quietTime);
        FamilyRepository familyRepository = GizmoApp.getFamilyRepository();
        DeviceSettingsEntity settings = fragment.deviceSettings;
        Executor executor = BackgroundExecutors.getExecutor();
        executor.execute(new ActionRunnable(2, familyRepository, settings));
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false, so the container argument goes unused
        // and its layout params are not applied.
        View view = inflater.inflate(R.layout.fragment_filter_notif, null, false);
        // missingId always holds the ID being looked up, so when a lookup returns null the
        // exception names that view; for example, if rl_calls_notifs is absent the message names
        // rl_calls_notifs.
        int missingId = R.id.headerBar;
        HeaderActionBar actionBar = (HeaderActionBar) ViewBindings.findChildViewById(view, R.id.headerBar);
        if (actionBar != null) {
            missingId = R.id.nested_scroll_view;
            // The scroll view and several rows are only checked for presence; the binding keeps
            // just the header, the activities and locations rows, the seven toggles and the footer
            // text.
            if ((NestedScrollView) ViewBindings.findChildViewById(view, R.id.nested_scroll_view) != null) {
                missingId = R.id.rl_activities_notifs;
                RelativeLayout contentRow = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_activities_notifs);
                if (contentRow != null) {
                    missingId = R.id.rl_all_notifs;
                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_all_notifs) != null) {
                        missingId = R.id.rl_calls_notifs;
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_calls_notifs) != null) {
                            missingId = R.id.rl_device_status_notifs;
                            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_device_status_notifs) != null) {
                                missingId = R.id.rl_locations_notifs;
                                RelativeLayout secondaryRow = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_locations_notifs);
                                if (secondaryRow != null) {
                                    missingId = R.id.rl_messages_notifs;
                                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_messages_notifs) != null) {
                                        missingId = R.id.rl_school_mode_notifs;
                                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_school_mode_notifs) != null) {
                                            missingId = R.id.swActivitiesNotifs;
                                            ToggleButton toggle1 = (ToggleButton) ViewBindings.findChildViewById(view, R.id.swActivitiesNotifs);
                                            if (toggle1 != null) {
                                                missingId = R.id.swAllNotifs;
                                                ToggleButton toggle2 = (ToggleButton) ViewBindings.findChildViewById(view, R.id.swAllNotifs);
                                                if (toggle2 != null) {
                                                    missingId = R.id.swCallsNotifs;
                                                    ToggleButton toggle3 = (ToggleButton) ViewBindings.findChildViewById(view, R.id.swCallsNotifs);
                                                    if (toggle3 != null) {
                                                        missingId = R.id.swDeviceStatusNotifs;
                                                        ToggleButton toggle4 = (ToggleButton) ViewBindings.findChildViewById(view, R.id.swDeviceStatusNotifs);
                                                        if (toggle4 != null) {
                                                            missingId = R.id.swLocationsNotifs;
                                                            ToggleButton toggle5 = (ToggleButton) ViewBindings.findChildViewById(view, R.id.swLocationsNotifs);
                                                            if (toggle5 != null) {
                                                                missingId = R.id.swMessagesNotifs;
                                                                ToggleButton toggle6 = (ToggleButton) ViewBindings.findChildViewById(view, R.id.swMessagesNotifs);
                                                                if (toggle6 != null) {
                                                                    missingId = R.id.swSchoolModeNotifs;
                                                                    ToggleButton toggle7 = (ToggleButton) ViewBindings.findChildViewById(view, R.id.swSchoolModeNotifs);
                                                                    if (toggle7 != null) {
                                                                        missingId = R.id.tvScoolMode;
                                                                        TextView footerText = (TextView) ViewBindings.findChildViewById(view, R.id.tvScoolMode);
                                                                        if (footerText != null) {
                                                                            // The layout's root must be a LinearLayout, or this
                                                                            // cast throws ClassCastException.
                                                                            LinearLayout root = (LinearLayout) view;
                                                                            binding = new ToggleSettingsBinding(root, actionBar,
                                                                                    contentRow, secondaryRow, toggle1, toggle2,
                                                                                    toggle3, toggle4, toggle5, toggle6,
                                                                                    toggle7, footerText);
                                                                            return root;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns missingId into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reads the static deviceId; if it names no device in the repository, setup stops below.
        String deviceIdArg = deviceId;
        this.device = GizmoApp.getFamilyRepository().findDeviceById(deviceIdArg);
        if (device == null) {
            Logger2.warn("no device present!");
            // Pops the child fragment manager's back stack and swallows any exception; both paths
            // return before deviceSettings is set or the toggles are filled, so no listeners get
            // attached.
            try {
                getChildFragmentManager().popBackStackImmediate();
            } catch (Exception ignore) {
                return;
            }
            return;
        }

        DeviceModel deviceModel = device.getDeviceSpec();
        // deviceSettings must be set here, before showStoredSettings and updateAllToggle read it.
        deviceSettings = device.getDeviceSettings();

        // Only devices that fail this family check get the quiet-mode title in the footer; the
        // others keep the layout's text.
        if (!deviceModel.belongsToGW3Family()) {
            binding.footerText.setText(R.string.device_settings_quiet_mode_title);
        }

        // A caregiver loses a row for each missing alert permission. The flags are set before
        // showStoredSettings so that updateAllToggle and both steps of applyNotifChanges leave
        // those categories at their stored values.
        if (device.getDevice().getUserDeviceAccess().hasCaregiverRole()) {
            if (!device.getDevice().getUserDeviceAccess().is_additionalPermissionForCaregiver_ActivityAlerts()) {
                binding.contentRow.setVisibility(View.GONE);
                activityRestricted = true;
            }
            if (!device.getDevice().getUserDeviceAccess().is_additionalPermissionForCaregiver_LocationAlerts()) {
                binding.secondaryRow.setVisibility(View.GONE);
                locationRestricted = true;
            }
        }

        // For these two models the messages and activities toggles are hidden, and
        // hasLimitedNotifs drops both categories from the all-switch check.
        if (deviceModel.belongsTo(DeviceModel.VC100, DeviceModel.VC110)) {
            hasLimitedNotifs = true;
            binding.toggle6.setVisibility(View.GONE);
            binding.toggle1.setVisibility(View.GONE);
        }

        // Stored values are shown before listeners are attached, so these setChecked calls reach
        // no listener.
        showStoredSettings();

        attachListeners();

        // The header title is formatted with the static deviceName.
        String title = getString(R.string.notif_filter_label_title, deviceName);
        binding.actionBar.setTitleLabel(title);

        // An analytics event for the screen is posted last, once the view is set up.
        AnalyticsEvent event = new NotifFilterEvent();
        event.name = "Notif filter";
        event.internal = false;
        event.extras = null;
        AnalyticsHelper.postAnalyticsTaskNullable(event);
    }

    // Sets the all switch and the individual toggles from the stored settings.
    private void showStoredSettings() {
        updateAllToggle();

        binding.toggle1.setChecked(deviceSettings.is_notification_activity());
        binding.toggle3.setChecked(deviceSettings.is_notification_call());
        binding.toggle4.setChecked(deviceSettings.is_notification_status());
        binding.toggle5.setChecked(deviceSettings.is_notification_locate());
        binding.toggle6.setChecked(deviceSettings.is_notification_message());
        binding.toggle7.setChecked(deviceSettings.is_notification_quiet_time());
    }

    // Sends the toggle states to the server; once it has them, stores them locally and resyncs the
    // toggles.
    public final void applyNotifChanges() {
        CommonUtils.showProgressDialogAndRun(getContext(), 0, 0, new AsyncWork() {
            @Override
            public final void onPostExecute(Object result) {
                // doInBackground returns null when there is no token and false when the request is
                // refused; both land here, since only TRUE counts as stored.
                if (!Boolean.TRUE.equals(result)) {
                    // Nothing was stored on the server, so the toggles go back to the stored
                    // settings, with the listeners off.
                    binding.toggle2.setOnCheckedChangeListener(null);
                    binding.toggle4.setOnCheckedChangeListener(null);
                    binding.toggle3.setOnCheckedChangeListener(null);
                    binding.toggle6.setOnCheckedChangeListener(null);
                    binding.toggle7.setOnCheckedChangeListener(null);
                    binding.toggle1.setOnCheckedChangeListener(null);
                    binding.toggle5.setOnCheckedChangeListener(null);
                    showStoredSettings();
                    isAllToggleChanged = false;
                    filtersChanged = false;
                    attachListeners();
                    return;
                }
                // Mirrors the tree in doInBackground: restricted categories keep their stored
                // value, and after an all-switch change toggle2's state stands for every other
                // category. Example: only activity restricted and the all switch turned on, so
                // locate, status, call, message and quiet time are saved true and activity keeps
                // its stored value.
                if (activityRestricted && locationRestricted) {
                    if (isAllToggleChanged) {
                        saveNotificationSettings(NotifFilterFragment.this, deviceSettings.is_notification_locate(),
                                deviceSettings.is_notification_activity(), binding.toggle2.isChecked(),
                                binding.toggle2.isChecked(), binding.toggle2.isChecked(), binding.toggle2.isChecked());
                    } else {
                        saveNotificationSettings(NotifFilterFragment.this, deviceSettings.is_notification_locate(),
                                deviceSettings.is_notification_activity(), binding.toggle4.isChecked(),
                                binding.toggle3.isChecked(), binding.toggle6.isChecked(), binding.toggle7.isChecked());
                    }
                } else if (activityRestricted) {
                    if (isAllToggleChanged) {
                        saveNotificationSettings(NotifFilterFragment.this, binding.toggle2.isChecked(),
                                deviceSettings.is_notification_activity(), binding.toggle2.isChecked(),
                                binding.toggle2.isChecked(), binding.toggle2.isChecked(), binding.toggle2.isChecked());
                    } else {
                        saveNotificationSettings(NotifFilterFragment.this, binding.toggle5.isChecked(),
                                deviceSettings.is_notification_activity(), binding.toggle4.isChecked(),
                                binding.toggle3.isChecked(), binding.toggle6.isChecked(), binding.toggle7.isChecked());
                    }
                } else if (locationRestricted) {
                    if (isAllToggleChanged) {
                        saveNotificationSettings(NotifFilterFragment.this, deviceSettings.is_notification_locate(),
                                binding.toggle2.isChecked(), binding.toggle2.isChecked(), binding.toggle2.isChecked(),
                                binding.toggle2.isChecked(), binding.toggle2.isChecked());
                    } else {
                        saveNotificationSettings(NotifFilterFragment.this, deviceSettings.is_notification_locate(),
                                binding.toggle1.isChecked(), binding.toggle4.isChecked(), binding.toggle3.isChecked(),
                                binding.toggle6.isChecked(), binding.toggle7.isChecked());
                    }
                } else if (isAllToggleChanged) {
                    saveNotificationSettings(NotifFilterFragment.this, binding.toggle2.isChecked(),
                            binding.toggle2.isChecked(), binding.toggle2.isChecked(), binding.toggle2.isChecked(),
                            binding.toggle2.isChecked(), binding.toggle2.isChecked());
                } else {
                    saveNotificationSettings(NotifFilterFragment.this, binding.toggle5.isChecked(),
                            binding.toggle1.isChecked(), binding.toggle4.isChecked(), binding.toggle3.isChecked(),
                            binding.toggle6.isChecked(), binding.toggle7.isChecked());
                }
                // Listeners are removed before the toggles are changed below, so these
                // programmatic setChecked calls don't run them; they are attached again at the
                // end.
                binding.toggle2.setOnCheckedChangeListener(null);
                binding.toggle4.setOnCheckedChangeListener(null);
                binding.toggle3.setOnCheckedChangeListener(null);
                binding.toggle6.setOnCheckedChangeListener(null);
                binding.toggle7.setOnCheckedChangeListener(null);
                binding.toggle1.setOnCheckedChangeListener(null);
                binding.toggle5.setOnCheckedChangeListener(null);
                // After an all-switch change every toggle, hidden ones included, shows
                // isAllNotifsChecked; after a single-category change only the all switch is
                // recomputed from the now-updated deviceSettings.
                if (isAllToggleChanged) {
                    binding.toggle2.setChecked(isAllNotifsChecked);
                    boolean checked = isAllNotifsChecked;
                    binding.toggle4.setChecked(checked);
                    binding.toggle3.setChecked(checked);
                    binding.toggle6.setChecked(checked);
                    binding.toggle7.setChecked(checked);
                    binding.toggle1.setChecked(checked);
                    binding.toggle5.setChecked(checked);
                    isAllToggleChanged = false;
                } else if (filtersChanged) {
                    updateAllToggle();
                    filtersChanged = false;
                }
                attachListeners();
            }

            @Override
            public final Object doInBackground() {
                // Runs off the main thread; with no token the request is skipped and null is
                // returned, which the result step treats as failure.
                GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
                if (token == null) {
                    return null;
                }
                PhoneNumber mdn = device.getDevice().getMdn();
                // Picks the same arguments as the save tree in onPostExecute; a change to one must
                // be made to the other, or the local settings would differ from what the server
                // stored.
                if (activityRestricted && locationRestricted) {
                    if (isAllToggleChanged) {
                        response = GPALS_LIB.setReactToNotifications(token, mdn, deviceId,
                                deviceSettings.is_notification_locate(), deviceSettings.is_notification_activity(),
                                binding.toggle2.isChecked(), binding.toggle2.isChecked(), binding.toggle2.isChecked(),
                                binding.toggle2.isChecked());
                    } else {
                        response = GPALS_LIB.setReactToNotifications(token, mdn, deviceId,
                                deviceSettings.is_notification_locate(), deviceSettings.is_notification_activity(),
                                binding.toggle4.isChecked(), binding.toggle3.isChecked(), binding.toggle6.isChecked(),
                                binding.toggle7.isChecked());
                    }
                } else if (activityRestricted) {
                    if (isAllToggleChanged) {
                        response = GPALS_LIB.setReactToNotifications(token, mdn, deviceId, binding.toggle2.isChecked(),
                                deviceSettings.is_notification_activity(), binding.toggle2.isChecked(),
                                binding.toggle2.isChecked(), binding.toggle2.isChecked(), binding.toggle2.isChecked());
                    } else {
                        response = GPALS_LIB.setReactToNotifications(token, mdn, deviceId, binding.toggle5.isChecked(),
                                deviceSettings.is_notification_activity(), binding.toggle4.isChecked(),
                                binding.toggle3.isChecked(), binding.toggle6.isChecked(), binding.toggle7.isChecked());
                    }
                } else if (locationRestricted) {
                    if (isAllToggleChanged) {
                        response = GPALS_LIB.setReactToNotifications(token, mdn, deviceId,
                                deviceSettings.is_notification_locate(), binding.toggle2.isChecked(),
                                binding.toggle2.isChecked(), binding.toggle2.isChecked(), binding.toggle2.isChecked(),
                                binding.toggle2.isChecked());
                    } else {
                        response = GPALS_LIB.setReactToNotifications(token, mdn, deviceId,
                                deviceSettings.is_notification_locate(), binding.toggle1.isChecked(),
                                binding.toggle4.isChecked(), binding.toggle3.isChecked(), binding.toggle6.isChecked(),
                                binding.toggle7.isChecked());
                    }
                } else if (isAllToggleChanged) {
                    response = GPALS_LIB.setReactToNotifications(token, mdn, deviceId, binding.toggle2.isChecked(),
                            binding.toggle2.isChecked(), binding.toggle2.isChecked(), binding.toggle2.isChecked(),
                            binding.toggle2.isChecked(), binding.toggle2.isChecked());
                } else {
                    response = GPALS_LIB.setReactToNotifications(token, mdn, deviceId, binding.toggle5.isChecked(),
                            binding.toggle1.isChecked(), binding.toggle4.isChecked(), binding.toggle3.isChecked(),
                            binding.toggle6.isChecked(), binding.toggle7.isChecked());
                }
                // The boolean is boxed into the Object result handed to onPostExecute.
                return response.isSuccess();
            }
        });
    }

    /**
     * Checks the all switch only when every category the user can see is on in deviceSettings;
     * restricted categories and, for limited models, messages and activity are left out. Example:
     * no restriction and a full model need all six on; location restricted on a limited model
     * needs only call, quiet time and status. Each caller here runs it while toggle2 has no
     * listener, so setting it fires nothing.
     */
    public final void updateAllToggle() {
        if (activityRestricted && locationRestricted) {
            if (!hasLimitedNotifs) {
                boolean checked = deviceSettings.is_notification_call()
                        && deviceSettings.is_notification_message()
                        && deviceSettings.is_notification_quiet_time()
                        && deviceSettings.is_notification_status();
                binding.toggle2.setChecked(checked);
            } else {
                boolean checked = deviceSettings.is_notification_call()
                        && deviceSettings.is_notification_quiet_time()
                        && deviceSettings.is_notification_status();
                binding.toggle2.setChecked(checked);
            }
        } else if (activityRestricted) {
            if (!hasLimitedNotifs) {
                boolean checked = deviceSettings.is_notification_call()
                        && deviceSettings.is_notification_locate()
                        && deviceSettings.is_notification_message()
                        && deviceSettings.is_notification_quiet_time()
                        && deviceSettings.is_notification_status();
                binding.toggle2.setChecked(checked);
            } else {
                boolean checked = deviceSettings.is_notification_call()
                        && deviceSettings.is_notification_locate()
                        && deviceSettings.is_notification_quiet_time()
                        && deviceSettings.is_notification_status();
                binding.toggle2.setChecked(checked);
            }
        } else if (locationRestricted) {
            if (!hasLimitedNotifs) {
                boolean checked = deviceSettings.is_notification_activity()
                        && deviceSettings.is_notification_call()
                        && deviceSettings.is_notification_message()
                        && deviceSettings.is_notification_quiet_time()
                        && deviceSettings.is_notification_status();
                binding.toggle2.setChecked(checked);
            } else {
                boolean checked = deviceSettings.is_notification_call()
                        && deviceSettings.is_notification_quiet_time()
                        && deviceSettings.is_notification_status();
                binding.toggle2.setChecked(checked);
            }
        } else {
            if (!hasLimitedNotifs) {
                boolean checked = deviceSettings.is_notification_activity()
                        && deviceSettings.is_notification_call()
                        && deviceSettings.is_notification_locate()
                        && deviceSettings.is_notification_message()
                        && deviceSettings.is_notification_quiet_time()
                        && deviceSettings.is_notification_status();
                binding.toggle2.setChecked(checked);
            } else {
                boolean checked = deviceSettings.is_notification_call()
                        && deviceSettings.is_notification_locate()
                        && deviceSettings.is_notification_quiet_time()
                        && deviceSettings.is_notification_status();
                binding.toggle2.setChecked(checked);
            }
        }
    }

    /**
     * Gives toggle2, toggle1 and toggle5 their own listener types and the status, calls, messages
     * and quiet-time toggles the same type, with the int arguments passed as they stand. Callers
     * attach only after the toggles hold their intended state.
     */
    public final void attachListeners() {
        this.binding.toggle2.setOnCheckedChangeListener(new CheckedChangeRouter(this, 3));
        this.binding.toggle4.setOnCheckedChangeListener(new ToggleCheckListener(this, 2));
        this.binding.toggle3.setOnCheckedChangeListener(new ToggleCheckListener(this, 2));
        this.binding.toggle6.setOnCheckedChangeListener(new ToggleCheckListener(this, 2));
        this.binding.toggle7.setOnCheckedChangeListener(new ToggleCheckListener(this, 2));
        this.binding.toggle1.setOnCheckedChangeListener(new CheckedChangeHandler(this, 3));
        this.binding.toggle5.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
    }
}
