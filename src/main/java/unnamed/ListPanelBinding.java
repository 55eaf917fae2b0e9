/*
 * Holds the views of a panel with a title, a subtitle, a RecyclerView list, and primary and
 * secondary buttons, all under a RelativeLayout that getRoot returns. Each reference is final and
 * set once in the constructor. The binding does no inflation or view lookup itself, so the caller
 * must supply views taken from the same layout.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

public final class ListPanelBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final EnhancedButton primaryButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EnhancedButton secondaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public ListPanelBinding(@NonNull RelativeLayout rootView, @NonNull EnhancedButton primaryButton,
                            @NonNull RecyclerView recyclerView, @NonNull EnhancedButton secondaryButton,
                            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.recyclerView = recyclerView;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
