/*
 * Handles activity results for several screens through one callback. The int passed at
 * construction selects a switch branch, and that branch casts the stored target and the delivered
 * result to the types it expects. Boolean results are read as granted or refused flags.
 * ActivityResult values are checked for RESULT_OK before their Intent is read. A target or result
 * of the wrong type for the chosen branch fails with ClassCastException when the result arrives,
 * so the pair must be matched where the dispatcher is built.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cybemex.gizmoguard.flow.authentication.AccountCreationGizmoActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.ManageContactsFragment;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupDetailsActivity;
import com.cybemex.gizmoguard.widget.FlowableViewPager;
import com.cybemex.gizmopal.R;

public final class ActivityResultDispatcher3 implements ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult; 1 and any value other than 0, 2, 3 and 4 reach the
     * default gallery branch.
     */
    public final int type;
    public final Object target;

    public ActivityResultDispatcher3(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.type) {
            case 0:
                AccountCreationGizmoActivity accountCreationGizmoActivity = (AccountCreationGizmoActivity) this.target;
                Boolean bool = (Boolean) obj;
                int i = AccountCreationGizmoActivity.requestCode;
                if (bool.booleanValue()) {
                    String line1Number;
                    // A SecurityException from reading the line number is treated like an absent
                    // number, so both failure paths end with line1Number set to null.
                    try {
                        line1Number = ((TelephonyManager) accountCreationGizmoActivity.getSystemService("phone")).getLine1Number();
                        // Too short to be a usable phone number
                        if (line1Number == null || line1Number.length() <= 2) {
                            line1Number = null;
                        }
                    } catch (SecurityException unused) {
                        line1Number = null;
                    }
                    PhoneNumber phoneNumber = new PhoneNumber(line1Number);
                    // The field is filled only when PhoneNumber yields digits; otherwise setText
                    // is not called and whatever the field already holds stays.
                    if (!TextUtils.isEmpty(phoneNumber.getDigits())) {
                        accountCreationGizmoActivity.binding.phoneInput.setText(phoneNumber.formatLastTen());
                    }
                } else {
                    // A refused flag shows a short yellow toast instead of filling the field.
                    GenericMessageDialog dialogBuilder = AppToast.create(accountCreationGizmoActivity, ToastStyle.Yellow);
                    dialogBuilder.messageText = "Permission to auto fill your phone number is disabled.";
                    dialogBuilder.setShortDuration();
                    dialogBuilder.show();
                }
                return;
            case 2:
                ChatGroupDetailsActivity chatGroupDetailsActivity = (ChatGroupDetailsActivity) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                // A cancelled or failed result does nothing.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    // A missing Intent is replaced with an empty one so the extras below fall back
                    // to defaults: groupId 0, a null label that becomes an empty string, and a
                    // null logo key.
                    if (data == null) {
                        data = new Intent();
                    }
                    long longExtra = data.getLongExtra("groupId", 0L);
                    String stringExtra = data.getStringExtra("groupLabel");
                    PictureKey pictureKey = ParcelHelper.getParcelableExtra(data, "groupLogo", PictureKey.class);
                    // The bitmap returned by ImageCacheManager.evictBitmap for the logo key is
                    // what the update task receives, together with the id and the label.
                    Bitmap evictBitmap = ImageCacheManager.INSTANCE.evictBitmap(pictureKey);
                    if (stringExtra == null) {
                        stringExtra = "";
                    }
                    GroupUpdateCallback updateCallback = new GroupUpdateCallback(chatGroupDetailsActivity, chatGroupDetailsActivity, longExtra);
                    // The update task runs behind a progress dialog showing the
                    // chat_group_updating_processing_message string. It is handed a
                    // GroupUpdateCallback built from the activity and the same group id.
                    CommonUtils.showProgressDialogAndRun(chatGroupDetailsActivity, R.string.chat_group_updating_processing_message, 0, new GroupUpdateTask(longExtra, stringExtra, evictBitmap, updateCallback));
                    break;
                }
                break;
            case 3:
                BarcodeScanStep barcodeScanStep = (BarcodeScanStep) this.target;
                Boolean bool2 = (Boolean) obj;
                FlowableViewPager flowableViewPager = barcodeScanStep.pager;
                try {
                    // Granted posts a ContactsRefreshEvent for this step with argument 4 to the
                    // main thread; refused calls onCameraPermissionDenied.
                    if (bool2.booleanValue()) {
                        Logger2.debug("onCameraPermissionGranted");
                        AppUtils.postToMainThread(new ContactsRefreshEvent(barcodeScanStep, 4));
                    } else {
                        barcodeScanStep.onCameraPermissionDenied();
                    }
                    return;
                } catch (Exception e) {
                    Logger2.error(e, "permission granting raise exception:");
                    flowableViewPager.navigateToTab(GroupFlowStep.deviceSelectMethod);
                    flowableViewPager.clearHistory();
                    return;
                }
            case 4:
                ManageContactsFragment manageContactsFragment = (ManageContactsFragment) this.target;
                ActivityResult activityResult2 = (ActivityResult) obj;
                // The result is not read here; getClass only throws NullPointerException when the
                // target is null.
                manageContactsFragment.getClass();
                return;
            default:
                CameraCaptureRequester galleryImageHandler = (CameraCaptureRequester) this.target;
                ActivityResult activityResult3 = (ActivityResult) obj;
                // On RESULT_OK the picked URI is stored on the requester before the picture is
                // delivered; any other result is only logged.
                if (activityResult3.getResultCode() == Activity.RESULT_OK) {
                    galleryImageHandler.pendingUri = activityResult3.getData().getData();
                    galleryImageHandler.onImageCaptured();
                    return;
                }
                Logger2.debug("Error getting image from gallery");
                return;
        }
    }
}
