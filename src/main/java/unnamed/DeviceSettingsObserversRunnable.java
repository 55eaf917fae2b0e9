package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.cybemex.gizmoguard.GizmoApp;

/**
 * Work posted with a target and an argument; kind picks what it does. Kind 1 starts the device
 * settings screen's observers for the device id given as argument: the device data, its quiet
 * times and its battery and power state. Observing needs the screen's view; without one nothing
 * is observed, and onViewCreated starts them again.
 */
public final class DeviceSettingsObserversRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeviceSettingsObserversRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                DeviceSettingsFragment fragment = (DeviceSettingsFragment) target;
                String deviceUid = (String) argument;
                if (fragment.getView() == null) {
                    return;
                }
                LifecycleOwner owner = fragment.getViewLifecycleOwner();
                FamilyRepository repository = GizmoApp.getRepository();
                repository.getDeviceLiveData(deviceUid).observe(owner, new ValueObserver(fragment, 1));
                repository.database.devicesDao().getLiveData_QuietTime(deviceUid).observe(owner, quietTimes -> {
                    fragment.quietTimes = quietTimes;
                    fragment.refreshQuietTimeList();
                });
                fragment.deviceSettingsLiveData = repository.database.devicesDao().getLiveDeviceBatteryStatus(deviceUid);
                fragment.deviceSettingsLiveData.observe(owner, new ObserverDispatcher2(fragment, 1));
                return;
            }
        }
    }
}
