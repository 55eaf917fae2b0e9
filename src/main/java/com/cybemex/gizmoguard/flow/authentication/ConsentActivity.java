/*
 * Shows one of two consent texts, chosen by the consentType extra, and reports the user's choice
 * as the activity result. launch() starts it through an ActivityResultHelper, which hands the
 * result to the caller's callback, so the caller needs no request code. The decline button sets
 * RESULT_CANCELED and finishes. The agree button's listener is built with this activity.
 */
package com.cybemex.gizmoguard.flow.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cybemex.gizmopal.R;

import unnamed.ActivityResultHelper;
import unnamed.BackPressActivity;
import unnamed.ClickDispatcher3;

/**
 * Asks the user to agree to a consent: "main" for the terms and privacy policy before an account
 * is created, "video_call" before video calling is turned on. Agreeing ends with RESULT_OK;
 * declining with RESULT_CANCELED.
 */
public class ConsentActivity extends BackPressActivity {

    /**
     * Extra key that launch() writes and onCreate reads back.
     */
    public static final String EXTRA_CONSENT_TYPE = "consentType";

    public String consentType;

    /**
     * The intent is built from the helper's own context, and the callback goes to the helper with
     * it.
     */
    public static void launch(ActivityResultHelper launcher, String consentType, ActivityResultCallback<ActivityResult> callback) {
        Intent intent = new Intent(launcher.getContext(), ConsentActivity.class);
        intent.putExtra(EXTRA_CONSENT_TYPE, consentType);
        launcher.launchWithCallback(intent, callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_consent);

        // A missing extra falls back to "main", so consentType is never null below, which the
        // equals call relies on.
        consentType = getIntent().getStringExtra(EXTRA_CONSENT_TYPE);
        if (consentType == null) {
            consentType = "main";
        }

        TextView title = findViewById(R.id.auth_consent_title);
        TextView message = findViewById(R.id.auth_consent_message);
        // Any value other than "video_call" gets the main texts, so "main" and an unknown string
        // such as "foo" look the same.
        if (consentType.equals("video_call")) {
            title.setText(R.string.auth_consent_video_call_title);
            message.setText(R.string.auth_consent_video_call_message);
        } else {
            title.setText(R.string.auth_consent_main_title);
            message.setText(R.string.auth_consent_main_message);
        }

        // The agree listener is built with this activity and the number 4.
        findViewById(R.id.auth_consent_agree).setOnClickListener(new ClickDispatcher3(this, 4));
        findViewById(R.id.auth_consent_decline).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }
}
