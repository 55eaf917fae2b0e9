/*
 * View binding that holds a root RelativeLayout and a nested content RelativeLayout, both given by
 * the caller.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeLayoutBinding3 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout contentLayout;

    public RelativeLayoutBinding3(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same root instance given to the constructor, as the ViewBinding contract
        // requires.
        return rootView;
    }
}
