/*
 * Drives a header bar showing the active kid's name, a kid-count badge, a device call button and a
 * notification badge, all refreshed from the app repository. onAttach requires the host to
 * implement the header interaction interface and registers a connectivity listener that toggles an
 * offline banner on the main thread; onDetach unregisters it. onViewCreated observes the account
 * profile for the invitation count, while refreshHeader, run on every resume, reloads the active
 * kid and re-observes that kid's devices for the unread count. Both paths end in updateCountBadge,
 * which shows the sum of the two counts. collapseHeader and expandHeader animate the container's
 * height between zero and headerHeight.
 */
package com.cybemex.gizmoguard.flow.main.dashboard_and_kids;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.norveno.shared.helpers.DateTime;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.account.AccountProfile;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;

import java.util.List;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.ConnectivityMonitor;
import unnamed.ConnectivityState;
import unnamed.FragmentKidHeaderBarBinding;
import unnamed.HeightAnimation;
import unnamed.KidPickerLauncher;
import unnamed.KidNameDecorator;
import unnamed.LogUtil;
import unnamed.KidHeaderLayoutListener;
import unnamed.PermissionRequester;
import unnamed.ConnectivityStateListener;
import unnamed.CallController;

public class KidHeaderBarFragment extends BaseFragment {

    /**
     * Kept as one instance so that onDetach removes exactly the object onAttach added; a new
     * lambda at removal time would not match and would stay registered.
     */
    public final ConnectivityStateListener connectivityListener = conn -> handleConnectivity(conn);
    public FragmentKidHeaderBarBinding binding;
    /**
     * Created once per fragment for the CALL_PHONE permission and handed to a new CallController
     * on each device click.
     */
    public PermissionRequester host;
    public OnKidHeaderInteractionListener listener;

    /**
     * Full height of the header container, used by collapseHeader, expandHeader and restoreHeight;
     * it stays 0 until something assigns it.
     */
    public int headerHeight;
    /**
     * Pending invitations from the account profile; updateCountBadge clamps negatives to 0 and
     * adds it to unreadCount.
     */
    public int invitationCount;
    /**
     * Unread notifications of the active kid's first device, set by updateDeviceInfo and reset to
     * 0 when there is no device.
     */
    public int unreadCount;
    /**
     * While true, refreshHeader does not make the kid-count badge visible; showBadge clears it.
     */
    public boolean badgeHidden;

    /**
     * Kept so the profile observer can be removed before a new one is attached.
     */
    public LiveData<AccountProfile> profileLiveData;
    /**
     * Holds the device observer for the currently shown kid so refreshHeader can detach it before
     * observing a different kid.
     */
    public LiveData<List<DeviceData>> devicesLiveData;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The host activity is a hard requirement: attaching to any other context throws, so
        // listener is never null after attach.
        if (context instanceof OnKidHeaderInteractionListener) {
            listener = (OnKidHeaderInteractionListener) context;
        } else {
            throw new RuntimeException(
                    context.toString() + " must implement OnKidHeaderInteractionListener");
        }

        // When no monitor instance exists, no listener is registered and the offline banner keeps
        // its layout state.
        if (ConnectivityMonitor.instance != null) {
            ConnectivityMonitor.instance.listeners.add(connectivityListener);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        host = PermissionRequester.createForFragment(this, "android.permission.CALL_PHONE");
    }

    private void onConnectivityChanged(ConnectivityState conn) {
        // show the no-connection banner only while offline
        binding.noConnectionBanner.setVisibility(conn.hasConnectivity() ? View.INVISIBLE : View.VISIBLE);
    }

    private void handleConnectivity(final ConnectivityState connState) {
        // Connectivity callbacks may arrive on any thread, so the view update is posted to the
        // main thread.
        AppUtils.runOnMainThread(() -> onConnectivityChanged(connState));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentKidHeaderBarBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        // Mirrors the registration in onAttach so the monitor stops calling into a detached
        // fragment.
        if (ConnectivityMonitor.instance != null) {
            ConnectivityMonitor.instance.listeners.remove(connectivityListener);
        }
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so that changes made while the fragment was paused, such as a
        // different active kid, are shown.
        refreshHeader();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // get the height of the header after its layout pass
        binding.headerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new KidHeaderLayoutListener(this));

        // Stays hidden until updateCountBadge computes a non-zero total.
        binding.notificationCountText.setVisibility(View.GONE); // hide the notifications count badge initially

        if (profileLiveData != null) {
            profileLiveData.removeObservers(this);
        }

        profileLiveData = GizmoApp.getRepository().getAccountProfileLiveData();
        // Tied to the view lifecycle, so the observer stops when the view is destroyed; each
        // profile change refreshes the invitation count and the badge.
        profileLiveData.observe(getViewLifecycleOwner(), this::updateInvitationCount);

        binding.homeButton.setVisibility(View.GONE); // hide the home button
        // With this view GONE, the last-updated block inside updateDeviceInfo is skipped.
        binding.lastUpdatedText.setVisibility(View.GONE); // hide the last update information

        binding.deviceButton.setOnClickListener(this::onDeviceClicked);
        binding.headerButton.setOnClickListener(this::onHeaderClicked);
        binding.homeButton.setOnClickListener(this::onHomeClicked);
        binding.kidNameText.setOnClickListener(this::onKidClicked);
    }

    private void updateInvitationCount(AccountProfile accountProfile) {
        if (accountProfile != null && accountProfile.getProfile() != null) {
            invitationCount = accountProfile.getProfile().getCountInvitation();
        } else {
            invitationCount = 0;
        }
        // Reuses the last unreadCount from the device path so the badge reflects both sources
        // after an invitation change.
        updateCountBadge(unreadCount); // called by other methods as well
    }

    private void onDeviceClicked(View v) {
        // The kid, its first linked device and that device's data can each be null, and the call
        // helper receives whatever was found.
        final KidData kidData = GizmoApp.getRepository().getActiveKid();
        // Only the first linked device is used for the call.
        final DeviceEntity deviceEntity =
                kidData == null ? null : kidData.getFirstLinkedDevice();
        final DeviceData deviceData =
                deviceEntity == null ? null : GizmoApp.getRepository().getDeviceData(deviceEntity.getId());
        new CallController(host).placeCall(kidData, deviceData);
    }

    public void onHeaderClicked(View v) {
        // The cast requires the host to be a TabsActivity; any other host activity throws
        // ClassCastException here.
        if (getActivity() != null) {
            ((TabsActivity) getActivity()).onKidHeaderClicked();
        }
        if (listener != null) {
            // Called after the TabsActivity hook, so both are notified on each header tap.
            listener.onHeaderAction();
        }
    }

    private void onHomeClicked(View v) {
        openLanding();
    }

    private void onKidClicked(View v) {
        openKidDetails();
    }

    public void refresh() {
        refreshHeader();
    }

    public void showBadge() {
        badgeHidden = false;
        binding.kidsCountBadge.setVisibility(View.VISIBLE);
    }

    public void openLanding() {
        if (getActivity() != null) {
            // Restarts the app from the current activity; nothing happens if the fragment has no
            // activity.
            GizmoApp.restartApp(getActivity());
        }
    }

    public void openKidDetails() {
        LogUtil.info("logging on kidpressed ");
        // Opens the kid picker; the new selection is shown by refreshHeader on the next resume or
        // refresh call.
        KidPickerLauncher.open(getActivity());
    }

    @SuppressLint("SetTextI18n")
    public void refreshHeader() {
        // Guards the binding accesses below, which need the fragment to be attached.
        if (!isAdded() || isDetached()) {
            // the fragment's view is not available while detached
            return;
        }

        final int kidCount = GizmoApp.getRepository().getKids().size();
        // The badge count never drops below 1; with 0 kids it still shows 1.
        binding.kidsCountBadge.setCount(Math.max(kidCount, 1));

        final KidData activeKidWrapper = GizmoApp.getRepository().getActiveKid();
        final KidProfileEntity activeKidProfile;
        if (activeKidWrapper == null) {
            activeKidProfile = null;
        } else {
            activeKidProfile = activeKidWrapper.getKidProfile();
        }

        if (devicesLiveData != null) {
            // Drops the previous kid's device observer; without this, observers for earlier kids
            // would keep overwriting the device info.
            devicesLiveData.removeObservers(this);
        }

        if (activeKidProfile != null) {
            final String kidName = activeKidProfile.getName();

            if (KidNameDecorator.enabled) {
                // The decorator gets the name, whether the kid is owned by the current account,
                // and whether the kid has no linked device.
                KidNameDecorator.decorate(binding.kidNameText, kidName, activeKidProfile.isOwnedByMe(),
                        activeKidWrapper.getFirstLinkedDevice() == null);
            } else {
                binding.kidNameText.setText(kidName);
            }

            // show the "more than one" badge if needed
            if (kidCount > 1) {
                // Visibility respects badgeHidden, but the selected index is updated either way.
                if (!badgeHidden) {
                    binding.kidsCountBadge.setVisibility(View.VISIBLE);
                }
                // Marks which kid among the count is currently active.
                binding.kidsCountBadge.setSelected(GizmoApp.getRepository().getCurrentKidIndex());
            } else {
                binding.kidsCountBadge.setVisibility(View.INVISIBLE); // no need to show the "more than one" badge
            }

            // reset device info
            final List<DeviceData> devices =
                    GizmoApp.getRepository().getKidDevices(activeKidProfile.getId());
            // Fills the device info right away from the current snapshot; the LiveData below then
            // delivers later changes.
            updateDeviceInfo(devices);

            // listen for device info updates
            devicesLiveData = GizmoApp.getRepository().observeKidDevices(activeKidProfile.getId());
            // Observed with the fragment as owner, so this observer survives view recreation until
            // the next refreshHeader removes it.
            devicesLiveData.observe(this, this::updateDeviceInfo);

        } else { // kid is gone
            binding.kidNameText.setText(null);
            binding.kidsCountBadge.setVisibility(View.INVISIBLE); // no kid - no need to show the "more than one" badge
            // A null list takes the no-device branch, which hides the call button and zeroes
            // unreadCount.
            updateDeviceInfo(null); // no kid - no device info to show
        }
    }

    public final void updateDeviceInfo(List<DeviceData> devices) {
        // find active device
        final DeviceData deviceData;
        if (devices != null && devices.size() > 0) {
            // Only the first device in the list is used, and its data is loaded again from the
            // repository by device id rather than taken from the list entry.
            deviceData = GizmoApp.getRepository().getDeviceData(devices.get(0).getDevice().getId());
        } else {
            deviceData = null;
        }

        if (deviceData != null) {
            binding.deviceButton.setVisibility(View.VISIBLE);
            binding.deviceButton.setEnabled(true);

            // This count feeds the badge together with the invitation count.
            unreadCount = deviceData.getDeviceData().getNbrNotifUnread();

            // The timestamp is computed only while the last-updated text is visible; otherwise the
            // text is left as it is.
            if (binding.lastUpdatedText.getVisibility() == View.VISIBLE) {
                try {
                    final LocationEntity lastLocation = deviceData.getLastSuccessfulLocation();

                    final String time;
                    // A missing location or a timestamp of 0 both count as no known fix, so no
                    // time is shown.
                    if (lastLocation == null || lastLocation.getTimeStamp() == 0) {
                        time = null;
                    } else {
                        time = DateTime.getDateTimeFromEpoch(lastLocation.getTimeStamp());
                    }

                    String activeDeviceId = null; // no active device id unless...

                    final KidData kid = GizmoApp.getRepository().getActiveKid();
                    if (kid != null && !kid.getDeviceList().isEmpty()) {
                        activeDeviceId = kid.getFirstLinkedDevice().getId();
                    }

                    // The time is shown only when the displayed device is the active kid's first
                    // linked device; for any other device the text is cleared.
                    if (time != null &&
                            deviceData.getDeviceData().getDeviceId().equals(activeDeviceId)) {
                        final String lastSeenStr = String.format(Locale.getDefault(),
                                "Last updated %s", time);
                        binding.lastUpdatedText.setText(lastSeenStr);
                    } else {
                        binding.lastUpdatedText.setText("");
                    }
                } catch (Exception e) {
                    binding.lastUpdatedText.setText("");
                }
            } // no need for last update time

        } else { // hide the update time/date and disable device info button
            binding.deviceButton.setVisibility(View.INVISIBLE);
            binding.deviceButton.setEnabled(false);

            // hide the last location update time and date in case there was a device
            if (binding.lastUpdatedText.getVisibility() == View.VISIBLE) {
                // Clears a time left over from a previously shown device.
                binding.lastUpdatedText.setText("");
            }

            unreadCount = 0; // no device to check unread notification count for
        }

        // update the notification count badge value, this can be zero for no device or
        //     if there are no user and system alerts (invitations) to show
        updateCountBadge(unreadCount);
    }

    public final void updateCountBadge(int unreadMessages) {

        // A negative invitation count is treated as 0 so it cannot reduce the total.
        if (invitationCount < 0) {
            invitationCount = 0;
        }

        // For example, 3 unread plus 2 invitations gives 5; 98 plus 2 gives 100, which takes the
        // smaller text size below.
        final int totalToShow = unreadMessages + invitationCount;
        if (totalToShow == 0) {
            binding.notificationCountText.setVisibility(View.GONE);
        } else {
            if (totalToShow >= 100) {
                // The smaller size fits three or more digits in the badge.
                binding.notificationCountText.setTextSize(6.0f);
            }
            binding.notificationCountText.setText(String.valueOf(totalToShow));
            binding.notificationCountText.setVisibility(View.VISIBLE);
        }
    }

    public void collapseHeader() {
        // The container becomes GONE only when the 500 ms animation ends, so it stays laid out
        // while it shrinks.
        final Animation anim = new HeightAnimation(binding.headerContainer, 0, headerHeight);

        anim.setDuration(500);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.headerContainer.setVisibility(View.GONE);
            }
        });

        binding.headerContainer.startAnimation(anim);
    }

    public void expandHeader() {
        final Animation anim = new HeightAnimation(binding.headerContainer, headerHeight, 0);

        anim.setDuration(500);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Made visible at the start so the growth is seen during the whole animation.
                binding.headerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });

        binding.headerContainer.startAnimation(anim);
    }

    /**
     * Static accessor for the binding; returns null before onCreateView has run.
     */
    public static FragmentKidHeaderBarBinding getBinding(KidHeaderBarFragment fragment) {
        return fragment.binding;
    }

    /**
     * Sets the container back to headerHeight directly, without animation; does nothing before the
     * view is created.
     */
    public void restoreHeight() {
        if (binding != null) {
            final ViewGroup.LayoutParams params = binding.headerContainer.getLayoutParams();
            params.height = headerHeight;
            binding.headerContainer.setLayoutParams(params);
        }
    }

    /**
     * Activities who want to listen to header's clicks should implement this interface.
     */
    public interface OnKidHeaderInteractionListener {
        void onHeaderAction();
    }
}
