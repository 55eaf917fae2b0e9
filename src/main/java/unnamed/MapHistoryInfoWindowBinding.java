/*
 * Wraps the inflated location-history info window so that its date-time, description and title
 * text views are typed fields. bind looks the three views up by id in a fixed order. Only when all
 * three are found does it cast the root to LinearLayout and build the binding, and getRoot hands
 * that root back.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmopal.R;

/**
 * The info window of a location history marker (map_history_info_window): place name, address and
 * the time of the location.
 */
public final class MapHistoryInfoWindowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView windowInfoDateTime;
    @NonNull
    public final TextView windowInfoDescription;
    @NonNull
    public final TextView windowInfoTitle;

    /**
     * Stores the views as given without checks; bind is the path that guarantees none is null.
     */
    public MapHistoryInfoWindowBinding(@NonNull LinearLayout root, @NonNull TextView windowInfoDateTime, @NonNull TextView windowInfoDescription, @NonNull TextView windowInfoTitle) {
        this.root = root;
        this.windowInfoDateTime = windowInfoDateTime;
        this.windowInfoDescription = windowInfoDescription;
        this.windowInfoTitle = windowInfoTitle;
    }

    @NonNull
    public static MapHistoryInfoWindowBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception.
        int id = R.id.window_info_date_time;
        TextView windowInfoDateTime = ViewBindings.findChildViewById(rootView, id);
        if (windowInfoDateTime != null) {
            id = R.id.window_info_description;
            TextView windowInfoDescription = ViewBindings.findChildViewById(rootView, id);
            if (windowInfoDescription != null) {
                id = R.id.window_info_title;
                TextView windowInfoTitle = ViewBindings.findChildViewById(rootView, id);
                if (windowInfoTitle != null) {
                    // A root that is not a LinearLayout fails here with ClassCastException.
                    return new MapHistoryInfoWindowBinding((LinearLayout) rootView, windowInfoDateTime, windowInfoDescription, windowInfoTitle);
                }
            }
        }
        // id still holds the id tried last, so if the description is missing while the date-time
        // was found, the message names window_info_description.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
