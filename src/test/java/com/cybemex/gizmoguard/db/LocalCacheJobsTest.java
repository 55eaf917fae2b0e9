/*
 * Checks the local cache end to end through the repository that GizmoApp hands out. One test
 * writes a linked account, kid, watch, contact and outgoing call, then reads them back through the
 * repository's own queries. The other watches the account LiveData go from null to a saved
 * profile. Before each test, openDatabase clears the DatabaseHolder and FamilyRepository
 * singletons and then asks GizmoApp for the repository. Blocking work goes through onWorker, which
 * waits for the result on the test thread. LiveData values are collected by observeOnce and
 * waitFor, which run the main looper until a value appears.
 */
package com.cybemex.gizmoguard.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;


import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.NotificationEntity;
import com.cybemex.gizmoguard.db.entity.account.AccountProfile;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceStatusEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.norveno.shared.helpers.DeviceAccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AuthenticationType;
import unnamed.ContactRelationship;
import unnamed.DatabaseHolder;
import unnamed.DeviceType;
import unnamed.FamilyRepository;
import unnamed.PhoneNumber;
import unnamed.TrimmedString;

/**
 * The app's local cache: the repository GizmoApp hands out, over the Room database DatabaseHolder
 * opens. Room refuses blocking queries on the main thread, so the writes and blocking reads run on
 * a worker, as in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalCacheJobsTest {

    /**
     * One thread, so jobs run strictly in the order they are submitted and never overlap.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private FamilyRepository repository;

    @Before
    public void openDatabase() {
        // A device has an ANDROID_ID; the database key is made from it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Both static singletons are cleared before getRepository, so an instance left by an
        // earlier test in the same JVM is not handed back.
        DatabaseHolder.instance = null;
        FamilyRepository.instance = null;
        repository = GizmoApp.getRepository();
    }

    /**
     * The test thread blocks on get() until the job ends. An exception thrown inside the job comes
     * back wrapped in an ExecutionException and fails the test.
     */
    private <T> T onWorker(Callable<T> job) throws Exception {
        return worker.submit(job).get();
    }

    @Test
    public void storesAndReadsBackAccountKidDeviceContactsAndNotifications() throws Exception {
        AccountProfileEntity account = new AccountProfileEntity("user-1", "Pat", new PhoneNumber("5551234567"),
                null, TrimmedString.ofNullable("pat@example.com"), AuthenticationType.EMP);
        KidProfileEntity kid = new KidProfileEntity("kid-1", "Sam", null, null, ContactRelationship.Other, "user-1");
        DeviceEntity watch = new DeviceEntity("dev-1", "kid-1", new PhoneNumber("5550001111"), "QTAX53", "Quanta",
                20, true, true, new DeviceAccess(), null, "iccid", "imei", false, true, false, true, false, false);
        ContactEntity contact = new ContactEntity("slot-1", "user-1", "dev-1", ContactRelationship.Other,
                new DeviceAccess(), "kid-1", true, true, DeviceType.Smartphone, null);
        NotificationEntity call = new NotificationEntity(7L, "dev-1", NotificationEntity.Type.CALL_OUTGOING, 1700000000000L);

        // All five writes share one job and go in the order the rows name each other: the kid
        // names user-1, the watch kid-1, the contact user-1, dev-1 and kid-1, and the notification
        // dev-1.
        AccountProfile storedAccount = onWorker(() -> {
            repository.saveAccountProfile(account);
            repository.insertKid(kid);
            repository.saveDevice(watch, new DeviceStatusEntity("dev-1", "1.0"));
            repository.database.contactsDao().insert(contact);
            repository.database.notifDao().insertAllNew(Collections.singletonList(call));
            return repository.getAccountProfileSync();
        });
        // loadKid gathers the kid's profile, first linked device, contacts and data under kid-1,
        // as the assertions below check one by one.
        KidData storedKid = onWorker(() -> repository.loadKid("kid-1"));
        // The query returns LiveData rather than a list, so it is read on the test thread through
        // observeOnce instead of on the worker.
        List<NotificationEntity> calls = observeOnce(repository.database.notifDao().getOutgoingCalls("dev-1"));

        assertEquals("Pat", storedAccount.getProfile().getName());
        assertEquals("pat@example.com", storedAccount.getProfile().getEMail().toString());
        assertEquals(AuthenticationType.EMP, storedAccount.getProfile().getAuthenticationType());
        assertEquals("Sam", storedKid.getKidProfile().getName());
        // The kid reaches the watch only through the watch's kid id "kid-1". The MDN digits
        // checked next are the watch's own, so the link found is that row.
        assertEquals("dev-1", storedKid.getFirstLinkedDeviceId());
        assertEquals("5550001111", storedKid.getFirstLinkedDeviceMdn().getDigits());
        assertEquals(1, storedKid.getContactList().size());
        assertTrue(storedKid.getContactList().get(0).isEmergencyContact());
        assertEquals("kid-1", storedKid.getKidData().getChildId());
        assertEquals(1, calls.size());
        // The time is stored unchanged in milliseconds, 1700000000000.
        assertEquals(1700000000000L, calls.get(0).getTimeStamp());
    }

    @Test
    public void liveDataQueryUpdatesItsObserverWhenTheTableChanges() throws Exception {
        // The list records every value the observer is given, so the last entry is always the
        // latest state of the query.
        List<AccountProfile> seen = new ArrayList<>();
        Observer<AccountProfile> observer = seen::add;
        repository.getAccountLiveData().observeForever(observer);
        waitFor(() -> !seen.isEmpty());
        // No account has been saved yet, so the first value delivered is null.
        assertEquals(null, seen.get(seen.size() - 1));

        onWorker(() -> {
            // Saved on the worker. Room then runs the observed query again and posts the new
            // profile, which waitFor picks up.
            repository.saveAccountProfile(new AccountProfileEntity("user-2", "Lee", null, null, null, null));
            return null;
        });
        waitFor(() -> seen.get(seen.size() - 1) != null);
        assertEquals("Lee", seen.get(seen.size() - 1).getProfile().getName());
        // Removed here so that an observer registered with observeForever does not outlive the
        // test.
        repository.getAccountLiveData().removeObserver(observer);
    }

    /**
     * Returns the first value delivered, even if later ones arrive before the observer is removed.
     */
    private <T> T observeOnce(LiveData<T> liveData) throws Exception {
        List<T> values = new ArrayList<>();
        Observer<T> observer = values::add;
        liveData.observeForever(observer);
        waitFor(() -> !values.isEmpty());
        liveData.removeObserver(observer);
        return values.get(0);
    }

    /** Room refreshes LiveData on its own executor and posts to the main looper: let both run. */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        // A 10_000 ms deadline, after which the assertion below fails with "timed out".
        long end = System.currentTimeMillis() + 10_000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs every task posted to the main looper so far. The 20 ms sleep then gives
            // Room's executor time to post the next one.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
