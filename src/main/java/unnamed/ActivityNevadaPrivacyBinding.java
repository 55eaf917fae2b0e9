/*
 * Inflates the Nevada privacy layout and checks that its two required child views exist before
 * building the binding. The lookups run in a fixed order and stop at the first view that is not
 * found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmopal.R;

/**
 * Holds the views of activity_nevada_privacy: the back button and the privacy webform link.
 */
public final class ActivityNevadaPrivacyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View backButton;
    @NonNull
    public final TextView privacyWebformLink;

    public ActivityNevadaPrivacyBinding(@NonNull LinearLayout rootView, @NonNull View backButton, @NonNull TextView privacyWebformLink) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.privacyWebformLink = privacyWebformLink;
    }

    @NonNull
    public static ActivityNevadaPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and attachToRoot false, so the returned view is
        // detached and the caller decides where it goes.
        View view = inflater.inflate(R.layout.activity_nevada_privacy, null, false);
        // missingId always holds the id of the lookup in progress, so when a lookup fails the
        // exception names that view.
        int missingId = R.id.backButton;
        View backButton = ViewBindings.findChildViewById(view, missingId);
        if (backButton != null) {
            missingId = R.id.privacyWebformLink;
            TextView link = ViewBindings.findChildViewById(view, missingId);
            if (link != null) {
                // The layout's root element must be a LinearLayout, or this cast throws
                // ClassCastException.
                return new ActivityNevadaPrivacyBinding((LinearLayout) view, backButton, link);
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
