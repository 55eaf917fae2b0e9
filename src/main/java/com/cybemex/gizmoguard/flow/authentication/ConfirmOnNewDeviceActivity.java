package com.cybemex.gizmoguard.flow.authentication;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cybemex.gizmopal.R;

import unnamed.ActivityResultHelper;
import unnamed.AppToast;
import unnamed.BackPressActivity;
import unnamed.ClickDispatcher6;
import unnamed.CommonUtils;
import unnamed.ConfirmOnNewDeviceBinding;
import unnamed.NewDeviceSmsCodeTask;
import unnamed.ToastStyle;
import unnamed.ViewClickHandler;

/**
 * A sign-in from a device the account has not used yet: the code the server sent to the account's
 * phone confirms it. The extras come from the refused sign-in: "accessToken" (the short-lived
 * validation token), "mdn" (last digits of the phone number), "usr" and "pwd" (to sign in again),
 * and "continueWith", the result code that asks for that new sign-in.
 */
public class ConfirmOnNewDeviceActivity extends BackPressActivity {

    public ConfirmOnNewDeviceBinding binding;
    public GizmoJWTToken jwtToken;
    public String mdn;
    public AppToast messageDialog;

    public static void start(ActivityResultHelper launcher, Bundle params, ActivityResultCallback<ActivityResult> callback) {
        Intent intent = new Intent(launcher.getContext(), ConfirmOnNewDeviceActivity.class);
        intent.putExtras(params);
        launcher.launchWithCallback(intent, callback);
    }

    /**
     * The device is confirmed: the sign-in is to be done again with the same credentials.
     */
    public static void onNewDeviceConfirmed(ConfirmOnNewDeviceActivity activity) {
        Bundle extras = activity.getIntent().getExtras();
        Intent data = new Intent();
        if (extras != null) {
            data.putExtra("usr", extras.getString("usr"));
            data.putExtra("pwd", extras.getString("pwd"));
        }
        activity.setResult(extras == null ? RESULT_OK : extras.getInt("continueWith", RESULT_OK), data);
        activity.finish();
    }

    /**
     * The phone number is verified already, so this device needs no code: go on as confirmed.
     */
    public static void onPhoneAlreadyVerified(ConfirmOnNewDeviceActivity activity) {
        onNewDeviceConfirmed(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ConfirmOnNewDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getNonNullExtrasFromNonNullIntent();
        jwtToken = GizmoJWTToken.valueOf(extras.getString("accessToken"));
        mdn = extras.getString("mdn");
        messageDialog = AppToast.create(this, ToastStyle.Yellow);

        binding.messageText.setText(getString(R.string.auth_confirm_message, mdn == null ? "" : mdn));
        binding.confirmButton.setOnClickListener(new ClickDispatcher6(this, 2));
        binding.callMeButton.setOnClickListener(new ViewClickHandler(this, 3));
        binding.resendSmsButton.setOnClickListener(v ->
                CommonUtils.showProgressDialogAndRun(this, 0, 0, new NewDeviceSmsCodeTask(this)));
    }
}
