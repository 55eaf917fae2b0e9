/*
 * View binding for a RelativeLayout root that holds two slots, named left and right. Each slot has
 * a FrameLayout container, an EnhancedImageView and an EnhancedTextView, and callers reach the
 * views through the public final fields.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedImageView;
import com.cynovia.library.widgets.EnhancedTextView;

public final class LayoutBinding2 implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final EnhancedImageView leftImage;

    @NonNull
    public final EnhancedTextView leftText;

    @NonNull
    public final FrameLayout rightContainer;

    @NonNull
    public final EnhancedImageView rightImage;

    @NonNull
    public final EnhancedTextView rightText;

    /**
     * Arguments come in a fixed order: root, then the left container, image and text, then the
     * right container, image and text. Swapping two views of the same type still compiles but
     * binds the wrong views.
     */
    public LayoutBinding2(@NonNull RelativeLayout relativeLayout, @NonNull FrameLayout frameLayout, @NonNull EnhancedImageView enhancedImageView, @NonNull EnhancedTextView enhancedTextView, @NonNull FrameLayout frameLayout2, @NonNull EnhancedImageView enhancedImageView2, @NonNull EnhancedTextView enhancedTextView2) {
        this.root = relativeLayout;
        this.leftContainer = frameLayout;
        this.leftImage = enhancedImageView;
        this.leftText = enhancedTextView;
        this.rightContainer = frameLayout2;
        this.rightImage = enhancedImageView2;
        this.rightText = enhancedTextView2;
    }

    /**
     * The root is the RelativeLayout given first to the constructor.
     */
    @Override
    @NonNull
    public final RelativeLayout getRoot() {
        return this.root;
    }
}
