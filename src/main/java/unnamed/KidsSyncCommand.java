package unnamed;

import androidx.core.util.Pair;

import com.norveno.shared.helpers.DeviceAccess;
import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GCS.GCSResponse;
import com.cybemex.gizmoguard.api.GCS.GCS_ApiResponseBody;
import com.cybemex.gizmoguard.api.GCS.GCS_LIB;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceStatusEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidDataEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.db.task.KidTask;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

import java.util.ArrayList;

/**
 * Sync step after the caregivers: the account's kid profiles (GCS) replace the stored ones, and
 * the watches device.list gives are stored with the kid each is paired to. Returns null on
 * success, the error otherwise.
 */
public final class KidsSyncCommand extends TimedCallable<Throwable> {
    public KidsSyncCommand() {
        super(KidsSyncCommand.class.getSimpleName());
    }

    @Override
    public final Throwable processCommand() {
        Pair<GizmoToken, Throwable> renewAccessToken = TokenSessionManager.renewAccessToken();
        if (renewAccessToken.second != null) {
            return renewAccessToken.second;
        }
        GCSResponse<GCS_ApiResponseBody.KidProfileList> kids = GCS_LIB.getAllKidProfile(renewAccessToken.first);
        if (!kids.isSuccess() || kids.successPayload == null) {
            return kids.systemException != null ? kids.systemException : new UnknownError(kids.getErrorMessage());
        }
        FamilyRepository repository = GizmoApp.getRepository();
        ArrayList<KidProfileEntity> profiles = new ArrayList<>();
        for (GCS_ApiResponseBody.ChildProfileRead read : kids.successPayload.get_childProfileList()) {
            ContactRelationship relationship = read.get_relationship() == null ? null
                    : ContactRelationship.valueFrom(Integer.parseInt(read.get_relationship()) - 1);
            profiles.add(new KidProfileEntity(read.get_id(), read.get_name(), read.get_birthDate(),
                    read.get_avatarKey() == null ? null : new PictureKey(read.get_avatarKey()), relationship,
                    read.get_isOwnedByAccountCaregiver() == 1));
        }
        new KidTask.KidsUpdateTask(repository.database.kidsDao(), profiles).run();
        for (KidProfileEntity profile : profiles) {
            repository.database.kidsDao().insertNewData(new KidDataEntity(profile.getId()));
        }

        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) {
            return new AuthenticationException("Invalid GPALS token!");
        }
        GPALSResponse<GPALS_ApiSingleResponseBody.DeviceList> devices = GPALS_LIB.getAllDevices(token);
        if (!devices.isSuccess() || devices.successPayload == null || devices.successPayload.getDeviceList() == null) {
            return devices.systemException != null ? devices.systemException : new UnknownError(devices.getErrorMessage());
        }
        for (DeviceStruct struct : devices.successPayload.getDeviceList().getDevices()) {
            DeviceAccess access = new DeviceAccess();
            if (struct.isOwner()) {
                access.setAccess(PermissionLevel.PrimaryGuardian);
            }
            DeviceModel model = DeviceModel.parseFromModel(struct.getModel());
            DeviceEntity device = DeviceEntity.parse(struct.getId(), struct.getChildId(), new PhoneNumber(struct.getMdn()),
                    struct.getModel(), struct.getModel(), model.getContactsBookCapacity(), struct.isOwner(),
                    struct.getChildId() != null, access, null, null, false, false, false, false, false, false);
            repository.saveDevice(device, new DeviceStatusEntity(struct.getId(), struct.getFirmwareVersion()));
        }
        return null;
    }
}
