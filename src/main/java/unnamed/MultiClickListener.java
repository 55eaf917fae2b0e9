/*
 * Dispatches a view click to one of many screens. The type set at construction picks a case, and
 * that case casts the stored target to the class it expects. Cases perform screen actions such as
 * signing in, finishing with a success result, moving a view pager, toggling preview bars,
 * checking media permissions before recording, or starting a background task behind a progress
 * dialog. Any type without a case falls to the default, which passes the target and view to an
 * Instabug helper. The type and target must agree, because a mismatched pair fails with
 * ClassCastException when the click happens.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmopal.R;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.flow.AvatarLoadCallback;
import com.cybemex.gizmoguard.flow.WearerDetailsFragment;
import com.cybemex.gizmoguard.flow.authentication.AuthLandingSignInActivity;
import com.cybemex.gizmoguard.flow.authentication.VerifyUserMdnActivity;
import com.cybemex.gizmoguard.flow.main.security_pin.PinActivity;
import com.cybemex.gizmoguard.flow.message.PreviewActivity;
import com.cybemex.gizmoguard.flow.message.RecordActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupChangeSummaryActivity;
import com.cybemex.gizmoguard.flow.message.videoCalling.VideoCallActivity;
import com.cybemex.gizmoguard.flow.terms_and_privacy.StatePrivacyActivity;
import com.cybemex.gizmoguard.flow.terms_and_privacy.TermsPrivacyActivity;
import com.cybemex.gizmoguard.widget.FlowableViewPager;

public final class MultiClickListener implements View.OnClickListener {
    public final int type;

    public final Object target;

    public MultiClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Used only in case 6, where it is passed to InvitationKidSuccessHandler.
        int handlerType = 1;
        // Stays false in every case except 20.
        boolean hasAvatar = false;
        switch (this.type) {
            case 0:
                ((AuthLandingSignInActivity) this.target).onSignInClick();
                return;
            case 1:
                ChatGroupChangeSummaryActivity chatGroupChangeSummaryActivity = (ChatGroupChangeSummaryActivity) this.target;
                // The caller receives a success result once this activity finishes.
                chatGroupChangeSummaryActivity.setResult(Activity.RESULT_OK);
                chatGroupChangeSummaryActivity.finish();
                return;
            case 2:
                DashboardTabFragment dashboardTabFragment = (DashboardTabFragment) this.target;
                // The toast is dismissed and the parent resized before navigating to the settings
                // for the first device id.
                dashboardTabFragment.dismissQuietModeToast();
                String firstDeviceId = dashboardTabFragment.getFirstDeviceId();
                dashboardTabFragment.resizeParentFragment();
                dashboardTabFragment.getNavigationCallback().showDeviceSettings(firstDeviceId);
                return;
            case 3:
                ReplaceDeviceStep replaceDeviceStep = ReplaceDeviceStep.replaceProcessing;
                // The page index comes from the enum ordinal, so reordering the ReplaceDeviceStep
                // constants changes which page is shown.
                FlowableViewPager flowableViewPager = ((ReplacePreparePage) this.target).state.viewPager;
                flowableViewPager.navigateTo(replaceDeviceStep.ordinal(), true, true);
                return;
            case 4:
                ((DeviceSettingsFragment) this.target).navigationCallback.showWatchFace(((DeviceSettingsFragment) this.target).deviceData.getDevice().getId());
                Logger2.info("onThemeWatchFaceClick");
                return;
            // Opens the preview with the holder's own item view context.
            case 5:
                ((GroupChatAdapter.MessageViewHolder) this.target).openPreview(((GroupChatAdapter.MessageViewHolder) this.target).itemView.getContext());
                return;
            case 6:
                AddKidPage addKidPage = (AddKidPage) this.target;
                // The keyboard is hidden first, so it closes even when validation fails below.
                KeyboardUtils.hideKeyboard(addKidPage.host);
                WearerDetailsFragment wearerDetailsFragment = addKidPage.wearerDetails;
                // With no wearer details, or a form that fails validateForm(true), the click does
                // nothing beyond hiding the keyboard.
                if (wearerDetailsFragment != null && wearerDetailsFragment.validateForm(true)) {
                    KidProfileEntity kidProfileEntity = new KidProfileEntity(null, wearerDetailsFragment.binding.firstNameInput.getValue(), wearerDetailsFragment.birthDate, wearerDetailsFragment.avatar, wearerDetailsFragment.getSelectedRelationship(), true);
                    ContactRelationship selectedRelationship = wearerDetailsFragment.getSelectedRelationship();
                    FlowContext flowContext = addKidPage.callbacks;
                    // A missing relationship falls back to Other for the task only; the profile
                    // built above keeps whatever getSelectedRelationship returned.
                    if (selectedRelationship == null) {
                        selectedRelationship = ContactRelationship.Other;
                    }
                    // The add task runs behind a progress dialog shown on the flow context's
                    // context.
                    CommonUtils.showProgressDialogAndRun(flowContext.context, 0, 0, new AddKidProfileTask(flowContext, kidProfileEntity, selectedRelationship, new InvitationKidSuccessHandler(addKidPage, addKidPage.binding.root.getContext(), handlerType)));
                    return;
                }
                return;
            // Behaves like a back press on the host, so any enabled back callbacks there run.
            case 7:
                ((LinkCompletedPage) this.target).host.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 8:
                MessageFragment messageFragment = (MessageFragment) this.target;
                PermissionRequester permissionRequester = messageFragment.mediaPermissions;
                // With no context the permission check is skipped and permissions are requested
                // directly.
                Context context = permissionRequester.getContext();
                if (context != null) {
                    String[] strArr = permissionRequester.permissions;
                    int length = strArr.length;
                    int i3 = 0;
                    // The loop returns once every permission is granted. It breaks at the first
                    // permission not granted and falls through to the request below.
                    while (true) {
                        if (i3 >= length) {
                            // The button is disabled before the null checks, so it stays disabled
                            // even when navigation is abandoned.
                            messageFragment.viewBinding.ivPictureVideo.setEnabled(false);
                            Activity activity = messageFragment.getActivity();
                            if (activity == null || messageFragment.device == null) {
                                Logger2.warn("cannot navigate to record activity device is null or activity null");
                                return;
                            }
                            Intent intent = new Intent(activity, RecordActivity.class);
                            intent.putExtra("deviceId", messageFragment.device.getDevice().getId());
                            intent.putExtra("fromGroup", false);
                            activity.startActivity(intent);
                            return;
                        } else if (ContextCompat.checkSelfPermission(context, strArr[i3]) != PackageManager.PERMISSION_GRANTED) {
                            break;
                        } else {
                            i3++;
                        }
                    }
                }
                // Reached when there is no context or any permission is missing; the callback
                // receives the fragment and the code 2.
                permissionRequester.request(new CallResultCallback(messageFragment, 2));
                return;
            case 9:
                RatingPromptHolder ratingPromptHolder = (RatingPromptHolder) this.target;
                // The dialog is dismissed before the optional action runs, and a null action
                // leaves only the dismissal.
                ratingPromptHolder.dialog.dismiss();
                RatingPromptAction ratingPromptAction = ratingPromptHolder.action;
                if (ratingPromptAction != null) {
                    ratingPromptAction.onAction();
                    return;
                }
                return;
            case 10:
                ((PinActivity) this.target).onClickRemoveSecurityPIN(view);
                return;
            case 11:
                PreviewActivity previewActivity = (PreviewActivity) this.target;
                // This toggles the bars and back button, which keep their layout space, and
                // switches the background between black
                // (hidden) and white (shown).
                if (previewActivity.binding.topBar.getVisibility() == View.VISIBLE) {
                    previewActivity.binding.topBar.setVisibility(View.INVISIBLE);
                    previewActivity.binding.bottomBar.setVisibility(View.INVISIBLE);
                    previewActivity.binding.backButton.setVisibility(View.INVISIBLE);
                    previewActivity.binding.previewContainer.setBackgroundColor(ContextCompat.getColor(previewActivity, R.color.gizmoBlack));
                    return;
                }
                previewActivity.binding.topBar.setVisibility(View.VISIBLE);
                previewActivity.binding.bottomBar.setVisibility(View.VISIBLE);
                previewActivity.binding.backButton.setVisibility(View.VISIBLE);
                previewActivity.binding.previewContainer.setBackgroundColor(ContextCompat.getColor(previewActivity, R.color.gizmoWhite));
                return;
            case 12:
                ((RecordActivity) this.target).selectPhoto(view);
                return;
            case 13:
                ((StatePrivacyActivity) this.target).onDownloadPrivacyActInformation(view);
                return;
            case 14:
                TermsPrivacyActivity termsPrivacyActivity = (TermsPrivacyActivity) this.target;
                termsPrivacyActivity.getClass();
                // A screen event is logged before the privacy screen starts.
                AnalyticsHelper.postAnalyticsTask(new ScreenEvent("Terms & Privacy (Under More)"));
                termsPrivacyActivity.startActivity(new Intent(termsPrivacyActivity, StatePrivacyActivity.class));
                return;
            case 15:
                ThemeSettingsFragment themeSettingsFragment = (ThemeSettingsFragment) this.target;
                Context context2 = themeSettingsFragment.getContext();
                String str = themeSettingsFragment.deviceId;
                DeviceMediaEntity deviceMediaEntity = themeSettingsFragment.selectedTheme;
                // Without a selected theme the click does nothing.
                if (deviceMediaEntity != null) {
                    CommonUtils.showProgressDialogAndRun(context2, 0, 0, new DeviceThemeTask(themeSettingsFragment, str, deviceMediaEntity, context2));
                    return;
                }
                return;
            case 16:
                ((AlertTimeFragment) this.target).saveAlert(true);
                return;
            case 17:
                ((GenericMessageDialog) this.target).limitInfo.run();
                return;
            case 18:
                VerifyUserMdnActivity verifyUserMdnActivity = (VerifyUserMdnActivity) this.target;
                PhoneNumber phoneNumber = verifyUserMdnActivity.phoneNumber;
                // The event is marked internal and carries one attribute whose key equals the
                // event name.
                AnalyticsEvent analyticsEvent = new SimpleAnalyticsEvent();
                analyticsEvent.name = "Mobile Number Status";
                analyticsEvent.internal = true;
                HashMap<String, String> attributes = new HashMap<>();
                attributes.put("Mobile Number Status", "Resend Verify Code");
                analyticsEvent.extras = attributes;
                AnalyticsHelper.postAnalyticsTask(analyticsEvent);
                Logger2.debug("query an audio call to receive code ...");
                // The voice-call code request runs behind a progress dialog and uses the number
                // stored on the activity.
                CommonUtils.showProgressDialogAndRun(verifyUserMdnActivity, 0, 0, new RequestVoiceCallCodeTask(verifyUserMdnActivity, phoneNumber));
                return;
            case 19:
                ((VideoCallActivity) this.target).onDeclineCall(view);
                return;
            case 20:
                WearerDetailsFragment wearerDetailsFragment2 = (WearerDetailsFragment) this.target;
                wearerDetailsFragment2.avatar = wearerDetailsFragment2.avatar;
                // The current form values are copied into the saved fields before the picture flow
                // starts.
                wearerDetailsFragment2.savedName = wearerDetailsFragment2.binding.firstNameInput.getValue();
                wearerDetailsFragment2.savedBirthDate = wearerDetailsFragment2.birthDate;
                wearerDetailsFragment2.savedRelationship = wearerDetailsFragment2.getSelectedRelationship();
                CameraCaptureRequester photoSelectionHelper = wearerDetailsFragment2.permissionHelper;
                // onPictureClicked is told whether an avatar already exists.
                if (wearerDetailsFragment2.avatar != null) {
                    hasAvatar = true;
                }
                photoSelectionHelper.onPictureClicked(hasAvatar, new AvatarLoadCallback(wearerDetailsFragment2));
                return;
            default:
                // Every type outside 0 to 20 reaches here, so for those types the target must be
                // this library class.
                com.instabug.featuresrequest.ui.custom.b.i((com.instabug.featuresrequest.ui.custom.e) this.target, view);
                return;
        }
    }
}
