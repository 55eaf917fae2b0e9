package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cybemex.gizmoguard.db.entity.HistoryNotification;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;

import java.util.List;

/**
 * The notification history screen's view model. NotificationsFragment fills each source on first
 * use, so fragments that share the model share what it holds.
 */
public final class NotificationsViewModel extends ViewModel {
    public FamilyRepository repository;
    /** The saved places, which name the places in location rows. */
    public LiveData<List<GeoPlaceEntity>> accountData;
    public LiveData<List<HistoryNotification>> deviceNotifications;
    public LiveData<DeviceEntity> deviceEntity;
    public LiveData<List<HistoryNotification>> inviteNotifications;
    public LiveData<List<CaregiverProfileEntity>> caregivers;
    /**
     * Set while a batch address lookup for the device's locations runs, so the list queues at
     * most one.
     */
    public boolean fetchingAddresses;
}
