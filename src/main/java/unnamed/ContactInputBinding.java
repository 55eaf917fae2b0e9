/*
 * Holds direct references to the views of a contact entry layout: a relative-layout root, an
 * avatar, title and subtitle texts, name and phone inputs, and a clear button. Callers build it
 * once with views they have already found, then read the fields instead of searching the hierarchy
 * again. getRoot returns the root so the layout can be attached or shown.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.norveno.shared.widget.AvatarView;
import com.norveno.shared.widget.EnhancedInputPhoneNumber;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;

public final class ContactInputBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AvatarView avatar;
    @NonNull
    public final AppCompatImageButton clearButton;
    @NonNull
    public final EnhancedInputEditText nameInput;
    @NonNull
    public final EnhancedInputPhoneNumber phoneInput;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order differs from the field order. The name input comes second and the clear
     * button comes last, so callers must pass views in this signature's order. A mismatch would
     * store views in the wrong fields.
     */
    public ContactInputBinding(@NonNull RelativeLayout rootView,
                                @NonNull EnhancedInputEditText nameEditText, @NonNull AvatarView avatarView,
                                @NonNull TextView titleText, @NonNull TextView subtitleText,
                                @NonNull EnhancedInputPhoneNumber phoneEditText,
                                @NonNull AppCompatImageButton clearButton) {
        this.rootView = rootView;
        this.avatar = avatarView;
        this.clearButton = clearButton;
        this.nameInput = nameEditText;
        this.phoneInput = phoneEditText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
