package com.cybemex.gizmoguard.flow.authentication;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmopal.R;
import com.norveno.shared.interactBoxes.GenericMessageBox;

import unnamed.AccountLoginTask;
import unnamed.AuthListener;
import unnamed.CommonUtils;
import unnamed.Logger2;
import unnamed.PasswordInputHolder;
import unnamed.PasswordValue;
import unnamed.ReturnResultCallback;
import unnamed.TokenSessionManager;
import unnamed.TrimmedString;
import unnamed.ValueHolder;

/**
 * Follows an account creation: once the account exists, signs in with its e-mail and password and
 * ends the creation screen with RESULT_ACCOUNT_CREATED_WITH_EMP; when the e-mail already has an
 * account, offers to sign in with it instead.
 */
public final class AuthCallback implements AuthListener {
    public final AccountCreationGizmoActivity activity;
    public final TrimmedString email;
    public final PasswordValue password;

    public AuthCallback(AccountCreationGizmoActivity activity, TrimmedString email, PasswordValue password) {
        this.activity = activity;
        this.email = email;
        this.password = password;
    }

    /**
     * The account is created: sign in with it.
     */
    public final void onLoadSuccess() {
        Logger2.info("account created, signing in ...");
        TokenSessionManager credentials = new TokenSessionManager();
        credentials.sessionStore = new ValueHolder();
        credentials.sessionStore.info.first = email.toString();
        credentials.sessionStore.info.second = password.value;
        CommonUtils.runAsyncTask(new AccountLoginTask(credentials, activity, null, this,
                activity.binding.emailInput, activity.binding.passwordInput));
    }

    @Override
    public final void onAuthenticated() {
        GizmoApp.session.pendingAccountCreation = true;
        activity.setResult(BaseActivity.RESULT_ACCOUNT_CREATED_WITH_EMP);
        activity.finish();
    }

    /**
     * The e-mail has an account already: the user may go and sign in with it.
     */
    public final void onAccountExists() {
        PasswordInputHolder holder = new PasswordInputHolder();
        holder.passwordInput = activity.binding.passwordInput;
        GenericMessageBox box = new GenericMessageBox(activity);
        box.setTitleTextRes(R.string.auth_account_exists_title);
        box.setMessageTextRes(R.string.auth_account_exists_message);
        box.setPrimaryButton(R.string.auth_account_exists_sign_in, new ReturnResultCallback(this, email, holder));
        box.show();
    }
}
