package unnamed;

import android.util.Pair;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.widget.ChartView;

import java.util.List;

/**
 * Written for this build from its caller (the step tracking screen of another version): the
 * built step history's view model under the names that screen calls.
 */
public class StepCountViewModel extends StepsViewModel {

    public LiveData<Integer> stepGoal;

    public LiveData<List<Pair<String, Integer>>> getStepData(FragmentActivity context, ChartView.TimeRange timeRange, String deviceId) {
        return loadChartData(context, timeRange, deviceId);
    }

    public LiveData<DeviceData> getKidProfile(String deviceId) {
        if (deviceSource == null) {
            deviceSource = GizmoApp.getRepository().observeDeviceData(deviceId);
        }
        return deviceSource;
    }

    public LiveData<Integer> getStepGoal(String deviceId) {
        if (stepGoal == null) {
            stepGoal = Transformations.map(getKidProfile(deviceId), StepCountFragment::stepGoal);
        }
        return stepGoal;
    }
}
