package com.cybemex.gizmoguard.flow.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cybemex.gizmopal.R;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActivityResultDispatcher2;
import unnamed.ActivityResultHandler6;
import unnamed.ActivityResultHelper;
import unnamed.AppUtils;
import unnamed.BackPressActivity;
import unnamed.ClickDispatcher2;
import unnamed.ClickDispatcher6;
import unnamed.DeferredAction;
import unnamed.Logger2;

/**
 * The first screen of the authentication flow: sign in, or create an account. It ends with the
 * sign-in result (RESULT_OK or RESULT_ACCOUNT_CREATED_WITH_EMP) handed back to LandingActivity.
 */
public class AuthenticationLandingActivity extends BackPressActivity {

    /**
     * Only one authentication flow at a time: LandingActivity sets it before the launch, and it is
     * cleared when this screen goes away.
     */
    public static final AtomicBoolean launching = new AtomicBoolean(false);

    /**
     * A create-account flow cancelled with the RETURN_RESULT action (the e-mail already has an
     * account): its e-mail and password are carried on to the sign-in screen.
     */
    public Intent redirectData;

    public ActivityResultHelper signInLauncher;
    public ActivityResultHelper createAccountLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_landing);

        signInLauncher = ActivityResultHelper.createForActivity(this, null);
        createAccountLauncher = ActivityResultHelper.createForActivity(this, null);

        findViewById(R.id.auth_landing_sign_in).setOnClickListener(this::onSignIn);
        findViewById(R.id.auth_landing_create_account).setOnClickListener(new ClickDispatcher6(this, 1));
        findViewById(R.id.auth_landing_about).setOnClickListener(new ClickDispatcher2(this, 2));
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // the sign-in screen asked to create an account instead
        if (intent != null && "android.intent.action.TRANSFER_TO_ACCOUNT".equals(intent.getAction())) {
            setIntent(new Intent());
            onCreateAccount(null);
            return;
        }
        if (redirectData != null) {
            AppUtils.postToMainThread(new DeferredAction(this, 2));
        }
    }

    @Override
    public void onDestroy() {
        ActivityResultHelper.release(signInLauncher);
        ActivityResultHelper.release(createAccountLauncher);
        if (isFinishing()) {
            launching.set(false);
        }
        super.onDestroy();
    }

    public void onSignIn(View view) {
        startSignIn(null);
    }

    /**
     * @param data an intent carrying "e-mail" and "password" to fill in the form, or null.
     */
    public final void startSignIn(Intent data) {
        Intent intent = new Intent(this, AuthLandingSignInActivity.class);
        if (data != null) {
            intent.putExtra("e-mail", data.getStringExtra("e-mail"));
            intent.putExtra("password", data.getStringExtra("password"));
        }
        signInLauncher.launchWithCallback(intent, new ActivityResultHandler6(this, 2));
    }

    public void onCreateAccount(View view) {
        Logger2.info("start the account creation flow ...");
        redirectData = null;
        createAccountLauncher.launchWithCallback(new Intent(this, AuthLandingCreateAccountActivity.class), new ActivityResultDispatcher2(this, 0));
    }
}
