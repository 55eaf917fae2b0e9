/*
 * A full-screen dialog that takes a new password twice, checks both entries locally, and sends the
 * new password for the account id given through setAccountId. onCreateDialog builds the white
 * full-window dialog, onCreateView inflates and binds the fields, and onActivityCreated attaches
 * the confirm handler. The confirm button is disabled for each attempt and enabled again when
 * validation fails, when the request fails, or on success just before the dialog closes.
 */
package com.cybemex.gizmoguard.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.gizmoguard.widget.EnhancedButton;
import com.cybemex.gizmoguard.widget.EnhancedInputPassword;
import com.cybemex.gizmopal.R;

import java.net.HttpURLConnection;

import unnamed.ApiResult2;
import unnamed.AlertDialogBuilder;
import unnamed.AppFlags;
import unnamed.AuthHelper;
import unnamed.PasswordValidator;
import unnamed.ResetPasswordSuccessDialog;

public class DialogResetPassword extends DialogFragment {
    @BindView(R.id.password)
    public EnhancedInputPassword _password;
    @BindView(R.id.confirmPassword)
    public EnhancedInputPassword _confirmPassword;
    @BindView(R.id.btnChangePassword)
    public EnhancedButton _btnConfirm;
    /**
     * Must be set before confirm is clicked; it is passed unchanged to resetPassword.
     */
    public String accountId;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public final void onConfirmClicked(View view) {
        // Disabling at once blocks a second submit while the request is still running.
        _btnConfirm.setEnabled(false);

        boolean focus = false;
        View focusView = null;

        if (!validatePassword(_password.getEditableText())) {
            focus = true;
            focusView = _password;
        }
        // The confirmation is checked only when the password passed, so the first failing field is
        // the one chosen as focusView.
        if (!focus && !validateConfirmPassword(_confirmPassword.getEditableText())) {
            focus = true;
            focusView = _confirmPassword;
        }

        if (!focus) {
            AuthHelper.resetPassword(requireActivity(), accountId, _password.getText().toString(), new AuthHelper.Callback<Void>(requireActivity()) {
                @Override
                public void onError(ApiResult2<?> response) {
                    _btnConfirm.setEnabled(true);
                    // Both tests must match; a 400 with any other error code, or any other status,
                    // goes to the callback's default handling.
                    if (response.matchHttpStatus(HttpURLConnection.HTTP_BAD_REQUEST) && response.matchErrorCode("ERR-G1002")) {
                        AlertDialogBuilder builder = AlertDialogBuilder.create(requireActivity());
                        builder.setCancelable(false);
                        builder.setTitle("Error");
                        builder.setMessage("Invalid new password");
                        builder.setIcon(0);
                        builder.show();
                    } else {
                        super.onError(response);
                    }
                }

                @Override
                public void onSuccess(Void response) {
                    // Shown through the parent's fragment manager because this dialog is dismissed
                    // right after.
                    new ResetPasswordSuccessDialog().show(getParentFragmentManager(), "dialogResetPasswordSuccess");
                    _btnConfirm.setEnabled(true);
                    dismiss();
                }
            });
        } else {
            _btnConfirm.setEnabled(true);
        }

        if (focusView != null) {
            ((View) focusView.getParent()).findFocus();
        }
    }

    /**
     * The old error is cleared first, so a now-valid entry loses its message. Empty text fails
     * before PasswordValidator runs; for example "" sets the hint and returns false.
     */
    public final boolean validatePassword(Editable password) {
        _password.setError(null);
        String value = password.toString();
        if (TextUtils.isEmpty(value) || !new PasswordValidator().validate(value).isValid()) {
            _password.setError(getString(R.string.error_hint_password));
            return false;
        }
        return true;
    }

    /**
     * Compares with the password field's current text using exact, case-sensitive equals:
     * "Secret1" against "secret1" fails and sets the confirmation hint.
     */
    public final boolean validateConfirmPassword(Editable password) {
        _confirmPassword.setError(null);
        String confirmation = password.toString();
        String newPassword = _password.getEditableText().toString();
            if (TextUtils.isEmpty(confirmation) || !newPassword.equals(confirmation)) {
                _confirmPassword.setError(getString(R.string.error_hint_password_confirmation));
                _confirmPassword.clearFocus();
                return false;
        }
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The listener is attached here because the button field is only bound in onCreateView,
        // which runs earlier in the fragment lifecycle.
        _btnConfirm.setOnClickListener(this::onConfirmClicked);
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity parentActivity = requireActivity();
        RelativeLayout layout = new RelativeLayout(parentActivity);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(parentActivity, 1);

        dialog.requestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // White background and full-size layout make the dialog cover the whole window.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.layout_reset_password, container);
        // Fills the three annotated view fields from the inflated layout.
        ButterKnife.bind(this, parent);

        // In compact mode the information label is hidden; the null check lets layouts without
        // that label still work.
        if (AppFlags.isCompactMode()) {
            View informationLabel = parent.findViewById(R.id.informationLabel);
            if (informationLabel != null) {
                informationLabel.setVisibility(View.GONE);
            }
        }

        _password.configureInput();

        return parent;
    }
}
