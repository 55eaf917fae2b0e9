package com.cybemex.gizmoguard.flow.main.security_pin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import unnamed.PinCodeKeyListener;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmopal.R;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import unnamed.DismissCallback;
import unnamed.PinCodeStore;

/**
 * Creates (or changes) the four-digit security PIN: the PIN is typed, checked, typed again, and
 * only its SHA-256 (hex) is stored in PinCodeStore.
 */
public class DialogCreateCodePin extends BaseActivity {

    public static final String EXTRA_CHANGING_PIN = "changing_pin";

    public EditText digit1;
    public EditText digit2;
    public EditText digit3;
    public EditText digit4;
    public Button btnSend;
    public TextView createPinTv;
    public TextView pinInfoTv;
    public TextView btnSecurityPinNext;

    /** Set once the first entry passed its checks; the next entry confirms it. */
    public boolean isConfirming;
    public boolean isChangingPin;
    /** Set when the PIN was stored. */
    public boolean completed;
    /** Told when the dialog closes before a PIN was stored. */
    public static DismissCallback dismissCallback;
    public String firstPin = "";
    /** The stored value: the hex SHA-256 of the PIN. */
    public String pinCode;

    private Unbinder unbinder;

    public static void start(Activity parent, boolean changingPin) {
        Intent intent = new Intent(parent, DialogCreateCodePin.class);
        intent.putExtra(EXTRA_CHANGING_PIN, changingPin);
        parent.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_create_code_pin);
        unbinder = ButterKnife.bind(this);

        isChangingPin = getIntent().getBooleanExtra(EXTRA_CHANGING_PIN, false);
        createPinTv.setText(isChangingPin ? R.string.security_pin_change_title : R.string.security_pin_create_title);
        btnSend.setVisibility(View.GONE);

        EditText[] digits = {digit1, digit2, digit3, digit4};
        for (int i = 0; i < digits.length - 1; i++) {
            digits[i].addTextChangedListener(new NextDigitWatcher(digits[i + 1]));
        }
        for (EditText digit : digits) {
            digit.setOnKeyListener(new PinCodeKeyListener(this));
        }
        btnSecurityPinNext.setOnClickListener(v -> onNextClick());
        btnSend.setOnClickListener(v -> onSendClick());
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public String enteredPin() {
        return digit1.getText().toString() + digit2.getText().toString()
                + digit3.getText().toString() + digit4.getText().toString();
    }

    public void clearPinInput() {
        digit1.setText("");
        digit2.setText("");
        digit3.setText("");
        digit4.setText("");
        digit1.requestFocus();
    }

    /**
     * First entry: checked, kept, and the screen turns to the confirmation.
     */
    public void onNextClick() {
        String pin = enteredPin();
        int error = checkPin(pin);
        if (error != 0) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            return;
        }
        firstPin = pin;
        isConfirming = true;
        createPinTv.setText(isChangingPin ? R.string.pin_code_re_enter_new_digit_code : R.string.pin_code_re_enter_new_code);
        pinInfoTv.setVisibility(View.GONE);
        btnSecurityPinNext.setVisibility(View.GONE);
        btnSend.setVisibility(View.VISIBLE);
        clearPinInput();
    }

    /**
     * Confirmation: the same four digits store the PIN; others send the user back to the
     * confirmation with an empty input.
     */
    public void onSendClick() {
        if (!isConfirming) {
            return;
        }
        String pin = enteredPin();
        if (!pin.equals(firstPin)) {
            Toast.makeText(this, R.string.security_pin_create_error_mismatch, Toast.LENGTH_SHORT).show();
            clearPinInput();
            return;
        }
        pinCode = hashPin(pin);
        PinCodeStore.setPinCode(pinCode);
        completed = true;

        AlertDialog dialog = new AlertDialog.Builder(this).setView(R.layout.security_pin_saved).create();
        dialog.setOnDismissListener(d -> finish());
        // The dialog's views exist only after show().
        dialog.show();
        if (isChangingPin) {
            ((TextView) dialog.findViewById(R.id.pin_saved_tv)).setText(R.string.pin_changed_success);
        }
        dialog.findViewById(R.id.closeDialog).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.YesButton).setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 0 when the PIN may be used; otherwise the message: fewer than four digits, four equal
     * digits (7777), or four consecutive ones up or down (1234, 4321).
     */
    @StringRes
    public static int checkPin(String pin) {
        if (pin == null || pin.length() != 4 || !pin.matches("[0-9]{4}")) {
            return R.string.security_pin_create_error_no_enough_digits;
        }
        int d1 = pin.charAt(0) - '0', d2 = pin.charAt(1) - '0', d3 = pin.charAt(2) - '0', d4 = pin.charAt(3) - '0';
        if (d1 == d2 && d1 == d3 && d1 == d4) {
            return R.string.security_pin_create_error_same_digits;
        }
        if ((d2 == d1 + 1 && d3 == d2 + 1 && d4 == d3 + 1) || (d2 == d1 - 1 && d3 == d2 - 1 && d4 == d3 - 1)) {
            return R.string.security_pin_create_error_consecutive_digits;
        }
        return 0;
    }

    /**
     * The stored form of a PIN: SHA-256 of its UTF-8 text, as 64 lower-case hex digits.
     */
    public static String hashPin(String pin) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hashBytes = digest.digest(pin.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hashBytes) {
                String temp = Integer.toHexString(b & 0xFF);
                if (temp.length() == 1) {
                    hex.append('0');
                }
                hex.append(temp);
            }
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Moves the focus to the next digit field once a digit is typed.
     */
    public static final class NextDigitWatcher implements TextWatcher {
        private final View next;

        public NextDigitWatcher(View next) {
            this.next = next;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 1) {
                next.requestFocus();
            }
        }
    }
}
