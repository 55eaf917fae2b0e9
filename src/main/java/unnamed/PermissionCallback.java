package unnamed;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;

/**
 * The answer to a permission request started from a rationale box (LoadTask): handed on to the
 * requester's result dispatcher.
 */
public final class PermissionCallback implements ActivityResultCallback<Boolean> {
    public final ResultDispatcher dispatcher;
    public final Context context;
    public final PermissionRequester requester;

    public PermissionCallback(ResultDispatcher dispatcher, Context context, PermissionRequester requester) {
        this.dispatcher = dispatcher;
        this.context = context;
        this.requester = requester;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        dispatcher.onActivityResult(granted);
    }
}
