/*
 * Connects the volume seek bar to the fragment: every progress change, including ones set in code,
 * updates the fragment's volume and display, a drag start saves the old value, and releasing sends
 * the new volume when ready.
 */
package com.cybemex.gizmoguard.flow.main.devices.settings;

import android.widget.SeekBar;

import unnamed.DeviceSettingsApi;

public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final DeviceSettingsFragment fragment;
    /**
     * Restored by VolumeSaveCallback when saving fails.
     */
    public int savedProgress;

    public VolumeSeekListener(DeviceSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        savedProgress = fragment.volume;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!fragment.ready) {
            return;
        }

        DeviceSettingsApi.setVolume(
                fragment.getContext(),
                fragment.device.getIdentity().getId(),
                fragment.volume,
                new VolumeSaveCallback(this));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.volume = progress;
        fragment.updateVolumeUi();
    }
}
