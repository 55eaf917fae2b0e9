/*
 * Sends a view click to one of many screen actions, chosen by the caseId fixed at construction.
 * Each case casts target to the type that case expects, so a caseId paired with the wrong target
 * fails with ClassCastException only when clicked. Most cases call one method on the target or
 * start an activity. Case 0 builds an invitation text from the contact's changes and shares it,
 * case 10 switches the stored map type, and default submits a verification code. The instance
 * keeps no mutable state of its own; what changes lives in the targets and in the settings
 * preferences.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.norveno.shared.interactBoxes.InteractBoxDialog;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeRangeLocateEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.flow.authentication.AuthenticationLandingActivity;
import com.cybemex.gizmoguard.flow.authentication.ConsentActivity;
import com.cybemex.gizmoguard.flow.authentication.CoppaActivity;
import com.cybemex.gizmoguard.flow.authentication.VerifyUserMdnActivity;
import com.cybemex.gizmoguard.flow.main.AboutActivity;
import com.cybemex.gizmoguard.flow.main.dashboard_and_kids.KidHeaderBarFragment;
import com.cybemex.gizmoguard.flow.main.device_settings.appsandgames.TurnOnAskGizmoActivity;
import com.cybemex.gizmoguard.flow.main.security_pin.PinActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.AddEditContactActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactChanges;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactExpectationsActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactPermissionsEditFragment;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactSummaryFragment;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactsAdapter;
import com.cybemex.gizmoguard.flow.manage_contacts.KidDeviceEntry;
import com.cybemex.gizmoguard.flow.message.PreviewActivity;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.flow.terms_and_privacy.ManageInformationActivity;
import com.cybemex.gizmoguard.flow.terms_and_privacy.StatePrivacyActivity;
import com.cybemex.gizmoguard.flow.terms_and_privacy.TermsPrivacyActivity;
import com.cybemex.gizmoguard.widget.EnhancedInputDigitsGroup;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

// Shared click listener; caseId selects which screen action the target receives.
public final class ClickDispatcher2 implements View.OnClickListener {

	/**
	 * Picks the switch branch in onClick; any value outside 0 to 26 falls to the default branch,
	 * which expects a VerifyUserMdnActivity.
	 */
	public final int caseId;
	/**
	 * Declared as Object and cast in every branch, so its runtime type must match the type that
	 * caseId's branch expects.
	 */
	public final Object target;

	/**
	 * Both values are stored as given; nothing here checks that caseId fits the target's type.
	 */
	public ClickDispatcher2(Object target, int caseId) {
		this.caseId  = caseId;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		// Both fields are read once into locals; the local target hides the field for the rest of
		// the method.
		final int action = caseId;
        final Object target = this.target;


		// In case 0 it first holds the composed invitation and is later overwritten with the
		// warning text when sharing fails.
		String transText;
		switch (action) {
			case 0: {
				// The caregiver profile from changes is the recipient: its number becomes the SMS
				// address and its name the greeting.
				ContactSummaryFragment postEditSummaryFragment = (ContactSummaryFragment) target;
				FragmentActivity activity = postEditSummaryFragment.getActivity();
				ProfileEntity originalEditContact = postEditSummaryFragment.changes.caregiverProfile;
				final PhoneNumber dstMdn = originalEditContact.getPhoneNumber();
				String toName = originalEditContact.getName();

				// split kid names into two lists: guardians/caregivers and callers
				StringBuilder sb = new StringBuilder();
				ArrayList<Pair<String, PhoneNumber>> kid_guardianMdnPairList = new ArrayList<>();
				ArrayList<Pair<String, PhoneNumber>> kid_callerMdnPairList = new ArrayList<>();
				// Localized fragments are resolved before the loop and slotted into the message
				// templates below.
				final String invite2send_caller_also = postEditSummaryFragment.getString(R.string.invitation_msg2send_axiom_also);
				postEditSummaryFragment.getString(R.string.app_name);
				final String invite2send_device = postEditSummaryFragment.getString(R.string.app_devices);
				final String invite2send_caregiver = postEditSummaryFragment.getString(R.string.app_storeVerizon);

				if (postEditSummaryFragment.changes != null) {
					for (KidDeviceEntry deviceEntry : postEditSummaryFragment.changes.reportItems) {
						KidData kidData = deviceEntry.kidData;
						// Kids with no data or no linked device are skipped, and only the first
						// linked device is checked.
						DeviceEntity linkedDevice = (kidData == null ? null : kidData.getFirstLinkedDevice());
						if (linkedDevice == null) {
							continue;
						}

						// only kids whose device was added are part of the invitation
						String linkedDevice_id = linkedDevice.getId();
						// devices without a recorded change count as Unknown
						ContactChanges.ChangeStatus updatingChangeStatus = postEditSummaryFragment.changes.reportStatuses
								.containsKey(linkedDevice_id) ?
								postEditSummaryFragment.changes.reportStatuses.get(linkedDevice_id) :
								ContactChanges.ChangeStatus.Unknown;
						if (updatingChangeStatus != ContactChanges.ChangeStatus.Added) {
							continue;
						}

						// The role granted on this device decides which list the kid joins.
						PermissionLevel granting_level = deviceEntry.deviceAccess.get_role();
						if (granting_level == PermissionLevel.None) {
							continue; // skip devices with no role granted
						}

						String kidName = kidData.getKidProfile().getName();
						PhoneNumber kidMdn = kidData.getFirstLinkedDeviceMdn();
						// Guardian and Caregiver share one list and every other role except None
						// counts as a caller; e.g. added devices with Guardian, Caller and Caller
						// give one guardian pair and two caller pairs.
						if ((granting_level == PermissionLevel.Guardian || granting_level == PermissionLevel.Caregiver)) {
							kid_guardianMdnPairList.add(new Pair<>(kidName, kidMdn));
						} else {
							kid_callerMdnPairList.add(new Pair<>(kidName, kidMdn));
						}
					}
					// Paragraphs are appended as greeting, guardian part, caller part, thanks; an
					// empty list drops its part, so with no added devices only greeting and thanks
					// remain.
					sb.append(postEditSummaryFragment.getString(R.string.invitation_msg2send_hello, toName));
					if (!kid_guardianMdnPairList.isEmpty()) {
						String kidNames = postEditSummaryFragment.joinNames(kid_guardianMdnPairList);
						sb.append(postEditSummaryFragment.getString(R.string.invitation_msg2send_ContactGuardianCaregiver, kidNames, invite2send_caregiver));
					}
					if (!kid_callerMdnPairList.isEmpty()) {
						// The "also" phrase goes in only when a guardian paragraph comes before
						// the caller one; otherwise an empty string fills that slot.
						final boolean accompany_caregiver = !kid_guardianMdnPairList.isEmpty();
						String kidNames = postEditSummaryFragment.joinNames(kid_callerMdnPairList);
						String invite2send_potential_caller_also = !accompany_caregiver ? "" : invite2send_caller_also;
						// The plural form is chosen by the number of caller kids, so one kid and
						// several kids get different wording.
						sb.append(postEditSummaryFragment.getResources().getQuantityString(R.plurals.invitation_msg2send_ContactCaller,
								kid_callerMdnPairList.size(), invite2send_potential_caller_also, kidNames, invite2send_device));
					}
					sb.append(postEditSummaryFragment.getString(R.string.invitation_msg2send_thanks));
				}

				transText = sb.toString();
				Logger2.debug("Try to share your message with ACTION_SEND ...");
				// The same text goes into EXTRA_TEXT and sms_body and the contact's digits into
				// address, so generic share targets and SMS apps both receive the message.
				Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND);
				shareIntent.putExtra(Intent.EXTRA_TEXT, transText);
				shareIntent.putExtra("address", dstMdn.getDigits());
				shareIntent.putExtra("sms_body", transText);
				shareIntent.setType("text/plain");
				Exception failEx = null;
				// Handlers are queried first; an empty list is turned into
				// ActivityNotFoundException so it takes the same path as a failing startActivity.
				List<ResolveInfo> infoList = activity.getPackageManager().queryIntentActivities(shareIntent, 0);
				try {
					if (infoList.isEmpty()) {
						throw new ActivityNotFoundException(infoList.toString());
					}
					Logger2.debugFormat("%d application(s) can handle your intent ACTION_SEND", infoList.size());
					for (ResolveInfo info : infoList) {
						Logger2.verboseFormat("=> %s", info.toString());
					}
					// An untitled chooser lets the user pick among the resolved apps.
					Intent chooserIntent = Intent.createChooser(shareIntent, null);
					activity.startActivity(chooserIntent);
				} catch (Exception e) {
					failEx = e;
					Logger2.debugFormat("No application can handle your SMS intent ACTION_SEND: %s", e);
				}
				// On any failure a short yellow toast is shown in place of the share sheet, with
				// the same warning that is logged.
				if (failEx != null) {
					Logger2.warning(transText = "No SMS handler was found on your system!");
					GenericMessageDialog toast = AppToast.create(activity, ToastStyle.Yellow);
					toast.messageText = transText;
					toast.setShortDuration();
					toast.show();
				}
				// The fragment finishes whether sharing worked or not.
				postEditSummaryFragment.finishWithResult();
			} // case 0:
			break;
			case 1: {
				AddEditContactActivity addEditContactActivity = (AddEditContactActivity) target;
				addEditContactActivity.onCreateContactNext(view);
			} // case 1:
			break;
			case 2: {
				AuthenticationLandingActivity landingActivity = (AuthenticationLandingActivity) target;
				landingActivity.startActivity(new Intent(landingActivity, AboutActivity.class));
			} // case 2:
			break;
			case 3: {
				ContactPermissionsEditFragment thiss = (ContactPermissionsEditFragment) target;
				FragmentActivity parent = thiss.getActivity();
                // With no attached activity the click does nothing.
                if (parent == null) {
                    break;
                }
				// The request code lets the parent activity recognize the result coming back from
				// the expectations screen.
				int request = ContactExpectationsActivity.REQUEST_CODE;
				parent.startActivityForResult(new Intent(parent, ContactExpectationsActivity.class), request);
			} // case 3:
			break;
			case 4: {
				CoppaActivity activity = (CoppaActivity) target;
				// The flow goes on only when the verification input is valid and the birth date
				// input has nothing pending.
				boolean isValueValid = activity.binding.verificationInput.validate();

                if (!activity.binding.birthDateInput.hasPending() && isValueValid) {
                    // Under 18 years shows the too-young dialog and stops; e.g. 17 years ago is
                    // blocked, 18 goes on to consent.
                    if (activity.binding.birthDateInput.getBirthDate().getYearsAgo() < 18) {
						TooYoungDialogFactory.createTooYoungDialog(activity).show();
					} else {
						// The typed verification value is copied into the payload only when a
						// payload exists, before consent is launched.
						if (activity.gsiPayload != null) {
							activity.gsiPayload.ticket = activity.binding.verificationInput.getNullableTypedValue();
						}

						ConsentActivity.launch(activity.consentLauncher,
								"main", new ResultCallbackAdapter(activity, 0));
					}
                }
			} // case 4:
			break;
			case 5: {
				DashboardTabFragment thiss = (DashboardTabFragment) target;

				// An internal analytics event is posted first; then the quiet mode toast is
				// dismissed, the parent resized and the kid's task list opened by profile id.
				AnalyticsEvent event = new SimpleAnalyticsEvent();
				event.name = "To-dos list";
				event.internal = true;
				event.extras = null;
				AnalyticsHelper.postAnalyticsTask(event);
				thiss.dismissQuietModeToast();
				thiss.resizeParentFragment();

				thiss.getNavigationCallback().showKidTasks(thiss.kidData.getKidProfile().getId());
			} // case 5:
			break;
			case 6: {
				DeviceIdentifyStep constraintFragment = (DeviceIdentifyStep) target;
				BackPressActivity context = constraintFragment.host;
				// Without a host activity no dialog is shown.
				if (context == null) {
					break;
				}
				InteractBoxDialog.Builder builder = new InteractBoxDialog.Builder(context);
				builder.setCustomLayoutId(R.layout.flow_info_popup);
				InteractBoxDialog dialog = builder.create();
				dialog.setOnDismissListener(new DismissListener());
				// After show(), the OK and close buttons of the custom layout are each wired to a
				// listener that is given this dialog.
				dialog.show();
				dialog.findViewById(R.id.btDlgGenrericMsgOk).setOnClickListener(new DismissClickListener(dialog, 0));
				dialog.findViewById(R.id.closeDialog).setOnClickListener(new DialogDismissListener3(dialog, 1));
			} // case 6:
			break;
			case 7: {
				ManageDevicesFragment devicesFragment = (ManageDevicesFragment) target;
				BaseListAdapter adapter = devicesFragment.deviceAdapter;
				// After edit mode is flipped, the rows and the empty state are refreshed to match.
				adapter.editMode = !adapter.editMode;
				adapter.notifyDataSetChanged();
				devicesFragment.refreshEmptyState();
			} // case 7:
			break;
			case 8: {
				InteractBoxDialog dlg = (InteractBoxDialog) target;
				// Dismisses the dialog that was passed as target.
				dlg.dismiss();
			} // case 8:
			break;
			case 9: {
				AddDeviceErrorPage thiss = (AddDeviceErrorPage) target;
				// Returns the pager to the device identification form from the add-device error
				// page.
				thiss.pager.navigateToTab(GroupFlowStep.deviceIdentifyForm);
			} // case 9:
			break;
			case 10: {
				GMapFragment gMapFragment = (GMapFragment) target;
				// An unset preference reads as normal, and any stored value other than satellite
				// is treated as normal, so the first tap switches to satellite.
				String mapTheme = SettingsPrefs.getSettings().getString("mapType", "normal");
				if (mapTheme.equals("satellite")) {
					// NORMAL MAP
					gMapFragment.mapboxMap.
							loadStyle("mapbox://styles/mapquest/cm8oxyujd001h01s92gbf0m8s");
					gMapFragment.mapViews.thumbnail.setImageDrawable(ContextCompat.getDrawable(
							gMapFragment.mapViews.thumbnail.getContext(), R.drawable.ic_satellite_on));
					// Written with apply(), so the next tap reads the new type and switches back.
					SettingsPrefs.getSettings().edit().putString("mapType", "normal").apply();
					gMapFragment.applyTimelineTheme(false);
				} else {
					// SATELLITE MAP
					AnalyticsEvent event = MapSatelliteViewEvent.create();
					// Only the switch to satellite posts an analytics event.
					AnalyticsHelper.postAnalyticsTask(event);

					gMapFragment.mapboxMap.
							loadStyle("mapbox://styles/mapquest/cm8oypoiu008j01sdgdolfwcd");
					gMapFragment.mapViews.thumbnail.setImageDrawable(ContextCompat.getDrawable(
							gMapFragment.mapViews.thumbnail.getContext(), R.drawable.ic_satellite_off));
					SettingsPrefs.getSettings().edit().putString("mapType", "satellite").apply();
					// applyTimelineTheme gets true only in the satellite branch.
					gMapFragment.applyTimelineTheme(true);
				}
			} // case 10:
			break;
			case 11: {
				GroupChatAdapter.MessageViewHolder messageViewHolder = (GroupChatAdapter.MessageViewHolder) target;
				// Plays the audio for this row, using the row view's context.
				messageViewHolder.playAudio(messageViewHolder.itemView.getContext());
			} // case 11:
			break;
			case 12: {
				KidAboutFragment2 thiz = (KidAboutFragment2) target;
				// Taps are ignored while the profile is not editable.
				if (thiz.editable) {
					// The loading view is requested through the fragment's navigation callback.
					thiz.getNavigationCallback().showLoading();
				}
			} // case 12:
			break;
			case 13: {
				KidHeaderBarFragment constraintFragment = (KidHeaderBarFragment) target;
				KidPickerLauncher.open(constraintFragment.getActivity());
			} // case 13:
			break;
			case 14: {
				SelectKidPage thiz = (SelectKidPage) target;
				// The page's flow state is cast to reach the hosting registration activity, which
				// receives the selected kid's profile before the pager moves to device
				// preparation.
				RegisterKidDeviceActivity registerKidDeviceActivity =
						((RegisterKidDeviceActivity.FlowState) thiz.activityRef).activity;
				KidProfileEntity kid = thiz.adapter.selectedKid.getKidProfile();
				registerKidDeviceActivity.kidProfile = kid;
				thiz.pager.navigateToTab(GroupFlowStep.devicePrepare);
			}// case 14:
			break;
			case 15: {
				KidAboutFragment thiss = (KidAboutFragment) target;
				// Starts a new kid device registration from the fragment's activity.
				RegisterKidDeviceActivity.startNew(thiss.getActivity());
			} // case 15:
			break;
			case 16: {
				MediaGalleryCarouselFragment carousel = (MediaGalleryCarouselFragment) target;

				carousel.startPlayback();
			} // case 16:
			break;
			case 17: {
				ContactsAdapter contactsAdapter = (ContactsAdapter) target;
				// The adapter may hold no fragment reference; the click is then ignored.
				if (contactsAdapter.fragmentRef == null) {
					break;
				}
				Context context = contactsAdapter.fragmentRef.fragment.getActivity();
				if (context != null) {
					Intent intent = new Intent(context, AddEditContactActivity.class);
					// The startWay extra tells the contact screen to add a fresh contact.
					intent.putExtra("startWay", AddEditContactActivity.Mode.AddNewFreshContact);
					context.startActivity(intent);
				} else {
					// A missing activity goes to GizmoApp.check instead of opening the screen.
					GizmoApp.check(false, "context can't be null!");
				}
			} // case 17:
			break;
			case 18: {
				PinActivity pinActivity = (PinActivity) target;
				pinActivity.onClickChangeSecurityPIN(view);
			} // case 18:
			break;
			case 19: {
				PreviewActivity previewActivity = (PreviewActivity) target;
				PreviewActivity.PlayState state = previewActivity.playState;
				// STOP stops the video; PLAY reloads the video path before playing; any other
				// state, including null, does nothing.
				if (state == PreviewActivity.PlayState.STOP) {
					previewActivity.stopVideo();
				} else if (state == PreviewActivity.PlayState.PLAY) {
					previewActivity.binding.videoView.setVideoPath(previewActivity.videoPath);
					previewActivity.playVideo();
				}
			} // case 19:
			break;
			case 20: {
				MessageImageAdapter.ViewHolder holder = (MessageImageAdapter.ViewHolder) target;
				MessageImageAdapter adapter = holder.outer;
				// The listener gets one entry per row: for binding position p the index is p*4+2,
				// so position 3 reads entry 14.
				MessageListener listener = adapter.listener;
				holder.getBindingAdapterPosition();
				// each row spans four entries of the flat item list
				listener.onMessage(adapter.items.get(holder.getBindingAdapterPosition() * 4 + 2));
			} // case 20:
			break;
			case 21: {
				ItemPagerAdapter pagedScreen = (ItemPagerAdapter) target;
				// Switches the pager to page 7.
				pagedScreen.showPage(7);
			} // case 21:
			break;
			case 22: {
				StatePrivacyActivity privacyActivity = (StatePrivacyActivity) target;
				// Opens the manage information screen from the state privacy screen.
				privacyActivity.startActivity(new Intent(privacyActivity, ManageInformationActivity.class));
			} // case 22:
			break;
			case 23: {
				TermsPrivacyActivity termsActivity = (TermsPrivacyActivity) target;
				termsActivity.onMenuTermsAndConditions();
			} // case 23:
			break;
			case 24: {
				AlertTimeFragment alertsFragment = (AlertTimeFragment) target;
				// Next passes the unsaved range on to the frequency screen.
				alertsFragment.saveAlert(false);
			} // case 24:
			break;
			case 25: {
				TimeRangeFragment editFragment = (TimeRangeFragment) target;
				// The button is disabled before the save starts, so further taps on it cannot
				// start another save while it is off.
				editFragment.binding.button.setEnabled(false);
				AlertTimeRepository saver = editFragment.alertTimeRepository;
				PhoneNumber kidMdn = editFragment.deviceMdn;
				TimeRangeLocateEntity alertEntity = editFragment.entity;
				// The callback gets the fragment and its activity; the task saves the time range
				// entity for the device's number.
				SaveTimeCallback callback = new SaveTimeCallback(editFragment, editFragment.getActivity());
				// Progress is shown on the saver's context, not on this fragment's.
				CommonUtils.showProgressDialogAndRun(saver.context, R.string.saving_location_alert_process_title, 0,
						new SaveTimeRangeAlertTask(alertEntity, kidMdn, callback));
			} // case 25:
			break;
			case 26: {
				TurnOnAskGizmoActivity askGizmoActivity = (TurnOnAskGizmoActivity) target;
				// Closing this screen is the whole action.
				askGizmoActivity.finish();
			} // case 26:
			break;
			default: {
				VerifyUserMdnActivity verifyActivity = (VerifyUserMdnActivity) target;
				// The keyboard is hidden through the focused view, or through a new view on the
				// activity when nothing has focus.
				View currentFocus = verifyActivity.getCurrentFocus();
				KeyboardUtils.hideKeyboardFor(currentFocus == null ? new View(verifyActivity) : currentFocus);
				EnhancedInputDigitsGroup codeInput = verifyActivity.binding.codeInput;
				// Any earlier error is cleared before the code is read.
				codeInput.setError(null);
				String code = codeInput.getValueAsString();
				// only a complete six-character code is submitted
				if (!TextUtils.isEmpty(code) && code.length() == 6) {
					verifyActivity.binding.codeInput.clearFocus();
					// The value is read again after clearFocus and passed to verifyMdn; e.g. a
					// five-digit entry does nothing, a six-digit one is submitted.
					String enteredCode = verifyActivity.binding.codeInput.getValueAsString();
					verifyActivity.verifyMdn(enteredCode);
				}
			} // default
		} // switch(action)
	} // public void onClick(View view)
}
