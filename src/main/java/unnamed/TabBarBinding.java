/*
 * Holds typed references to a LinearLayout root and the nine views passed with it: title, subtitle
 * and count text views, a pelleted text view, an actions layout, a close button, icon and badge
 * images, and a tab indexer. getRoot returns the root, as the ViewBinding contract requires.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cybemex.gizmoguard.widget.PelletedTextView;
import com.cybemex.gizmoguard.widget.TabBarIndexer;

public final class TabBarBinding implements ViewBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView countView;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final PelletedTextView pelletedView;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TabBarIndexer tabIndexer;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * Parameter order differs from field order. The first TextView becomes titleView, the second
     * subtitleView and the third countView; the first ImageView becomes iconView and the second
     * badgeView. Callers must pass the views in exactly this order.
     */
    public TabBarBinding( @NonNull LinearLayout linearLayout,  @NonNull TextView textView,  @NonNull PelletedTextView pelletedTextView,  @NonNull LinearLayout actionsLinearLayout,  @NonNull ImageButton imageButton,  @NonNull TextView textView2,  @NonNull ImageView imageView,  @NonNull TextView textView3,  @NonNull TabBarIndexer tabBarIndexer,  @NonNull ImageView imageView2) {
        this.rootView = linearLayout;
        this.titleView = textView;
        this.pelletedView = pelletedTextView;
        this.actionsLayout = actionsLinearLayout;
        this.closeButton = imageButton;
        this.subtitleView = textView2;
        this.iconView = imageView;
        this.countView = textView3;
        this.tabIndexer = tabBarIndexer;
        this.badgeView = imageView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
