/*
 * Turns firmware update events for devices into status codes, in-app dialogs and system
 * notifications, through one shared instance obtained from getInstance. showFotaNotification picks
 * notification texts from the event type and then calls handleFotaNotification. That method maps
 * the event to a code with getFotaStatusCode and drops code 0. It then runs dispatchFotaEvent,
 * which filters the event and posts a FotaDialogUpdater on the UI thread, and queues a
 * DeviceTaskRunnable on the background executor. notifyEnabled and suppressed are shared state
 * that gate dispatchFotaEvent, and pendingDeviceIds gates some notifications.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.norveno.shared.interactBoxes.InteractBoxDialog;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

public final class FotaManager {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile FotaManager instance;
    public InteractBoxDialog dialog;
    public int notificationId;
    public boolean notifyEnabled;
    /**
     * Device ids that are waiting. One notification case goes on only for ids listed here, and the
     * two cases that use download-completed messages remove the id.
     */
    public final ArrayList pendingDeviceIds;
    public boolean pending;
    public boolean suppressed;

    /**
     * Throws once an instance exists, so the constructor may only be reached through getInstance.
     */
    public FotaManager() {
        this.dialog = null;
        this.notifyEnabled = true;
        this.pending = false;
        this.suppressed = false;
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method");
        }
        this.pendingDeviceIds = new ArrayList();
    }

    /**
     * Passes this manager, the device id and the flag to a new FirmwareCheckTask and executes it.
     */
    public final void checkFotaUpdate(final String deviceId, final boolean flag) {
        Logger2.info("checkFotaUpdate - checkUpdate");
        new FirmwareCheckTask(this, deviceId, flag).execute(new Void[0]);
    }

    /**
     * The reference is cleared on every path, so a later call sees no dialog even when dismiss
     * threw IllegalArgumentException. Only that exception is caught.
     */
    public final void dismissDialog() {
        if (this.dialog != null && this.dialog.isShowing()) {
            try {
                this.dialog.dismiss();
            }
            catch (IllegalArgumentException ex) {
                Logger2.debug("dialog not dismissed");
            }
            finally {
                this.dialog = null;
            }
        }
        else if (this.dialog != null) {
            this.dialog = null;
        }
    }

    public static String getFormattedString(final Context context, final int n, final Object... array) {
        return context.getResources().getString(n, array);
    }

    /**
     * Maps an event's type and status code to one int, where 0 means ignore and makes
     * handleFotaNotification stop. For example, FIRMWARE_DOWNLOADING with status 1 gives -2,
     * FIRMWARE_INSTALLING with status 0 gives 11, and a status outside the listed ones gives 0.
     */
    public static int getFotaStatusCode(final DeviceUpdateResponse deviceUpdateResponse) {
        final NotificationType type = deviceUpdateResponse.type;
        Logger2.debug("getFotaStateFromNotification - notif type" + type);
        DeviceData t;
        // A NullPointerException while loading the device data returns 0, so the event is dropped.
        try {
            t = GizmoApp.getRepository().getDeviceData(deviceUpdateResponse.deviceId);
        }
        catch (NullPointerException ex) {
            Logger2.error(ex, "Caught:");
            return 0;
        }
        switch (type) {
            default: {
                return 0;
            }
            case FIRMWARE_CHECK_ERROR: {
                return -4;
            }
            case FIRMWARE_NO_NEW_AVAILABLE: {
                return 2;
            }
            // Both paths of this case return 0, so FIRMWARE_AVAILABLE events never reach
            // dispatchFotaEvent through handleFotaNotification.
            case FIRMWARE_AVAILABLE: {
                if (!DeviceData.deviceBelongsTo(t, DeviceModel.FamilyGP3)
                        && !DeviceData.deviceBelongsTo(t, DeviceModel.FamilyZW20)) {
                    DeviceData.deviceBelongsTo(t, DeviceModel.FamilyGW3);
                }
                return 0;
            }
            case FIRMWARE_DOWNLOADING: {
                if (deviceUpdateResponse.getStatusCode() == 0) {
                    return 3;
                }
                if (deviceUpdateResponse.getStatusCode() == 1) {
                    return -2;
                }
                if (deviceUpdateResponse.getStatusCode() == 2) {
                    return -3;
                }
                return 0;
            }
            // Status 2 here gives -8, the value that showFotaNotification uses to cancel
            // notification 15.
            case FIRMWARE_DOWNLOAD_COMPLETE: {
                if (deviceUpdateResponse.getStatusCode() == 0) {
                    return 4;
                }
                if (deviceUpdateResponse.getStatusCode() == 1) {
                    return -3;
                }
                if (deviceUpdateResponse.getStatusCode() == 2) {
                    return -8;
                }
                return 0;
            }
            case FIRMWARE_INSTALLING: {
                if (deviceUpdateResponse.getStatusCode() == 0) {
                    return 11;
                }
                if (deviceUpdateResponse.getStatusCode() == 1) {
                    return -7;
                }
                if (deviceUpdateResponse.getStatusCode() == 2) {
                    return -10;
                }
                return 0;
            }
            case FIRMWARE_INSTALL_COMPLETE: {
                if (deviceUpdateResponse.getStatusCode() == 0) {
                    return 12;
                }
                if (deviceUpdateResponse.getStatusCode() == 1) {
                    return -10;
                }
                return 0;
            }
            case FIRMWARE_DOWNLOAD_IN_PROGRESS: {
                if (!DeviceData.deviceBelongsTo(t, DeviceModel.FamilyGP3)
                        && !DeviceData.deviceBelongsTo(t, DeviceModel.FamilyZW20)) {
                    DeviceData.deviceBelongsTo(t, DeviceModel.FamilyGW3);
                }
                return 0;
            }
            case FIRMWARE_LOW_BATTERY: {
                return -2;
            }
            case FIRMWARE_UPDATE_STARTED: {
                if (deviceUpdateResponse.getStatusCode() == 0) {
                    return 6;
                }
                if (deviceUpdateResponse.getStatusCode() == 1) {
                    return -7;
                }
                if (deviceUpdateResponse.getStatusCode() == 2) {
                    return -5;
                }
                return 0;
            }
            case FIRMWARE_UPDATED: {
                if (deviceUpdateResponse.getStatusCode() == 0) {
                    return 7;
                }
                if (deviceUpdateResponse.getStatusCode() == 1) {
                    return -6;
                }
                return 0;
            }
            case FIRMWARE_UPDATE_DIFFERED: {
                return 9;
            }
        }
    }

    /**
     * The first check avoids taking the lock once the instance exists. The second check, inside
     * the lock, stops two threads that both saw null from each building an instance.
     */
    public static FotaManager getInstance() {
        if (FotaManager.instance == null) {
            synchronized (FotaManager.class) {
                if (FotaManager.instance == null) {
                    FotaManager.instance = new FotaManager();
                }
            }
        }
        return FotaManager.instance;
    }

    /**
     * Writes the event fields under fixed keys. The type is stored as its ordinal, so reading it
     * back gives the same type only while NotificationType keeps its constant order.
     */
    public static void putFotaExtras(final Bundle bundle, final DeviceUpdateResponse deviceUpdateResponse) {
        bundle.putBoolean("Fota", true);
        bundle.putString("DeviceId", deviceUpdateResponse.deviceId);
        bundle.putInt("StatusCode", deviceUpdateResponse.getStatusCode());
        bundle.putInt("NotificationType", deviceUpdateResponse.type.ordinal());
        bundle.putString("FirmwareVersion", deviceUpdateResponse.getFirmwareVersion());
        bundle.putBoolean("SupportWebrtcVideo", deviceUpdateResponse.isWebrtcVideoSupported());
        bundle.putLong("NotificationTimestamp", deviceUpdateResponse.time);
    }

    /**
     * The device data is loaded before any check, so it is fetched even for events that are
     * dropped below.
     */
    public final void dispatchFotaEvent(final int statusCode, final DeviceUpdateResponse deviceUpdateResponse, final String deviceId) {
        final DeviceData t = GizmoApp.getRepository().getDeviceData(deviceId);
        // Filtering applies only while notifyEnabled is true. When it is false, every event, a
        // null response included, goes on to the suppressed check.
        if (this.notifyEnabled) {
            if (deviceUpdateResponse == null) {
                return;
            }
            final NotificationType type = deviceUpdateResponse.type;
            // For a known device with a kid profile, a type outside the five listed passes only if
            // it is FIRMWARE_UPDATED or FIRMWARE_UPDATE_STARTED and isOwnedByMe is false. For
            // example, FIRMWARE_CHECK_ERROR returns here, while FIRMWARE_UPDATED for a profile not
            // owned by the user continues.
            if (type != NotificationType.FIRMWARE_AVAILABLE && type != NotificationType.FIRMWARE_DOWNLOAD_COMPLETE
                    && type != NotificationType.FIRMWARE_DOWNLOAD_IN_PROGRESS && type != NotificationType.FIRMWARE_INSTALL_COMPLETE
                    && type != NotificationType.FIRMWARE_INSTALLING && t != null && t.getFirstKidProfile() != null) {
                final NotificationType currentType = deviceUpdateResponse.type;
                if (currentType != NotificationType.FIRMWARE_UPDATED && currentType != NotificationType.FIRMWARE_UPDATE_STARTED
                        || t.getFirstKidProfile().isOwnedByMe()) {
                    return;
                }
            }
        }
        if (!this.suppressed) {
            // FIRMWARE_NO_NEW_AVAILABLE turns filtering back on, and the two complete types turn
            // it off. Events after a completion therefore skip the filter until a no-new-available
            // event arrives.
            if (deviceUpdateResponse != null && deviceUpdateResponse.type == NotificationType.FIRMWARE_NO_NEW_AVAILABLE) {
                this.notifyEnabled = true;
            }
            if (deviceUpdateResponse != null && (deviceUpdateResponse.type == NotificationType.FIRMWARE_DOWNLOAD_COMPLETE || deviceUpdateResponse.type == NotificationType.FIRMWARE_INSTALL_COMPLETE)) {
                this.notifyEnabled = false;
            }
            // With no current activity nothing is shown, but the notifyEnabled changes above still
            // stand.
            final Activity activity = GizmoApp.instance.currentActivity;
            KidProfileEntity firstKidProfile;
            if (t != null) {
                firstKidProfile = t.getFirstKidProfile();
            }
            else {
                firstKidProfile = null;
            }
            if (firstKidProfile != null) {
                firstKidProfile.getName();
            }
            if (activity != null) {
                activity.runOnUiThread(new FotaDialogUpdater(this, t, statusCode, deviceUpdateResponse, activity, deviceId));
            }
        }
    }

    /**
     * The response must not be null, because its device id and type are read before any check. The
     * executor must be a ThreadPoolExecutor for the cast to succeed.
     */
    public final void handleFotaNotification(final DeviceUpdateResponse deviceUpdateResponse) {
        final String deviceId = deviceUpdateResponse.deviceId;
        final int fotaStatusCode = getFotaStatusCode(deviceUpdateResponse);
        if (fotaStatusCode == 0) {
            return;
        }
        this.dispatchFotaEvent(fotaStatusCode, deviceUpdateResponse, deviceId);
        ((ThreadPoolExecutor) BackgroundExecutors.getExecutor())
                .execute(new DeviceTaskRunnable(fotaStatusCode, deviceUpdateResponse, deviceId));
    }

    /**
     * Does nothing unless the device data and its first kid profile exist. The switch chooses
     * title and message resources and format arguments. A value of -1 in either resource means no
     * system notification is posted, but handleFotaNotification still runs for every case that
     * reaches the end.
     */
    public final void showFotaNotification(final DeviceUpdateResponse deviceUpdateResponse, final Context context, final DeviceData deviceData) {
        if (deviceData != null && deviceData.getFirstKidProfile() != null) {
            final String name = deviceData.getFirstKidProfile().getName();
            final PhoneNumber mdn = deviceData.getDevice().getMdn();
            final DeviceModel deviceSpec = deviceData.getDeviceSpec();
            final String displayLabelString = deviceSpec.getDisplayLabelString(context);
            Object[] array = new String[0];
            final Bundle bundle = new Bundle();
            final boolean silenced = deviceUpdateResponse.silenced;
            // This default title is kept by the cases that set only a message, namely the two
            // download-completed cases.
            int titleRes = R.string.notif_fota_title_gp3;
            int messageRes;
            // Cases are NotificationType ordinals.
            switch (deviceUpdateResponse.type.ordinal()) {
                // This case and case 42 drop the device from pendingDeviceIds, so a later case-38
                // event for the same id returns early.
                case 39: {
                    this.pendingDeviceIds.remove(deviceUpdateResponse.deviceId);
                    array = new Object[] { name, displayLabelString };
                    putFotaExtras(bundle, deviceUpdateResponse);
                    messageRes = R.string.notif_fota_download_completed_gp3;
                    break;
                }
                // Returns for a FIRMWARE_AVAILABLE event on a regular-family device. Otherwise the
                // event is handled without a notification.
                case 45: {
                    if (deviceUpdateResponse.type == NotificationType.FIRMWARE_AVAILABLE && deviceSpec.belongsToRegular()) {
                        return;
                    }
                    titleRes = -1;
                    messageRes = -1;
                    break;
                }
                case 40: {
                    array = new Object[] { name, displayLabelString };
                    if (deviceSpec.belongsToGW3Family()) {
                        titleRes = R.string.fota_notification_update_started_title_gw3;
                        messageRes = R.string.fota_notification_update_started_message_gw3;
                    }
                    else {
                        titleRes = R.string.fota_notification_update_started_title_gp3;
                        messageRes = R.string.fota_notification_update_started_message_gp3;
                    }
                    putFotaExtras(bundle, deviceUpdateResponse);
                    break;
                }
                case 43: {
                    putFotaExtras(bundle, deviceUpdateResponse);
                    array = new Object[] { name, displayLabelString, deviceUpdateResponse.getFirmwareVersion() };
                    if (deviceUpdateResponse.getStatusCode() == 0) {
                        titleRes = R.string.fota_notification_updated_title_gp3;
                        messageRes = R.string.fota_notification_updated_message_gp3;
                        break;
                    }
                    titleRes = R.string.fota_notification_update_failed_title_gp3;
                    messageRes = R.string.fota_notification_update_failed_message_gp3;
                    break;
                }
                // Goes on, without a notification, only for device ids in pendingDeviceIds.
                case 38: {
                    if (!this.pendingDeviceIds.contains(deviceUpdateResponse.deviceId)) {
                        return;
                    }
                    titleRes = -1;
                    messageRes = -1;
                    break;
                }
                case 42: {
                    this.pendingDeviceIds.remove(deviceUpdateResponse.deviceId);
                    array = new Object[] { name, displayLabelString };
                    putFotaExtras(bundle, deviceUpdateResponse);
                    messageRes = R.string.notif_fota_download_completed_gw3;
                    break;
                }
                // Returns before handleFotaNotification, so this type gets neither a notification
                // nor a dispatch.
                case 37: {
                    return;
                }
                default: {
                    titleRes = -1;
                    messageRes = -1;
                    break;
                }
            }
            // Computed here because handleFotaNotification does not return the code; it computes
            // the same value again internally.
            final int fotaStatusCode = getFotaStatusCode(deviceUpdateResponse);
            this.handleFotaNotification(deviceUpdateResponse);
            // A silenced event still runs handleFotaNotification above but posts nothing. The
            // title is formatted with the device label alone. The message uses the case's argument
            // array, which stays empty for cases that did not fill it.
            if (!silenced && titleRes != -1 && messageRes != -1) {
                final String title = getFormattedString(context, titleRes, displayLabelString);
                final String message = context.getResources().getString(messageRes, array);
                PushNotificationHandler.showNotification(false, context, title, message, mdn, 15, bundle);
                // Records 15, the fixed id under which this method posts every notification.
                this.notificationId = 15;
            }
            // A code of -8 (download complete with status 2) removes any notification with id 15
            // for this device's number.
            if (fotaStatusCode == -8) {
                PushNotificationHandler.cancelNotification(context, mdn, 15);
            }
        }
    }
}
