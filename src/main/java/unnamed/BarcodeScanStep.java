/*
 * Runs the QR-scan page of the device registration flow: it puts a scanner fragment on screen,
 * plays a sound on each scan and moves the pager on once a device is known. Each scan clears the
 * scanned fields, plays the sound and passes the result to a TaskDispatcher on the UI thread.
 * advanceFlow copies the scanned values into the activity's flow state and checks the account's
 * phone number. It then either starts phone verification or chooses the next tab from whether a
 * device was scanned and whether its model is SIM ready. scanSound is also the fragment put in the
 * barcodeScanner container, and its paused flag is set while a dialog or verification screen is up
 * and cleared when it closes.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.interactBoxes.InteractBoxDialog;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.flow.authentication.VerifyUserMdnActivity;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.widget.FlowableViewPager;
import com.cybemex.gizmoguard.widget.JustifiedTextView;
import com.cybemex.gizmopal.R;

import java.io.IOException;

public final class BarcodeScanStep extends FlowPageController implements ScanListener {
    public View scanOverlay;
    public ScanSoundPlayer scanSound;
    public final PermissionRequester cameraPermission;
    public EnhancedButton grantCameraButton;
    public final AppToast deniedSnackbar;
    /**
     * Cleared on every scan and in onHide; when set, advanceFlow goes straight to deviceProcessing
     * and setOverlayVisible(true) calls advanceFlow.
     */
    public PhoneNumber scannedDevice;
    /**
     * Like the next two fields, reset to null at the start of each scan so values from an earlier
     * scan never carry over; advanceFlow copies the number and name into the activity only when
     * they are non-empty.
     */
    public String deviceNumber;
    public String deviceName;
    public String modelNumber;

    /**
     * Receives the outcome of the VerifyUserMdnActivity started from advanceFlow.
     */
    public final LoadCallback phoneVerifyListener = new LoadCallback() {
        @Override
        public final void onFailure2() {
            AppLog.error("VerifyPhoneNumber: failed");
            // Relaunches verification with this same listener, so a failure retries until
            // verification succeeds or is cancelled.
            VerifyUserMdnActivity.launch(((RegisterKidDeviceActivity) BarcodeScanStep.this.host).activityResultHelper, this);
        }

        @Override
        public final void onCancel() {
            AppLog.warn("VerifyPhoneNumber: aborted");
            // Unpauses scanning before returning to the previous page, because advanceFlow paused
            // it before launching verification.
            BarcodeScanStep.this.scanSound.paused = false;
            BarcodeScanStep.this.pager.goBack();
        }

        @Override
        public final void onSuccess() {
            AccountProfileEntity account = GizmoApp.session.accountProfile;
            // Without an account profile it returns here, and scanning stays paused.
            if (account == null) {
                return;
            }
            // Saving the validated flag makes the second advanceFlow call below skip verification
            // and pick the next tab.
            account.setPhoneNumberValidated(true);
            GizmoApp.session.setProfile(account);
            BarcodeScanStep.this.scanSound.paused = false;
            BarcodeScanStep.this.advanceFlow();
        }
    };

    public BarcodeScanStep(RegisterKidDeviceActivity host, FlowContext listener, FlowableViewPager pager, TextInputCallbacks barcodeResultCallbacks) {
        super(host, listener, R.layout.flow_add_device_identify_qrc, pager, barcodeResultCallbacks);
        // Only builds the requester for the camera permission; nothing in this class asks for the
        // permission yet.
        this.cameraPermission = PermissionRequester.createForActivity(host, "android.permission.CAMERA");
        // Yellow short toast anchored top-centre; onShow dismisses it when the page is shown
        // again.
        AppToast create = AppToast.create(host, ToastStyle.Yellow);
        create.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        create.messageText = "Permission denied!";
        create.setShortDuration();
        this.deniedSnackbar = create;
    }

    @Override
    public final void onScanned(ContactModel result) {
        AppLog.debug("onScanned: " + result.value);
        AssetFileDescriptor fd = null;
        scannedDevice = null;
        deviceNumber = null;
        deviceName = null;
        modelNumber = null;
        ScanSoundPlayer scanSoundPlayer = scanSound;
        // Each scan gets a new MediaPlayer. Any error while loading or playing the sound is only
        // logged and does not stop the scan from being handled.
        MediaPlayer player = new MediaPlayer();
        try {
            if (player.isPlaying()) {
                player.stop();
                player.release();
                player = new MediaPlayer();
            }
            AssetManager assets = scanSoundPlayer.getResources().getAssets();
            String str = scanSoundPlayer.soundAsset;
            // bindView sets "shutter.mp3", so "beep.mp3" is used only when the asset was never
            // set.
            if (str == null) {
                str = "beep.mp3";
            }
            fd = assets.openFd(str);
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            player.prepare();
            player.setVolume(1.0f, 1.0f);
            player.start();
        } catch (Exception e) {
            AppLog.errorWithCause(e, "Caught:");
        } finally {
            // Also closes the descriptor when an exception skipped the close above; an IOException
            // from this close is ignored.
            if (fd != null) {
                try {
                    fd.close();
                } catch (IOException ignored) {
                }
            }
        }
        BackPressActivity activity = host;
        // Handling of the scan result goes on in TaskDispatcher on the UI thread, given this step
        // and the result. It runs whether or not the sound played.
        TaskDispatcher dispatch = new TaskDispatcher(4, this, result);
        activity.runOnUiThread(dispatch);
    }

    @Override
    public final void onScannedMultiple() {
        AppLog.debug("onScannedMultiple");
    }

    @Override
    public final void onCameraPermissionDenied() {
        AppLog.debug("onCameraPermissionDenied");
        AppUtils.postToMainThread(new SwitchingRunnable(this, 3));
    }

    @Override
    public final void bindView(View view) {
        // scanOverlay must be found before setScannerVisible(false) at the end, because that call
        // reaches setOverlayVisible, which reads it.
        grantCameraButton = view.findViewById(R.id.btnGrantCamera);
        grantCameraButton.setOnClickListener(new ViewClickHandler(this, 6));
        view.findViewById(R.id.scanAiming).setVisibility(View.VISIBLE);
        scanOverlay = view.findViewById(R.id.scanOverlay);
        JustifiedTextView qrcInfo = view.findViewById(R.id.qrcInfo);
        // If the layout has no qrcInfo view, binding stops here before scanSound is created or
        // given its listener.
        if (qrcInfo == null) {
            return;
        }
        // Created once and reused on later binds; after a rebind only the listener is set again.
        if (scanSound == null) {
            scanSound = new ScanSoundPlayer();
            scanSound.beepEnabled = true;
            scanSound.soundAsset = "shutter.mp3";
        }
        scanSound.listener = this;
        ((Button) view.findViewById(R.id.btnSelectManually)).setOnClickListener(new ActionClickListener3(this, 4));
        // The page starts with the scanner hidden. Passing false also hides the overlay but leaves
        // any existing fragment in place.
        setScannerVisible(false);
    }

    @Override
    public final void onShow() {
        // Shown pages start clean: the denied toast is dismissed, the scanner and overlay are
        // hidden, scan callbacks are detached and any scanner fragment is removed.
        AppToast snackbar = deniedSnackbar;
        if (snackbar != null) {
            snackbar.dismissDialog();
        }
        setScannerVisible(false);
        ScanSoundPlayer scanSoundPlayer = scanSound;
        if (scanSoundPlayer != null) {
            scanSoundPlayer.listener = null;
        }
        FragmentActivity activity = host;
        Fragment findFragmentById = activity.getSupportFragmentManager().findFragmentById(R.id.barcodeScanner);
        if (findFragmentById != null) {
            activity.getSupportFragmentManager().beginTransaction().remove(findFragmentById).commit();
        }
    }

    @Override
    public final void onHide() {
        // Sets the title, marks that the QR scan was used, forgets the scanned device and posts
        // ScanStepRunnable to the main thread.
        TextInputCallbacks activity = activityRef;
        activity.onTextChanged("Scan QR Code");
        ((RegisterKidDeviceActivity.FlowState) activity).activity.qrScanUsed = true;
        scannedDevice = null;
        AppUtils.postToMainThread(new ScanStepRunnable(this, 2));
    }

    public final SupportedModel findModelByNumber(String modelNumber) {
        // Null or empty model numbers give null. Otherwise the settings from the repository are
        // searched, or the defaults when there are none, and the first exact match is returned.
        if (TextUtils.isEmpty(modelNumber)) {
            return null;
        }

        AppSettings db = GizmoApp.getRepository().getAppSettings2();

        if (db == null) {
            db = AppSettings.loadDefault();
        }

        for (SupportedModel model : db.supportedModels) {
            if (model.getModelNumber().equals(modelNumber)) {
                return model;
            }
        }
        return null;
    }

    public final void showWrongModelError() {
        Context context = host;
        String modelNotSupportedTitle = context.getString(R.string.wrong_model_number_error_title);
        String modelNotSupportedMsg = context.getString(R.string.wrong_model_number_error_description);
        String okButtonTitle = context.getString(StringIds.btn_got_it);
        context.getString(R.string.wrong_model_number_cancel_button);

        // Scanning is paused while the dialog is up. Both actions unpause it, clear the title and
        // the stored device name and number, and clear pager history. The primary action opens
        // deviceIdentifyForm and the secondary opens deviceSelectMethod.
        scanSound.paused = true;
        BaseOperation cancelListener = new BaseOperation() {
            @Override
            public final void onPrimaryAction() {
                scanSound.paused = false;
                activityRef.setTitleText("");
                ((RegisterKidDeviceActivity.FlowState) activityRef).activity.deviceName = "";
                ((RegisterKidDeviceActivity.FlowState) activityRef).activity.deviceNumber = "";
                pager.clearHistory();
                pager.navigateToTab(GroupFlowStep.deviceIdentifyForm);
            }

            @Override
            public final void onSecondaryAction() {
                scanSound.paused = false;
                activityRef.setTitleText("");
                ((RegisterKidDeviceActivity.FlowState) activityRef).activity.deviceName = "";
                ((RegisterKidDeviceActivity.FlowState) activityRef).activity.deviceNumber = "";
                pager.clearHistory();
                pager.navigateToTab(GroupFlowStep.deviceSelectMethod);
            }
        };

        InteractBoxDialog.Builder builder = new InteractBoxDialog.Builder(context);
        builder.setCustomLayoutId(R.layout.flow_pairing_error);
        // The dialog cannot be dismissed by back or outside touch, so it closes only through the
        // listeners wired below.
        builder.params.cancelable = false;
        InteractBoxDialog dialog = builder.create();
        DismissListener dismissListener = new DismissListener();
        dialog.setOnDismissListener(dismissListener);
        dialog.show();

        TextView title = dialog.findViewById(R.id.tvTitle);
        title.setText(modelNotSupportedTitle);

        TextView message = dialog.findViewById(R.id.tvMessage);
        message.setText(modelNotSupportedMsg);

        TextView messageSmall = dialog.findViewById(R.id.tvMessageSmall);
        messageSmall.setVisibility(View.GONE);

        Button cancelButton = dialog.findViewById(R.id.btDlgGenrericMsgCancel);
        cancelButton.setVisibility(View.GONE);

        Button okButton = dialog.findViewById(R.id.btDlgGenrericMsgOk);
        okButton.setText(okButtonTitle);
        // The OK button, the close view and the hidden cancel button each get a listener holding
        // the dialog and cancelListener.
        okButton.setOnClickListener(new ClickHandler8(dialog, cancelListener));

        View closeButton = dialog.findViewById(R.id.closeDialog);
        closeButton.setOnClickListener(new DialogClickListener3(0, dialog, cancelListener));

        cancelButton.setOnClickListener(new DialogClickListener(1, dialog, cancelListener));
    }

    /**
     * Adds the scanner fragment only when the container is empty, so an existing one is never
     * replaced. Hiding only hides the overlay and does not remove the fragment.
     */
    public final synchronized void setScannerVisible(boolean z) {
        if (z && host.getSupportFragmentManager().findFragmentById(R.id.barcodeScanner) == null) {
            host.getSupportFragmentManager().beginTransaction().replace(R.id.barcodeScanner, scanSound).commit();
        }
        if (!z) {
            setOverlayVisible(false);
        }
    }

    /**
     * Synchronized on this step together with setScannerVisible and setOverlayVisible;
     * setOverlayVisible calls this method while holding the same lock.
     */
    public final synchronized void advanceFlow() {
        activityRef.watchNumber = scannedDevice;
        ProfileEntity account = GizmoApp.session.accountProfile;
        PhoneNumber phoneNumber = null;
        if (account != null) {
            phoneNumber = account.getPhoneNumber();
        }
        // Without an account or account phone number the flow steps back and goes no further.
        if (phoneNumber == null) {
            AppLog.error("User MDN is invalid!");
            pager.goBack();
            return;
        }

        activityRef.accountNumber = new PhoneNumber(phoneNumber.getDigits());
        if (!TextUtils.isEmpty(deviceNumber)) {
            ((RegisterKidDeviceActivity.FlowState) activityRef).activity.deviceNumber = deviceNumber;
            ((RegisterKidDeviceActivity.FlowState) activityRef).activity.deviceNumber = deviceNumber;
        }
        if (!TextUtils.isEmpty(deviceName)) {
            ((RegisterKidDeviceActivity.FlowState) activityRef).activity.deviceName = deviceName;
        }

        AccountProfileEntity accountProfile = GizmoApp.session.accountProfile;
        // An unvalidated account number leads to verification, where scanning is paused until
        // phoneVerifyListener resumes it. Otherwise RegisterKidDeviceTask runs under a progress
        // dialog.
        if (!accountProfile.isPhoneNumberValidated()) {
            BackPressActivity activity = host;
            PhoneNumber accountPhone = accountProfile.getPhoneNumber();
            if (PhoneNumber.samePhoneNumber(accountPhone, accountProfile.getPhoneNumber())) {
                scanSound.paused = true;
                VerifyUserMdnActivity.launch(((RegisterKidDeviceActivity) host).activityResultHelper, phoneVerifyListener);
            } else {
                CommonUtils.showProgressDialogAndRun(activity, 0, 0, new RegisterKidDeviceTask(this, accountProfile, accountPhone, activity));
            }
        } else if (scannedDevice != null) {
            pager.navigateToTab(GroupFlowStep.deviceProcessing);
        } else {
            SupportedModel model = findModelByNumber(modelNumber);
            if (model == null || model.simReady) {
                pager.navigateToTab(GroupFlowStep.deviceProcessing);
            } else {
                pager.navigateTo(GroupFlowStep.activateSIM.ordinal(), true, false);
            }
        }
    }

    public final synchronized void setOverlayVisible(boolean z) {
        // Showing the overlay while the scanner fragment is present and a device is already
        // scanned advances the flow first; the overlay's visibility is set in every case.
        if (host.getSupportFragmentManager().findFragmentById(R.id.barcodeScanner) != null && z && scannedDevice != null) {
            advanceFlow();
        }
        scanOverlay.setVisibility(z ? View.VISIBLE : View.GONE);
    }
}
