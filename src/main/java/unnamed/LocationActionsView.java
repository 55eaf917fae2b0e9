/*
 * Interface of screen-opening callbacks. Every method returns void, so a caller gets no result
 * back. Most methods take the target device's id string, while the rest take entities or a kid id,
 * plus a pair for showing and hiding a loading state.
 */
package unnamed;

import android.location.Address;

import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeRangeLocateEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;

import java.util.ArrayList;

/**
 * What a tab's navigation host (NavigationFragment) does for the screens nested in it: each show
 * method opens one screen in the host's container, navigateBack and hideLoading go back. Nested
 * fragments find the nearest ancestor implementing it.
 */
public interface LocationActionsView {
    void showLocationAlerts(String deviceId);

    void showNewLocationAlert(String deviceId);

    void showLocationAlert(long alertIndex, String deviceId);

    /**
     * The only method taking a PhoneNumber; the device and the kid are passed as display names,
     * not ids.
     */
    void showTimeRange(TimeRangeLocateEntity entity, PhoneNumber deviceMdn, String deviceName, String kidName);

    void showNewAlertTime(String deviceId);

    void showNotifications(String kidName, String deviceId, boolean call);

    void showCannedMessages(String deviceId);

    void showAlertTimeDetail(long alertIndex, String deviceId, boolean isRange);

    void showMedicalId(String deviceId);

    void showDeviceInfo(String deviceId);

    void showSettings(DeviceEntity device, boolean animated);

    void showKidTasks(String kidId);

    void showKidDevice(String deviceId, String title);

    void showStepCount(String deviceId);

    void showLocationHistory(LocationEntity location, KidProfileEntity kidProfile);

    /**
     * Takes an ArrayList, not a List, so callers must pass that concrete type.
     */
    void showAppsSettings(String deviceId, ArrayList<TimeRule> appTimeRules);

    void showDeviceSettings(String deviceId);

    void showQuietTime(long notifyId, String deviceId);

    void showAddLocationById(@Nullable Long id);

    void showAddLocation(Address address, boolean newAddress);

    void showTTaskAddOrEdit(DeviceData deviceData, DeviceTaskEntity task);

    void showWatchFace(String deviceId);

    void showWatchFaceDetail(String deviceId);

    void showThemeSettings(String deviceId);

    void showRingtone(String deviceId);

    void showNotifFilter(String deviceId, String deviceName);

    void navigateBack();

    void showMessage(String deviceId);

    void hideLoading();

    /**
     * Nothing here ties showLoading to hideLoading; pairing them is left to callers.
     */
    void showLoading();
}
