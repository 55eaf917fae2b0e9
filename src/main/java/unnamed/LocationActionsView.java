package unnamed;

import android.location.Address;

import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeRangeLocateEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;

import java.util.ArrayList;

/**
 * Callbacks that a location screen implements to receive results of alert, time-range,
 * deactivation, device and naming operations. It also covers loading, error and message display.
 * showLoading and hideLoading are separate calls, so each implementation must undo its own loading
 * state.
 */
public interface LocationActionsView {
    void onTimeRulesLoaded(String deviceUuid, ArrayList<TimeRule> timeRules);

    void onAlertCreated(Long lAlertId);

    void onAlertDeleted(long alertId, String sDeviceFname);

    void onDeactivationTimeCleared(String deactivationTime);

    void onDeactivationTimeSet(String deactivationTime);

    void onAlertUpdated(long alertId, String sDeviceFname);

    void onTimeRangeSaved(String startHr, String endHr);

    void onAddressResolved(Address address, boolean b);

    void onAlertToggled(long alertId, String sDeviceFname, boolean b);

    void onLocationLoaded(LocationEntity locationEntity, KidProfileEntity kidProfileEntity);

    void onTimeRangeUpdated(String startHr, String endHr);

    void onDeviceTaskLoaded(DeviceData device, DeviceTaskEntity task);

    void onPinCodeReceived(String pinCode);

    void onDeviceUpdated(DeviceEntity e, boolean b);

    void onDeactivationScheduled(String deactiveDate);

    void onDeactivationConfirmed(String deactiveDate);

    void onDeactivationCancelled(String deactiveDate);

    void onDeactivationDateSet(String deactiveDate);

    void showError(String error);

    void onTrackerRenamed(String trackObj, String newName, boolean b);

    void onNameChanged(String newName);

    void onDeviceSelected(String deviceUuid);

    void onTimeRangeLocateSaved(TimeRangeLocateEntity tr, PhoneNumber phoneNumber, String startHr, String endHr);

    void showInfo(String s);

    void refresh();

    void showLoading();

    void hideLoading();

    void showMessage(String message);
}
