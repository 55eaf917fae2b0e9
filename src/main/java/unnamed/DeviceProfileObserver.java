/*
 * Observes the device list and joins each device onto the tracking view model's combined entries
 * by matching the device's first kid profile id to an entry's profile id. The latest devices are
 * stored on the view model, the current entry list is patched in place, and the same list is set
 * back so observers see the update.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.cybemex.gizmoguard.db.entity.device.DeviceData;

import java.util.ArrayList;
import java.util.List;

public final class DeviceProfileObserver implements Observer {
    public final TrackingViewModel viewModel;

    public DeviceProfileObserver(TrackingViewModel trackingViewModel) {
        this.viewModel = trackingViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(@Nullable Object obj) {
        List<DeviceData> list = (List) obj;
        TrackingViewModel trackingViewModel = this.viewModel;
        // A null device list clears the combined value and leaves the stored devices unchanged.
        if (list == null) {
            trackingViewModel.combinedLiveData.setValue(null);
            return;
        }
        // When no entries exist yet, a fresh empty list is used, so no device can match and an
        // empty list is published.
        List<TrackingViewModel.DeviceEntry> arrayList = trackingViewModel.combinedLiveData.getValue() == null ? new ArrayList<>() : trackingViewModel.combinedLiveData.getValue();
        trackingViewModel.devices = list;
        // Attach each device to the entry of its first kid profile
        for (DeviceData deviceData : list) {
            for (TrackingViewModel.DeviceEntry next : arrayList) {
                String str = next.profileId;
                // Matching ignores case; entries with a null profile id and devices without a kid
                // profile are skipped, and entries that match no device keep their earlier one.
                if (str != null && deviceData.getFirstKidProfile() != null && str.equalsIgnoreCase(deviceData.getFirstKidProfile().getId())) {
                    next.deviceData = deviceData;
                    break;
                }
            }
        }
        trackingViewModel.combinedLiveData.setValue(arrayList);
    }
}
