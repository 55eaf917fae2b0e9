package com.cybemex.gizmoguard.flow.authentication;

import android.content.Intent;
import android.os.Bundle;

import java.util.regex.Pattern;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmopal.R;
import com.norveno.shared.interactBoxes.GenericMessageBox;

import unnamed.ActivityResultHelper;
import unnamed.BackPressActivity;
import unnamed.ClickDispatcher2;
import unnamed.CommonUtils;
import unnamed.ListenerHolder;
import unnamed.LoadCallback;
import unnamed.MultiClickListener;
import unnamed.PhoneNumber;
import unnamed.RequestSmsCodeTask;
import unnamed.ResultCallbackAdapter;
import unnamed.SmsCodeListener;
import unnamed.SmsRetrieverReceiver;
import unnamed.VerifyMdnTask;
import unnamed.VerifyUserMdnBinding;

/**
 * Verifies the account's phone number (MDN): the server sends a six-digit code to the number (by
 * text message, or by a call on demand) and the user types it in. Ends with RESULT_OK once the
 * code is accepted, RESULT_CANCELED on back, and RESULT_FAILURE (3) when the user skips.
 * The number comes in the PhoneNumber extra (PhoneNumber.class.getSimpleName()); without it the
 * account's number is verified.
 */
public class VerifyUserMdnActivity extends BackPressActivity {

    public static final int REQUEST_CODE = 1205;
    public static final String EXTRA_PAIRING = "isPairing";

    public VerifyUserMdnBinding binding;
    public PhoneNumber phoneNumber;
    /** The last code sent for checking, checked again on retry. */
    public String mdn;
    /** Verification asked by the watch pairing; its failures offer a new code. */
    public boolean isPairing;

    /**
     * @return the callback that hands the screen's result on to listener: RESULT_OK to onSuccess,
     * RESULT_FAILURE to onFailure2, RESULT_CANCELED to onCancel.
     */
    public static ActivityResultCallback<ActivityResult> createResultCallback(LoadCallback listener) {
        return new ResultCallbackAdapter(listener, 1);
    }

    /**
     * Verifies the account's phone number.
     */
    public static void launch(ActivityResultHelper launcher, LoadCallback listener) {
        Intent intent = new Intent(launcher.getContext(), VerifyUserMdnActivity.class);
        intent.putExtra(PhoneNumber.class.getSimpleName(), GizmoApp.session.getPhoneNumber());
        intent.putExtra(EXTRA_PAIRING, true);
        launcher.launchWithCallback(intent, createResultCallback(listener));
    }

    /**
     * Verifies mdn, the number the watch pairing asks for.
     */
    public static void launch(ActivityResultHelper launcher, String mdn, LoadCallback listener) {
        Intent intent = new Intent(launcher.getContext(), VerifyUserMdnActivity.class);
        intent.putExtra(PhoneNumber.class.getSimpleName(), new PhoneNumber(mdn));
        intent.putExtra(EXTRA_PAIRING, true);
        launcher.launchWithCallback(intent, createResultCallback(listener));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VerifyUserMdnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getNonNullExtrasFromNonNullIntent();
        phoneNumber = extras.getParcelable(PhoneNumber.class.getSimpleName());
        if (phoneNumber == null) {
            phoneNumber = GizmoApp.session.getPhoneNumber();
        }
        isPairing = extras.getBoolean(EXTRA_PAIRING, false);

        binding.messageText.setText(getString(R.string.auth_verify_mdn_message, phoneNumber.formatLastTen()));
        binding.verifyButton.setOnClickListener(new ClickDispatcher2(this, 27));
        binding.callMeButton.setOnClickListener(new MultiClickListener(this, 18));
        binding.resendSmsButton.setOnClickListener(v -> requestCode());
        binding.skipButton.setOnClickListener(v -> onSkip());

        if (savedInstanceState == null) {
            requestCode();
        }
    }

    /**
     * Asks the server to text a code to the number.
     */
    public final void requestCode() {
        // The code's text message, when the SMS Retriever hands it over, fills in the code.
        SmsRetrieverReceiver.PendingCallback pending = new SmsRetrieverReceiver.PendingCallback();
        pending.callback = new SmsCodeListener.PatternCallback(Pattern.compile("(\\d{6})"));
        SmsCodeListener.listenerHolder = new ListenerHolder(this);
        SmsRetrieverReceiver.pending = pending;
        CommonUtils.showProgressDialogAndRun(this, 0, 0, new RequestSmsCodeTask(this, phoneNumber));
    }

    /**
     * Checks code with the server.
     */
    public final void verifyMdn(String code) {
        mdn = code;
        CommonUtils.showProgressDialogAndRun(this, 0, 0, new VerifyMdnTask(this, code));
    }

    public final void onSkip() {
        GenericMessageBox box = new GenericMessageBox(this);
        box.setTitleTextRes(R.string.auth_verify_mdn_skip_title);
        box.setMessageTextRes(R.string.auth_verify_mdn_skip_message);
        box.setPrimaryButton(R.string.auth_verify_mdn_skip, new DialogCallback());
        box.show();
    }

    /**
     * The user confirmed skipping the verification.
     */
    public final class DialogCallback implements GenericMessageBox.OnActionListener {
        public final VerifyUserMdnActivity activity = VerifyUserMdnActivity.this;

        @Override
        public void onAction() {
            activity.setResult(RESULT_FAILURE);
            activity.finish();
        }
    }
}
