/*
 * Turns a view click into one of many screen actions, picked by the action code given at
 * construction. A branch may call a method on the target, launch an activity through a result
 * helper, post work to the main thread or a background executor, or change views and shared
 * preferences directly. The listener keeps no state of its own between clicks.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.flow.authentication.AuthLandingCreateAccountActivity;
import com.cybemex.gizmoguard.flow.authentication.CoppaActivity;
import com.cybemex.gizmoguard.flow.liftoff.LiftOff;
import com.cybemex.gizmoguard.flow.main.dashboard_and_kids.KidHeaderBarFragment;
import com.cybemex.gizmoguard.flow.main.security_pin.DialogRequestCodePin;
import com.cybemex.gizmoguard.flow.main.security_pin.PinActivity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.NavigationBarFragment;
import com.cybemex.gizmoguard.flow.manage_contacts.AddEditContactActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactExpectationsActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactPermissionsEditFragment;
import com.cybemex.gizmoguard.flow.manage_contacts.EditAccessFragment;
import com.cybemex.gizmoguard.flow.manage_contacts.KidDeviceEntry;
import com.cybemex.gizmoguard.flow.manage_contacts.PermissionsAdapter;
import com.cybemex.gizmoguard.flow.manage_contacts.PermissionsOverDevicesActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupIdentityFragment;
import com.cybemex.gizmoguard.flow.message.videoCalling.IncomingCallActivity;
import com.cybemex.gizmoguard.flow.product_rating.ProductRatingTracker;
import com.cybemex.gizmoguard.flow.welcome.WelcomeActivity;
import com.cybemex.gizmoguard.flow.welcome.WelcomeFragment;
import com.cybemex.gizmoguard.maintenance.MaintenanceActivity;
import com.cybemex.gizmoguard.widget.CollapsibleSection;
import com.cybemex.gizmopal.R;

/**
 * One listener shared by many screens: action picks the branch and fixes the runtime type target
 * must have. A mismatched pair throws ClassCastException only when the view is clicked. Any action
 * without a case (17, 21, or outside 0 to 22) falls to the default branch.
 */
public final class TaggedClickListener implements View.OnClickListener {
  public final int action;
  /**
   * Held as a plain reference for the listener's lifetime and cast in each branch.
   */
  public final Object target;

  public TaggedClickListener(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    int actionCode = action;
    Object targetObj = target;
    switch (actionCode) {
      case 0:
        {
          // Action 0 posts a Create Account analytics event with Method set to Apple. It then
          // shows a yellow toast reading Not implemented yet! for 1500 ms with no close button.
          AuthLandingCreateAccountActivity activity = (AuthLandingCreateAccountActivity) targetObj;
          int requestCode = AuthLandingCreateAccountActivity.requestCode;
          AnalyticsEvent analyticsEvent = new BasicAnalyticsEvent();
          analyticsEvent.name = "Create Account";
          analyticsEvent.internal = false;
          ActionParams extras = new ActionParams();
          extras.put("Method", "Apple");
          analyticsEvent.extras = extras;
          AnalyticsHelper.postAnalyticsTask(analyticsEvent);
          GenericMessageDialog dialog = AppToast.create(activity, ToastStyle.Yellow);
          dialog.messageText = "Not implemented yet!";
          dialog.showCloseButton = false;
          dialog.setDuration(1500L);
          dialog.show();
          return;
        }
      case 1:
        ((MediaBackupToast) targetObj).dismiss();
        return;
      case 2:
        {
          // Action 2 passes true to the group manager's picture handler, with callbacks wrapping
          // this fragment.
          ChatGroupIdentityFragment fragment = (ChatGroupIdentityFragment) targetObj;
          fragment.groupManager.onPictureClicked(true, new ChatGroupCallbacks(fragment));
          return;
        }
      case 3:
        {
          CollapsibleSection section = (CollapsibleSection) targetObj;
          // Action 3 makes the section's expanded state follow whether its actuator is checked.
          section.setExpandedState(section.actuator.isChecked());
          return;
        }
      case 4:
        {
          // Action 4 needs a non-null listener that is a
          // PermissionsOverDevicesActivity.AdapterCallback, or the cast fails. The expectations
          // screen only launches when that activity's result helper is also non-null.
          PermissionsAdapter.Callback callback = ((EditAccessFragment) targetObj).listener;
          if (callback != null) {
            ActivityResultHelper resultHelper = ((PermissionsOverDevicesActivity.AdapterCallback) callback).outer.resultHelper;
            int requestCode = ContactExpectationsActivity.REQUEST_CODE;
            if (resultHelper != null) {
              resultHelper.launch(new Intent(resultHelper.getContext(), ContactExpectationsActivity.class));
            }
          }
          return;
        }
      case 5:
        {
          ContactPermissionsEditFragment fragment = (ContactPermissionsEditFragment) targetObj;
          // Action 5 needs the fragment's activity to be an AddEditContactActivity. Nothing
          // launches if the launcher has no context.
          ActivityResultHelper launcher = ((AddEditContactActivity) fragment.getActivity()).activityLauncher;
          ProfileEntity entity = fragment.caregiver;
          KidDeviceEntry.KidDeviceEntryList contactRelation = fragment.accesses;
          int requestCode = PermissionsOverDevicesActivity.DEFAULT_CODE;
          if (launcher.getContext() != null) {
            Intent intent = new Intent(launcher.getContext(), PermissionsOverDevicesActivity.class);
            // With no caregiver, an empty CaregiverProfileEntity is sent in EditAccess mode.
            // Otherwise a band phone-number assignment selects EditBuddyAccess, and anything else
            // selects EditAccess.
            if (entity == null) {
              intent.putExtra(PermissionsOverDevicesActivity.Extra.CAREGIVER.name(), new CaregiverProfileEntity());
              intent.putExtra(PermissionsOverDevicesActivity.Extra.START_MODE.name(), PermissionsOverDevicesActivity.StartMode.EditAccess.name());
            } else {
              intent.putExtra(PermissionsOverDevicesActivity.Extra.CAREGIVER.name(), entity);
              boolean band = DeviceType.isBand(entity.getPhoneNumberAssignment());
              intent.putExtra(PermissionsOverDevicesActivity.Extra.START_MODE.name(), (band ? PermissionsOverDevicesActivity.StartMode.EditBuddyAccess : PermissionsOverDevicesActivity.StartMode.EditAccess).name());
            }
            // The contact-relation list is only attached when the fragment has one.
            if (contactRelation != null) {
              intent.putParcelableArrayListExtra(PermissionsOverDevicesActivity.Extra.CONTACT_RELATION.name(), contactRelation);
            }
            launcher.launch(intent);
          }
          return;
        }
      case 6:
        {
          // Action 6 sends a click on this view through the activity's own back-press handling.
          CoppaActivity activity = (CoppaActivity) targetObj;
          int requestCode = CoppaActivity.REQUEST_CODE;
          activity.handleOnBackPressed();
          return;
        }
      case 7:
        {
          ReplaceFailPage failPage = (ReplaceFailPage) targetObj;
          // Action 7 runs TaggedRunnable code 3 for the fail page on the main thread, not
          // directly.
          AppUtils.postToMainThread(new TaggedRunnable(failPage, 3));
          return;
        }
      case 8:
        {
          DialogRequestCodePin pin = (DialogRequestCodePin) targetObj;
          pin.cancelPinRequest();
          return;
        }
      case 9:
        {
          GMapFragment mapFragment = (GMapFragment) targetObj;
          // Action 9 goes ahead when the device has no cached data or is powered. A known but
          // unpowered device ignores the click, and the click counter does not change either.
          DeviceData data = GizmoApp.getDataManager().getDeviceData(mapFragment.deviceId);
          if (data == null || data.getDeviceStatus().isPowered()) {
            // This block only writes debug logs of the tracking flags and the first kid's locating
            // state.
            if (data != null && data.getFirstKidProfile() != null) {
              GizmoApp.getDataManager().getKidProfile(data.getFirstKidProfile().getId());
              Logger2.debug("mIsCurrentlyTracking : %s", mapFragment.trackingActive);
              Logger2.debug("mLocateInitiated : %s", mapFragment.accuracyWarningPending);
              Logger2.debug("mLocateStatus : %s", mapFragment.accuracyDialogShown);
              Logger2.debug("Is Locating : %s", GizmoApp.getDataManager().getKidProfile(data.getFirstKidProfile().getId()).getKidData().isLocating());
              Logger2.debug("Is Locating without timestamp : %s", GizmoApp.getDataManager().getKidProfile(data.getFirstKidProfile().getId()).getKidData().isLocatingWithoutTimeStamp());
            }
            // A locate request starts only when tracking is not already active. Both flags are set
            // to true before startLocate is called.
            if (!mapFragment.trackingActive) {
              AnalyticsEvent analyticsEvent = new BasicAnalyticsEvent();
              analyticsEvent.name = "On Demand Locate";
              analyticsEvent.internal = true;
              analyticsEvent.extras = null;
              AnalyticsHelper.postAnalyticsTask(analyticsEvent);
              ProductRatingTracker.trackEvent(ProductRatingEvent.OnDemandLocate, mapFragment.deviceId);
              mapFragment.accuracyDialogShown = true;
              mapFragment.accuracyWarningPending = true;
              TrackingViewModel viewModel = mapFragment.trackingViewModel;
              mapFragment.getContext();
              viewModel.startLocate();
            }
            // ManualLocateClickCount counts qualifying clicks up to 5. Counts 0 to 3 only
            // increment. At count 4 it increments and shows the tooltip. Example: the fifth
            // qualifying click sees 4, stores 5 and shows the tooltip, so it never appears again.
            int clickCount = PrefsProvider.getPrefs().getInt("ManualLocateClickCount", 0);
            if (clickCount < 4) {
              PrefsProvider.getPrefs().edit().putInt("ManualLocateClickCount", clickCount + 1).apply();
            } else if (clickCount == 4) {
              PrefsProvider.getPrefs().edit().putInt("ManualLocateClickCount", clickCount + 1).apply();
              // The tooltip is anchored to the delete button of the static current
              // NavigationBarFragment. Without an activity only a warning is logged, yet the count
              // has already moved to 5.
              NavigationBarFragment fragment = NavigationBarFragment.current;
              if (fragment.getActivity() != null) {
                Tooltip.TooltipBuilder builder = new Tooltip.TooltipBuilder(fragment.getActivity());
                builder.anchorView = fragment.binding.deleteButton;
                builder.text = "Schedule your location alerts by going to your kid's profile. Tap Kids to get started.";
                builder.gravity = Gravity.TOP;
                builder.cancelable = false;
                builder.build().show();
              } else {
                Logger2.warn("cannot display tooltip get activity null");
              }
            }
          }
          return;
        }
      case 10:
        ((IncomingCallActivity) targetObj).onAcceptCall(view);
        return;
      case 11:
        {
          KidHeaderBarFragment.OnKidHeaderInteractionListener listener = ((KidHeaderBarFragment) targetObj).listener;
          if (listener != null) {
            listener.onHeaderAction();
          }
          return;
        }
      case 12:
        {
          TaskAddOrEditFragment fragment = (TaskAddOrEditFragment) targetObj;
          // Action 12 toggles the one-time time picker. Collapsing it writes the formatted picked
          // time into the value field, and expanding it blanks that field.
          if (fragment.timeExpanded) {
            ViewAnimations.collapseView(fragment.binding.oneTimeTimePicker, false);
            PickerFormBinding binding = fragment.binding;
            binding.oneTimeTimeValue.setText(TimeFormatter.formatTime(binding.dtKidTaskAddOrEditOneTimeTime.getTimeAsString()));
          } else {
            ViewAnimations.expandView(fragment.binding.oneTimeTimePicker, false);
            fragment.binding.oneTimeTimeValue.setText("");
          }
          // The arrow gets the state from before the flip on the next line.
          fragment.setArrowSelected(R.id.OneTime_Time_Arrow, fragment.timeExpanded);
          fragment.timeExpanded ^= true;
          return;
        }
      case 13:
        ((LiftOff) targetObj).onBypassWearerCreation(view);
        return;
      case 14:
        ((LocationAlertFragment) targetObj).showSearchResults();
        return;
      case 15:
        ((MaintenanceActivity) targetObj).onTurnOnBandLoggingTvClicked();
        return;
      case 16:
        {
          // Action 16 runs ActionRunnable3 code 8 off the main thread, and only while the fragment
          // has an activity.
          Fragment fragment = (ChatLauncher) targetObj;
          FragmentActivity activity = fragment.getActivity();
          if (activity != null) {
            AppUtils.executeAsync(new ActionRunnable3(8, fragment, activity));
          }
          return;
        }
      case 18:
        {
          MessageFragment fragment = (MessageFragment) targetObj;
          DeviceModel deviceSpec = fragment.device.getDeviceSpec();
          // Action 18 rebuilds the emoji adapter from the device model's image names on every tap.
          MessageImageAdapter adapter = new MessageImageAdapter(fragment.getContext(), MessageUtils.getMessageImageNames(view.getContext(), deviceSpec), MessageFragment.activeInstance, deviceSpec);
          fragment.viewBinding.rvEmoji.setAdapter(adapter);
          // The emoji adapter is rebuilt on every tap, and a tap while the sheet is open resets
          // the input bar.
          if (fragment.viewBinding.bottomSheetEmoji.getVisibility() == View.VISIBLE) {
            fragment.resetInputBar();
          } else {
            fragment.viewBinding.ivMessageDots.setVisibility(View.GONE);
            fragment.viewBinding.bottomSheetEmoji.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Rule 2 is RelativeLayout.ABOVE, so the text area sits just above the emoji sheet.
            // The soft keyboard is then hidden.
            params.addRule(2, R.id.bottom_sheet_emoji);
            fragment.viewBinding.rlMessageEditTextArea.setLayoutParams(params);
            ((InputMethodManager) fragment.getContext().getSystemService("input_method")).hideSoftInputFromWindow(fragment.viewBinding.etMessageToSend.getWindowToken(), 0);
          }
          return;
        }
      case 19:
        ((PinActivity) targetObj).onClickSetSecurityPIN(view);
        return;
      case 20:
        {
          MessageImageAdapter.ViewHolder holder = (MessageImageAdapter.ViewHolder) targetObj;
          MessageImageAdapter adapter = holder.outer;
          MessageListener listener = adapter.listener;
          holder.getBindingAdapterPosition();
          // The sent item is at four times the holder's position. Example: position 2 sends
          // items.get(8).
          listener.onMessage(adapter.items.get(holder.getBindingAdapterPosition() * 4));
          return;
        }
      case 22:
        {
          WelcomeFragment fragment = (WelcomeFragment) targetObj;
          // Action 22 moves the welcome pager forward one page.
          int i = fragment.currentPage;
          // On the last page the first-launch flag is cleared with commit(), which writes
          // synchronously. The activity then finishes with RESULT_OK.
          if (i == fragment.pages.length - 1) {
            SharedPreferences.Editor editor = AppPreferences.getMainPrefs().edit();
            editor.putBoolean("IsFirstTimeLaunch", false);
            editor.commit();
            Activity activity = (WelcomeActivity) fragment.requireActivity();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
          } else {
            // Off the last page, currentPage is advanced before the pager is moved, so both hold
            // the same index.
            int nextPage = fragment.currentPage = i + 1;
            fragment.binding.pager.setCurrentItem(nextPage);
          }
          return;
        }
      default:
        // The target must be of the Instabug chat type a for this cast.
        com.instabug.chat.ui.base.a.i((com.instabug.chat.ui.base.a) targetObj, view);
        return;
    }
  }
}
