/*
 * Holds direct references to the views of one collapsible section layout, and getRoot returns the
 * CollapsibleSection that is also exposed as a field.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmoguard.widget.CollapsibleSection;
import com.cybemex.gizmoguard.widget.CollapsibleSectionHeader;

public final class SectionBinding implements ViewBinding {
    @NonNull
    public final EnhancedButton actionButton;
    @NonNull
    public final CollapsibleSection collapsibleSection;
    @NonNull
    public final RelativeLayout detailsLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final CollapsibleSectionHeader header;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView titleText;

    /**
     * The parameters come in a different order from the fields. The CollapsibleSection comes first
     * and becomes the root, followed by the button, frame, title text, header, details layout,
     * summary text and recycler. The two TextViews are told apart only by position: the first
     * becomes titleText and the second summaryText.
     */
    public SectionBinding(@NonNull CollapsibleSection collapsibleSection, @NonNull EnhancedButton button, @NonNull FrameLayout frameLayout2, @NonNull TextView textView, @NonNull CollapsibleSectionHeader collapsibleSectionHeader, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView2, @NonNull RecyclerView recyclerView) {
        this.collapsibleSection = collapsibleSection;
        this.actionButton = button;
        this.frameLayout = frameLayout2;
        this.titleText = textView;
        this.header = collapsibleSectionHeader;
        this.detailsLayout = relativeLayout;
        this.summaryText = textView2;
        this.recycler = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same object as collapsibleSection.
        return this.collapsibleSection;
    }
}
