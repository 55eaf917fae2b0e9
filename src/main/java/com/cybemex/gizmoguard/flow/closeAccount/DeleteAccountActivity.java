/*
 * Inflates its layout and binds views with ButterKnife. onCancelDeletion and onDeleteYourAccount
 * take a View, as click handlers do. The use_ccpa extra, read once in onCreate, decides which
 * action the confirmation dialog's primary button runs. Cancelling ends with RESULT_CANCELED.
 */
package com.cybemex.gizmoguard.flow.closeAccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cybemex.gizmopal.R;
import com.norveno.shared.interactBoxes.GenericMessageBox;

import java.util.UUID;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import unnamed.BackPressActivity;
import unnamed.ClickAction;
import unnamed.PrivacyTaskHelper;
import unnamed.ValueRunnable;

/**
 * Deletes the user's account: once the user confirms, the account is removed on the server
 * (RemoveAccountTask) and the confirmation signs the user out. Opened from the state privacy
 * screen ("use_ccpa"), the confirmation sends a CCPA deletion request instead
 * (PrivacyTaskHelper.DeleteAccountTask).
 */
public class DeleteAccountActivity extends BackPressActivity {

    public static final int REQUEST_CODE = 1207;

    public Unbinder unbinder;
    public boolean useCcpa;

    /**
     * Started for a result with REQUEST_CODE, so the caller can tell this screen's result apart in
     * onActivityResult.
     */
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, DeleteAccountActivity.class), REQUEST_CODE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_delete_account);
        unbinder = ButterKnife.bind(this);
        // An absent extra reads as false, so plain account removal is the default.
        useCcpa = getIntent().getBooleanExtra("use_ccpa", false);
    }

    @Override
    public void onDestroy() {
        // Unbinding releases the views bound in onCreate before the activity is torn down.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public void onCancelDeletion(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    public void onDeleteYourAccount(View view) {
        GenericMessageBox box = new GenericMessageBox(this);
        box.setTitleTextRes(R.string.delete_account_title);
        box.setMessageTextRes(R.string.auth_delete_account_confirm_message);
        // Each confirmation of the CCPA request creates a new random UUID for it. Two
        // confirmations therefore send two different identifiers.
        box.setPrimaryButton(R.string.auth_delete_account_confirm_button, !useCcpa ? new ClickAction(this)
                : () -> new PrivacyTaskHelper.DeleteAccountTask(UUID.randomUUID().toString(), new ValueRunnable(this, this)).execute());
        // The secondary button only gets its label here; no listener is set for it.
        box.secondaryButtonTextRes = R.string.auth_delete_account_keep_button;
        box.show();
    }
}
