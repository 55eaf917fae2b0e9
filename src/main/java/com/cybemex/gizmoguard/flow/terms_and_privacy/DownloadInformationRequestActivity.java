/*
 * onQueryInfo sends a personal-information access request on a background thread with a fresh
 * random request id. It finishes the screen on the main thread only when the request reports
 * success. When no token can be had it logs an error and sends nothing, and a failed request
 * likewise leaves the screen open.
 */
package com.cybemex.gizmoguard.flow.terms_and_privacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmopal.R;

import java.util.UUID;

import unnamed.AppUtils;
import unnamed.Logger2;
import unnamed.TokenSessionManager;
import unnamed.ViewClickDispatcher;

/**
 * Asks GPALS for a report of the user's personal information (CCPA access request); the screen
 * closes once the request was accepted.
 */
public class DownloadInformationRequestActivity extends BaseActivity {

    public static void start(Activity parent) {
        parent.startActivity(new Intent(parent, DownloadInformationRequestActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_information_request);
        findViewById(R.id.submit).setOnClickListener(new ViewClickDispatcher(this, 5));
    }

    public void onQueryInfo() {
        onQueryInfo(null);
    }

    public void onQueryInfo(View view) {
        // Made once per call, outside the background task, so each attempt carries its own id.
        final String requestId = UUID.randomUUID().toString();
        AppUtils.executeAsync(() -> {
            GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
            // Without a token the request is not sent and the screen stays open.
            if (token == null) {
                Logger2.logError("Unable to retrieve a valid GPALS token!");
                return;
            }
            boolean sent = GPALS_LIB.sendCCPARequest(token, "access", requestId, 30).isSuccess();
            if (sent) {
                // finish is posted to the main thread because this code runs on the background
                // thread.
                AppUtils.postToMainThread(this::finish);
            }
        });
    }
}
