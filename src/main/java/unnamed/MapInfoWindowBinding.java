/*
 * Wraps the inflated marker info window so that its save and navigation icons and its child-name,
 * description and title text views are typed fields. bind checks the five children by id in order,
 * save icon first and title last. It builds the binding, casting the root to LinearLayout, only
 * once every lookup succeeds; any miss throws NullPointerException naming that id. getRoot returns
 * the root for adding to a window or parent.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmopal.R;

/**
 * The info window of a map marker (map_info_window): place name, address, the child's name and the
 * save and navigation buttons.
 */
public final class MapInfoWindowBinding implements ViewBinding {
    @NonNull
    public final ImageView addToSavedLocationIcon;
    @NonNull
    public final ImageView navigationIcon;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView windowInfoChildName;
    @NonNull
    public final TextView windowInfoDescription;
    @NonNull
    public final TextView windowInfoTitle;

    /**
     * Takes the views as given; only bind guarantees they are present and non-null.
     */
    public MapInfoWindowBinding(@NonNull LinearLayout root, @NonNull ImageView addToSavedLocationIcon, @NonNull ImageView navigationIcon, @NonNull TextView windowInfoChildName, @NonNull TextView windowInfoDescription, @NonNull TextView windowInfoTitle) {
        this.root = root;
        this.addToSavedLocationIcon = addToSavedLocationIcon;
        this.navigationIcon = navigationIcon;
        this.windowInfoChildName = windowInfoChildName;
        this.windowInfoDescription = windowInfoDescription;
        this.windowInfoTitle = windowInfoTitle;
    }

    @NonNull
    public static MapInfoWindowBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception.
        int id = R.id.addToSavedLocationIcon;
        ImageView addToSavedLocationIcon = ViewBindings.findChildViewById(rootView, id);
        if (addToSavedLocationIcon != null) {
            id = R.id.navigationIcon;
            ImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
            if (navigationIcon != null) {
                id = R.id.window_info_child_name;
                TextView windowInfoChildName = ViewBindings.findChildViewById(rootView, id);
                if (windowInfoChildName != null) {
                    id = R.id.window_info_description;
                    TextView windowInfoDescription = ViewBindings.findChildViewById(rootView, id);
                    if (windowInfoDescription != null) {
                        id = R.id.window_info_title;
                        TextView windowInfoTitle = ViewBindings.findChildViewById(rootView, id);
                        if (windowInfoTitle != null) {
                            // The root is cast, not looked up, so a layout whose top view is not a
                            // LinearLayout throws ClassCastException here.
                            return new MapInfoWindowBinding((LinearLayout) rootView, addToSavedLocationIcon, navigationIcon, windowInfoChildName, windowInfoDescription, windowInfoTitle);
                        }
                    }
                }
            }
        }
        // Because id is reassigned just before each lookup, it names the failing view: with
        // navigationIcon absent, lookup stops after two tries and the message reports
        // navigationIcon, not window_info_title.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
