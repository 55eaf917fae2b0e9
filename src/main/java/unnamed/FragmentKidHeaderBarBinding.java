/*
 * Binds the kid header bar layout to typed fields. inflate builds the layout with no parent and
 * passes it to bind. bind looks up nine child views by id in a fixed order and builds the binding
 * only when all are found; otherwise it throws a NullPointerException naming the first id not
 * found. The root is cast to LinearLayout, so the layout's root must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmoguard.widget.TabBarIndexer;
import com.cybemex.gizmopal.R;

/**
 * View binding for fragment_kid_header_bar: the kid header above the tabs.
 */
public final class FragmentKidHeaderBarBinding implements ViewBinding {
    /**
     * The layout's root itself rather than a looked-up child; bind casts the view it receives to
     * this type.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View headerContainer;
    @NonNull
    public final View noConnectionBanner;
    @NonNull
    public final View headerButton;
    @NonNull
    public final View homeButton;
    @NonNull
    public final TextView kidNameText;
    /**
     * The generic lookup casts on assignment, so a view of another type under this id fails with
     * ClassCastException, not the missing-view error. The same holds for the TextView fields.
     */
    @NonNull
    public final TabBarIndexer kidsCountBadge;
    @NonNull
    public final TextView lastUpdatedText;
    @NonNull
    public final View deviceButton;
    @NonNull
    public final TextView notificationCountText;

    public FragmentKidHeaderBarBinding(@NonNull LinearLayout rootView, @NonNull View headerContainer,
            @NonNull View noConnectionBanner, @NonNull View headerButton, @NonNull View homeButton,
            @NonNull TextView kidNameText, @NonNull TabBarIndexer kidsCountBadge,
            @NonNull TextView lastUpdatedText, @NonNull View deviceButton,
            @NonNull TextView notificationCountText) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.noConnectionBanner = noConnectionBanner;
        this.headerButton = headerButton;
        this.homeButton = homeButton;
        this.kidNameText = kidNameText;
        this.kidsCountBadge = kidsCountBadge;
        this.lastUpdatedText = lastUpdatedText;
        this.deviceButton = deviceButton;
        this.notificationCountText = notificationCountText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKidHeaderBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's XML layout parameters are not applied and the view is
        // attached nowhere; the caller adds getRoot to a container itself.
        return bind(inflater.inflate(R.layout.fragment_kid_header_bar, null, false));
    }

    /**
     * findChildViewById searches rootView's descendants, not rootView itself, so rootView must be
     * the layout's root.
     */
    @NonNull
    public static FragmentKidHeaderBarBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception.
        int id = R.id.headerContainer;
        // id is reassigned before each lookup, so on failure it still holds the id not found. For
        // example, if kidNameText is absent, id is R.id.kidNameText and the four later ids are
        // never tried.
        View headerContainer = ViewBindings.findChildViewById(rootView, id);
        if (headerContainer != null) {
            id = R.id.noConnectionBanner;
            View noConnectionBanner = ViewBindings.findChildViewById(rootView, id);
            if (noConnectionBanner != null) {
                id = R.id.headerButton;
                View headerButton = ViewBindings.findChildViewById(rootView, id);
                if (headerButton != null) {
                    id = R.id.homeButton;
                    View homeButton = ViewBindings.findChildViewById(rootView, id);
                    if (homeButton != null) {
                        id = R.id.kidNameText;
                        TextView kidNameText = ViewBindings.findChildViewById(rootView, id);
                        if (kidNameText != null) {
                            id = R.id.kidsCountBadge;
                            TabBarIndexer kidsCountBadge = ViewBindings.findChildViewById(rootView, id);
                            if (kidsCountBadge != null) {
                                id = R.id.lastUpdatedText;
                                TextView lastUpdatedText = ViewBindings.findChildViewById(rootView, id);
                                if (lastUpdatedText != null) {
                                    id = R.id.deviceButton;
                                    View deviceButton = ViewBindings.findChildViewById(rootView, id);
                                    if (deviceButton != null) {
                                        id = R.id.notificationCountText;
                                        TextView notificationCountText = ViewBindings.findChildViewById(rootView, id);
                                        if (notificationCountText != null) {
                                            // The cast throws ClassCastException if the root is
                                            // not a LinearLayout, even when all nine children are
                                            // present.
                                            return new FragmentKidHeaderBarBinding((LinearLayout) rootView,
                                                    headerContainer, noConnectionBanner, headerButton,
                                                    homeButton, kidNameText, kidsCountBadge,
                                                    lastUpdatedText, deviceButton, notificationCountText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName gives the full
        // "package:type/entry" name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
