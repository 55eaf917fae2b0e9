/*
 * Builds and shows a child device's alert list (time, time-range and location alerts) and lets the
 * user edit, toggle, delete or add alerts. setKidDevice picks the device and loads its repository
 * LiveData. observeAlerts attaches onAlertsLoaded to that data once a view exists. onAlertsLoaded
 * turns each Device into adapter rows, and updateViews then sets visibility and editability from
 * the viewer's role. The listener from createAlertListener sends row taps, toggles and deletes to
 * the navigator, AlertManager or GeofenceHelper. The fromTracker argument limits the screen to
 * location alerts.
 */
package com.cybemex.gizmoguard.flow.main.kids;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.core.DeviceAccess;
import com.cybemex.gizmoguard.helpers.DateTime;
import com.cybemex.gizmoguard.widget.CollapsibleSection;
import com.cybemex.gizmopal.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.AlertDialogBuilder;
import unnamed.AlertManager;
import unnamed.AlertsAdapter;
import unnamed.AppFlags;
import unnamed.BaseFragment;
import unnamed.DeviceInfo;
import unnamed.Device;
import unnamed.DeviceSettings;
import unnamed.DividerItemDecoration;
import unnamed.UserPreferences;
import unnamed.GeofenceHelper;
import unnamed.GeofenceOverlapNotifier;
import unnamed.LocationAlert;
import unnamed.Logger;
import unnamed.SnackbarBuilder;
import unnamed.TimeAlert;
import unnamed.TimeFormatter;
import unnamed.TimeRangeAlert;
import unnamed.WearerDevice;

public class KidAlertsFragment extends BaseFragment {
    public static final String TAG = KidAlertsFragment.class.getSimpleName();

    /**
     * Optional in the layout, so every use checks it for null; the binding class fills it from
     * ToggleButton lookups.
     */
    @BindView(R.id.switchNotif) @Nullable public ToggleButton _switchNotif;
    @BindView(R.id.noDevice) public View _viewContainerNoDevice;
    @BindView(R.id.list) public RecyclerView _alertsListView;
    @BindView(R.id.empty) public TextView _alertsListViewEmpty;
    @BindView(R.id.addTimeAlert) public Button _addTimeAlert;

    /**
     * Found by the tag "trashActuator" in onViewCreated; stays null when the layout has no such
     * view.
     */
    @Nullable public View trashView;
    /**
     * Set only when the fragment's root view is itself a CollapsibleSection; trash visibility then
     * also depends on whether it is expanded.
     */
    @Nullable public CollapsibleSection collapsibleSection;

    /**
     * Rows for the adapter, rebuilt from scratch on each data load; the adapter always receives
     * this same list instance.
     */
    public final ArrayList<AlertsAdapter.AlertItem> alertItems = new ArrayList<>();
    /**
     * Devices from the last load; updateViews only reads the first entry when deciding about the
     * wearer, settings and empty states.
     */
    public final ArrayList<Device> kidList = new ArrayList<>();
    public AlertsAdapter adapter;
    public AlertManager alertManager;
    public DeviceInfo kidData;
    /**
     * Repository stream for the selected child; replaced in setKidDevice whenever the child
     * changes or the old stream lost its observers.
     */
    public LiveData<List<Device>> kidAlertsData;
    /**
     * Kept so onCreateView can apply a value set through setNestedScrolling before the list view
     * existed.
     */
    public boolean nestedScrollingEnabled;
    /**
     * Read from the "fromTracker" argument; when true, time and range rows are skipped and the add
     * button opens the location-alert flow.
     */
    public boolean fromTracker = false;

    public void toggleDeleteMode() {
        // On the old UI the list change is animated; updateViews runs before setItems so
        // editability and the add button reflect the new delete mode when rows rebind.
        if (!AppFlags.isNewUi())
            TransitionManager.beginDelayedTransition(_alertsListView);
        adapter.toggleDeleteMode();
        updateViews();
        adapter.setItems(alertItems);
    }

    public final void updateTrashVisibility() {
        if (collapsibleSection != null) {
            boolean hasBasicRole = kidData != null && kidData.hasBasicRole();
            // Counts the adapter too, so the trash stays visible while the adapter still holds
            // rows that are not yet in alertItems.
            boolean hasAlerts = alertItems.size() > 0 || adapter.getItemCount() > 0;
            boolean canEditAlerts = kidData != null && GizmoApp.getRepository().isPrimary(kidData.getKid());
            // All four conditions must hold; for example, a collapsed section hides the trash even
            // for a primary user with alerts.
            boolean showTrash = collapsibleSection.isExpanded() &&
                    hasBasicRole &&
                    canEditAlerts &&
                    hasAlerts;
            // INVISIBLE rather than GONE keeps the trash's space in the layout so the header does
            // not shift.
            if (trashView != null)
                trashView.setVisibility(showTrash ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public final void updateViews() {
        // Nothing can be decided without a selected child, so the views keep their previous state.
        if (kidData == null)
            return;
        boolean hasData = kidList.size() > 0;
        boolean hasAlserts = alertItems.size() > 0;
        boolean isPrimary = GizmoApp.getRepository().isPrimary(kidData.getKid());
        WearerDevice wd = hasData ? kidList.get(0).getWearer() : null;
        DeviceSettings ds = hasData ? kidList.get(0).getSettings() : null;
        // With no wearer on the first device the role falls back to None, so the caregiver branch
        // below is skipped.
        DeviceAccess.Role memberData = wd == null ? DeviceAccess.Role.None : GizmoApp.getRepository().getAccess(kidData.getKid());
        boolean isCaregiver = memberData.equals(DeviceAccess.Role.Caregiver);
        adapter.setEditable(isPrimary);
        // The switch is always hidden; for caregivers its checked state is still synced to the
        // device setting so it reads correctly if it is ever shown.
        if (_switchNotif != null) {
            _switchNotif.setVisibility(View.GONE);
            if (isCaregiver) {
                _switchNotif.setChecked(ds != null && ds.isNotificationsEnabled());
            }
        }
        updateTrashVisibility();
        // Exactly one of list, empty text and no-device view is shown: data with rows shows the
        // list, data with no rows shows the empty text, no data shows the no-device container.
        _alertsListView.setVisibility(hasData && hasAlserts ? View.VISIBLE : View.GONE);
        _alertsListViewEmpty.setVisibility(hasData && !hasAlserts ? View.VISIBLE : View.GONE);
        // For example, a primary user with a loaded device but no alerts sees the list hidden and
        // the alerts_empty text; a non-primary user sees the caregiver wording instead.
        if (!hasAlserts) {
            if (isPrimary)
                _alertsListViewEmpty.setText(getString(R.string.alerts_empty));
            else
                _alertsListViewEmpty.setText(getString(R.string.alerts_empty_caregiver));
        }
        _viewContainerNoDevice.setVisibility(hasData ? View.GONE : View.VISIBLE);
        _addTimeAlert.setVisibility(isPrimary ? View.VISIBLE : View.GONE);
        // Leaves delete mode once the first device has no time, location or range entries, so an
        // emptied list does not stay in delete mode.
        if (kidList.size() > 0 &&
                kidList.get(0).getTimeAlerts().size() == 0 &&
                kidList.get(0).getLocations().size() == 0 &&
                kidList.get(0).getTimeRangeAlerts().size() == 0)
            adapter.setDeleteMode(false);
        _addTimeAlert.setEnabled(!adapter.isDeleteMode());
        // A caregiver-role wearer overrides the earlier choices: the add button is hidden even for
        // a primary user, and the empty text is forced to the caregiver wording.
        if (wd != null && wd.getRole().hasCaregiverRole()) {
            _addTimeAlert.setVisibility(View.GONE);
            _alertsListViewEmpty.setText(getString(R.string.alerts_empty_caregiver));
        }
    }

    /**
     * Observer callback for kidAlertsData; a null value clears both lists, which makes updateViews
     * show the no-device state.
     */
    public final void onAlertsLoaded(@Nullable final List<Device> kidDevices) {
        alertItems.clear();
        kidList.clear();

        if (kidDevices != null) {
            kidList.addAll(kidDevices);
            // Stored alert times are parsed as 24-hour "H:mm" and shown as 12-hour "h:mm a", e.g.
            // "14:05" becomes "2:05 PM" (the AM/PM text follows the default locale).
            SimpleDateFormat sdfIn = new SimpleDateFormat("H:mm", Locale.getDefault());
            SimpleDateFormat sdfOut = new SimpleDateFormat("h:mm a", Locale.getDefault());
            // Rows are grouped per device in this order: time alerts, then range alerts, then
            // location alerts, each group sorted on its own.
            for (Device device : kidDevices) {

                //add all the time alerts to our adapter array
                if(!fromTracker) {
                    // The alert type itself is passed as the Comparator, and the list the device
                    // returns is sorted in place before rows are built.
                    Collections.sort(device.getTimeAlerts(), new TimeAlert());
                    for (TimeAlert alert : device.getTimeAlerts()) {
                        String repeat =
                                AppFlags.isNewUi() ?
                                        TimeFormatter.formatDays(alert.getRepeatDays()) :
                                        DateTime.DayOfWeek.formatRepeatingDays(getContext(), alert.getRepeatDays());
                        // Arguments follow the AlertItem constructor order: icon, title, subtitle,
                        // enabled, linked id, device id, type, alert id.
                        alertItems.add(new AlertsAdapter.AlertItem(
                                R.drawable.ic_quiet_time,
                                getString(R.string.alert_time_default_name, alert.getFormattedTime(sdfIn, sdfOut)),
                                repeat,
                                alert.isEnabled(),
                                alert.getLinkedId(),
                                alert.getDeviceId(),
                                AlertsAdapter.AlertItem.AlertType.TIME,
                                alert.getId()
                        ));
                    }
                }

                if(!fromTracker) {
                    //add all the time range alerts to our adapter array
                    Collections.sort(device.getTimeRangeAlerts(), new TimeRangeAlert());
                    for (TimeRangeAlert alert : device.getTimeRangeAlerts()) {
                        String repeat = DateTime.DayOfWeek.formatRepeatingDays(getContext(), alert.getRepeatDays());

                        // Range rows pass null as linked id; deleteTimeRangeAlert below never
                        // reads it.
                        alertItems.add(new AlertsAdapter.AlertItem(
                                R.drawable.ic_quiet_time,
                                getString(
                                        R.string.alert_time_range_default_name,
                                        TimeFormatter.formatTime(alert.getStartTime()),
                                        TimeFormatter.formatTime(alert.getEndTime())
                                ),
                                repeat,
                                alert.isEnabled(),
                                null,
                                alert.getDeviceId(),
                                AlertsAdapter.AlertItem.AlertType.RANGE,
                                alert.getId()
                        ));
                    }
                }

                //add all the location alerts to our adapter array
                Collections.sort(device.getLocationAlerts(), new LocationAlert());
                // Location rows are added even from the tracker, where they are the only rows
                // shown.
                for (LocationAlert la : device.getLocationAlerts()) {
                    String repeat;
                    // The new UI formats repeat days with TimeFormatter and the old UI with
                    // DateTime; both strings are then wrapped into the location description
                    // together with the time formats.
                    if (AppFlags.isNewUi()) {
                        repeat =
                                la.getDescription(
                                        TimeFormatter.formatDays(la.getRepeatDays()), sdfIn, sdfOut);
                    } else {
                        repeat =
                                la.getDescription(DateTime.DayOfWeek.formatRepeatingDays(
                                        getContext(), la.getRepeatDays()), sdfIn, sdfOut);

                    }
                    alertItems.add(new AlertsAdapter.AlertItem(
                            R.drawable.ic_notification_pin,
                            la.getName(),
                            repeat,
                            la.isEnabled(),
                            la.getLinkedId(),
                            la.getDeviceId(),
                            AlertsAdapter.AlertItem.AlertType.LOCATION,
                            la.getId()
                    ));
                }
            }
        }

        // The view state is updated first so the adapter's editable flag and delete mode are set
        // before the rows are rebound.
        updateViews();
        adapter.setItems(alertItems);
    }

    @OnClick(R.id.addTimeAlert)
    @SuppressLint("StringFormatInvalid")
    public void onAddAlert() {
        if (kidData != null) {
            // Looks up the selected child's device in the latest loaded list; a null result means
            // data has not arrived yet, so the tap is only logged.
            Device kid = kidData.findDevice(kidAlertsData.getValue());
            if(kid != null) {
                //open the "create alert" screen, or from the tracker explain the location alert limit once it is reached
                if(!fromTracker) {
                    getNavigator().showAddAlert(kid.getWearer().getId());
                } else {
                    // From the tracker, the location-add screen opens only while the wearer is
                    // under its location alert capacity; otherwise a dialog reports that capacity.
                    if (kid.canAddLocationAlert()) {
                        getNavigator().showAddLocationAlert(kid.getWearer().getId());
                    } else {
                        //show the user a message about how to remove existing alerts, styled for the current UI
                        if (AppFlags.isNewUi()) {
                            // The new UI uses a plain title and a "got it" button, while the old
                            // UI formats the add-location label into the title and uses an OK
                            // button; the message is the same in both.
                            AlertDialogBuilder dialog = AlertDialogBuilder.with(getContext());
                            dialog.setTitle(R.string.time_alert_limit_title);
                            dialog.setMessageFormatted(R.string.time_alert_limit_message, kid.getWearer().getFeatures().getLocationAlertCapacity(), getString(R.string.alerts_add_location_alert));
                            dialog.setButton(R.string.got_it);
                            dialog.show();
                        } else {
                            AlertDialogBuilder dialog = AlertDialogBuilder.with(getContext());
                            dialog.setTitleFormatted(R.string.time_alert_limit_title, getString(R.string.alerts_add_location_alert));
                            dialog.setMessageFormatted(R.string.time_alert_limit_message, kid.getWearer().getFeatures().getLocationAlertCapacity(), getString(R.string.alerts_add_location_alert));
                            dialog.setButton(R.string.btn_ok);
                            dialog.show();
                        }
                    }
                }
            } else {
                Logger.d(TAG, "no data for device are available, so no action can be processed!");
            }
        } else
            Logger.d(TAG, "no data for kid are available, so no action can be processed!");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kid_alerts, container, false);
        ButterKnife.bind(this, view);

        // The flag is only overwritten when the argument is present, so the field's default of
        // false applies otherwise.
        if(getArguments() != null && getArguments().containsKey("fromTracker")) {
            fromTracker = getArguments().getBoolean("fromTracker");
        }

        //create the adapter if needed
        if (adapter == null) {
            adapter = new AlertsAdapter(createAlertListener());
        }
        _alertsListView.setAdapter(adapter);
        _alertsListView.setNestedScrollingEnabled(nestedScrollingEnabled);

        //add item separator decorator to the list
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(_alertsListView.getContext(), null);
        // Added once per new RecyclerView; onCreateView builds a fresh list view each time, so
        // decorations do not pile up.
        _alertsListView.addItemDecoration(itemDecoration);

        //create our alert manager
        alertManager = new AlertManager(getContext());

        return view;
    }


    @Override
    public void onDestroy() {
        //remove the observers of the alerts data
        if (kidAlertsData != null) {
            // Clears observers registered with the fragment as owner; observers tied to the view
            // lifecycle owner are removed by LiveData when the view is destroyed.
            kidAlertsData.removeObservers(this);
        }

        super.onDestroy();
    }

    public final AlertsAdapter.AlertListener createAlertListener() {
        return new AlertsAdapter.AlertListener() {
            @Override
            public void onAlertClick(final AlertsAdapter.AlertItem alert) {
                // Only a wearer with a parent role can open the edit screens; for other roles a
                // tap does nothing.
                if (kidData.getWearer() != null && kidData.getWearer().getRole().hasParentRole()) {
                    //launch the edit alert screen when the user taps on an existing alert
                    if (AlertsAdapter.AlertItem.AlertType.LOCATION == alert.getType()) {
                        // Location rows open the location editor; time and range rows share one
                        // editor, told by the boolean whether the alert is a range.
                        getNavigator().showEditLocationAlert(alert.getDeviceId(), alert.getAlertId());
                    } else {
                        getNavigator().showEditTimeAlert(
                                alert.getDeviceId(), alert.getAlertId(), alert.getType() == AlertsAdapter.AlertItem.AlertType.RANGE);
                    }
                }
            }

            @Override
            public void onAlertDelete(final AlertsAdapter.AlertItem alert) {
                // The row leaves the list at once, before the server answers; the callbacks below
                // only log the result and do not put the row back.
                adapter.removeItem(alert);
                switch (alert.getType()) {
                    case TIME:
                        // Time alerts also send their linked id, which range alerts do not carry.
                        alertManager.deleteTimeAlert(alert.getDeviceId(), alert.getAlertId(), alert.getLinkedId(), new AlertManager.Callback(getLifecycleActivity()) {
                            @Override
                            public void onResult(boolean success) {
                                if (success) {
                                    Logger.d(TAG, getString(R.string.alert_time_del_success));
                                } else {
                                    Logger.d(TAG, getString(R.string.alert_time_del_failed));
                                }
                            }
                        });
                        break;
                    case RANGE:
                        alertManager.deleteTimeRangeAlert(alert.getDeviceId(), alert.getAlertId(), new AlertManager.Callback(getLifecycleActivity()) {
                            @Override
                            public void onResult(boolean success) {
                                if (success) {
                                    Logger.d(TAG, getString(R.string.alert_time_del_success));
                                } else {
                                    Logger.d(TAG, getString(R.string.alert_time_del_failed));
                                }
                            }
                        });
                        break;
                    case LOCATION:
                        GeofenceHelper.deleteLocationAlert(getContext(), alert.getDeviceId(), alert.getAlertId(), success -> {
                            if (success) {
                                Logger.d(TAG, getString(R.string.alert_location_del_success));
                            } else {
                                Logger.d(TAG, getString(R.string.alert_location_del_failed));
                            }
                        });
                        break;
                }

            }

            @Override
            public void onAlertToggle(final AlertsAdapter.AlertItem alert, boolean isEnabled) {
                switch (alert.getType()) {
                    case TIME:
                        alertManager.setTimeAlertEnabled(alert.getDeviceId(), alert.getAlertId(), isEnabled, new AlertManager.Callback(getLifecycleActivity()) {
                            @Override
                            public void onResult(boolean success) {
                                // Nothing is shown on success, or once the fragment has left its
                                // host and has no context.
                                if (!isAdded() || isDetached() || getContext() == null || success)
                                    return;
                                SnackbarBuilder snackbar = SnackbarBuilder.make(getContext());
                                snackbar.setMessage(R.string.alert_time_save_failed);
                                snackbar.setError();
                                snackbar.show();
                                // On failure all rows are rebound from the adapter's data so the
                                // switch is redrawn after the error snackbar.
                                adapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case RANGE:
                        alertManager.setTimeRangeAlertEnabled(alert.getDeviceId(), alert.getAlertId(), isEnabled, new AlertManager.Callback(getLifecycleActivity()) {
                            @Override
                            public void onResult(boolean success) {
                                if (!isAdded() || isDetached() || getContext() == null || success)
                                    return;
                                SnackbarBuilder snackbar = SnackbarBuilder.make(getContext());
                                snackbar.setMessage(R.string.alert_time_save_failed);
                                snackbar.setError();
                                snackbar.show();
                                adapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case LOCATION:
                        // If the device cannot hold overlapping geofences and this geofence
                        // overlaps the others, the toggle is not sent and a dialog explains why;
                        // this check runs for both enabling and disabling.
                        if (kidData.getWearer() != null &&
                                !GizmoApp.getRepository().findDevice(alert.getDeviceId()).getFeatures().supportsOverlappedGeofences() &&
                                GizmoApp.getRepository().findDevice(alert.getDeviceId()).getGeofence(alert.getAlertId()).overlaps(
                                        GizmoApp.getRepository().findDevice(alert.getDeviceId()).getGeofences())) {

                            final int dismissBtnTextRes = AppFlags.isNewUi() ? R.string.got_it : R.string.btn_ok;

                            AlertDialogBuilder dialog = AlertDialogBuilder.with(getLifecycleActivity());
                            dialog.setTitle(R.string.location_overlap_title);
                            dialog.setMessage(R.string.location_overlap_body);
                            dialog.setButton(dismissBtnTextRes);
                            dialog.show();
                            // Rebinds the rows so the switch is redrawn after the change was
                            // refused.
                            adapter.notifyDataSetChanged();
                        } else {
                            // A false return means the helper did not start the request and the
                            // overlap dialog below is shown; a failed result reported later opens
                            // the overlap notifier dialog instead.
                            if (!GeofenceHelper.setLocationAlertEnabled(getContext(), alert.getDeviceId(), alert.getAlertId(), isEnabled, success1 -> {
                                if (!isAdded() || isDetached() || getContext() == null || success1)
                                    return;

                                GeofenceOverlapNotifier.createDialog(getContext(), GizmoApp.getRepository().findDevice(alert.getDeviceId())).show();
                                adapter.notifyDataSetChanged();
                            })) {
                                // The context is needed to build the dialog, so nothing is shown
                                // once the fragment has lost it.
                                if (getContext() == null)
                                    return;

                                new AlertDialog.Builder(getContext())
                                        .setTitle(R.string.alert_location_overlapping_title)
                                        .setMessage(R.string.alert_location_overlapping_content)
                                        .setPositiveButton(R.string.btn_ok, null)
                                        .show();
                                adapter.notifyDataSetChanged();
                            }
                        }
                        break;
                }

            }
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Looked up under the root view; no trash click handling exists when the layout has no
        // view with that tag.
        trashView = AppFlags.findViewByTag((ViewGroup)getView(), "trashActuator");
        if (trashView != null)
            trashView.setOnClickListener(view1 -> toggleDeleteMode());

        if (getView() instanceof CollapsibleSection) {
            collapsibleSection = (CollapsibleSection) getView();
            if (collapsibleSection != null) {
                collapsibleSection.setOnChange((view1, initialState) -> {
                    updateTrashVisibility();
                    // The INITIALIZED event is the one fired while the section sets itself up, so
                    // it is not saved back to preferences.
                    if (initialState != CollapsibleSection.State.INITIALIZED)
                        GizmoApp.preferences.saveCollapsibleState(UserPreferences.SectionKey.LocationAlerts, view1.isExpanded());
                });
                // Restoring the saved state may fire the change listener above, which also
                // refreshes the trash visibility.
                GizmoApp.preferences.restoreCollapsibleState(collapsibleSection, UserPreferences.SectionKey.LocationAlerts);
            }
        }

        // Starts observing now that a view lifecycle owner exists, covering the case where
        // setKidDevice ran before the view was created.
        observeAlerts();
    }

    public void setKidDevice(@Nullable DeviceInfo device) {
        // Counts as different when no child was set yet; passing null in that case leaves kidData
        // null and clears the data below.
        boolean different = kidData == null || !kidData.equals(device);
        if (different) {
            kidData = device;
        }

        if (kidData == null) {
            if (kidAlertsData != null) {
                removeAlertObservers();
            }
            kidAlertsData = null;
        } else if (kidAlertsData == null || !kidAlertsData.hasObservers() || different) {
            if (kidAlertsData != null)
                removeAlertObservers();
            // Both lists are cleared before the new stream delivers, so rows of the previous child
            // are not mixed with the new ones.
            kidList.clear();
            alertItems.clear();
            kidAlertsData = GizmoApp.getRepository().getDevices(kidData.getKid().getId());
            observeAlerts();
        }
    }

    public final void observeAlerts() {
        if (kidAlertsData != null) {
            // Removing first avoids a second registration when both setKidDevice and onViewCreated
            // call this, which would run onAlertsLoaded twice per update.
            removeAlertObservers();
            // getViewLifecycleOwner throws when there is no view, so observing waits until
            // onViewCreated calls this again.
            if (getView() != null) {
                kidAlertsData.observe(getViewLifecycleOwner(), this::onAlertsLoaded);
            }
        }
    }

    /**
     * Requires kidAlertsData to be non-null; every caller checks this first.
     */
    private void removeAlertObservers() {
        kidAlertsData.removeObservers(this);
        if (getView() != null)
            kidAlertsData.removeObservers(getViewLifecycleOwner());
    }

    /**
     * Applies at once when the list exists; otherwise the stored value is used in onCreateView.
     */
    public void setNestedScrolling(boolean nestedScrolling) {
        nestedScrollingEnabled = nestedScrolling;
        if (_alertsListView != null) {
            _alertsListView.setNestedScrollingEnabled(nestedScrolling);
        }
    }
}
