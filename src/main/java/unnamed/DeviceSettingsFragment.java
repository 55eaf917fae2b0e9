/*
 * Shows and edits the settings of one device inside a parent fragment that implements
 * LocationActionsView. onCreateView inflates the layout and resolves every required view into
 * three binding objects. onViewCreated wires the listeners and starts observing the device whose
 * id came through newInstance. setDeviceData then applies each data snapshot by looking up the kid
 * and handing UI update tasks to AppUtils. The shared BusyCounter is held while code itself
 * changes controls, and the speech-rate and ringtone-volume listeners send nothing unless it is
 * idle; the attached flag decides through updateLoadingDialog whether the progress dialog is shown
 * or dismissed.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.interactBoxes.ProcessingDialog;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.db.entity.device.QuietTimeEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.widget.CircularProgressBar;
import com.cybemex.gizmoguard.widget.DeviceStatusView;
import com.cybemex.gizmoguard.widget.EnhancedRadioButton;
import com.cybemex.gizmoguard.widget.EnhancedRadioGroup;
import com.cybemex.gizmopal.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Settings screen for one device. Its parent fragment chain must contain a
 * LocationActionsView, or attaching throws. Views are set up once in onViewCreated. Device
 * data arrives later through setDeviceData, which may run many times and may pass null.
 */
public class DeviceSettingsFragment extends NavigableFragment {

    /**
     * Bundle key under which newInstance stores the device id and getDeviceIdArg reads it back;
     * both must use the same key or the fragment starts with a null id.
     */
    private static final String ARG_DEVICE_UID = "device_id";

    /**
     * Created fresh in each onViewCreated; updateLoadingDialog shows or dismisses it, and onPause,
     * onDetach and a successful delete dismiss it. It is null until the first view exists, which
     * updateLoadingDialog and the lifecycle methods check for.
     */
    public ProcessingDialog progressDialog;

    public ActivityResultHelper activityResultHelper;
    /**
     * Snapshot last given to setDeviceData, null before the first one or after a null one. The
     * speech-rate listener, sendReadoutSetting, showDeleteDeviceDialog and VolumeSeekListener
     * dereference it directly, so they must only run after data has arrived.
     */
    public DeviceData deviceData;

    /**
     * Created in onViewCreated with this fragment; until then refreshQuietTimeList does nothing.
     * Its own quietTimes field holds the last list pushed and is used to skip equal updates.
     */
    public QuietTimeAdapter quietTimeAdapter;

    /**
     * Device whose live data is currently observed; observeQuietTimes replaces it after removing
     * the observers registered under the old value, and onResume checks this id for observers.
     */
    public String deviceId;
    /**
     * Quiet times for deviceId as last received, or null while none have arrived for the current
     * device; refreshQuietTimeList submits null as an empty list but keeps the remove icon
     * visible.
     */
    public List<QuietTimeEntity> quietTimes;

    /**
     * Ringtone volume as the slider shows it. VolumeSeekListener writes each progress value here,
     * VolumeApiCallback puts back the value from the start of the drag, and updateRingtoneVolumeUi
     * reads it; on two of the specs a value of 0 shows the silent text and icon.
     */
    public int ringtoneVolume;
    /**
     * Kid found by the device's child id in setDeviceData; when none is found the fragment
     * navigates back instead of filling the screen.
     */
    public KidData kidData;

    /**
     * Set just before the kid profile task is posted in setDeviceData and cleared in onStop, so
     * the task is posted at most once per started period even when data arrives repeatedly.
     */
    public boolean kidProfileLoaded = false;
    public boolean refreshing = false;
    public DeviceStatusTasks ringtoneHelper;

    public ArrayList<TimeRule> appsSettings;
    public TimeRule askGizmoApp;

    /**
     * setDeviceData replaces the first three lists with the device's theme, ringtone and
     * watch-face media; its casts require the returned lists to be ArrayList instances. The
     * starting empty lists cover the time before data arrives.
     */
    public ArrayList<DeviceMediaEntity> mediaList1 = new ArrayList<DeviceMediaEntity>();
    public ArrayList<DeviceMediaEntity> mediaList2 = new ArrayList<DeviceMediaEntity>();
    public ArrayList<DeviceMediaEntity> mediaList3 = new ArrayList<DeviceMediaEntity>();
    public ArrayList<DeviceMediaEntity> mediaList4 = new ArrayList<DeviceMediaEntity>();
    public ArrayList<DeviceMediaEntity> mediaList5 = new ArrayList<DeviceMediaEntity>();

    public boolean mediaLoaded = false;

    /**
     * Rebuilt by showDeleteDeviceDialog each time it opens, as a handler that dissociates the kid
     * but keeps the profile and reports to deleteCallback.
     */
    public KidDissociationHandler dissociateTask;
    /**
     * Read in onStop: when true, an analytics event records the auto-answer toggle, the quiet mode
     * switch and whether the turn-off button is hidden.
     */
    public boolean settingsEdited;
    /** When set, the next change of the auto-answer switch is not sent, and the flag is cleared. */
    public boolean ignoreNextChange;
    /** Set when the device is asked to turn off; the warning shows once it reports it is off. */
    public boolean warningPending;

    /**
     * Result handler for the delete flow, made in onViewCreated; showDeleteDeviceDialog passes it
     * on, so the dialog must not open before the view was created.
     */
    public ErrorDialogHandler deleteCallback;

    /**
     * Set in onCreateView, which throws rather than return without it; most methods dereference it
     * directly, so they must not run before the view exists.
     */
    public SettingsPanelBinding binding;
    /**
     * Looked up under the same root as binding, so the quiet-time controls must be part of the
     * main layout.
     */
    public QuietTimeBinding quietTimeBinding;
    /**
     * Same root as binding; holds the ringtone volume slider, text and silent icon that
     * updateRingtoneVolumeUi drives.
     */
    public VolumeBinding volumeBinding;

    public final DeviceSession fragmentCallbackHolder = new DeviceSession() {
    };

    /**
     * Nearest ancestor fragment implementing LocationActionsView, found when attaching; it is
     * non-null after onAttach returns, because the search throws otherwise.
     */
    public LocationActionsView navigationCallback;

    /**
     * Extra device-settings live data; observeQuietTimes removes its observers (when a view
     * exists) and resets it to null before observing a new device.
     */
    @Nullable
    public LiveData<DeviceBatteryStatus> deviceSettingsLiveData = null;

    /**
     * Counts nested regions in which code, not the user, changes controls. Each acquire must be
     * matched by a release, as onViewCreated and refreshQuietTimeList do. A missing release leaves
     * the count at 1, and an extra one takes it to -1; either way isIdle stays false and the gated
     * listeners stay silent.
     */
    public static final class BusyCounter {
        /**
         * While positive, code is updating the UI and the change listeners
         * must not act on the changes; they only act while it is zero.
         */
        public final synchronized void release() {
            --busyCount;
        }

        public final synchronized void acquire() {
            ++busyCount;
        }

        /**
         * Idle means exactly zero; e.g. after acquire, acquire, release the count is 1 and the
         * gated listeners still ignore changes.
         */
        public final synchronized boolean isIdle() {
            return 0 == busyCount;
        }

        public int busyCount = 0;
    }

    /**
     * One counter for this fragment, read by the speech-rate listener here and by
     * VolumeSeekListener before it sends a volume.
     */
    public final BusyCounter busyCounter = new BusyCounter();

    /**
     * Loading flag for updateLoadingDialog: true from onAttach, set again at the start of
     * setDeviceData and cleared at its end and in onDetach. While it is true and the fragment is
     * visible the progress dialog is shown; while it is false the dialog is dismissed.
     */
    public final AtomicBoolean attached = new AtomicBoolean(false);

    /**
     * Speech-rate slider listener; its progress runs from 0 to 2 because onViewCreated sets the
     * maximum to 2. Touch start and stop do nothing, so each progress change is sent on its own.
     */
    public final SeekBar.OnSeekBarChangeListener seekBarListener =
            new SeekBar.OnSeekBarChangeListener() {

                @Override
                public final void onProgressChanged(final SeekBar seekBar,
                                                    final int progress,
                                                    final boolean fromUser) {
                    // fromUser is not checked, so the busy counter is what keeps changes made by
                    // code from being sent, and the fragment must also be resumed. When both hold,
                    // the bold label follows the slider and the new rate goes to the device.
                    if (busyCounter.isIdle() && isResumed()) {
                        highlightTab(progress);
                        // The slider's own context is used for the progress dialog and the task.
                        final Context ctx = binding.progressSlider.getContext();
                        Logger2.trace("SendSettings.sendMessageReadout");
                        // The session is ensured before the device id is read and the task runs;
                        // deviceData must already be set here.
                        GizmoApp.sessionManager.ensureSession();
                        final String deviceUid = deviceData.getDevice().getId();

                        // Runs ReadoutSpeedTask with the raw progress under a progress dialog;
                        // e.g. dragging to the right end sends 2, the fast rate.
                        CommonUtils.showProgressDialogAndRun(ctx,
                                0, 0,
                                new ReadoutSpeedTask(ctx, progress, deviceUid));
                    }
                }

                @Override
                public final void onStartTrackingTouch(final SeekBar seekBar) {
                }

                @Override
                public final void onStopTrackingTouch(final SeekBar seekBar) {
                }
            };

    public final CheckedChangeDispatcher volumeListener = new CheckedChangeDispatcher(this, 0);

    /**
     * Listener of toggleThree, kept in a field so ReadoutDialogCallback can detach it, uncheck the
     * toggle and attach the same instance again.
     */
    public final ToggleCheckedListener toggleListener = new ToggleCheckedListener(this, 1);

    /**
     * Formats a byte count with binary units up to gigabytes and at most two decimals. Null and
     * zero give "0 KB" because they keep unit index 1. Values from 1024 up are divided by the unit
     * size: 1536 gives 1.5 and "1.5 KB", and 3221225472 gives "3 GB". Larger sizes stay in GB.
     */
    public static String formatBytes(Long bytes) {
        String[] units = {" B", " KB", " MB", " GB"};
        int i = 1;
        double size;
        if (bytes == null || bytes == 0) {
            size = 0.0;
        } else if (bytes < 1024) {
            // Below one kilobyte the raw count is returned with " B" and no formatting, e.g. 512
            // gives "512 B"; negative counts also land here.
            return bytes + units[0];
        } else if (bytes < 1048576) {
            size = bytes / 1024.0;
            i = 1;
        } else if (bytes < 1073741824) {
            size = bytes / 1048576.0;
            i = 2;
        } else {
            size = bytes / 1073741824.0;
            i = 3;
        }
        String format = "#.##";
        // Whole sizes print without decimals, sizes whose first decimal rounds to zero print with
        // at most one, and others with at most two. E.g. 2.01 MB rounds 20.1 to 20, picks "#.#"
        // and prints "2 MB"; 1.25 KB rounds 12.5 to 13, keeps "#.##" and prints "1.25 KB".
        if (size % 1 == 0) {
            format = "#";
        } else if (Math.round(size * 10) % 10 == 0) {
            format = "#.#";
        }
        return new DecimalFormat(format).format(size) + units[i];
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);

        // find whatever class or interface that has implemented <code>LocationActionsView</code>
        for (Fragment fragment = getParentFragment();
                fragment != null;
                fragment = fragment.getParentFragment()) {
            if (fragment instanceof LocationActionsView) {
                navigationCallback = (LocationActionsView) fragment;
                break;
            }
        }

        // Only parent fragments are searched, not the host activity. A chain without a
        // LocationActionsView makes attaching fail at once.
        if (navigationCallback == null) {
            throw new RuntimeException(DeviceSettingsFragment.class.getName()
                    + " parent must implement FragmentNavigationCallback");
        }

        // From here until setDeviceData clears it, updateLoadingDialog (called from onResume)
        // shows the progress dialog when the fragment is visible.
        attached.set(true);
    }

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Two analytics events are posted, both with this screen's name and no extras, on every
        // creation, including recreation from saved state.
        AnalyticsEvent screenEvent = new BasicAnalyticsEvent();
        screenEvent.name = "Mng dev settings";
        screenEvent.internal = false;
        screenEvent.extras = null;
        AnalyticsHelper.postAnalyticsTask(screenEvent);

        AnalyticsEvent stateEvent = new BasicAnalyticsEvent();
        stateEvent.name = "Mng dev settings";
        stateEvent.internal = false;
        stateEvent.extras = null;
        AnalyticsHelper.postAnalyticsTask(stateEvent);
    }

    /**
     * Builds the three bindings by hand. Each required view is looked up in a fixed order inside
     * nested ifs, and the first lookup that returns null drops through to a NullPointerException
     * naming that view's id. The root is returned only when every lookup succeeded, so on return
     * binding, quietTimeBinding and volumeBinding are all set.
     */
    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached, so the container argument plays no part in
        // building the root.
        View view = inflater.inflate(R.layout.activity_settings, null, false);
        // i is set to each id just before its lookup, so after a miss it names the missing view
        // for the message at the end; i2 and i3 play the same role for the quiet-time and volume
        // groups.
        int i = R.id.ThemeWatchFaceEdit;
        ImageView themeWatchFaceEdit = ViewBindings.findChildViewById(view, R.id.ThemeWatchFaceEdit);
        if (themeWatchFaceEdit != null) {
        i = R.id.about_title;
        TextView aboutTitle = ViewBindings.findChildViewById(view, R.id.about_title);
        if (aboutTitle != null) {
        i = R.id.appsEdit;
        ImageView appsEdit = ViewBindings.findChildViewById(view, R.id.appsEdit);
        if (appsEdit != null) {
        i = R.id.assignee_layout;
        RelativeLayout assigneeLayout = ViewBindings.findChildViewById(view, R.id.assignee_layout);
        if (assigneeLayout != null) {
        i = R.id.assignee_tv;
        TextView assigneeTv = ViewBindings.findChildViewById(view, R.id.assignee_tv);
        if (assigneeTv != null) {
        i = R.id.btAboutCheckSoftwareUpdate;
        EnhancedButton enhancedButton = ViewBindings.findChildViewById(view, R.id.btAboutCheckSoftwareUpdate);
        if (enhancedButton != null) {
        i = R.id.btnDownloadAskGizmo;
        EnhancedButton btnDownloadAskGizmo = ViewBindings.findChildViewById(view, R.id.btnDownloadAskGizmo);
        if (btnDownloadAskGizmo != null) {
        i = R.id.cardSchoolMode;
        LinearLayout card = ViewBindings.findChildViewById(view, R.id.cardSchoolMode);
        if (card != null) {
        i = R.id.changeGizmo;
        EnhancedButton changeGizmoView = ViewBindings.findChildViewById(view, R.id.changeGizmo);
        if (changeGizmoView != null) {
        i = R.id.deviceICCID_label;
        TextView deviceIccidLabel = ViewBindings.findChildViewById(view, R.id.deviceICCID_label);
        if (deviceIccidLabel != null) {
        i = R.id.deviceICCID_value;
        TextView deviceIccidValue = ViewBindings.findChildViewById(view, R.id.deviceICCID_value);
        if (deviceIccidValue != null) {
        i = R.id.deviceIMEI_label;
        TextView deviceIMEILabel = ViewBindings.findChildViewById(view, R.id.deviceIMEI_label);
        if (deviceIMEILabel != null) {
        i = R.id.deviceIMEI_value;
        TextView deviceIMEIValue = ViewBindings.findChildViewById(view, R.id.deviceIMEI_value);
        if (deviceIMEIValue != null) {
        i = R.id.deviceStatusView;
        DeviceStatusView deviceStatusView = ViewBindings.findChildViewById(view, R.id.deviceStatusView);
        if (deviceStatusView != null) {
        i = R.id.downloadAskGizmoInfoTv;
        TextView downloadAskGizmoInfoTv = ViewBindings.findChildViewById(view, R.id.downloadAskGizmoInfoTv);
        if (downloadAskGizmoInfoTv != null) {
        i = R.id.downloadAskGizmoText;
        TextView downloadAskGizmoText = ViewBindings.findChildViewById(view, R.id.downloadAskGizmoText);
        if (downloadAskGizmoText != null) {
        i = R.id.fast_tv;
        TextView fastTv = ViewBindings.findChildViewById(view, R.id.fast_tv);
        if (fastTv != null) {
        i = R.id.forceSync;
        EnhancedButton enhancedButton2 = ViewBindings.findChildViewById(view, R.id.forceSync);
        if (enhancedButton2 != null) {
        i = R.id.forceSyncAbout;
        TextView forceSyncAbout = ViewBindings.findChildViewById(view, R.id.forceSyncAbout);
        if (forceSyncAbout != null) {
        i = R.id.forceSyncLayer;
        RelativeLayout forceSyncLayer = ViewBindings.findChildViewById(view, R.id.forceSyncLayer);
        if (forceSyncLayer != null) {
        i = R.id.headerBar;
        HeaderActionBar headerActionBar = ViewBindings.findChildViewById(view, R.id.headerBar);
        if (headerActionBar != null) {
        i = R.id.iccid_layout;
        RelativeLayout iccidLayout = ViewBindings.findChildViewById(view, R.id.iccid_layout);
        if (iccidLayout != null) {
        i = R.id.imei_layout;
        RelativeLayout imeiLayout = ViewBindings.findChildViewById(view, R.id.imei_layout);
        if (imeiLayout != null) {
        i = R.id.ivGoToRequestAskGizmo;
        ImageView ivGoToRequestAskGizmo = ViewBindings.findChildViewById(view, R.id.ivGoToRequestAskGizmo);
        if (ivGoToRequestAskGizmo != null) {
        i = R.id.llAbout;
        LinearLayout llAbout = ViewBindings.findChildViewById(view, R.id.llAbout);
        if (llAbout != null) {
        i = R.id.llAskGizmo;
        RelativeLayout llAskGizmo = ViewBindings.findChildViewById(view, R.id.llAskGizmo);
        if (llAskGizmo != null) {
        i = R.id.llAutoAnswer;
        RelativeLayout llAutoAnswer = ViewBindings.findChildViewById(view, R.id.llAutoAnswer);
        if (llAutoAnswer != null) {
        i = R.id.llDownloadAskGizmo;
        RelativeLayout llDownloadAskGizmo = ViewBindings.findChildViewById(view, R.id.llDownloadAskGizmo);
        if (llDownloadAskGizmo != null) {
        i = R.id.llManageApps;
        RelativeLayout llManageApps = ViewBindings.findChildViewById(view, R.id.llManageApps);
        if (llManageApps != null) {
        i = R.id.llMessageReadout;
        RelativeLayout llMessageReadout = ViewBindings.findChildViewById(view, R.id.llMessageReadout);
        if (llMessageReadout != null) {
        i = R.id.llPhotoGallery;
        RelativeLayout llPhotoGallery = ViewBindings.findChildViewById(view, R.id.llPhotoGallery);
        if (llPhotoGallery != null) {
        i = R.id.llPreventTurnOff;
        RelativeLayout llPreventTurnOff = ViewBindings.findChildViewById(view, R.id.llPreventTurnOff);
        if (llPreventTurnOff != null) {
        i = R.id.llRequestAskGizmo;
        RelativeLayout llRequestAskGizmo = ViewBindings.findChildViewById(view, R.id.llRequestAskGizmo);
        if (llRequestAskGizmo != null) {
        i = R.id.llRingtone;
        RelativeLayout llRingtone = ViewBindings.findChildViewById(view, R.id.llRingtone);
        if (llRingtone != null) {
        i = R.id.llSpeechRate;
        RelativeLayout llSpeechRate = ViewBindings.findChildViewById(view, R.id.llSpeechRate);
        if (llSpeechRate != null) {
        i = R.id.llTheme;
        RelativeLayout llTheme = ViewBindings.findChildViewById(view, R.id.llTheme);
        if (llTheme != null) {
        i = R.id.llTouchSound;
        RelativeLayout llTouchSound = ViewBindings.findChildViewById(view, R.id.llTouchSound);
        if (llTouchSound != null) {
        i = R.id.llTurnOff;
        RelativeLayout llTurnOff = ViewBindings.findChildViewById(view, R.id.llTurnOff);
        if (llTurnOff != null) {
        i = R.id.llVideoCalling;
        RelativeLayout llVideoCalling = ViewBindings.findChildViewById(view, R.id.llVideoCalling);
        if (llVideoCalling != null) {
        i = R.id.llVolume;
        LinearLayout llVolume = ViewBindings.findChildViewById(view, R.id.llVolume);
        if (llVolume != null) {
        i = R.id.main_layout;
        LinearLayout mainLayout = ViewBindings.findChildViewById(view, R.id.main_layout);
        if (mainLayout != null) {
        i = R.id.message_redout_tv;
        TextView messageReadoutTv = ViewBindings.findChildViewById(view, R.id.message_redout_tv);
        if (messageReadoutTv != null) {
        i = R.id.msg_readout_how_it_work;
        TextView msgReadoutHowItWork = ViewBindings.findChildViewById(view, R.id.msg_readout_how_it_work);
        if (msgReadoutHowItWork != null) {
        i = R.id.nested_scroll_view;
        NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, R.id.nested_scroll_view);
        if (nestedScrollView != null) {
        i = R.id.normal_tv;
        TextView normalTv = ViewBindings.findChildViewById(view, R.id.normal_tv);
        if (normalTv != null) {
        i = R.id.photo_gallery_divider;
        View photoGalleryDivider = ViewBindings.findChildViewById(view, R.id.photo_gallery_divider);
        if (photoGalleryDivider != null) {
        i = R.id.photo_gallery_how_it_work;
        TextView photoGalleryHowItWork = ViewBindings.findChildViewById(view, R.id.photo_gallery_how_it_work);
        if (photoGalleryHowItWork != null) {
        i = R.id.photo_gallery_storage_text_tt;
        TextView photoGalleryStorageTextTt = ViewBindings.findChildViewById(view, R.id.photo_gallery_storage_text_tt);
        if (photoGalleryStorageTextTt != null) {
        i = R.id.photo_gallery_storage_title_tt;
        TextView photoGalleryStorageTitleTt = ViewBindings.findChildViewById(view, R.id.photo_gallery_storage_title_tt);
        if (photoGalleryStorageTitleTt != null) {
        i = R.id.photo_gallery_storage_value_tt;
        TextView photoGalleryStorageValueTt = ViewBindings.findChildViewById(view, R.id.photo_gallery_storage_value_tt);
        if (photoGalleryStorageValueTt != null) {
        i = R.id.photo_gallery_tv;
        TextView photoGalleryTv = ViewBindings.findChildViewById(view, R.id.photo_gallery_tv);
        if (photoGalleryTv != null) {
        i = R.id.preventTurnOff;
        ToggleButton preventTurnOffToggle = ViewBindings.findChildViewById(view, R.id.preventTurnOff);
        if (preventTurnOffToggle != null) {
        i = R.id.preventTurnOffDesciption;
        TextView preventTurnOffDesciption = ViewBindings.findChildViewById(view, R.id.preventTurnOffDesciption);
        if (preventTurnOffDesciption != null) {
        i = R.id.preventTurnOffTitle;
        TextView preventTurnOffTitle = ViewBindings.findChildViewById(view, R.id.preventTurnOffTitle);
        if (preventTurnOffTitle != null) {
        i = R.id.requestAskDescGizmoTv;
        TextView requestAskDescGizmoTv = ViewBindings.findChildViewById(view, R.id.requestAskDescGizmoTv);
        if (requestAskDescGizmoTv != null) {
        i = R.id.requestAskGizmoTv;
        TextView requestAskGizmoTv = ViewBindings.findChildViewById(view, R.id.requestAskGizmoTv);
        if (requestAskGizmoTv != null) {
        i = R.id.resolution_320x360;
        EnhancedRadioButton enhancedRadioButton = ViewBindings.findChildViewById(view, R.id.resolution_320x360);
        if (enhancedRadioButton != null) {
        i = R.id.resolution_640x720;
        EnhancedRadioButton enhancedRadioButton2 = ViewBindings.findChildViewById(view, R.id.resolution_640x720);
        if (enhancedRadioButton2 != null) {
        i = R.id.resolutionAbout;
        TextView resolutionAbout = ViewBindings.findChildViewById(view, R.id.resolutionAbout);
        if (resolutionAbout != null) {
        i = R.id.resolutionChoices;
        EnhancedRadioGroup enhancedRadioGroup = ViewBindings.findChildViewById(view, R.id.resolutionChoices);
        if (enhancedRadioGroup != null) {
        i = R.id.resolutionLabel;
        TextView resolutionLabel = ViewBindings.findChildViewById(view, R.id.resolutionLabel);
        if (resolutionLabel != null) {
        i = R.id.resolution_panel;
        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.resolution_panel);
        if (relativeLayout != null) {
        i = R.id.ringtoneEdit;
        ImageView ringtoneEdit = ViewBindings.findChildViewById(view, R.id.ringtoneEdit);
        if (ringtoneEdit != null) {
        i = R.id.sbSpeechRate;
        AppCompatSeekBar sbSpeechRate = ViewBindings.findChildViewById(view, R.id.sbSpeechRate);
        if (sbSpeechRate != null) {
        i = R.id.slow_tv;
        TextView slowTv = ViewBindings.findChildViewById(view, R.id.slow_tv);
        if (slowTv != null) {
        i = R.id.speech_rate_title;
        TextView speechRateTitle = ViewBindings.findChildViewById(view, R.id.speech_rate_title);
        if (speechRateTitle != null) {
        i = R.id.storage_info;
        CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(view, R.id.storage_info);
        if (circularProgressBar != null) {
        i = R.id.swAskGizmo;
        ToggleButton swAskGizmo = ViewBindings.findChildViewById(view, R.id.swAskGizmo);
        if (swAskGizmo != null) {
        i = R.id.swAutoAnswerCall;
        ToggleButton swAutoAnswerCall = ViewBindings.findChildViewById(view, R.id.swAutoAnswerCall);
        if (swAutoAnswerCall != null) {
        i = R.id.swMessageReadout;
        ToggleButton swMessageReadout = ViewBindings.findChildViewById(view, R.id.swMessageReadout);
        if (swMessageReadout != null) {
        i = R.id.swPhotoGallery;
        ToggleButton swPhotoGallery = ViewBindings.findChildViewById(view, R.id.swPhotoGallery);
        if (swPhotoGallery != null) {
        i = R.id.swPhotoGallery_tt;
        TextView swPhotoGalleryTt = ViewBindings.findChildViewById(view, R.id.swPhotoGallery_tt);
        if (swPhotoGalleryTt != null) {
        i = R.id.swTouchSound;
        ToggleButton swTouchSound = ViewBindings.findChildViewById(view, R.id.swTouchSound);
        if (swTouchSound != null) {
        i = R.id.swVideoCalling;
        ToggleButton swVideoCalling = ViewBindings.findChildViewById(view, R.id.swVideoCalling);
        if (swVideoCalling != null) {
        i = R.id.sync_title;
        TextView syncTitle = ViewBindings.findChildViewById(view, R.id.sync_title);
        if (syncTitle != null) {
        i = R.id.textToSpeech_description;
        TextView textToSpeechDescription = ViewBindings.findChildViewById(view, R.id.textToSpeech_description);
        if (textToSpeechDescription != null) {
        i = R.id.textToSpeech_section;
        RelativeLayout textToSpeechSection = ViewBindings.findChildViewById(view, R.id.textToSpeech_section);
        if (textToSpeechSection != null) {
        i = R.id.textToSpeech_title;
        TextView textToSpeechTitle = ViewBindings.findChildViewById(view, R.id.textToSpeech_title);
        if (textToSpeechTitle != null) {
        i = R.id.textToSpeech_toggle;
        ToggleButton textToSpeechToggle = ViewBindings.findChildViewById(view, R.id.textToSpeech_toggle);
        if (textToSpeechToggle != null) {
        i = R.id.themeAndWatchFace;
        RelativeLayout themeAndWatchFace = ViewBindings.findChildViewById(view, R.id.themeAndWatchFace);
        if (themeAndWatchFace != null) {
        i = R.id.themeAndWatchFaceTitle;
        TextView themeAndWatchFaceTitle = ViewBindings.findChildViewById(view, R.id.themeAndWatchFaceTitle);
        if (themeAndWatchFaceTitle != null) {
        i = R.id.themeEdit;
        ImageView themeEdit = ViewBindings.findChildViewById(view, R.id.themeEdit);
        if (themeEdit != null) {
        i = R.id.themeLabel;
        TextView themeLabel = ViewBindings.findChildViewById(view, R.id.themeLabel);
        if (themeLabel != null) {
        i = R.id.touchSoundLabel;
        TextView touchSoundLabel = ViewBindings.findChildViewById(view, R.id.touchSoundLabel);
        if (touchSoundLabel != null) {
        i = R.id.turnOffButton;
        EnhancedButton turnOffButton = ViewBindings.findChildViewById(view, R.id.turnOffButton);
        if (turnOffButton != null) {
        i = R.id.turn_off_warning;
        TextView turnOffWarning = ViewBindings.findChildViewById(view, R.id.turn_off_warning);
        if (turnOffWarning != null) {
        i = R.id.tvAboutModelNumber;
        TextView tvAboutModelNumber = ViewBindings.findChildViewById(view, R.id.tvAboutModelNumber);
        if (tvAboutModelNumber != null) {
        i = R.id.tvAboutPhoneNumber;
        TextView tvAboutPhoneNumber = ViewBindings.findChildViewById(view, R.id.tvAboutPhoneNumber);
        if (tvAboutPhoneNumber != null) {
        i = R.id.tvAboutSoftwareVersion;
        TextView tvAboutSoftwareVersion = ViewBindings.findChildViewById(view, R.id.tvAboutSoftwareVersion);
        if (tvAboutSoftwareVersion != null) {
        i = R.id.tvDeleteGizmo;
        EnhancedButton tvDeleteGizmo = ViewBindings.findChildViewById(view, R.id.tvDeleteGizmo);
        if (tvDeleteGizmo != null) {
        i = R.id.tvFunSoundsTitle;
        TextView tvFunSoundsTitle = ViewBindings.findChildViewById(view, R.id.tvFunSoundsTitle);
        if (tvFunSoundsTitle != null) {
        i = R.id.tvManageAppsText;
        TextView tvManageAppsText = ViewBindings.findChildViewById(view, R.id.tvManageAppsText);
        if (tvManageAppsText != null) {
        i = R.id.tvManageAppsTitle;
        TextView tvManageAppsTitle = ViewBindings.findChildViewById(view, R.id.tvManageAppsTitle);
        if (tvManageAppsTitle != null) {
        i = R.id.tvRingtoneSelected;
        TextView tvRingtoneSelected = ViewBindings.findChildViewById(view, R.id.tvRingtoneSelected);
        if (tvRingtoneSelected != null) {
        i = R.id.tvThemeSelected;
        TextView tvThemeSelected = ViewBindings.findChildViewById(view, R.id.tvThemeSelected);
        if (tvThemeSelected != null) {
        i = R.id.tvThemeWatchFaceSelected;
        TextView tvThemeWatchFaceSelected = ViewBindings.findChildViewById(view, R.id.tvThemeWatchFaceSelected);
        if (tvThemeWatchFaceSelected != null) {
        i = R.id.tvTurnOffTitle;
        TextView tvTurnOffTitle = ViewBindings.findChildViewById(view, R.id.tvTurnOffTitle);
        if (tvTurnOffTitle != null) {
        i = R.id.tvWatchFaceSelected;
        TextView tvWatchFaceSelected = ViewBindings.findChildViewById(view, R.id.tvWatchFaceSelected);
        if (tvWatchFaceSelected != null) {
        i = R.id.videoCallingLabel;
        TextView videoCallingLabel = ViewBindings.findChildViewById(view, R.id.videoCallingLabel);
        if (videoCallingLabel != null) {
        i = R.id.watchFaceLabel;
        TextView watchFaceLabel = ViewBindings.findChildViewById(view, R.id.watchFaceLabel);
        if (watchFaceLabel != null) {
        i = R.id.watchface_layout;
        RelativeLayout watchfaceLayout = ViewBindings.findChildViewById(view, R.id.watchface_layout);
        if (watchfaceLayout != null) {
        // Some views found above, such as several labels, are only checked for presence and not
        // passed to the binding; removing one of them from the layout still makes creation fail.
        binding = new SettingsPanelBinding((RelativeLayout) view, themeWatchFaceEdit, appsEdit, enhancedButton, btnDownloadAskGizmo, card, changeGizmoView, deviceIccidValue, deviceIMEIValue, deviceStatusView, fastTv, enhancedButton2, forceSyncLayer, headerActionBar, iccidLayout, imeiLayout, ivGoToRequestAskGizmo, llAskGizmo, llAutoAnswer, llDownloadAskGizmo, llManageApps, llMessageReadout, llPhotoGallery, llPreventTurnOff, llRequestAskGizmo, llRingtone, llSpeechRate, llTheme, llTouchSound, llTurnOff, llVideoCalling, llVolume, mainLayout, msgReadoutHowItWork, normalTv, photoGalleryHowItWork, photoGalleryStorageTextTt, photoGalleryStorageValueTt, photoGalleryTv, preventTurnOffToggle, requestAskDescGizmoTv, requestAskGizmoTv, enhancedRadioButton2, enhancedRadioGroup, relativeLayout, ringtoneEdit, sbSpeechRate, slowTv, circularProgressBar, swAskGizmo, swAutoAnswerCall, swMessageReadout, swPhotoGallery, swTouchSound, swVideoCalling, textToSpeechSection, textToSpeechToggle, themeAndWatchFace, themeAndWatchFaceTitle, turnOffButton, turnOffWarning, tvAboutModelNumber, tvAboutPhoneNumber, tvAboutSoftwareVersion, tvDeleteGizmo, tvRingtoneSelected, tvThemeSelected, tvThemeWatchFaceSelected, tvTurnOffTitle, tvWatchFaceSelected, watchfaceLayout);
        // The quiet-time controls are searched under the main root, so they must live in the same
        // layout; a miss here throws with the id held in i2.
        RelativeLayout quietTimeView = binding.rootLayout;
        int i2 = R.id.btQuietTimeAdd;
        EnhancedButton btQuietTimeAdd = ViewBindings.findChildViewById(quietTimeView, R.id.btQuietTimeAdd);
        if (btQuietTimeAdd != null) {
        i2 = R.id.infoMessage;
        TextView infoMessage = ViewBindings.findChildViewById(quietTimeView, R.id.infoMessage);
        if (infoMessage != null) {
        i2 = R.id.ivQuietTimeRemove;
        ImageView ivQuietTimeRemove = ViewBindings.findChildViewById(quietTimeView, R.id.ivQuietTimeRemove);
        if (ivQuietTimeRemove != null) {
        i2 = R.id.rvQuietTimeList;
        RecyclerView rvQuietTimeList = ViewBindings.findChildViewById(quietTimeView, R.id.rvQuietTimeList);
        if (rvQuietTimeList != null) {
        i2 = R.id.schoolTime;
        TextView schoolTime = ViewBindings.findChildViewById(quietTimeView, R.id.schoolTime);
        if (schoolTime != null) {
        i2 = R.id.swQuietTimeMode;
        ToggleButton swQuietTimeMode = ViewBindings.findChildViewById(quietTimeView, R.id.swQuietTimeMode);
        if (swQuietTimeMode != null) {
        i2 = R.id.title;
        TextView title = ViewBindings.findChildViewById(quietTimeView, R.id.title);
        if (title != null) {
        quietTimeBinding = new QuietTimeBinding(quietTimeView, btQuietTimeAdd, infoMessage, ivQuietTimeRemove, rvQuietTimeList, schoolTime, swQuietTimeMode, title);
        // Same root again for the volume group; a miss throws with the id held in i3.
        RelativeLayout volumeView = binding.rootLayout;
        int i3 = R.id.aboutContent;
        TextView aboutContent = ViewBindings.findChildViewById(volumeView, R.id.aboutContent);
        if (aboutContent != null) {
        i3 = R.id.layerGeneric;
        RelativeLayout layerGeneric = ViewBindings.findChildViewById(volumeView, R.id.layerGeneric);
        if (layerGeneric != null) {
        i3 = R.id.sbRingtoneVolume;
        AppCompatSeekBar sbRingtoneVolume = ViewBindings.findChildViewById(volumeView, R.id.sbRingtoneVolume);
        if (sbRingtoneVolume != null) {
        i3 = R.id.tvRingtoneVolumeText;
        TextView tvRingtoneVolumeText = ViewBindings.findChildViewById(volumeView, R.id.tvRingtoneVolumeText);
        if (tvRingtoneVolumeText != null) {
        i3 = R.id.tvRingtoneVolumeTitle;
        TextView tvRingtoneVolumeTitle = ViewBindings.findChildViewById(volumeView, R.id.tvRingtoneVolumeTitle);
        if (tvRingtoneVolumeTitle != null) {
        i3 = R.id.volumeChoices;
        EnhancedRadioGroup volumeChoices = ViewBindings.findChildViewById(volumeView, R.id.volumeChoices);
        if (volumeChoices != null) {
        i3 = R.id.volumeHeaderBar;
        RelativeLayout volumeHeaderBar = ViewBindings.findChildViewById(volumeView, R.id.volumeHeaderBar);
        if (volumeHeaderBar != null) {
        i3 = R.id.volumeHigh;
        EnhancedRadioButton volumeHigh = ViewBindings.findChildViewById(volumeView, R.id.volumeHigh);
        if (volumeHigh != null) {
        i3 = R.id.volume_info;
        RelativeLayout volumeInfo = ViewBindings.findChildViewById(volumeView, R.id.volume_info);
        if (volumeInfo != null) {
        i3 = R.id.volumeLow;
        EnhancedRadioButton volumeLow = ViewBindings.findChildViewById(volumeView, R.id.volumeLow);
        if (volumeLow != null) {
        i3 = R.id.volume_silent_iv;
        ImageView volumeSilentIv = ViewBindings.findChildViewById(volumeView, R.id.volume_silent_iv);
        if (volumeSilentIv != null) {
        volumeBinding = new VolumeBinding(volumeView, layerGeneric, sbRingtoneVolume, tvRingtoneVolumeText, volumeChoices, volumeHigh, volumeLow, volumeSilentIv);
        // Reached only when all three groups resolved; onViewCreated then works through the
        // bindings set above.
        return binding.rootLayout;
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
        // Missing volume view: getResourceName turns i3 into its resource name for the message.
        String volumeResourceName = volumeView.getResources().getResourceName(i3);
        throw new NullPointerException("Missing required view with ID: ".concat(volumeResourceName));
        }
        }
        }
        }
        }
        }
        }
        // Missing quiet-time view, named from i2.
        String quietTimeResourceName = quietTimeView.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(quietTimeResourceName));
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
        // Missing view of the main group, named from i, the last id assigned before the failed
        // lookup.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Clears the loading flag so any later updateLoadingDialog takes the dismiss branch, and
     * dismisses an open progress dialog before the fragment leaves its host.
     */
    @Override
    public final void onDetach() {
        attached.set(false);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDetach();
    }

    /**
     * The dialog is dismissed on every pause; onResume shows it again through updateLoadingDialog
     * if loading has not finished.
     */
    @Override
    public final void onPause() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onPause();
    }

    /**
     * After super, the dialog is restored if loading is still in progress. Observing restarts only
     * when nothing observes the device's live data for deviceId; observeQuietTimes removes the old
     * observers first.
     */
    @Override
    public final void onResume() {
        super.onResume();
        updateLoadingDialog();
        if (!GizmoApp.getRepository().getDeviceLiveData(deviceId).hasObservers()) {
            observeQuietTimes(getDeviceIdArg());
        }
    }

    /**
     * Clears kidProfileLoaded so the next started period loads the kid profile again, and closes
     * the FotaManager dialog if one is open.
     */
    @Override
    public final void onStop() {
        super.onStop();
        kidProfileLoaded = false;

        if (FotaManager.getInstance().dialog != null) {
            FotaManager.getInstance().dismissDialog();
        }

        if (settingsEdited) {
            boolean isAutoAnswerOn = binding.toggleTwo.isChecked();
            boolean isQuietModeOn = quietTimeBinding.swQuietTimeMode.isChecked();
            // updateTurnOffButton hides footerButtonOne when turning off is not allowed, so a
            // hidden button is reported as "Yes" for the turn-off entry.
            boolean isTurnOffGizmoWatch = binding.footerButtonOne.getVisibility() != View.VISIBLE;

            AnalyticsEvent event = new BasicAnalyticsEvent();
            event.name = "Gizmo Settings Edited";
            event.internal = false;
            HashMap<String, String> extras = new HashMap<>();
            extras.put("Auto-Answer Call Enabled", isAutoAnswerOn ? "Yes" : "No");
            extras.put("Quiet Mode", isQuietModeOn ? "Yes" : "No");
            extras.put("Turn off this GizmoWatch", isTurnOffGizmoWatch ? "Yes" : "No");
            event.extras = extras;
            AnalyticsHelper.postAnalyticsTask(event);
        }
    }

    /**
     * All setup runs every time the view is created, including when the fragment is restored
     * from saved state: the dialog, adapter, listeners and observers are set up here.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        {
            // Details stay hidden until setDeviceData gets non-null data and shows them.
            binding.detailContainer.setVisibility(View.GONE);
            final Context context = view.getContext();

            // A new dialog is made for each created view; the lifecycle methods and
            // updateLoadingDialog act on the latest one.
            progressDialog = new ProcessingDialog(context);
            progressDialog.setTitleTextRes(R.string.refreshing_settings_processing_title);

            ringtoneHelper = new DeviceStatusTasks();

            activityResultHelper = ActivityResultHelper.createForFragment(this, null);
            ActivityResultHelper.createForFragment(this, null);

            binding.footerValueOne.setText(getString(R.string.ringtone_default));

            quietTimeAdapter = new QuietTimeAdapter(this);
            // Nested scrolling is off so the list scrolls as part of the enclosing
            // NestedScrollView instead of on its own.
            quietTimeBinding.rvQuietTimeList.setLayoutManager(new LinearLayoutManager(context));
            quietTimeBinding.rvQuietTimeList.setAdapter(quietTimeAdapter);
            quietTimeBinding.rvQuietTimeList.addItemDecoration(new DividerItemDecoration(context));
            quietTimeBinding.rvQuietTimeList.setNestedScrollingEnabled(false);

            // Three speech rates: slow, normal and fast.
            binding.progressSlider.setMax(2);

            // Held while the listeners are attached and released after the last one, so any change
            // callbacks fired during setup are ignored; the release below is its only match.
            busyCounter.acquire();

            // A new VolumeSeekListener is made for each view; it keeps the volume from the start
            // of each drag for VolumeApiCallback to restore.
            volumeBinding.sbRingtoneVolume.setOnSeekBarChangeListener(new VolumeSeekListener(this));
            binding.primaryButton.setOnClickListener(new ClickHandler7(this, 4));

            // Delete result handler. After the base error handling, an error shows a short yellow
            // toast asking to try again. Success dismisses the progress dialog and goes back, but
            // only while an activity exists and is not finishing, since the answer can arrive
            // after the screen is gone.
            deleteCallback = new ErrorDialogHandler(getContext()) {
                @Override
                public final void onError(ApiResult2 error) {
                    super.onError(error);
                    GenericMessageDialog box = AppToast.create(DeviceSettingsFragment.this.getContext(), ToastStyle.Yellow);
                    box.messageResId = R.string.general_error_try_again;
                    box.messageArgs = null;
                    box.setShortDuration();
                    box.show();
                }

                @Override
                public final void onSuccess(Object result) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().getOnBackPressedDispatcher().onBackPressed();
                    }
                }
            };

            binding.toggleFive.setOnCheckedChangeListener(new ToggleCheckedListener(this, 0));
            binding.toggleTwo.setOnCheckedChangeListener(new CheckedChangeHandler(this, 0));
            volumeBinding.volumeChoices.setOnCheckedChangeListener(new RadioCheckListener(this));
            quietTimeBinding.swQuietTimeMode.setOnCheckedChangeListener(new QuietModeCheckedListener(this, 0));
            binding.radioGroup.setOnCheckedChangeListener(new ResolutionRadioListener(this));
            binding.toggleSeven.setOnCheckedChangeListener(new HomeCheckedChangeListener(this));
            volumeBinding.volumeSilentIv.setOnClickListener(new FragmentClickListener(this, 1));
            // toggleThree, toggleOne and the speech-rate slider get the shared field instances
            // rather than new ones, so code that detaches and reattaches them, like
            // ReadoutDialogCallback, restores the same listener.
            binding.toggleThree.setOnCheckedChangeListener(this.toggleListener);
            binding.toggleOne.setOnCheckedChangeListener(this.volumeListener);
            binding.progressSlider.setOnSeekBarChangeListener(this.seekBarListener);

            View.OnClickListener clickListener;
            clickListener = new SettingsClickListener(this, 1);
            binding.footerLayout.setOnClickListener(clickListener);

            clickListener = new DeviceClickListener(this, 1);
            binding.settingsRowEleven.setOnClickListener(clickListener);
            clickListener = new SectionClickListener(this, 1);
            binding.labelOne.setOnClickListener(clickListener);
            clickListener = new DeviceClickListener(this, 2);
            binding.labelThree.setOnClickListener(clickListener);
            clickListener = new DispatchingClickListener(this, 3);
            binding.sliderIcon.setOnClickListener(clickListener);
            clickListener = new AppsClickListener(this, 1);
            quietTimeBinding.btQuietTimeAdd.setOnClickListener(clickListener);
            clickListener = new ActionClickListener5(this, 1);
            quietTimeBinding.ivQuietTimeRemove.setOnClickListener(clickListener);
            clickListener = new DispatchingClickListener2(this, 9);
            binding.actionButton.setOnClickListener(clickListener);

            clickListener = new ClickDispatcher3(this, 6);
            binding.autoSyncToggle.setOnClickListener(clickListener);
            clickListener = new FragmentClickListener(this, 0);
            binding.footerButtonOne.setOnClickListener(clickListener);
            clickListener = new SettingsClickListener(this, 0);
            binding.toggleSix.setOnClickListener(clickListener);
            clickListener = new DeviceClickListener(this, 0);
            binding.toggleFour.setOnClickListener(clickListener);

            clickListener = new MultiClickListener(this, 4);
            binding.footerText.setOnClickListener(clickListener);

            binding.backIcon.setOnClickListener(new MultiClickListener(this, 4));
            binding.footerButtonTwo.setOnClickListener(new ClickDispatcher6(this, 5));
            binding.tertiaryButton.setOnClickListener(new ItemClickListener(this, 8));
            binding.logoImage.setOnClickListener(new ViewClickHandler(this, 7));
            binding.settingsRowEight.setOnClickListener(new SectionClickListener(this, 0));
            binding.secondaryButton.setOnClickListener(new AppsClickListener(this, 0));

            // Matches the acquire above; from here the counter is idle again unless other code
            // holds it.
            busyCounter.release();

            binding.headerBar.setOnBackPressedListener(new ActionClickListener5(this, 0));
            // Starts observing the device named in the arguments after the listeners exist; this
            // also sets deviceId and clears quietTimes.
            observeQuietTimes(getDeviceIdArg());
        }
    }

    /** The settings of one device; the id travels under the key getDeviceIdArg reads. */
    public static DeviceSettingsFragment newInstance(String deviceId) {
        DeviceSettingsFragment fragment = new DeviceSettingsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DEVICE_UID, deviceId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null when the fragment has no arguments or the bundle holds no id under the key, e.g. when
     * it was not made through newInstance.
     */
    @Nullable
    public final String getDeviceIdArg() {
        if (getArguments() == null) {
            return null;
        }

        return getArguments().getString(ARG_DEVICE_UID);
    }

    /**
     * Needs deviceData and deleteCallback, so it must run after the view was created and data
     * arrived. The handler is built with the current activity and the kid for the device's child
     * id before the box is shown. The box's primary button is wired to DialogActionListener3, and
     * no action is set here for its cancel button.
     */
    public final void showDeleteDeviceDialog() {
        KidData kid = GizmoApp.getRepository().getKidByUid(deviceData.getDevice().getChildId());

        dissociateTask = new KidDissociationHandler(KidDissociationHandler.DissociateOption.DISSOCIATE_KEEP_PROFILE,
                getActivity(),
                kid,
                deleteCallback);

        FragmentActivity activity = getActivity();
        GenericMessageBox box = new GenericMessageBox(activity);
        box.setTitleText(getString(R.string.device_management_delete_device_title));
        box.messageFormat = getString(R.string.device_management_delete_device_description);
        box.primaryButtonTextRes = R.string.device_management_delete_device_button;
        box.primaryButtonArgs = null;
        box.primaryAction = new DialogActionListener3(this, 1);
        box.tertiaryButtonTextRes = R.string.cancel_button;
        box.show();
    }

    /**
     * May run many times and with null. For null it hides the details and stops. Otherwise it sets
     * the loading flag, resolves the kid (leaving when none is found) and refreshes the three
     * media lists. It then hands the UI updates to AppUtils as separate tasks, posts the kid
     * profile task once and finally clears the loading flag.
     */
    @UiThread
    public final void setDeviceData(@Nullable DeviceData deviceData) {
        if (deviceData == null) {
            Logger2.debug(DeviceSettingsFragment.class.getSimpleName(), "there is no settings to display.");
        } else {
            Logger2.debug(DeviceSettingsFragment.class.getSimpleName(), "something has changed for deviceUId : " + deviceData.getDevice().getId());
        }

        this.deviceData = deviceData; // can be null

        binding.detailContainer.setVisibility(this.deviceData == null ? View.GONE : View.VISIBLE);

        if (deviceData == null) {
            return;
        }

        // Marks loading and shows the dialog if the fragment is visible; the end of this method
        // clears the flag and dismisses it again.
        attached.set(true);
        updateLoadingDialog();

        final String kidUid = deviceData.getDevice().getChildId();

        kidData = GizmoApp.getRepository().getKidByUid(kidUid);

        if (kidData == null) {
            // no kid assigned to this device: navigate back.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return;
        }

        // The media the device offers, for the labels of the chosen theme, ringtone and watch face.
        mediaList1 = (ArrayList<DeviceMediaEntity>) deviceData.getListMediaByType("theme");
        mediaList2 = (ArrayList<DeviceMediaEntity>) deviceData.getListMediaByType("ringtone");
        mediaList3 = (ArrayList<DeviceMediaEntity>) deviceData.getListMediaByType("watch_face");

        // One task is handed to executeAsync and the rest are posted to the main thread; several
        // of them receive this snapshot directly.
        AppUtils.executeAsync(new DispatchRunnable7(this, 6));

        AppUtils.postToMainThread(new TaskDispatcher2(5, this, deviceData));

        AppUtils.postToMainThread(new DeviceRunnable(3, this, deviceData));

        AppUtils.postToMainThread(new SwitchRunnable5(this, 4));

        AppUtils.postToMainThread(new CombinedTask(4, this, deviceData));

        AppUtils.postToMainThread(new ActionRunnable2(this, 3));

        AppUtils.postToMainThread(new DispatchRunnable13(2, this, deviceData));

        // Only once until the fragment is stopped.
        final boolean shouldLoadKidProfile = deviceData.getDevice().isUserOwner()
                && deviceData.getDevice().isSupportedDeviceStore()
                && !kidProfileLoaded;

        // The flag is set before the task is posted, so another setDeviceData before onStop does
        // not post it again.
        if (shouldLoadKidProfile) {
            kidProfileLoaded = true;
            AppUtils.postToMainThread(new StaticCallRunnable(2, this, deviceData));
        }

        // Clearing the flag here dismisses the dialog shown at the start; the early return for a
        // missing kid skips this step.
        attached.set(false);
        updateLoadingDialog();
    }

    /**
     * Shows the label of the selected speech rate in bold.
     *
     * @param tabIndex 0 slow, 1 normal, 2 fast; other values change nothing.
     */
    public final void highlightTab(final int tabIndex) {
        switch (tabIndex) {
            case 0:
                // progressLabel, labelTwo and statusText are the slow, normal and fast labels in
                // that order; after a valid index exactly one of them is bold.
                binding.progressLabel.setTypeface(null, Typeface.BOLD);
                binding.labelTwo.setTypeface(null, Typeface.NORMAL);
                binding.statusText.setTypeface(null, Typeface.NORMAL);
                break;
            case 1:
                binding.progressLabel.setTypeface(null, Typeface.NORMAL);
                binding.labelTwo.setTypeface(null, Typeface.BOLD);
                binding.statusText.setTypeface(null, Typeface.NORMAL);
                break;
            case 2:
                binding.progressLabel.setTypeface(null, Typeface.NORMAL);
                binding.labelTwo.setTypeface(null, Typeface.NORMAL);
                binding.statusText.setTypeface(null, Typeface.BOLD);
                break;
            default:
                break;
        }
    }

    /**
     * The single toast kept by showSchoolModeToast; a call with false dismisses it and sets it
     * back to null.
     */
    public AppToast settingToast;

    /**
     * With true, shows a yellow toast for five seconds naming the kid; with false, dismisses the
     * stored one if any. deviceData must be set when it is called with true.
     */
    public final void showSchoolModeToast(boolean show) {
        if (show) {
            // Fallback name used when the device has no first kid profile.
            String kidName = "Wearer";

            if (deviceData.getFirstKidProfile() != null)
                kidName = deviceData.getFirstKidProfile().getName();
            // The message depends on whether the device spec supports school mode; both strings
            // take the kid name as their only argument.
            int resId = deviceData.getDevice().getDeviceSpec().hasSchoolMode()
                        ? R.string.toggle_school_mode_toast
                        : R.string.toggle_school_mode_toast_legacy;

            AppToast toast = AppToast.create(getContext(), ToastStyle.Yellow);
            settingToast = toast;
            toast.messageResId = resId;
            toast.messageArgs = new Object[]{kidName};
            toast.setDuration(5000L);
            settingToast.show();
        } else {
            // Dismiss the toast, only store one at a time.
            if (settingToast != null) {
                settingToast.dismissDialog();
                settingToast = null;
            }
        }
    }

    /**
     * Pushes quietTimes into the adapter and updates the quiet time controls. Does nothing before
     * the adapter and the device data exist (setDeviceData refreshes it then). Runs under the busy counter, so switch changes made here do not reach
     * the listeners.
     */
    public final void refreshQuietTimeList() {
        if (quietTimeAdapter != null && deviceData != null) {
            busyCounter.acquire();
            QuietTimeAdapter adapter = quietTimeAdapter;
            List<QuietTimeEntity> newQuietTimes = this.quietTimes;
            List<QuietTimeEntity> current = adapter.quietTimes;
            // Equal lists skip the submit. A copy is submitted, so the adapter never holds the
            // fragment's own list. Null is submitted as an empty list.
            if (current == null || !current.equals(newQuietTimes)) {
                adapter.quietTimes = newQuietTimes;
                if (newQuietTimes == null) {
                    adapter.setItems(new ArrayList<>());
                } else {
                    adapter.setItems(new ArrayList<>(newQuietTimes));
                }
            }

            // Adding stays enabled while the device has room for another quiet time.
            quietTimeBinding.btQuietTimeAdd.setEnabled(deviceData.canAddQuietTime());

            // All three controls are made visible first, then the remove icon is hidden only for a
            // loaded but empty list. E.g. quietTimes null (not yet loaded) keeps it visible, an
            // empty list hides it, and one entry shows it.
            quietTimeBinding.ivQuietTimeRemove.setVisibility(View.VISIBLE);
            quietTimeBinding.swQuietTimeMode.setVisibility(View.VISIBLE);
            quietTimeBinding.btQuietTimeAdd.setVisibility(View.VISIBLE);

            if (quietTimes != null && quietTimes.isEmpty()) {
                quietTimeBinding.ivQuietTimeRemove.setVisibility(View.GONE);
            } else {
                quietTimeBinding.ivQuietTimeRemove.setVisibility(View.VISIBLE);
            }

            // Pairs with the acquire above; both sit inside the same null check, so the count is
            // unchanged when the method does nothing.
            busyCounter.release();
        }
    }

    /**
     * Updates the turn-off row only when the requested state differs from the button's current
     * visibility, so repeated calls with the same value leave the texts alone. E.g. with the
     * button visible and allowTurnOff false, the title switches to the disabled text, the button
     * is hidden and the warning text is shown; true reverses this. The button is re-enabled on
     * each change.
     */
    public final void updateTurnOffButton(final boolean allowTurnOff) {
        final boolean turnOffVisible = binding.footerButtonOne.getVisibility() == View.VISIBLE;

        if (allowTurnOff != turnOffVisible) {
            binding.footerValueFour.setText(getString(allowTurnOff? R.string.device_settings_turn_off_title : R.string.device_settings_turn_off_disabled));
            binding.footerButtonOne.setEnabled(true);
            binding.footerButtonOne.setVisibility(allowTurnOff? View.VISIBLE : View.GONE);
            if (allowTurnOff) {
                binding.footerLabelOne.setText(R.string.device_settings_turn_off_about);
            } else {
                binding.footerLabelOne.setText(R.string.device_settings_turn_off_warning);
            }
        }
    }

    /**
     * Updates the ringtone volume controls from the stored device settings
     * (muted state and, on VC110/VC200, quiet mode).
     */
    public final void updateRingtoneVolumeUi() {
        if (deviceData == null) {
            return;
        }

        final DeviceSettingsEntity settings = deviceData.getDeviceSettings();
        // A missing settings entity counts as not muted, and below also as quiet mode off.
        final boolean isMuted = settings != null && settings.isDeviceMuted();

        switch (deviceData.getDeviceSpec()) {
            // This spec shows neither the volume text nor the silent icon; only the slider's
            // enabled state follows the mute setting.
            case VC100: {
                volumeBinding.tvRingtoneVolumeText.setVisibility(View.GONE);
                volumeBinding.volumeSilentIv.setVisibility(View.GONE);
                volumeBinding.sbRingtoneVolume.setEnabled(!isMuted);
                break;
            }
            case VC110:
            case VC200: {
                final boolean quietModeOn = (settings != null && settings.isQuietModeOn());
                volumeBinding.sbRingtoneVolume.setEnabled(!isMuted && !quietModeOn);
                // The silent icon is disabled here, so it only displays the state.
                volumeBinding.volumeSilentIv.setEnabled(false);
                // Silent when the volume is 0, the device is muted or quiet mode is on. E.g.
                // volume 3 with quiet mode on shows the silent text and the selected icon, and the
                // line above has disabled the slider.
                if (ringtoneVolume == 0 || isMuted || quietModeOn) {
                    volumeBinding.tvRingtoneVolumeText.setText(R.string.ringtone_silent);
                    volumeBinding.volumeSilentIv.setVisibility(View.VISIBLE);
                    volumeBinding.volumeSilentIv.setSelected(true);
                }
                else {
                    volumeBinding.tvRingtoneVolumeText.setText(getString(R.string.ringtone_volume, ringtoneVolume));
                    volumeBinding.volumeSilentIv.setVisibility(View.GONE);
                    volumeBinding.volumeSilentIv.setSelected(false);
                }
                break;
            }
            default: {
                volumeBinding.volumeSilentIv.setVisibility(View.VISIBLE);
                // Other specs always show the icon, selected when muted. ringtoneVolume is passed
                // to both strings, and String.format ignores it when the silent text has no
                // placeholder.
                volumeBinding.tvRingtoneVolumeText.setText(getString((isMuted? R.string.ringtone_silent : R.string.ringtone_volume), ringtoneVolume));
                volumeBinding.volumeSilentIv.setSelected(isMuted);
                volumeBinding.sbRingtoneVolume.setEnabled(!isMuted);
                break;
            }
        }
    }

    /**
     * Sends the message readout on/off state for the current device under a progress dialog;
     * ReadoutDialogCallback calls it when the user confirms. deviceData must be set.
     */
    public final void sendReadoutSetting(Context context, boolean toggled) {
        Logger2.trace("SendSettings.sendMessageReadout");
        GizmoApp.sessionManager.ensureSession();
        final String deviceUid = deviceData.getDevice().getId();

        CommonUtils.showProgressDialogAndRun(context,
                0, 0,
                new ReadoutSettingTask(context, deviceUid, toggled));
    }

    /**
     * Switches observation to deviceUid. It removes the observers the view lifecycle owner
     * registered for the previous deviceId on the quiet time and device live data, and drops
     * deviceSettingsLiveData. It then stores the new id, clears quietTimes and runs
     * DeviceSettingsObserversRunnable on the main thread for the new id. A null id is stored as
     * is.
     */
    public final void observeQuietTimes(@Nullable String deviceUid) {
        if (this.deviceId != null) {
            FamilyRepository familyRepository = GizmoApp.getRepository();
            // getViewLifecycleOwner throws when the fragment has no view, so with a deviceId set
            // this must run while the view exists; the settings live data below is guarded by
            // getView instead.
            if (familyRepository.database.devicesDao().getLiveData_QuietTime(this.deviceId).hasObservers()) {
                familyRepository = GizmoApp.getRepository();
                familyRepository.database.devicesDao().getLiveData_QuietTime(this.deviceId)
                        .removeObservers(getViewLifecycleOwner());
            }

            if (GizmoApp.getRepository().getDeviceLiveData(this.deviceId).hasObservers()) {
                GizmoApp.getRepository().getDeviceLiveData(this.deviceId).removeObservers(getViewLifecycleOwner());
            }
        }

        if (deviceSettingsLiveData != null) {
            if (getView() != null) {
                deviceSettingsLiveData.removeObservers(getViewLifecycleOwner());
            }
            deviceSettingsLiveData = null;
        }

        this.deviceId = deviceUid;
        // Cleared so the old device's quiet times are not shown for the new one;
        // refreshQuietTimeList then submits an empty list.
        this.quietTimes = null;

        AppUtils.runOnMainThread(new DeviceSettingsObserversRunnable(1, this, deviceUid));
    }

    /**
     * Returns early before onViewCreated has made the dialog; when the loading flag is clear, the
     * dialog is dismissed whatever the visibility.
     */
    public final void updateLoadingDialog() {
        if (progressDialog == null) {
            return;
        }

        if (attached.get()) {
            // While loading, the dialog is only shown when visible; otherwise it is left as it is.
            if (isVisible()) {
                // The inner dialog can be null before the first show; null and hidden both lead to
                // show, so a dialog that is already showing is not shown twice.
                Dialog dialog = progressDialog.box.dialog;
                if (dialog == null || !dialog.isShowing()) {
                    progressDialog.show();
                }
            }
        } else {
            progressDialog.dismiss();
        }
    }
}
