/*
 * Shows the form for editing the selected wearer's kid profile, with the form fields supplied by a
 * child KidEditFragment. onViewCreated adds that child and ties the save button's enabled state to
 * its validation. onStart reads the selected wearer's profile and sets up the remove button, and
 * onResume then pushes that profile into the form once. Save runs on a background task: it sends a
 * profile built from the form to the server, updates the session and, for GP3 or ZW20 devices,
 * forces a device sync, and onPostExecute then goes back or shows an error. Remove hands the
 * wearer to DeviceDeleter with requestCallback, whose success triggers a back press.
 */
package com.cybemex.gizmoguard.flow.main.kids;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GCS.GCS_LIB;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.flow.KidEditFragment;
import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.widget.EnhancedButton;
import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import java.net.HttpURLConnection;

import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.AppFlags;
import unnamed.AppSession;
import unnamed.AlertDialogBuilder;
import unnamed.AuthHelper;
import unnamed.BackgroundTask;
import unnamed.BaseFragment;
import unnamed.DeviceDeleter;
import unnamed.DeviceInfo;
import unnamed.DeviceModel;
import unnamed.ErrorDialogFactory;
import unnamed.KeyboardUtils;
import unnamed.KidProfile;
import unnamed.Logger;
import unnamed.SnackbarBuilder;
import unnamed.WearerDevice;

public class KidAboutEditFragment extends BaseFragment {

    @BindView(R.id.headerBar)
    public HeaderActionBar _HeaderBar;

    @BindView(R.id.btn_remove)
    public EnhancedButton btnRemove;
    @BindView(R.id.btn_save)
    public EnhancedButton btnSave;


    public KidProfile kidProfile;
    public KidEditFragment kidEditFragment;

    public KidAboutEditFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Empties the container before inflating, and the layout is inflated unattached (false) so
        // that only the returned root is added to the container.
        if (container != null)
            container.removeAllViews();
        final View rootView = inflater.inflate(R.layout.activity_kid_about_edit, container, false);
        // The binder returned here is kept in unbinder; KidAboutEditFragment_ViewBinding wires
        // btn_remove and btn_save to onClick_removeKid and onClick_save.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Requesting focus on the child's inner view takes focus away from any field being typed into.
     * With no selected wearer it only logs and returns. Otherwise DeviceDeleter asks for
     * confirmation, using the RemoveOption read from the button's tag, and reports the outcome to
     * requestCallback.
     */
    @OnClick
    public void onClick_removeKid() {
        kidEditFragment.getInnerView().requestFocus();

        AppSession appSession = GizmoApp.getSession();
        DeviceInfo wearer = appSession.getWearer(appSession.getSelectedWearerId());
        if (wearer == null) {
            Logger.warn("KidAboutEdit", "NO WEARER TO SUPPRESS!");
            return;
        }
        final DeviceDeleter deviceDeleter = new DeviceDeleter(getContext(), wearer, requestCallback);
        deviceDeleter.confirmRemove(getContext(), (DeviceDeleter.RemoveOption) btnRemove.getTag());
    }


    /**
     * Listen to remove DEVICE requests.
     */
    public final ApiCallback<Void> requestCallback = new ApiCallback<Void>(getContext()) {
        // On failure the base callback handles the response first, then a generic try-again
        // snackbar is shown.
        @Override
        public void onFailure(ApiResponse<?> response) {
            super.onFailure(response);
            SnackbarBuilder.make(KidAboutEditFragment.this.getContext(), R.string.general_error_try_again).show();
        }

        // On success the screen is closed with a back press, but only when the fragment still has
        // an activity that is not finishing.
        @Override
        public void onSuccess(Void doNotUse) {
            if (KidAboutEditFragment.this.getLifecycleActivity() != null
                    && !KidAboutEditFragment.this.getLifecycleActivity().isFinishing()) {
                KidAboutEditFragment.this.getLifecycleActivity().onBackPressed();
            }
        }
    };


    /**
     * Passes permission results on to the child form; before onViewCreated the child is null and
     * the forwarding is skipped.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (kidEditFragment != null) {
            kidEditFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Nothing is sent unless validate(true) passes; the change listener set in onViewCreated uses
     * validate(false) only to toggle the button.
     */
    @OnClick
    public void onClick_save() {
        KeyboardUtils.hideKeyboard(getLifecycleActivity());
        boolean valid = kidEditFragment.validate(true);
        if (valid) {
            kidEditFragment.getInnerView().requestFocus();

            BackgroundTask.run(getContext(), 0, 0, new BackgroundTask.TaskCallback() {
                // These fields are set when the callback object is built on the clicking thread,
                // so the wearer is the one selected at click time. The form values are written
                // into a new KidProfile, and the session is updated only after the server accepts
                // it.
                public final DeviceInfo deviceInfo  = GizmoApp.getSession().getSelectedWearer();
                public final KidProfile profile = (deviceInfo == null)? null: new KidProfile(deviceInfo.getKidProfile());
                // Stays null when no auth token was found, and onPostExecute uses that null to
                // tell a missing token apart from a server failure.
                public       ApiResponse<?> apiResponse = null;

                @Override
                public Boolean doInBackground() {
                    profile.setName(kidEditFragment.getKidName());
                    profile.setBirthDate(kidEditFragment.getSelectedDate());
                    profile.setDefaultCategory(kidEditFragment.getDefaultCategory());
                    profile.setRelationship(kidEditFragment.getRelationship());
                    profile.setPhotoUri(kidEditFragment.getPhotoUri());

                    GizmoToken token = AuthHelper.getToken();
                    if (token == null) {
                        // Returning here leaves apiResponse null, so onPostExecute calls
                        // handleMissingToken.
                        return null;
                    }

                    apiResponse = GCS_LIB.updateKidProfile(token, profile);
                    // Both 200 and 204 count as success; any other status returns FALSE and leaves
                    // the session profile as it was.
                    if (apiResponse.matchHttpStatus(HttpURLConnection.HTTP_OK) || apiResponse.matchHttpStatus(HttpURLConnection.HTTP_NO_CONTENT)) {
                        GizmoApp.getSession().updateKidProfile(profile);
                        WearerDevice wearerDevice = (deviceInfo == null) ? null : deviceInfo.getWearerDevice();
                        if (null != wearerDevice) {
                            DeviceModel deviceModel = wearerDevice.getModel();
                            // Only GP3 and ZW20 devices get a forced sync. A sync exception or an
                            // unsuccessful sync is logged but still returns TRUE, because the
                            // profile has already been saved.
                            if (deviceModel != null && (deviceModel.equals(DeviceModel.GP3) || deviceModel.equals(DeviceModel.ZW20))) {
                                GPALSResponse response = GPALS_LIB.forceDeviceToSync(wearerDevice);
                                Throwable throwable = response.systemException;
                                if (throwable != null) {
                                    Logger.exception("KidAboutEditFragment", "forceDeviceToSync failed:", throwable);
                                } else if (!response.isSuccess()) {
                                    Logger.error("KidAboutEditFragment", "forceDeviceToSync failed!");
                                }
                            }
                        }

                        return Boolean.TRUE;
                    }

                    return Boolean.FALSE;
                }

                @Override
                public void onPostExecute(Boolean success) {
                    // The activity is reached through this fragment's parent, so nothing is shown
                    // if the parent is gone when the task finishes.
                    if (getParentFragment() == null) {
                        return;
                    }

                    FragmentActivity activity = getParentFragment().getLifecycleActivity();
                    if (activity == null) {
                        return;
                    }

                    // There are three outcomes: a null apiResponse means no token, TRUE means
                    // saved and the screen goes back, and anything else builds an error dialog
                    // from the response whose dismissal also goes back.
                    if (null == apiResponse) {
                        // No auth token was available
                        AuthHelper.handleMissingToken(activity);
                    } else if ((success != null) && success) {
                        getNavigator().goBack();
                    } else {
                        // Editing failed...
                        final AlertDialogBuilder errorDialog = ErrorDialogFactory.create(activity, apiResponse);
                        errorDialog.setOnDismiss(() -> getNavigator().goBack());
                        errorDialog.show();
                    }
                }
            });
        }
    }




    @Override
    public void onStart() {
        super.onStart();

        final AppSession appSession = GizmoApp.getSession();
        DeviceInfo wearer = appSession.getSelectedWearer();
        // kidProfile holds the profile only until onResume hands it to the form.
        kidProfile = (wearer == null)? null: wearer.getKidProfile();

        _HeaderBar.setTitleLabel(getString(R.string.child_edit_profile_title));
        // Sets up the remove button for the selected wearer, passing false, even when the wearer
        // is null.
        DeviceDeleter.setupRemoveButton(btnRemove, wearer, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing kidProfile means the form is filled once per onStart. A resume that follows
        // only a pause finds it null and leaves the user's edits in place.
        if (kidProfile != null) {
            kidEditFragment.populateFields(kidProfile);
            kidProfile = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new child is made each time the view is created, and it replaces whatever is in
        // fragmentKidEdit. commit() runs later, not immediately.
        kidEditFragment = new KidEditFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.fragmentKidEdit, kidEditFragment).commit();

        // The starting enabled state comes from the app flag; after that, each change in the form
        // sets it to the result of validate(false).
        btnSave.setEnabled(AppFlags.isSaveEnabled());
        kidEditFragment.changeListener = () -> btnSave.setEnabled(kidEditFragment.validate(false));
    }
}
