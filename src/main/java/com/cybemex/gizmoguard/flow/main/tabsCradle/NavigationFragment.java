/*
 * Hosts a stack of child screens inside a container view that subclasses supply through
 * getContainerView. Most show methods build a new screen, pack its inputs into an arguments Bundle
 * or into static fields of the screen class, hand it to showFragment and record the screen through
 * PrefsProvider.trackScreen. showFragment replaces whatever is visible in the container and pushes
 * the change onto the child back stack, which navigateBack and hideLoading pop. The host activity
 * must implement OnNavigationUpdatedListener, and a back-stack listener stays registered on the
 * child fragment manager from attach until detach. The device settings and quiet time screens are
 * also cached in fields.
 */
package com.cybemex.gizmoguard.flow.main.tabsCradle;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;

import android.content.Context;
import android.location.Address;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeRangeLocateEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;
import com.cybemex.gizmoguard.flow.main.devices.FindDeviceFragment;
import com.cybemex.gizmoguard.flow.message.MessageCannedEditFragment;

import java.util.ArrayList;

import unnamed.AddLocationFragment;
import unnamed.AlertTimeFragment;
import unnamed.PrefsProvider;
import unnamed.AppsSettingsFragment;
import unnamed.BackStackListener;
import unnamed.DeviceSettingsFragment;
import unnamed.DeviceTaskEntity;
import unnamed.IntFormatter;
import unnamed.KidProfileFragment;
import unnamed.KidTaskFragment;
import unnamed.CreateAlertFragment;
import unnamed.LocationActionsView;
import unnamed.LocationAlertFragment;
import com.cybemex.gizmoguard.flow.notification.LocationHistoryFragment;
import unnamed.Logger;
import unnamed.MedicalIdFragment;
import unnamed.MessageFragment;
import unnamed.NavigableFragment;
import unnamed.NotifFilterFragment;
import unnamed.NotificationsFragment;
import unnamed.PhoneNumber;
import unnamed.QuietTimeFragment;
import unnamed.KidWalkingAddOrEditFragment;
import unnamed.StepCountFragment;
import unnamed.TaskAddOrEditFragment;
import unnamed.RingtoneFragment;
import unnamed.ThemeSettingsFragment;
import unnamed.TimeRangeFragment;
import unnamed.TimeRule;
import unnamed.WatchFaceFragment;
import unnamed.WatchFaceFragment2;

/**
 * This fragment manage the frame layout which serves the fragment container
 * to display different fragments.
 */

public abstract class NavigationFragment extends NavigableFragment implements
        LocationActionsView {

    /**
     * Cached device settings screen, created on the first showDeviceSettings call and reused
     * afterwards with new arguments.
     */
    public DeviceSettingsFragment deviceFragment;
    /**
     * Host activity, set in onAttach and cleared in onDetach.
     */
    public OnNavigationUpdatedListener navigationListener;
    /**
     * Last quiet time screen opened; showQuietTime removes it from the child manager before it
     * opens a new one.
     */
    public QuietTimeFragment quietTimeFragment;

    /**
     * A single final instance, so the removal in onDetach finds the same listener that onAttach
     * added.
     */
    public final BackStackListener backStackListener = new BackStackListener(this);

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnNavigationUpdatedListener) {
            navigationListener = (OnNavigationUpdatedListener) context;
        } else {
            throw new RuntimeException(context + " must implement " +
                    "OnNavigationUpdatedListener");
        }
        // Registered only after the host check, so a host that fails the check throws before any
        // listener is added.
        getChildFragmentManager().addOnBackStackChangedListener(backStackListener);
    }


    @Override
    public final void onDetach() {
        // Undoes the registration made in onAttach, keeping one registration per attach.
        getChildFragmentManager().removeOnBackStackChangedListener(backStackListener);
        navigationListener = null;
        super.onDetach();
    }

    /**
     * Subclasses return the frame whose id is the target of the replace in showFragment; a null
     * return makes showFragment log an error and show nothing.
     */
    public abstract FrameLayout getContainerView();

    public final void showFragment(Fragment fragment) {
        // Bails out unless the fragment is added, before the child manager is used.
        if (!isAdded()) {
            return;
        }
        // launch the fragment if differs from previous one.
        Fragment current = null;
        // Takes the first visible child as the current screen. With no visible child nothing is
        // shown, so a first screen has to be in the container before any show call has an effect.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f != null && f.isVisible()) {
                current = f;
                break;
            }
        }
        if (current == null) {
            Logger.info("Nothing to do as no fragment present");
            return;
        }
        // Showing the instance already on screen does nothing; a new instance of the same class is
        // never equal to it and is shown.
        if (current.equals(fragment)) {
            return;
        }
        View container = getContainerView();
        if (container == null) {
            Logger.error("the container is not instantiated!");
            return;
        }
        int id = container.getId();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Replace removes the visible child and adds the new one to the same container, and the
        // fade applies to both.
        ft.replace(id, fragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        // The back-stack entry is named by the fragment's tag, which is null for a fragment added
        // by a replace without a tag. commit is asynchronous, so the swap happens on a later pass
        // of the main thread.
        ft.addToBackStack(fragment.getTag());
        ft.commit();
    }


    @Override
    public final void showLocationAlerts(String deviceId) {
        // The screen to choose which alert (location or time) to add to the device.
        Fragment fragment = new CreateAlertFragment();
        Bundle bundle = new Bundle();
        bundle.putString("device_id", deviceId);
        fragment.setArguments(bundle);
        showFragment(fragment);
        // Tracking runs after showFragment, even when that call returned without showing anything.
        PrefsProvider.trackScreen(CreateAlertFragment.class);
    }

    @Override
    public final void showNewLocationAlert(String deviceId) {
        // Delegates with alert index -1 for the new-alert case.
        showLocationAlert(-1L, deviceId);
    }

    @Override
    public final void showLocationAlert(long alertIndex, String deviceId) {
        Fragment fragment = new LocationAlertFragment();
        Bundle bundle = new Bundle();
        bundle.putString("device_id", deviceId);
        // Stores the index as given, including the -1 passed by showNewLocationAlert.
        bundle.putLong("alert_index", alertIndex);
        fragment.setArguments(bundle);
        showFragment(fragment);
        PrefsProvider.trackScreen(LocationAlertFragment.class);
    }

    @Override
    public final void showTimeRange(TimeRangeLocateEntity entity, PhoneNumber deviceMdn, String deviceName, String kidName) {
        Fragment fragment = new TimeRangeFragment();
        Bundle bundle = new Bundle();
        // The entity and the number are Parcelable, so they go into the Bundle and can be rebuilt
        // when the fragment is restored.
        bundle.putParcelable("entity", entity);
        bundle.putString("kidName", kidName);
        bundle.putString("deviceName", deviceName);
        bundle.putParcelable("deviceMdn", deviceMdn);
        fragment.setArguments(bundle);
        showFragment(fragment);
        PrefsProvider.trackScreen(TimeRangeFragment.class);
    }

    @Override
    public final void showNewAlertTime(String deviceId) {
        // Delegates with index -1 and isRange set to false.
        showAlertTimeDetail(-1L, deviceId, false);
    }

    @Override
    public final void showNotifications(String kidName, String deviceId, boolean call) {
        // Both branches open the notifications screen; they differ only in the arguments given to
        // it.
        if (call) {
            Fragment fragment = new NotificationsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("deviceId", deviceId);
            fragment.setArguments(bundle);
            showFragment(fragment);
            PrefsProvider.trackScreen(NotificationsFragment.class);
        } else {
            Fragment fragment = new NotificationsFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("call", true);
            bundle.putString("kidName", kidName);
            bundle.putString("deviceId", deviceId);
            fragment.setArguments(bundle);
            showFragment(fragment);
            PrefsProvider.trackScreen(NotificationsFragment.class);
        }

    }

    @Override
    public final void showCannedMessages(String deviceId) {
        Fragment fragment = new MessageCannedEditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("device_id", deviceId);
        fragment.setArguments(bundle);
        showFragment(fragment);
        PrefsProvider.trackScreen(MessageCannedEditFragment.class);
    }

    @Override
    public final void showAlertTimeDetail(long alertIndex, String deviceId, boolean isRange) {
        Fragment fragment = new AlertTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("device_id", deviceId);
        bundle.putLong("alert_index", alertIndex);
        bundle.putBoolean("isRange", isRange);
        // isTracker is always false from this entry point.
        bundle.putBoolean("isTracker", false);
        fragment.setArguments(bundle);
        showFragment(fragment);
    }

    @Override
    public final void showMedicalId(String deviceId) {
        Fragment fragment = new MedicalIdFragment();
        Bundle args = new Bundle();
        args.putString("device_id", deviceId);
        fragment.setArguments(args);
        showFragment(fragment);
        PrefsProvider.trackScreen(MedicalIdFragment.class);
    }

    @Override
    public final void showDeviceInfo(String deviceId) {
        Fragment fragment = new DeviceSettingsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("device_id", deviceId);
        fragment.setArguments(bundle);
        showFragment(fragment);
        PrefsProvider.trackScreen(DeviceSettingsFragment.class);
    }

    @Override
    public final void showSettings(DeviceEntity device, boolean animated) {
        String deviceId = device.getId();
        Fragment fragment = new KidWalkingAddOrEditFragment();
        Bundle args = new Bundle();
        // The arguments Bundle is attached before it is filled; the fragment keeps that same
        // Bundle object, so the puts that follow still reach it.
        fragment.setArguments(args);
        args.putString("deviceId", deviceId);
        // The animated flag is stored under the key "fromDashboard".
        args.putBoolean("fromDashboard", animated);
        showFragment(fragment);
        PrefsProvider.trackScreen(KidWalkingAddOrEditFragment.class);
    }

    @Override
    public final void showKidTasks(String kidId) {
        Fragment fragment = new KidTaskFragment();
        Bundle args = new Bundle();
        // The kid id goes under "wearerRef", and displayInManageTasks is set to true.
        args.putString("wearerRef", kidId);
        args.putBoolean("displayInManageTasks", true);
        fragment.setArguments(args);
        showFragment(fragment);
        PrefsProvider.trackScreen(KidTaskFragment.class);
    }
    @Override
    public final void showKidDevice(String deviceId,String title) {
        Fragment fragment = new FindDeviceFragment();
        Bundle args = new Bundle();
        args.putString("deviceId", deviceId);
        args.putString("kidId", title);
        fragment.setArguments(args);
        showFragment(fragment);
        PrefsProvider.trackScreen(FindDeviceFragment.class);
    }
    @Override
    public final void showStepCount(String deviceId) {
        Fragment fragment = new StepCountFragment();
        Bundle args = new Bundle();
        args.putString("deviceId", deviceId);
        fragment.setArguments(args);
        showFragment(fragment);
        PrefsProvider.trackScreen(StepCountFragment.class);
    }
    @Override
    public final void showLocationHistory(LocationEntity location, KidProfileEntity kidProfile) {
        Fragment fragment = new LocationHistoryFragment();
        Bundle args = new Bundle();
        args.putParcelable("location", location);
        args.putParcelable("kid", kidProfile);
        fragment.setArguments(args);
        showFragment(fragment);
        PrefsProvider.trackScreen(LocationHistoryFragment.class);
    }

    @Override
    public final void showAppsSettings(String deviceId, ArrayList<TimeRule> appTimeRules) {
        Fragment fragment = new AppsSettingsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("device_id", deviceId);
        // The rules list is written as a Parcelable list under "apps_list".
        bundle.putParcelableArrayList("apps_list", appTimeRules);
        fragment.setArguments(bundle);
        showFragment(fragment);
        PrefsProvider.trackScreen(AppsSettingsFragment.class);
    }

    @Override
    public final void showDeviceSettings(String deviceId) {
        // Reuse the existing fragment if there is one.
        if (deviceFragment == null) {
            DeviceSettingsFragment fragment = new DeviceSettingsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("device_id", deviceId);
            fragment.setArguments(bundle);
            deviceFragment = fragment;
        } else {
            // A reused screen keeps its other arguments and only gets the new device id, and
            // observeQuietTimes is called so the live screen follows that device. This matters
            // when the cached screen is already visible, because showFragment then returns without
            // a transaction.
            Bundle bundle = deviceFragment.getArguments() != null ?
                    deviceFragment.getArguments() : new Bundle();
            bundle.putString("device_id", deviceId);
            deviceFragment.setArguments(bundle);
            deviceFragment.observeQuietTimes(deviceId);
        }
        showFragment(deviceFragment);
        PrefsProvider.trackScreen(deviceFragment.getClass());
    }

    @Override
    public final void showQuietTime(long notifyId, String deviceId) {
        if (quietTimeFragment != null) {
            // The previous quiet time screen is removed in its own transaction before a new one
            // replaces the container.
            getChildFragmentManager().beginTransaction().remove(quietTimeFragment).commit();
        }
        QuietTimeFragment fragment = new QuietTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("device_id", deviceId);
        bundle.putLong("quiet_time_id", notifyId);
        fragment.setArguments(bundle);
        // Cached so the next call can remove it.
        quietTimeFragment = fragment;
        showFragment(fragment);
        PrefsProvider.trackScreen(quietTimeFragment.getClass());

    }

    @Override
    public final void showAddLocationById(@Nullable Long id) {
        Fragment fragment = new AddLocationFragment();
        // A null id leaves the fragment with no arguments at all, not an empty Bundle.
        if (id != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("location_id", id);
            fragment.setArguments(bundle);
        }
        showFragment(fragment);


        PrefsProvider.trackScreen(AddLocationFragment.class);
    }

    @Override
    public final void showAddLocation(Address address,boolean newAddress) {
        Fragment fragment = new AddLocationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("address",address);
        bundle.putBoolean("newAddress",newAddress);
        fragment.setArguments(bundle);
        showFragment(fragment);
        PrefsProvider.trackScreen(AddLocationFragment.class);
    }

    @Override
    public final void showTTaskAddOrEdit(DeviceData deviceData, DeviceTaskEntity task){
        // Inputs go through static fields on the screen class rather than a Bundle. They must be
        // set before the fragment is created, they are shared by every instance, and they are not
        // part of the fragment's saved state.
        TaskAddOrEditFragment.task = task;
        TaskAddOrEditFragment.deviceData = deviceData;
        Fragment fragment = new TaskAddOrEditFragment();
        showFragment(fragment);
        PrefsProvider.trackScreen(TaskAddOrEditFragment.class);
    }

    @Override
    public final void showWatchFace(String deviceId) {
        Fragment fragment = new WatchFaceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("device_id", deviceId);

        fragment.setArguments(bundle);
        showFragment(fragment);
        PrefsProvider.trackScreen(WatchFaceFragment.class);
    }

    @Override
    public final void showWatchFaceDetail(String deviceId) {
        Fragment fragment = new WatchFaceFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("device_id", deviceId);

        fragment.setArguments(bundle);
        showFragment(fragment);
        PrefsProvider.trackScreen(WatchFaceFragment2.class);
    }

    @Override
    public final void showThemeSettings(String deviceId) {
        Fragment fragment = new ThemeSettingsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("device_id", deviceId);

        fragment.setArguments(bundle);
        showFragment(fragment);
        PrefsProvider.trackScreen(ThemeSettingsFragment.class);
    }

    @Override
    public final void showRingtone(String deviceId) {
        Fragment fragment = new RingtoneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("device_id", deviceId);

        fragment.setArguments(bundle);
        showFragment(fragment);
        PrefsProvider.trackScreen(RingtoneFragment.class);
    }

    @Override
    public final void showNotifFilter(String deviceId, String deviceName) {
        // Same static-field hand-off as the task screen: the values are set before the fragment
        // exists.
        NotifFilterFragment.deviceId = deviceId;
        NotifFilterFragment.deviceName = deviceName;
        Fragment fragment = new NotifFilterFragment();
        showFragment(fragment);
        PrefsProvider.trackScreen(NotifFilterFragment.class);
    }

    @Override
    public final void navigateBack() {
        // Once the state is saved, popBackStack would throw IllegalStateException, so the request
        // is dropped with a warning.
        if (isStateSaved()) {
            Logger.warn("Can't navigate back as state already saved!");
            return;
        }
        getChildFragmentManager().popBackStack();
        // Runs the queued pop at once, so the previous screen is back when this returns.
        getChildFragmentManager().executePendingTransactions();
    }

    @Override
    public final void showMessage(String deviceId){
        Fragment fragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("device_id", deviceId);

        fragment.setArguments(bundle);
        showFragment(fragment);
        PrefsProvider.trackScreen(MessageFragment.class);
    }

    @Override
    public final void hideLoading() {
        if (isStateSaved()) {
            Logger.warn("Can't navigate back twice as state already saved!");
            return;
        }
        // Pops two entries and then runs both at once, returning to the screen that was shown two
        // pushes back.
        getChildFragmentManager().popBackStack();
        getChildFragmentManager().popBackStack();
        getChildFragmentManager().executePendingTransactions();
    }

    @Override
    public final void showLoading(){
        KidData currentKid = GizmoApp.getInstance().getCurrentKid();
        // With no current kid the wearerId argument is null; otherwise it is the id of that kid's
        // profile.
        Bundle b = BundleKt.bundleOf(TuplesKt.to("wearerId", currentKid == null ? null : currentKid.getKidProfile().getId()));
        Fragment fragment = new KidProfileFragment();
        fragment.setArguments(b);
        showFragment(fragment);
        PrefsProvider.trackScreen(KidProfileFragment.class);
    }

    /**
     * Callback implemented by the host of this fragment.
     */
    public interface OnNavigationUpdatedListener {

        void onNavigationUpdated();
    }
}
