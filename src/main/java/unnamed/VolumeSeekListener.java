/*
 * Drives the ringtone volume slider of a DeviceSettingsFragment. Each progress change is written
 * to ringtoneVolume and redrawn at once, and the value at touch start is kept in lastVolume. On
 * release, if the busy counter is idle, the new volume is sent with VolumeSettingTask under a
 * progress dialog, with VolumeApiCallback restoring lastVolume when needed.
 */
package unnamed;

import android.content.Context;
import android.widget.SeekBar;

public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public int lastVolume;
    public final DeviceSettingsFragment outer;

    public VolumeSeekListener(DeviceSettingsFragment outer) {
        this.outer = outer;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so changes made by code also update the display; only sending
        // is gated by the counter.
        this.outer.ringtoneVolume = progress;
        this.outer.updateRingtoneVolumeUi();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.lastVolume = this.outer.ringtoneVolume;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (this.outer.busyCounter.isIdle()) {
            Context context = this.outer.getContext();
            String deviceUid = this.outer.deviceData.getDevice().getId();
            int volume = this.outer.ringtoneVolume;
            VolumeApiCallback callback = new VolumeApiCallback(this, this.outer.getContext());
            CommonUtils.showProgressDialogAndRun(context,
                    0, 0,
                    new VolumeSettingTask(deviceUid, volume, callback, context));
        }
    }
}
