/*
 * Runs one of many small actions on a stored target object, picked by an integer id fixed at
 * construction. run casts the target to the type that belongs to the id and either calls one
 * method on it or works through its fields. The longer cases load chat member lists into two
 * adapters, fill the device settings screen from stored settings and storage status, toggle a
 * no-connectivity banner, finish the landing sequence and switch the capture screen into photo
 * review. Each case casts without checking, so the caller must pair each id with a target of the
 * matching type; ids 0, 5, 6, 13 and any other unlisted value go to the default case.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.instabug.library.PresentationManager;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.interactBoxes.ProcessingDialog;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceStatusEntity;
import com.cybemex.gizmoguard.flow.message.RecordActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupCreateSelectActivity;
import com.cybemex.gizmopal.R;

import org.webrtc.RenderSynchronizer;

public final class ActionRunnable2 implements Runnable {
    /**
     * Selects the branch in run; the switch shows which target type each value expects.
     */
    public final int actionId;
    public final Object target;

    public ActionRunnable2(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.actionId;
        // visibility starts at GONE and usedPercent at 0; case 7 may change the first and case 3
        // the second.
        int visibility = View.GONE;
        int usedPercent = 0;
        Object obj = this.target;
        switch (i) {
            case 1:
                ChatGroupCreateSelectActivity chatGroupCreateSelectActivity = (ChatGroupCreateSelectActivity) obj;
                // Only the two events are posted to the main thread. loadMemberLists runs on the
                // calling thread.
                AppUtils.runOnMainThread(new ChatGroupSelectLoadingRunnable(0, chatGroupCreateSelectActivity, true));
                // first and second are GroupMemberList values, and each one feeds its own adapter.
                Pair memberLists = ChatGroupHelper.loadMemberLists();
                AppUtils.runOnMainThread(new ChatGroupSelectLoadingRunnable(0, chatGroupCreateSelectActivity, false));
                // An empty list leaves that adapter's current items as they were rather than
                // clearing them.
                if (!((GroupMemberList) memberLists.first).isEmpty()) {
                    chatGroupCreateSelectActivity.firstAdapter.updateItems((GroupMemberList) memberLists.first, null);
                }
                if (!((GroupMemberList) memberLists.second).isEmpty()) {
                    chatGroupCreateSelectActivity.secondAdapter.updateItems((GroupMemberList) memberLists.second, null);
                    return;
                }
                return;
            case 2:
                ((ProcessingDialog) obj).dismiss();
                return;
            case 3:
                DeviceSettingsFragment deviceSettingsFragment = (DeviceSettingsFragment) obj;
                DeviceSettingsFragment.BusyCounter busyCounter = deviceSettingsFragment.busyCounter;
                // busyCounter is held while the footer texts are written and released before the
                // volume and storage views are updated.
                busyCounter.acquire();
                if (deviceSettingsFragment.deviceData == null) {
                    Logger2.warn("mDeviceData==null, not sure it should be!");
                }
                DeviceData deviceData = deviceSettingsFragment.deviceData;
                DeviceSettingsEntity deviceSettings = deviceData == null ? null : deviceData.getDeviceSettings();
                // The theme and watch-face texts start as the default strings and are replaced
                // only when settings exist and the matching media list is non-empty.
                String themeToken = deviceSettingsFragment.getString(R.string.theme_default);
                String watchFaceName = deviceSettingsFragment.getString(R.string.watch_face_default);
                if (deviceSettings == null) {
                    // Without settings, only the ringtone footer is set here; theme and watch face
                    // keep their defaults and toggleSeven is left as it is.
                    deviceSettingsFragment.binding.footerValueOne.setText(deviceSettingsFragment.getString(R.string.ringtone_default));
                } else {
                    if (deviceSettingsFragment.mediaList2 != null && !deviceSettingsFragment.mediaList2.isEmpty()) {
                        // The ringtone lookup passes the negated isRingtoneOn flag as its third
                        // argument, while the theme and watch-face lookups pass false; the
                        // returned index is used directly with get.
                        int indexOfKey = MessageUtils.indexOfKey(deviceSettingsFragment.mediaList2, deviceSettings.getRingtone(), !deviceSettings.isRingtoneOn());
                        DeviceMediaEntity deviceMediaEntity = deviceSettingsFragment.mediaList2.get(indexOfKey);
                        // Shows the display name, or the media key when the display name is null
                        // or empty.
                        if (TextUtils.isEmpty(deviceMediaEntity.getDisplayName())) {
                            deviceSettingsFragment.binding.footerValueOne.setText(deviceMediaEntity.getKey());
                        } else {
                            deviceSettingsFragment.binding.footerValueOne.setText(deviceMediaEntity.getDisplayName());
                        }
                    } else {
                        // With settings present but no ringtone media list, the ringtone footer
                        // shows the mute text.
                        deviceSettingsFragment.binding.footerValueOne.setText(R.string.ringtone_mute);
                    }
                    if (deviceSettingsFragment.mediaList1 != null && !deviceSettingsFragment.mediaList1.isEmpty()) {
                        int indexOfKey2 = MessageUtils.indexOfKey(deviceSettingsFragment.mediaList1, deviceSettings.getTheme(), false);
                        if (TextUtils.isEmpty(deviceSettingsFragment.mediaList1.get(indexOfKey2).getDisplayName())) {
                            themeToken = deviceSettingsFragment.mediaList1.get(indexOfKey2).getKey();
                        } else {
                            themeToken = deviceSettingsFragment.mediaList1.get(indexOfKey2).getDisplayName();
                        }
                    }
                    if (deviceSettingsFragment.mediaList3 != null && !deviceSettingsFragment.mediaList3.isEmpty()) {
                        int indexOfKey3 = MessageUtils.indexOfKey(deviceSettingsFragment.mediaList3, deviceSettings.getWatchFace(), false);
                        if (TextUtils.isEmpty(deviceSettingsFragment.mediaList3.get(indexOfKey3).getDisplayName())) {
                            watchFaceName = deviceSettingsFragment.mediaList3.get(indexOfKey3).getKey();
                        } else {
                            watchFaceName = deviceSettingsFragment.mediaList3.get(indexOfKey3).getDisplayName();
                        }
                    }
                    deviceSettingsFragment.binding.toggleSeven.setChecked(deviceSettings.isTextToSpeechActivated());
                }
                deviceSettingsFragment.binding.footerValueFive.setText(watchFaceName);
                deviceSettingsFragment.binding.footerValueTwo.setText(themeToken);
                // The combined footer joins both values, e.g. theme A and watch face B give "A |
                // B".
                deviceSettingsFragment.binding.footerValueThree.setText(themeToken + " | " + watchFaceName);
                busyCounter.release();
                if (deviceSettings != null) {
                    deviceSettingsFragment.ringtoneVolume = deviceSettings.getRingtoneVolumeLevel();
                    deviceSettingsFragment.updateRingtoneVolumeUi();
                }
                DeviceData deviceData2 = deviceSettingsFragment.deviceData;
                // The storage row is shown only when device data and device exist and the user is
                // the owner or has a guardian role; in every other case it is hidden at the end.
                if (deviceData2 != null && deviceData2.getDevice() != null && (deviceSettingsFragment.deviceData.getDevice().isUserOwner() || deviceSettingsFragment.deviceData.getDevice().getUserDeviceAccess().get_role().isGuardian())) {
                    deviceSettingsFragment.binding.settingsRowSix.setVisibility(View.VISIBLE);
                    DeviceStatusEntity deviceStatus = deviceSettingsFragment.deviceData.getDeviceStatus();
                    deviceSettingsFragment.binding.labelFive.setText(DeviceSettingsFragment.formatBytes(deviceStatus.getUsedStorage()) + " / " + DeviceSettingsFragment.formatBytes(deviceStatus.getMaxStorage()));
                    Long usedStorage = deviceStatus.getUsedStorage();
                    Long maxStorage = deviceStatus.getMaxStorage();
                    // Null and zero are ruled out before unboxing and dividing. For example, 250
                    // used of 1000 gives 250*100/1000 = 25. The product is taken in long and
                    // integer division truncates, so 9 of 1000 gives 0.
                    if (!(usedStorage == null || maxStorage == null || maxStorage.longValue() == 0)) {
                        usedPercent = (int) ((usedStorage.longValue() * 100) / maxStorage.longValue());
                    }
                    Logger2.debugf("Device File_Count : %d", deviceStatus.getFileCount());
                    Logger2.debugf("Device Used_Storage : %d", deviceStatus.getUsedStorage());
                    Logger2.debugf("Device Max_Storage : %d", deviceStatus.getMaxStorage());
                    // A device that has files but rounds down to 0% gets a progress of 1, so the
                    // ring never looks empty while files exist; e.g. the 9-of-1000 case shows 1.
                    if (usedPercent == 0 && deviceStatus.getFileCount() > 0) {
                        Logger2.verbose("Device Percentage 1");
                        deviceSettingsFragment.binding.progressRing.setProgress(1);
                    } else {
                        Logger2.verbose("Device Percentage 2");
                        deviceSettingsFragment.binding.progressRing.setProgress(usedPercent);
                    }
                    // Devices that support backup show the backup-on or backup-off text. Devices
                    // without backup support but with files hide toggleFour and show the
                    // alternative texts. Devices with neither hide the whole row.
                    if (deviceSettingsFragment.deviceData.getDevice().isSupportedMediaBackup()) {
                        if (deviceSettings == null || !deviceSettings.isMediaBackup()) {
                            deviceSettingsFragment.binding.labelFour.setText(R.string.photo_gallery_storage_text_alternative_1);
                        } else {
                            deviceSettingsFragment.binding.labelFour.setText(R.string.photo_gallery_storage_text);
                        }
                    } else if (deviceSettingsFragment.deviceData.getDeviceStatus().getFileCount() > 0) {
                        deviceSettingsFragment.binding.toggleFour.setVisibility(View.GONE);
                        deviceSettingsFragment.binding.labelSix.setText(R.string.photo_gallery_text_alternative);
                        deviceSettingsFragment.binding.labelFour.setText(R.string.photo_gallery_storage_text_alternative_2);
                    } else {
                        deviceSettingsFragment.binding.settingsRowSix.setVisibility(View.GONE);
                    }
                    // A percentage of 100 or more replaces whatever labelFour text was chosen
                    // above.
                    if (usedPercent > 99) {
                        deviceSettingsFragment.binding.labelFour.setText(R.string.photo_gallery_storage_text_alternative_3);
                        return;
                    }
                    return;
                }
                deviceSettingsFragment.binding.settingsRowSix.setVisibility(View.GONE);
                return;
            case 4:
                ((DeviceFindViewModel.FindDeviceTask) obj).liveData.setValue(new Resource<>(Resource.Status.LOADING, Boolean.TRUE, null));
                return;
            case 7:
                HeaderActionBar headerActionBar = (HeaderActionBar) obj;
                int unset = HeaderActionBar.UNSET;
                View noConnectivityView = headerActionBar.findViewById(ResourceIds.noConnectivity);
                // The banner is made visible only when ConnectivityMonitor reports no
                // connectivity; otherwise it keeps the GONE default.
                if (!ConnectivityMonitor.hasConnectivity()) {
                    visibility = View.VISIBLE;
                }
                noConnectivityView.setVisibility(visibility);
                return;
            case 8:
                LandingActivity landingActivity = (LandingActivity) obj;
                StartupState startupState = LandingActivity.landingStep;
                // landingStep is static, so setting ALL_DONE before continueLanding is seen by
                // every LandingActivity that reads it.
                LandingActivity.landingStep = StartupState.ALL_DONE;
                landingActivity.continueLanding();
                return;
            case 9:
                ((GenericMessageBox) obj).show2();
                return;
            // Cases 10, 12 and 15 to 19, and the default, only pass the target to a static method
            // on the target's own type.
            case 10:
                PresentationManager.a((PresentationManager) obj);
                return;
            case 11:
                RecordActivity recordActivity = (RecordActivity) obj;
                // Outside photo mode nothing changes. In photo mode the preview always replaces
                // the texture view, but the rest of the switch to review happens only when a
                // bitmap was captured.
                if (recordActivity.isPhotoMode) {
                    recordActivity.binding.textureView.setVisibility(View.GONE);
                    recordActivity.binding.imagePreview.setVisibility(View.VISIBLE);
                    // With a bitmap, the capture button becomes send and the flip button becomes
                    // retake. The footer mode is set to RETAKE, both mode labels are hidden and
                    // capture is re-enabled.
                    if (recordActivity.capturedBitmap != null) {
                        recordActivity.binding.imagePreview.setImageBitmap(recordActivity.capturedBitmap);
                        recordActivity.binding.captureButton.setImageDrawable(ContextCompat.getDrawable(recordActivity.binding.captureButton.getContext(), R.drawable.ic_send_picture));
                        RecordActivity.CaptureMode captureMode = RecordActivity.CaptureMode.SENDPICTURE;
                        recordActivity.recordState = RecordActivity.RecordState.SENDVIDEO;
                        recordActivity.captureAction = captureMode;
                        recordActivity.binding.flipButton.setImageDrawable(ContextCompat.getDrawable(recordActivity.binding.flipButton.getContext(), R.drawable.ic_retake_picture));
                        recordActivity.footerMode = RecordActivity.FooterMode.RETAKE;
                        recordActivity.binding.photoTextView.setVisibility(View.INVISIBLE);
                        recordActivity.binding.videoTextView.setVisibility(View.INVISIBLE);
                        recordActivity.binding.captureButton.setEnabled(true);
                        return;
                    }
                    return;
                }
                return;
            case 12:
                RenderSynchronizer.b((RenderSynchronizer) obj);
                return;
            case 14:
                ((GenericMessageDialog) obj).show();
                return;
            case 15:
                com.instabug.early_crash.network.b.b((com.instabug.early_crash.network.b) obj);
                return;
            case 16:
                com.instabug.apm.appflow.manager.b.f((com.instabug.apm.appflow.manager.b) obj);
                return;
            case 17:
                com.instabug.apm.screenloading.manager.b.d((com.instabug.apm.screenloading.manager.b) obj);
                return;
            case 18:
                com.instabug.apm.compose.compose_spans.e.c((com.instabug.apm.compose.compose_spans.e) obj);
                return;
            case 19:
                com.instabug.library.datahub.f.e((Function0) obj);
                return;
            default:
                com.instabug.library.sessionreplay.monitoring.l.e((com.instabug.library.sessionreplay.monitoring.l) obj);
                return;
        }
    }
}
