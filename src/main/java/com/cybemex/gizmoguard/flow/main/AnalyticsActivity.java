package com.cybemex.gizmoguard.flow.main;

import android.os.Bundle;
import android.widget.CheckBox;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmopal.R;

import unnamed.AppUtils;
import unnamed.DispatchRunnable7;

/**
 * Debug screen for analytics: shows whether analytics is opted out and whether test mode is on;
 * the state is read in the background each time the screen resumes.
 */
public class AnalyticsActivity extends BaseActivity {
    public static int DEFAULT_MODE;
    public static int requestCode;
    public static int initMarker;

    public CheckBox optedOut;
    public CheckBox testMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analytics);
        optedOut = findViewById(R.id.analyticsOptedOut);
        testMode = findViewById(R.id.analyticsTestMode);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.executeAsync(new DispatchRunnable7(this, 1));
    }

    public final void showStatus(boolean isOptedOut, boolean isTestModeEnabled) {
        optedOut.setChecked(isOptedOut);
        testMode.setChecked(isTestModeEnabled);
    }
}
