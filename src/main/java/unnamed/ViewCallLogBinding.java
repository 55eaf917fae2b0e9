/*
 * Keeps the call log card and its two count text views, which the caller finds and passes in,
 * because the class has no inflate or bind method of its own.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for view_call_log: the call log card with its incoming and outgoing counts.
 */
public final class ViewCallLogBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final TextView incomingCallCountTv;

    @NonNull
    public final TextView outgoingCallCountTv;

    public ViewCallLogBinding(@NonNull CardView root, @NonNull TextView incomingCallCountTv, @NonNull TextView outgoingCallCountTv) {
        this.root = root;
        this.incomingCallCountTv = incomingCallCountTv;
        this.outgoingCallCountTv = outgoingCallCountTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root is the CardView itself, which callers add to their view hierarchy.
        return root;
    }
}
