/*
 * View binding for a dialog layout that has a message text and two buttons under a RelativeLayout
 * root, which getRoot returns. The constructor takes the positive button before the negative one,
 * so callers must pass the two buttons in that order.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

public final class TwoButtonDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final EnhancedButton negativeButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final EnhancedButton positiveButton;

    public TwoButtonDialogBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull EnhancedButton enhancedButton, @NonNull EnhancedButton enhancedButton2) {
        this.rootView = relativeLayout;
        this.messageText = textView;
        this.positiveButton = enhancedButton;
        this.negativeButton = enhancedButton2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
