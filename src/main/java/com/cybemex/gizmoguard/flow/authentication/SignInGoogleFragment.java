/*
 * Inflates a Google button whose click handler is built with this fragment. signInWithGoogle runs
 * GpapsSignInCall in the background with a TokenCallback, which branches on the phase of the
 * returned session. On Acquired the tokens go to GizmoApp.session. New users go through
 * CoppaActivity, and the session it returns is submitted again. Other phases show a message or
 * open the migration screen. Every path that neither finishes the activity nor submits again hides
 * both the fragment's and the host activity's progress.
 */
package com.cybemex.gizmoguard.flow.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.flow.main.ForceMigrationActivity;
import com.cybemex.gizmopal.R;
import com.norveno.shared.interactBoxes.GenericMessageBox;

import unnamed.ApiResult2;
import unnamed.AuthPhase;
import unnamed.AuthSession;
import unnamed.CommonUtils;
import unnamed.ErrorDialogHandler;
import unnamed.GoogleCredentialHelper;
import unnamed.GpapsSignInCall;
import unnamed.Logger2;
import unnamed.SignInGoogleBinding;
import unnamed.SignInListener;
import unnamed.ViewClickHandler;

/**
 * "Continue with Google": the system credential manager gives a Google ID token, which GPAPS
 * exchanges for the account's tokens (GpapsSignInCall). A new Google user first gives the parent's
 * phone number, birth date and consent (CoppaActivity).
 */
public class SignInGoogleFragment extends Fragment {

    public SignInGoogleBinding binding;
    public GoogleCredentialHelper credentialHelper;
    public SignInListener signInListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SignInGoogleBinding.inflate(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        credentialHelper = new GoogleCredentialHelper(this);
        if (getActivity() instanceof AuthLandingSignInActivity) {
            // Set only when hosted by AuthLandingSignInActivity, where it shows that activity's
            // progress; otherwise the listener stays null.
            signInListener = () -> ((AuthLandingSignInActivity) requireActivity()).showProgress(true);
        }
        binding.googleButton.setOnClickListener(new ViewClickHandler(this, 19));
    }

    public final void showProgress(boolean show) {
        // Returns when no view has been inflated, since the callback may still call this then.
        if (binding == null) {
            return;
        }
        binding.progress.setVisibility(show ? View.VISIBLE : View.GONE);
        // The button is disabled while progress shows, so a second tap cannot start a second
        // sign-in.
        binding.googleButton.setEnabled(!show);
    }

    /**
     * Exchanges the session's provider ticket for the account's tokens.
     */
    public final void signInWithGoogle(AuthLandingSignInActivity activity, AuthSession session) {
        // The call runs off the main thread, and the TokenCallback gets the outcome or the error.
        CommonUtils.runAsyncTask(new GpapsSignInCall(session, new TokenCallback(activity)));
    }

    /**
     * GPAPS's answer to a provider sign-in, by the session's phase.
     */
    public final class TokenCallback extends ErrorDialogHandler<AuthSession> {
        public final AuthLandingSignInActivity activity;

        public TokenCallback(AuthLandingSignInActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        public void onSuccess(AuthSession outcome) {
            Logger2.info("sign-in with Google: " + outcome.phase);
            switch (outcome.phase) {
                case Acquired:
                    // The session's tokens are stored before the activity finishes with
                    // RESULT_ACCOUNT_CREATED_WITH_EMP.
                    GizmoApp.session.setGpapsTokens(outcome.refreshToken, outcome.accessToken);
                    activity.setResult(BaseActivity.RESULT_ACCOUNT_CREATED_WITH_EMP);
                    activity.finish();
                    return;
                case Pending_NewUser:
                case Pending_MissingUserMDN: {
                    // The session goes to CoppaActivity under GSI_PAYLOAD. On RESULT_OK the
                    // session that comes back, now holding the phone number, is sent to GPAPS
                    // again through signInWithGoogle.
                    Intent intent = new Intent(activity, CoppaActivity.class);
                    intent.putExtra("GSI_PAYLOAD", outcome);
                    activity.launcher.launchWithCallback(intent, result -> {
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            AuthSession payload = result.getData().getParcelableExtra("GSI_PAYLOAD");
                            if (payload != null) {
                                signInWithGoogle(activity, payload);
                                return;
                            }
                        }
                        // A cancelled screen, missing data or a missing payload all end here, so
                        // the user can tap the button again.
                        showProgress(false);
                        activity.showProgress(false);
                    });
                    return;
                }
                case UseFamilyAPP: {
                    Intent intent = new Intent(activity, ForceMigrationActivity.class);
                    // Clearing the task leaves ForceMigrationActivity as the only activity, so
                    // back does not return to sign-in.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
                case PreviouslyEMP: {
                    GenericMessageBox box = new GenericMessageBox(activity);
                    box.setTitleTextRes(R.string.emp_use_gsi_title);
                    box.setMessageTextRes(R.string.emp_use_gsi_msg);
                    box.show();
                    // A break rather than a return, so progress is still hidden after the message
                    // box opens.
                    break;
                }
                default: {
                    GenericMessageBox box = new GenericMessageBox(activity);
                    box.setTitleTextRes(R.string.auth_google_pending_title);
                    box.setMessageTextRes(R.string.auth_google_pending_message);
                    box.show();
                    break;
                }
            }
            showProgress(false);
            activity.showProgress(false);
        }

        @Override
        public void onLoading() {
            showProgress(false);
            activity.showProgress(false);
        }

        @Override
        public void onError(ApiResult2<?> result) {
            // After the base handler has dealt with the error, both progress indicators are hidden
            // so the button works again.
            super.onError(result);
            showProgress(false);
            activity.showProgress(false);
        }
    }
}
