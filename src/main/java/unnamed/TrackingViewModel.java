package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.HistoryNotification;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidDataEntity;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;

import java.util.List;

/**
 * The map screen's data: one entry per kid with its device (combinedLiveData), the selected kid's
 * device settings, saved places and history, and the results of the locate and real-time tracking
 * commands. GMapFragment builds the sources and observes them.
 */
public class TrackingViewModel extends AndroidViewModel {
    // Index of the selected kid; the entry at this index is the active one.
    public int kidIndex;
    public List<DeviceEntry> entries;
    public List<DeviceData> devices;
    public LiveData<List<GeoPlaceEntity>> savedLocationsLiveData;
    public LiveData<DeviceSettingsEntity> deviceSettingsLiveData;
    // Whether a tracking command is waiting for the device.
    public final MutableLiveData<Boolean> kidLiveData = new MutableLiveData<>();
    // Result of the last real-time tracking command.
    public final MutableLiveData<Resource<Boolean>> deviceLiveData = new MutableLiveData<>();
    // Result of the last locate command.
    public final MutableLiveData<Resource<Boolean>> locationsLiveData = new MutableLiveData<>();
    public MediatorLiveData<List<DeviceEntry>> combinedLiveData;
    public LiveData<List<HistoryNotification>> historyLiveData;
    public LiveData<List<HistoryNotification>> historyNotificationsLiveData;

    public TrackingViewModel(@NonNull Application application) {
        super(application);
    }

    public final void setLoading(boolean loading) {
        kidLiveData.setValue(loading);
    }

    /**
     * The active entry's device, or null when the selected kid has no device.
     */
    public final DeviceData activeDevice() {
        if (entries != null) {
            for (DeviceEntry entry : entries) {
                if (entry.active) {
                    return entry.deviceData;
                }
            }
        }
        return null;
    }

    /**
     * Sends the real-time tracking setting to the active device and, when it took it, stores it
     * in the device's settings (the map follows those). The loading flag stays set until the
     * command returns; the outcome is posted to deviceLiveData.
     */
    public final void setRealTimeTracking(boolean enabled) {
        DeviceData device = activeDevice();
        if (device == null) {
            return;
        }
        setLoading(true);
        BackgroundExecutors.getExecutor().execute(() -> {
            boolean ok = GPALS_LIB.setRealTimeTracking(device, new DeviceRealTimeTracking(enabled, null, null)).isSuccess();
            // as the other settings do: the local setting changes once the device took it
            if (ok) {
                DeviceSettingsEntity settings = device.getDeviceSettings();
                settings.setReaTimeTracking(enabled);
                GizmoApp.getRepository().saveDeviceSettings(settings);
            }
            AppUtils.postToMainThread(() -> {
                setLoading(false);
                deviceLiveData.setValue(ok ? new Resource<>(Resource.Status.SUCCESS, Boolean.TRUE, null)
                        : new Resource<>(Resource.Status.ERROR, Boolean.FALSE, null));
            });
        });
    }

    /**
     * Marks the selected kid as locating and asks its device for a fix; the result goes to
     * locationsLiveData through LocationCallbackHandler.
     */
    public final void startLocate() {
        DeviceData device = activeDevice();
        KidData kid = GizmoApp.getRepository().getKidAt(kidIndex);
        if (device == null || kid == null) {
            return;
        }
        KidDataEntity kidData = kid.getKidData();
        if (kidData != null) {
            kidData.setLocating(true);
            kidData.setLastStartLocateTimeStamp(System.currentTimeMillis());
            BackgroundExecutors.getExecutor().execute(() -> GizmoApp.getRepository().updateKidData(kidData));
        }
        new LocateCommand(device, new LocationCallbackHandler(this)).start();
    }

    /** Locates the selected kid again (the accuracy dialog's retry). */
    public final void refresh() {
        startLocate();
    }

    /**
     * A kid of the family with its first device; active marks the selected kid.
     */
    public static final class DeviceEntry {
        public final KidData kidData;
        public final String profileId;
        public DeviceData deviceData;
        public boolean active;

        public DeviceEntry(KidData kidData, DeviceData deviceData, boolean active) {
            this.kidData = kidData;
            this.profileId = kidData.getKidProfile().getId();
            this.deviceData = deviceData;
            this.active = active;
        }
    }
}
