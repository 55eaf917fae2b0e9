/*
 * Holds the nine views of the add/edit contact screen: the header bar, the contact form, the edit
 * area, a fragment container for permissions editing, and the next and save buttons with their
 * container. The root is stored in rootLayout rather than in a separate rootView field, and
 * getRoot returns it. It has only a constructor, so the views arrive already found.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.widget.HeaderActionBar;

/**
 * Holds the views of the add/edit contact screen.
 */
public final class AddEditContactBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final EnhancedButton btnNext;
    @NonNull
    public final EnhancedButton btnSave;
    @NonNull
    public final LinearLayoutCompat buttonsContainer;
    @NonNull
    public final RelativeLayout contactForm;
    @NonNull
    public final LinearLayout editContainer;
    @NonNull
    public final HeaderActionBar headerBar;
    @NonNull
    public final FrameLayout layoutContainer;
    @NonNull
    public final FragmentContainerView permissionsEditContainer;

    /**
     * btnNext and btnSave share a type, as do rootLayout and contactForm, so swapping either pair
     * in this positional call compiles but wires the wrong view.
     */
    public AddEditContactBinding(@NonNull RelativeLayout rootLayout, @NonNull EnhancedButton btnNext,
                                 @NonNull EnhancedButton btnSave, @NonNull LinearLayoutCompat buttonsContainer,
                                 @NonNull RelativeLayout contactForm, @NonNull LinearLayout editContainer,
                                 @NonNull HeaderActionBar headerBar, @NonNull FrameLayout layoutContainer,
                                 @NonNull FragmentContainerView permissionsEditContainer) {
        this.rootLayout = rootLayout;
        this.btnNext = btnNext;
        this.btnSave = btnSave;
        this.buttonsContainer = buttonsContainer;
        this.contactForm = contactForm;
        this.editContainer = editContainer;
        this.headerBar = headerBar;
        this.layoutContainer = layoutContainer;
        this.permissionsEditContainer = permissionsEditContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
