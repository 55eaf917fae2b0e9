/*
 * Seven final view references are filled only by the constructor, with no lookup and no null
 * checks, and getRoot hands back rootLayout typed as a plain View.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.cynovia.library.widgets.EnhancedTextView;

/**
 * Binding of media_gallery_info_header: the backup status card and the "no media" block shown at
 * the top of the gallery; getRoot returns the RelativeLayout.
 */
public final class InfoHeaderBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final EnhancedButton actionButton;
    @NonNull
    public final ImageView cloud;
    @NonNull
    public final CardView infoCard;
    @NonNull
    public final EnhancedTextView label1;
    @NonNull
    public final EnhancedTextView label2;
    /**
     * noMedia is a separate LinearLayout from infoCard; the binding itself never shows or hides
     * either one.
     */
    @NonNull
    public final LinearLayout noMedia;

    /**
     * label1 and label2 share a type, so swapping those arguments compiles but binds the wrong
     * text views.
     */
    public InfoHeaderBinding(@NonNull RelativeLayout rootLayout, @NonNull EnhancedButton actionButton,
            @NonNull ImageView cloud, @NonNull CardView infoCard, @NonNull EnhancedTextView label1,
            @NonNull EnhancedTextView label2, @NonNull LinearLayout noMedia) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.cloud = cloud;
        this.infoCard = infoCard;
        this.label1 = label1;
        this.label2 = label2;
        this.noMedia = noMedia;
    }

    /**
     * Declared as View rather than RelativeLayout, so callers that need the layout type read
     * rootLayout directly.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
