package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norveno.shared.widget.AvatarView;
import com.cybemex.gizmoguard.widget.PelletedTextView;

/**
 * Holds the views of one contact row so they are looked up once. getRoot() returns the row's
 * RelativeLayout.
 */
public final class ContactRowBinding implements ViewBinding
{
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final PelletedTextView statusText;

    /**
     * Only stores the references; the caller supplies views already inflated from the row layout.
     */
    public ContactRowBinding(
        @NonNull RelativeLayout root,
        @NonNull AvatarView avatar,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView timeText,
        @NonNull PelletedTextView statusText) {
        this.root = root;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    @NonNull @Override public View getRoot() {
        return root;
    }
}
