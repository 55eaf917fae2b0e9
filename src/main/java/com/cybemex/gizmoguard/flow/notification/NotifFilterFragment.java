/*
 * Lets the user switch notification categories on or off for one device, sends each change to the
 * server, and on success stores it in the device's local settings. onViewCreated resolves the
 * device from the fragment arguments, hides what the caregiver or model may not use, fills the
 * toggles from saved settings and only then attaches listeners. Each toggle change sets allChanged
 * or othersChanged and calls sendNotifSettings, whose post step saves the sent values through
 * applySettings and re-syncs the toggles with listeners detached, or reverts them on failure. The
 * static deviceId and title are shared by every instance.
 */
package com.cybemex.gizmoguard.flow.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import unnamed.AuthHelper;
import unnamed.BackgroundTask;
import unnamed.BaseFragment;
import unnamed.Device;
import unnamed.PhoneNumber;
import unnamed.DeviceModel;
import unnamed.DeviceSettings;
import unnamed.Logger;

public class NotifFilterFragment extends BaseFragment {

    private static final String TAG = "NotifFilterFragment";
    /**
     * Bundle keys under which newInstance stores the device id and title; onViewCreated reads them
     * back with the same keys.
     */
    private static final String ARG_DEVICE_ID = "deviceId";
    private static final String ARG_TITLE = "title";
    public View rootView;

    @BindView(R.id.headerBar) public HeaderActionBar _headerActionBar;

    /**
     * Response of the latest send, set in doInBackground and read right after for its success
     * flag.
     */
    public GPALSResponse<GPALS_ApiSingleResponseBody> lastResponse;

    @BindView(R.id.swAllNotifs) public ToggleButton swAllNotifs;

    @BindView(R.id.swDeviceStatusNotifs) public ToggleButton swDeviceStatusNotifs;

    @BindView(R.id.swCallsNotifs) public ToggleButton swCallsNotifs;

    @BindView(R.id.swMessagesNotifs) public ToggleButton swMessagesNotifs;

    @BindView(R.id.swSchoolModeNotifs) public ToggleButton swSchoolModeNotifs;

    @BindView(R.id.tvScoolMode) public TextView tvSchoolMode;

    @BindView(R.id.rl_activities_notifs) public RelativeLayout rlActivities;

    @BindView(R.id.rl_locations_notifs) public RelativeLayout rlLocations;

    @BindView(R.id.swActivitiesNotifs) public ToggleButton swActivitiesNotifs;

    @BindView(R.id.swLocationsNotifs) public ToggleButton swLocationsNotifs;

    /**
     * Static, so every instance shares them: newInstance overwrites them at once, and
     * onViewCreated restores them from this instance's own arguments before use.
     */
    public static String deviceId;
    public static String title;

    /**
     * Set true only in onViewCreated, when a caregiver lacks the matching alert permission; a
     * hidden category is sent and saved with its stored value instead of its switch state.
     */
    public boolean activitiesHidden;
    public boolean locationsHidden;

    /**
     * Which kind of toggle started the pending send: allChanged by the all switch, othersChanged
     * by any category switch. onPostExecute reads and clears them to decide how to re-sync the
     * toggles.
     */
    public boolean allChanged;
    public boolean othersChanged;

    /**
     * The settings object returned by device.getSettings(); applySettings writes into it and then
     * persists it, and updateAllToggle reads it.
     */
    public DeviceSettings deviceSettings;

    /**
     * New state of the all switch at its last change, reapplied to it and to all category switches
     * after a successful send.
     */
    public boolean allChecked;
    /**
     * True for VC100 and VC110, whose messages and activities switches are hidden; the all switch
     * then ignores those two categories.
     */
    public boolean limitedModel;

    public Device device;

    public NotifFilterFragment() {
        // obligatory empty constructor
    }

    /**
     * The arguments are also stored in the fragment's arguments, and each instance restores the
     * static fields from them when its view is created.
     */
    public static NotifFilterFragment newInstance(String fragTitle, String deviceID) {
        // Sets the static fields right away, so they hold this call's values even before the
        // fragment's view exists.
        title = fragTitle;
        deviceId = deviceID;
        NotifFilterFragment fragment = new NotifFilterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DEVICE_ID, deviceID);
        args.putString(ARG_TITLE, fragTitle);
        fragment.setArguments(args);
        return fragment;
    }

    public final void sendNotifSettings() {

        // Pushes the current switch state through BackgroundTask; doInBackground sends the request
        // and reports success, and onPostExecute either saves the sent values or restores the
        // toggles.
        BackgroundTask.run(getContext(), 0, 0, new BackgroundTask.TaskCallback<Boolean>() {
            @Override
            public Boolean doInBackground() {
                GizmoSimpleToken token = AuthHelper.getToken();
                // With no token nothing is sent and null is returned, which takes the revert path
                // in onPostExecute just like a false result.
                if (null == token)
                    return null;

                PhoneNumber deviceDetails = device.getProfile().getDetails();

                // The six values after deviceId follow the switch order locations, activities,
                // device status, calls, messages, school mode, the same order applySettings takes.
                // A hidden category passes its stored value; when the all switch changed, every
                // other category gets the all switch's state, otherwise each gets its own switch.
                // For example, with only activities hidden and the all switch turned off:
                // locations false, activities its stored value, the four others false.
                if (activitiesHidden && locationsHidden) {
                    if (allChanged) {
                        lastResponse = GPALS_LIB.setReactToNotifications(token,
                            deviceDetails,
                            deviceId,
                            deviceSettings.getLocations(),
                            deviceSettings.getActivities(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked());
                    } else {
                        lastResponse = GPALS_LIB.setReactToNotifications(token,
                            deviceDetails,
                            deviceId,
                            deviceSettings.getLocations(),
                            deviceSettings.getActivities(),
                            swDeviceStatusNotifs.isChecked(),
                            swCallsNotifs.isChecked(),
                            swMessagesNotifs.isChecked(),
                            swSchoolModeNotifs.isChecked());
                    }
                } else if (activitiesHidden) {
                    if (allChanged) {
                        lastResponse = GPALS_LIB.setReactToNotifications(token,
                            deviceDetails,
                            deviceId,
                            swAllNotifs.isChecked(),
                            deviceSettings.getActivities(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked());
                    } else {
                        lastResponse = GPALS_LIB.setReactToNotifications(token,
                            deviceDetails,
                            deviceId,
                            swLocationsNotifs.isChecked(),
                            deviceSettings.getActivities(),
                            swDeviceStatusNotifs.isChecked(),
                            swCallsNotifs.isChecked(),
                            swMessagesNotifs.isChecked(),
                            swSchoolModeNotifs.isChecked());
                    }
                } else if (locationsHidden) {
                    if (allChanged) {
                        lastResponse = GPALS_LIB.setReactToNotifications(token,
                            deviceDetails,
                            deviceId,
                            deviceSettings.getLocations(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked());
                    } else {
                        lastResponse = GPALS_LIB.setReactToNotifications(token,
                            deviceDetails,
                            deviceId,
                            deviceSettings.getLocations(),
                            swActivitiesNotifs.isChecked(),
                            swDeviceStatusNotifs.isChecked(),
                            swCallsNotifs.isChecked(),
                            swMessagesNotifs.isChecked(),
                            swSchoolModeNotifs.isChecked());
                    }
                } else {
                    if (allChanged) {
                        lastResponse = GPALS_LIB.setReactToNotifications(token,
                            deviceDetails,
                            deviceId,
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked());
                    } else {
                        lastResponse = GPALS_LIB.setReactToNotifications(token,
                            deviceDetails,
                            deviceId,
                            swLocationsNotifs.isChecked(),
                            swActivitiesNotifs.isChecked(),
                            swDeviceStatusNotifs.isChecked(),
                            swCallsNotifs.isChecked(),
                            swMessagesNotifs.isChecked(),
                            swSchoolModeNotifs.isChecked());
                    }
                }

                // The server's success flag decides between saving and reverting in onPostExecute.
                return lastResponse.isSuccess();
            }

            @Override
            public void onPostExecute(Boolean result) {
                // Only Boolean.TRUE counts as success, so a null result from a missing token takes
                // this path too. Both flags are cleared so the next change starts fresh, and
                // listeners are detached while updateToggles resets the switches, or each
                // setChecked would start another send.
                if (!Boolean.TRUE.equals(result)) {
                    // Nothing was stored on the server, so the switches go back to the saved state.
                    clearListeners();
                    allChanged = false;
                    othersChanged = false;
                    updateToggles();
                    bindListeners();
                    return;
                }
                // Picks values by the same branches and switch reads as doInBackground, so hidden
                // categories again keep their stored value and the local copy follows the same
                // rules as the request.
                if (activitiesHidden && locationsHidden) {
                    if (allChanged) {
                        applySettings(deviceSettings.getLocations(),
                            deviceSettings.getActivities(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked());
                    } else {
                        applySettings(deviceSettings.getLocations(),
                            deviceSettings.getActivities(),
                            swDeviceStatusNotifs.isChecked(),
                            swCallsNotifs.isChecked(),
                            swMessagesNotifs.isChecked(),
                            swSchoolModeNotifs.isChecked());
                    }
                } else if (activitiesHidden) {
                    if (allChanged) {
                        applySettings(swAllNotifs.isChecked(),
                            deviceSettings.getActivities(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked());
                    } else {
                        applySettings(swLocationsNotifs.isChecked(),
                            deviceSettings.getActivities(),
                            swDeviceStatusNotifs.isChecked(),
                            swCallsNotifs.isChecked(),
                            swMessagesNotifs.isChecked(),
                            swSchoolModeNotifs.isChecked());
                    }
                } else if (locationsHidden) {
                    if (allChanged) {
                        applySettings(deviceSettings.getLocations(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked());
                    } else {
                        applySettings(deviceSettings.getLocations(),
                            swActivitiesNotifs.isChecked(),
                            swDeviceStatusNotifs.isChecked(),
                            swCallsNotifs.isChecked(),
                            swMessagesNotifs.isChecked(),
                            swSchoolModeNotifs.isChecked());
                    }
                } else {
                    if (allChanged) {
                        applySettings(swAllNotifs.isChecked(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked(),
                            swAllNotifs.isChecked());
                    } else {
                        applySettings(swLocationsNotifs.isChecked(),
                            swActivitiesNotifs.isChecked(),
                            swDeviceStatusNotifs.isChecked(),
                            swCallsNotifs.isChecked(),
                            swMessagesNotifs.isChecked(),
                            swSchoolModeNotifs.isChecked());
                    }
                }

                // detach listeners so the toggle updates below do not trigger another send
                clearListeners();
                // After an all change, the all switch takes the recorded allChecked and every
                // category switch, hidden ones included, follows it. After a category change,
                // updateAllToggle recomputes the all switch from the just-saved settings: with
                // every shown category on and calls turned off, calls is saved as false, so the
                // all switch turns off without sending anything.
                if (allChanged) {
                    swAllNotifs.setChecked(NotifFilterFragment.this.allChecked);
                    setChildToggles(allChecked);
                    allChanged = false;
                } else if (othersChanged) {
                    updateAllToggle();
                    othersChanged = false;
                }
                bindListeners();
            }
        });
    }

    // the "all" toggle is on only when every category shown for this device is on
    public final void updateAllToggle() {
        // Reads deviceSettings, not the switches, so it must run after applySettings has saved a
        // change. Each ternary equals the AND of the listed getters; device status, calls and
        // school mode always count, locations only when not hidden, activities only when not
        // hidden and not limited, messages only when not limited. For example, with both rows
        // hidden on a full model, calls, messages, school mode and device status all true turn it
        // on, and any one false turns it off.
        if (activitiesHidden && locationsHidden) {
            if (!limitedModel) {
                swAllNotifs.setChecked((!deviceSettings.getCalls() || !deviceSettings.getMessages() ||
                    !deviceSettings.getSchoolMode() || !deviceSettings.getDeviceStatus()) ? false : true);
            } else {
                swAllNotifs.setChecked((!deviceSettings.getCalls() ||
                    !deviceSettings.getSchoolMode() || !deviceSettings.getDeviceStatus()) ? false : true);
            }
        } else if (activitiesHidden) {
            if (!limitedModel) {
                swAllNotifs.setChecked((!deviceSettings.getCalls() || !deviceSettings.getLocations() ||
                    !deviceSettings.getMessages() || !deviceSettings.getSchoolMode() || !deviceSettings.getDeviceStatus()) ? false : true);
            } else {
                swAllNotifs.setChecked((!deviceSettings.getCalls() || !deviceSettings.getLocations() ||
                    !deviceSettings.getSchoolMode() || !deviceSettings.getDeviceStatus()) ? false : true);
            }
        } else if (locationsHidden) {
            if (!limitedModel) {
                swAllNotifs.setChecked((!deviceSettings.getActivities() || !deviceSettings.getCalls() ||
                    !deviceSettings.getMessages() || !deviceSettings.getSchoolMode() || !deviceSettings.getDeviceStatus()) ? false : true);
            } else {
                swAllNotifs.setChecked((!deviceSettings.getCalls() ||
                    !deviceSettings.getSchoolMode() || !deviceSettings.getDeviceStatus()) ? false : true);
            }
        } else {
            if (!limitedModel) {
                swAllNotifs.setChecked(
                    (!deviceSettings.getActivities() || !deviceSettings.getCalls() || !deviceSettings.getLocations() ||
                    !deviceSettings.getMessages() || !deviceSettings.getSchoolMode() || !deviceSettings.getDeviceStatus()) ? false : true);
            } else {
                swAllNotifs.setChecked((!deviceSettings.getCalls() || !deviceSettings.getLocations() ||
                    !deviceSettings.getSchoolMode() || !deviceSettings.getDeviceStatus()) ? false : true);
            }
        }
    }


    /**
     * Sets the all switch first, then each category from deviceSettings. setChecked fires any
     * attached listener, so callers run this before bindListeners or after clearListeners.
     */
    public final void updateToggles() {
        updateAllToggle();
        swActivitiesNotifs.setChecked(deviceSettings.getActivities());
        swCallsNotifs.setChecked(deviceSettings.getCalls());
        swDeviceStatusNotifs.setChecked(deviceSettings.getDeviceStatus());
        swLocationsNotifs.setChecked(deviceSettings.getLocations());
        swMessagesNotifs.setChecked(deviceSettings.getMessages());
        swSchoolModeNotifs.setChecked(deviceSettings.getSchoolMode());
    }

    /**
     * Attaches one listener per switch, replacing any earlier one. Every change, including one
     * made in code while listeners are attached, sets its flag and starts a separate send.
     */
    public final void bindListeners() {
        swAllNotifs.setOnCheckedChangeListener((buttonView, isChecked) -> {
            allChanged = true;
            this.allChecked = isChecked;
            sendNotifSettings();
        });

        swDeviceStatusNotifs.setOnCheckedChangeListener((buttonView, isChecked) -> {
            othersChanged = true;
            sendNotifSettings();
        });

        swCallsNotifs.setOnCheckedChangeListener((buttonView, isChecked) -> {
            othersChanged = true;
            sendNotifSettings();
        });

        swMessagesNotifs.setOnCheckedChangeListener((buttonView, isChecked) -> {
            othersChanged = true;
            sendNotifSettings();
        });

        swSchoolModeNotifs.setOnCheckedChangeListener((buttonView, isChecked) -> {
            othersChanged = true;
            sendNotifSettings();
        });

        swActivitiesNotifs.setOnCheckedChangeListener((buttonView, isChecked) -> {
            othersChanged = true;
            sendNotifSettings();
        });

        swLocationsNotifs.setOnCheckedChangeListener((buttonView, isChecked) -> {
            othersChanged = true;
            sendNotifSettings();
        });
    }

    /**
     * Updates all six fields of deviceSettings in place and then persists the whole object through
     * GizmoApp; every caller in sendNotifSettings passes locations first, in the switch order.
     */
    public final void applySettings(boolean locations, boolean activities, boolean deviceStatus, boolean calls, boolean messages, boolean schoolMode) {
        deviceSettings.setLocations(locations);
        deviceSettings.setActivities(activities);
        deviceSettings.setDeviceStatus(deviceStatus);
        deviceSettings.setCalls(calls);
        deviceSettings.setMessages(messages);
        deviceSettings.setSchoolMode(schoolMode);

        GizmoApp.getInstance().saveDeviceSettings(deviceSettings);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The ButterKnife-bound fields are set here, so every method that touches a switch or row
        // depends on this running first.
        rootView = inflater.inflate(R.layout.fragment_filter_notif, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Looked up by the deviceId this instance was created with.
        if (getArguments() != null) {
            // Restores the shared statics from this instance's arguments, since another
            // newInstance call may have overwritten them after this one was created.
            deviceId = getArguments().getString(ARG_DEVICE_ID);
            title = getArguments().getString(ARG_TITLE);
        }
        device = GizmoApp.getInstance().getDevice(deviceId);

        // With no matching device the fragment pops the child fragment manager's back stack and
        // returns on success or exception alike, leaving deviceSettings unset, toggles unfilled
        // and no listeners attached.
        if(device == null){
            Logger.v(TAG,"no device present!");
            try {
                getChildFragmentManager().popBackStackImmediate();
                return;
            } catch (Exception e) {
                return;
            }
        }

        deviceSettings = device.getSettings();

        // Every model other than DW shows the quiet mode title on the school mode row.
        if (device.getModel() != DeviceModel.DW) {
            tvSchoolMode.setText(R.string.device_settings_quiet_mode_title);
        }

        // Rows are hidden only for a caregiver lacking the matching alert permission; the flags
        // set here make sends and saves keep those categories' stored values and drop them from
        // the all switch.
        if (device.getProfile().getPermissions().hasCaregiverRole()) {
            if (!device.getProfile().getPermissions().is_additionalPermissionForCaregiver_ActivityAlerts()) {
                rlActivities.setVisibility(View.GONE);
                activitiesHidden = true;
            }

            if (!device.getProfile().getPermissions().is_additionalPermissionForCaregiver_LocationAlerts()) {
                rlLocations.setVisibility(View.GONE);
                locationsHidden = true;
            }
        }

        // Hides only the switch views, not the activities row; limitedModel removes messages and
        // activities from the all switch's computation.
        if (device.getModel() == DeviceModel.VC100 ||
            device.getModel() == DeviceModel.VC110) {
            limitedModel = true;

            swMessagesNotifs.setVisibility(View.GONE);
            swActivitiesNotifs.setVisibility(View.GONE);
        }

        // Toggles are filled before listeners exist, so showing the saved state does not send
        // anything.
        updateToggles();

        bindListeners();

        // The title from the arguments is formatted into the header string resource.
        _headerActionBar.setTitleLabel(getString(R.string.notif_filter_label_title, title));
    }

    /**
     * Sets all six category switches, hidden ones too; the callers here run it only with listeners
     * cleared, so it sends nothing.
     */
    public final void setChildToggles(boolean isChecked) {
        swDeviceStatusNotifs.setChecked(isChecked);
        swCallsNotifs.setChecked(isChecked);
        swMessagesNotifs.setChecked(isChecked);
        swSchoolModeNotifs.setChecked(isChecked);
        swActivitiesNotifs.setChecked(isChecked);
        swLocationsNotifs.setChecked(isChecked);
    }

    /**
     * Removing the listeners lets code call setChecked without setting the change flags or
     * starting a send.
     */
    public final void clearListeners() {
        swAllNotifs.setOnCheckedChangeListener(null);
        swDeviceStatusNotifs.setOnCheckedChangeListener(null);
        swCallsNotifs.setOnCheckedChangeListener(null);
        swMessagesNotifs.setOnCheckedChangeListener(null);
        swSchoolModeNotifs.setOnCheckedChangeListener(null);
        swActivitiesNotifs.setOnCheckedChangeListener(null);
        swLocationsNotifs.setOnCheckedChangeListener(null);
    }
}
