/*
 * Binds an already inflated privacy-state layout, checking that its progress bar and download
 * button exist before building the binding. Nothing is inflated here, so the caller owns the view
 * and its lifetime.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmopal.R;

/**
 * Holds the views of activity_state_privacy that the privacy tasks update: the progress bar of the
 * report status check and the report download button.
 */
public final class ActivityStatePrivacyBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final View downloadButton;

    public ActivityStatePrivacyBinding(@NonNull View rootView, @NonNull ProgressBar progressBar, @NonNull View downloadButton) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.downloadButton = downloadButton;
    }

    @NonNull
    public static ActivityStatePrivacyBinding bind(@NonNull View view) {
        // The lookups run progress bar first, then download button, and missingId tracks the
        // current one. So a missing progress bar is the one reported, even when the button is
        // missing too.
        int missingId = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, missingId);
        if (progressBar != null) {
            missingId = R.id.downloadButton;
            View downloadButton = ViewBindings.findChildViewById(view, missingId);
            if (downloadButton != null) {
                // The root is kept as a plain View, so any layout type can serve as the root here.
                return new ActivityStatePrivacyBinding(view, progressBar, downloadButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
