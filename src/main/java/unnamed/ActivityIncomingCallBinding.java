/*
 * Groups the five views of the incoming-call screen as final fields, so the screen can reach them
 * without repeating the lookups. There is no inflate or bind method: the constructor takes views
 * that were already found, and getRoot hands back the RelativeLayout root that holds them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for activity_incoming_call, the ringing screen: IncomingCallActivity looks the
 * views up and builds it.
 */
public final class ActivityIncomingCallBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView acceptCall;
    @NonNull
    public final TextView callerName;
    @NonNull
    public final ImageView declineCall;
    @NonNull
    public final ImageView photo;

    public ActivityIncomingCallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView acceptCall,
                                       @NonNull TextView callerName, @NonNull ImageView declineCall,
                                       @NonNull ImageView photo) {
        this.rootView = rootView;
        this.acceptCall = acceptCall;
        this.callerName = callerName;
        this.declineCall = declineCall;
        this.photo = photo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // getRoot narrows the ViewBinding return type to RelativeLayout, so callers get the layout
        // type without a cast.
        return rootView;
    }
}
