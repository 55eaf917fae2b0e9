/*
 * Handles the result of a volume save started by VolumeSeekListener: success does nothing, while
 * an error or a timeout puts back the volume recorded at drag start and refreshes the volume
 * display.
 */
package com.cybemex.gizmoguard.flow.main.devices.settings;

import unnamed.ApiResponse;
import unnamed.VoidCallback;

public class VolumeSaveCallback implements VoidCallback<Void> {
    public final VolumeSeekListener listener;

    public VolumeSaveCallback(VolumeSeekListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Void result) {
    }

    @Override
    public void onError(ApiResponse<?> error) {
        applySavedVolume();
    }

    @Override
    public void onTimeout() {
        applySavedVolume();
    }

    // Restores the volume from before the drag when saving did not succeed
    public final void applySavedVolume() {
        listener.fragment.volume = listener.savedProgress;
        listener.fragment.updateVolumeUi();
    }
}
