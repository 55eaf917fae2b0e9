/*
 * Checks the rules the cache rests on. These are round trips through the MDN, device model, date
 * and device access converters, the window in which KidDataEntity reports a kid as locating,
 * KidsUpdateTask removing data for kids not in its list, and the unread notification counter
 * summing and resetting. The two database tests open a fresh repository through openRepository.
 * They run their Room work in one job passed to onWorker, which creates a new single-thread
 * executor on each call and blocks until the job returns.
 */
package com.cybemex.gizmoguard.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceStatusEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidDataEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.db.task.KidTask;
import com.norveno.shared.helpers.DeviceAccess;
import com.norveno.shared.helpers.Date_Time.CalendarDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import unnamed.ContactRelationship;
import unnamed.DatabaseHolder;
import unnamed.DateTimeConverter;
import unnamed.DeviceModel;
import unnamed.DeviceSpecConverter;
import unnamed.FamilyRepository;
import unnamed.MdnConverter;
import unnamed.PermissionLevel;
import unnamed.PhoneNumber;
import unnamed.UserDeviceAccessConverter;

/**
 * Rules the local cache rests on: what the column converters keep, when a kid's locating mark
 * expires, and the writes that keep tables in step.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalCacheRulesTest {

    @Test
    public void convertersKeepWhatTheColumnsStore() {
        // "555.123.4567" goes in and the round trip gives back only the digits "5551234567".
        assertEquals("5551234567", MdnConverter.toMdn(MdnConverter.fromMdn(new PhoneNumber("555.123.4567"))).getDigits());
        // A null column value maps back to null rather than to an empty number.
        assertNull(MdnConverter.toMdn(null));
        assertEquals(DeviceModel.VC200, DeviceSpecConverter.toDeviceModel(DeviceSpecConverter.fromDeviceModel(DeviceModel.VC200)));
        // The date 2015-06-21 goes to a timestamp and back. Only the day, 21, is checked
        // afterwards.
        CalendarDate birthDate = DateTimeConverter.fromTimestamp(DateTimeConverter.toTimestamp(new CalendarDate(2015, 6, 21)));
        assertEquals(21, birthDate.getDay().value);
        assertNull(DateTimeConverter.fromTimestamp(null));
        // Only the parent role is checked after the round trip, not each flag given to the
        // constructor.
        DeviceAccess guardian = new DeviceAccess(PermissionLevel.Guardian, true, false, false, true, false);
        assertTrue(UserDeviceAccessConverter.toDeviceAccess(UserDeviceAccessConverter.fromDeviceAccess(guardian)).hasParentRole());
    }

    @Test
    public void locatingMarkExpiresTwoMinutesAfterItStarted() {
        KidDataEntity data = new KidDataEntity("kid-1");
        // Both marks are set relative to the same now, so the two checks straddle the limit. 119
        // 000 ms ago is inside it and 121 000 ms ago is outside it.
        long now = Calendar.getInstance().getTimeInMillis();
        data.setLocating(now - 119_000L);
        assertTrue(data.isLocating());
        data.setLocating(now - 121_000L);
        assertFalse(data.isLocating());
        // The mark has expired, yet the flag itself is still set when the timestamp is ignored.
        assertTrue(data.isLocatingWithoutTimeStamp());
    }

    @Test
    public void kidsUpdateDropsTheDataOfKidsNoLongerListed() throws Exception {
        FamilyRepository repository = openRepository();
        KidProfileEntity ann = new KidProfileEntity("kid-a", "Ann", null, null, ContactRelationship.Other, null);
        KidProfileEntity bo = new KidProfileEntity("kid-b", "Bo", null, null, ContactRelationship.Other, null);

        List<KidDataEntity> left = onWorker(() -> {
            repository.insertKid(ann);
            repository.insertKid(bo);
            // The task is run directly, so it completes on the worker before the read on the next
            // line. It is given only Bo.
            new KidTask.KidsUpdateTask(repository.database.kidsDao(), Collections.singletonList(bo)).run();
            return repository.database.kidsDao().getKidsDataSync();
        });

        // Ann's data row is gone and Bo's is the only one left.
        assertEquals(1, left.size());
        assertEquals("kid-b", left.get(0).getChildId());
    }

    @Test
    public void unreadNotificationsAddUpUntilMarkedRead() throws Exception {
        FamilyRepository repository = openRepository();
        DeviceEntity watch = new DeviceEntity("dev-1", "kid-1", null, "QTAX53", "Quanta",
                20, true, true, null, null, null, null, false, false, false, false, false, false);

        // Both counts are read inside the same job, one before and one after
        // markNotificationsRead.
        int[] counts = onWorker(() -> {
            repository.saveDevice(watch, new DeviceStatusEntity("dev-1"));
            // The two adds sum: 2 plus 3 gives the 5 checked below.
            repository.addUnreadNotification(2, "dev-1");
            repository.addUnreadNotification(3, "dev-1");
            int added = repository.getDeviceSync("dev-1").getDeviceData().getNbrNotifUnread();
            repository.markNotificationsRead("dev-1");
            // markNotificationsRead sets the counter to 0, not merely lowers it.
            return new int[]{added, repository.getDeviceSync("dev-1").getDeviceData().getNbrNotifUnread()};
        });

        assertEquals(5, counts[0]);
        assertEquals(0, counts[1]);
    }

    private static FamilyRepository openRepository() {
        // A device has an ANDROID_ID; the database key is made from it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // The singletons are cleared so each test gets its own repository instead of one left by
        // an earlier test.
        DatabaseHolder.instance = null;
        FamilyRepository.instance = null;
        return GizmoApp.getRepository();
    }

    private static <T> T onWorker(Callable<T> job) throws Exception {
        // Each call makes its own executor. get() blocks until the job returns and rethrows its
        // failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(job).get();
    }
}
