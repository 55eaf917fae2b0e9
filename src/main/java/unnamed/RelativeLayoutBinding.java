/*
 * View binding for a layout whose root is a RelativeLayout holding three TextViews. The
 * constructor stores the views it is given, and getRoot returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeLayoutBinding implements ViewBinding {


    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView detailView;


    @NonNull
    public final RelativeLayout root;


    /**
     * Arguments come in the order root, title, subtitle, detail. Passing them in another order
     * binds each view to the wrong field.
     */
    public RelativeLayoutBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.root = relativeLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.detailView = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
