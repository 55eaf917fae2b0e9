/*
 * Each nested task holds a DeviceDao (one also holds a NotificationDao) and the entities or id
 * given to its constructor, and performs one write through that DAO. The work lives in run(),
 * which a caller can invoke directly on its own thread; doInBackground, the AsyncTaskBase hook,
 * only calls run() and returns null. The fields are final and set once, so each task instance
 * always writes the same payload. DevicesUpdateTask is the one task with logic of its own: it
 * replaces the stored device list and then purges the rows of devices that dropped out of it.
 */
package com.cybemex.gizmoguard.db.task;

import com.cybemex.gizmoguard.db.dao.DeviceDao;
import com.cybemex.gizmoguard.db.dao.NotificationDao;
import com.cybemex.gizmoguard.db.entity.device.DeviceDataEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceStatusEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceStepsEntity;
import com.cybemex.gizmoguard.db.entity.device.QuietTimeEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeAlertEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AsyncTaskBase;

public class DeviceTask {
    /**
     * Saves one time alert through insertOrUpdateTimeAlert. The entity is held by reference, so
     * any change made to it before the task runs is what gets written.
     */
    public static class AlertInsertTask extends AsyncTaskBase<Void, Void, Void> {
        private final DeviceDao dao;
        private final TimeAlertEntity alertEntity;
        public AlertInsertTask(DeviceDao dao, TimeAlertEntity alertEntity) {
            this.dao = dao;
            this.alertEntity =  alertEntity;
        }
        public void run() {
            dao.insertOrUpdateTimeAlert(alertEntity);
        }
        @Override public Void doInBackground(Void... voids) {
            run();
            return null;
        }
    }
    /**
     * List form of AlertInsertTask: the whole list goes to the DAO in a single
     * insertOrUpdateTimeAlerts call rather than one call per alert.
     */
    public static class AlertsInsertTask extends AsyncTaskBase<Void, Void, Void> {
        private final DeviceDao dao;
        private final List<TimeAlertEntity> alertEntities;
        public AlertsInsertTask(DeviceDao dao, List<TimeAlertEntity> alertEntities) {
            this.dao = dao;
            this.alertEntities =  alertEntities;
        }
        public void run() {
            dao.insertOrUpdateTimeAlerts(alertEntities);
        }
        @Override public Void doInBackground(Void... voids) {
            run();
            return null;
        }
    }

    /**
     * Writes one quiet-time entity through insertOrUpdateQuietTime, using the same
     * reference-holding pattern as AlertInsertTask.
     */
    public static class QuietTimeInsertOrUpdateTask extends AsyncTaskBase<Void, Void, Void> {
        private final DeviceDao dao;
        private final QuietTimeEntity quietTimeEntity;
        public QuietTimeInsertOrUpdateTask(DeviceDao dao, QuietTimeEntity quietTimeEntity) {
            this.dao = dao;
            this.quietTimeEntity =  quietTimeEntity;
        }
        public void run() {
            dao.insertOrUpdateQuietTime(quietTimeEntity);
        }
        @Override public Void doInBackground(Void... voids) {
            run();
            return null;
        }
    }

    /**
     * Holds a list of quiet times and writes the whole list in one insertOrUpdateQuietTimes call.
     */
    public static class QuietTimeInsertTask extends AsyncTaskBase<Void, Void, Void> {
        private final DeviceDao dao;
        private final List<QuietTimeEntity> quietTimes;
        public QuietTimeInsertTask(DeviceDao dao, List<QuietTimeEntity> quietTimeEntity) {
            this.dao = dao;
            this.quietTimes =  quietTimeEntity;
        }
        public void run() {
            dao.insertOrUpdateQuietTimes(quietTimes);
        }
        @Override public Void doInBackground(Void... voids) {
            run();
            return null;
        }
    }

    /**
     * Writes one device status entity through insertOrUpdateDeviceStatus.
     */
    public static class DeviceStatusInsertTask extends AsyncTaskBase<Void, Void, Void> {
        private final DeviceDao dao;
        private final DeviceStatusEntity statusEntity;
        public DeviceStatusInsertTask(DeviceDao dao, DeviceStatusEntity statusEntity) {
            this.dao = dao;
            this.statusEntity =  statusEntity;
        }
        public void run() {
            dao.insertOrUpdateDeviceStatus(statusEntity);
        }
        @Override public Void doInBackground(Void... voids) {
            run();
            return null;
        }
    }

    public static class DeviceActivitiesAddOrReplaceTask extends AsyncTaskBase<Void, Void, Void> {
        private final List<DeviceStepsEntity> activities;
        private final DeviceDao dao;
        public DeviceActivitiesAddOrReplaceTask(DeviceDao dao, List<DeviceStepsEntity> activities) {
            this.activities = activities;
            this.dao = dao;
        }
        /**
         * Returns the long[] that addOrReplaceActivities gives back. Only a direct call to run()
         * sees that array, because doInBackground discards it.
         */
        public long[] run() {
            return dao.addOrReplaceActivities(activities);
        }
        @Override public Void doInBackground(Void... voids) {
            run();
            return null;
        }
    }

    public static class DeviceActivitiesAddOrIgnoreTask extends AsyncTaskBase<Void, Void, Void> {
        private final List<DeviceStepsEntity> activities;
        private final DeviceDao dao;
        public DeviceActivitiesAddOrIgnoreTask(DeviceDao dao, List<DeviceStepsEntity> activities) {
            this.activities = activities;
            this.dao = dao;
        }
        /**
         * Same shape as the replace task above, but it goes through addOrIgnoreActivities; its
         * long[] result is also lost when the task runs through doInBackground.
         */
        public long[] run() {
            return dao.addOrIgnoreActivities(activities);
        }
        @Override public Void doInBackground(Void... voids) {
            run();
            return null;
        }
    }

    public static class DeviceLocationsAddOrIgnoreTask extends AsyncTaskBase<Void, Void, Void> {
        private final List<LocationEntity> bandLocations;
        private final DeviceDao dao;
        public DeviceLocationsAddOrIgnoreTask(DeviceDao dao, List<LocationEntity> bandLocations) {
            this.bandLocations = bandLocations;
            this.dao = dao;
        }
        /**
         * Passes the location list to addOrIgnoreLocations and returns that DAO call's long[];
         * doInBackground drops the array.
         */
        public long[] run() {
            return dao.addOrIgnoreLocations(bandLocations);
        }
        @Override public Void doInBackground(Void... voids) {
            run();
            return null;
        }
    }

    /**
     * Makes the given list the stored device list, then deletes every stored row belonging to an
     * old device that is missing from the new list, working across both DAOs.
     */
    public static class DevicesUpdateTask extends AsyncTaskBase<Void, Void, Void> {
        private final DeviceDao dao;
        private final NotificationDao notifDao;
        private final List<DeviceEntity> devices;
        public DevicesUpdateTask(DeviceDao dao, NotificationDao notifDao, List<DeviceEntity> devices) {
            this.devices = devices;
            this.dao = dao;
            this.notifDao = notifDao;
        }
        public void run() {
            // This read must come before clearDevices below. If it came after, the old ids would
            // already be gone and no dropped device would be purged.
            List<DeviceEntity> oldDevices = dao.getDevicesSync(); // current list in db
            dao.clearDevices();
            dao.insertAll(devices);
            // Builds one DeviceDataEntity per new device, carrying only its id, and hands the
            // whole batch to insertOrIgnoreDeviceData in one call.
            ArrayList<DeviceDataEntity> dataEntities = new ArrayList<>();
            for (DeviceEntity device: devices) {
                dataEntities.add(new DeviceDataEntity(device.getId()));
            }
            dao.insertOrIgnoreDeviceData(dataEntities);

            // delete the data of previous devices that are no longer in the new list
            for (DeviceEntity device: oldDevices) {
                // Each old id is searched for linearly in the new list, so the cost is old × new
                // comparisons. Example: old [A, B] and new [B, C] leave A not found, so A's rows
                // are deleted; B is kept, and C was only inserted above.
                boolean found = false;
                String deviceId = device.getId();
                for (DeviceEntity newDevice: devices) {
                    if (deviceId.equals(newDevice.getId())) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    // Removes the dropped device's rows with eleven DeviceDao delete calls and one
                    // NotificationDao call, all keyed by the same id.
                    dao.deleteData(deviceId);
                    dao.deleteStatus(deviceId);
                    dao.deleteTimeAlerts(deviceId);
                    dao.deleteLocationAlerts(deviceId);
                    dao.deleteMessages(deviceId);
                    dao.deleteCannedMessages(deviceId);
                    dao.deleteQuietTimes(deviceId);
                    dao.deleteSettings(deviceId);
                    dao.deleteActivities(deviceId);
                    dao.deleteLocations(deviceId);
                    dao.deleteTasks(deviceId);
                    notifDao.deleteData(deviceId);
                }
            }
        }
        @Override public Void doInBackground(Void... voids) {
            run();
            return null;
        }
    }

    /**
     * Deletes the media of a device
     */
    public static class TaskDeleteMedia extends AsyncTaskBase<Void, Void, Void> {
        private final DeviceDao dao;
        private final String deviceId;

        public TaskDeleteMedia(DeviceDao dao, String deviceId) {
            this.dao = dao;
            this.deviceId = deviceId;
        }

        /**
         * Passes the id stored at construction to deleteDeviceMedia, so each instance acts on
         * exactly one device.
         */
        public void run() {
            dao.deleteDeviceMedia(deviceId);
        }

        @Override public Void doInBackground(Void... voids) {
            run();
            return null;
        }
    }
}
