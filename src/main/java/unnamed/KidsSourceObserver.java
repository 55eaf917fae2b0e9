/*
 * Rebuilds the kid entry list whenever the kid list changes, marking the kid at the view model's
 * kidIndex and pairing each kid with a device from the view model's stored devices. The list goes
 * into the view model's entries field and is published through combinedLiveData; a null kid list
 * clears both.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.kid.KidData;

import java.util.ArrayList;
import java.util.List;

/**
 * The kids source of combinedLiveData: one entry per kid, the kid at kidIndex active, each given
 * the known device whose first kid profile is that kid. DeviceProfileObserver keeps the devices.
 */
public final class KidsSourceObserver implements Observer<List<KidData>> {
    public final TrackingViewModel viewModel;

    public KidsSourceObserver(TrackingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(List<KidData> kids) {
        TrackingViewModel viewModel = this.viewModel;
        if (kids == null) {
            viewModel.entries = null;
            viewModel.combinedLiveData.setValue(null);
            return;
        }
        List<TrackingViewModel.DeviceEntry> entries = new ArrayList<>();
        for (int i = 0; i < kids.size(); i++) {
            KidData kid = kids.get(i);
            // Each entry starts with no device. Only the kid at kidIndex is flagged, so an
            // out-of-range index flags none.
            TrackingViewModel.DeviceEntry entry = new TrackingViewModel.DeviceEntry(kid, null, i == viewModel.kidIndex);
            if (viewModel.devices != null) {
                for (DeviceData device : viewModel.devices) {
                    // Both profile ids must be non-null, and ids match ignoring case. The break
                    // keeps the first matching device.
                    if (device.getFirstKidProfile() != null && entry.profileId != null
                            && entry.profileId.equalsIgnoreCase(device.getFirstKidProfile().getId())) {
                        entry.deviceData = device;
                        break;
                    }
                }
            }
            entries.add(entry);
        }
        // Assigning the field before setValue means observers that read the view model already see
        // this list.
        viewModel.entries = entries;
        viewModel.combinedLiveData.setValue(entries);
    }
}
