/*
 * Twelve final view references are set once in the constructor and exposed as public fields, and
 * getRoot returns the same LinearLayout held in root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

/**
 * View binding for one history row (view_history_item): a day header or an item, with the
 * invitation buttons. Every view reference is non-null as passed in.
 */
public final class HistoryItemBinding implements ViewBinding {
    /**
     * The row's top-level view, the very object getRoot returns.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final EnhancedButton btnHistoryAboutPermissions;
    /**
     * historyButtonLayout is a LinearLayout of its own, separate from the three EnhancedButton
     * fields; the binding does not record which views sit inside it.
     */
    @NonNull
    public final LinearLayout historyButtonLayout;
    @NonNull
    public final ImageView historyDataImage;
    @NonNull
    public final TextView historyDataLabel;
    @NonNull
    public final LinearLayout historyDataLayout;
    @NonNull
    public final TextView historyDataTimestamp;
    @NonNull
    public final TextView historyHeader;
    @NonNull
    public final EnhancedButton historyNegativeBtn;
    @NonNull
    public final EnhancedButton historyPositiveBtn;
    @NonNull
    public final LinearLayout llHeader;
    /**
     * Typed as a plain View, so any view class can fill this slot.
     */
    @NonNull
    public final View separatorItem;

    public HistoryItemBinding(@NonNull LinearLayout root, @NonNull EnhancedButton btnHistoryAboutPermissions,
                              @NonNull LinearLayout historyButtonLayout, @NonNull ImageView historyDataImage,
                              @NonNull TextView historyDataLabel, @NonNull LinearLayout historyDataLayout,
                              @NonNull TextView historyDataTimestamp, @NonNull TextView historyHeader,
                              @NonNull EnhancedButton historyNegativeBtn, @NonNull EnhancedButton historyPositiveBtn,
                              @NonNull LinearLayout llHeader, @NonNull View separatorItem) {
        this.root = root;
        this.btnHistoryAboutPermissions = btnHistoryAboutPermissions;
        this.historyButtonLayout = historyButtonLayout;
        this.historyDataImage = historyDataImage;
        this.historyDataLabel = historyDataLabel;
        this.historyDataLayout = historyDataLayout;
        this.historyDataTimestamp = historyDataTimestamp;
        this.historyHeader = historyHeader;
        this.historyNegativeBtn = historyNegativeBtn;
        this.historyPositiveBtn = historyPositiveBtn;
        this.llHeader = llHeader;
        this.separatorItem = separatorItem;
    }

    /**
     * Java's covariant return lets this override return LinearLayout, so callers holding this
     * class get the layout without a cast while ViewBinding callers still see a View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
