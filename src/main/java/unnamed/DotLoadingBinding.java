package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for dot_loading_view: the second and third dots (dotLoadingStage2, dotLoadingStage3) that
 * the loading animation colors.
 */
public final class DotLoadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView dot1;

    @NonNull
    public final ImageView dot2;

    public DotLoadingBinding(@NonNull LinearLayout root, @NonNull ImageView dot1, @NonNull ImageView dot2) {
        this.root = root;
        this.dot1 = dot1;
        this.dot2 = dot2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
