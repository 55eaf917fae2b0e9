package com.cybemex.gizmoguard.flow.main;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.TimeAlertEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.norveno.shared.helpers.Date_Time.DateTime.Weekday;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.DeviceModel;
import unnamed.LocationNotificationResponse;
import unnamed.Logger2;
import unnamed.TokenSessionManager;

/**
 * The scheduled locates of VC100 watches: one WorkManager job waits for the next enabled scheduled
 * locate (time of day and repeat days) of any VC100 device, then pulls the locations those devices
 * reported into the local store and waits for the next one.
 */
public final class ScheduledLocateJob extends Worker {
    public static final String WORK_NAME = "scheduled_locate";
    private static final String KEY_DUE = "due";

    public ScheduledLocateJob(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        long due = getInputData().getLong(KEY_DUE, -1);
        Calendar at = Calendar.getInstance();
        if (due > 0) at.setTimeInMillis(due);
        runScheduled(at);
        return Result.success();
    }

    /**
     * Queues the job for the next scheduled locate, replacing a queued one (a saved alert may come
     * earlier). With no enabled scheduled locate nothing is queued.
     */
    public static void schedule() {
        long next = nextRunTime(System.currentTimeMillis());
        WorkManager workManager = WorkManager.getInstance(GizmoApp.appContext);
        if (next < 0) {
            workManager.cancelUniqueWork(WORK_NAME);
            return;
        }
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ScheduledLocateJob.class)
                .setInitialDelay(next - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
                .setInputData(new Data.Builder().putLong(KEY_DUE, next).build())
                .build();
        workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request);
    }

    /**
     * Drops the queued job and queues it again from the alerts now stored (after one was deleted).
     */
    public static void reschedule() {
        WorkManager.getInstance(GizmoApp.appContext).cancelUniqueWork(WORK_NAME);
        schedule();
    }

    /**
     * Pulls the new locations of every VC100 device with an enabled scheduled locate due this
     * minute, then queues the job for the next one.
     */
    public static void runScheduled() {
        runScheduled(Calendar.getInstance());
    }

    /** As runScheduled(), for the scheduled locates due at the given minute. */
    private static void runScheduled(Calendar now) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token != null) {
            for (DeviceData device : vc100Devices()) {
                for (TimeAlertEntity alert : device.getTimeAlertList()) {
                    if (alert.isEnabled() && isDueOn(alert, now)) {
                        pullLocations(device, token);
                        break;
                    }
                }
            }
        } else {
            Logger2.error("ScheduledLocateJob: no session, scheduled locate skipped");
        }
        schedule();
    }

    private static void pullLocations(DeviceData device, GizmoSimpleToken token) {
        String id = device.getDevice().getId();
        GPALSResponse response = GPALS_LIB.getDeviceLocations(id, device.getDeviceData().getLastSyncedLocationId(), true, token);
        if (!response.isSuccess() || response.successPayload == null) {
            Logger2.error("ScheduledLocateJob: locations of " + id + " not received");
            return;
        }
        List results = ((GPALS_ApiSingleResponseBody.LocationList) response.successPayload).getResponseData().getLocations();
        List<LocationEntity> locations = new ArrayList<>();
        long lastId = device.getDeviceData().getLastSyncedLocationId();
        for (Object result : results) {
            LocationNotificationResponse item = (LocationNotificationResponse) result;
            item.deviceId = id;
            item.time *= 1000L;
            locations.add(LocationEntity.initLocationWithAddress(item));
            lastId = Math.max(lastId, item.getLocateId());
        }
        GizmoApp.getRepository().database.devicesDao().addOrUpdateLocations(locations);
        GizmoApp.getRepository().database.devicesDao().updateLastSyncedLocationId(id, lastId);
    }

    private static List<DeviceData> vc100Devices() {
        List<DeviceData> devices = new ArrayList<>();
        for (DeviceData device : GizmoApp.getRepository().getDevices()) {
            if (device.getDevice().getDeviceSpec().belongsTo(DeviceModel.VC100)) devices.add(device);
        }
        return devices;
    }

    /** The alert's "HH:mm" is this minute and today is one of its repeat days. */
    private static boolean isDueOn(TimeAlertEntity alert, Calendar day) {
        String[] hm = alert.getStartTime().split(":");
        return Integer.parseInt(hm[0]) == day.get(Calendar.HOUR_OF_DAY)
                && Integer.parseInt(hm[1]) == day.get(Calendar.MINUTE)
                && alert.getDaysOfWeeks().contains(weekdayOf(day));
    }

    /** Weekday counts Monday as 0; Calendar counts Sunday as 1. */
    private static Weekday weekdayOf(Calendar day) {
        return Weekday.values()[(day.get(Calendar.DAY_OF_WEEK) + 5) % 7];
    }

    /** The earliest start, after now, of an enabled scheduled locate of a VC100 device; -1 if none. */
    private static long nextRunTime(long now) {
        long next = -1;
        for (DeviceData device : vc100Devices()) {
            for (TimeAlertEntity alert : device.getTimeAlertList()) {
                if (!alert.isEnabled() || alert.getDaysOfWeeks().isEmpty()) continue;
                String[] hm = alert.getStartTime().split(":");
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(now);
                at.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
                at.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
                at.set(Calendar.SECOND, 0);
                at.set(Calendar.MILLISECOND, 0);
                // The first of the next eight days (today included) that is a repeat day and still ahead.
                for (int i = 0; i < 8; i++, at.add(Calendar.DAY_OF_YEAR, 1)) {
                    if (at.getTimeInMillis() > now && alert.getDaysOfWeeks().contains(weekdayOf(at))) {
                        if (next < 0 || at.getTimeInMillis() < next) next = at.getTimeInMillis();
                        break;
                    }
                }
            }
        }
        return next;
    }
}
