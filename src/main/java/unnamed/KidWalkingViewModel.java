package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceStepsEntity;

import java.util.List;

/**
 * Today's step count of a kid's device against the step goal set for it. The count comes from the
 * steps the backend reported (stored per day), the goal from the device's settings.
 */
public class KidWalkingViewModel extends ViewModel {

    /** Today's steps and the goal; a goal of 0 means none is set. */
    public static final class StepCount {
        public final int steps;
        public final int goal;

        public StepCount(int steps, int goal) {
            this.steps = steps;
            this.goal = goal;
        }
    }

    /**
     * A new value on every change of the device's steps or settings. kidId names the wearer the
     * device belongs to; the counts are read by device.
     */
    public final MediatorLiveData<StepCount> per(String kidId, String deviceId) {
        MediatorLiveData<StepCount> result = new MediatorLiveData<>();
        LiveData<List<DeviceStepsEntity>> steps = GizmoApp.getRepository().database.devicesDao().getDeviceSteps(deviceId);
        LiveData<DeviceData> device = GizmoApp.getRepository().observeDeviceData(deviceId);
        result.addSource(steps, list -> result.setValue(new StepCount(todaySteps(list), goal(device.getValue()))));
        result.addSource(device, data -> result.setValue(new StepCount(todaySteps(steps.getValue()), goal(data))));
        return result;
    }

    /** The count stored for today, or 0 when today has no entry yet. */
    public static int todaySteps(List<DeviceStepsEntity> steps) {
        if (steps != null) {
            String today = AlertFormatter.today();
            for (DeviceStepsEntity entity : steps) {
                if (today.equals(entity.getIsoDate())) {
                    return entity.getStepCount();
                }
            }
        }
        return 0;
    }

    public static int goal(DeviceData data) {
        DeviceSettingsEntity settings = data == null ? null : data.getDeviceSettings();
        return settings == null ? 0 : settings.getActivityTrackingGoal();
    }
}
