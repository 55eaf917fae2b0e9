/*
 * View binding whose only bound view is a RelativeLayout root, which getRoot returns; no child
 * views are bound.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RootBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    public RootBinding(@NonNull RelativeLayout relativeLayout) {
        this.root = relativeLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
