package unnamed;

import androidx.lifecycle.Observer;

/**
 * Follows the repository's selected kid index on the map: kind 0 moves GMapFragment (its kid and
 * that kid's watch) and its view model to the new kid and marks that kid's entry active, which
 * redraws the markers.
 */
public final class SelectedKidObserver implements Observer<Integer> {
    public final Object target;
    public final int kind;

    public SelectedKidObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer index) {
        GMapFragment fragment = (GMapFragment) target;
        if (index == null || fragment.trackingViewModel == null) {
            return;
        }
        fragment.kidIndex = index;
        // the new kid's watch, as onResume finds it: locate now and its rating count go to it
        com.cybemex.gizmoguard.db.entity.kid.KidData kid = com.cybemex.gizmoguard.GizmoApp.getRepository().getKidAt(index);
        fragment.deviceId = kid != null && kid.hasDevices() ? kid.getFirstLinkedDeviceId() : null;
        TrackingViewModel viewModel = fragment.trackingViewModel;
        viewModel.kidIndex = index;
        if (viewModel.entries != null) {
            for (int i = 0; i < viewModel.entries.size(); i++) {
                viewModel.entries.get(i).active = i == index;
            }
            if (viewModel.combinedLiveData != null) {
                viewModel.combinedLiveData.setValue(viewModel.entries);
            }
        }
    }
}
