package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.dao.DeviceDao;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceStepsEntity;

/**
 * The dashboard page's model: the selected kid's devices, and the step card's data.
 */
public class DashboardViewModel extends ViewModel {
    /**
     * The kid's devices, mapped for the device card; the page replaces it when the kid changes.
     */
    public LiveData kidDeviceData;

    /**
     * Steps of the latest day the device reported, its walking goal and when the steps came.
     */
    public static final class StepSummary {
        public int steps;
        public int goal;
        public long lastUpdateEpoch;
    }

    /**
     * Follows the device's stored steps and settings; each change of either hands out a new
     * summary.
     */
    public static MediatorLiveData<StepSummary> createKidSummary(String wearerId, String deviceId) {
        DeviceDao dao = GizmoApp.getInstance().database.devicesDao();
        MediatorLiveData<StepSummary> summary = new MediatorLiveData<>();
        StepSummary current = new StepSummary();
        summary.addSource(dao.getDeviceSteps(deviceId), days -> {
            DeviceStepsEntity latest = null;
            if (days != null) {
                for (DeviceStepsEntity day : days) {
                    if (latest == null || day.getTimeStamp() > latest.getTimeStamp()) {
                        latest = day;
                    }
                }
            }
            current.steps = latest != null ? latest.getStepCount() : 0;
            current.lastUpdateEpoch = latest != null ? latest.getTimeStamp() : 0;
            summary.setValue(copy(current));
        });
        summary.addSource(dao.getDevice(deviceId), data -> {
            int goal = 0;
            if (data != null && data.getDeviceSettingsList() != null) {
                for (DeviceSettingsEntity settings : data.getDeviceSettingsList()) {
                    goal = settings.getActivityTrackingGoal();
                }
            }
            current.goal = goal;
            summary.setValue(copy(current));
        });
        return summary;
    }

    private static StepSummary copy(StepSummary from) {
        StepSummary to = new StepSummary();
        to.steps = from.steps;
        to.goal = from.goal;
        to.lastUpdateEpoch = from.lastUpdateEpoch;
        return to;
    }
}
