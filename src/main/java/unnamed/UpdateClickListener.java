/*
 * The startup state is stored first, then the store listing is opened by package name through the
 * market scheme; when no app handles that scheme, the web listing is opened instead.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.LandingActivity;

/**
 * "Update" on the update-required dialog: keeps the startup step the landing resumes from and
 * opens the app's store listing (the web listing when no store app is there).
 */
public final class UpdateClickListener implements GenericMessageBox.OnActionListener {
    public final LandingActivity landingActivity;
    public final StartupState startupState;
    public final Activity activity;

    public UpdateClickListener(LandingActivity landingActivity, StartupState startupState, Activity activity) {
        this.landingActivity = landingActivity;
        this.startupState = startupState;
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // Kept in a static field, so the landing screen can resume from this step after the store
        // visit.
        LandingActivity.landingStep = startupState;
        String packageName = activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // The store opens in its own task, apart from this app's back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Same package id, so both intents point to the same listing; it gets the same flag as
            // the first intent.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
