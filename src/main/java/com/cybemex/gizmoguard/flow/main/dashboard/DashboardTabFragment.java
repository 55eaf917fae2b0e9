/*
 * Shows one kid's dashboard tab: a map, a device status card, step, to-do and call-log counts, and
 * a school (quiet) mode toggle with its on-screen toast. onViewCreated reads the tab index, loads
 * that kid's DeviceInfo from the session, creates the ViewModel and wires the click handlers.
 * onStart then measures the frame, creating the map child fragment on the first layout pass, and
 * observes the session's kid list; each emission re-subscribes the count LiveData and the kid
 * status, which feeds refreshForDevice. refreshForDevice picks a layout mode from the device
 * model, and updateLayoutForMode sets view visibility and the collapsed dashboard height, using
 * heights captured by twoCardLayoutListener. kidData, kidId, schoolModeActive, activitiesVisible,
 * deviceMode and the measured heights are shared by all of these steps, and onStop undoes what
 * onStart set up.
 */
package com.cybemex.gizmoguard.flow.main.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.internal.Asserts;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.core.DeviceAccess;
import com.cybemex.gizmoguard.flow.main.tabsCradle.StatusActivity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.helpers.DateTime;
import com.cybemex.gizmoguard.widget.CallLogView;
import com.cybemex.gizmoguard.widget.DashboardDeviceStatusCard;
import com.cybemex.gizmoguard.widget.GMapFragment;
import com.cybemex.gizmoguard.widget.StepCountView;
import com.cybemex.gizmoguard.widget.TodoCountView;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.Checks;
import unnamed.AppSession;
import unnamed.CrashReporter;
import unnamed.Task;
import unnamed.DeviceInfo;
import unnamed.DeviceSettingsApi;
import unnamed.DeviceModel;
import unnamed.BaseFragment;
import unnamed.DashboardViewModel;
import unnamed.Logger;
import unnamed.Device;
import unnamed.AlertDialogBuilder;
import unnamed.DeviceStatus;
import unnamed.QuietModeToast;
import unnamed.HeightAnimation;
import unnamed.SchoolModeDialogs;
import unnamed.WearerDevice;
import unnamed.AnalyticsEvent;
import unnamed.FragmentNavigator;
import unnamed.AnalyticsTracker;
import unnamed.StepCountEvents;
import unnamed.TodoEvents;
import unnamed.TimeFormatter;

/**
 * The layout listeners and the map callback are final fields, so the same instance that is added
 * to a ViewTreeObserver can later be removed from it.
 */
public class DashboardTabFragment extends BaseFragment {

    /************************
     * Constants
     ************************/

    public enum DeviceMode {VC100, VC110, GP2, NO_DEVICE ,UNKNOWN , GP3, ZW20, DW, VC200}

    /**
     * Set only by updateLayoutForMode; UNKNOWN stays until the first refresh with a device. The
     * expand and collapse animations read it to choose between the half and full two-card height.
     */
    public DeviceMode deviceMode = DeviceMode.UNKNOWN;

    /**
     * False when the wearer's access is caregiver without the activity-alert permission;
     * recomputed in twoCardLayoutListener, updateLayoutForMode and setActivitiesVisibility, and it
     * decides whether the dashboard gets half or full two-card height.
     */
    public boolean activitiesVisible = true;

    /************************
     * Bindings
     ************************/

    @BindView(R.id.stepCountView)
    public StepCountView stepCountView;

    @BindView(R.id.todoCountView)
    public TodoCountView todoCountView;

    @BindView(R.id.callLogView)
    public CallLogView callLogView;

    @BindView(R.id.deviceView)
    public DashboardDeviceStatusCard deviceView;

    /**
     * Map container, visible in every mode except NO_DEVICE.
     */
    @BindView(R.id.map_view)
    public FrameLayout mMapView;

    @BindView(R.id.layoutForDashboardContentView)
    public View mDashboardView;

    /**
     * Empty-state card, visible only in NO_DEVICE mode.
     */
    @BindView(R.id.cv_layout_no_device_connected)
    public ViewGroup mLayoutNoDeviceDefined;

    /**
     * Its checked state is reset from the device's school-mode setting on each layout update;
     * clicks send the new state through DeviceSettingsApi.
     */
    @BindView(R.id.quiet_mode)
    public ToggleButton mQuietTime;

    /**
     * Visible only for DW devices when the user has the parent role; its measured height is added
     * to the dashboard height.
     */
    @BindView(R.id.cv_school_mode)
    public ViewGroup mCVSchoolMode;

    @BindView(R.id.llActivities)
    public LinearLayout activitiesLayout;

    @BindView(R.id.tv_no_device_connected)
    public TextView noDeviceTv;

    /**
     * Measured by frameLayoutListener to size the map fragment.
     */
    @BindView(R.id.dashboardFrame)
    public View _dashboardFrame;




    /************************
     * Properties
     ************************/

    public int tabIndex;

    /**
     * Cached sizes from the last global layout pass; they are the fallback values when a bound
     * view is null.
     */
    public int frameWidth;
    public int frameHeight;
    public int dashboardHeight;

    /**
     * Derived from kidData.getId() in onResume and in the kids-list observer; used for session
     * device lookups and navigation.
     */
    public String kidId;
    /**
     * Entry of the session kid list at tabIndex; cleared in onDestroyView and reloaded in onResume
     * or from the kids-list observer.
     */
    public DeviceInfo kidData;

    /**
     * Created in onViewCreated and cleared in onDestroyView; the kids-list observer in onStart
     * dereferences it, so onViewCreated has to have run first.
     */
    public DashboardViewModel viewModel;
    /**
     * Pair of the to-do total and the task list, observed in observeCounts.
     */
    public MediatorLiveData<Pair<Integer,List<Task>>> todoLiveData;

    /**
     * Decides, together with visibility and the current-kid match, whether updateQuietToast shows
     * the toast.
     */
    public boolean schoolModeActive = false;

    /**
     * Created lazily by frameLayoutListener on the first layout pass; its callback is cleared in
     * onDestroyView.
     */
    public GMapFragment mapFragment;
    /**
     * At most one toast is held; dismissQuietToast dismisses it and nulls the field so the next
     * update builds a fresh one.
     */
    public QuietModeToast quietToast;

    /************************
     * Layout
     ************************/

    @BindView(R.id.twoCardMeasurement)
    public View mTwoCardMeasurement;
    /**
     * Observed with the fragment as owner in onStart and released in onStop.
     */
    public LiveData<List<DeviceInfo>> kidsLiveData;
    /**
     * This and the next three LiveData fields are replaced on every kids-list emission and
     * released by removeLiveDataObservers.
     */
    public LiveData<Integer> outgoingCallCount;
    public LiveData<Integer> incomingCallCount;
    public MediatorLiveData<DashboardViewModel.StepCountData> stepCountLiveData;
    /**
     * Measured height of the two-card reference view; it stays 0 until measured, and
     * updateLayoutForMode does not resize while it is 0.
     */
    public int twoCardHeight;
    /**
     * Height of the school-mode card, forced to 0 in twoCardLayoutListener when the kid is not a
     * guardian entry and the wearer access lacks the parent role.
     */
    public int cvSchoolModeHeight;

    /**
     * The registration flow receives the session's current kid from GizmoApp, not this tab's
     * kidData.
     */
    @OnClick(R.id.addDevice)
    public void onAddDevice() {
        RegisterKidDeviceActivity.start(getLifecycleActivity(), GizmoApp.getSession().getCurrentKid());
    }

    /**************************************************************************
     Lifecycle methods
     **************************************************************************/

    public static DashboardTabFragment newInstance(FragmentNavigator navigator, int tabIndex) {
        // The tab index travels in the arguments under "index" and is read back in onViewCreated
        // and frameLayoutListener; the navigator is set on the instance directly, not through the
        // bundle.
        DashboardTabFragment fragment = new DashboardTabFragment();
        fragment.setNavigator(navigator);
        Bundle args = new Bundle();
        args.putInt("index", tabIndex);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds the annotated views; the returned unbinder is kept in the inherited field.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Clears per-view state before super, then detaches the map callback so GMapFragment no longer
     * reaches mapListener.
     */
    @Override
    public void onDestroyView() {
        viewModel = null;
        kidData = null;
        // Detached while mTwoCardMeasurement is still referenced, because removeMeasureListener
        // dereferences it.
        removeMeasureListener();
        super.onDestroyView();
        if (mapFragment != null) {
            mapFragment.setCallback(null);
        }
        if (mapFragment != null) {
            mapFragment = null;
        }
    }

    /**
     * Dismisses the toast so it does not stay on screen once the tab is paused.
     */
    @Override
    public void onPause() {
        dismissQuietToast();
        super.onPause();
    }

    /**
     * Reloads the tab's kid if needed, refreshes the layout, then handles an opening from a call
     * notification.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppSession session = GizmoApp.getSession();
        // populate
        if (null == kidData) {
            kidData = session.getKidDataAt(tabIndex);
        }
        if (null != kidData) {
            kidId = kidData.getId();
        }
        // With an empty kidId no refresh happens and the views keep their previous state.
        if (!TextUtils.isEmpty(kidId)) {
            refreshForDevice(session.findDevice(kidId));
        }
        if((getLifecycleActivity() != null) && (getLifecycleActivity().getIntent().hasExtra("NotificationCall"))) {
            // Removing the extra means a later resume with the same intent does not open the call
            // log again.
            getLifecycleActivity().getIntent().removeExtra("NotificationCall");
            dismissQuietToast();
            if(getLifecycleActivity() != null) {
                ((TabsActivity) getLifecycleActivity()).hideTabsOverlay();
            }
            // The notification path uses the session's current kid rather than this tab's kidData.
            DeviceInfo info = GizmoApp.getSession().getCurrentKid();
            String deviceId = null;
            if (info != null) {
                WearerDevice wearer = info.getWearer();
                if (wearer != null) deviceId = wearer.getId();

                DeviceInfo dataInfo = GizmoApp.getSession().getKidDataAt(GizmoApp.getSession().getCurrentIndex());
                Device selectedDevice = GizmoApp.getSession().findDevice(deviceId);

                // The call log opens only when both the kid entry at the current index and the
                // device are found; the flag is true only for VC100 models.
                if(dataInfo != null && selectedDevice != null) {
                    String parentId = dataInfo.getProfile().getId();
                    getNavigator().openCallLog(parentId, deviceId, selectedDevice.getModel().compareTo(DeviceModel.VC100) == 0 ? true : false);
                }

            } else {
                Logger.debug("Dashboard Tab " , "- current kid is null or kid data is null ");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        _dashboardFrame.getViewTreeObserver().addOnGlobalLayoutListener(frameLayoutListener);
        // Called once by hand so the map fragment is created without waiting for the next layout
        // pass.
        frameLayoutListener.onGlobalLayout();

        // observe the kids list to see if we have removed anyone
        kidsLiveData = GizmoApp.getSession().getKidsLiveData();
        // A tab whose index is at or past the list size means its kid was removed; for example,
        // with two kids, tab 2 clears all its data.
        kidsLiveData.observe(this, kidsList -> {

            // cancel everything if there's no kid
            if (kidsList == null || tabIndex >= kidsList.size()) {
                // Observers are removed before clearAll, so the count views stop receiving updates
                // for the removed kid.
                removeLiveDataObservers();
                viewModel.clearAll(getViewLifecycleOwner());
            }
            // otherwise, observe things
            else {
                // Old subscriptions are dropped before observeCounts adds new ones, which keeps
                // one observer per count LiveData after each emission.
                removeLiveDataObservers();
                // kidData is replaced only when the list entry is not equal to the current one.
                if(!kidsList.get(tabIndex).equals(kidData)) {
                    kidData = kidsList.get(tabIndex);
                }
                // The assignment inside the argument updates kidId as a side effect before the
                // counts are observed.
                observeCounts(kidData.getProfile().getName(),
                        kidId = kidData.getId());

                // The status observer is attached only when the returned LiveData has no observers
                // yet, so repeated list emissions do not add a second one.
                if(!viewModel.getKidStatus(getViewLifecycleOwner(), kidData.getProfile().getName()).hasObservers()) {
                    viewModel.getKidStatus(getViewLifecycleOwner() , kidData.getProfile().getName()).observe(
                            getViewLifecycleOwner() , device -> refreshForDevice(device));
                }
            }

        });

        // Refreshes from the session right away; updates from the observers follow later.
        refreshForDevice(GizmoApp.getSession().findDevice(kidId));
        updateQuietToast();
    }

    /**
     * Mirrors onStart: toast, count observers, kid-list observer and the frame layout listener are
     * all released.
     */
    @Override
    public void onStop() {
        dismissQuietToast();
        removeLiveDataObservers();
        if (null != kidsLiveData) {
            kidsLiveData.removeObservers(this);
            kidsLiveData = null;
        }
        _dashboardFrame.getViewTreeObserver().removeOnGlobalLayoutListener(frameLayoutListener);
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The assertion fails when no index argument was set; the check below reads the index only
        // when it is present.
        Asserts.checkState(getArgs().containsKey("index"));
        if (getArgs().containsKey("index")) {
            tabIndex = getArgs().getInt("index");
            kidData = GizmoApp.getSession().getKidDataAt(tabIndex);
        }

        // The ViewModel is scoped to this fragment, so each tab has its own.
        viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);

        // The listener removes itself once both measured heights are nonzero, or in onDestroyView.
        mTwoCardMeasurement.getViewTreeObserver().addOnGlobalLayoutListener(twoCardLayoutListener);

        // Steps click: locked settings open the step screen; otherwise only non-caregivers open
        // activities, and a caregiver with unlocked settings gets no navigation.
        stepCountView.setOnClickListener(v -> {
            AnalyticsTracker.track(StepCountEvents.stepCountClick());
            dismissQuietToast();
            if(getLifecycleActivity() != null) {
                ((TabsActivity)getLifecycleActivity()).hideTabsOverlay();
            }
            Device device = GizmoApp.getSession().findDevice(kidData.getId());
            DeviceAccess access = device.getWearer().getAccess();
            if (device.getSettings().isLocked()) {
                getNavigator().openSteps(kidId);
            }else if (!access.hasCaregiverRole()){
                getNavigator().openActivities(device.getSettings(),device.getWearer(),false);
            }
        });

        // Opens to-dos by tab index rather than by kid id.
        todoCountView.setOnClickListener(v -> {
            AnalyticsTracker.track(TodoEvents.todoClick());
            dismissQuietToast();
            if(getLifecycleActivity() != null) {
                ((TabsActivity)getLifecycleActivity()).hideTabsOverlay();
            }
            getNavigator().openTodos(tabIndex);
        });

        callLogView.setOnClickListener(v -> {
            dismissQuietToast();
            if(getLifecycleActivity() != null) {
                ((TabsActivity)getLifecycleActivity()).hideTabsOverlay();
            }
            // The final argument is always false here, unlike the notification path in onResume.
            getNavigator().openCallLog(kidData.getProfile().getId(), kidId, false);
        });

        // StatusActivity is opened only while the fragment is attached to an activity.
        deviceView.setOnClickListener(v -> {
            dismissQuietToast();
            if(getLifecycleActivity() != null) {
                ((TabsActivity)getLifecycleActivity()).hideTabsOverlay();
                StatusActivity.open(getLifecycleActivity(),kidId);
            }
        });

        if (mQuietTime != null) {
            // By the time the click listener runs, isChecked already holds the new toggle state.
            mQuietTime.setOnClickListener(v -> {
                AnalyticsTracker.track( AnalyticsEvent.quietModeToggle(mQuietTime.isChecked(),true));
                final String deviceId = kidData.getId();
                Device device = GizmoApp.getSession().findDevice(deviceId);
                // Without a device nothing is sent, and the toggle keeps its new state until the
                // next layout update.
                if (device == null) return;
                final Context c = mQuietTime.getContext();
                // Turning on: when school mode is marked available it is sent directly; otherwise
                // a disclaimer dialog is shown first.
                if (mQuietTime.isChecked()) {

                    if (GizmoApp.schoolModeSettings.isSchoolModeAvailable()) {
                        // The flag is set before the request, and the toast is refreshed in the
                        // callback whatever the result.
                        schoolModeActive = true;
                        DeviceSettingsApi.setSchoolMode(c, deviceId, true, result -> updateQuietToast());
                    } else {
                        // show disclaimer
                        AlertDialogBuilder dialog = SchoolModeDialogs.create(c, device.getWearer().getAccessFor(DeviceModel.DW), true);
                        dialog.setPositiveText(R.string.got_it);
                        dialog.setNegativeText(R.string.don_t_show_again);
                        dialog.setOnPositive(() -> {
                            schoolModeActive = true;
                            DeviceSettingsApi.setSchoolMode(c, deviceId, true, result -> updateQuietToast());
                        });
                        // The negative button also enables school mode; it additionally calls
                        // resetSchoolMode before sending.
                        dialog.setOnNegative(() -> {
                            GizmoApp.schoolModeSettings.resetSchoolMode();
                            schoolModeActive = true;
                            DeviceSettingsApi.setSchoolMode(c, deviceId, true, result -> updateQuietToast());
                        });
                        dialog.show();
                    }
                } else {
                    // Turning off clears the flag and dismisses the toast only once the request
                    // callback runs.
                    DeviceSettingsApi.setSchoolMode(c, deviceId, false, result -> {
                        schoolModeActive = false;
                        dismissQuietToast();
                    });
                }
            });
        }
    }

    /************************
     * Map Expand / Collapse
     ************************/

    public final ViewTreeObserver.OnGlobalLayoutListener twoCardLayoutListener = () -> {
        // Runs on each layout pass until both heights are measured, then removes itself so the
        // sizing happens once.
        if (mTwoCardMeasurement == null) return;
        twoCardHeight = mTwoCardMeasurement.getMeasuredHeight();
        cvSchoolModeHeight = mCVSchoolMode.getMeasuredHeight();
        if (twoCardHeight == 0 || cvSchoolModeHeight == 0) return;
        removeMeasureListener();
        if(kidData != null && kidData.getWearers().size() > 0) {
            WearerDevice wearer = kidData.getWearers().get(0);
            // Activities count as visible unless the first wearer's access is caregiver without
            // the activity-alert permission.
            activitiesVisible = !wearer.getAccess().hasCaregiverRole() ||
                    wearer.getAccess().is_additionalPermissionForCaregiver_ActivityAlerts();
            // The school-mode card height is dropped for a non-guardian kid whose wearer access
            // has no parent role.
            if (kidData != null && kidData.getWearer() != null && !kidData.isGuardian() && !kidData.getWearer().getAccess().hasParentRole()) {
                cvSchoolModeHeight = 0;
            }
            // VC100/VC110 or hidden activities use half the two-card height plus the school card
            // and 4dp; for example 400px cards, a 120px school card and 4dp at 12px give 332px,
            // otherwise 520px.
            if (WearerDevice.isOneOf(wearer,DeviceModel.VC100, DeviceModel.VC110) || !activitiesVisible)
                mDashboardView.getLayoutParams().height = twoCardHeight / 2 + cvSchoolModeHeight + (int)Checks.dpToPx(4.0f);
            else mDashboardView.getLayoutParams().height = twoCardHeight + cvSchoolModeHeight;
        }
    };

    /**
     * Animates from 0 to the same target height the layout listener uses, chosen by deviceMode and
     * activitiesVisible, over 1000 ms.
     */
    public void expandDashboard() {
        if (mDashboardView == null) return;
        HeightAnimation animation =
                (deviceMode.equals(DeviceMode.VC100)||  deviceMode.equals(DeviceMode.VC110) || activitiesVisible == false)?
                        new HeightAnimation(mDashboardView, 0, twoCardHeight / 2 + cvSchoolModeHeight + (int)Checks.dpToPx(4.0f))
                        :  new HeightAnimation(mDashboardView, 0, twoCardHeight + cvSchoolModeHeight);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Tells the map fragment the resize finished, through the static accessor.
                getMapFragment(DashboardTabFragment.this).notifyAnimationEnd();
            }
        });
        animation.setDuration(1000);
        mDashboardView.startAnimation(animation);
    }

    /**
     * Reverse of expandDashboard: animates from the target height down to 0 over 1000 ms, then
     * notifies the map.
     */
    public void collapseDashboard() {
        if (mDashboardView == null) return;
        HeightAnimation animation =
                (deviceMode.equals(DeviceMode.VC100) || deviceMode.equals(DeviceMode.VC110) || activitiesVisible == false)?
                        new HeightAnimation(mDashboardView, twoCardHeight / 2 + cvSchoolModeHeight + (int)Checks.dpToPx(4.0f), 0)
                        : new HeightAnimation(mDashboardView, twoCardHeight + cvSchoolModeHeight, 0);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getMapFragment(DashboardTabFragment.this).notifyAnimationEnd();
            }
        });
        animation.setDuration(1000);
        mDashboardView.startAnimation(animation);
    }

    /**
     * Called by GMapFragment; it resizes the dashboard and forwards the new state to TabsActivity,
     * and does nothing without a map fragment or activity.
     */
    public final GMapFragment.Callback mapListener = expand -> {
        if (mapFragment == null) return;
        TabsActivity tabsActivity = (TabsActivity)getLifecycleActivity();
        if (null == tabsActivity) return;
        if (expand) {
            expandDashboard();

            tabsActivity.onMapExpanded();
        }
        else {
            collapseDashboard();

            tabsActivity.onMapCollapsed();
        }
    };

    /**
     * Safe to repeat: removing a listener that is not registered is allowed by ViewTreeObserver.
     */
    public final void removeMeasureListener() {
        mTwoCardMeasurement.getViewTreeObserver().removeOnGlobalLayoutListener(twoCardLayoutListener);
    }

    /*************************
     * Refresh Logic
     *************************/

    public void refreshForDevice(@Nullable Device selectedDevice) {
        // for debug
        String deviceId = selectedDevice == null ? "no device" : selectedDevice.getWearer().toString();
        // Both strings are used only in the debug log below.
        String kidProfile = null == kidData || null == kidData.getProfile() ?  "nobody" : kidData.getProfile().toString();

        // Keeps the map's kid id in step with the wearer id, setting it only when it differs.
        if (mapFragment != null && selectedDevice != null) {
            if (mapFragment.getKidId() == null || !mapFragment.getKidId().equals(selectedDevice.getWearer().getId())) {
                mapFragment.setKidId(selectedDevice.getWearer().getId());
            }
        }

        Logger.debug("DashTabFrag", "refresh dashboard page for " + kidProfile + " / " + deviceId);

        // ZW20, GP3 and VC200 share the GP2 layout; a model not listed leaves deviceMode and
        // visibility unchanged but still updates the card and school-mode state.
        if (selectedDevice != null) {
            // process device info
            switch (selectedDevice.getModel()) {
                case ZW20:
                case GP3:
                case VC200:
                    updateLayoutForMode(DeviceMode.GP2, selectedDevice);
                    break;
                case VC100:
                    updateLayoutForMode(DeviceMode.VC100, selectedDevice);
                    break;
                case VC110:
                    updateLayoutForMode(DeviceMode.VC110, selectedDevice);
                    break;
                case DW:
                    updateLayoutForMode(DeviceMode.DW, selectedDevice);
                    break;
            }

            deviceView.setDevice(selectedDevice);

            DeviceStatus status = selectedDevice.getStatus();

            // True only when offline and either school mode is on, or the device is a tracked
            // non-DW; for example an offline tracked VC100 gives true, an offline DW with school
            // mode off gives false, and any online device gives false.
            schoolModeActive = (!status.isOnline() && selectedDevice.getSettings().isSchoolModeOn()) || (selectedDevice.getModel() != DeviceModel.DW && !status.isOnline() && selectedDevice.isTracked());

            updateQuietToast();
        }
        else {
            // With no device the toast is dismissed and the empty-state layout is shown.
            schoolModeActive = false;
            dismissQuietToast();
            updateLayoutForMode(DeviceMode.NO_DEVICE, null);
            noDeviceTv.setText(getString(R.string.kid_no_device_defined_title));
        }
    }

    /**
     * A null access hides the activities area but leaves activitiesVisible unchanged; a caregiver
     * without the activity-alert permission hides it and sets the flag false.
     */
    public final void setActivitiesVisibility(DeviceAccess deviceAccess)
    {
        if(deviceAccess == null) {
            activitiesLayout.setVisibility(View.GONE);
        }
        else {
            //If user is caregiver and don't have permission to view Activity alerts then we hide empty Activities area
            if (deviceAccess.hasCaregiverRole() && !deviceAccess.is_additionalPermissionForCaregiver_ActivityAlerts()) {
                activitiesLayout.setVisibility(View.GONE);
                activitiesVisible = false;
            }
            else {
                activitiesLayout.setVisibility(View.VISIBLE);
				activitiesVisible = true;
            }
        }
    }

    /**
     * Recomputes the dashboard height only after twoCardHeight is measured and while the current
     * height is nonzero, then sets each view's visibility for the mode.
     */
    public final void updateLayoutForMode(DeviceMode mode, Device wearerDevice) {
        if(mDashboardView != null) {
            if(twoCardHeight != 0 && mDashboardView.getLayoutParams().height != 0) {
                // The height branch applies only to a linked kid, using the same half or full
                // formula as twoCardLayoutListener.
                if((kidData != null)&&(kidData.isLinked())){
                    WearerDevice device = kidData.getWearer();

                    activitiesVisible = !device.getAccess().hasCaregiverRole() || device.getAccess().is_additionalPermissionForCaregiver_ActivityAlerts();

                    if (WearerDevice.isOneOf(device,DeviceModel.VC100, DeviceModel.VC110) || !activitiesVisible)
                        mDashboardView.getLayoutParams().height = twoCardHeight / 2 + cvSchoolModeHeight + (int)Checks.dpToPx(4.0f);
                    else mDashboardView.getLayoutParams().height = twoCardHeight + cvSchoolModeHeight;
                }
            }
        }
        deviceMode = mode;
        // get access
        DeviceAccess access = wearerDevice == null ? null : wearerDevice.getWearer().getAccess();
        // set views
        // map visible if we have a device
        int mapVisibility = (mode == DeviceMode.NO_DEVICE) ? View.GONE : View.VISIBLE;
        mMapView.setVisibility(mapVisibility);
        mQuietTime.setChecked(wearerDevice != null && wearerDevice.getSettings().isSchoolModeOn());
        mCVSchoolMode.setVisibility(mode == DeviceMode.DW && access != null && access.hasParentRole() ? View.VISIBLE : View.GONE);
        // Only GP2 and DW modes pass the access through; every other mode hides the activities
        // area.
        setActivitiesVisibility((mode == DeviceMode.GP2) || (mode == DeviceMode.DW) ? access : null);
        // Call logs are hidden for VC100 and when there is no device.
        callLogView.setVisibility((mode == DeviceMode.VC100) || (mode == DeviceMode.NO_DEVICE) ? View.GONE : View.VISIBLE);
        deviceView.setVisibility(mode == DeviceMode.NO_DEVICE ? View.GONE : View.VISIBLE);
        mLayoutNoDeviceDefined.setVisibility(mode == DeviceMode.NO_DEVICE ? View.VISIBLE : View.GONE);
    }

    /***************************
     * Quiet Mode Toast
     ***************************/

    public final void dismissQuietToast() {
        if (quietToast != null) {
            quietToast.dismiss();
            quietToast = null;
        }
    }

    /**
     * Shows the toast only when school mode is active, the fragment is visible and this tab's kid
     * is the session's current kid; otherwise the final check dismisses it.
     */
    public final void updateQuietToast() {
        DeviceInfo currentKid = GizmoApp.getSession().getCurrentKid();
        // if quiet mode is activated, we have a current kid, info is filled, and id is same as tab data
        boolean currentKidChecks = kidData != null && currentKid != null && kidData.getId() != null
                && kidData.getId().equals(currentKid.getId());
        if (schoolModeActive && isVisible() && currentKidChecks) {
            // if quiet mode is activated, we're visible, we have a current kid, info is filled, and id is same as tab data
            if (quietToast != null) {
                // An existing toast is shown again rather than rebuilt.
                if (!quietToast.isShowing()) {
                    quietToast.show();
                }
            } else {

                DeviceInfo deviceInfo = kidData;
                if (deviceInfo != null) {
                    String id = deviceInfo.getId();
                    Device device = GizmoApp.getSession().findDevice(id);
                    // Without a device in the session no toast is created; the final check below
                    // keeps the null state.
                    if (device == null) return;
                    DeviceStatus status = device.getStatus();
                    String name = device.getProfile().getDisplayName();
                    try {
                        String title;
                        String message;

                        // DW devices get the school-mode texts; all other models get the legacy
                        // texts, both formatted with the device display name.
                        if (device.getModel() == DeviceModel.DW) {
                            title = getString(R.string.toggle_school_mode_toast_title);
                            message = getString(R.string.toggle_school_mode_toast_description, name);
                        } else {
                            title = getString(R.string.toggle_school_mode_toast_legacy_title);
                            message = getString(R.string.toggle_school_mode_toast_legacy_description, name);
                        }
                        QuietModeToast toast = QuietModeToast.create(getLifecycleActivity(), getContext(), R.layout.layout_quiet_mode_toast);
                        toast.prepare();
                        // The field is set before the remaining setup so that a failure in those
                        // calls is cleaned up by dismissQuietToast in the catch block.
                        quietToast = toast;
                        toast.setDevice(status);
                        quietToast.setMessage(message);
                        quietToast.setTitle(title);
                        quietToast.show();
                    } catch (Exception e) {
                        CrashReporter.logException(e);
                        dismissQuietToast();
                    }
                }
            }
        }
        if (!schoolModeActive || !isVisible() || !currentKidChecks) {
            dismissQuietToast();
        }
    }

    /************************
     * Data Queries
     ************************/

    public final void removeLiveDataObservers() {
        // Each field is nulled after removal so repeated calls do nothing; getViewLifecycleOwner
        // needs a view, so this has to run while one exists, as it does in onStop.
        if (null!=outgoingCallCount) {
            outgoingCallCount.removeObservers(getViewLifecycleOwner());
            outgoingCallCount = null;
        }
        if (null!=incomingCallCount) {
            incomingCallCount.removeObservers(getViewLifecycleOwner());
            incomingCallCount = null;
        }
        if (null!=stepCountLiveData) {
            stepCountLiveData.removeObservers(getViewLifecycleOwner());
            stepCountLiveData = null;
        }
        if (null != todoLiveData) {
            todoLiveData.removeObservers(getViewLifecycleOwner());
            todoLiveData = null;
        }
    }

    /**
     * Static accessor used by the animation listeners to reach the current map fragment.
     */
    public static GMapFragment getMapFragment(DashboardTabFragment fragment) {
        return fragment.mapFragment;
    }

    /**
     * Subscribes four LiveData for the kid and keeps each in a field so removeLiveDataObservers
     * can release them.
     */
    public final void observeCounts(@NonNull String kidName, @NonNull String kidid) {

        // observe call logs
        outgoingCallCount = viewModel.getOutgoingCalls(getLifecycleActivity(),kidid);
        // A null count is shown as 0.
        outgoingCallCount.observe(getViewLifecycleOwner(), count -> callLogView.setOutgoingCallCount(count == null ? 0 : count));

        incomingCallCount = viewModel.getIncomingCalls(getLifecycleActivity(),kidid);
        incomingCallCount.observe(getViewLifecycleOwner(), count -> callLogView.setIncomingCallCount(count == null ? 0 : count));

        // observe steps
        stepCountLiveData = viewModel.getStepCounts(kidName,kidid);
        stepCountLiveData.observe(getViewLifecycleOwner(), stepsData -> {
            // Missing step data is shown as zero steps and zero distance.
            int steps = stepsData != null ? stepsData.getSteps() : 0;
            int distance = stepsData != null ? stepsData.getDistance() : 0;

            WearerDevice w = null == kidData ? null : kidData.getWearerById(kidid);

            // A timestamp is shown only for VC200 wearers with a nonzero epoch; otherwise null is
            // passed.
            String dt = w != null && w.getModel() == DeviceModel.VC200 && stepsData != null && stepsData.getEpoch() != 0 ?
                    DateTime.getDateTimeFromEpoch(stepsData.getEpoch()) : null;
            boolean parentAccess = w != null && w.getAccess().hasParentRole();
            stepCountView.showSteps(steps, distance,parentAccess ,dt);
        });

        // observe todos
        todoLiveData = viewModel.getTodos(getLifecycleActivity(),kidid);
        // The total comes from the pair's first value; overdue is counted from open tasks in the
        // list that TimeFormatter marks overdue.
        todoLiveData.observe(getViewLifecycleOwner(), todoData -> {
            int todosTotal = 0;
            int todosOverdue = 0;
            List<Task> todo = new ArrayList<>();
            if (null != todoData && null != todoData.first)
                todosTotal = todoData.first;
            if (null != todoData && null != todoData.second) {
                todo = todoData.second;
                for (Task task : todo) {
                    if (task.isOpen() && TimeFormatter.isOverdue(task))
                        todosOverdue++;
                }
            }

            WearerDevice w = null == kidData ? null : kidData.getWearerById(kidid);
            boolean parentAccess = w != null && w.getAccess().hasParentRole();
            // No tasks and none overdue show the empty state; tasks with none overdue show 0 and
            // 0; otherwise the total is capped at the overdue count, so a total of 5 with 2
            // overdue shows 2 and 2.
            if (todosOverdue == 0 && todo.size() == 0) {
                todoCountView.setNoToDo(parentAccess );
            } else if (todosOverdue == 0) {
                todoCountView.setCounts(0,0);
            } else {
                todosTotal = Math.min(todosTotal, todosOverdue);
                todoCountView.setCounts(todosTotal, todosOverdue);
            }
        });
    }


    /**********************
     * Layouts
     **********************/

    public final ViewTreeObserver.OnGlobalLayoutListener frameLayoutListener = () -> {
        // Skipped while the fragment is not added, because getArgs and getChildFragmentManager
        // need that state.
        if (!isAdded()) return;
        // Falls back to the cached value when the bound view is null.
        int newHeight = _dashboardFrame != null ? _dashboardFrame.getMeasuredHeight() : frameHeight;
        int newWidth = _dashboardFrame != null ? _dashboardFrame.getMeasuredWidth() : frameWidth;
        int newDashHeight = mDashboardView != null ? mDashboardView.getMeasuredHeight() : dashboardHeight;

        if (newHeight != frameHeight) {
            frameHeight = newHeight;
        }
        if (newWidth != frameWidth) {
            frameWidth = newWidth;
        }
        if(newDashHeight!= dashboardHeight) {
            dashboardHeight = newDashHeight;
        }

        // The first pass creates the map with the measured sizes; cvSchoolModeHeight is still 0
        // here if twoCardLayoutListener has not run yet.
        if (mapFragment == null) {
            int index = getArgs().getInt("index");
            mapFragment = GMapFragment
                    .newInstance(index, newHeight, newDashHeight, newWidth,cvSchoolModeHeight);
            mapFragment.setCallback(mapListener);
            // Returns without committing, because a fragment transaction committed after state is
            // saved throws.
            if (isStateSaved()) {
                return;
            }
            FragmentManager fm = getChildFragmentManager();
            // Exceptions from the transaction are printed and otherwise ignored.
            try {
                fm.beginTransaction()
                        .replace(R.id.mapView, mapFragment)
                        .commit();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            // Later passes push the new frame and dashboard heights into the existing map
            // fragment.
            mapFragment.setFrameHeight(newHeight);
            mapFragment.setDashboardHeight(newDashHeight);
            // The bottom offset equals the school card height only for a non-guardian kid whose
            // wearer access has no parent role; otherwise it is 0.
            if (kidData != null && kidData.getWearer() != null && !kidData.isGuardian() && !kidData.getWearer().getAccess().hasParentRole()) {
                mapFragment.setBottomOffset(cvSchoolModeHeight);
            } else {
                mapFragment.setBottomOffset(0);
            }
        }
    };
}
