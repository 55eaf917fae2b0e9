/*
 * Runnable that packs one of many small jobs into an opcode and a payload; run switches on the
 * opcode and casts the payload to the type that job needs, so whoever constructs it must pair each
 * opcode with a payload of that type or run throws ClassCastException. The two typed constructors
 * fix opcodes 4 and 10, and the general one takes any opcode. Jobs range from analytics and camera
 * calls to database writes, dialog handling and hand-offs to the main thread or executors, and
 * none returns a value.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.common.util.concurrent.ClosingFuture;
import com.instabug.bug.BugReporting;
import com.instabug.library.util.threading.PoolProvider;
import com.localytics.androidx.Localytics;
import com.norveno.shared.helpers.Date_Time.DateTime;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceDataEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;
import com.cybemex.gizmoguard.flow.main.AnalyticsActivity;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryActivity;
import com.cybemex.gizmoguard.flow.message.RecordActivity;
import com.cybemex.gizmoguard.flow.message.videoCalling.AudioManagerIncomingCall;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import org.webrtc.EglBase;
import org.webrtc.SurfaceTextureHelper;

public final class DispatchRunnable7 implements Runnable {

    /**
     * Chosen at construction and never changed; it selects the case in run.
     */
    public final int opcode;
    /**
     * Held as Object and cast in each case, so its runtime type must match the opcode.
     */
    public final Object payload;

    public DispatchRunnable7(GroupCandidateAdapter2 adapter, int i) {
        this.opcode = 4;
        this.payload = adapter;
    }

    /**
     * Fixes opcode 10 and keeps only the location entity as payload.
     */
    public DispatchRunnable7(FamilyRepository store, LocationEntity locationEntity) {
        this.opcode = 10;
        this.payload = locationEntity;
    }

    public DispatchRunnable7(Object obj, int i) {
        this.opcode = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        // An opcode outside 0 to 28 (or 16, 20) does not fail; it falls through to the default job.
        switch (this.opcode) {
            case 0:
                // Opcode 0 needs an ArrayList payload, which it hands whole to
                // PrivacyEventTracker.submit.
                PrivacyEventTracker.submit((ArrayList) this.payload);
                return;
            case 1:
                AnalyticsActivity analyticsActivity = (AnalyticsActivity) this.payload;
                int i = AnalyticsActivity.DEFAULT_MODE;
                ArrayList arrayList = AnalyticsHelper.primaryContacts;
                // Both flags are read on the thread running this job; the screen is updated only
                // through the AnalyticsStatusUpdater posted to the main thread.
                boolean isOptedOut = Localytics.isOptedOut();
                Logger2.log("is OptedOut? := ".concat(isOptedOut ? "TRUE" : "FALSE"));
                boolean isTestModeEnabled = Localytics.isTestModeEnabled();
                AppUtils.runOnMainThread(new AnalyticsStatusUpdater(analyticsActivity, isOptedOut, isTestModeEnabled));
                return;
            case 2:
                ((AudioManagerIncomingCall) this.payload).releaseMediaPlayer();
                return;
            case 3:
                // Opcodes 3, 17, 21, 24 to 28 and the default only pass the payload, cast to the
                // type each call takes, to a library method.
                BugReporting.h((int[]) this.payload);
                return;
            case 4:
                GroupCandidateAdapter2.SelectionListener listener = ((GroupCandidateAdapter2) this.payload).selectionListener;
                // With no listener registered, nothing happens.
                if (listener != null) {
                    // onReset runs on whatever thread runs this job.
                    listener.onReset();
                }
                return;
            case 5:
                // Closes quietly: a failure to close is logged, not thrown.
                try {
                    ((AutoCloseable) this.payload).close();
                } catch (Exception e) {
                    Logger2.warn(e, "while closing");
                }
                return;
            case 6:
                DeviceSettingsFragment deviceSettingsFragment = (DeviceSettingsFragment) this.payload;
                DeviceData deviceData = deviceSettingsFragment.deviceData;
                if (deviceData != null) {
                    long lastUpdateTimeStamp = deviceData.getDeviceStatus().getLastUpdateTimeStamp();
                    // Opcode 6 starts a battery check only when the status is stale by more than
                    // 300 in getTrueEpochTime's units, no check is already running, and
                    // belongsToGW3Family is false; for example, last update 1000 and now 1400 give
                    // 400, which is over 300, so CheckBatteryTask runs unless one of the other two
                    // conditions stops it.
                    if (DateTime.getTrueEpochTime() - lastUpdateTimeStamp > 300 && !deviceSettingsFragment.deviceData.getDeviceData().isCheckingBattery()) {
                        DeviceStatusTasks deviceStatusTasks = deviceSettingsFragment.ringtoneHelper;
                        DeviceData deviceData2 = deviceSettingsFragment.deviceData;
                        if (!deviceData2.getDevice().getDeviceSpec().belongsToGW3Family()) {
                            // Runs on the BackgroundExecutors executor, not on the thread running
                            // this job.
                            new DeviceStatusTasks.CheckBatteryTask(deviceData2).executeOnExecutor(BackgroundExecutors.getExecutor(), new Void[0]);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                ((EglBase.EglConnection) this.payload).release();
                return;
            case 8:
                int i2 = BackPressActivity.DEFAULT_MODE;
                Activity backPressActivity = (BackPressActivity) this.payload;
                // The result must be set before finish() for the caller to receive it.
                backPressActivity.setResult(Activity.RESULT_OK);
                backPressActivity.finish();
                return;
            case 9:
                GMapFragment gMapFragment = (GMapFragment) this.payload;
                int i3 = GMapFragment.NO_VALUE;
                Logger2.log("STOPPING_REALTIME, Start 60s check : Here!");
                DeviceData data = GizmoApp.getRepository().getDeviceData(gMapFragment.deviceId);
                // The null checks come before any timestamp read, and && stops at the first false;
                // for example, a timestamp of 1,000,000 and a current time of 1,060,001 give
                // 60,001 ms, which is past 60,000, so with tracking active the follow-up runs.
                if (data != null && data.getLastSuccessfulLocation() != null && System.currentTimeMillis() - data.getLastSuccessfulLocation().getTimeStamp() > 60000 && gMapFragment.trackingActive) {
                    Logger2.log("STOPPING_REALTIME, DeviceId : " + data.getDevice().getId());
                    Logger2.log("STOPPING_REALTIME, LastLocationID : " + data.getLastSuccessfulLocation().getId());
                    Logger2.log("STOPPING_REALTIME, LastLocationReason : " + data.getLastSuccessfulLocation().getReason());
                    Logger2.log("STOPPING_REALTIME, CurrentTime : " + System.currentTimeMillis());
                    Logger2.log("STOPPING_REALTIME, LastLocationTime : " + data.getLastSuccessfulLocation().getTimeStamp());
                    // A new single-thread executor is made on every such call, running
                    // DispatchRunnable9 opcode 4 with the fragment and data.
                    Executors.newSingleThreadExecutor().execute(new DispatchRunnable9(4, gMapFragment, data));
                    return;
                } else {
                    return;
                }
            case 10:
                LocationEntity locationEntity = (LocationEntity) this.payload;
                FamilyRepository repository = GizmoApp.getRepository();
                LocationEntityList locationEntityList = new LocationEntityList();
                // The DAO takes a list, so the single entity is wrapped and then added or updated
                // like any batch.
                locationEntityList.add(locationEntity);
                repository.database.devicesDao().addOrUpdateLocations(locationEntityList);
                return;
            case 11:
                KidProfileFragment editFormFragment = (KidProfileFragment) this.payload;
                // The save button's enabled state follows validateForm(false) each time this runs,
                // and the log shows the state just set.
                editFormFragment.saveButton.setEnabled(editFormFragment.wearerDetails.validateForm(false));
                Logger2.logTag(">>>", "_binding.btnSave.isEnabled(): ".concat(editFormFragment.saveButton.isEnabled() ? "true" : "false"));
                return;
            case 12:
                LandingActivity landingActivity = (LandingActivity) this.payload;
                StartupState startupState = LandingActivity.landingStep;
                GenericMessageBox messageBox = new GenericMessageBox(landingActivity);
                messageBox.titleTextRes = R.string.gsi_authorization_revoked_title;
                messageBox.titleArgs = null;
                messageBox.messageTextRes = R.string.gsi_authorization_revoked_msg;
                messageBox.messageArgs = null;
                // Shows the authorization-revoked title and message with an OK primary button.
                messageBox.setPrimaryButton(StringIds.ok, null);
                // If the box can't be shown, MultiCallback mode 6 signs out.
                messageBox.failureListener = new MultiCallback(landingActivity, 6);
                messageBox.show2();
                return;
            case 13:
                MediaGalleryCarouselFragment mediaGalleryCarouselFragment = ((ImageLoadCallback) this.payload).owner;
                // The bitmap is set only while the fragment's started flag is true; otherwise the
                // job does nothing.
                if (mediaGalleryCarouselFragment.started) {
                    mediaGalleryCarouselFragment.binding.thumbnail.setImageBitmap(mediaGalleryCarouselFragment.imageBitmap);
                    return;
                }
                return;
            case 14:
                MediaBackupToast mediaBackupToast = (MediaBackupToast) this.payload;
                // Every Throwable from the check or the dismiss is swallowed, so a dialog that
                // cannot be dismissed is left without any log.
                try {
                    Dialog dialog = mediaBackupToast.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        AppCompatDialog appCompatDialog = mediaBackupToast.dialog;
                        if (appCompatDialog != null) {
                            appCompatDialog.dismiss();
                        }
                    }
                } catch (Throwable unused) {
                }
                return;
            case 15:
                MediaGalleryActivity mediaGalleryActivity = (MediaGalleryActivity) this.payload;
                int i4 = MediaGalleryActivity.DEFAULT_INDEX;
                // Opcode 15 posts CombinedTask opcode 7 to the main thread only when both the
                // DeviceData for the activity's id and its entity exist.
                DeviceData galleryDeviceData = GizmoApp.getRepository().getDeviceDataById(mediaGalleryActivity.deviceId);
                if (galleryDeviceData != null) {
                    DeviceDataEntity deviceData3 = galleryDeviceData.getDeviceData();
                    if (deviceData3 != null) {
                        AppUtils.runOnMainThread(new CombinedTask(7, mediaGalleryActivity, deviceData3));
                        return;
                    }
                    return;
                }
                return;
            case 17:
                PoolProvider.a((Runnable) this.payload);
                return;
            case 18:
                RecordActivity recordActivity = (RecordActivity) this.payload;
                SparseIntArray sparseIntArray = RecordActivity.INVERSE_ORIENTATIONS;
                // Close comes first so the camera is released before openCameraIfReady tries
                // again.
                recordActivity.closeCamera();
                recordActivity.openCameraIfReady();
                return;
            case 19:
                RecordActivity resultActivity = ((VideoCompositionListener) this.payload).activity;
                SparseIntArray orientationHints = RecordActivity.INVERSE_ORIENTATIONS;
                // Opcode 19 reaches the activity through the listener's activity field.
                resultActivity.prepareVideoPreview();
                return;
            case 21:
                SurfaceTextureHelper.e((SurfaceTextureHelper) this.payload);
                return;
            case 22:
                ErrorConsumer errorConsumer = (ErrorConsumer) this.payload;
                // Opcode 22 does no work itself; it posts DispatchRunnable opcode 5 with the
                // consumer to the main thread.
                AppUtils.postToMainThread(new DispatchRunnable(errorConsumer, 5));
                return;
            case 23:
                ((Toolbar) this.payload).collapseActionView();
                return;
            case 24:
                com.instabug.chat.ui.chat.a.f((View) this.payload);
                return;
            case 25:
                ((com.instabug.apm.handler.networklog.a) this.payload).e();
                return;
            case 26:
                com.instabug.fatalhangs.a.p((com.instabug.fatalhangs.a) this.payload);
                return;
            case 27:
                com.instabug.library.networkDiagnostics.manager.b.l((com.instabug.library.networkDiagnostics.manager.b) this.payload);
                return;
            case 28:
                com.instabug.library.featuresflags.managers.b.c((com.instabug.library.featuresflags.managers.b) this.payload);
                return;
            default:
                // Because unmatched opcodes also land here, their payload must be of this class
                // too, or the cast fails.
                com.instabug.library.sessionV3.ratingDialogDetection.g.c((com.instabug.library.sessionV3.ratingDialogDetection.g) this.payload);
                return;
        }
    }
}
