/*
 * Keeps the rows in step with the stored PIN. onResume calls updateRows each time the screen
 * returns, so a PIN set in DialogCreateCodePin shows on return. removePin calls updateRows itself
 * because the confirmation dialog never leaves this activity. Each row has a no-argument handler
 * and a View overload that forwards to it. The biometrics switch is seeded from the PIN store's
 * preferences and then handed to a ToggleCheckListener.
 */
package com.cybemex.gizmoguard.flow.main.security_pin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmopal.R;

import unnamed.ActivityPinBinding;
import unnamed.Logger2;
import unnamed.PinCodeStore;
import unnamed.ToggleCheckListener;

/**
 * The drawer's security PIN screen: set a PIN, change it, pick its timeout, remove it. Rows that
 * need a stored PIN are dimmed and inert until one is set.
 */
public class PinActivity extends BaseActivity {

    public RelativeLayout rlSetSecurityPIN;
    public RelativeLayout rlChangeSecurityPIN;
    public RelativeLayout rlSetTimeOutPIN;
    public RelativeLayout rlRemoveSecurityPIN;
    public TextView tvChangeSecurityPIN;
    public TextView tvSetTimeOutPIN;
    public ImageView ivChangeSecurityPIN;
    public ImageView ivSetTimeOutPIN;

    public ActivityPinBinding binding;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin);
        unbinder = ButterKnife.bind(this);
        // The binding is built on the window's root view, reached through the biometrics row, so
        // it sees the whole layout and not only that row.
        binding = ActivityPinBinding.bind(findViewById(R.id.biometricsRow).getRootView());
        PinCodeStore store = PinCodeStore.create(this);
        // With no store the switch starts off, the same as when "biometrics_data_show" was never
        // written.
        binding.biometricsSwitch.setChecked(store != null && store.prefs.getBoolean("biometrics_data_show", false));
        binding.biometricsSwitch.setOnCheckedChangeListener(new ToggleCheckListener(this, 3));
    }

    @Override
    public void onResume() {
        super.onResume();
        updateRows();
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public static boolean hasPin() {
        // TextUtils.isEmpty treats null and "" alike, so the null written by removePin counts as
        // no PIN.
        return !TextUtils.isEmpty(PinCodeStore.getPinCode());
    }

    /**
     * With a PIN the set row gives way to change, timeout and remove; without one only the set row
     * acts.
     */
    public void updateRows() {
        boolean hasPin = hasPin();
        // Set and remove swap by visibility, so exactly one of them shows; change and timeout stay
        // visible but disabled.
        rlSetSecurityPIN.setVisibility(hasPin ? View.GONE : View.VISIBLE);
        rlRemoveSecurityPIN.setVisibility(hasPin ? View.VISIBLE : View.GONE);
        rlChangeSecurityPIN.setEnabled(hasPin);
        rlSetTimeOutPIN.setEnabled(hasPin);
        // Without a PIN the dimmed rows drop to 40% opacity.
        float alpha = hasPin ? 1f : 0.4f;
        tvChangeSecurityPIN.setAlpha(alpha);
        ivChangeSecurityPIN.setAlpha(alpha);
        tvSetTimeOutPIN.setAlpha(alpha);
        ivSetTimeOutPIN.setAlpha(alpha);
    }

    public void onClickSetSecurityPIN() {
        Logger2.debug("onClickSetSecurityPIN");
        DialogCreateCodePin.start(this, false);
    }

    public void onClickSetSecurityPIN(View view) {
        onClickSetSecurityPIN();
    }

    public void onClickChangeSecurityPIN() {
        if (hasPin()) {
            // true here and false in the set path is all that tells the dialog a PIN is being
            // changed rather than created.
            DialogCreateCodePin.start(this, true);
        }
    }

    public void onClickChangeSecurityPIN(View view) {
        onClickChangeSecurityPIN();
    }

    public void onClickSetTimeOutPIN() {
        if (hasPin()) {
            SetTimeOutPinActivity.start(this);
        }
    }

    public void onClickSetTimeOutPIN(View view) {
        onClickSetTimeOutPIN();
    }

    /**
     * Asks first; removing clears the stored PIN, so no lock is asked for until a new one is set.
     */
    public void onClickRemoveSecurityPIN() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.security_pin_remove_title)
                .setMessage(R.string.security_pin_remove_message)
                .setPositiveButton(R.string.btn_remove, (dialog, which) -> removePin())
                .setNegativeButton(R.string.btn_cancel, null)
                .show();
    }

    public void onClickRemoveSecurityPIN(View view) {
        onClickRemoveSecurityPIN();
    }

    public void removePin() {
        // The rows are refreshed here because onResume does not run again while this screen stays
        // in front.
        PinCodeStore.setPinCode(null);
        updateRows();
    }
}
