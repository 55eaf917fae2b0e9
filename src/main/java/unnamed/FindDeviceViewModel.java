/*
 * Holds the find-device map's state for one kid and one watch. init must run before the getters
 * are useful; until then getDeviceData returns null. init loads the device data and makes
 * deviceLocation merge two sources, the kids list and the device's location list. The latest value
 * of each is cached in kid and lastLocation, so an update from either source republishes the full
 * pair. onMapReady fills userLocation from the fused location provider when a location permission
 * is granted, and findDevice hands the current device data and findState to a background task.
 */
package unnamed;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;
import com.google.android.gms.location.LocationServices;

import java.util.List;

/**
 * State of the find-device map: the watch's device data, the kid with the watch's newest location,
 * the phone's own location and the outcome of the last find request.
 */
public class FindDeviceViewModel extends AndroidViewModel {
    public String kidId;
    public String deviceId;
    public LiveData<DeviceData> deviceData;
    /**
     * Emits the pair (kid, newest location). Either half is null until its source has delivered,
     * or when nothing matches.
     */
    public final MediatorLiveData<Pair<KidProfileEntity, LocationEntity>> deviceLocation = new MediatorLiveData<>();
    public final MutableLiveData<Location> userLocation = new MutableLiveData<>();
    public final MutableLiveData<Resource<Boolean>> findState = new MutableLiveData<>();
    /**
     * Latest value seen from each source, kept so that an update from one source can be paired
     * with the other's current value.
     */
    public KidProfileEntity kid;
    public LocationEntity lastLocation;

    public FindDeviceViewModel(@NonNull Application application) {
        super(application);
    }

    public final void init(Application application, String kidId, String deviceId) {
        this.kidId = kidId;
        this.deviceId = deviceId;
        FamilyRepository repository = GizmoApp.getRepository();
        deviceData = repository.getDeviceLiveData(deviceId);
        // MediatorLiveData observes its sources only while deviceLocation itself has an active
        // observer, so neither callback runs before that.
        deviceLocation.addSource(repository.kidsLiveData, kids -> {
            kid = findKid(kids);
            deviceLocation.setValue(new Pair<>(kid, lastLocation));
        });
        // The query orders by time stamp, newest first.
        deviceLocation.addSource(repository.database.devicesDao().getDeviceLocations(deviceId), locations -> {
            // Example: for locations [L3, L2, L1], lastLocation becomes L3. A null or empty list
            // gives null, and the pair is still published with the kid.
            lastLocation = locations == null || locations.isEmpty() ? null : locations.get(0);
            deviceLocation.setValue(new Pair<>(kid, lastLocation));
        });
    }

    /**
     * Scans linearly and returns the first profile whose id equals kidId. Entries without a
     * profile or an id are skipped. A null list, no match, or a null kidId gives null.
     */
    private KidProfileEntity findKid(List<KidData> kids) {
        if (kids != null) {
            for (KidData kidData : kids) {
                KidProfileEntity profile = kidData.getKidProfile();
                if (profile != null && profile.getId() != null && profile.getId().equals(kidId)) {
                    return profile;
                }
            }
        }
        return null;
    }

    public LiveData<Pair<KidProfileEntity, LocationEntity>> getDeviceLocation() {
        return deviceLocation;
    }

    public LiveData<Location> getUserLocation() {
        return userLocation;
    }

    public LiveData<Resource<Boolean>> getFindState() {
        return findState;
    }

    public LiveData<DeviceData> getDeviceData() {
        return deviceData;
    }

    /** Once the map can show it, the phone's last known position is asked for (when allowed). */
    public final void onMapReady() {
        Application app = getApplication();
        // Either the fine or the coarse permission is enough. With neither, nothing is requested
        // and userLocation keeps its previous value.
        if (ContextCompat.checkSelfPermission(app, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(app, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // getLastLocation can succeed with a null Location when no fix is cached, so observers
            // of userLocation may receive null.
            LocationServices.getFusedLocationProviderClient(app).getLastLocation().addOnSuccessListener(userLocation::setValue);
        }
    }

    /** Asks the watch to ring; findState goes LOADING, then SUCCESS or ERROR. */
    public final void findDevice() {
        // Uses the cached LiveData value. Before init, or before the device data has loaded,
        // nothing runs and findState is left unchanged.
        DeviceData device = deviceData == null ? null : deviceData.getValue();
        if (device != null) {
            // The task is given findState to write its outcome into, and it runs on the executor
            // from BackgroundExecutors.
            new DeviceFindViewModel.FindDeviceTask(device, findState).executeOnExecutor(BackgroundExecutors.getExecutor(), new Void[0]);
        }
    }
}
