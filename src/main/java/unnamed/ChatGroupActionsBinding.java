/*
 * View binding for the chat group actions layout: the root and button row layouts, five action
 * buttons and a message text, handed to callers as final fields.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.cybemex.gizmoguard.widget.PelletedTextView;

public final class ChatGroupActionsBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final AppCompatButton deleteButton;

    @NonNull
    public final AppCompatButton inviteButton;

    @NonNull
    public final AppCompatButton leaveButton;

    @NonNull
    public final PelletedTextView messageText;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The arguments come in a different order from the fields: root, cancel, button row, then
     * confirm, delete, leave, invite and the message text. A caller that swaps two buttons gets no
     * error, only wrong wiring.
     */
    public ChatGroupActionsBinding(
        @NonNull LinearLayout linearLayout,
        @NonNull AppCompatButton appCompatButton,
        @NonNull LinearLayout linearLayout2,
        @NonNull AppCompatButton appCompatButton2,
        @NonNull AppCompatButton appCompatButton3,
        @NonNull AppCompatButton appCompatButton4,
        @NonNull AppCompatButton appCompatButton5,
        @NonNull PelletedTextView pelletedTextView
    ) {
        rootLayout = linearLayout;
        cancelButton = appCompatButton;
        buttonsLayout = linearLayout2;
        confirmButton = appCompatButton2;
        deleteButton = appCompatButton3;
        leaveButton = appCompatButton4;
        inviteButton = appCompatButton5;
        messageText = pelletedTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root is the outer linear layout, not the inner button row.
        return this.rootLayout;
    }
}
