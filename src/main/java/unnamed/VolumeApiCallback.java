/*
 * Result handler for a ringtone volume request started by VolumeSeekListener. On loading and on
 * error it restores the fragment's ringtoneVolume to the value saved when the drag began and
 * redraws the volume controls; success keeps the dragged value.
 */
package unnamed;

import android.content.Context;

public final class VolumeApiCallback extends ErrorDialogHandler {
    public final VolumeSeekListener listener;

    public VolumeApiCallback(final VolumeSeekListener listener, final Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public final void onLoading() {
        VolumeSeekListener listener = this.listener;
        listener.outer.ringtoneVolume = listener.lastVolume;
        listener.outer.updateRingtoneVolumeUi();
    }

    @Override
    public final void onError(ApiResult2 error) {
        VolumeSeekListener listener = this.listener;
        listener.outer.ringtoneVolume = listener.lastVolume;
        listener.outer.updateRingtoneVolumeUi();
    }

    @Override
    public final void onSuccess(Object result) {
    }
}
