/*
 * Renews the access token and reads the GPALS token, then fetches the kid list from GCS and the
 * device list from GPALS. Each record is mapped to a Room entity, and both lists are written
 * through the kid and device update tasks. Every failure is returned rather than thrown. Both
 * requests are checked before any write, so a failed call leaves the database untouched.
 */
package unnamed;

import androidx.core.util.Pair;

import com.norveno.shared.helpers.DeviceAccess;
import com.norveno.shared.session.GizmoToken;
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

import java.util.ArrayList;

/**
 * Sync step after the account profile: the account's kids (GCS) and their watches (GPALS) from
 * the server replace the stored ones, so the steps after it work on the family the server holds.
 * Returns null on success, the error otherwise; on an error the stored family stays.
 */
public final class FamilySyncCommand extends TimedCallable<Throwable> {
    public FamilySyncCommand() {
        super(FamilySyncCommand.class.getSimpleName());
    }

    @Override
    public final Throwable processCommand() {
        Pair<GizmoToken, Throwable> renewAccessToken = TokenSessionManager.renewAccessToken();
        // A renewal error is returned unchanged, before any request is made.
        if (renewAccessToken.second != null) {
            return renewAccessToken.second;
        }
        GizmoToken gizmoToken = renewAccessToken.first;
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        // Both tokens are needed, one per backend; a missing one is reported as an authentication
        // failure.
        if (gizmoToken == null || gpalsToken == null) {
            return new AuthenticationException("No token to sync the family with!");
        }
        ApiResult2<GCS_ApiResponseBody.KidProfileList> kidsResult = GCS_LIB.getAllKidProfile(gizmoToken);
        if (!kidsResult.isSuccess()) {
            // The transport exception wins when there is one; otherwise the server's error message
            // is wrapped in an UnknownError.
            return kidsResult.systemException != null ? kidsResult.systemException : new UnknownError(kidsResult.getErrorMessage());
        }
        ApiResult2<GPALS_ApiSingleResponseBody.DeviceList> devicesResult = GPALS_LIB.getAllDevices(gpalsToken);
        if (!devicesResult.isSuccess()) {
            return devicesResult.systemException != null ? devicesResult.systemException : new UnknownError(devicesResult.getErrorMessage());
        }

        ArrayList<KidProfileEntity> kids = new ArrayList<>();
        for (GCS_ApiResponseBody.ChildProfileRead kid : kidsResult.successPayload.get_childProfileList()) {
            // A null avatar key gives a null PictureKey; any other key is parsed as a URI first.
            PictureKey pictureKey = kid.get_avatarKey() == null ? null : PictureKey.fromUri(android.net.Uri.parse(kid.get_avatarKey()));
            // The backend sends the relationship as its server key, the number serverKey() wrote (Mom is "1").
            ContactRelationship relationship = kid.get_relationship() == null ? ContactRelationship.Other
                    : ContactRelationship.valueFrom(Integer.parseInt(kid.get_relationship()) - 1);
            // Owned-by-caregiver arrives as a number and becomes true for any non-zero value.
            kids.add(new KidProfileEntity(kid.get_id(), kid.get_name(), kid.get_birthDate(), pictureKey,
                    relationship, kid.get_isOwnedByAccountCaregiver() != 0));
        }
        ArrayList<DeviceEntity> devices = new ArrayList<>();
        GPALS_ApiSingleResponseBody.DeviceList.ResponseData data = devicesResult.successPayload.getDeviceList();
        // A missing device list is treated as empty, so the device update still runs with no
        // devices.
        for (DeviceStruct watch : data == null ? new ArrayList<DeviceStruct>() : data.getDevices()) {
            // The owner of a watch is its guardian; anyone else's role comes with the contacts sync.
            DeviceAccess access = new DeviceAccess();
            // Watches not owned by the account keep a fresh DeviceAccess with no level set here.
            if (watch.isOwner()) {
                access.setAccess(PermissionLevel.PrimaryGuardian);
            }
            // Contacts capacity comes from the model's DeviceModel entry. The flag after isOwner
            // is true whenever the watch reports a child id.
            devices.add(new DeviceEntity(watch.getId(), watch.getChildId(), new PhoneNumber(watch.getMdn()), watch.getModel(), null,
                    DeviceModel.parseFromModel(watch.getModel()).getContactsBookCapacity(), watch.isOwner(), watch.getChildId() != null,
                    access, null, null, null, false, false, false, watch.isSupportedMediaBackup(), false, watch.isSupportedDeviceStore()));
        }
        AppDatabase database = GizmoApp.getRepository().database;
        // Kids are written before devices. Both tasks are invoked with run() directly instead of
        // being queued, so they execute inside this call.
        new KidTask.KidsUpdateTask(database.kidsDao(), kids).run();
        new DeviceTask.DevicesUpdateTask(database.devicesDao(), database.notifDao(), devices).run();
        return null;
    }
}
