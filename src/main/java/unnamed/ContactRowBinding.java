/*
 * Holds the views of one contact list row as fields, so code reaches them without looking each one
 * up; getRoot returns the RelativeLayout that contains them all.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norveno.shared.widget.AvatarView;
import com.cybemex.gizmoguard.widget.PelletedTextView;

public final class ContactRowBinding implements ViewBinding
{
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AvatarView avatar;

    /** The last message's digest. */
    @NonNull
    public final TextView statusText;

    /** The last message's time. */
    @NonNull
    public final TextView subtitleText;

    /** The kid's name. */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final PelletedTextView unreadCount;

    /**
     * Stores each view as given; all six parameters are declared non-null and every field is
     * final, so a binding keeps the same views for its whole life.
     */
    public ContactRowBinding(
        @NonNull RelativeLayout root,
        @NonNull AvatarView avatar,
        @NonNull TextView statusText,
        @NonNull TextView subtitleText,
        @NonNull TextView titleText,
        @NonNull PelletedTextView unreadCount) {
        this.root = root;
        this.avatar = avatar;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.unreadCount = unreadCount;
    }

    @NonNull @Override public View getRoot() {
        return root;
    }
}
