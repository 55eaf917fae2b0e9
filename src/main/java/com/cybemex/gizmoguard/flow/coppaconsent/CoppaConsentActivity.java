package com.cybemex.gizmoguard.flow.coppaconsent;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmopal.R;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppUtils;
import unnamed.BackPressActivity;
import unnamed.BackgroundTask2;
import unnamed.CommonUtils;
import unnamed.CoppaCodeVerifyCallback;
import unnamed.TrimmedString;
import unnamed.VerifyEmailTask;
import unnamed.ViewClickHandler;

/**
 * The parental consent (COPPA) asked of accounts created before it was required: a code is sent to
 * the account's e-mail, and typing it in gives the consent. "Later" puts the question off.
 */
public class CoppaConsentActivity extends BackPressActivity {

    /** Set while a code is being sent, so a second tap sends no second code. */
    public static final AtomicBoolean requestPending = new AtomicBoolean(false);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_coppa_consent);

        findViewById(R.id.auth_coppa_consent_send).setOnClickListener(v -> sendCode());
        findViewById(R.id.auth_coppa_consent_enter).setOnClickListener(v -> enterCode());
        findViewById(R.id.auth_coppa_consent_later).setOnClickListener(new ViewClickHandler(this, 4));
    }

    public final void sendCode() {
        if (!requestPending.compareAndSet(false, true)) {
            return;
        }
        AppUtils.executeAsync(() -> {
            try {
                new BackgroundTask2(2).run();
            } finally {
                requestPending.set(false);
            }
        });
    }

    public final void enterCode() {
        AppCompatDialog dialog = new AppCompatDialog(this);
        dialog.setContentView(R.layout.auth_coppa_consent_code);
        dialog.show();
        dialog.findViewById(R.id.auth_coppa_consent_code_ok).setOnClickListener(v -> {
            EditText code = dialog.findViewById(R.id.check_code);
            String email = GizmoApp.session.getEmail().toString();
            dialog.hide();
            CommonUtils.runAsyncTask(new VerifyEmailTask(new TrimmedString(code.getText().toString()), email,
                    new CoppaCodeVerifyCallback(this), dialog, this));
        });
    }
}
