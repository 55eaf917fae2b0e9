package unnamed;

import com.norveno.shared.helpers.DeviceAccess;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GCS.GCS_ApiResponseBody;
import com.cybemex.gizmoguard.api.GCS.GCS_LIB;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceStatusEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

/**
 * First sync step: the account's profile, then its kids (GCS) and watches (GPALS device.list)
 * into the local store, so the later steps find them. Kids are rewritten; a watch not stored yet
 * is added, a stored one keeps its data. Returns null on success, the error otherwise.
 */
public final class PreSyncCommand extends TimedCallable<Throwable> {
    public PreSyncCommand() {
        super(PreSyncCommand.class.getSimpleName());
    }

    @Override
    public final Throwable processCommand() {
        Throwable error = (Throwable) new ProfileFetchTask().processCommand();
        if (error != null) {
            return error;
        }
        FamilyRepository repository = GizmoApp.getRepository();
        ApiResult2<GCS_ApiResponseBody.KidProfileList> kids = GCS_LIB.getAllKidProfile(TokenSessionManager.getAccessToken());
        if (!kids.isSuccess()) {
            return kids.systemException != null ? kids.systemException : new UnknownError(kids.getErrorMessage());
        }
        for (GCS_ApiResponseBody.ChildProfileRead child : kids.successPayload.get_childProfileList()) {
            KidProfileEntity kid = new KidProfileEntity(child.get_id(), child.get_name(), child.get_birthDate(), null,
                    ContactRelationship.valueFrom(child.get_relationship()), child.get_isOwnedByAccountCaregiver() != 0);
            if (repository.getKidByUid(kid.getId()) == null) repository.insertKid(kid);
            else repository.saveKidProfile(kid);
        }
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) {
            return new AuthenticationException("Invalid GPALS token!");
        }
        GPALSResponse<GPALS_ApiSingleResponseBody.DeviceList> devices = GPALS_LIB.getAllDevices(token);
        if (!devices.isSuccess()) {
            return devices.systemException != null ? devices.systemException : new UnknownError(devices.getErrorMessage());
        }
        for (DeviceStruct watch : devices.successPayload.getDeviceList().getDevices()) {
            if (repository.findDeviceById(watch.getId()) != null) continue;
            DeviceEntity device = DeviceEntity.parse(watch.getId(), watch.getChildId(), new PhoneNumber(watch.getMdn()),
                    watch.getModel(), null, DeviceModel.parseFromModel(watch.getModel()).getContactsBookCapacity(),
                    watch.isOwner(), watch.getChildId() != null, new DeviceAccess(), null, null,
                    false, false, false, false, false, false);
            repository.saveDevice(device, new DeviceStatusEntity(device.getId()));
        }
        return null;
    }
}
