package unnamed;

import androidx.lifecycle.Observer;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;

/**
 * Kind 0: the tracked device, once the map opens while real-time tracking runs: the places it
 * reported since tracking started ("<deviceId>-lastStart", in epoch seconds) are drawn once by
 * LocationHistoryObserver, which then removes this observer.
 */
public final class TrackingDataObserver implements Observer<DeviceData> {
    public final GMapFragment fragment;
    public final int kind;

    public TrackingDataObserver(GMapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(DeviceData deviceData) {
        GMapFragment fragment = this.fragment;
        TrackingViewModel viewModel = fragment.trackingViewModel;
        if (deviceData == null || viewModel == null) {
            return;
        }
        if (viewModel.historyLiveData != null) {
            viewModel.historyLiveData.removeObservers(fragment.getViewLifecycleOwner());
        }
        long lastStart = SettingsPrefs.getSettings().getLong(fragment.deviceId + "-lastStart", 0);
        viewModel.historyLiveData = GizmoApp.getRepository().database.notifDao().getTrackingLocations(fragment.deviceId, lastStart);
        viewModel.historyLiveData.observe(fragment.getViewLifecycleOwner(), new LocationHistoryObserver(fragment, viewModel.historyLiveData));
    }
}
