package com.cybemex.gizmoguard.flow.liftoff;

import android.os.Bundle;
import android.view.View;

import com.cybemex.gizmopal.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import unnamed.BackPressActivity;
import unnamed.TaggedClickListener;

/**
 * The first-run screen after a sign-in or an account creation. With pending invitations
 * ("ieViewInvitation") it offers to view or ignore them; otherwise it offers to register the
 * first wearer's watch, or to do it later. Its result tells LandingActivity where to go:
 * RESULT_INVITATIONS_TO_PROCESS, RESULT_INVITATIONS_IGNORED, RESULT_REQUIRE_TO_ADD_NEW_WEARER or
 * RESULT_BYPASS_NEW_WEARER.
 */
public class LiftOff extends BackPressActivity {

    public Unbinder unbinder;
    public boolean fromSignIn;
    public boolean viewInvitation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromSignIn = getIntent().getBooleanExtra("ieFromSignIn", false);
        viewInvitation = getIntent().getBooleanExtra("ieViewInvitation", false);

        setContentView(viewInvitation ? R.layout.auth_liftoff_invitations : R.layout.auth_liftoff_new_wearer);
        unbinder = ButterKnife.bind(this);

        View bypass = findViewById(R.id.bypassWearerCreation);
        if (bypass != null) {
            bypass.setOnClickListener(new TaggedClickListener(this, 13));
        }
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void handleOnBackPressed() {
        // leaving the screen is the same as its "later" choice
        if (viewInvitation) {
            onBtnIgnore(null);
        } else {
            onBypassWearerCreation(null);
        }
    }

    public void onAddNewWearer(View view) {
        setResult(RESULT_REQUIRE_TO_ADD_NEW_WEARER);
        finish();
    }

    public void onBtnViewInvitations(View view) {
        setResult(RESULT_INVITATIONS_TO_PROCESS);
        finish();
    }

    public void onBtnIgnore(View view) {
        setResult(RESULT_INVITATIONS_IGNORED);
        finish();
    }

    public void onBypassWearerCreation(View view) {
        setResult(RESULT_BYPASS_NEW_WEARER);
        finish();
    }
}
