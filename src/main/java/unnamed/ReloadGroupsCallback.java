/*
 * Ends a group reload started after a profile picture change. On error and on success alike, it
 * clears the profile flags through the given callback.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public final class ReloadGroupsCallback extends ErrorDialogHandler {

    public final ProfileResetCallback reloadCallback;

    public ReloadGroupsCallback(ProfileResetCallback reloadCallback, FragmentActivity context) {
        super(context);
        this.reloadCallback = reloadCallback;
    }

    @Override
    public final void onError(ApiResult2 errorResult) {
        // The superclass's error handling for the activity runs before the flags are reset.
        super.onError(errorResult);
        reloadCallback.resetProfileFlags();
    }

    @Override
    public final void onSuccess(Object data) {
        Logger2.info("Groups were reloaded due to profile picture is changed.");
        reloadCallback.resetProfileFlags();
    }
}
