/*
 * Shows and edits the settings of one device, chosen by a "device_id" argument. onCreateView loads
 * the device from the repository and sets the model-specific labels, and onStart subscribes to the
 * device's live data. Each emission goes through bindDevice, which fills every control and then
 * calls updateSelectedLabels and updateSettingsVisibility. User edits from switches, radio groups,
 * the seek bar and dialogs are sent through DeviceSettingsApi calls keyed by the device id. The
 * shared ready flag is false while bindDevice writes values into controls, so listeners only send
 * changes the user made. Several failure callbacks put the previous control state back, and
 * settingsChanged decides whether onStop sends an analytics event.
 */
package com.cybemex.gizmoguard.flow.main.devices.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.cybemex.gizmopal.R;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.core.DeviceAccess;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.flow.main.devices.settings.quiet_time.QuietTimeAdapter;
import com.cybemex.gizmoguard.helpers.DateTime;
import com.cybemex.gizmoguard.legacy.model.QuietTime;
import com.cybemex.gizmoguard.widget.BatteryProgress;
import com.cybemex.gizmoguard.widget.DeviceStatusView;
import com.cybemex.gizmoguard.widget.DotLoadingView;
import com.cybemex.gizmoguard.widget.EnhancedButton;
import com.cybemex.gizmoguard.widget.EnhancedRadioButton;
import com.cybemex.gizmoguard.widget.EnhancedRadioGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.Checks;
import unnamed.TextToSpeechCallback;
import unnamed.ResolutionSetting;
import unnamed.VolumeMuteCallback;
import unnamed.TurnOffCallback;
import unnamed.SoundOption;
import unnamed.DeviceInfo;
import unnamed.DeviceSettingsApi;
import unnamed.ApiResponse;
import unnamed.AutoAnswerCallback;
import unnamed.DeviceRefresher;
import unnamed.PhoneNumber;
import unnamed.DeviceModel;
import unnamed.BaseFragment;
import unnamed.QuietTimeListener;
import unnamed.ApiCallback;
import unnamed.Logger;
import unnamed.SnackbarBuilder;
import unnamed.AppFlags;
import unnamed.QuietTimeCallback;
import unnamed.Device;
import unnamed.AlertDialogBuilder;
import unnamed.SchoolModeDialogs;
import unnamed.DeviceSettings;
import unnamed.AnalyticsEvent;
import unnamed.TextStyler;
import unnamed.AnalyticsScreen;
import unnamed.DeviceCapabilities;
import unnamed.SyncManager;
import unnamed.FragmentNavigator;
import unnamed.DeviceDeleter;
import unnamed.ForceSyncHelper;
import unnamed.QuietTimeItem;
import unnamed.AnalyticsTracker;
import unnamed.DeviceErrorDialogs;

@SuppressLint("NonConstantResourceId")
public class DeviceSettingsFragment extends BaseFragment implements QuietTimeListener {
    public static final String TAG = DeviceSettingsFragment.class.getSimpleName();

    @BindView(R.id.device_view)
    public DeviceStatusView deviceView;

    @BindView(R.id.device_battery_progress)
    public BatteryProgress _BatteryProgress;
    @BindView(R.id.device_battery_marker)
    public TextView _BatteryPercent;
    @BindView(R.id.value_resolution_choices)
    public EnhancedRadioGroup resolutionChoices;
    @BindView(R.id.value_resolution_high)
    public EnhancedRadioButton resolutionHigh;
    @BindView(R.id.value_resolution_low)
    public EnhancedRadioButton resolutionLow;
    @BindView(R.id.progressBarWaiting)
    public ProgressBar progressBarWaiting;
    // Layers
    @BindView(R.id.layer_volume_generic)
    public ViewGroup _layerVolumeGeneric;
    @BindView(R.id.value_volume_choices_vc100)
    public EnhancedRadioGroup _layerVolumeVC100;
    @BindView(R.id.value_volume_low)
    public EnhancedRadioButton volumeLow;
    @BindView(R.id.value_volume_high)
    public EnhancedRadioButton volumeHigh;
    // Cards
    @BindView(R.id.cardSchool)
    public ViewGroup _cardSchool;
    @BindView(R.id.cardVolume)
    public ViewGroup _cardVolume;
    @BindView(R.id.lastUpdatedDate)
    public TextView lastUpdatedTv;

    @BindView(R.id.cart_about)
    public ViewGroup cartAbout;

    @BindView(R.id.bt_about_check_software_update)
    public Button btAboutCheckSoftwareUpdate;
    // Volume
    @BindView(R.id.value_volume)
    public TextView _volumeValue;
    @BindView(R.id.value_volume_sb)
    public SeekBar sbRingtoneVolume;
    @BindView(R.id.value_volume_mute)
    public ImageView _volumeMuteIco;
    // Text to speech
    @BindView(R.id.textToSpeech_section)
    public View _textToSpeech_section;
    @BindView(R.id.textToSpeech_toggle)
    public ToggleButton _textToSpeech_toggle;
    // Emits Turn-Off event
    @BindView(R.id.turnOff_action)
    public EnhancedButton _turnOff_action;

    //for device settings widget
    @BindView(R.id.battery_layout)
    public ViewGroup _batteryLayout;

    @BindView(R.id.swQuietTimeMode)
    public ToggleButton swQuietTimeMode;

    @BindView(R.id.btQuietTimeAdd)
    public EnhancedButton btQuietTimeAdd;

    @BindView(R.id.ivQuietTimeDelete)
    public ImageView ivQuietTimeDelete;

    @BindView(R.id.llGizmoVoice)
    public ViewGroup llGizmoVoice;

    @BindView(R.id.tvGizmoVoiceSelected)
    public TextView tvGizmoVoiceSelected;

    @BindView(R.id.tvTitleSchoolMode)
    public TextView tvTitleSchoolMode;

    @BindView(R.id.rvQuietTimeList)
    public RecyclerView rvQuietTimeList;

    @BindView(R.id.iccidLayout)
    public RelativeLayout iccidLayout;
    @BindView(R.id.imeiLayout)
    public RelativeLayout imeiLayout;

    @BindView(R.id.tvRingtoneSelected)
    public TextView tvRingtoneSelected;
    @BindView(R.id.qt_label1)
    public TextView _quiet_school_label1;
    @BindView(R.id.qt_label2)
    public TextView _quiet_school_label2;
    @BindView(R.id.resolution_panel)
    public ViewGroup resolution_panel;
    @BindView(R.id.llRingtone)
    public ViewGroup llRingtone;

    @BindView(R.id.llWatchFace)
    public ViewGroup llWatchFace;

    @BindView(R.id.llTheme)
    public ViewGroup llTheme;

    @BindView(R.id.llFunSound)
    public ViewGroup llFunSound;

    @BindView(R.id.tvAboutSoftwareVersion)
    public TextView tvAboutSoftwareVersion;

    @BindView(R.id.llAutoAnswer)
    public ViewGroup llAutoAnswer;

    @Nullable
    @BindView(R.id._preventTurnOffSection)
    public ViewGroup _preventTurnOffSection;
    @Nullable
    @BindView(R.id._preventTurnOff)
    public ToggleButton _preventTurnOff;

    @BindView(R.id.tvAboutPhoneNumber)
    public TextView tvAboutPhoneNumber;
    @BindView(R.id.tvAboutModelNumber)
    public TextView tvAboutModelNumber;
    @Nullable
    @BindView(R.id._deviceIMEI)
    public TextView _deviceIMEI;
    @Nullable
    @BindView(R.id._deviceICCID)
    public TextView _deviceICCID;

    @BindView(R.id.tvFunSoundsSelected)
    public TextView tvFunSoundsSelected;
    @BindView(R.id.tvThemeSelected)
    public TextView tvThemeSelected;
    @BindView(R.id.tvWatchFaceSelected)
    public TextView tvWatchFaceSelected;

    @BindView(R.id.llTouchSound)
    public ViewGroup llTouchSound;
    @BindView(R.id.swTouchSound)
    public ToggleButton swTouchSound;

    @BindView(R.id.swAutoAnswerCall)
    public ToggleButton swAutoAnswerCall;
    @BindView(R.id.llForceSync)
    public ViewGroup llForceSync;
    @BindView(R.id.mainLayout)
    public LinearLayout mainLayout;

    @BindView(R.id.turnOff_layout)
    public ViewGroup mTurnOffLayout;
    @BindView(R.id.turnOff_title)
    public TextView _turnOff_title;
    @BindView(R.id.turnOff_warning)
    public TextView mTurnOffWarning;
    @BindView(R.id.dotLoadingView)
    public DotLoadingView dotLoadingView;
    @BindView(R.id.tvDeleteGizmo)
    public TextView tvDeleteGizmo;
    /**
     * Read from the "device_id" argument only in onCreateView; when it is null, onStart never
     * subscribes to live data.
     */
    public String deviceId;
    /**
     * First loaded in onCreateView, then replaced by bindDevice on each live-data emission; almost
     * every handler reads its identity id from here.
     */
    public Device device;
    public DeviceRefresher refresher;
    public LiveData<Device> deviceLiveData;
    // Kept in a field so the same instance can be removed again in onStop
    public final Observer<Device> deviceObserver = this::bindDevice;
    public FragmentNavigator navigator;
    /**
     * Gate checked by the change listeners before they send anything, including the seek
     * listener's save; bindDevice clears it while it writes values into controls.
     */
    public boolean ready = false;
    /**
     * Current seek bar value. VolumeSeekListener writes it, updateVolumeUi reads it, and
     * VolumeSaveCallback restores it when a save fails.
     */
    public int volume;
    /**
     * Option lists that bindDevice replaces with the device's options; updateSelectedLabels looks
     * up the selected entry in each one.
     */
    public ArrayList<SoundOption> themes = new ArrayList<>();
    public ArrayList<SoundOption> ringtones = new ArrayList<>();
    public ArrayList<SoundOption> watchFaces = new ArrayList<>();
    public ArrayList<SoundOption> funSounds = new ArrayList<>();
    public ArrayList<SoundOption> gizmoVoices = new ArrayList<>();
    public QuietTimeAdapter quietTimeAdapter;
    public DeviceInfo deviceInfo;
    /**
     * One-shot skip flag: autoAnswerCallback sets it just before flipping the switch back, so the
     * listener drops that single change instead of sending it again.
     */
    public boolean suppressAutoAnswer = false;
    /**
     * State most recently requested for auto-answer; autoAnswerCallback compares the switch
     * against it to decide whether to revert.
     */
    public boolean autoAnswerPending;
    /**
     * Created for each delete attempt in onDeleteGizmo and used by the confirm dialog's result
     * listener.
     */
    public DeviceDeleter deleter;
    public ApiCallback<Void> deleteCallback;
    public DeviceSettings deviceSettings;
    /**
     * Set by user-driven changes; onStop sends the settings-changed analytics event only when this
     * is true.
     */
    public boolean settingsChanged;

    /**
     * This handler and the next four open a picker screen through the navigator found in onAttach,
     * passing the current device id.
     */
    @OnClick
    public void onRingtoneClick() {
        navigator.openRingtones(device.getIdentity().getId());
    }

    @OnClick
    public void onWatchFaceClick() {
        navigator.openWatchFaces(device.getIdentity().getId());
    }

    @OnClick
    public void onThemeClick() {
        navigator.openThemes(device.getIdentity().getId());
    }

    @OnClick
    public void onFunSoundClick() {
        navigator.openFunSounds(device.getIdentity().getId());
    }

    @OnClick
    public void onGizmoVoiceClick() {
        navigator.openGizmoVoices(device.getIdentity().getId());
    }

    /**
     * Stores the id under "device_id", the key that onCreateView, the software update button and
     * setDeviceId all read.
     */
    public static DeviceSettingsFragment newInstance(String deviceId) {

        DeviceSettingsFragment mAct = new DeviceSettingsFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("device_id", deviceId);
        mAct.setArguments(mBundle);

        return mAct;
    }

    /**
     * Asks for confirmation first; the forced sync starts only from the positive button.
     */
    @OnClick
    public void onForceSync() {
        AlertDialogBuilder builder = AlertDialogBuilder.create(getLifecycleActivity());
        builder.setTitleRes(R.string.device_settings_force_sync_popup_title);
        builder.setMessageRes(R.string.device_settings_force_sync_popup_description);
        builder.setPositiveButton(R.string.device_settings_force_sync_popup_positive_btn);
        builder.setOnPositive(() -> ForceSyncHelper.forceSync(getLifecycleActivity(), true));
        builder.setNegativeButton(R.string.btn_cancel);
        builder.show();


    }

    /**
     * Called when trashcan button is pressed.
     */
    @OnClick
    public void onDeleteGizmo() {
        // The info record is fetched again at click time, so the deleter gets the current record
        // rather than the one cached in the field.
        DeviceInfo deviceInfo = GizmoApp.getRepository().getDeviceInfo(device.getIdentity().getInfoId());

        deleter = new DeviceDeleter(getLifecycleActivity(), deviceInfo, deleteCallback);

        // Confirm deletion
        AlertDialogBuilder builder = AlertDialogBuilder.createConfirm(getLifecycleActivity());
        builder.setTitleText(getString(R.string.device_management_delete_device_title));
        builder.setMessageText(getString(R.string.device_management_delete_device_description));
        // Confirming runs deleter.delete(); deleteCallback then shows an error snackbar or leaves
        // the screen.
        builder.setResultListener(new AlertDialogBuilder.ResultListener() {
            @Override
            public void onResult(Object arg) {
                deleter.delete();
            }
        });
        builder.setPositiveButton(R.string.device_management_delete_device_button);

        // When the flag is off, the dialog offers only the delete button.
        if (AppFlags.isPermissionCheckEnabled()) {
            builder.setNegativeButton(R.string.cancel_button);
        }

        builder.show();
    }

    /**
     * The toggle displays "prevent turn-off", so the API receives the inverse: checked means
     * powering off is not allowed.
     */
    @OnClick(R.id._preventTurnOff)
    @Optional
    public void onPreventTurnOffToggle() {
        // The view is @Nullable because the layout may not contain it, and @Optional stops
        // ButterKnife from failing when the click target is absent.
        if (_preventTurnOff == null) {
            return;
        }

        Context context = getContext();
        DeviceSettingsApi.setPowerOffAllowed(context, device.getIdentity().getId(), !_preventTurnOff.isChecked());

    }

    /**
     * The request, the five-second snackbar and the settingsChanged flag all happen only after the
     * user confirms in the dialog.
     */
    @OnClick({R.id.turnOff_action})
    @Optional
    public void onTurnOffDeviceClicked() {

        AlertDialogBuilder builder = AlertDialogBuilder.create(getContext());
        builder.setTitleRes(R.string.dlg_turn_off_title);
        builder.setMessageRes(R.string.device_settings_turn_off_warning_k1);
        builder.setPositiveButton(R.string.dlg_turn_off_bt_ok);

        builder.setOnPositive(() -> {
            {
                DeviceSettingsApi.turnOff(getContext(), device.getIdentity(), new TurnOffCallback(this));

                String snackBarMsg = getString(R.string.device_settings_turn_off_warning_title) + "\n" + getString(R.string.device_settings_turn_off_warning_message);
                SnackbarBuilder snackbar;
                snackbar = SnackbarBuilder.make(getContext());
                snackbar.setText(snackBarMsg);
                snackbar.setDuration(5000L);
                snackbar.show();
                settingsChanged = true;
            }
        });

        builder.setNegativeButton(R.string.cancel_button);

        builder.show();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Nothing is sent until bindDevice finishes and sets this back to true.
        setReady(false);

        sbRingtoneVolume.setOnSeekBarChangeListener(new VolumeSeekListener(this));

        // Works only after a completed bind and only when arguments exist; the id comes from the
        // arguments, not from the device field.
        btAboutCheckSoftwareUpdate.setOnClickListener(v -> {
            if (ready && getArguments() != null) {
                SyncManager.getInstance().checkSoftwareUpdate(getArguments().getString("device_id"), false);
            }
        });


        // Passed to every DeviceDeleter built in onDeleteGizmo.
        deleteCallback = new ApiCallback<Void>(getContext()) {

            @Override
            public void onError(ApiResponse<?> error) {

                super.onError(error);
                SnackbarBuilder snackbar;

                snackbar = SnackbarBuilder.make(getContext());
                snackbar.setTextRes(R.string.general_error_try_again);
                snackbar.asError();
                snackbar.show();
            }

            @Override
            public void onSuccess(Void response) {

                // Since the device is gone, jump back out to the device list.
                if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
                    getLifecycleActivity().onBackPressed();
                }
            }
        };

        // Sends the new touch-sound state together with the session token; changes made by
        // bindDevice while ready is false are ignored.
        swTouchSound.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (ready) {

                //Send the message to the device
                GizmoSimpleToken token = GizmoApp.session.getToken();
                DeviceSettingsApi.setTouchSound(buttonView.getContext(), device.getIdentity().getId(), token, isChecked);

            }
        });


        swAutoAnswerCall.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!ready) {
                return;
            }

            if (suppressAutoAnswer) {
                suppressAutoAnswer = false;
                return;
            }

            settingsChanged = true;
            // Remembered so that autoAnswerCallback knows which requested state failed.
            autoAnswerPending = isChecked;
            Context context = buttonView.getContext();

            if (isChecked) {
                // Explain what auto-answer implies and require consent
                AlertDialogBuilder builder = AlertDialogBuilder.create(context);
                builder.setTitleRes(R.string.device_settings_auto_answer_warning_title);
                // The warning message is formatted with the owner's name from deviceInfo, which
                // bindDevice refreshes.
                builder.setMessageText(getString(R.string.device_settings_auto_answer_warning_message, deviceInfo.getOwner().getName()));
                builder.setPositiveButton(0);

                // Enabling is sent only from the dialog's accept action, while disabling is sent
                // straight away.
                builder.setOnAccept(() -> DeviceSettingsApi.setAutoAnswer(context, device.getIdentity().getId(), true, autoAnswerCallback));

                builder.show();

            } else {
                // Just turn off
                DeviceSettingsApi.setAutoAnswer(context, device.getIdentity().getId(), false, autoAnswerCallback);
            }
        });

        // Label styling runs even when not ready, so the bold label follows the checked button
        // during binding too; only the send is gated.
        _layerVolumeVC100.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.value_volume_high) {
                TextStyler.of(volumeLow).apply(R.style.TX_Reg_14_Black);
                TextStyler.of(volumeHigh).apply(R.style.TX_Bold_14_Black);
            } else {
                TextStyler.of(volumeLow).apply(R.style.TX_Bold_14_Black);
                TextStyler.of(volumeHigh).apply(R.style.TX_Reg_14_Black);
            }

            // Handle save to gizmo
            if (!ready) {
                return;
            }

            Context context = group.getContext();

            // The two-button control maps low to volume 0 and high to 1, the same range as the
            // seek bar max of 1 that updateSelectedLabels sets for VC100.
            if (checkedId == R.id.value_volume_low) {
                DeviceSettingsApi.setVolume(context, device.getIdentity().getId(), 0, null);
            } else {
                DeviceSettingsApi.setVolume(context, device.getIdentity().getId(), 1, null);
            }
        });


        // Turning on may first show a hint dialog. Both of its buttons enable quiet time, the
        // negative one also hides the hint from then on, and cancelling unchecks the switch.
        swQuietTimeMode.setOnCheckedChangeListener((view1, isChecked) -> {


            if (!ready) {
                return;
            }

            AnalyticsTracker.trackEvent(
                    AnalyticsEvent.quietTimeToggled(
                            isChecked,
                            false
                    )
            );

            if (isChecked) {
                if (!GizmoApp.preferences.isSchoolModeHintHidden()) {
                    AlertDialogBuilder builder = SchoolModeDialogs
                            .create(view1.getContext(), device.getIdentity().isModel(DeviceModel.DW), true);

                    builder.setPositiveButton(R.string.got_it);
                    builder.setNegativeButton(R.string.don_t_show_again);

                    builder.setOnPositive(() -> {
                        settingsChanged = true;
                        DeviceSettingsApi.setQuietTime(getContext(), device.getIdentity().getId(), true, result -> showSchoolModeToast(true));
                    });
                    builder.setOnNegative(() -> {
                        GizmoApp.preferences.hideSchoolModeHint();
                        settingsChanged = true;
                        DeviceSettingsApi.setQuietTime(getContext(), device.getIdentity().getId(), true, result -> showSchoolModeToast(true));
                    });
                    // ready is cleared around setChecked(false), so this listener returns early
                    // instead of sending a disable request; the earlier value is then restored.
                    builder.setOnCancel(() -> {
                        boolean cachedReady = ready;
                        ready = false;
                        view1.setChecked(false);
                        ready = cachedReady;
                    });

                    builder.show();
                } else {
                    settingsChanged = true;
                    DeviceSettingsApi.setQuietTime(getContext(), device.getIdentity().getId(), true, result -> showSchoolModeToast(true));
                }
            } else {
                settingsChanged = true;
                DeviceSettingsApi.setQuietTime(getContext(), device.getIdentity().getId(), false, result -> showSchoolModeToast(false));
            }
        });

        // Follows the same pattern as the volume group: styling always runs, sending only when
        // ready, and any choice other than 640x720 is sent as W320H360.
        resolutionChoices.setOnCheckedChangeListener((group, checkedId) -> {
            // Update UI labels
            if (checkedId == R.id.resolution_640x720) {
                TextStyler.of(resolutionLow).apply(R.style.TX_Reg_14_Black);
                TextStyler.of(resolutionHigh).apply(R.style.TX_Bold_14_Black);
            } else {
                TextStyler.of(resolutionLow).apply(R.style.TX_Bold_14_Black);
                TextStyler.of(resolutionHigh).apply(R.style.TX_Reg_14_Black);
            }

            // Handle save to gizmo
            if (!ready) {
                return;
            }


            if (checkedId == R.id.resolution_640x720) {
                DeviceSettingsApi.setResolution(ResolutionSetting.W640H720, device.getIdentity().getId(), getContext());
            } else {
                DeviceSettingsApi.setResolution(ResolutionSetting.W320H360, device.getIdentity().getId(), getContext());
            }
        });

        _textToSpeech_toggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!ready) {
                return;
            }

            if (!buttonView.isEnabled()) {
                return;
            }

            // The toggle is disabled before the request goes out; while it stays disabled, the
            // isEnabled check above makes any further change send nothing.
            _textToSpeech_toggle.setEnabled(false);

            Context context = _textToSpeech_toggle.getContext();
            DeviceSettingsApi.setTextToSpeech(context, device.getIdentity().getId(), isChecked, new TextToSpeechCallback(this, context));
        });
        // The icon's selected state flips at once, even when not ready; only the mute request is
        // gated.
        _volumeMuteIco.setOnClickListener(v -> {
            boolean isSelected = !_volumeMuteIco.isSelected();
            Context context = _volumeMuteIco.getContext();

            _volumeMuteIco.setSelected(isSelected);

            if (!ready) {
                return;
            }

            DeviceSettingsApi.setMuted(context, device.getIdentity().getId(), isSelected, new VolumeMuteCallback(this, context));

        });
    }

    // Reverts the auto-answer switch when the change could not be applied
    public final AutoAnswerCallback autoAnswerCallback = new AutoAnswerCallback() {
        @Override
        public void onComplete(boolean success) {
            if (success) {
                return;
            }

            boolean isChecked = swAutoAnswerCall.isChecked();
            // Reverts only when the switch still shows the failed request. For example, enabling
            // fails while the switch is checked (true equals the pending true): suppressAutoAnswer
            // is set and setChecked(false) runs, and the listener swallows that change. If the
            // user has already flipped the switch again, nothing happens.
            if (isChecked == autoAnswerPending) {
                suppressAutoAnswer = true;
                swAutoAnswerCall.setChecked(!autoAnswerPending);
            }
        }

        @Override
        public void onDelivered(boolean success) {
        }
    };

    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the refresher created in onCreateView.
        refreshDeviceIfStale();

        mainLayout.setVisibility(View.GONE);
        progressBarWaiting.setVisibility(View.VISIBLE);

        if (device != null) {
            bindDevice(device);
        }

    }

    /**
     * Runs inside bindDevice while ready is false, so its setChecked and select calls send
     * nothing. Without settings every label shows its default text. Otherwise each label shows the
     * title of the entry Checks.indexOf picks, or its name when the title is empty.
     */
    public final void updateSelectedLabels() {
        if (deviceSettings == null) {
            tvRingtoneSelected.setText(getString(R.string.ringtone_default));
            tvWatchFaceSelected.setText(getString(R.string.watch_face_default));
            tvThemeSelected.setText(getString(R.string.theme_default));
            tvFunSoundsSelected.setText(getString(R.string.fun_sounds_default));
        } else {

            if (ringtones != null && ringtones.size() > 0) {
                // Passes whether the ringtone is off along with the stored ringtone; bindDevice
                // put the mute entry first in this list.
                int checkedItem = Checks.indexOf(ringtones, deviceSettings.getRingtone(), !deviceSettings.isRingtoneOn());
                SoundOption selected = ringtones.get(checkedItem);
                if (TextUtils.isEmpty(selected.getTitle())) {
                    tvRingtoneSelected.setText(selected.getName());
                } else {
                    tvRingtoneSelected.setText(selected.getTitle());
                }
            } else {
                tvRingtoneSelected.setText(R.string.ringtone_mute);
            }
            if (themes != null && themes.size() > 0) {
                int checkedItem = Checks.indexOf(themes, deviceSettings.getTheme());
                if (TextUtils.isEmpty(themes.get(checkedItem).getTitle())) {
                    tvThemeSelected.setText(themes.get(checkedItem).getName());
                } else {
                    tvThemeSelected.setText(themes.get(checkedItem).getTitle());
                }
            } else {
                tvThemeSelected.setText(getString(R.string.theme_default));

            }
            if (funSounds != null && funSounds.size() > 0) {
                int checkedItem = Checks.indexOf(funSounds, deviceSettings.getFunSound(), !deviceSettings.isFunSoundOn());

                SoundOption selected = funSounds.get(checkedItem);
                if (TextUtils.isEmpty(selected.getTitle())) {
                    tvFunSoundsSelected.setText(selected.getName());
                } else {
                    tvFunSoundsSelected.setText(selected.getTitle());
                }
            } else {
                tvFunSoundsSelected.setText(R.string.fun_sound_mute);
            }
            if (watchFaces != null && watchFaces.size() > 0) {
                int checkedItem = Checks.indexOf(watchFaces, deviceSettings.getWatchFace());
                if (TextUtils.isEmpty(watchFaces.get(checkedItem).getTitle())) {
                    tvWatchFaceSelected.setText(watchFaces.get(checkedItem).getName());
                } else {
                    tvWatchFaceSelected.setText(watchFaces.get(checkedItem).getTitle());
                }
            } else {
                tvWatchFaceSelected.setText(getString(R.string.watch_face_default));

            }
            if (gizmoVoices != null && gizmoVoices.size() > 0) {
                int checkedItem = Checks.indexOf(gizmoVoices, deviceSettings.getVoice());
                if (TextUtils.isEmpty(gizmoVoices.get(checkedItem).getTitle())) {
                    tvGizmoVoiceSelected.setText(gizmoVoices.get(checkedItem).getName());
                } else {
                    tvGizmoVoiceSelected.setText(gizmoVoices.get(checkedItem).getTitle());
                }
            }
            // The seek bar range depends on the model: 1 for VC100, 7 for VC110 and VC200, 10
            // otherwise. On VC100 a stored volume of 0 selects the low button, and any other
            // value, such as 3, selects high.
            int progress = deviceSettings.getVolume();
            if (device.getDeviceModel().belongsTo(DeviceModel.VC100)) {
                sbRingtoneVolume.setMax(1);
                _layerVolumeVC100.select((progress == 0 ? volumeLow : volumeHigh).getId());
            } else if (device.getDeviceModel().belongsTo(DeviceModel.VC110, DeviceModel.VC200)) {
                sbRingtoneVolume.setMax(7);
            } else {
                sbRingtoneVolume.setMax(10);
            }
            // SeekBar clamps to its max, so a stored 9 on a VC110 shows as 7. When the bar's value
            // changes, VolumeSeekListener copies it into volume before updateVolumeUi reads it.
            sbRingtoneVolume.setProgress(progress);
            _volumeValue.setText(getString(R.string.ringtone_volume, progress));
            updateVolumeUi();

            // Set resolution button
            ResolutionSetting r = deviceSettings.getResolution();
            // A missing resolution falls back to the default, and every value except W640H720
            // selects the 320x360 button.
            if (r == null) {
                r = ResolutionSetting.getDefault();
            }
            switch (r) {
                case W640H720:
                    resolutionChoices.select(R.id.resolution_640x720);
                    break;
                default:
                    resolutionChoices.select(R.id.resolution_320x360);
                    break;
            }//end switch

            _textToSpeech_toggle.setChecked(deviceSettings.isTextToSpeechOn());
        }

        updateSettingsVisibility();
    }

    public final void updateVolumeUi() {
        // Reads the volume field rather than the settings, so the display follows the seek bar
        // while it is being dragged.
        boolean isMuted = deviceSettings != null && deviceSettings.isMuted();

        switch (device.getDeviceModel()) {
            case VC100:
                _volumeValue.setVisibility(View.GONE);
                _volumeMuteIco.setVisibility(View.GONE);
                sbRingtoneVolume.setEnabled(!isMuted);
                break;
            case VC110:
            case VC200:
                // Volume is shown as silent when muted, in quiet time or at zero
                boolean ringerOff = deviceSettings != null && deviceSettings.isQuietTimeOn();
                sbRingtoneVolume.setEnabled(!isMuted && !ringerOff);
                // On these models the icon is only an indicator: it is disabled and shown only in
                // the silent case. For example, volume 0 while unmuted still shows the silent text
                // and the icon.
                _volumeMuteIco.setEnabled(false);

                if (volume == 0 || isMuted || ringerOff) {
                    _volumeValue.setText(R.string.ringtone_silent);
                    _volumeMuteIco.setVisibility(View.VISIBLE);
                    _volumeMuteIco.setSelected(true);
                } else {
                    _volumeValue.setText(getString(R.string.ringtone_volume, volume));
                    _volumeMuteIco.setVisibility(View.GONE);
                    _volumeMuteIco.setSelected(false);
                }

                break;
            default:
                _volumeMuteIco.setVisibility(View.VISIBLE);
                // Muted shows the silent text; otherwise the number is shown, including 0.
                _volumeValue.setText(getString(isMuted ? R.string.ringtone_silent : R.string.ringtone_volume, volume));
                _volumeMuteIco.setSelected(isMuted);
                sbRingtoneVolume.setEnabled(!isMuted);
                break;
        }
    }

    /**
     * With the warning-only flag, only the title and a fixed warning change and the action button
     * keeps its visibility. Otherwise the button is shown only for supported devices, and
     * unsupported ones get the warning chosen by the model's selectStringRes.
     */
    public final void updateTurnOffSection(boolean supportedByDevice) {

        _turnOff_title.setText(getString(supportedByDevice ? R.string.device_settings_turn_off_title : R.string.device_settings_turn_off_disabled));

        if (AppFlags.isTurnOffWarningOnly()) {
            mTurnOffWarning.setText(R.string.device_settings_turn_off_warning);
        } else {
            _turnOff_action.setVisibility(supportedByDevice ? View.VISIBLE : View.GONE);
            if (supportedByDevice) {
                mTurnOffWarning.setText(R.string.device_settings_turn_off_about);
            } else {
                mTurnOffWarning.setText(device.getDeviceModel().selectStringRes(
                        R.string.device_settings_turn_off_warning_k1,
                        R.string.device_settings_turn_off_warning_k2b,
                        R.string.device_settings_turn_off_warning_k2p,
                        R.string.device_settings_turn_off_warning_gp3));
            }
        }


    }

    /**
     * Turning on shows a five-second snackbar naming the kid, or "Wearer" when there is no kid,
     * and keeps it in toaster. Turning off dismisses that snackbar if it is still held.
     */
    public final void showSchoolModeToast(boolean turnedOn) {
        if (turnedOn) {
            final String kid = device.getKid() == null ? "Wearer" : device.getKid().getName();
            final int stringRes = device.getIdentity().isModel(DeviceModel.DW)
                    ? R.string.toggle_school_mode_toast
                    : R.string.toggle_school_mode_toast_legacy;
            toaster = SnackbarBuilder.make(getContext());
            toaster.setFormattedText(stringRes, kid);
            toaster.setDuration(5000L);
            toaster.show();
        } else {
            if (toaster != null) {
                toaster.dismiss();
                toaster = null;
            }
        }
    }

    /**
     * Snackbar from the last turn-on, kept so that a later turn-off can dismiss it.
     */
    public SnackbarBuilder toaster;


    /**
     * Refreshes the device data when the last measurement is stale.
     */
    public final void refreshDeviceIfStale() {
        if (device != null) {
            long lastMeasurement = device.getStatus().getLastUpdated();
            long currentTime = DateTime.getTrueEpochTime();

            // Only refresh stale data.
            if (currentTime - lastMeasurement > 300L
                    && !device.getConnection().isRefreshing()) {
                refresher.refresh(device, null);
            }
        }
    }

    /**
     * Serves as the live-data observer target and is also called from onResume with the cached
     * device. A null emission leaves the current binding untouched.
     */
    public final void bindDevice(@Nullable Device device) {
        if(device == null)    return;
        DeviceInfo info = GizmoApp.getRepository().getDeviceInfo(device.getIdentity().getInfoId());

        // A device without its info record leaves the screen instead of binding.
        if (info == null) {
            requireActivity().onBackPressed();
            return;
        }
        this.device = device;
        //setting the device info according to the device
        deviceInfo = GizmoApp.getRepository().getDeviceInfo(this.device.getIdentity().getInfoId());
        DeviceAccess.Role role = GizmoApp.getRepository().getRole(deviceInfo.getOwner());
        // The software update button is shown only to the Guardian role, and only when the owner
        // allows updates.
        boolean allowsSoftwareUpdate = role == DeviceAccess.Role.Guardian
                && deviceInfo.getOwner().canUpdateSoftware();
        refreshDeviceIfStale();
        setReady(false); // Prevent emit loop


        //delete view
        DeviceDeleter.bindLabel(tvDeleteGizmo, info, true);
        btAboutCheckSoftwareUpdate.setVisibility(allowsSoftwareUpdate
                ? View.VISIBLE : View.GONE);

        deviceView.bind(this.device);

        if (this.device.getProfile() != null) {

            deviceView.setLabels(this.device.getProfile().getName(), getString(this.device.getIdentity().getNameRes()));
        } else {
            deviceView.setLabel(getString(this.device.getIdentity().getNameRes()));
        }

        deviceSettings = this.device.getSettings();
        // The lists are replaced by the device's options, and ringtones and fun sounds get a mute
        // entry at index 0 that updateSelectedLabels can land on.
        ringtones.clear();
        ringtones = (ArrayList<SoundOption>) this.device.getOptions("ringtone");
        ringtones.add(0, SoundOption.create(getString(R.string.ringtone_mute), "ringtone"));
        themes.clear();
        themes = (ArrayList<SoundOption>) this.device.getOptions("theme");
        watchFaces.clear();
        watchFaces = (ArrayList<SoundOption>) this.device.getOptions("watch_face");
        funSounds.clear();
        funSounds = (ArrayList<SoundOption>) this.device.getOptions("fun_sound");
        funSounds.add(0, SoundOption.create(getString(R.string.fun_sound_mute), "ringtone"));
        gizmoVoices.clear();
        gizmoVoices = (ArrayList<SoundOption>) this.device.getOptions("audio_voices");

        // Show quiet times list
        if (Device.isAnyOf(this.device, DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200)) {
            swQuietTimeMode.setChecked(
                    deviceSettings.isQuietTimeOn() || deviceSettings.isMuted()
            );
        } else {
            swQuietTimeMode.setChecked(deviceSettings.isQuietTimeOn());
        }


        // Items are replaced only when the list differs, so an emission carrying the same quiet
        // times does not reset the adapter.
        if (this.device.getQuietTimes() != null
                && !this.device.getQuietTimes().equals(quietTimeAdapter.getItems())) {
            quietTimeAdapter.setItems(this.device.getQuietTimes());
        }
        quietTimeAdapter.onSettingChanged(true);
        btQuietTimeAdd.setEnabled(!quietTimeAdapter.isDeleteMode());
        ivQuietTimeDelete.setVisibility(View.VISIBLE);
        swQuietTimeMode.setVisibility(View.VISIBLE);
        btQuietTimeAdd.setVisibility(View.VISIBLE);

        // The delete icon is hidden only for a known empty list; a null list keeps it visible.
        if (device.getQuietTimes() != null && device.getQuietTimes().size() == 0) {
            ivQuietTimeDelete.setVisibility(View.GONE);
        } else {
            ivQuietTimeDelete.setVisibility(View.VISIBLE);
        }
        if (_preventTurnOff != null) {
            _preventTurnOff.setChecked(!deviceSettings.isPowerOffAllowed());
        }

        // When the check flag is on, non-owners need the caregiver auto-answer permission. Owners,
        // or a flag that is off, leave the switch's enabled state unchanged.
        if (AppFlags.isPermissionCheckEnabled() && !device.getIdentity().isOwner()) {
            boolean allowAutoAnswer = device.getIdentity().getPermissions().is_additionalPermissionForCaregiver_AutoAnswer();
            swAutoAnswerCall.setEnabled(allowAutoAnswer);
        }
        // ready is still false here, so the auto-answer and touch-sound listeners return before
        // sending.
        swAutoAnswerCall.setChecked(deviceSettings.isAutoAnswerOn());

        //Touch sound
        swTouchSound.setChecked(deviceSettings.isTouchSoundOn());

        updateSelectedLabels();

        String longUnknownMessage = getString(R.string.unknown);
        // The software version is shown only when a hardware model is known; otherwise the unknown
        // text appears.
        if (device.getIdentity() != null && !TextUtils.isEmpty(device.getIdentity().getHardware().getModel())) {
            tvAboutSoftwareVersion.setText(device.getStatus().getSoftwareVersion());
        } else {
            tvAboutSoftwareVersion.setText(longUnknownMessage);
        }

        if (this.device.getIdentity() != null) {
            String model = device.getIdentity().getHardware().getModel();
            tvAboutModelNumber.setText(model);
        }
        // An empty or missing number shows the unknown text instead of a formatted number.
        String phoneNumber = this.device.getIdentity() == null ? null : this.device.getIdentity().getLine().getPhoneNumber();
        if (!TextUtils.isEmpty(phoneNumber)) {
            tvAboutPhoneNumber.setText(PhoneNumber.formatNumber(phoneNumber));
        } else {
            tvAboutPhoneNumber.setText(longUnknownMessage);
        }
        if (_deviceIMEI != null) {
            String imeiNumber = this.device.getIdentity().getImei();
            _deviceIMEI.setText(TextUtils.isEmpty(imeiNumber) ? longUnknownMessage : imeiNumber);
        }
        if (_deviceICCID != null) {
            String iccidNumber = this.device.getIdentity().getIccid();
            _deviceICCID.setText(TextUtils.isEmpty(iccidNumber) ? longUnknownMessage : iccidNumber);
        }

        if (this.device.getStatus().canTurnOff()) {
            updateTurnOffSection(true);
        } else {
            updateTurnOffSection(false);

        }
        mainLayout.setVisibility(View.VISIBLE);
        progressBarWaiting.setVisibility(View.GONE);
        // Adding is capped at 10 quiet times and a null list allows it: 9 items enable the button
        // and 10 disable it. This value replaces the delete-mode state set earlier in this method.
        btQuietTimeAdd.setEnabled(device.getQuietTimes() == null || device.getQuietTimes().size() < 10);
        setReady(true); // allow changes to emit

    }

    /**
     * Without full access to the kid, most rows and cards are hidden, and capability flags then
     * narrow individual rows. Auto-answer depends only on capability, force sync is always shown
     * and text to speech is always hidden.
     */
    public final void updateSettingsVisibility() {
        DeviceCapabilities t = DeviceCapabilities.of(device);
        boolean hasAccess = GizmoApp.getRepository().hasFullAccess(device.getKid());

        _cardSchool.setVisibility(hasAccess ? View.VISIBLE : View.GONE);
        llFunSound.setVisibility(hasAccess && t.hasFunSound ? View.VISIBLE : View.GONE);
        llWatchFace.setVisibility(hasAccess && t.hasWatchFace ? View.VISIBLE : View.GONE);
        llGizmoVoice.setVisibility(hasAccess && t.hasGizmoVoice ? View.VISIBLE : View.GONE);
        llTheme.setVisibility(hasAccess && t.hasTheme ? View.VISIBLE : View.GONE);
        _cardVolume.setVisibility(hasAccess ? View.VISIBLE : View.GONE);
        llAutoAnswer.setVisibility(t.hasAutoAnswer ? View.VISIBLE : View.GONE);
        llRingtone.setVisibility(hasAccess ? View.VISIBLE : View.GONE);
        llTouchSound.setVisibility(hasAccess && t.hasTouchSound ? View.VISIBLE : View.GONE);
        llForceSync.setVisibility(View.VISIBLE);
        resolution_panel.setVisibility(hasAccess && t.hasResolution ? View.VISIBLE : View.GONE);
        _textToSpeech_section.setVisibility(View.GONE);
        mTurnOffLayout.setVisibility(hasAccess ? View.VISIBLE : View.GONE);
        if (_preventTurnOffSection != null) {
            _preventTurnOffSection.setVisibility(hasAccess && t.hasPreventTurnOff ? View.VISIBLE : View.GONE);
        }

        // Toggle which volume control scheme to use
        if (device.getIdentity().getDeviceModel() == DeviceModel.VC100) {
            _layerVolumeVC100.setVisibility(View.VISIBLE);
            _layerVolumeGeneric.setVisibility(View.GONE);

        } else {
            _layerVolumeVC100.setVisibility(View.GONE);
            _layerVolumeGeneric.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onQuietTimeToggle(QuietTimeItem qtItem) {
        // Send an item update to the gizmo.
        Context context = getContext();
        DeviceSettingsApi.updateQuietTime(new WeakReference<>(context), device, qtItem, true, result -> {
            if (!result.isSuccessful()) { // failed
                DeviceErrorDialogs.create(context, GizmoApp.getRepository().getDevice(device.getIdentity().getId())).show();

                // Toggle back to the original
                qtItem.setEnabled(!qtItem.isEnabled());
                GizmoApp.getRepository().saveQuietTime(qtItem);
            }
        });

    }

    @OnClick(R.id.lgQtMainLayout)
    public void addQuietTime() {
        // Passes -1 where onQuietTimeEdit passes an existing item's id.
        navigator.openQuietTime(device.getIdentity().getId(), -1L);
    }

    @Override
    public void onQuietTimeEdit(QuietTimeItem qtItem) {
        navigator.openQuietTime(device.getIdentity().getId(), qtItem.getId());
    }

    @Override
    public void onQuietTimeRemove(QuietTimeItem quietTimeItem) {
        // Remove from recycler view
        quietTimeAdapter.removeItem(quietTimeItem);
        quietTimeAdapter.toggleDeleteMode();
        quietTimeAdapter.notifyDataSetChanged();

        DeviceSettingsApi.removeQuietTime(getContext(), device.getIdentity(), quietTimeItem, new QuietTimeCallback<QuietTime>() {
            @Override
            public void onSuccess(QuietTime result) {
                Logger
                        .debug(TAG, getString(R.string.quiet_time_remove));
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                quietTimeAdapter.addItem(quietTimeItem);
                quietTimeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AnalyticsTracker.trackScreen(getString(R.string.device_settings_title), AnalyticsScreen.deviceSettings());
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        while (parentFragment != null) {
            if (parentFragment instanceof FragmentNavigator) {
                navigator = (FragmentNavigator) parentFragment;
                break;
            }
            parentFragment = parentFragment.getParentFragment();
        }
        if (navigator == null) {
            throw new RuntimeException(DeviceSettingsFragment.class.getName() + " parent must implement FragmentNavigationCallback");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_settings, container, false);
        ButterKnife.bind(this, view);
        view.findViewById(R.id.menu_delete).setVisibility(View.GONE);
        Context context = container.getContext();
        // refreshDeviceIfStale depends on this refresher, so it must exist before onResume or the
        // first bindDevice.
        refresher = new DeviceRefresher(context);
        Bundle args = getArguments();
        deviceId = (args == null) ? null : args.getString("device_id");
        device = GizmoApp.getRepository().getDevice(deviceId);

        if (device == null) {
            Logger.warn(TAG, "Unknown device - " + (deviceId == null ? "null" : deviceId));
            if (getLifecycleActivity() != null) {
                getLifecycleActivity().onBackPressed();
            }
            return view;
        }
        deviceInfo = GizmoApp.getRepository().getDeviceInfo(device.getIdentity().getInfoId());
        quietTimeAdapter = new QuietTimeAdapter(context, this);

        deviceSettings = device.getSettings();
        DeviceModel deviceModel = device.getIdentity().getDeviceModel();

        updateTurnOffSection(device.getStatus().canTurnOff());


        // DW models use school-mode wording that includes the kid's name when one is known; every
        // other model uses quiet-mode wording.
        if (deviceModel.belongsTo(DeviceModel.DW)) {
            if (device.getKid() != null && getContext() != null) {
                _quiet_school_label1.setText(getContext().getString(R.string.device_settings_school_mode_label1,
                        device.getKid().getName()));
            } else {
                _quiet_school_label1.setText(R.string.device_settings_school_mode_label1_kid_null);
            }
            _quiet_school_label2.setText(R.string.device_settings_school_time_label2);
            tvTitleSchoolMode.setText(R.string.device_settings_school_mode_title);
            btQuietTimeAdd.setText(R.string.device_settings_quiet_time_add);
        } else {
            _quiet_school_label1.setText(R.string.device_settings_quiet_mode_label1);
            _quiet_school_label2.setText(R.string.device_settings_quiet_time_label2);
            tvTitleSchoolMode.setText(R.string.device_settings_quiet_mode_title);
            btQuietTimeAdd.setText(R.string.device_settings_quiet_time_add_legacy);
        }
        //Hide CellularStats for VC100, VC110 and VC200
        if (deviceModel.belongsTo(DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200)) {
            imeiLayout.setVisibility(View.GONE);
            iccidLayout.setVisibility(View.GONE);
        }
        rvQuietTimeList.setLayoutManager(new LinearLayoutManager(context));
        tvRingtoneSelected.setText(getString(R.string.ringtone_default));
        rvQuietTimeList.setAdapter(quietTimeAdapter);
        rvQuietTimeList.setNestedScrollingEnabled(false);
        return view;
    }

    @OnClick(R.id.llQuietTimeClear)
    public void removeQuietTime() {
        TransitionManager.beginDelayedTransition(rvQuietTimeList);
        quietTimeAdapter.toggleDeleteMode();
        quietTimeAdapter.notifyDataSetChanged();

        if (quietTimeAdapter.isDeleteMode()) {
            ivQuietTimeDelete.getDrawable().setTint(ContextCompat.getColor(ivQuietTimeDelete.getContext(), R.color.gizmoPurple));
            btQuietTimeAdd.setEnabled(false);
        } else {
            ivQuietTimeDelete.getDrawable().setTint(ContextCompat.getColor(ivQuietTimeDelete.getContext(), R.color.gizmoBlack));
            btQuietTimeAdd.setEnabled(device.getQuietTimes() == null || device.getQuietTimes().size() < 10);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Start listening to live device data
        if (deviceId != null) {
            deviceLiveData = GizmoApp.getRepository().getDeviceLiveData(deviceId);
            deviceLiveData.observe(this, deviceObserver);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stop listening to live device data
        if (deviceLiveData != null) {
            deviceLiveData.removeObserver(deviceObserver);
        }

        if (GizmoApp.isSyncRunning()) {
            SyncManager.getInstance().stopListening();
        }

        // The third value is true when the turn-off button is not visible.
        if (settingsChanged) {
            AnalyticsTracker.trackEvent(AnalyticsScreen.settingsChanged(
                    swAutoAnswerCall.isChecked(),
                    swQuietTimeMode.isChecked(),
                    _turnOff_action.getVisibility() != View.VISIBLE
            ));
        }
    }

    /**
     * Only rewrites the argument, and does nothing when no arguments were set; the deviceId field
     * is read from the arguments only in onCreateView.
     */
    public void setDeviceId(String deviceId) {
        if (getArguments() != null) {
            getArguments().putString("device_id", deviceId);
        }
    }
}
