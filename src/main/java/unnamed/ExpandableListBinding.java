/*
 * View binding that pairs a RelativeLayout root with its ExpandableListView; the constructor
 * stores both, and getRoot returns the RelativeLayout for the host to attach.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ExpandableListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ExpandableListView list;

    public ExpandableListBinding(@NonNull RelativeLayout rl, @NonNull ExpandableListView elv) {
        rootView = rl;
        list = elv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
