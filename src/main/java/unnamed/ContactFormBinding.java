/*
 * View binding that keeps direct references to a contact screen's root layout, two buttons, a text
 * view, a card and a progress bar, so callers avoid repeated lookups; the constructor only stores
 * them.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

public final class ContactFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EnhancedButton addNewContactButton;

    @NonNull
    public final EnhancedButton assignButton;

    /**
     * StartAddingContactFragment.onCreateView fills this with the info3 view from its layout.
     */
    @NonNull
    public final TextView infoText;

    @NonNull
    public final CardView infoAcknowledge;

    @NonNull
    public final ProgressBar loadingIndicator;

    public ContactFormBinding(@NonNull LinearLayout ll, @NonNull EnhancedButton enhancedButton, @NonNull EnhancedButton enhancedButton2, @NonNull TextView tv, @NonNull CardView cv, @NonNull ProgressBar progressBar) {
        rootView = ll;
        addNewContactButton = enhancedButton;
        assignButton = enhancedButton2;
        infoText = tv;
        infoAcknowledge = cv;
        loadingIndicator = progressBar;
    }

    /**
     * Returns the root layout given to the constructor, which is the view the fragment hands back
     * from onCreateView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
