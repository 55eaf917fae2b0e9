package unnamed;

import android.text.TextUtils;

import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.LocationAlertEntity;
import com.cybemex.gizmoguard.firebase.notifications.CommandResponse;
import com.cybemex.gizmoguard.flow.main.device_settings.model.GlobalSettingsStruct;
import com.norveno.shared.legacy.enums.KizonCommandOperationCode;
import com.norveno.shared.legacy.enums.KizonCommandType;
import com.norveno.shared.legacy.enums.KizonCommandValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Reads settings back from VC100/VC110/VC200 watches. DeviceSync hands each query task to
 * syncExecutor, which runs them one after another, and keeps the queued tasks of each device in
 * syncQueue until they finish. A task sends its query over the watch command channel, waits for the
 * watch's reply and passes the reply's arguments to the matching SettingsSyncHelper parser, which
 * fills the GlobalSettingsStruct shared by the device's tasks.
 */
public final class DeviceSyncScheduler {
    public static final DeviceSyncScheduler instance = new DeviceSyncScheduler();

    public final Executor syncExecutor = Executors.newSingleThreadExecutor();

    // Device id to the tasks still queued or running for it.
    public final HashMap<String, ArrayList<SyncTask>> syncQueue = new HashMap<>();

    public static DeviceSyncScheduler getInstance() {
        return instance;
    }

    public final void taskDone(SyncTask task) {
        int done = task.counter.taskDone();
        synchronized (syncQueue) {
            ArrayList<SyncTask> tasks = syncQueue.get(task.device.getId());
            if (tasks != null) {
                tasks.remove(task);
            }
        }
        Logger2.withTag("SETTINGS SYNC", "Task done " + done + "/" + task.counter.total + " - DeviceId - " + task.device.getId());
    }

    public abstract static class SyncTask implements Runnable {
        public final DeviceEntity device;
        public final SyncCounter counter;
        public final String mdn;
        public final GlobalSettingsStruct globalSettingsStruct;

        public SyncTask(DeviceEntity device, SyncCounter counter, String mdn, GlobalSettingsStruct globalSettingsStruct) {
            this.device = device;
            this.counter = counter;
            this.mdn = mdn;
            this.globalSettingsStruct = globalSettingsStruct;
        }

        // Sends the query and returns the reply's arguments, or null when the watch did not answer.
        public abstract String[] query();

        public abstract void parse(String[] reply) throws Exception;

        @Override
        public final void run() {
            try {
                String[] reply = query();
                if (reply != null) {
                    parse(reply);
                } else {
                    Logger2.warn("SETTINGS SYNC: no reply from " + getClass().getSimpleName() + " - DeviceId - " + device.getId());
                }
            } catch (Exception e) {
                Logger2.error(e, "SETTINGS SYNC: " + getClass().getSimpleName() + " failed - DeviceId - " + device.getId());
            } finally {
                getInstance().taskDone(this);
            }
        }

        // Same packet layout as the setting commands of GPALS_LIB, with no arguments.
        public final String[] send(KizonCommandType commandType, int operationCode, int value) {
            int sequence = KizonCommands.nextSequence();
            CommandPacket commandPacket = new CommandPacket(commandType, device.getCommandDeviceVersion(), sequence,
                    operationCode, value, device.isUserOwner() ? 1 : 2);
            String command = KizonCommandEncoder.encode(new TripleKey(mdn, commandPacket, new String[0]), KizonCommandEncoder.EncodingFlag.DEFAULT);
            GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> response = GPALS_LIB.sendCommand(device.getMdn(), device.getId(), sequence, command, commandType);
            if (!response.hasNotifResponse() || response.getNotificationRequest().response == null
                    || response.getNotificationRequest().response.command == null) {
                return null;
            }
            return response.getNotificationRequest().response.command.options;
        }
    }

    /**
     * The settings query: its reply carries the firmware version, the battery level and the base
     * settings.
     */
    public static final class UpgradeTask extends SyncTask {
        public UpgradeTask(DeviceEntity device, SyncCounter counter, String mdn, GlobalSettingsStruct globalSettingsStruct) {
            super(device, counter, mdn, globalSettingsStruct);
        }

        @Override
        public final String[] query() {
            return send(KizonCommandType.SETTING, KizonCommandOperationCode.SETTINGS_QUERY, KizonCommandValue.SETTING_QUERY);
        }

        @Override
        public final void parse(String[] reply) throws Exception {
            SettingsSyncHelper.syncBaseSettings(device, reply, globalSettingsStruct);
        }
    }

    /**
     * The quiet time query: the periods in which the watch is locked for the kid.
     */
    public static final class NoKidModeTask extends SyncTask {
        public NoKidModeTask(DeviceEntity device, SyncCounter counter, String mdn, GlobalSettingsStruct globalSettingsStruct) {
            super(device, counter, mdn, globalSettingsStruct);
        }

        @Override
        public final String[] query() {
            return send(KizonCommandType.SETTING, KizonCommandOperationCode.SETTINGS_QUIET_TIME_QUERY, KizonCommandValue.SETTING_QUIET_TIME_QUERY);
        }

        @Override
        public final void parse(String[] reply) throws Exception {
            // The reply text was split on spaces; joined back it is the slot string.
            SettingsSyncHelper.syncQuietTimes(device, TextUtils.join(" ", reply), globalSettingsStruct);
        }
    }

    /**
     * Asks for the three canned message lists with the canned message command.
     */
    public static final class CannedListTask extends SyncTask {
        public CannedListTask(DeviceEntity device, SyncCounter counter, String mdn, GlobalSettingsStruct globalSettingsStruct) {
            super(device, counter, mdn, globalSettingsStruct);
        }

        @Override
        public final String[] query() {
            return send(KizonCommandType.SETTING, KizonCommandOperationCode.SETTINGS_CANNED_MESSAGES_REQUEST,
                    KizonCommandValue.SETTING_CANNED_MESSAGES_LIST_1 | KizonCommandValue.SETTING_CANNED_MESSAGES_LIST_2 | KizonCommandValue.SETTING_CANNED_MESSAGES_LIST_3);
        }

        @Override
        public final void parse(String[] reply) {
            SettingsSyncHelper.syncCannedMessages(device, reply, globalSettingsStruct);
        }
    }

    /**
     * The geofence query, for the saved geofences or (recommended) the second list. Names and
     * server ids of new alerts come from the server's geofence list.
     */
    public static final class GeofenceTask extends SyncTask {
        public final List<LocationAlertEntity> geofenceList;
        public final boolean recommended;

        public GeofenceTask(DeviceEntity device, SyncCounter counter, String mdn, List<LocationAlertEntity> geofenceList, boolean recommended, GlobalSettingsStruct globalSettingsStruct) {
            super(device, counter, mdn, globalSettingsStruct);
            this.geofenceList = geofenceList;
            this.recommended = recommended;
        }

        @Override
        public final String[] query() {
            return send(KizonCommandType.GPS, KizonCommandOperationCode.SETTINGS_GEOFENCES_QUERY,
                    recommended ? KizonCommandValue.SETTING_GEOFENCES_QUERY_2 : KizonCommandValue.SETTING_GEOFENCES_QUERY);
        }

        @Override
        public final void parse(String[] reply) throws Exception {
            // The reply text was split on spaces; joined back it is the raw record string.
            SettingsSyncHelper.syncLocationAlerts(device, TextUtils.join(" ", reply), geofenceList, globalSettingsStruct);
        }
    }
}
