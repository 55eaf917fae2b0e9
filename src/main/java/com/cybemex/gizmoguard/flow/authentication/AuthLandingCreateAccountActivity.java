package com.cybemex.gizmoguard.flow.authentication;

import android.os.Bundle;

import unnamed.ActivityResultHelper;
import unnamed.AuthCreateAccountBinding;
import unnamed.BackPressActivity;
import unnamed.ClickDispatcher3;
import unnamed.TaggedClickListener;

import com.cybemex.gizmopal.R;

/**
 * Picks how the account is created: with a personal e-mail (AccountCreationGizmoActivity), with
 * Google (SignInGoogleFragment), or with Apple. Ends with RESULT_OK once the account is created
 * and signed in, or cancelled with the RETURN_RESULT action when the user should sign in instead.
 */
public class AuthLandingCreateAccountActivity extends BackPressActivity {

    public static int requestCode = 1202;

    public AuthCreateAccountBinding binding;
    public ActivityResultHelper createAccountLauncher;
    /** The Google option; its progress is dropped when another way is picked. */
    public SignInGoogleFragment progressFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AuthCreateAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        createAccountLauncher = ActivityResultHelper.createForActivity(this, null);

        progressFragment = (SignInGoogleFragment) getSupportFragmentManager().findFragmentById(R.id.auth_create_account_google);
        if (progressFragment == null) {
            progressFragment = new SignInGoogleFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.auth_create_account_google, progressFragment).commit();
        }

        binding.primaryButton.setOnClickListener(new ClickDispatcher3(this, 0));
        binding.secondaryButton.setOnClickListener(new TaggedClickListener(this, 0));
    }

    @Override
    public void onDestroy() {
        ActivityResultHelper.release(createAccountLauncher);
        super.onDestroy();
    }
}
