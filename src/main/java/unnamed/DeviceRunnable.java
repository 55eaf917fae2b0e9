package unnamed;

import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmopal.R;

/**
 * Work posted to the main thread with a target and an argument; kind picks it. Kind 3 sets the
 * device settings screen's switches and choices from the device's stored settings: auto-answer,
 * message readout and its speech rate, photo gallery backup, touch sound, video calling, prevent
 * turn-off, picture resolution, the two-level volume, the volume bar and quiet mode. It runs under the busy
 * counter, so the listeners do not send what it sets.
 */
public final class DeviceRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeviceRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                DeviceSettingsFragment fragment = (DeviceSettingsFragment) target;
                DeviceSettingsEntity settings = ((DeviceData) argument).getDeviceSettings();
                if (settings == null) {
                    return;
                }
                fragment.busyCounter.acquire();
                fragment.binding.toggleTwo.setChecked(settings.isAutoAnswerOn());
                fragment.binding.toggleThree.setChecked(settings.isMessageReadout());
                fragment.binding.settingsRowTen.setVisibility(settings.isMessageReadout() ? android.view.View.VISIBLE : android.view.View.GONE);
                fragment.binding.progressSlider.setProgress(settings.getReadoutSpeed());
                fragment.highlightTab(settings.getReadoutSpeed());
                fragment.binding.toggleFour.setChecked(settings.isMediaBackup());
                fragment.binding.toggleFive.setChecked(settings.isTouchSoundOn());
                fragment.binding.toggleSix.setChecked(settings.isVideoCalling());
                fragment.binding.autoSyncToggle.setChecked(settings.isPreventTurnOff());
                fragment.binding.radioGroup.check(settings.getVideoPictureResolution() == Resolution.W640H720
                        ? R.id.resolution_640x720 : R.id.resolution_320x360);
                fragment.volumeBinding.volumeChoices.check(settings.getRingtoneVolumeLevel() > 0
                        ? R.id.volumeHigh : R.id.volumeLow);
                fragment.volumeBinding.sbRingtoneVolume.setProgress(settings.getRingtoneVolumeLevel());
                fragment.quietTimeBinding.swQuietTimeMode.setChecked(settings.isQuietModeOn());
                fragment.busyCounter.release();
                return;
            }
        }
    }
}
