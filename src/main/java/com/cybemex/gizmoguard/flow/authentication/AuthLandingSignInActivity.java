/*
 * Builds the e-mail and password sign-in screen, fills it in from the launching intent, checks the
 * fields on tap and hands the credentials to PasswordLoginTask, which runs under a progress
 * dialog. showProgress is the single switch for the busy state: it sets the local spinner, the
 * sign-in button and the Google fragment's button together, and onSignInResult feeds the outcome
 * of the device confirmation back through it. The Google fragment is looked up before a new one is
 * added, so a recreated activity keeps the existing one.
 */
package com.cybemex.gizmoguard.flow.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.widget.EnhancedInputEMail;
import com.cybemex.gizmoguard.widget.EnhancedInputPassword;
import com.cybemex.gizmopal.R;

import unnamed.ActivityResultHelper;
import unnamed.BackPressActivity;
import unnamed.ClickDispatcher6;
import unnamed.CommonUtils;
import unnamed.ForgotPasswordDialog;
import unnamed.PasswordLoginTask;
import unnamed.MultiClickListener;
import unnamed.PasswordValue;
import unnamed.StringIds;
import unnamed.TrimmedString;
import unnamed.ViewClickHandler;

/**
 * Sign in with e-mail and password (or with Google through SignInGoogleFragment). A successful
 * sign-in stores the tokens and ends with RESULT_ACCOUNT_CREATED_WITH_EMP (31); "create an
 * account" ends with RESULT_FIRST_USER (1), which the landing screen turns into the create-account
 * flow.
 */
public class AuthLandingSignInActivity extends BackPressActivity {

    public static int requestCode = 1201;

    /** Launches the new-device confirmation. */
    public ActivityResultHelper launcher;
    public SignInGoogleFragment signInGoogleFragment;

    public EnhancedInputEMail emailInput;
    public EnhancedInputPassword passwordInput;
    public View signInButton;
    public View progressView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_sign_in);

        launcher = ActivityResultHelper.createForActivity(this, null);

        emailInput = findViewById(R.id.auth_sign_in_email);
        passwordInput = findViewById(R.id.auth_sign_in_password);
        signInButton = findViewById(R.id.auth_sign_in_button);
        progressView = findViewById(R.id.auth_sign_in_progress);

        // Extras come from AuthenticationLandingActivity.startSignIn. A missing or empty value
        // leaves that field as it is.
        Intent intent = getIntent();
        String email = intent.getStringExtra("e-mail");
        if (!TextUtils.isEmpty(email)) {
            emailInput.setText(email);
        }
        String password = intent.getStringExtra("password");
        if (!TextUtils.isEmpty(password)) {
            passwordInput.setText(password);
        }

        signInButton.setOnClickListener(new MultiClickListener(this, 0));
        findViewById(R.id.auth_sign_in_forgot_password).setOnClickListener(new ViewClickHandler(this, 1));
        findViewById(R.id.auth_sign_in_create_account).setOnClickListener(new ClickDispatcher6(this, 0));

        // Reuses the fragment restored after recreation; adding a new one each time would stack
        // duplicates in the container.
        signInGoogleFragment = (SignInGoogleFragment) getSupportFragmentManager().findFragmentById(R.id.auth_sign_in_google);
        if (signInGoogleFragment == null) {
            signInGoogleFragment = new SignInGoogleFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.auth_sign_in_google, signInGoogleFragment).commit();
        }
    }

    @Override
    public void onDestroy() {
        ActivityResultHelper.release(launcher);
        super.onDestroy();
    }

    /**
     * Checks the form; when both fields hold a value, signs in with them.
     */
    public final void onSignInClick() {
        // Old errors are cleared first so that only the current problems are shown.
        emailInput.setError(null);
        passwordInput.setError(null);

        // Holds the first invalid field, checking e-mail before password, so it can take focus,
        // while each field still gets its own error. For example, an empty e-mail and an empty
        // password mark both fields and focus the e-mail.
        View invalid = null;
        if (TextUtils.isEmpty(emailInput.getValue())) {
            emailInput.setError(getString(StringIds.error_field_required));
            invalid = emailInput;
        } else if (!emailInput.isValid()) {
            emailInput.setError(getString(StringIds.error_invalid_email_formatting));
            invalid = emailInput;
        }
        if (TextUtils.isEmpty(passwordInput.getValue())) {
            passwordInput.setError(getString(StringIds.error_field_required));
            if (invalid == null) invalid = passwordInput;
        }
        if (invalid != null) {
            invalid.requestFocus();
            return;
        }

        TrimmedString email = emailInput.getTypedValue();
        PasswordValue password = new PasswordValue(passwordInput.getValue());
        GizmoApp.session.loginCredentialSignIn = true;
        // Disables the sign-in button and the Google button so that another sign-in cannot start
        // while this one runs.
        showProgress(true);
        CommonUtils.showProgressDialogAndRun(this, R.string.auth_landing_sign_in_processing, 0,
                new PasswordLoginTask(this, email, password, this));
    }

    public final void onForgotPassword(View view) {
        ForgotPasswordDialog.create(this, null).show();
    }

    /**
     * The user has no account yet: hand over to the create-account flow.
     */
    public final void onStartCreatingAccountWithASI(View view) {
        setResult(RESULT_FIRST_USER);
        finish();
    }

    /**
     * @param success whether the new-device confirmation went through; when it did not, the form
     *                is given back.
     */
    public final void onSignInResult(boolean success) {
        // true keeps the busy state; false hides the spinner and enables both buttons again.
        showProgress(success);
    }

    public final void showProgress(boolean show) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        signInButton.setEnabled(!show);
        // the Google button waits while a sign-in runs
        if (signInGoogleFragment != null && signInGoogleFragment.binding != null) {
            // The binding check covers a fragment whose view does not exist yet, because its
            // transaction is committed asynchronously. The fragment's own spinner is hidden in
            // both states.
            signInGoogleFragment.binding.progress.setVisibility(View.GONE);
            signInGoogleFragment.binding.googleButton.setEnabled(!show);
        }
    }
}
