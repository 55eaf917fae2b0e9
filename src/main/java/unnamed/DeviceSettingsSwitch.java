package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Maps the kids list to the device settings of the kid at index: the settings of its first linked
 * device, or a LiveData without value when that kid or device is missing.
 */
public final class DeviceSettingsSwitch implements Function1<List<KidData>, LiveData<DeviceSettingsEntity>> {
    public final FamilyRepository repository;
    public final int index;

    public DeviceSettingsSwitch(FamilyRepository repository, int index) {
        this.repository = repository;
        this.index = index;
    }

    @Override
    public LiveData<DeviceSettingsEntity> invoke(List<KidData> kids) {
        if (kids == null || index < 0 || index >= kids.size() || !kids.get(index).hasDevices()) {
            return new MutableLiveData<>();
        }
        return repository.database.devicesDao().getDeviceSettings(kids.get(index).getFirstLinkedDeviceId());
    }
}
