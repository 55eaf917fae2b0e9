/*
 * Routes an activity result to one of three screens, with the branch chosen by mode. Mode 0 merges
 * the devices picked on a device picker into the contact editor's list of edited accesses and then
 * redraws the editor. Mode 1 relays the account-creation outcome from the create-account landing
 * screen. Any other mode handles the sign-in outcome on the authentication landing screen. Each
 * branch casts the host to its own activity type and reads the result code and the optional data
 * intent. The two landing branches may set a result and finish the host.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.norveno.shared.helpers.DeviceAccess;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.flow.authentication.AuthLandingCreateAccountActivity;
import com.cybemex.gizmoguard.flow.authentication.AuthenticationLandingActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.AddEditContactActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.AssignDevicesActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.KidDeviceEntry;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityResultHandler6 implements ActivityResultCallback {
  /**
   * Selects the branch in onActivityResult: 0, 1, or any other value for the default branch.
   */
  public final int mode;
  /**
   * Each branch casts this to the activity type its mode expects, so a host of the wrong type
   * throws ClassCastException.
   */
  public final FontScaleActivity host;

  public ActivityResultHandler6(FontScaleActivity host, int mode) {
    this.mode = mode;
    this.host = host;
  }

  @Override
  public final void onActivityResult(Object value) {
      FontScaleActivity context = host;
      switch (mode) {
          case 0:
              {
                  AddEditContactActivity editor = (AddEditContactActivity) context;
                  ActivityResult combined = (ActivityResult) value;
                  // Any code other than RESULT_CANCELED refreshes the screen, even when no
                  // data came back.
                  if (combined.getResultCode() != Activity.RESULT_CANCELED) {
                      Intent payload = combined.getData();
                      if (payload != null) {
                          AssignDevicesActivity.Extra key = AssignDevicesActivity.Extra.SELECTED_DEVICES;
                          if (payload.hasExtra(key.name())) {
                              ArrayList<String> list = payload.getStringArrayListExtra(key.name());
                              if (list != null) {
                                  // Only kids with a first linked device take part, and each such
                                  // device is checked against the id list the picker returned.
                                  for (KidData kid : GizmoApp.getInstance().getKids()) {
                                      DeviceEntity dev = kid.getFirstLinkedDevice();
                                      if (dev == null) continue;

                                      String devId = dev.getId();
                                      boolean isNew = list.contains(devId);

                                      // whether the device is already among the edited accesses
                                      boolean exists = false;
                                      // This check is skipped when the edited list or the id is
                                      // empty, which leaves exists false. Entries match by id
                                      // equality and only when they have a device.
                                      if (editor.editedAccesses.size() > 0 && !TextUtils.isEmpty(devId)) {
                                          for (Object entry : editor.editedAccesses) {
                                              if (((KidDeviceEntry) entry).device != null
                                                      && ((KidDeviceEntry) entry).device.getId().equals(devId)) {
                                                  exists = true;
                                                  break;
                                              }
                                          }
                                      }

                                      // There are four cases. A device that is selected and
                                      // already present, or neither selected nor present, changes
                                      // nothing. A device that is present but no longer selected
                                      // loses its kid's entry. A device that is selected but not
                                      // present gets a new entry. Example: device D comes back in
                                      // the list with no entry for it yet, so it reaches the add
                                      // branch.
                                      if (!isNew || exists) {
                                          if (isNew || !exists) {
                                              Logger2.debug("DEV, no changes: " + devId);
                                          } else {
                                              Logger2.debug("DEV, remove: " + devId);
                                              editor.editedAccesses.removeByKid(kid);
                                              editor.editedAccesses.removeByKid(kid);
                                          }
                                      } else {
                                          Logger2.debug("DEV, add: " + devId);
                                          editor.editedAccesses.add(
                                                  new KidDeviceEntry(kid, dev, DeviceAccess.getCaller()));
                                      }
                                  }
                              }
                          }
                      }
                      editor.refreshUi();
                  }
                  return;
              }
          case 1:
              {
                  Activity landing = (AuthLandingCreateAccountActivity) context;
                  ActivityResult combined = (ActivityResult) value;
                  int requestCode = AuthLandingCreateAccountActivity.requestCode;
                  Intent payload = combined.getData();
                  int status = combined.getResultCode();
                  // Status 0 is RESULT_CANCELED. The cancellation is passed up and the screen
                  // closed only when the data intent carries the return-result action; otherwise
                  // the screen stays open.
                  if (status == 0) {
                      if (payload != null && "android.intent.extra.RETURN_RESULT".equals(payload.getAction())) {
                          landing.setResult(status, payload);
                          landing.finish();
                      }
                  } else {
                      // Any other code is reported upward as RESULT_OK. The action asks for
                      // user initialization only when the app state requires it.
                      Intent result = new Intent();
                      if (GizmoApp.state.pendingAccountCreation) {
                          result.setAction("android.intent.action.USER_INITIALIZE");
                      }
                      // Resets the landing screen's step to START before this screen finishes.
                      LandingActivity.landingStep = StartupState.START;
                      // When this activity is embedded in a parent, the result is set on the
                      // parent so that the caller receives it.
                      if (landing.getParent() == null) {
                          landing.setResult(Activity.RESULT_OK, result);
                      } else {
                          landing.getParent().setResult(Activity.RESULT_OK, result);
                      }
                      landing.finish();
                  }
                  return;
              }
          default:
              {
                  Activity host = (AuthenticationLandingActivity) context;
                  ActivityResult result = (ActivityResult) value;
                  AtomicBoolean guard = AuthenticationLandingActivity.launching;
                  int status = result.getResultCode();
                  Intent payload = result.getData();
                  // Codes -1 (RESULT_OK), 0, 1 and 31 are handled. Code 1 replaces the host's
                  // intent with a transfer-to-account action and does not finish the host. Code 0
                  // is ignored. Codes -1 and 31 are forwarded with their data before the host
                  // finishes. Any other code is only logged.
                  if (status == -1 || status == 0 || status == 1 || status == 31) {
                      if (status == 1) {
                          host.setIntent(new Intent("android.intent.action.TRANSFER_TO_ACCOUNT"));
                      } else if (status != 0) {
                          host.setResult(status, payload);
                          host.finish();
                      }
                  } else {
                      Logger2.warn("onSignIn, AuthLandingSignInActivity.startMeForResult_editContact return " + status + " that is not managed !!! ");
                  }
                  return;
              }
      }
  }
}
