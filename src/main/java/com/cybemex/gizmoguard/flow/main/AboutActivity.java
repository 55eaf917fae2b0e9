/*
 * Fills the about screen once, in onCreate. It shows the app's version name, read from the package
 * manager, and the Android release with its API level. All four SDK rows are hidden, and a button
 * opens MaintenanceActivity. ButterKnife binds the views in onCreate, and onDestroy unbinds them.
 */
package com.cybemex.gizmoguard.flow.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.maintenance.MaintenanceActivity;
import com.cybemex.gizmoguard.widget.EnhancedButton;
import com.cybemex.gizmopal.R;

/**
 * About: the app's version and the Android version; "more" opens the maintenance screen. The SDK
 * rows show only versions the app can read, and stay hidden otherwise.
 */
public class AboutActivity extends BaseActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate, so they can be used only after that
     * call.
     */
    public TextView tvAbout;
    public TextView tvAboutAndroidVersion;
    public TextView tvAboutMapQuestSDKVersion;
    public TextView tvAboutMapBoxSDKVersion;
    public TextView tvAboutAnalyticsVersion;
    public TextView tvAboutSelfActivationSDKVersion;
    public EnhancedButton btnMore;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding needs the layout set on the line above, because the views it looks up come from
        // that layout.
        unbinder = ButterKnife.bind(this);

        tvAbout.setText(getString(R.string.about_app_version, getString(R.string.app_name), appVersion()));
        tvAboutAndroidVersion.setText(getString(R.string.about_android_version, Build.VERSION.RELEASE, Build.VERSION.SDK_INT));
        // All four rows are hidden unconditionally, and nothing in this class makes them visible
        // again.
        tvAboutMapQuestSDKVersion.setVisibility(View.GONE);
        tvAboutMapBoxSDKVersion.setVisibility(View.GONE);
        tvAboutAnalyticsVersion.setVisibility(View.GONE);
        tvAboutSelfActivationSDKVersion.setVisibility(View.GONE);
        btnMore.setOnClickListener(v -> startActivity(new Intent(this, MaintenanceActivity.class)));
    }

    @Override
    public void onDestroy() {
        // The unbinder stays null when the activity is destroyed before bind ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * Yields an empty string, never null, both when the package lookup fails and when the manifest
     * gives no version name.
     */
    public String appVersion() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
