/*
 * Pairs the add-kid screen's LinearLayout root with its add button. It has only a constructor, so
 * both views are found by the caller, and getRoot returns the root as a plain View.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.cynovia.library.widgets.EnhancedButton;

/**
 * Binding for flow_add_kid: the add button under the kid edit fragment.
 */
public final class AddKidBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EnhancedButton btnAdd;

    public AddKidBinding(@NonNull LinearLayout root, @NonNull EnhancedButton btnAdd) {
        this.root = root;
        this.btnAdd = btnAdd;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
