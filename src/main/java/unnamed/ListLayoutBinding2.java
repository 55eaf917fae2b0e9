/*
 * View binding for a RelativeLayout root that holds a LinearLayout container and a RecyclerView.
 * The constructor only stores the three views, and getRoot returns the RelativeLayout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListLayoutBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Each of the three parameters has a distinct type, so passing them in the wrong order fails
     * to compile.
     */
    public ListLayoutBinding2(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView) {
        this.rootLayout = relativeLayout;
        this.container = linearLayout;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
