/*
 * Brings the local database in line with the GPALS server for the signed-in account. runAsyncSync
 * is the entry point. Unless forced, it returns early when the last sync is under an hour old and
 * caregivers are cached. Otherwise it runs the profile, family, caregiver, contact, chat group and
 * device steps in turn on one single-thread executor and stops at the first error. The device
 * step, syncDevices, builds a thread pool in the static devicesExecutor and calls syncDevice for
 * each paired device; syncDevice fetches status and settings and queues Runnable workers that page
 * server data into the DAOs. The static savedLocationsQueued flag is shared across devices within
 * one pass, and devicesExecutor is rebuilt only when it is null or terminated with an empty queue.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.cybemex.gizmopal.R;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody.DeviceStatus;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody.GlobalSettings;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody.ListMedias;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.AppDatabase;
import com.cybemex.gizmoguard.db.entity.ChatGroupMessageEntity;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmoguard.db.entity.NotificationEntity;
import com.cybemex.gizmoguard.db.entity.device.CannedMessageEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceDataEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceStatusEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceStepsEntity;
import com.cybemex.gizmoguard.db.entity.device.LocationAlertEntity;
import com.cybemex.gizmoguard.db.entity.device.MessageEntity;
import com.cybemex.gizmoguard.db.entity.device.QuietTimeEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeAlertEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeRangeLocateEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidDataEntity;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;
import com.cybemex.gizmoguard.db.task.DeviceTask;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.flow.main.ForceMigrationActivity;
import com.cybemex.gizmoguard.flow.main.device_settings.model.GlobalSettingsStruct;
import com.cybemex.gizmoguard.flow.message.ModelComponentItem;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

import java.io.InvalidObjectException;
import java.security.InvalidParameterException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Static helpers and nested workers only; every piece of shared state is held in static fields, so
 * concurrent callers of the same methods see the same values.
 */
public final class DeviceSync {
    /**
     * Minimum gap between full data syncs of one device. In syncDevice, a device last synced at
     * 12:00:00 and checked at 12:01:00 is 60 s in, which is under 90 s, so an unforced call skips
     * the server calls.
     */
    public static final long syncTimeoutMillis = TimeUnit.SECONDS.toMillis(90);

    /**
     * One permit with fair ordering, so at most one holder at a time and waiting threads acquire
     * it in the order they asked.
     */
    public static final Semaphore syncLock = new Semaphore(1, true);

    public static boolean syncRunning = false;

    /**
     * Set when a SavedLocationsSync has been queued in the current device pass, so a pass over
     * many devices queues it only once; syncDevices clears it when the pool finishes or fails.
     */
    public static boolean savedLocationsQueued = false;

    /**
     * Volatile so every thread reads the latest pool reference. syncDevices replaces it only when
     * the previous pool is gone or finished, and that test is what keeps a second device pass from
     * starting while one is running.
     */
    public static volatile ThreadPoolExecutor devicesExecutor = null;

    /**
     * Hands a DeviceSyncTask, built from the optional error consumer and the activity, to
     * CommonUtils.showProgressDialogAndRun together with the sync title and message string
     * resources.
     */
    public static void showSyncDialog(final FragmentActivity activity, @Nullable final ErrorConsumer errorConsumer) {
        CommonUtils.showProgressDialogAndRun(activity, R.string.processing_syncro_title, R.string.processing_syncro_message, new DeviceSyncTask(errorConsumer, activity));
    }

    /**
     * Returns null when the sync succeeds or is skipped, and otherwise the first Throwable raised
     * or returned by a step. Each step is awaited with Future.get, so the calling thread blocks
     * until the whole chain is done.
     */
    @Nullable
    public static Throwable runAsyncSync(final boolean force) {

        Logger.info("----- Start asynchronous syncing...");

        final long start = System.nanoTime();
        // A stored value of 0 means no sync has been recorded yet. nextSyncMillies is used only to
        // build the log text below.
        final long lastSync = AppPreferences.getMainPrefs().getLong("last_sync", 0);
        final long nextSyncMillies = lastSync + AppPreferences.ONE_HOUR_MILLIS;
        final String strLastSync;
        // formatElapsedTime takes seconds, which is why the interval in milliseconds is divided by
        // 1000 before formatting.
        if (lastSync == 0) {
            strLastSync = "Syncing status:\n" +
                    "Syncing frequency is set to "+DateUtils.formatElapsedTime(AppPreferences.ONE_HOUR_MILLIS / 1000) +".\n" +
                    "Last Syncing date is not available.\n" +
                    "Next Syncing will occurs as soon as possible.";
        }
        else {
            strLastSync = "Syncing status:\n" +
                    "Syncing frequency is set to "+DateUtils.formatElapsedTime(AppPreferences.ONE_HOUR_MILLIS / 1000) +"\n" +
                    "Last Syncing date is " + DateUtils.formatDateTime(GizmoApp.instance, lastSync, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR) + "\n" +
                    "Next Syncing will occurs from " + DateUtils.formatDateTime(GizmoApp.instance, nextSyncMillies, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR);
        }
        Logger.info(strLastSync);

        // A forced call skips this whole freshness check and always syncs.
        if (!force) {
            final long lastSyncMillies;
            // Move a last sync time kept in the legacy preferences over to the current ones
            if (AppPreferences.getLegacyPrefs().contains("last_sync")) {
                lastSyncMillies = AppPreferences.getLegacyPrefs().getLong("last_sync", 0);
                AppPreferences.getMainPrefs().edit().putLong("last_sync", lastSyncMillies).apply();
                AppPreferences.getLegacyPrefs().edit().remove("last_sync").apply();
            }
            else {
                lastSyncMillies = AppPreferences.getMainPrefs().getLong("last_sync", 0);
            }

            // The sync is skipped only when both conditions hold. For example, a last sync 20
            // minutes ago with caregiver rows present returns null. A recent sync with an empty
            // caregiver table still runs, so a freshly signed-in account is populated at once.
            if ((lastSyncMillies + AppPreferences.ONE_HOUR_MILLIS) >= System.currentTimeMillis()
                    && !GizmoApp.getRepository().database.kidCaregiversDao().getKidCaregiversSync().isEmpty()) {
                Logger.notice("----- Ending Sync - Not Needed");
                return null;
            }
        }

        // A forced sync clears the image cache first, so images are fetched again after the data
        // refresh.
        if (force) {
            ImageCacheManager.INSTANCE.clearCache();
        }

        // One thread runs the tasks strictly in submission order, which gives the steps below
        // their fixed sequence.
        final ExecutorService executor = Executors.newSingleThreadExecutor();

        try {
            Throwable syncResult;

            // Each step returns null on success or a Throwable on failure. The executor is shut
            // down before rethrowing, and the catch block below turns the throw into this method's
            // return value.
            syncResult = (Throwable) executor.submit(new ProfileFetchTask()).get();
            if(syncResult != null) {
                executor.shutdown();
                throw syncResult;
            }

            // The family, caregiver and contact steps follow the same pattern; a failure in any of
            // them stops the chain before the steps after it.
            syncResult = executor.submit(new FamilySyncCommand()).get();
            if(syncResult != null) {
                executor.shutdown();
                throw syncResult;
            }

            syncResult = executor.submit(new CaregiverSyncCommand()).get();
            if(syncResult != null) {
                executor.shutdown();
                throw syncResult;
            }

            syncResult = executor.submit(new ContactSyncCommand()).get();
            if(syncResult != null) {
                executor.shutdown();
                throw syncResult;
            }

            // The chat group step returns both the list of groups and a nested result. A
            // systemException in that result is what leads to the migration screen.
            ChatGroupSyncCommand.ChatGroupSyncResult result = executor.submit(new ChatGroupSyncCommand()).get();
            List<ChatGroupEntity> groups = result.groups;

            if (result.result.systemException != null) {
                executor.shutdown();
                // Only when the app is in the foreground, the migration activity is opened in a
                // new, cleared task and the current activity is finished. The exception is still
                // thrown afterwards so the caller receives it.
                if (GizmoApp.inForeground) {
                    Intent intent = new Intent(GizmoApp.instance.currentActivity, ForceMigrationActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    GizmoApp.instance.currentActivity.startActivity(intent);
                    GizmoApp.instance.currentActivity.finish();
                }
                throw result.result.systemException;
            }

            // These group message fetches are queued without waiting on them. Because the executor
            // has a single thread, they still run before the device step submitted next, so its
            // get() also waits for all of them to finish.
            if(groups != null && !groups.isEmpty()) {
                for (ChatGroupEntity group : groups) {
                    executor.execute(new GroupMessagesSync(group));
                }
            }

            // The device step respects the force flag. Without force, it syncs every cached device
            // but forces settings only when no devices are cached.
            syncResult = (Throwable) executor.submit(new DevicesSyncTask(force)).get();
            if(syncResult != null) {
                executor.shutdown();
                throw syncResult;
            }

            // shutdown only stops new submissions; every task here has already completed by this
            // point.
            executor.shutdown();

            // The time is stamped only after every step succeeds. A failed run keeps the old
            // value, so the next unforced call does not skip.
            AppPreferences.getMainPrefs().edit().putLong("last_sync", System.currentTimeMillis()).apply();

            // Forced runs also record the time of this full sync in the user preferences.
            if (force) {
                long currentTime = Calendar.getInstance().getTimeInMillis();
                UserPreferences.getPreferences().edit()
                        .putLong("timeToPerformFullSynchro", currentTime)
                        .apply();
            }

        } catch (final Throwable err) {
            // Catches errors returned by steps and rethrown, as well as ExecutionException and
            // InterruptedException from get(), and returns them instead of propagating.
            Logger.error(err, "Caught:");
            return err;
        }
        finally {
            // Runs after both success and failure inside the try block, but not after the early
            // return above, which comes before it.
            final long end = System.nanoTime();
            final long duration = end - start;
            final long duration_ms = duration / 1000000L; // 1,000,000 ns = 1 ms
            // Formats the elapsed milliseconds as a Date offset from the epoch, using only minute,
            // second and millisecond fields. With a whole-hour zone offset, 75,250 ms prints as 01
            // min 15.250 sec.
            String durationStr = new SimpleDateFormat("mm 'min' ss.SSS 'sec'", Locale.getDefault()).format(new Date(duration_ms));
            Logger.info("----- End asynchronous syncing, elapsedTime: " + durationStr);
        }

        return null;
    }

    /**
     * Callable wrapper around syncDevices for the runAsyncSync chain; its simple class name is
     * passed to TimedCallable.
     */
    public static final class DevicesSyncTask extends TimedCallable {

        /**
         * Decides whether syncDevices is forced every time or only when the local device table is
         * empty.
         */
        public final ForceMode mode;

        public DevicesSyncTask(final boolean forceSync) {
            super(DevicesSyncTask.class.getSimpleName());
            // true maps to forceAlways and false maps to forceOnlyWhenNoCachedDevices.
            mode = forceSync ? ForceMode.forceAlways : ForceMode.forceOnlyWhenNoCachedDevices;
        }

        /**
         * Reads the cached devices synchronously and returns the Throwable from syncDevices, or
         * null. In the second mode, an empty list forces the sync and a non-empty list does not.
         */
        @Nullable
        @Override
        public final Object processCommand() {
            List<DeviceData> deviceDataList = GizmoApp.getRepository().database.devicesDao().getDeviceDataSync();
            if (mode == ForceMode.forceAlways) {
                return syncDevices(deviceDataList, true);
            }
            return syncDevices(deviceDataList, deviceDataList.isEmpty());
        }

        public enum ForceMode {
            forceAlways,
            forceOnlyWhenNoCachedDevices
        }
    }

    /**
     * Returns null on success and also when another device pass is still running. It returns the
     * Throwable if a device or the media step fails. A missing token returns an
     * AuthenticationException before the pool is touched.
     */
    public static Throwable syncDevices(final List<DeviceData> devices, final boolean force) {
        Throwable syncResult = null;
        final GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) {
            return new AuthenticationException("Invalid GPALS token!");
        }

        // The pool is created only when none exists yet, or when the last one has terminated with
        // nothing left in its queue. A pool that is still busy means another pass is running, so
        // this call logs and returns null.
        if (devicesExecutor == null || (devicesExecutor.isTerminated() && devicesExecutor.getQueue().isEmpty())) {

            // Sizes scale with the core count. For example, 4 processors give a core size of 12
            // and a maximum of 24 threads; idle threads above the core size end after 60 seconds.
            int processors = Runtime.getRuntime().availableProcessors();
            int corePoolSize = processors * 3;
            int maxPoolSize = processors * 6;

            devicesExecutor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
            try {
                boolean checkMedias = false;
                // Only paired devices are synced. syncDevice can throw for missing device data or
                // a missing profile, which ends the loop for the remaining devices and lands in
                // the catch below.
                for (DeviceData device : devices) {
                    if (device.getDevice().isPaired()) {
                        syncDevice(device, token, devicesExecutor, force);

                        // Media is refreshed when any paired device last synced its media more
                        // than a day ago. For example, a media stamp 25 hours old sets
                        // checkMedias.
                        if ((device.getDeviceData().getLastSyncedMediaTimestamp() + TimeUnit.DAYS.toMillis(1)) < Calendar.getInstance().getTimeInMillis()) {
                            checkMedias = true;
                        }
                    }
                }

                // The whole list, unpaired devices included, is passed to syncMedias.
                if (checkMedias || force) {
                    syncMedias(devices);
                }

                // The workers queued by syncDevice run on this pool. Shutting down and then
                // waiting for up to two minutes lets them finish; if the wait times out, the
                // method returns while they carry on.
                devicesExecutor.shutdown();
                devicesExecutor.awaitTermination(2, TimeUnit.MINUTES);
                savedLocationsQueued = false;
            } catch (Throwable th) {
                syncResult = th;
                devicesExecutor.shutdown();
                savedLocationsQueued = false;
            }
        } else {
            syncResult = null;
            Logger.debug("Tried to run devices sync more than once");
        }
        return syncResult;
    }

    /**
     * Throws InvalidParameterException when the device has no data row and InvalidObjectException
     * when no account profile is stored. An unforced call within syncTimeoutMillis of the last
     * sync only clears a stale locate flag. Any other call refreshes settings, saves the fetched
     * status, and queues the location, notification, message and activity workers on
     * deviceSyncExecutor.
     */
    public static void syncDevice(@NonNull final DeviceData deviceData, final GizmoSimpleToken token, final ThreadPoolExecutor deviceSyncExecutor, boolean force) throws InvalidParameterException, InvalidObjectException {
        final DeviceData deviceToSync = deviceData;
        if (deviceToSync.getDeviceData() == null) {
            Logger.warn("no device data, so, sync. can't be done!");
            throw new InvalidParameterException("no device data, so, sync. can't be done!");
        }

        if (GizmoApp.getRepository().getAccountProfileSync2() == null) {
            Logger.warn("user account profile is missing, so, no sync. will be done!");
            throw new InvalidObjectException("user account profile is missing, so, no sync. will be done!");
        }

        // The account holder's number, sent along with the device number in the status request.
        final String deviceCustomerMdn = GizmoApp.session.getPhoneNumber().getDigits();
        final DeviceEntity device = deviceToSync.getDevice();

        // For example, with a last data sync at 12:00:00 and a current time of 12:01:00, 60 s is
        // under the 90 s window, so tooSoonToResync is true.
        boolean tooSoonToResync = (deviceToSync.getDeviceData().getLastSyncedDataTimestamp() + syncTimeoutMillis) > Calendar.getInstance().getTimeInMillis();
        // This branch makes no server calls; at most it clears a locate flag.
        if(!force && tooSoonToResync) {
            final KidData kidData = GizmoApp.getRepository().loadKid(device.getChildId());
            if(kidData != null){
                if(kidData.getKidData().isLocatingWithoutTimeStamp()){
                    long locateRequestedTimeStamp = kidData.getKidData().getLastStartLocateTimeStamp();
                    long timeToComplete = TimeUnit.MINUTES.toMillis(2);
                    // Clear a locate request that has been pending for too long
                    if ((locateRequestedTimeStamp + timeToComplete) < Calendar.getInstance().getTimeInMillis()) {
                        KidDataEntity entity = kidData.getKidData();
                        entity.setLocating(false);
                        GizmoApp.getRepository().saveKidData(entity);
                        return;
                    }
                }
            }
        } else {
            // Starts as the data passed in and is replaced once the status is saved, so the
            // workers see fresh stored ids.
            DeviceData refreshedDeviceData = deviceToSync;
            // For these three models, settings are pushed through DeviceSyncScheduler when forced,
            // or when the stored settings are more than one day old.
            if (DeviceData.deviceBelongsTo(deviceToSync, new DeviceModel[]{DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200})) {
                long lastUpdated = deviceToSync.getDeviceSettings().getLastUpdated();
                boolean settingsOutdated = (TimeUnit.DAYS.toMillis(1) + lastUpdated) < Calendar.getInstance().getTimeInMillis();
                if (force || settingsOutdated) {
                    DeviceSyncScheduler scheduler = DeviceSyncScheduler.getInstance();
                    Executor mSyncExecutor = scheduler.syncExecutor;
                    HashMap<String, ArrayList<DeviceSyncScheduler.SyncTask>> sync_queue = scheduler.syncQueue;

                    // Tasks are queued only when this device has no entry in syncQueue or an empty
                    // one; otherwise a previous batch is still listed and the device is left
                    // alone.
                    if (!sync_queue.containsKey(device.getId()) || sync_queue.get(device.getId()).isEmpty()) {

                        // The same SyncCounter and GlobalSettingsStruct are handed to every task
                        // queued for this device.
                        int job_count = 4;

                        SyncCounter counter = new SyncCounter(job_count);

                        String mdn = GizmoApp.session.accountProfile.getPhoneNumber().getDigits();

                        ArrayList<DeviceSyncScheduler.SyncTask> list = new ArrayList<>();
                        // The list is stored in syncQueue before any task is added, so a
                        // concurrent check already finds this device's entry.
                        sync_queue.put(device.getId(), list);

                        GlobalSettingsStruct globalSettingsStruct = new GlobalSettingsStruct();

                        DeviceSyncScheduler.UpgradeTask upgradeTask = new DeviceSyncScheduler.UpgradeTask(device, counter, mdn, globalSettingsStruct);
                        mSyncExecutor.execute(upgradeTask);
                        list.add(upgradeTask);

                        // VC200 devices also get the no-kid-mode task. Devices that also belong to
                        // VC110 get the canned list task and two geofence tasks.
                        if (device.getDeviceSpec().belongsTo(DeviceModel.VC200)) {
                            DeviceSyncScheduler.NoKidModeTask noKidModeTask = new DeviceSyncScheduler.NoKidModeTask(device, counter, mdn, globalSettingsStruct);
                            mSyncExecutor.execute(noKidModeTask);
                            list.add(noKidModeTask);

                            if (device.getDeviceSpec().belongsTo(DeviceModel.VC110)) {
                                DeviceSyncScheduler.CannedListTask cannedList = new DeviceSyncScheduler.CannedListTask(device, counter, mdn, globalSettingsStruct);
                                mSyncExecutor.execute(cannedList);
                                list.add(cannedList);
                                // Fetched synchronously on this thread. A failed or empty response
                                // becomes an empty list, which both geofence tasks then share.
                                GPALSResponse gpalsResponse = GPALS_LIB.getGeoFenceList(device.getId());

                                List<LocationAlertEntity> geofenceList;
                                if (gpalsResponse.isSuccess() && gpalsResponse.successPayload != null) {
                                    geofenceList = ((GPALS_ApiSingleResponseBody.GeoFenceList) gpalsResponse.successPayload).getResponseData().getGeoFenceList();
                                } else {
                                    geofenceList = new ArrayList<>();
                                }

                                // This one is built with false and the next one with true; apart
                                // from that they take the same device, counter, number, geofence
                                // list and settings struct.
                                DeviceSyncScheduler.GeofenceTask savedGeofenceTask = new DeviceSyncScheduler.GeofenceTask(
                                        device,
                                        counter,
                                        mdn, geofenceList,
                                        false,
                                        globalSettingsStruct);
                                mSyncExecutor.execute(savedGeofenceTask);
                                list.add(savedGeofenceTask);

                                DeviceSyncScheduler.GeofenceTask recommendedGeofenceTask = new DeviceSyncScheduler.GeofenceTask(
                                        device,
                                        counter,
                                        mdn, geofenceList,
                                        true,
                                        globalSettingsStruct);
                                mSyncExecutor.execute(recommendedGeofenceTask);
                                list.add(recommendedGeofenceTask);
                            }
                        }
                    } else {
                        Logger.debug("Already in Sync - " + "l13");
                    }
                }
            }

            // Clears a pending battery check before the status request.
            if(deviceToSync.getDeviceData().isCheckingBattery()){
                deviceToSync.getDeviceData().setCheckingBattery(false);
                GizmoApp.getRepository().saveDeviceData(deviceToSync.getDeviceData());
            }
            // Everything below, except the buddy request step, depends on a successful response
            // whose payload has a non-null status. Any other response is only logged through
            // ErrorDialogHandler.
            final GPALSResponse deviceStatus = GPALS_LIB.getDeviceStatus(device.getId(), device.getMdn().getDigits(), deviceCustomerMdn, true, false);
            if (deviceStatus.isSuccess() && deviceStatus.successPayload != null && ((DeviceStatus) deviceStatus.successPayload).getStatus() != null) {
                if(deviceToSync.getFirstKidProfile() != null){
                    String kidId = deviceToSync.getFirstKidProfile().getId();
                    String deviceId = device.getId();
                    DeviceModel deviceModel = deviceToSync.getDeviceSpec();
                    // A powered device that reports a locate request starts a KidTask on a new
                    // single-thread executor. In every other case, a locate flag left set on the
                    // kid is cleared.
                    if (((DeviceStatus) deviceStatus.successPayload).getStatus().isPowered() && ((DeviceStatus) deviceStatus.successPayload).getStatus().madeLocateRequest() != null && ((DeviceStatus) deviceStatus.successPayload).getStatus().madeLocateRequest()) {
                        Executors.newSingleThreadExecutor().execute(new KidTask(kidId, 1, deviceId, deviceModel));
                    } else {
                        final KidData kidData = GizmoApp.getRepository().loadKid(kidId);
                        if(kidData != null){
                            if(kidData.getKidData().isLocatingWithoutTimeStamp()){
                                KidDataEntity entity = kidData.getKidData();
                                entity.setLocating(false);
                                GizmoApp.getRepository().saveKidData(entity);
                            }
                        }
                    }
                }
                // Example: a local settings stamp of 500 against a server global stamp of 400
                // counts as up to date. A server global stamp of 0 never counts, so the full
                // global settings fetch always runs.
                boolean globalSettingsUpToDate = ((DeviceStatus) deviceStatus.successPayload).getStatus().lastSettingsGlobalUpdateTimestamp() != 0
                        && deviceToSync.getDeviceStatus().getLastSettingsUpdateTimeStamp() >= ((DeviceStatus) deviceStatus.successPayload).getStatus().lastSettingsGlobalUpdateTimestamp();
                // When up to date and not forced, only the plain settings are fetched, and only if
                // the server's settings stamp is newer than the local one.
                if (!force && globalSettingsUpToDate) {
                    if ((deviceToSync.getDeviceStatus().getLastSettingsUpdateTimeStamp() < ((DeviceStatus) deviceStatus.successPayload).getStatus().lastSettingsUpdateTimestamp())) {
                        final GPALSResponse settingsSyncResponse = GPALS_LIB.getSettings(device.getId(), token, device.getMdn().getDigits());
                        if (settingsSyncResponse.isSuccess() && settingsSyncResponse.successPayload != null) {
                            // The stored lastUpdated value is carried over, so this refresh does
                            // not reset the one-day check used above.
                            GizmoApp.getRepository().saveDeviceSettings(new DeviceSettingsEntity(device.getId(), ((GlobalSettings) settingsSyncResponse.successPayload).getResponseData(), deviceToSync.getDeviceSettings().getLastUpdated()));
                        }
                    }
                } else {
                    // Queued at most once per device pass, however many devices reach this branch.
                    if(!savedLocationsQueued){
                        savedLocationsQueued = true;
                        deviceSyncExecutor.execute(new SavedLocationsSync(token));
                    }
                    // Each collection below is stored in the same way: set this device's id on the
                    // items, delete the device's old rows, then insert the new ones. The result
                    // replaces the stored set instead of merging with it.
                    GPALSResponse gpalsResponse = GPALS_LIB.getGlobalSettings(device.getId(), device.getMdn().getDigits());
                    if (gpalsResponse.isSuccess() && gpalsResponse.successPayload != null) {
                        GlobalSettingsStruct settings = ((GlobalSettings) gpalsResponse.successPayload).getResponseData();
                        ArrayList<QuietTimeEntity> quietTimes = new ArrayList<>();
                        ArrayList<DeviceTaskEntity> tasks = new ArrayList<>();
                        // Only scheduled locates are null-checked before use; the other
                        // collections are iterated directly.
                        if (settings.getScheduledLocates() != null) {
                            for (TimeAlertEntity timeAlert : settings.getScheduledLocates()) {
                                timeAlert.setDeviceId(device.getId());
                            }
                        }
                        GizmoApp.getRepository().database.devicesDao().deleteTimeAlerts(device.getId());
                        new DeviceTask.AlertsInsertTask(GizmoApp.getRepository().database.devicesDao(), settings.getScheduledLocates()).run();
                        for (LocationAlertEntity alert : settings.getGeofences()) {
                            alert.setDeviceId(device.getId());
                        }
                        GizmoApp.getRepository().database.devicesDao().deleteLocationAlerts(device.getId());
                        GizmoApp.getRepository().database.devicesDao().insertOrUpdateLocationAlerts(settings.getGeofences());
                        for (QuietTimeEntity item : settings.getQuietTimes()) {
                            // Days of week are converted only when the value is made of digits
                            // only; otherwise the item keeps the days it arrived with.
                            if (TextUtils.isDigitsOnly(item.getDaysOfWeekInBase10())) {
                                item.setDaysOfWeeks(MessageUtils.toWeekdays(item.getDaysOfWeekInBase10()));
                            }
                            quietTimes.add(new QuietTimeEntity(device.getId(), item));
                        }
                        GizmoApp.getRepository().database.devicesDao().deleteQuietTimes(device.getId());
                        new DeviceTask.QuietTimeInsertTask(GizmoApp.getRepository().database.devicesDao(), quietTimes).run();
                        // Canned messages are saved one by one, without a delete first.
                        for (CannedMessage item : settings.getCannedMessages()) {
                            GizmoApp.getRepository().saveCannedMessage(new CannedMessageEntity(item, device.getId()));
                        }
                        for (AlarmTask item : settings.getTodos()) {
                            tasks.add(new DeviceTaskEntity(device.getId(), item));
                        }
                        GizmoApp.getRepository().database.devicesDao().deleteTasks(device.getId());
                        GizmoApp.getRepository().database.devicesDao().addOrUpdateDeviceTasks(tasks);
                        for (TimeRangeLocateEntity range : settings.getTrackingLocates()) {
                            range.setDeviceId(device.getId());
                        }
                        GizmoApp.getRepository().database.devicesDao().deleteTimeRangeAlerts(device.getId());
                        GizmoApp.getRepository().database.devicesDao().insertOrUpdateTimeRangeAlerts(settings.getTrackingLocates());
                        // The medical id is deleted by child id rather than device id, and only
                        // when the response carries one.
                        if (settings.getMedicalId() != null) {
                            GizmoApp.getRepository().database.devicesDao().deleteMedicalId(device.getChildId());
                            GizmoApp.getRepository().database.devicesDao().insertOrUpdateMedicalId(settings.getMedicalId());
                        }
                        // The settings row is saved last, again keeping the previous lastUpdated
                        // value.
                        GizmoApp.getRepository().saveDeviceSettings(new DeviceSettingsEntity(device.getId(), ((GlobalSettings) gpalsResponse.successPayload).getResponseData(), deviceToSync.getDeviceSettings().getLastUpdated()));
                    }
                }
                // An existing status row is updated in place; otherwise a new one is created for
                // this device.
                DeviceStatusEntity deviceStatusEntity = deviceToSync.getDeviceStatus();
                if (deviceStatusEntity != null) {
                    deviceStatusEntity.update(((DeviceStatus) deviceStatus.successPayload).getStatus());
                } else {
                    deviceStatusEntity = new DeviceStatusEntity(device.getId(), ((DeviceStatus) deviceStatus.successPayload).getStatus());
                }

                GizmoApp.getRepository().saveDeviceStatus(deviceStatusEntity);
                // This stamp is what the syncTimeoutMillis check reads on the next call.
                GizmoApp.getRepository().database.devicesDao().updateLastSyncedDataTimestamp(device.getId(), Calendar.getInstance().getTimeInMillis());
                GizmoApp.getRepository().saveStepsIfAbsent(((DeviceStatus) deviceStatus.successPayload).getStatus().lastActivityTracking(), device.getId());

                // Reloading picks up the status and stamps just saved. If the device row is gone,
                // the method stops before queuing any worker.
                refreshedDeviceData = GizmoApp.getRepository().loadDeviceSync(device.getId());
                if (refreshedDeviceData == null)
                    return;

                // Example: a server locate id of 120 against a stored id of 100 queues
                // LocationsSync, which pages forward from 100. Forcing queues it even when the ids
                // are equal.
                if (deviceStatusEntity.getLastLocateId() > refreshedDeviceData.getDeviceData().getLastSyncedLocationId() || force) {
                    long lastLocationID = deviceStatusEntity.getLastLocateId();
                    deviceSyncExecutor.execute(new LocationsSync(token, refreshedDeviceData));
                }

                // Follows the same rule with notification ids: the worker is queued when the
                // server id is newer or the call is forced.
                if (deviceStatusEntity.getLastNotificationId() > refreshedDeviceData.getDeviceData().getLastSyncedNotificationId() || force) {
                    long lastNotificationID = deviceStatusEntity.getLastNotificationId();
                    deviceSyncExecutor.execute(new NotificationsSync(token, refreshedDeviceData));
                }

                DeviceModel deviceSpec = refreshedDeviceData.getDeviceSpec();

                // Messages and activities are synced only for non-legacy models and for VC200.
                if (!deviceSpec.belongsToLegacies() || deviceSpec.belongsTo(DeviceModel.VC200)) {
                    // && binds tighter than ||, so the worker is queued when the server id is
                    // newer, or when the call is forced and the server id is not 0. A forced call
                    // with id 0 queues nothing.
                    if (deviceStatusEntity.getLastMessageId() > refreshedDeviceData.getDeviceData().getLastSyncedMessageId() || force && deviceStatusEntity.getLastMessageId() != 0L) {
                        deviceSyncExecutor.execute(new MessagesSync(token, refreshedDeviceData));
                    }
                    long lastSyncedActivityTrackingTimestamp = refreshedDeviceData.getDeviceData().getLastSyncedActivityTrackingTimestamp();
                    long twentyFourHoursInMillis = TimeUnit.DAYS.toMillis(1);
                    // Example: activity data last synced 30 hours ago is past the one-day limit,
                    // so ActivitiesSync is queued.
                    if ((lastSyncedActivityTrackingTimestamp + twentyFourHoursInMillis) < Calendar.getInstance().getTimeInMillis() || force) {
                        deviceSyncExecutor.execute(new ActivitiesSync(token, refreshedDeviceData));
                    }
                }
            } else {
                ErrorDialogHandler.logUnmanagedResponse(deviceStatus);
            }
            // Runs even when the status call failed, in which case refreshedDeviceData is still
            // the data passed in.
            if (!refreshedDeviceData.getDeviceSpec().belongsToLegacies() && refreshedDeviceData.getDevice().isUserOwner()){
                BuddyRequestSender.retrieveBuddyRequests(device.getId(), false);
            }
        }
    }

    /**
     * Starts the device sync on a background executor and returns at once; the caregiver and
     * contact commands then run on the calling thread. Their results are ignored, and exceptions
     * from them are only logged.
     */
    public static void syncDeviceInBackground(String deviceId) {
        new BackgroundDeviceSync(deviceId).executeOnExecutor(BackgroundExecutors.getExecutor());

        try {
            new CaregiverSyncCommand().call();
            new ContactSyncCommand().call();
        } catch (final Exception e) {
            Logger.warn(e.getMessage());
        }
    }


    /**
     * Reloads one device by id and runs a forced syncDevices on it alone. If another device pass
     * is running, syncDevices returns null and nothing is done.
     */
    public static final class BackgroundDeviceSync extends AsyncTaskBase<Void, Void, Void> {

        public final String deviceId;

        public BackgroundDeviceSync(String deviceId) {
            this.deviceId = deviceId;
        }

        @Override
        public final Void doInBackground(Void[] voids) {
            // A device missing from the database is only logged; no sync is attempted.
            DeviceData updatedDeviceData = GizmoApp.getRepository().loadDeviceSync(deviceId);
            if (updatedDeviceData == null) {
                Logger.warn("Background Sync: failed to retrieve device!");
            } else {
                List<DeviceData> devices = new ArrayList<>();
                devices.add(updatedDeviceData);
                Throwable caught = syncDevices(devices, true);
                if (caught != null)
                    Logger.failure(caught, "SyncDeviceDataTask: ");
            }
            return null;
        }
    }

    /**
     * Pages a device's activity tracking from the stored timestamp and inserts every record with
     * add-or-ignore. pendingActivities collects records across all pages.
     */
    public static final class ActivitiesSync implements Runnable {
        public final GizmoSimpleToken token;
        public final DeviceData deviceData;
        public final DeviceDataEntity deviceDataEntity;
        public final ArrayList<DeviceStepsEntity> pendingActivities;

        public ActivitiesSync(GizmoSimpleToken token, DeviceData deviceData) {
            this.deviceData = deviceData;
            this.deviceDataEntity = deviceData.getDeviceData();
            this.pendingActivities = new ArrayList<>();
            this.token = token;
        }

        @Override
        public final void run() {
            long syncTime = deviceDataEntity.getLastSyncedActivityTrackingTimestamp();
            DeviceEntity device = deviceData.getDevice();
            GPALSResponse gpalsResponse;
            // Repeats while the page's total count is at least the page limit. With a limit of 50,
            // a count of 50 fetches another page and a count of 30 stops. A failed request ends
            // the loop at once.
            do {
                gpalsResponse = GPALS_LIB.getDeviceActivityTracking(device.getId(), syncTime, true, token);
                if (!gpalsResponse.isSuccess())
                    break;
                List<StepRecord> activities = ((GPALS_ApiSingleResponseBody.ActivityTrackingList) gpalsResponse.successPayload).getResponseData().getActivities();
                // After the reversal, syncTime ends at the last element's timestamp, which becomes
                // the start of the next page request.
                Collections.reverse(activities);
                for (StepRecord trackingItem : activities) {
                    DeviceStepsEntity stepsEntity = new DeviceStepsEntity(device.getId(), trackingItem);
                    // Timestamps are multiplied by 1000 before storing, because syncDevice
                    // compares the stored value with Calendar milliseconds.
                    pendingActivities.add(stepsEntity);
                    // update the lastSync field
                    syncTime = trackingItem.getTimeStamp() * 1000L;
                }
            } while (((GPALS_ApiSingleResponseBody.ActivityTrackingList) gpalsResponse.successPayload).getResponseData().getTotalCount() >= ((GPALS_ApiSingleResponseBody.ActivityTrackingList) gpalsResponse.successPayload).getResponseData().getLimit());

            // Stored even when nothing arrived. If the first request fails, syncTime is still the
            // value read at the start.
            GizmoApp.getRepository().database.devicesDao().updateLastSyncedActivityTrackingTimestamp(device.getId(), syncTime);
            if (!pendingActivities.isEmpty()) {
                new DeviceTask.DeviceActivitiesAddOrIgnoreTask(GizmoApp.getRepository().database.devicesDao(), pendingActivities).run();
            }
        }
    }

    /**
     * Makes one list request using the first device's id and number, then matches each device to a
     * media group by case-insensitive device id. A device's media rows are deleted whenever the
     * list is non-empty; they are reinserted and time-stamped only if a group matched. A null or
     * empty list changes nothing.
     */
    public static void syncMedias(@Nullable final List<DeviceData> devices) {
        if (devices == null || devices.isEmpty()) {
            return;
        }

        GPALSNotificationResponse response = GPALS_LIB.GPALS_LIB_ListMedias(devices.get(0).getDevice().getId(), devices.get(0).getDevice().getMdn().getDigits());

        if(response.isSuccess() && response.successPayload != null) {
            ArrayList<MediaGroup> list_media = ((ListMedias) response.successPayload).getResponseData().getListMedia();

            String deviceId;

            for (DeviceData deviceData : devices) {
                deviceId = deviceData.getDevice().getId();
                int index = -1;
                // For a device with no matching group, index stays -1, so its media rows are
                // deleted and none are added.
                if (list_media != null && list_media.size() > 0) {
                    for (int i = 0; i < list_media.size(); i++) {
                        Logger.verbose("id = " + list_media.get(i).getDeviceId());
                        Logger.verbose("deviceId = " + deviceId);
                        if (list_media.get(i).getDeviceId().equalsIgnoreCase(deviceId)) {
                            index = i;
                            break;
                        }
                    }

                    new DeviceTask.TaskDeleteMedia(GizmoApp.getRepository().database.devicesDao(), deviceId).run();
                    if (index != -1) {
                        ArrayList<DeviceMediaEntity> ent_list = new ArrayList<>();

                        //region RingTones
                        ArrayList<SoundTheme> themes = list_media.get(index).getRingtones();
                        // Each of the five groups is tagged by setting the label on the response
                        // object itself before wrapping it: ringtone, fun_sound, theme, watch_face
                        // and audio_voices.
                        if (themes != null) {
                            for (SoundTheme theme : themes) {
                                theme.label = "ringtone";
                                DeviceMediaEntity entity = new DeviceMediaEntity(deviceId, theme);
                                ent_list.add(entity);
                            }
                        }
                        //endregion

                        //region Funsounds
                        themes = list_media.get(index).getFunSounds();
                        if (themes != null) {
                            for (SoundTheme theme : themes) {
                                theme.label = "fun_sound";
                                DeviceMediaEntity entity = new DeviceMediaEntity(deviceId, theme);
                                ent_list.add(entity);
                            }
                        }
                        //endregion

                        //region Sound Themes
                        themes = list_media.get(index).getThemes();
                        if (themes != null) {
                            for (SoundTheme theme : themes) {
                                theme.label = "theme";
                                DeviceMediaEntity entity = new DeviceMediaEntity(deviceId, theme);
                                ent_list.add(entity);
                            }
                        }
                        //endregion

                        //region WatchFaces
                        themes = list_media.get(index).getWatchFaces();
                        if (themes != null) {
                            for (SoundTheme theme : themes) {
                                theme.label = "watch_face";
                                DeviceMediaEntity entity = new DeviceMediaEntity(deviceId, theme);
                                ent_list.add(entity);
                            }
                        }
                        //endregion

                        themes = list_media.get(index).getAudioVoices();
                        if (themes != null) {
                            for (SoundTheme theme : themes) {
                                theme.label = "audio_voices";
                                DeviceMediaEntity entity = new DeviceMediaEntity(deviceId, theme);
                                ent_list.add(entity);
                            }
                        }

                        GizmoApp.getRepository().database.devicesDao().insertOrUpdateMedias(ent_list);
                        long currentTime = Calendar.getInstance().getTimeInMillis();

                        // syncDevices reads this stamp for its one-day media check.
                        GizmoApp.getRepository().database.devicesDao().updateLastSyncedMediaTimestamp(deviceId, currentTime);
                    }
                }

            }
        }
    }

    /**
     * Pages a device's locations forward from the stored locate id. It inserts them with
     * add-or-ignore and adds the count of new, non-excluded locations to the unread total.
     */
    public static final class LocationsSync implements Runnable {
        public final GizmoSimpleToken token;
        public final DeviceData deviceData;
        public final DeviceDataEntity deviceDataEntity;
        public final ArrayList<LocationEntity> pendingLocations;

        public LocationsSync(GizmoSimpleToken token, DeviceData deviceData) {
            this.token = token;
            this.deviceData = deviceData;
            this.deviceDataEntity = deviceData.getDeviceData();
            this.pendingLocations = new ArrayList<>();
        }

        @Override
        public final void run() {
            // Despite the name, syncTime holds a locate id here, not a time; it is passed as the
            // cursor of each request.
            long syncTime = deviceDataEntity.getLastSyncedLocationId();
            DeviceEntity device = deviceData.getDevice();
            GPALSResponse gpalsResponse;
            int newLocations = 0;
            do {
                gpalsResponse = GPALS_LIB.getDeviceLocations(device.getId(), syncTime, true, token);
                if (!gpalsResponse.isSuccess())
                    break;
                List<LocationNotificationResponse> locations = ((GPALS_ApiSingleResponseBody.LocationList) gpalsResponse.successPayload).getResponseData().getLocations();
                Collections.reverse(locations);
                for (int i = 0; i < locations.size(); i++) {
                    LocationNotificationResponse loc = locations.get(i);
                    loc.deviceId = device.getId();
                    // The time is changed in place from the server's unit by a factor of 1000,
                    // before the read-time comparison below.
                    loc.time *= 1000L;
                    // Only the last ten locations of the final page get an address
                    if (locations.size() < ((GPALS_ApiSingleResponseBody.LocationList) gpalsResponse.successPayload).getResponseData().getLimit() && i > (locations.size() - 11)) {
                        pendingLocations.add(LocationEntity.initLocationWithAddress(loc));
                    } else {
                        pendingLocations.add(LocationEntity.initLocationWithoutAddress(loc));
                    }
                    syncTime = loc.getLocateId();
                    // A location counts as new only when it is later than the last read time and
                    // its reason is none of real time, tracking, watch removed or manual.
                    if ((deviceData.getDeviceSettings().getLastLocationRead() < loc.time) && (loc.getReason() != LocationEntity.LocationReason.REAL_TIME && loc.getReason() != LocationEntity.LocationReason.TRACKING && loc.getReason() != LocationEntity.LocationReason.WATCH_REMOVED && loc.getReason() != LocationEntity.LocationReason.MANUAL))
                        newLocations += 1;
                }
            } while (((GPALS_ApiSingleResponseBody.LocationList) gpalsResponse.successPayload).getResponseData().getLimit() < ((GPALS_ApiSingleResponseBody.LocationList) gpalsResponse.successPayload).getResponseData().getTotalCount());
            // The last locate id seen becomes the cursor for the next run.
            GizmoApp.getRepository().database.devicesDao().updateLastSyncedLocationId(device.getId(), syncTime);
            if (!pendingLocations.isEmpty()) {
                new DeviceTask.DeviceLocationsAddOrIgnoreTask(GizmoApp.getRepository().database.devicesDao(), pendingLocations).run();
                GizmoApp.getRepository().addUnreadNotification(newLocations, deviceDataEntity.getDeviceId());
            }
        }
    }

    /**
     * Pages a device's notifications forward from the stored notification id and inserts them as
     * new. Notifications with an id above the last read id are added to the unread count.
     */
    public static final class NotificationsSync implements Runnable {
        public final GizmoSimpleToken token;
        public final DeviceData deviceData;
        public final DeviceDataEntity deviceDataEntity;
        public final ArrayList<NotificationEntity> pendingNotifications;

        public NotificationsSync(GizmoSimpleToken token, DeviceData deviceData) {
            this.token = token;
            this.deviceData = deviceData;
            this.deviceDataEntity = deviceData.getDeviceData();
            this.pendingNotifications = new ArrayList<>();
        }

        @Override
        public final void run() {
            // syncTime holds a notification id and is passed to each request as the cursor.
            long syncTime = deviceDataEntity.getLastSyncedNotificationId();
            DeviceEntity device = deviceData.getDevice();
            GPALSResponse gpalsResponse;
            int newNotifications = 0;
            do {
                gpalsResponse = GPALS_LIB.getDeviceNotifications(device.getId(), syncTime, true, token);
                if (!gpalsResponse.isSuccess())
                    break;
                List<NotificationResponse> data = ((GPALS_ApiSingleResponseBody.NotificationList) gpalsResponse.successPayload).getResponseData().getNotifications();
                Collections.reverse(data);
                for (NotificationResponse notNfo : data) {
                    NotificationEntity entity = new NotificationEntity(notNfo);
                    pendingNotifications.add(entity);
                    // Example: with a last read id of 40, notifications 41 and 42 add 2 to the
                    // unread count, while 39 adds nothing.
                    if (deviceData.getDeviceSettings().getLastNotificationRead() < notNfo.notificationId) {
                        newNotifications += 1;
                    }
                    syncTime = notNfo.notificationId;
                }
            } while (((GPALS_ApiSingleResponseBody.NotificationList) gpalsResponse.successPayload).getResponseData().getLimit() < ((GPALS_ApiSingleResponseBody.NotificationList) gpalsResponse.successPayload).getResponseData().getTotalCount());
            // The last id seen is stored even if nothing new arrived.
            GizmoApp.getRepository().database.devicesDao().updateLastSyncedNotificationId(device.getId(), syncTime);
            if (!pendingNotifications.isEmpty()) {
                GizmoApp.getRepository().database.notifDao().insertAllNew(pendingNotifications);
                GizmoApp.getRepository().addUnreadNotification(newNotifications, deviceDataEntity.getDeviceId());
            }
        }
    }

    /**
     * Pages messages backward with the before direction, starting from a null id. lastMessageId
     * holds the cursor between pages.
     */
    public static final class MessagesSync implements Runnable {
        public final GizmoSimpleToken token;
        public final DeviceData deviceData;
        public final DeviceDataEntity deviceDataEntity;
        public Long lastMessageId = null;

        public MessagesSync(GizmoSimpleToken token, DeviceData deviceData) {
            this.token = token;
            this.deviceData = deviceData;
            this.deviceDataEntity = deviceData.getDeviceData();
        }

        @Override
        public final void run() {
            ArrayList<MessageEntity> pendingMessages = new ArrayList<>();
            GPALSNotificationResponse gpalsResponse;
            DeviceEntity device = deviceData.getDevice();
            ArrayList<MessageEntity> result;

            do {
                result = null;
                // The final flag tells the request whether the device belongs to the GW3 family.
                gpalsResponse = GPALS_LIB.GPALS_LIB_getListMessage(device.getId(), lastMessageId, "before", token, device.getDeviceSpec() != null && device.getDeviceSpec().belongsToGW3Family());

                if (gpalsResponse.isSuccess()) {
                    List<ModelMessage> data = ((GPALS_ApiSingleResponseBody.ListMessages) gpalsResponse.successPayload).getResponseData().getListMessages();
                    result = new ArrayList<>();
                    if (data != null && !data.isEmpty()) {

                        for (int i = 0; i < data.size(); i++) {
                            ModelMessage message = data.get(i);
                            String messageStr = message.getMessage();

                            // The text is parsed into components, and the message body is then
                            // replaced by the message's JSON form, with empty text giving an empty
                            // component list.
                            ArrayList<ModelComponentItem> list = new ArrayList<>();
                            if(!TextUtils.isEmpty(messageStr)){
                                list = ModelComponentParser.parse(messageStr);
                            }
                            message.components = list;

                            message.setMessage(message.toJsonString());
                            message.setDeviceId(device.getId());

                            // Only messages with an attachment type get an attachment URL, built
                            // from the message id.
                            if (!TextUtils.isEmpty(message.getAttachmentType())) {
                                message.setAttachmentUrl("https://gizmo.gpals.example/device/message.getattachment?" + message.getId());
                            }

                            // A null or empty preview is stored as an empty string.
                            if(!TextUtils.isEmpty(message.getPreview())) {
                                message.setPreview(message.getPreview());
                            } else {
                                message.setPreview("");
                            }

                            result.add(new MessageEntity(message, device.getId()));

                            // The id of the last message on the page becomes the cursor for the
                            // next before request.
                            lastMessageId = message.getId();
                        }
                    }
                }

                if (result != null && !result.isEmpty()){
                    pendingMessages.addAll(result);
                }

            } while (result != null && !result.isEmpty() && pendingMessages.size() < 750
                    && (lastMessageId == null || lastMessageId > deviceDataEntity.getLastSyncedMessageId()));

            if (!pendingMessages.isEmpty()) {
                AppDatabase database = GizmoApp.getRepository().database;
                // At 750 or more, the device's messages are replaced outright. Below that, the new
                // ones are inserted, everything is reloaded in descending order, deleted, and
                // written back in that order.
                if(pendingMessages.size() >= 750) {
                    database.devicesDao().deleteMessages(device.getId());
                    database.devicesDao().insertOrUpdateMessageList(pendingMessages);
                } else {
                    database.devicesDao().insertOrUpdateMessageList(pendingMessages);
                    List<MessageEntity> messageList = database.devicesDao().getMessagesSyncDesc(device.getId());
                    database.devicesDao().deleteMessages(device.getId());
                    database.devicesDao().insertOrUpdateMessageList(messageList);
                }

                // The first message of the first page is stored as the new last synced id.
                GizmoApp.getRepository().database.devicesDao().updateLastSyncedMessageId(device.getId(), pendingMessages.get(0).getMessageId());
                Logger.debug("total messages : " + pendingMessages.size());
            }
            // The unread count is the number of messages the DAO returns for this device after the
            // user's last read timestamp.
            long LastReadMessageTimeStamp = deviceData.getDeviceSettings().getLastReadMessageUser();
            List<MessageEntity> unreadMessages = GizmoApp.getRepository().database.devicesDao().getUnreadMessages(deviceDataEntity.getDeviceId(), LastReadMessageTimeStamp);
            if (unreadMessages != null) {
                GizmoApp.getRepository().database.devicesDao().updateNbrMessageUnread(device.getId(), unreadMessages.size());
            }
        }
    }

    /**
     * Fetches one chat group's messages forward from the group's last synced id, in batches of up
     * to 750 messages, and stores them with the new cursor.
     */
    public static final class GroupMessagesSync implements Runnable {

        public final long groupId;
        /**
         * Starts at the group's lastSyncMessageId and advances to the id of each batch's end
         * element.
         */
        public Long lastMessageId;
        public FetchGroupMessagesCommand.FetchResult response;

        public GroupMessagesSync(ChatGroupEntity group) {
            this.groupId = group.groupId;
            this.lastMessageId = group.lastSyncMessageId;
        }

        @Override
        public final void run() {
            ArrayList<ChatGroupMessageEntity> pendingMessages = new ArrayList<>();
            ArrayList<ChatGroupMessageEntity> incomingGroupMessages;

            do {
                incomingGroupMessages = fetchMessages();
                if (incomingGroupMessages != null && !incomingGroupMessages.isEmpty()) {
                    Long newLastMessageId = ((ChatGroupMessageEntity) MultiHelper2.getFromEnd(1, incomingGroupMessages)).messageId;
                    lastMessageId = newLastMessageId;
                    pendingMessages.addAll(incomingGroupMessages);
                }
            } while ( incomingGroupMessages != null && !incomingGroupMessages.isEmpty() && pendingMessages.size() < 750);

            if (!pendingMessages.isEmpty()) {
                GizmoApp.getRepository().database.conversationsDao().insertMessages(pendingMessages);
                // The cursor is stored for the group and then reset, only when something was
                // fetched.
                GizmoApp.getRepository().database.conversationsDao().updateLastSyncMessageId(groupId, lastMessageId);
                lastMessageId = null;
                Logger.debug("total messages : " + pendingMessages.size());
            }
        }

        /**
         * A null or 0 cursor requests from the start with an AudioRecord and a null id; any other
         * cursor requests an ImageRecord built from it. An unsuccessful response returns null,
         * which ends the loop. A RuntimeException is logged and rethrown wrapped.
         */
        public final ArrayList<ChatGroupMessageEntity> fetchMessages() {
            try {
                if (lastMessageId == null || lastMessageId == 0L) {
                    response = new FetchGroupMessagesCommand(Collections.singletonList(new TimedRecordId.AudioRecord(groupId, null))).call();
                } else {
                    response = new FetchGroupMessagesCommand(Collections.singletonList(new TimedRecordId.ImageRecord(groupId, lastMessageId))).call();
                }
                if (response.response.isSuccess()) {
                    return response.messages;
                }
                return null;
            } catch (RuntimeException exceptions) {
                Logger.debug("get messages for group exception = " + exceptions.getMessage());
                throw new RuntimeException(exceptions);
            }
        }
    }

    /**
     * Fetches the account's saved locations with the token and replaces the stored ones. Equality
     * and hash depend only on the token.
     */
    public static final class SavedLocationsSync extends BaseValue implements Runnable {

        public final GizmoSimpleToken token;

        public SavedLocationsSync(GizmoSimpleToken token) {
            this.token = token;
        }

        @Override
        public final boolean equals(Object o) {
            if(o instanceof SavedLocationsSync){
                SavedLocationsSync other = (SavedLocationsSync) o;
                // Two instances are equal when their tokens are equal by Objects.equals, null
                // tokens included.
                return Objects.equals(token,other.token);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return Objects.hashCode(token);
        }

        @Override
        public final void run() {
            // On success, the stored saved locations are cleared and replaced by the server list;
            // a failure leaves them as they were.
            GPALSResponse result = GPALS_LIB.getSavedLocations(token);
            if (result.isSuccess() && result.successPayload != null){
                List<GeoPlaceEntity> data = ((GPALS_ApiSingleResponseBody.SavedLocationsList) result.successPayload).getResponseData().getLocations();
                AppDatabase database = GizmoApp.getRepository().database;
                database.accountProfileDao().clearSavedLocations();
                database.accountProfileDao().updateSavedLocations(data);
            }
        }

        @NonNull
        @Override
        public final String toString() {
            // Field names come from splitting a literal on semicolons and are paired by index with
            // values. This gives the form SavedLocationsSync[name=token] with a single name and
            // the token.
            Object[] values = new Object[1];
            int i = 0;
            values[0] = token;
            String[] names;
            if ("b".length() == 0) {
                names = new String[0];
            } else {
                names = "b".split(";");
            }
            StringBuilder builder = new StringBuilder();
            builder.append(SavedLocationsSync.class.getSimpleName());
            builder.append("[");
            for (; i < names.length; i++) {
                builder.append(names[i]);
                builder.append("=");
                builder.append(values[i]);
                if (i != names.length - 1) {
                    builder.append(", ");
                }
            }
            return builder.append("]").toString();
        }
    }
}
