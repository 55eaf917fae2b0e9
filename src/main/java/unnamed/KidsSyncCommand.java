package unnamed;

import android.net.Uri;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GCS.GCS_ApiResponseBody;
import com.cybemex.gizmoguard.api.GCS.GCS_LIB;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.AppDatabase;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.db.task.DeviceTask;
import com.cybemex.gizmoguard.db.task.KidTask;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;
import com.norveno.shared.session.GizmoToken;

import java.util.ArrayList;

import androidx.core.util.Pair;

/**
 * Sync step after the caregivers: the account's kids (GCS) and watches (GPALS device.list) replace
 * the stored ones through KidsUpdateTask and DevicesUpdateTask. Returns null on success, the
 * error otherwise; on an error the stored lists stay as they are.
 */
public final class KidsSyncCommand extends TimedCallable<Throwable> {
    public KidsSyncCommand() {
        super(KidsSyncCommand.class.getSimpleName());
    }

    @Override
    public final Throwable processCommand() {
        Pair<GizmoToken, Throwable> renewed = TokenSessionManager.renewAccessToken();
        if (renewed.second != null || renewed.first == null) {
            return renewed.second == null ? new UnknownError() : renewed.second;
        }
        ApiResult2<GCS_ApiResponseBody.KidProfileList> kidsResult = GCS_LIB.getAllKidProfile(renewed.first);
        if (!kidsResult.isSuccess() || kidsResult.successPayload == null) {
            return kidsResult.systemException != null ? kidsResult.systemException : new UnknownError(kidsResult.getErrorMessage());
        }
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) {
            return new AuthenticationException("Invalid GPALS token!");
        }
        ApiResult2<GPALS_ApiSingleResponseBody.DeviceList> devicesResult = GPALS_LIB.getAllDevices(token);
        if (!devicesResult.isSuccess() || devicesResult.successPayload == null || devicesResult.successPayload.getDeviceList() == null) {
            return devicesResult.systemException != null ? devicesResult.systemException : new UnknownError(devicesResult.getErrorMessage());
        }

        ArrayList<KidProfileEntity> kids = new ArrayList<>();
        for (GCS_ApiResponseBody.ChildProfileRead kid : kidsResult.successPayload.get_childProfileList()) {
            ContactRelationship relationship = kid.get_relationship() == null ? ContactRelationship.Other
                    : ContactRelationship.valueFrom(Integer.parseInt(kid.get_relationship()));
            kids.add(new KidProfileEntity(kid.get_id(), kid.get_name(), kid.get_birthDate(),
                    kid.get_avatarKey() == null ? null : PictureKey.fromUri(Uri.parse(kid.get_avatarKey())),
                    relationship, kid.get_isOwnedByAccountCaregiver() != 0));
        }
        ArrayList<DeviceEntity> devices = new ArrayList<>();
        for (DeviceStruct device : devicesResult.successPayload.getDeviceList().getDevices()) {
            DeviceModel model = DeviceModel.parseFromModel(device.getModel());
            devices.add(DeviceEntity.parse(device.getId(), device.getChildId(), new PhoneNumber(device.getMdn()), device.getModel(),
                    null, model.getContactsBookCapacity(), device.isOwner(), device.getChildId() != null, null, null, null,
                    false, false, false, false, false, false));
        }
        AppDatabase database = GizmoApp.getRepository().database;
        new KidTask.KidsUpdateTask(database.kidsDao(), kids).run();
        new DeviceTask.DevicesUpdateTask(database.devicesDao(), database.notifDao(), devices).run();
        return null;
    }
}
