/*
 * Inflates the right-to-appeal screen and keeps its single required view, the privacy inquiries
 * link, next to the LinearLayout root. With only one lookup there is no missing-id tracking: the
 * same resource id is used for the search and for the exception text.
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
 * Holds the views of activity_right_to_appeal: the privacy inquiries link.
 */
public final class ActivityRightToAppealBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView privacyInquiriesLink;

    public ActivityRightToAppealBinding(@NonNull LinearLayout rootView, @NonNull TextView privacyInquiriesLink) {
        this.rootView = rootView;
        this.privacyInquiriesLink = privacyInquiriesLink;
    }

    @NonNull
    public static ActivityRightToAppealBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated detached, with no parent and attachToRoot false, so the caller
        // places the returned root.
        View view = inflater.inflate(R.layout.activity_right_to_appeal, null, false);
        TextView link = ViewBindings.findChildViewById(view, R.id.privacyInquiriesLink);
        if (link != null) {
            // The layout's root element must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new ActivityRightToAppealBinding((LinearLayout) view, link);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.privacyInquiriesLink)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
