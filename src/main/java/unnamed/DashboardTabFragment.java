/*
 * Fragment for one kid's dashboard page: it inflates the dashboard layout, binds its required
 * child views, and embeds a map child fragment. It also keeps a set of Room-backed LiveData
 * sources (device, calls, steps, tasks, product rating) attached to the view lifecycle for that
 * kid's first linked device. onCreateView must succeed before onViewCreated, which reads the
 * required "index" argument, adds the map and registers observers. updateKidData swaps the
 * per-device sources. updateDeviceInfo switches between the no-device and device layouts, sizes
 * the status cards and decides which top-of-window toasts to show. onPause/onResume dismiss and
 * rebuild those toasts. onDestroyView drops every binding, so no update method may run once the
 * view is gone.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.util.Pair;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.norveno.shared.helpers.Date_Time.DateTime;
import com.norveno.shared.helpers.DeviceAccess;
import com.norveno.shared.widget.concentric_circles.ProgressGlyph;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.AppDatabase;
import com.cybemex.gizmoguard.db.entity.NotificationEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceDataEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.flow.main.ForceMigrationActivity;
import com.cybemex.gizmoguard.flow.main.dashboard_and_kids.map.FrameMapView;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.flow.product_rating.ProductRatingTracker;
import com.cybemex.gizmoguard.flow.product_rating.WatchProduct;
import com.cybemex.gizmoguard.flow.product_rating.WatchProductRating;
import com.cybemex.gizmoguard.widget.CallLogView;
import com.cybemex.gizmoguard.widget.DashboardDeviceStatusCard;
import com.cybemex.gizmoguard.widget.StepCountView;
import com.cybemex.gizmoguard.widget.TodoCountView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Two static toast fields and two static instance fields are shared by every page of this
 * fragment. The remaining fields are per page and are reset in onDestroyView.
 */
public class DashboardTabFragment extends NavigableFragment {
    /**
     * Static, so one warning toast is shared across all dashboard pages and outlives any single
     * view.
     */
    public static MediaBackupWarningToast mediaBackupWarningToast;
    /**
     * Static like the warning toast. showMediaBackupLimitToast either replaces it or reuses it
     * depending on its createToast argument.
     */
    public static MediaLimitExceededDialog mediaBackupLimitToast;
    /**
     * Set together with activeInstance in onViewCreated to the page whose view was created last.
     * Nothing in this class clears either one.
     */
    public static DashboardTabFragment instance;
    public static DashboardTabFragment activeInstance;
    public DashboardBinding layoutBinding;
    public StartupLayoutBinding startupBinding;
    public NoDeviceBinding noDeviceBinding;
    public ContentBinding contentBinding;
    /**
     * Pixel height of the console area when expanded, recomputed on every updateDeviceInfo call
     * that has a device.
     */
    public int cardsHeight;
    /**
     * Page position read from the "index" argument. onResume compares it with the app's current
     * kid index before prompting for a pending rating.
     */
    public int kidIndex;
    public KidData kidData;
    public GMapFragment mapFragment;
    public DeviceWarningDialog quietModeToast;
    public MediaBackupToast mediaBackupToast;
    public TitleDescriptionDialog retiringToast;
    public DashboardViewModel dashboardViewModel;
    public LiveData<KidData> kidDataLiveData;
    public LiveData<Integer> outgoingCallsLiveData;
    public LiveData<Integer> answeredCallsLiveData;
    public MediatorLiveData<DashboardViewModel.StepSummary> notificationsLiveData;
    public MediatorLiveData<Pair<Integer, List<DeviceTaskEntity>>> activitiesLiveData;
    public WatchProductRatingLiveData watchProductSource;
    /**
     * When true and the static warning toast exists, the next updateMediaBackupWarningToast
     * dismisses the toast and clears this flag instead of showing anything.
     */
    public boolean mediaBackupWarningShown;
    /**
     * Same role as mediaBackupWarningShown, but for the limit-exceeded toast handled by
     * updateMediaBackupLimitToast.
     */
    public boolean mediaBackupLimitShown;
    public DashboardLayoutListener layoutListener;
    /**
     * When true, updateDeviceInfo gives the console view a height of 0 instead of cardsHeight.
     */
    public boolean cardsCollapsed = false;
    /**
     * Recomputed by updateDeviceInfo from the device data. updateQuietModeToast shows the
     * quiet-mode toast only while this is true.
     */
    public boolean quietModeToastEnabled = false;
    /**
     * Device guid paired with its product. onResume consumes it at most once, and only when this
     * page is the current kid.
     */
    public Pair<String, WatchProduct> pendingRatingProduct = null;
    /**
     * One final instance, so the contains check in onAttach and the remove in onDetach match the
     * same object.
     */
    public final QuietToastDrawerListener drawerListener = new QuietToastDrawerListener();
    /**
     * Given to the map fragment as its trackingCallback, both for a new map and for a restored
     * one. onDestroyView unhooks it.
     */
    public final DelegatingCallback3 mapCallback = new DelegatingCallback3(this, 2);

    /**
     * Nulling the field makes the next updateQuietModeToast build a fresh toast instead of reusing
     * a dismissed one.
     */
    public final void dismissQuietModeToast() {
        if (quietModeToast != null) {
            quietModeToast.dismissDialog();
            quietModeToast = null;
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a TabsActivity host gets the drawer listener. The contains check stops a second
        // registration when the fragment is attached again to the same activity.
        if (context instanceof TabsActivity) {
            ArrayList<DrawerLayout.DrawerListener> l = ((TabsActivity) context).drawerListeners;
            if (!l.contains(drawerListener))
                l.add(drawerListener);
        }
    }

    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated without a parent and not attached. The cast below requires the layout root to
        // be a RelativeLayout, or a ClassCastException is thrown.
        final View inflated = inflater.inflate(com.cybemex.gizmopal.R.layout.fragment_dashboard, null, false);
        if (inflated == null) {
            throw new NullPointerException("rootView");
        }
        final RelativeLayout rootLayout = (RelativeLayout) inflated;
        layoutBinding = new DashboardBinding(rootLayout);

        // bind the required child views; the first one missing is reported by its resource name
        int missingId = com.cybemex.gizmopal.R.id.finding_anim;
        // Each lookup runs only if the previous view was found, so missingId always names the
        // first absent view.
        final ProgressGlyph findingAnim = ViewBindings.findChildViewById(rootLayout, com.cybemex.gizmopal.R.id.finding_anim);
        if (findingAnim != null) {
            missingId = com.cybemex.gizmopal.R.id.layoutAtStartup;
            final RelativeLayout layoutAtStartup = ViewBindings.findChildViewById(rootLayout,
                    com.cybemex.gizmopal.R.id.layoutAtStartup);
            if (layoutAtStartup != null) {
                startupBinding = new StartupLayoutBinding(rootLayout, layoutAtStartup);
                // Built from the root view itself, so the no-device views live in the same
                // hierarchy as the content views.
                noDeviceBinding = NoDeviceBinding.bind(layoutBinding.rootView);
                final View contentRoot = layoutBinding.rootView;
                // Second chain over the content views. missingContentId is advanced before each
                // lookup, so if callLogView is absent the exception names callLogView, not
                // activitiesLayout.
                int missingContentId = com.cybemex.gizmopal.R.id.activitiesLayout;
                final LinearLayout activitiesLayout = ViewBindings.findChildViewById(contentRoot,
                        com.cybemex.gizmopal.R.id.activitiesLayout);
                if (activitiesLayout != null) {
                    missingContentId = com.cybemex.gizmopal.R.id.callLogView;
                    final CallLogView callLogView = ViewBindings.findChildViewById(contentRoot,
                            com.cybemex.gizmopal.R.id.callLogView);
                    if (callLogView != null) {
                        missingContentId = com.cybemex.gizmopal.R.id.consoleView;
                        final LinearLayout consoleView = ViewBindings.findChildViewById(contentRoot,
                                com.cybemex.gizmopal.R.id.consoleView);
                        if (consoleView != null) {
                            missingContentId = com.cybemex.gizmopal.R.id.cvSchoolMode;
                            final CardView cvSchoolMode = ViewBindings.findChildViewById(contentRoot,
                                    com.cybemex.gizmopal.R.id.cvSchoolMode);
                            if (cvSchoolMode != null) {
                                missingContentId = com.cybemex.gizmopal.R.id.dashboardDeviceView;
                                final DashboardDeviceStatusCard dashboardDeviceView = ViewBindings.findChildViewById(contentRoot,
                                        com.cybemex.gizmopal.R.id.dashboardDeviceView);
                                if (dashboardDeviceView != null) {
                                    missingContentId = com.cybemex.gizmopal.R.id.layoutWithDevice;
                                    final LinearLayout layoutWithDevice = ViewBindings.findChildViewById(contentRoot,
                                            com.cybemex.gizmopal.R.id.layoutWithDevice);
                                    if (layoutWithDevice != null) {
                                        missingContentId = com.cybemex.gizmopal.R.id.mapView;
                                        final FrameMapView mapView = ViewBindings.findChildViewById(contentRoot,
                                                com.cybemex.gizmopal.R.id.mapView);
                                        if (mapView != null) {
                                            missingContentId = com.cybemex.gizmopal.R.id.stepCountView;
                                            final StepCountView stepCountView = ViewBindings.findChildViewById(contentRoot,
                                                    com.cybemex.gizmopal.R.id.stepCountView);
                                            if (stepCountView != null) {
                                                missingContentId = com.cybemex.gizmopal.R.id.swQuietTimeMode;
                                                final ToggleButton swQuietTimeMode = ViewBindings.findChildViewById(contentRoot,
                                                        com.cybemex.gizmopal.R.id.swQuietTimeMode);
                                                if (swQuietTimeMode != null) {
                                                    missingContentId = com.cybemex.gizmopal.R.id.todoListView;
                                                    final TodoCountView todoListView = ViewBindings.findChildViewById(contentRoot,
                                                            com.cybemex.gizmopal.R.id.todoListView);
                                                    if (todoListView != null) {
                                                        contentBinding = new ContentBinding(contentRoot, activitiesLayout, callLogView,
                                                                consoleView, cvSchoolMode, dashboardDeviceView, layoutWithDevice,
                                                                stepCountView, swQuietTimeMode, todoListView);

                                                        // The listener is added to layoutWithDevice and
                                                        // later removed with the same reference in
                                                        // onDestroyView. layoutListener must therefore stay
                                                        // the same object for the whole view lifetime.
                                                        layoutListener = new DashboardLayoutListener(this);

                                                        contentBinding.layoutWithDevice.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

                                                        // Only this path returns. Every other path falls
                                                        // through to one of the two throws below.
                                                        return layoutBinding.rootView;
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
                final String resourceName = contentRoot.getResources().getResourceName(missingContentId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Reached when finding_anim or layoutAtStartup is missing.
        final String resourceName = rootLayout.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Runs first, while getViewLifecycleOwner is still valid; that call throws once the view
        // is fully destroyed.
        removeLiveDataObservers();

        // contentBinding is non-null here because onCreateView either assigned it or threw.
        contentBinding.layoutWithDevice.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);

        Logger2.debugf("\nDashboardTabFragment::onDestroyView() %s\n", toString());
        dashboardViewModel = null;
        kidData = null;
        // Unhooks the map fragment's callback so a map update cannot reach this page after its
        // view is gone.
        if (mapFragment != null) {
            mapFragment.trackingCallback = null;
        }
        mapFragment = null;

        layoutBinding = null;
        startupBinding = null;
        noDeviceBinding = null;
        contentBinding = null;
        layoutListener = null;

        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        // getContext still returns the host here because super.onDetach has not yet run, so the
        // remove matches the add from onAttach.
        Context ctx = getContext();
        if (ctx instanceof TabsActivity)
            ((TabsActivity) ctx).drawerListeners.remove(drawerListener);

        super.onDetach();
    }

    @Override
    public final void onPause() {
        // The retiring banner and the quiet-mode toast are dismissed and nulled on pause. onResume
        // rebuilds them when their conditions still hold.
        if (retiringToast != null) {
            retiringToast.dismissDialog();
            retiringToast = null;
        }
        dismissQuietModeToast();

        // Also closes any open rating dialog, so none stays on screen while this page is paused.
        RatingDialogHolder.dismissAndClear();

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Each update re-reads the current kid's device data and visibility, so toasts follow any
        // data that changed while paused.
        updateMediaBackupToast();
        updateQuietModeToast();
        updateMediaBackupLimitToast();
        updateMediaBackupWarningToast();

        // The "NotificationCall" extra is removed before acting, so the notifications screen opens
        // once per intent rather than on every resume.
        if (getActivity() != null && getActivity().getIntent().hasExtra("NotificationCall")) {

            getActivity().getIntent().removeExtra("NotificationCall");

            dismissQuietModeToast();

            resizeParentFragment();

            final KidData currentKid = GizmoApp.getInstance().getCurrentKidData();
            if (currentKid != null) {
                final DeviceEntity deviceEntity = currentKid.getFirstLinkedDevice();
                // deviceId is null when the current kid has no linked device. It is still passed
                // on to getDeviceData and showNotifications.
                final String deviceId = deviceEntity != null ? deviceEntity.getId() : null;

                // This local shadows the field and is looked up by the current kid index, not by
                // this page's kidIndex.
                final KidData kidData = GizmoApp.getInstance().getKidData(GizmoApp.getInstance().getCurrentKidIndex());
                final DeviceData deviceData = GizmoApp.getInstance().getDeviceData(deviceId);

                if (kidData != null) {
                    getNavigationCallback().showNotifications(kidData.getKidProfile().getName(),
                            deviceId, DeviceData.deviceBelongsTo(deviceData, DeviceModel.VC100));
                }
            } else {
                Logger2.info("Dashboard Tab ", "- current kid is null or kid data is null ");
            }
        }

        // The pending product is cleared before the prompt, so a resume that comes back after the
        // prompt does not show it again.
        if (pendingRatingProduct != null && GizmoApp.getInstance().getCurrentKidIndex() == kidIndex) {
            final String deviceGuid = pendingRatingProduct.first;
            pendingRatingProduct = null;
            ProductRatingTracker.getInstance().promptRating(getContext(), deviceGuid);
        }

        final TitleDescriptionDialog.DisplayMode dispMode;
        SharedPreferences settings = AppPreferences.getMainPrefs();
        // Picks the retiring display mode. A null times array shows the banner. An empty array or
        // three or more entries forces the migration screen. One or two entries compare the
        // current time with the last usable entry plus the period.
        if (settings.getBoolean("RetiringRequired", false)) {
            long[] retiringTimes = UserPreferences.getMigrationTimesElapsed();
            if (retiringTimes == null) {
                dispMode = TitleDescriptionDialog.DisplayMode.ShowBanner;
            } else if (retiringTimes.length > 0 && retiringTimes.length < 3) {
                Logger2.debugf("retiring Times Elapsed: %s", Arrays.toString(retiringTimes));
                // With one entry the first time is used; with two, the second. For times [1000,
                // 5000] and the default period 86400, the banner appears once the current time
                // exceeds 91400.
                final long retiringTime = retiringTimes.length == 1 ? retiringTimes[0] : retiringTimes[1];
                final long currentTime = DateTime.getTrueEpochTime();
                // The stored periodicity is multiplied by 60 and the log line divides by 60 to
                // print minutes. A stored 30 gives 1800; an absent key or 0 gives 0, which falls
                // back to 86400.
                final long retiringPeriod = 60 * (long) (AppPreferences.getMainPrefs().contains("RetiringPeriodicity") ? AppPreferences.getMainPrefs().getInt("RetiringPeriodicity", 0) : 0);
                final long period = retiringPeriod == 0L ? (long) 86400 : retiringPeriod;
                Logger2.debugf("retiring periodicity is actually: %d min", period / 60L);

                if (currentTime > retiringTime + period) {
                    dispMode = TitleDescriptionDialog.DisplayMode.ShowBanner;
                } else {
                    dispMode = TitleDescriptionDialog.DisplayMode.Hide;
                }
            } else {
                dispMode = TitleDescriptionDialog.DisplayMode.ShowView;
            }
        } else {
            dispMode = TitleDescriptionDialog.DisplayMode.Hide;
        }

        switch (dispMode) {
            case ShowView: {
                // NEW_TASK with CLEAR_TASK starts the migration activity as the root of a fresh
                // task, removing the existing activities in the task.
                final Activity parentActivity = requireActivity();
                final Intent forceMigrationIntent = new Intent(parentActivity, ForceMigrationActivity.class);
                forceMigrationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                parentActivity.startActivity(forceMigrationIntent);
                break;
            }
            case ShowBanner:
                // The banner is shown only while the fragment is visible. An existing banner is
                // reshown rather than built again.
                if (isVisible()) {
                    if (retiringToast != null) {
                        if (!retiringToast.isShowing()) {
                            retiringToast.show();
                        }
                    } else {
                        final Context _ctxt = requireContext();
                        final int actionColor = android.R.color.black;
                        int descString = com.cybemex.gizmopal.R.string.retiring_toast_description;

                        retiringToast = new TitleDescriptionDialog(_ctxt, com.cybemex.gizmopal.R.layout.layout_toast_mediabackup, com.cybemex.gizmopal.R.style.ToastView);
                        // Places the toast at the top centre of the window.
                        retiringToast.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        retiringToast.title = getString(com.cybemex.gizmopal.R.string.retiring_toast_title);
                        final SpannableString retiringToastMessage = new SpannableString(getString(descString));
                        final String appNameLinkString = "Acme Home";
                        // Two phrases in the message get their own click listeners; the same
                        // SchoolModeSwitchListener class used for the quiet switch is built here
                        // with a different second argument.
                        TextSpanUtils.addClickableSpans(_ctxt, retiringToastMessage, appNameLinkString,
                                actionColor, new ClickDispatcher(this, 4));
                        String linkString = "Learn more";
                        TextSpanUtils.addClickableSpans(_ctxt, retiringToastMessage, linkString,
                                actionColor, new SchoolModeSwitchListener(this, 0));
                        retiringToast.styledMessage = retiringToastMessage;
                        retiringToast.show();
                    }
                }
                break;
            case Hide:
                // Hide dismisses and drops the banner, so a later ShowBanner builds a new one.
                if (retiringToast != null) {
                    retiringToast.dismissDialog();
                    retiringToast = null;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With saved state the child manager has already restored the map fragment, so it is
        // picked up here instead of adding a second one.
        if (savedInstanceState != null) {
            mapFragment = (GMapFragment) getChildFragmentManager().findFragmentById(com.cybemex.gizmopal.R.id.mapView);
            if (mapFragment != null) {
                mapFragment.trackingCallback = mapCallback;
            }
        }

        // The "index" argument is required; a page created without it fails here with
        // IllegalStateException.
        if (!getArgumentsOrEmpty().containsKey("index")) {
            throw new IllegalStateException();
        }

        if (getArgumentsOrEmpty().containsKey("index")) {
            kidIndex = getArgumentsOrEmpty().getInt("index");
        }

        final DashboardDeviceStatusCard dashboardDeviceStatusCard = view.findViewById(com.cybemex.gizmopal.R.id.dashboardDeviceView);

        // Both static references now point at this page, replacing any earlier one.
        activeInstance = this;
        instance = this;

        // A new map is added only when none was restored. isStateSaved must be false, because
        // committing a transaction after state is saved throws IllegalStateException.
        if (mapFragment == null) {
            if (!isStateSaved()) {
                final int index = kidIndex;
                // These measured heights may still be 0 at this point, since the view has not
                // necessarily been measured yet. They are passed to the map as arguments.
                final int layerHeight = contentBinding.layoutWithDevice.getMeasuredHeight();
                final int consoleHeight = contentBinding.consoleView.getMeasuredHeight();

                final GMapFragment f = new GMapFragment();
                final Bundle args = new Bundle();
                args.putInt("index", index);
                args.putBoolean("isSquare", true);
                args.putBoolean("isStatic", true);
                args.putInt("layerHeight", layerHeight);
                args.putInt("consoleHeight", consoleHeight);
                f.setArguments(args);

                mapFragment = f;
                f.trackingCallback = mapCallback;

                final FragmentManager manager = getChildFragmentManager();

                final int mapViewId = com.cybemex.gizmopal.R.id.mapView;
                try {
                    // replace puts the map into the mapView container, removing any fragment
                    // already added there.
                    manager.beginTransaction().replace(mapViewId, mapFragment).commit();
                } catch (Exception e1) {
                    // On failure mapFragment is left null, so a later onViewCreated can try again.
                    // Map-dependent code in updateDeviceInfo skips a null map.
                    mapFragment = null;
                    Logger2.error(e1, "Unable to plug the Map Fragment!");
                }
            }
        }

        // Scoped to this fragment, so the ViewModel and its kidDeviceData survive configuration
        // changes while the observers here do not.
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);

        // Both app-level sources are observed with the view lifecycle owner, so their observers
        // are removed automatically when the view is destroyed.
        GizmoApp.getInstance().getMediatorLiveData().observe(getViewLifecycleOwner(),
                new ContactsObserver(this, 0));

        GizmoApp.getInstance().kidSelection.observe(getViewLifecycleOwner(),
                new ObserverDispatcher2(this, 0));

        // Each card gets its own click listener; the second argument selects which action that
        // listener class performs.
        contentBinding.stepCountView.setOnClickListener(new ClickRouter(this, 4));

        contentBinding.todoListView.setOnClickListener(new ClickDispatcher2(this, 5));

        contentBinding.callLogView.setOnClickListener(new ClickDispatcher4(this, 3));

        contentBinding.dashboardDeviceView.setOnClickListener(new MultiClickListener(this, 2));

        contentBinding.swQuietTimeMode.setOnClickListener(new SchoolModeSwitchListener(this, 1));

        noDeviceBinding.titleText.setText(getString(com.cybemex.gizmopal.R.string.kid_no_device_defined_title));

        noDeviceBinding.actionButton.setOnClickListener(new DispatchingClickListener2(this, 4));

        // Tooltips are only considered when at least one paired device exists, since both anchor
        // on the device status card.
        if ((GizmoApp.getInstance().getPairedDevices()).isEmpty()) {
            // no devices to display tooltip on
        } else {
            // The device-card tooltip appears only when the stored count is exactly 3 and a host
            // activity exists. The count is then raised to 4, so this path cannot show it again.
            int appOpenedCount = PrefsProvider.getPreferences().getInt("AppOpenedCount", 0);

            // TOOLTIP_DEVICE_CARD
            if (appOpenedCount == 3 && getActivity() != null) {
                PrefsProvider.getPreferences().edit().putInt("AppOpenedCount", appOpenedCount + 1).apply();

                final String tooltipTitle = "Tap \"Battery Card\" for quick access to device settings and to customize your child's Gizmo Watch.";

                final Tooltip.TooltipBuilder tooltipBuilder = new Tooltip.TooltipBuilder(getActivity());
                tooltipBuilder.anchorView = contentBinding.dashboardDeviceView;
                tooltipBuilder.text = tooltipTitle;
                tooltipBuilder.gravity = Gravity.TOP;
                tooltipBuilder.cancelable = false;
                tooltipBuilder.build().show();
            } else {
                Logger2.debug(MultiHelper2.newIntBuilder(appOpenedCount, "cannot display tooltip appOpenedCount = ", " getActivity = ").append(getActivity())
                        .toString());
            }

            // TOOLTIP_ONE_MONTH
            boolean isOneMonthTooltipTime = PrefsProvider.getPreferences().getBoolean("PairingSuccessOneMonthDone", false);
            boolean isOneMonthTooltipShown = PrefsProvider.getPreferences().getBoolean("PairingSuccessDone", false);
            // Shown when "PairingSuccessOneMonthDone" is true and "PairingSuccessDone" is still
            // false. Setting "PairingSuccessDone" afterwards limits it to one showing.
            if (isOneMonthTooltipTime && !isOneMonthTooltipShown) {
                if (getActivity() != null) {
                    final String oneMonthTooltipTitle = "How is your battery life?\n\nA Gizmo Watch can last up to 3 days on full charge.";

                    final Tooltip.TooltipBuilder tooltipBuilder = new Tooltip.TooltipBuilder(getActivity());
                    tooltipBuilder.anchorView = contentBinding.dashboardDeviceView;
                    tooltipBuilder.text = oneMonthTooltipTitle;
                    tooltipBuilder.gravity = Gravity.TOP;
                    tooltipBuilder.cancelable = false;
                    tooltipBuilder.build().show();

                    PrefsProvider.getPreferences().edit().putBoolean("PairingSuccessDone", true).apply();
                } else {
                    Logger2.debug("cannot display one month tooltip because get activity is null or tooltip is shown " + isOneMonthTooltipShown
                            + " or is not time " + isOneMonthTooltipTime);
                }
            } else {
                Logger2.debug("cannot display dashboard tooltip paired devices is empty");
            }
        }
    }

    @Nullable
    public final String getFirstDeviceId() {
        // Null when no kid is bound yet, and also when the bound kid has no linked device, per
        // getFirstLinkedDeviceId.
        return kidData == null ? null : kidData.getFirstLinkedDeviceId();
    }

    /**
     * Needs a live view, because every observer below uses getViewLifecycleOwner. Old sources are
     * removed first, so data for the previously bound device stops arriving before the new sources
     * start.
     */
    public final void updateKidData(final KidData kidData) {
        removeLiveDataObservers();

        this.kidData = kidData;

        if (kidData != null) {
            Logger2.info("DashTabFragment", "some data may have changed on page related to '" + this.kidData.getKidProfile().getName() + "' ...");
            if (this.kidData != null) {
                final String wearerId = this.kidData.getKidProfile().getId();
                final String deviceId = getFirstDeviceId();

                final LifecycleOwner owner = getViewLifecycleOwner();
                // A result fresh from Transformations.map has no observers, so the block below
                // always runs. It swaps in another mapping of loadKidDevices(wearerId) and
                // attaches the observer to that one.
                if (dashboardViewModel.kidDeviceData != null) {
                    dashboardViewModel.kidDeviceData.removeObservers(owner);
                }
                dashboardViewModel.kidDeviceData = Transformations.map(
                        GizmoApp.getInstance().database.devicesDao().loadKidDevices(wearerId), new FirstDeviceSelector());
                if (!dashboardViewModel.kidDeviceData.hasObservers()) {
                    final LifecycleOwner observerOwner = getViewLifecycleOwner();
                    if (dashboardViewModel.kidDeviceData != null) {
                        dashboardViewModel.kidDeviceData.removeObservers(observerOwner);
                    }
                    dashboardViewModel.kidDeviceData = Transformations.map(
                            GizmoApp.getInstance().database.devicesDao().loadKidDevices(wearerId), new FirstDeviceSelector());
                    dashboardViewModel.kidDeviceData
                            .observe(getViewLifecycleOwner(),
                                    new ObserverDispatcher4(this, 1));
                }

                // deviceId comes from getFirstDeviceId and is null when the kid has no linked
                // device; the DAO queries receive it as is.
                outgoingCallsLiveData = Transformations.map(
                        DatabaseHolder.getDatabase(getActivity()).notifDao().getOutgoingCalls(deviceId), new MultiFunction(0));
                outgoingCallsLiveData
                        .observe(getViewLifecycleOwner(),
                                new LiveDataObserver2(this, 0));

                answeredCallsLiveData = Transformations.map(
                        DatabaseHolder.getDatabase(getActivity()).notifDao().getAnsweredCalls(deviceId), new MultiFunction(0));
                answeredCallsLiveData
                        .observe(getViewLifecycleOwner(),
                                new IncomingCallCountObserver(this));

                // Built per call with this wearer and device, replacing the summary that
                // removeLiveDataObservers just released.
                notificationsLiveData = DashboardViewModel.createKidSummary(wearerId, deviceId);
                notificationsLiveData
                        .observe(getViewLifecycleOwner(),
                                new KidStepCountObserver(this, 1));

                // completed to-do goals and the task list feed one combined source
                final AppDatabase database = DatabaseHolder.getDatabase(getActivity());
                final LiveData notificationByType = database.notifDao()
                        .getNotificationByType(deviceId, NotificationEntity.Type.TODO_GOAL_COMPLETED);
                final LiveData taskListByDeviceId = database.devicesDao().getTaskListByDeviceId(deviceId);
                // Raw MediatorLiveData combining completed to-do goal notifications and the device
                // task list. Each source feeds the mediator through its own observer, and the page
                // observes only the mediator.
                final MediatorLiveData mediator = new MediatorLiveData<>();
                mediator.addSource(notificationByType, new LiveDataObserver(mediator, 1));
                mediator.addSource(taskListByDeviceId, new LiveDataObserver4(mediator, 1));
                activitiesLiveData = mediator;
                mediator.observe(getViewLifecycleOwner(),
                        new ObserverDispatcher(this, 0));
            }
        } else {
            Logger2.info("DashTabFragment", "there is no Wearer");
            updateDeviceInfo(null);
        }

        // The rating source is kept only while it refers to the same device UID as the kid's first
        // linked device. Otherwise its observers are removed and it is dropped.
        final DeviceEntity d = this.kidData == null ? null : this.kidData.getFirstLinkedDevice();

        final WatchProductRating currentWatch = this.watchProductSource == null
                ? null
                : this.watchProductSource.getValue();

        final String currentWatchUid = currentWatch == null ? null : currentWatch.getDeviceUid();

        if (d == null || currentWatch == null || !DeviceEntity.matchUID(currentWatchUid, d.getId())) {
            if (this.watchProductSource != null) {
                this.watchProductSource.removeObservers(getViewLifecycleOwner());
                this.watchProductSource = null;
            }
        }

        // A new rating source is built only for a guardian role. A known rating is reused while
        // unfinished. For an unknown device a rating is created for GW3 first, then for GW3E only
        // if none was chosen, and stored in the shared table even when it does not prompt.
        if (this.watchProductSource == null && d != null) {
            final ConcurrentHashMap<String, WatchProductRating> prTable = ProductRatingTracker.getInstance().ratings;

            WatchProductRatingLiveData source = null;
            if (d.getUserRole().isGuardian()) {
                final String deviceUid = d.getId();
                final WatchProductRating knownRating = prTable.get(deviceUid);
                if (knownRating != null) {
                    if (!knownRating.isFinished()) {
                        source = new WatchProductRatingLiveData(knownRating);
                    }
                } else {
                    if (d.belongsTo(DeviceModel.GW3)) {
                        final WatchProductRating rating = WatchProductRating.create(WatchProduct.GizmoWatch3, deviceUid);
                        prTable.put(deviceUid, rating);
                        if (rating.shouldPrompt()) {
                            source = new WatchProductRatingLiveData(rating);
                        }
                    }
                    if (source == null && d.belongsTo(DeviceModel.GW3E)) {
                        final WatchProductRating rating = WatchProductRating.create(WatchProduct.GizmoWatch3Adventure, deviceUid);
                        prTable.put(deviceUid, rating);
                        if (rating.shouldPrompt()) {
                            source = new WatchProductRatingLiveData(rating);
                        }
                    }
                }
            }
            // Stays null when the role is not guardian, the known rating is finished, or no new
            // rating should prompt.
            this.watchProductSource = source;
        }

        if (this.watchProductSource != null) {
            Logger2.debugf("registering observable for watch product %s", this.watchProductSource.getValue().getDeviceUid());
            // Registered under the view lifecycle owner, so the next updateKidData or view
            // destruction removes it.
            this.watchProductSource.observe(getViewLifecycleOwner(),
                    new LiveDataObserver(this, 0));
        }

        final Bundle args = getArgumentsOrEmpty();
        final KidProfileEntity kidProfile = this.kidData == null ? null : this.kidData.getKidProfile();
        final String currentKidId = kidProfile == null ? null : kidProfile.getId();

        // The "wearerId" argument is rewritten only when it differs from the bound kid's id. It
        // becomes null when no kid is bound.
        if (!Objects.equals(args.getString("wearerId"), currentKidId)) {
            args.putString("wearerId", currentKidId);
            setArguments(args);
        }
    }

    /**
     * Needs all bindings, so it is valid only between onCreateView and onDestroyView. A null
     * argument means no device and shows the no-device container.
     */
    public final void updateDeviceInfo(final DeviceData data) {
        final TraceTimer timer = TraceTimer.start();

        final String toStr;
        final String msg;

        if (null == data) {
            toStr = "no device";
            msg = null == kidData || null == kidData.getKidProfile()
                    ? "nobody"
                    : kidData.getKidProfile().toString();
        } else {
            toStr = data.getDevice().toString();
            final KidProfileEntity kidProfile = data.getFirstKidProfile();
            msg = kidProfile == null
                    ? "no kid"
                    : kidProfile.toString();
        }

        Logger2.verbosef("%s page %d => wearer: %s, device: %s", timer.toStartString(), kidIndex, msg, toStr);

        // The startup layout is hidden on every call, with or without a device, so the first
        // update ends the startup state.
        startupBinding.layoutAtStartup.setVisibility(View.GONE);

        final DeviceEntity d = data == null ? null : data.getDevice();
        // Without a device only the no-device container is visible. Card heights, toggles and card
        // visibility are left as they were.
        if (d == null) { // no device linked
            contentBinding.layoutWithDevice.setVisibility(View.GONE);

            noDeviceBinding.noDeviceContainer.setVisibility(View.VISIBLE);

        } else {
            contentBinding.layoutWithDevice.setVisibility(View.VISIBLE);

            noDeviceBinding.noDeviceContainer.setVisibility(View.GONE);

            // when FamilyGW3, for parent
            final DeviceAccess userDeviceAccess = d.getUserDeviceAccess();
            final DeviceModel model = d.getDeviceSpec();
            // The school-mode card needs a parent role and a FamilyGW3 model. Activity alerts are
            // allowed for a non-caregiver, or for a caregiver granted that extra permission.
            final boolean showParentCard = userDeviceAccess != null && userDeviceAccess.hasParentRole() && model.belongsTo(DeviceModel.FamilyGW3);
            final boolean showActivityAlerts = userDeviceAccess != null && (!userDeviceAccess.hasCaregiverRole()
                    || userDeviceAccess.is_additionalPermissionForCaregiver_ActivityAlerts());

            final boolean fourStatusCardEnabled = (userDeviceAccess != null) && showActivityAlerts && (model.belongsToRegular() || model.belongsTo(DeviceModel.VC200));
            // Suppose schoolModeCardHeight is 100 px, 8 dp is 16 px, 4 dp is 8 px and
            // fourStatusCardHeight is 200 px. Parent card plus four cards gives 116 + 200 = 316;
            // parent card only gives 116 + 108 = 224; four cards only gives 200; neither gives
            // 108.
            int cardsHeightTemp = getResources().getDimensionPixelSize(com.cybemex.gizmopal.R.dimen.schoolModeCardHeight) + (int) MessageUtils.dpToPx(8.0F);
            final int fourStatusCardHeight = getResources().getDimensionPixelSize(com.cybemex.gizmopal.R.dimen.fourStatusCardHeight);
            cardsHeight = showParentCard ? cardsHeightTemp : 0;
            // show four cards
            if (fourStatusCardEnabled) {
                cardsHeight += fourStatusCardHeight;
            }
            // don't show four cards
            else {
                // Without the four status cards, half the four-card height plus 4 dp is added.
                // cardsHeightTemp is reused for this sum.
                cardsHeightTemp = fourStatusCardHeight / 2 + (int) MessageUtils.dpToPx(4.0F);
                cardsHeight += cardsHeightTemp;
            }
            contentBinding.consoleView.getLayoutParams().height = cardsCollapsed ? 0 : cardsHeight;
            // The quiet-time switch mirrors the device setting on each update, overwriting any
            // unsaved toggle state.
            contentBinding.swQuietTimeMode.setChecked(data.getDeviceSettings().isQuietModeOn());

            contentBinding.cvSchoolMode.setVisibility(showParentCard ? View.VISIBLE : View.GONE);
            contentBinding.activitiesLayout.setVisibility(fourStatusCardEnabled ? View.VISIBLE : View.GONE);
            // The call log card is hidden only for VC100 models.
            contentBinding.callLogView.setVisibility(model.belongsTo(DeviceModel.VC100) ? View.GONE : View.VISIBLE);
            contentBinding.dashboardDeviceView.setVisibility(View.VISIBLE);
        }

        if (mapFragment != null && data != null) {
            // When the map shows another device, it takes the new id. Its annotations are cleared
            // and markers redrawn only if its map view already exists.
            if (mapFragment.deviceId == null || !mapFragment.deviceId.equals(data.getDevice().getId())) {
                mapFragment.deviceId = data.getDevice().getId();
                if (mapFragment.mapView != null) {
                    mapFragment.mapAnnotations.clearAll();
                    mapFragment.refreshMarkers(mapFragment.deviceEntries);
                }
            }
        }

        // Called with null too, so the status card is rebound even when there is no device.
        contentBinding.dashboardDeviceView.bindDevice(data, getViewLifecycleOwner());

        if (data != null) {
            DeviceDataEntity deviceData = data.getDeviceData();
            // Enabled when the toast was not closed and either quiet mode is on, or the model is
            // outside the GW3 family and currently in quiet time. For example, a closed toast
            // stays off whatever the settings say.
            quietModeToastEnabled = (!deviceData.isQuietModeToastClosed() && data.getDeviceSettings().isQuietModeOn())
                    || (!data.getDeviceSpec().belongsToGW3Family()
                    && !deviceData.isQuietModeToastClosed() && data.isInQuietTime());

            // The toasts are re-evaluated after every data change, not only on resume.
            updateMediaBackupToast();
            updateQuietModeToast();
            updateMediaBackupLimitToast();
            updateMediaBackupWarningToast();
        } else {
            // Without a device no quiet-mode toast can apply, so it is disabled and any open one
            // is dismissed.
            quietModeToastEnabled = false;
            dismissQuietModeToast();
        }

        Logger2.verbosef("%s page %d", timer.toEndString(), kidIndex);
    }

    public final void updateQuietModeToast() {
        // The page counts as active only when its first device id equals the first device id of
        // the app's current kid. A null on either side makes it inactive.
        final boolean isTabActive = kidData != null && GizmoApp.getInstance().getCurrentKidData() != null && getFirstDeviceId() != null
                && getFirstDeviceId().equals(GizmoApp.getInstance().getCurrentKidData().getFirstLinkedDeviceId());
        if (quietModeToastEnabled &&
                isVisible() && isTabActive) {
            if (quietModeToast != null) {
                if (!quietModeToast.isShowing()) {
                    quietModeToast.show();
                }
            } else if (kidData != null) {
                final String deviceId = getFirstDeviceId();
                final DeviceData deviceData = GizmoApp.getInstance().getDeviceData(deviceId);
                if (deviceData == null) {
                    // Returns early without building a toast when no device data is cached for
                    // this id. An open toast is then left to the next call.
                    return;
                }
                final DeviceDataEntity device = deviceData.getDeviceData();
                final String kidName = deviceData.getFirstKidProfileName();
                try {
                    final String title;
                    final String description;
                    // GW3-family devices use the school-mode title and description; other models
                    // use the legacy strings. Both descriptions are formatted with the kid's name.
                    if (deviceData.getDeviceSpec().belongsToGW3Family()) {
                        title = getString(com.cybemex.gizmopal.R.string.toggle_school_mode_toast_title);
                        description = getString(com.cybemex.gizmopal.R.string.toggle_school_mode_toast_description, kidName);
                    } else {
                        title = getString(com.cybemex.gizmopal.R.string.toggle_school_mode_toast_legacy_title);
                        description = getString(com.cybemex.gizmopal.R.string.toggle_school_mode_toast_legacy_description, kidName);
                    }
                    quietModeToast = new DeviceWarningDialog(getContext(), com.cybemex.gizmopal.R.layout.layout_quiet_mode_toast, com.cybemex.gizmopal.R.style.ToastView);
                    quietModeToast.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
                    quietModeToast.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    quietModeToast.device = device;
                    quietModeToast.messageText = description;
                    quietModeToast.title = title;
                    quietModeToast.show();
                } catch (Exception ex1) {
                    Logger2.warn(ex1, "Issue with QuietMode Toast:");
                    dismissQuietModeToast();
                }
            }
        }
        // If any showing condition fails, an existing toast is dismissed. This is the only path
        // that hides it while data and visibility change.
        if (quietModeToast != null && (!quietModeToastEnabled || !isVisible() || !isTabActive)) {
            dismissQuietModeToast();
        }
    }

    public final void updateMediaBackupToast() {
        // An empty id is used when no current kid exists, so getDeviceData gets "" rather than
        // null.
        final String deviceId = GizmoApp.getInstance().getCurrentKidData() != null ? GizmoApp.getInstance().getCurrentKidData().getFirstLinkedDeviceId() : "";
        final DeviceData deviceData = GizmoApp.getInstance().getDeviceData(deviceId);
        boolean showToast = (deviceData != null && deviceData.getDeviceData() != null && deviceData.getDeviceData().isMediaBackupToggleEnabled());
        // The toast is shown or reshown only while the backup toggle is enabled and the page is
        // visible. This method never dismisses it.
        if (isVisible() && showToast) {
            if (mediaBackupToast != null) {
                if (mediaBackupToast.dialog != null && mediaBackupToast.dialog.isShowing()) {
                    // showing now
                } else {
                    mediaBackupToast.show();
                }
            } else {
                // deviceData is non-null here because showToast already required it.
                DeviceDataEntity device = deviceData.getDeviceData();
                try {
                    String backupEnabledMsg = getString(com.cybemex.gizmopal.R.string.photo_gallery_toast_backup_turned_on);
                    mediaBackupToast = new MediaBackupToast(getActivity(), getContext(), com.cybemex.gizmopal.R.style.ToastView);
                    mediaBackupToast.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    mediaBackupToast.device = device;
                    mediaBackupToast.messageText = backupEnabledMsg;
                    // Math.max leaves 3500, so the toast lasts 3.5 seconds.
                    mediaBackupToast.durationMillis = Math.max(0L, 3500L);
                    mediaBackupToast.show();
                } catch (Exception ex1) {
                    Logger2.warn(ex1, "!");
                    if (mediaBackupToast != null) {
                        if (mediaBackupToast.dialog != null) {
                            mediaBackupToast.dialog.dismiss();
                        }
                        mediaBackupToast = null;
                    }
                }
            }
        }
    }

    public final void updateMediaBackupLimitToast() {
        final String deviceId = GizmoApp.getInstance().getCurrentKidData() != null ? GizmoApp.getInstance().getCurrentKidData().getFirstLinkedDeviceId() : "";
        // A set flag with an existing toast only dismisses and resets, returning before any data
        // is read.
        if (mediaBackupLimitShown && mediaBackupLimitToast != null) {
            mediaBackupLimitToast.dismissDialog();
            mediaBackupLimitShown = false;
            return;
        }

        final DeviceData deviceData = GizmoApp.getInstance().getDeviceData(deviceId);
        final boolean shouldShowToast = deviceData != null
                && deviceData.getDeviceData() != null
                && deviceData.getDeviceData().isMediaBackupLimitExceededMustShown();

        // The must-show flag is cleared and saved through updateDeviceData before showing, so each
        // raised flag yields one showing. A non-showing existing toast is reused; otherwise a new
        // one is created.
        if (deviceData != null) {
            final DeviceDataEntity device = deviceData.getDeviceData();
            if (isVisible() && shouldShowToast) {
                if (mediaBackupLimitToast != null) {
                    if (!mediaBackupLimitToast.isShowing()) {
                        if (device.isMediaBackupLimitExceededMustShown()) {
                            device.setMediaBackupLimitExceededMustShown(false);
                            GizmoApp.getInstance().updateDeviceData(device);
                            showMediaBackupLimitToast(device, false);
                        }
                    }
                } else {
                    device.setMediaBackupLimitExceededMustShown(false);
                    GizmoApp.getInstance().updateDeviceData(device);
                    showMediaBackupLimitToast(device, true);
                }
            }
        }
    }

    public final void updateMediaBackupWarningToast() {
        final String deviceId = GizmoApp.getInstance().getCurrentKidData() != null ? GizmoApp.getInstance().getCurrentKidData().getFirstLinkedDeviceId() : "";
        // A set flag with an existing toast only dismisses and resets, returning before any data
        // is read.
        if (mediaBackupWarningShown && mediaBackupWarningToast != null) {
            mediaBackupWarningToast.dismissDialog();
            mediaBackupWarningShown = false;
            return;
        }

        final DeviceData deviceData = GizmoApp.getInstance().getDeviceData(deviceId);
        final boolean shouldShowToast = deviceData != null
                && deviceData.getDeviceData() != null
                && deviceData.getDeviceData().isMediaBackupWarningMustShown();

        // Same once-per-flag pattern as the limit toast: clear, save, then show, reusing the
        // static toast when it exists but is hidden.
        if (deviceData != null) {
            final DeviceDataEntity device = deviceData.getDeviceData();
            if (isVisible() && shouldShowToast) {
                if (mediaBackupWarningToast != null) {
                    if (!mediaBackupWarningToast.isShowing()) {
                        if (device.isMediaBackupWarningMustShown()) {
                            device.setMediaBackupWarningMustShown(false);
                            GizmoApp.getInstance().updateDeviceData(device);
                            showMediaBackupWarningToast(deviceData, device, false);
                        }
                    }
                } else {
                    device.setMediaBackupWarningMustShown(false);
                    GizmoApp.getInstance().updateDeviceData(device);
                    showMediaBackupWarningToast(deviceData, device, true);
                }
            }
        }
    }

    /**
     * Each LiveData field is released and nulled. kidDeviceData only loses its observers, and the
     * reference stays on the ViewModel for updateKidData to replace.
     */
    public final void removeLiveDataObservers() {
        if (outgoingCallsLiveData != null) {
            outgoingCallsLiveData.removeObservers(getViewLifecycleOwner());
            outgoingCallsLiveData = null;
        }
        if (answeredCallsLiveData != null) {
            answeredCallsLiveData.removeObservers(getViewLifecycleOwner());
            answeredCallsLiveData = null;
        }
        if (notificationsLiveData != null) {
            notificationsLiveData.removeObservers(getViewLifecycleOwner());
            notificationsLiveData = null;
        }
        if (activitiesLiveData != null) {
            activitiesLiveData.removeObservers(getViewLifecycleOwner());
            activitiesLiveData = null;
        }
        if (dashboardViewModel != null) {
            final LifecycleOwner owner = getViewLifecycleOwner();
            if (dashboardViewModel.kidDeviceData != null) {
                dashboardViewModel.kidDeviceData.removeObservers(owner);
            }
        }
    }

    public final void resizeParentFragment() {
        // The cast requires the parent fragment to be a KidSelectorFragment; a page with no parent
        // skips the resize.
        final KidSelectorFragment kidSelectorFragment = (KidSelectorFragment) getParentFragment();
        if (kidSelectorFragment != null) {
            // forceLayout marks the container to be laid out again on the next layout pass.
            kidSelectorFragment.binding.pager.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            kidSelectorFragment.binding.pager.forceLayout();
        }
    }

    /**
     * An open drawer hides the quiet-mode toast and closing it re-evaluates the toast. isAdded
     * skips both when the fragment is not attached.
     */
    public final class QuietToastDrawerListener extends DrawerLayout.SimpleDrawerListener {
        @Override
        public final void onDrawerClosed(final View drawerView) {
            if (isAdded()) {
                updateQuietModeToast();
            }
            super.onDrawerClosed(drawerView);
        }

        @Override
        public final void onDrawerOpened(final View drawerView) {
            super.onDrawerOpened(drawerView);
            if (isAdded()) {
                dismissQuietModeToast();
            }
        }
    }

    /**
     * With createToast true a new non-cancelable top-centre dialog replaces the static one. With
     * false the existing static toast is reused, and an exception from a null toast is caught and
     * logged like any other.
     */
    public final void showMediaBackupLimitToast(DeviceDataEntity device, boolean createToast) {
        try {
            final String toastTitle = getString(com.cybemex.gizmopal.R.string.media_backup_limit_exceeded_toast_title);
            final String toastMessage = getString(com.cybemex.gizmopal.R.string.media_backup_limit_exceeded_toast_description);
            if (createToast) {
                mediaBackupLimitToast = new MediaLimitExceededDialog(getContext(), com.cybemex.gizmopal.R.layout.layout_toast_mediabackup, com.cybemex.gizmopal.R.style.ToastView);
                mediaBackupLimitToast.cancelable = false;
                mediaBackupLimitToast.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            }

            mediaBackupLimitToast.device = device;
            mediaBackupLimitToast.messageText = toastMessage;
            mediaBackupLimitToast.titleText = toastTitle;
            mediaBackupLimitToast.show();
        } catch (Exception ex1) {
            Logger2.warn(ex1, "!");
            if (mediaBackupLimitToast != null) {
                mediaBackupLimitToast.dismissDialog();
                mediaBackupLimitToast = null;
            }
        }
    }

    /**
     * The title is formatted with the first kid's name. Gravity is set on every call, including
     * for a reused toast; a new toast is also made non-cancelable.
     */
    public final void showMediaBackupWarningToast(DeviceData deviceData, DeviceDataEntity device, boolean createToast) {
        final String kidName = deviceData.getFirstKidProfileName();
        try {
            final String toastTitle = getString(com.cybemex.gizmopal.R.string.media_backup_warning_toast_title, kidName);
            final String toastMessage = getString(com.cybemex.gizmopal.R.string.media_backup_warning_toast_description);
            if (createToast) {
                mediaBackupWarningToast = new MediaBackupWarningToast(getContext(), com.cybemex.gizmopal.R.layout.layout_toast_mediabackup, com.cybemex.gizmopal.R.style.ToastView);
                mediaBackupWarningToast.cancelable = false;
            }
            mediaBackupWarningToast.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            mediaBackupWarningToast.device = device;
            mediaBackupWarningToast.title = toastTitle;
            mediaBackupWarningToast.messageText = toastMessage;
            mediaBackupWarningToast.show();
        } catch (Exception ex1) {
            Logger2.warn(ex1, "!");
            if (mediaBackupWarningToast != null) {
                mediaBackupWarningToast.dismissDialog();
                mediaBackupWarningToast = null;
            }
        }
    }
}
