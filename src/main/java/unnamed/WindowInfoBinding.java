/*
 * Inflates the marker info window layout and keeps its root, inner layout and title; getRoot
 * returns the inflated top view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cybemex.gizmopal.R;

/** View binding for window_info: a map marker's info window, its layout and title. */
public final class WindowInfoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RelativeLayout windowInfoLayout;
    @NonNull
    public final TextView windowInfoTitle;

    public WindowInfoBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout windowInfoLayout, @NonNull TextView windowInfoTitle) {
        this.root = root;
        this.windowInfoLayout = windowInfoLayout;
        this.windowInfoTitle = windowInfoTitle;
    }

    @NonNull
    public static WindowInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the tree stays unattached and is handed back to the caller
        // as root.
        View view = inflater.inflate(R.layout.window_info, null, false);
        // findViewById on the root also checks the root itself, and the cast needs the layout's
        // top element to be a RelativeLayout.
        return new WindowInfoBinding((RelativeLayout) view, view.findViewById(R.id.window_info_layout), view.findViewById(R.id.window_info_title));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
