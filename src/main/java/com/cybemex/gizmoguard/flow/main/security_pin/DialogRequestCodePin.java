package com.cybemex.gizmoguard.flow.main.security_pin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmopal.R;

import unnamed.Logger2;
import unnamed.PinCodeStore;
import unnamed.TokenSessionManager;
import unnamed.UserPreferences;

/**
 * The lock: asks for the stored security PIN over the app. Only the right PIN closes it; back
 * leaves the app with the lock still in place, and a forgotten PIN can only be left by signing
 * out.
 */
public class DialogRequestCodePin extends BaseActivity {

    /** A request already started or showing; further show calls wait for it. */
    public static boolean showing;

    public EditText digit1;
    public EditText digit2;
    public EditText digit3;
    public EditText digit4;
    public TextView tvError;
    public TextView createPinTv;
    public TextView pinInfoTv;
    public TextView btnSecurityPinNext;
    public TextView btnForgotPin;

    /** Set only by the right PIN. */
    public boolean isVerified;

    private Unbinder unbinder;

    /**
     * Puts the PIN request over the given activity, once.
     */
    public static void show(Activity activity) {
        if (showing) {
            return;
        }
        showing = true;
        Logger2.debug("DialogRequestCodePin.show over " + activity.getClass().getSimpleName());
        Intent intent = new Intent(activity, DialogRequestCodePin.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showing = true;
        setContentView(R.layout.layout_dialog_request_code_pin);
        unbinder = ButterKnife.bind(this);
        btnForgotPin = findViewById(R.id.btnSecurityPinTimerSend);

        tvError.setVisibility(View.INVISIBLE);
        EditText[] digits = {digit1, digit2, digit3, digit4};
        for (int i = 0; i < digits.length - 1; i++) {
            digits[i].addTextChangedListener(new DialogCreateCodePin.NextDigitWatcher(digits[i + 1]));
        }
        btnSecurityPinNext.setOnClickListener(v -> onConfirmClick());
        btnForgotPin.setOnClickListener(v -> cancelPinRequest());
    }

    @Override
    public void onDestroy() {
        showing = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * The right PIN (its SHA-256 equals the stored one) closes the lock; a wrong one is refused
     * and the digits are cleared.
     */
    public void onConfirmClick() {
        String pin = digit1.getText().toString() + digit2.getText().toString()
                + digit3.getText().toString() + digit4.getText().toString();
        String stored = PinCodeStore.getPinCode();
        if (pin.length() == 4 && stored != null && !stored.isEmpty() && stored.equals(DialogCreateCodePin.hashPin(pin))) {
            isVerified = true;
            UserPreferences.saveLastPinEventTime();
            finish();
            return;
        }
        Logger2.debug("wrong security PIN");
        tvError.setText(R.string.security_pin_check_error);
        tvError.setVisibility(View.VISIBLE);
        digit1.setText("");
        digit2.setText("");
        digit3.setText("");
        digit4.setText("");
        digit1.requestFocus();
    }

    /**
     * A forgotten PIN: after a confirmation the user is signed out (which clears the PIN) and must
     * sign in again.
     */
    public void cancelPinRequest() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.security_pin_forgot_title)
                .setMessage(R.string.security_pin_forgot_message)
                .setPositiveButton(R.string.security_pin_forgot_sign_out, (dialog, which) -> {
                    TokenSessionManager.signOut(this);
                    finish();
                })
                .setNegativeButton(R.string.btn_cancel, null)
                .show();
    }

    /**
     * Back does not pass the lock: the app goes to the background with the request still on top.
     */
    @Override
    public void backRequested() {
        moveTaskToBack(true);
    }
}
