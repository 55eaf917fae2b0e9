/*
 * Caches a family's kids, paired devices, caregivers, account, saved places and app settings as
 * LiveData read from one AppDatabase, with synchronous reads and writes for worker threads.
 * getInstance builds one shared instance and registers never-removed observers on the main thread,
 * so the kid, device, caregiver, account and settings queries stay active and their latest values
 * can be read directly. Lookups by uid, device id or index scan those in-memory values, so they
 * give null or empty results until a query first delivers. The selected kid index lives in a
 * MutableLiveData mirrored to shared preferences, and many public methods just delegate to a few
 * core ones.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.room.Transaction;

import com.norveno.shared.helpers.DeviceAccess;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GCS.GCS_ApiResponseBody;
import com.cybemex.gizmoguard.db.AppDatabase;
import com.cybemex.gizmoguard.db.entity.ContactBook;
import com.cybemex.gizmoguard.db.entity.ContactBookItem;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.HistoryNotification;
import com.cybemex.gizmoguard.db.entity.InvitationEntity;
import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.db.entity.account.AccountProfile;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.CannedMessageEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceDataEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceStatusEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceStepsEntity;
import com.cybemex.gizmoguard.db.entity.device.MessageEntity;
import com.cybemex.gizmoguard.db.entity.device.QuietTimeEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidDataEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;
import com.cybemex.gizmoguard.db.task.DeviceTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Local cache for family data.
 */
public final class FamilyRepository {

    /**
     * The database for the cache
     */
    public final AppDatabase database;

    /**
     * Must run on the main thread, since observeForever requires it; getInstance arranges that.
     * The observers are never removed, which keeps these five LiveData active for the life of the
     * process so getValue() on them follows the database. Saved locations are not among them.
     */
    public static void registerObservers() {
        instance.getKidsLiveData().observeForever(new ListChangeObserver());
        instance.getPairedDevicesLiveData().observeForever(new ListChangeObserver());
        instance.getCaregiversLiveData().observeForever(new ListChangeObserver());
        instance.getAccountLiveData().observeForever(new AccountProfileObserver());
        instance.getAppSettingsLiveData().observeForever(new EmptyObserver());
    }

    /**
     * Builds a repository without registering any observers; getInstance is the path that also
     * calls registerObservers.
     */
    public FamilyRepository(AppDatabase database) {
        this.database = database;
    }

    /**
     * Volatile so the double-checked lock in getInstance hands a fully built instance to threads
     * that skip the synchronized block.
     */
    public static volatile FamilyRepository instance;

    /**
     * Only the first call creates the instance; the database argument of every later call is
     * ignored.
     */
    public static FamilyRepository getInstance(AppDatabase database) {
        if(instance == null) {
            synchronized (FamilyRepository.class) {
                if(instance == null) {
                    instance = new FamilyRepository(database);
                    // Off the main thread, registration is posted to the main looper, so the
                    // instance is returned before its observers exist and its LiveData values
                    // arrive later.
                    if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                        new Handler(Looper.getMainLooper()).post(
                                new RegisterObserversRunnable());
                    } else {
                        registerObservers();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * @return position of the kid with the given id in the list, or -1 if absent
     */
    public static int indexOfKid(String kidId, List<KidData> kids) {
        // A null list or empty id gives -1 without scanning; otherwise the first kid whose profile
        // id equals kidId exactly wins.
        if (kids != null && !TextUtils.isEmpty(kidId)) {
            for (int i = 0; i < kids.size(); i++) {
                if (kids.get(i).getKidProfile().getId().equals(kidId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Index of the selected kid
     */
    @NonNull
    public final MutableLiveData<Integer> selectedKidIndex = new MutableLiveData<>();

    /**
     * All friends / family
     */
    public MediatorLiveData<List<KidData>> kidsLiveData;

    /**
     * All devices paired
     */
    public LiveData<List<DeviceData>> devicesLiveData;

    /**
     * All available contacts
     */
    public LiveData<List<CaregiverProfileEntity>> caregiversLiveData;

    /**
     * The account that holds all configuration values
     */
    public LiveData<AccountProfile> accountLiveData;

    /**
     * User's saved locations
     */
    public LiveData<List<GeoPlaceEntity>> savedLocationsLiveData;

    /**
     * Local settings
     */
    public LiveData<AppSettings> appSettingsLiveData;

    /**
     * Notification history
     */
    public LiveData<List<HistoryNotification>> historyLiveData;

    /**
     * Has an empty body: it is attached only to keep a list LiveData observed.
     */
    private static class ListChangeObserver implements Observer<List<?>> {
        @Override
        public void onChanged(List<?> list) {
        }
    }

    /**
     * Mirrors each account change into the application's accountProfile field, which
     * getCaregiverSeries and findContactForPhone read; a null account clears that field.
     */
    private static class AccountProfileObserver implements Observer<AccountProfile> {
        @Override
        public void onChanged(AccountProfile accountProfile) {
            GizmoApp.instance.accountProfile = (accountProfile != null ?
                    accountProfile.getProfile() :
                    null);
        }
    }

    /**
     * Empty body; it keeps the settings LiveData observed so getAppSettings2 has a value to
     * return.
     */
    private static class EmptyObserver implements Observer<AppSettings> {
        @Override
        public void onChanged(AppSettings settings) {
        }
    }

    /**
     * Copies each database kid list into kidsLiveData and keeps the selected index inside the new
     * list's bounds.
     */
    private static class ValueObserver implements Observer<List<KidData>> {
        private final FamilyRepository families;

        public ValueObserver(FamilyRepository families) {
            this.families = families;
        }

        @Override
        public void onChanged(List<KidData> kids) {
            if (kids != null) {
                // Read before the new list is set, so this index is clamped against the old list;
                // an old list that was empty or absent gives -1.
                int selectedKid = families.getSelectedKidIndex();
                families.kidsLiveData.setValue(kids);
                // The lower of the old and new clamped index wins, or the new one when the old
                // list had no kids. For example, 4 kids with index 3, shrinking to 2 kids, gives 1.
                // An empty list gives -1, which setSelectedKid treats as clearing.
                if (selectedKid < 0 || families.getSelectedKidIndex() < selectedKid) {
                    selectedKid = families.getSelectedKidIndex();
                }
                // setSelectedKid returns early when the stored value already equals this index, so
                // a repeated list does not rewrite preferences.
                families.setSelectedKid(selectedKid);
            }
        }
    }

    /**
     * Forwards each non-null list unchanged, with no selection handling; a null emission keeps the
     * previous list.
     */
    private static class ContactsObserver implements Observer<List<KidData>> {
        private final MediatorLiveData<List<KidData>> kidsLiveData;

        public ContactsObserver(@NonNull MediatorLiveData<List<KidData>> kidsLiveData) {
            this.kidsLiveData = kidsLiveData;
        }

        @Override
        public void onChanged(List<KidData> kids) {
            if (kids != null) {
                kidsLiveData.setValue(kids);
            }
        }
    }

    /**
     * Builds a fresh mediator on each call, separate from the kidsLiveData field and its selection
     * logic; it holds no value until something observes it and the query delivers.
     */
    public MediatorLiveData<List<KidData>> createKidsLiveData() {
        MediatorLiveData<List<KidData>> map = new MediatorLiveData<>();
        map.addSource(database.kidsDao().getKids(),
                new ContactsObserver(map));
        return map;
    }

    @Deprecated
    public ContactBook buildContactBook(List<ContactEntity> contacts) {
        ContactBook contactBook = new ContactBook();
        for (ContactEntity contactEntity : contacts) {
            AccountProfileEntity profile;
            profile = accountLiveData.getValue().getProfile();
            // check for account
            if (ProfileEntity.matchUID(profile.getId(), contactEntity.getCaregiverId())) {
                contactBook.add(new ContactBookItem(contactEntity, profile));
            } else {
                for (CaregiverProfileEntity localContact : caregiversLiveData.getValue()) {
                    if (ProfileEntity.matchUID(localContact.getId(), contactEntity.getCaregiverId())) {
                        contactBook.add(new ContactBookItem(contactEntity, localContact));
                        break;
                    }
                }
            }
        }
        return contactBook;
    }

    /*** SELECTED ***/

    @Nullable
    public KidData getSelectedKid() {
        // Uses the clamped index from getSelectedKidIndex, so a kid is returned whenever the
        // loaded list is non-empty, and null when it is empty or absent.
        return  getKidAt(getSelectedKidIndex());
    }

    /**
     * When the LiveData has no value yet, the index is restored from shared preferences and cached
     * in selectedKidIndex; later calls use the cached value.
     */
    public int getSelectedKidIndex() {
        @Nullable Integer index = selectedKidIndex.getValue();
        if (index == null) {
            if (AppPreferences.getLegacyPrefs().contains("SelectedKid")) {
                // Migrate old prefs
                String s = AppPreferences.getLegacyPrefs().getString("SelectedKid", null);
                AppPreferences.getMainPrefs().edit().putString("SelectedKid", s).apply();
                AppPreferences.getLegacyPrefs().edit().remove("SelectedKid").apply();
                // A missing or empty stored string means 0; a stored string that is not a number
                // makes parseInt throw NumberFormatException.
                index = (!TextUtils.isEmpty(s) ? Integer.parseInt(s) : 0);
            } else {
                String s = AppPreferences.getMainPrefs().getString("SelectedKid", null);
                index = (!TextUtils.isEmpty(s) ? Integer.parseInt(s) : 0);
            }
            // setValue is only allowed on the main thread; from other threads postValue delivers
            // later, so until then repeat calls read preferences again.
            if(Looper.myLooper() == Looper.getMainLooper()) {
                selectedKidIndex.setValue(index);
            } else {
                selectedKidIndex.postValue(index);
            }
        }
        // The raw index is clamped to the sorted list: stored 5 with 3 kids gives 2, a negative
        // value gives 0, and no kids gives -1.
        return Math.min(getSortedKids().size() -1, Math.max(0, index));
    }

    @Nullable
    public KidData getKidAt(int index) {
        // Indexes the list held by kidsLiveData, which getKidsLiveData must have created; a
        // negative or too large position gives null.
        List<KidData> kids = kidsLiveData.getValue();
        if(kids == null || index < 0 || index >= kids.size()) {
            return null;
        }
        return (kids.get(index));
    }

    public void setSelectedKid(int index) {
        // An equal value returns early with no preference write; the Integer is unboxed for the
        // comparison.
        if (selectedKidIndex.getValue() != null && selectedKidIndex.getValue() == index) {
            return;
        }
        SharedPreferences.Editor editor = AppPreferences.getMainPrefs().edit();
        // A negative index removes the key from both main and legacy preferences; any other index
        // is stored as its decimal string, the form getSelectedKidIndex parses.
        if (index < 0) {
            editor.remove("SelectedKid");
            AppPreferences.getLegacyPrefs().edit().remove("SelectedKid").apply();
        } else {
            editor.putString("SelectedKid", String.valueOf(index));
        }
        editor.apply();
        // Same thread rule as getSelectedKidIndex: from a background thread the LiveData changes
        // only when the posted value is delivered, after the preference edit has been applied.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            selectedKidIndex.setValue(index);
        } else {
            selectedKidIndex.postValue(index);
        }
    }

    /*** GET ***/

    @NonNull
    @UiThread
    public List<KidData> getSortedKids() {
        // No value yet gives a new empty list; otherwise the order comes from
        // KidData.sortWearersByDisplayOrder.
        List<KidData> kids = kidsLiveData.getValue();
        if(kids == null) {
            return new ArrayList<>();
        }
        return KidData.sortWearersByDisplayOrder(kids);
    }

    @NonNull
    @WorkerThread
    public List<KidData> loadKidsSync() {
        // Queries the database on the calling thread, so it works before kidsLiveData has a value;
        // the sort is the same as in getSortedKids.
        List<KidData> kids = database.kidsDao().getKidsSync();
        if (kids == null) {
            return new ArrayList<>();
        }
        return KidData.sortWearersByDisplayOrder(kids);
    }

    @NonNull
    @WorkerThread
    public List<DeviceStepsEntity> getDeviceSteps(String deviceId) {
        List<DeviceStepsEntity> steps;
        steps = database.devicesDao().getDeviceStepsSync(deviceId);
        // A null result becomes a new empty ArrayList, which saveStepsIfAbsent then appends to.
        if (steps == null) {
            return new ArrayList<>();
        }
        return steps;
    }

    @Nullable
    @WorkerThread
    public KidData loadKid(@Nullable String uid) {
        // A null or empty uid returns null without a query.
        if(TextUtils.isEmpty(uid)) {
            return null;
        }
        return database.kidsDao().getKid(uid);
    }

    @UiThread
    public LiveData<DeviceData> getDeviceLiveData(String id) {
        // Each call returns the DAO's LiveData for that id; nothing is cached here.
        return database.devicesDao().getDevice(id);
    }

    @WorkerThread
    public DeviceData getDeviceSync(String id) {
        return database.devicesDao().getDeviceSync(id);
    }

    @Nullable
    public DeviceData findDeviceByFirstKid(@Nullable String uid) {
        // The LiveData is null until getPairedDevicesLiveData has run, and its value null until
        // the query delivers; both give null.
        if (devicesLiveData == null) {
            return null;
        }
        List<DeviceData> devices = devicesLiveData.getValue();
        if(devices == null) {
            return null;
        }
        if (!devices.isEmpty()) {
            for (DeviceData device : devices) {
                // Devices without a first kid profile are skipped; matching uses exact id
                // equality, so a null uid matches nothing.
                if (device.getFirstKidProfile() != null && device.getFirstKidProfile().getId().equals(uid)) {
                    return device;
                }
            }
        }
        return null;
    }

    @NonNull
    public List<DeviceData> getDevices() {
        // Never returns null: a missing LiveData or value gives a new empty list.
        if (devicesLiveData == null) {
            return new ArrayList<>();
        }
        List<DeviceData> devices = devicesLiveData.getValue();
        return (devices != null ? devices : new ArrayList<>());
    }

    /**
     * Select the kid "wearer" from this collection, that matches the UID (universal id / phone number).
     *
     * @param uid Universal identifier, such as a phone number
     * @return {@link KidData}: The kid
     */
    @Nullable
    public KidData getKidByUid(String uid) {
        List<KidData> kids = kidsLiveData.getValue();
        if(kids == null) {
            return null;
        }
        for (KidData kid : kids) {
            // The first kid in list order whose profile matches uid through matchUID wins.
            if (kid.getKidProfile().matchUID(uid)) {
                return kid;
            }
        }
        return null;
    }

    /**
     * Select the kid "wearer" from this collection, that has a device with the given id.
     *
     * @param deviceId Device identifier
     * @return {@link KidData}: The kid
     */
    @Nullable
    public KidData getKidByDeviceId(String deviceId) {
        List<KidData> kids = kidsLiveData.getValue();
        if(kids == null) {
            return null;
        }
        for (KidData kid : kids) {
            // Each kid's device list is read directly; the first kid owning a device with exactly
            // this id is returned.
            for (DeviceEntity device : kid.getDeviceList()) {
                if (device.getId().equals(deviceId)) {
                    return kid;
                }
            }
        }
        return null;
    }


    /*** FIND ***/

    @Nullable
    public ContactEntity findContactByCaregiver(String uid, String kidId) {
        // Both ids are required; either one null or empty gives null.
        if(TextUtils.isEmpty(uid) || TextUtils.isEmpty(kidId)) {
            return null;
        }

        List<KidData> kids = kidsLiveData.getValue();
        if (kids != null && !kids.isEmpty()) {
            for (KidData kid : kids) {
                // Only kids whose profile matches kidId are searched, and the first contact found
                // for the caregiver uid is returned.
                if (!kid.getKidProfile().matchUID(kidId)) {
                    continue;
                }
                ContactEntity match = kid.findContactByCaregiver(uid);
                if (match != null) {
                    return match;
                }
            }
        }
        return null;
    }

    @Nullable
    public ContactEntity findContactForPhone(List<ContactEntity> list, PhoneNumber phoneNumber) {
        if(phoneNumber == null) {
            return null;
        }
        // Read from the application field set by AccountProfileObserver, so it is null until the
        // account has loaded.
        ProfileEntity account = GizmoApp.instance.accountProfile;
        for (ContactEntity contact : list) {
            String uid = contact.getCaregiverId();
            ProfileEntity profile = findCaregiver(uid);
            // Because && binds tighter than ||, a contact matches when its caregiver's stored
            // phone equals phoneNumber, or when its caregiver id is the account's id and the
            // account phone equals it. The first matching contact in list order is returned, and
            // the list must not be null.
            if (profile != null && PhoneNumber.samePhoneNumber(phoneNumber, profile.getPhoneNumber())
                    || account != null && account.getId().contentEquals(uid) && PhoneNumber.samePhoneNumber(phoneNumber, account.getPhoneNumber())) {
                return contact;
            }
        }
        return null;
    }

    @Deprecated
    @Nullable
    public DeviceData findDeviceById(@Nullable String id) {
        // A null or empty id returns null; otherwise the first loaded device whose id is exactly
        // equal.
        if(id == null || id.length() <= 0) {
            return null;
        }
        if (devicesLiveData != null) {
            List<DeviceData> devices = devicesLiveData.getValue();
            if (devices != null) {
                for(DeviceData device : devices) {
                    if(device.getDevice().getId().equals(id)) {
                        return device;
                    }
                }
            }
        }
        return null;
    }

    @NonNull
    public DeviceAccess getDeviceAccess(@Nullable String updaterUid, @Nullable String deviceUid) {
        // The lookup runs before the argument checks, so an empty deviceUid simply finds no
        // device; any missing device or empty id yields a default DeviceAccess.
        DeviceData device = findDeviceById(deviceUid);
        if(device == null || TextUtils.isEmpty(updaterUid) || TextUtils.isEmpty(deviceUid)) {
            return new DeviceAccess();
        }

        // When the updater is the account holder, the device's own user access is returned; verify
        // is told whether that access was found, and a missing one falls back to a default.
        if(accountLiveData.getValue() != null && accountLiveData.getValue().getProfile().matchUID(updaterUid)) {
            DeviceAccess deviceAccess = device.getDevice().getUserDeviceAccess();
            AppContext.verify("DEBUG: Unable to find the permissions!", deviceAccess != null);
            return (deviceAccess != null ? deviceAccess : new DeviceAccess());
        }

        // Any other updater is looked up among the contacts of the kid linked to this device. For
        // example, caregiver c1 with a contact on device d1 gets that contact's access; no
        // contact, or a contact without access, gives a default.
        ContactBook contactBook = getContactBookForDevice(deviceUid);
        ContactEntity contact = contactBook.findEntryByCaregiver(updaterUid);
        DeviceAccess deviceAccess = (contact == null ? null : contact.getDeviceAccess());
        return (deviceAccess != null ? deviceAccess : new DeviceAccess());
    }

    @Nullable
    public CaregiverProfileEntity findCaregiver(String uid) {
        // The caregiver series, account entry included, is rebuilt on every call.
        return getCaregiverSeries().findEntry(uid);
    }

    public boolean hasParentAccess(@Nullable KidProfileEntity profile) {
        // True only when the kid is loaded, has a first linked device, and that device's user
        // access holds the parent role; getUserDeviceAccess() must not be null for a linked
        // device.
        if (profile != null) {
            KidData kid = getKidByUid(profile.getId());
            DeviceEntity device = (kid == null ? null : kid.getFirstLinkedDevice());
            if (device != null && device.getUserDeviceAccess().hasParentRole()) {
                return(true);
            }
        }
        return(false);
    }

    /**
     * @return Connected caregivers, with the account profile added when it is not among them.
     */
    @NonNull
    public CaregiverProfileEntity.Series getCaregiverSeries() {
        CaregiverProfileEntity.Series caregivers;
        // Wraps the current caregiver list in a new Series, or starts an empty one when nothing
        // has loaded.
        if (caregiversLiveData != null && caregiversLiveData.getValue() != null) {
            caregivers = new CaregiverProfileEntity.Series(caregiversLiveData.getValue());
        } else {
            caregivers = new CaregiverProfileEntity.Series();
        }
        AccountProfileEntity account = GizmoApp.instance.accountProfile;
        // The account is added as a caregiver only when no entry is found under the account's
        // phone number, so it is not duplicated when it is already a connected caregiver.
        if(account != null && caregivers.findEntry(account.getPhoneNumber()) == null) {
            caregivers.add(CaregiverProfileEntity.instantiateFromAccountProfile(account));
        }
        return caregivers;
    }

    public void updateDeviceDataAsync(DeviceDataEntity dataEntity) {
        // Returns at once; saveDeviceData runs later on the IO executor, so the caller cannot tell
        // when the write has landed.
        Executor executor = BackgroundExecutors.ioExecutor();
        executor.execute(() -> saveDeviceData(dataEntity));
    }

    /**
     * Getter for the kids list.
     *
     * @return LiveData&lt;List&lt;Kid&gt;&gt;
     */
    public final MediatorLiveData getKidsLiveData() {
        // Created once and then reused; ValueObserver copies each database list into it and fixes
        // the selection. The forever observer from registerObservers keeps this mediator, and so
        // its database source, active.
        if (kidsLiveData == null) {
            kidsLiveData = new MediatorLiveData<>();
            kidsLiveData.addSource(
                    database.kidsDao().getKids(),
                    new ValueObserver(this));

        }
        return kidsLiveData;
    }

    @WorkerThread
    public void saveDeviceData(@NonNull DeviceDataEntity entity) {
        database.devicesDao().insertOrUpdateDeviceData(entity);
    }

    @WorkerThread
    public void saveDeviceStatus(@NonNull DeviceStatusEntity entity) {
        // The insert task is run directly rather than handed to an executor.
        DeviceTask.DeviceStatusInsertTask task = new DeviceTask.DeviceStatusInsertTask(
                database.devicesDao(),
                entity);
        task.run();
    }

    @WorkerThread
    @Transaction
    public void insertKid(@NonNull KidProfileEntity kid) {
        // The profile row goes in first, then an empty data row keyed by the same kid id, so each
        // kid inserted here has both rows.
        database.kidsDao().insert(kid);

        KidDataEntity data = new KidDataEntity(kid.getId());
        database.kidsDao().insertNewData(data);
    }

    @WorkerThread
    @Transaction
    public void updateAccountProfileSync(@NonNull AccountProfileEntity entity) {
        // The caller blocks in acquireSharedInterruptibly until the worker thread calls
        // releaseShared. If the caller is interrupted, the error is logged and the method returns,
        // possibly before the insert has finished.
        SharedLock lock = new SharedLock();
        lock.sync.reset();
        // The update runs on its own thread; wait until it signals completion. It stores the
        // profile when none is stored yet (a sign-in before the first sync).
        new Thread(() -> {
            database.accountProfileDao().insert(entity);
            lock.sync.releaseShared(1);
        }).start();
        try {
            lock.sync.acquireSharedInterruptibly(1);
        } catch (InterruptedException e) {
            Logger2.logError(e , "updateAccountProfileSync:");
        }
    }

    public LiveData<List<DeviceData>> getPairedDevicesLiveData() {
        // Each of these getters creates its LiveData once and then returns that same object, so
        // observers and later getValue() calls share one query.
        if (devicesLiveData == null) {
            devicesLiveData = database.devicesDao().loadPairedDevices();
        }
        return devicesLiveData;
    }

    public LiveData<AccountProfile> getAccountLiveData() {
        if (accountLiveData == null) {
            accountLiveData = database.accountProfileDao().getAccount();
        }
        return accountLiveData;
    }

    public LiveData<List<GeoPlaceEntity>> getSavedLocationsLiveData() {
        // registerObservers does not observe saved locations, so this LiveData only carries a
        // value while some other observer is attached.
        if (savedLocationsLiveData == null) {
            savedLocationsLiveData = database.accountProfileDao().getSavedLocations();
        }
        return savedLocationsLiveData;
    }

    public LiveData<List<CaregiverProfileEntity>> getCaregiversLiveData() {
        if (caregiversLiveData == null) {
            caregiversLiveData = database.kidCaregiversDao().loadKidCaregivers();
        }
        return caregiversLiveData;
    }

    public LiveData<AppSettings> getAppSettingsLiveData() {
        if (appSettingsLiveData == null) {
            appSettingsLiveData = database.appSettings().getAppSettings();
        }
        return appSettingsLiveData;
    }

    public List<GeoPlaceEntity> getSavedLocations2() {
        List<GeoPlaceEntity> locations = null;
        // A LiveData that was never created, or has no value, gives a new empty list.
        if (savedLocationsLiveData != null) {
            locations = savedLocationsLiveData.getValue();
        }
        return (locations != null ? locations : new ArrayList<>());
    }

    public AppSettings getAppSettings2() {
        // appSettingsLiveData must have been created by getAppSettingsLiveData, which
        // registerObservers does; the value is null before the first load.
        return appSettingsLiveData.getValue();
    }

    @WorkerThread
    public void saveInvitations(@Nullable ArrayList<GCS_ApiResponseBody.InvitationList.Invitation> inviteInfoList) {
        // A null list leaves invites null, yet the stored invitations are still cleared and the
        // count set to 0; an empty list ends the same way. Three invitations replace the stored
        // ones and set the count to 3.
        List<InvitationEntity> invites = null;
        if (inviteInfoList != null) {
            invites = new ArrayList<>();
        }
        if(invites != null) {
            for (GCS_ApiResponseBody.InvitationList.Invitation invite : inviteInfoList) {
                InvitationEntity invitation = new InvitationEntity(invite);
                invites.add(invitation);
            }
        }
        // Clearing always runs first, so stored invitations are replaced, never merged.
        database.accountProfileDao().clearInvitations();
        if (invites != null && !invites.isEmpty()) {
            database.accountProfileDao().insertInvites(invites);
        }

        // The count is written only when the account has loaded, through updateAccountProfileSync,
        // which blocks this thread until its insert completes.
        if (accountLiveData.getValue() != null) {
            AccountProfileEntity account = accountLiveData.getValue().getProfile();
            account.setCountInvitation((inviteInfoList == null ? 0 : inviteInfoList.size()));
            updateAccountProfileSync(account);
        }
    }

    @WorkerThread
    public AccountProfile getAccountProfileSync2() {
        return database.accountProfileDao().getAccountProfileSync();
    }

    public void deleteChatGroup2(long chatId) {
        database.conversationsDao().deleteChatGroup(chatId);
    }

    public ChatGroupEntity getChatGroup2(long chatId) {
        return database.conversationsDao().getChatGroup(chatId);
    }

    @WorkerThread
    @Transaction
    public void saveBandLocation(@NonNull LocationEntity entity, String kidId, boolean allowDisabled) {
        // The location is stored first; the kid is then reloaded from the database rather than
        // taken from kidsLiveData.
        database.devicesDao().insertOrUpdateBandLocation(entity);

        KidData kid = loadKid(kidId);
        // Only a kid whose data reports locating without a timestamp changes: its locating flag
        // becomes allowDisabled and the data row is saved. An empty kidId skips this, since
        // loadKid returns null.
        if (kid != null && kid.getKidData().isLocatingWithoutTimeStamp()) {
            KidDataEntity data = kid.getKidData();
            data.setLocating(allowDisabled);
            saveKidData(data);
        }
    }

    @WorkerThread
    @Transaction
    public void saveMessage(MessageEntity messageEntity) {
        database.devicesDao().insertOrUpdateMessage(messageEntity);
        // Past 750 stored messages, the device's messages are rewritten in descending order
        if (database.devicesDao().getMessagesSync(messageEntity.getDeviceId()).size() > 750) {
            // The count above comes from loading every message of the device. The descending list
            // is read before the delete, because the delete removes the very rows that are then
            // inserted again.
            List<MessageEntity> messages = database.devicesDao().getMessagesSyncDesc(messageEntity.getDeviceId());
            database.devicesDao().deleteMessages(messageEntity.getDeviceId());
            database.devicesDao().insertOrUpdateMessageList(messages);
        }
    }

    @WorkerThread
    public void saveStepsIfAbsent(@Nullable StepReportingNotification daySteps, String deviceId) {
        // Returns without writing when the report is null, has no date, or a row already exists
        // for this device and date, so this path stores a day at most once per device.
        if (daySteps == null) {
            return;
        }
        if (TextUtils.isEmpty(daySteps.date)) {
            return;
        }
        DeviceStepsEntity steps = database.devicesDao().getStepSyncForIsoDate(deviceId, daySteps.date);
        if (steps != null) {
            return;
        }

        // The id is deviceId and the date joined with no separator.
        String id = deviceId + daySteps.date;
        steps = new DeviceStepsEntity(deviceId, daySteps.date, daySteps.time, daySteps.stepCount, id);
        // The new day is appended to the device's full stored list, and the whole list goes to the
        // add-or-replace task, which is run directly.
        List<DeviceStepsEntity> list = getDeviceSteps(deviceId);
        list.add(steps);
        DeviceTask.DeviceActivitiesAddOrReplaceTask task = new DeviceTask.DeviceActivitiesAddOrReplaceTask(database.devicesDao(), list);
        task.run();
    }

    @WorkerThread
    public void replaceSteps(List<DeviceStepsEntity> steps) {
        // The list is passed to the add-or-replace task as given, and the task is run directly.
        DeviceTask.DeviceActivitiesAddOrReplaceTask task = new DeviceTask.DeviceActivitiesAddOrReplaceTask(database.devicesDao(), steps);
        task.run();
    }

    @Transaction
    public void deleteDeviceData(String deviceId) {
        // The contact book is gathered from the in-memory device and kid lists before any row is
        // deleted, to find which contacts belong to this device.
        ContactBook contacts = getContactBookForDevice(deviceId);
        database.contactsDao().deleteContacts(contacts.getAsContactContainers());
        // Then every per-device table is cleared by device id, ending with the device's
        // notifications.
        database.devicesDao().deleteDevice(deviceId);
        database.devicesDao().deleteData(deviceId);
        database.devicesDao().deleteStatus(deviceId);
        database.devicesDao().deleteTimeAlerts(deviceId);
        database.devicesDao().deleteLocationAlerts(deviceId);
        database.devicesDao().deleteMessages(deviceId);
        database.devicesDao().deleteCannedMessages(deviceId);
        database.devicesDao().deleteQuietTimes(deviceId);
        database.devicesDao().deleteSettings(deviceId);
        database.devicesDao().deleteLocations(deviceId);
        database.devicesDao().deleteActivities(deviceId);
        database.devicesDao().deleteTasks(deviceId);
        database.notifDao().deleteData(deviceId);
    }

    @WorkerThread
    public void saveKidData(KidDataEntity kidData) {
        database.kidsDao().insertOrUpdateData(kidData);
    }

    @WorkerThread
    public void addUnreadNotification(int locationLogNumber, String deviceId) {
        database.devicesDao().addNotifUnread(locationLogNumber, deviceId);
    }

    @WorkerThread
    public void saveDevice(DeviceEntity device, DeviceStatusEntity status) {
        // The device row is replaced, then a data row holding only the device id is written, then
        // the status row.
        database.devicesDao().insertOrReplaceDevice(device);
        database.devicesDao().insertOrUpdateDeviceData(new DeviceDataEntity(device.getId()));
        database.devicesDao().insertOrUpdateDeviceStatus(status);
    }

    @WorkerThread
    @Transaction
    public void saveCannedMessage(CannedMessageEntity entity) {
        // Deleting by device id and server id before the insert leaves one row for that pair.
        database.devicesDao().deleteCannedMessage(entity.getDeviceId(), entity.getServerId());
        database.devicesDao().insertOrUpdateCannedMessage(entity);
    }

    @WorkerThread
    @Transaction
    public void deleteKid(KidProfileEntity kid) {
        // The profile row is removed, then the data row by kid id, matching the two rows insertKid
        // creates.
        database.kidsDao().deleteProfile(kid);
        database.kidsDao().deleteData(kid.getId());
    }

    /**
     * Posted to the main looper by getInstance when its first call comes from another thread,
     * since registerObservers needs the main thread.
     */
    private static class RegisterObserversRunnable implements Runnable {

        @Override
        public void run() {
            registerObservers();
        }
    }

    @NonNull
    public ContactBook getContactBookForDevice(@Nullable String deviceId) {
        ContactBook contacts = new ContactBook();
        // devicesLiveData must exist, since its value is read directly; an empty id or no loaded
        // devices gives an empty book.
        List<DeviceData> devices = devicesLiveData.getValue();
        if(TextUtils.isEmpty(deviceId) || devices == null) {
            return contacts;
        }
        for(DeviceData device : devices) {
            // Only the first loaded device matching the id is used; its first kid profile names
            // the kid whose contacts form the book. No kid id, or no matching loaded kid, leaves
            // the book empty.
            if(device.getDevice().matchUID(deviceId)) {
                String linkedKidId = (device.getFirstKidProfile() == null ? null : device.getFirstKidProfile().getId()); // local, after server merge
                // find the kid
                List<KidData> kids = kidsLiveData.getValue();
                if(!TextUtils.isEmpty(linkedKidId) && kids != null) {
                    for (KidData kid : kids) {
                        if (kid.getKidProfile().matchUID(linkedKidId)) {
                            contacts = buildContactBook(kid.getContactList());
                            break;
                        }
                    }
                }
                break;
            }
        }
        return contacts;
    }

    @NonNull
    public ContactBook getContactBookByDeviceId(String deviceId) {
        ContactBook contacts = new ContactBook();
        // Unlike getContactBookForDevice, this collects, from every sorted kid, the contacts whose
        // device id matches, so contacts of several kids can be combined. buildContactBook then
        // keeps only those with a known caregiver profile; an empty id gives an empty book.
        if(!TextUtils.isEmpty(deviceId)) {
            List<ContactEntity> list = new ArrayList<>();
            // find the kids, if matching device, add the contacts
            List<KidData> kids = getSortedKids();
            for (KidData kid : kids) {
                List<ContactEntity> contactList = kid.getContactList();
                for(ContactEntity contact : contactList) {
                    if (DeviceEntity.matchUID(contact.getDeviceId(), deviceId)) {
                        list.add(contact);
                    }
                }
            }
            contacts = buildContactBook(list);
        }
        return contacts;
    }

    @WorkerThread
    public void saveDeviceSettings(@NonNull DeviceSettingsEntity settings) {
        database.devicesDao().insertOrUpdateDeviceSettings(settings);
    }

    /*** THE NAMES CALLERS USE ***/

    /**
     * The selected kid index under the name the dashboard observes.
     */
    @NonNull
    public final MutableLiveData<Integer> kidSelection = selectedKidIndex;

    @NonNull
    public List<KidData> getKids() {
        // The one-line methods from here to setSelectedWearerIndex delegate to getSortedKids,
        // getKidAt, getKidByUid, getSelectedKid, getSelectedKidIndex or setSelectedKid and add no
        // behaviour.
        return getSortedKids();
    }

    @NonNull
    public List<KidData> getKidDataList() {
        return getSortedKids();
    }

    @Nullable
    public KidData getKid(int index) {
        return getKidAt(index);
    }

    @Nullable
    public KidData getKidData(int index) {
        return getKidAt(index);
    }

    @Nullable
    public KidData getKidDataAt(int index) {
        return getKidAt(index);
    }

    @Nullable
    public KidData getKidDataByIndex(int index) {
        return getKidAt(index);
    }

    @Nullable
    public KidData getKidData(String uid) {
        return getKidByUid(uid);
    }

    @Nullable
    public KidData getKidDataByProfileId(String uid) {
        return getKidByUid(uid);
    }

    @Nullable
    public KidData getKidProfile(String uid) {
        return getKidByUid(uid);
    }

    @Nullable
    public KidData findKid(String uid) {
        return getKidByUid(uid);
    }

    @Nullable
    public KidData findKidByChildId(String uid) {
        return getKidByUid(uid);
    }

    @Nullable
    public KidData getActiveKid() {
        return getSelectedKid();
    }

    @Nullable
    public KidData getSelectedKidData() {
        return getSelectedKid();
    }

    @Nullable
    public KidData getCurrentKid() {
        return getSelectedKid();
    }

    @Nullable
    public KidData getCurrentKidData() {
        return getSelectedKid();
    }

    public int getCurrentKidIndex() {
        return getSelectedKidIndex();
    }

    public int getCurrentIndex() {
        return getSelectedKidIndex();
    }

    public int getDefaultKidIndex() {
        return getSelectedKidIndex();
    }

    public int getSelectedWearerIndex() {
        return getSelectedKidIndex();
    }

    public void setSelectedKidPosition(int index) {
        setSelectedKid(index);
    }

    public void setSelectedWearerIndex(int index) {
        setSelectedKid(index);
    }

    /**
     * The kids' ids in the kids list's order, set again only when they change: the pages that show
     * one kid each (kid selector, dashboard, kid page) follow it.
     */
    public MediatorLiveData getMediatorLiveData() {
        // kidsLiveData must already exist, via getKidsLiveData, since it is added as the source;
        // the id mediator itself is created once.
        if (kidIdsLiveData == null) {
            kidIdsLiveData = new MediatorLiveData<>();
            kidIdsLiveData.addSource(kidsLiveData, kids -> {
                List<String> ids = new ArrayList<>();
                for (KidData kid : kids) ids.add(kid.getKidProfile().getId());
                // Ids are compared as ordered lists, so only an added, removed or reordered kid
                // emits: going from [a, b] to [a, b] stays quiet, while [a, b] to [b, a] emits.
                if (!ids.equals(kidIdsLiveData.getValue())) kidIdsLiveData.setValue(ids);
            });
        }
        return kidIdsLiveData;
    }

    private MediatorLiveData<List<String>> kidIdsLiveData;

    @WorkerThread
    public void updateKid(@NonNull KidDataEntity kidData) {
        // Both updateKid and updateKidData write through saveKidData.
        saveKidData(kidData);
    }

    @WorkerThread
    public void updateKidData(@NonNull KidDataEntity kidData) {
        saveKidData(kidData);
    }

    /**
     * Rewrites the kid's profile row; the kid's data row stays as it is.
     */
    @WorkerThread
    public void saveKidProfile(@NonNull KidProfileEntity kid) {
        database.kidsDao().insert(kid);
    }

    @WorkerThread
    public void deleteKidProfile(@NonNull KidProfileEntity kid) {
        // Removes the profile row and then the data row, through deleteKid.
        deleteKid(kid);
    }

    /**
     * The loaded devices whose kid is the given one, in the order they were loaded.
     */
    @NonNull
    public List<DeviceData> getKidDevices(@Nullable String kidId) {
        List<DeviceData> kidDevices = new ArrayList<>();
        // Devices come from getDevices, so nothing is found before the device list has loaded; the
        // child id is compared through ProfileEntity.matchUID.
        for (DeviceData device : getDevices()) {
            if (ProfileEntity.matchUID(device.getDevice().getChildId(), kidId)) {
                kidDevices.add(device);
            }
        }
        return kidDevices;
    }

    public LiveData<List<DeviceData>> observeKidDevices(String kidId) {
        // Each call creates a new database LiveData; getWearerDevices runs the same query.
        return database.devicesDao().loadKidDevices(kidId);
    }

    public LiveData<List<DeviceData>> getWearerDevices(String kidId) {
        return database.devicesDao().loadKidDevices(kidId);
    }

    @Nullable
    public DeviceData getDeviceData(@Nullable String id) {
        // The lookups from here to getDeviceDataForWearer delegate to findDeviceById or
        // findDeviceByFirstKid.
        return findDeviceById(id);
    }

    @Nullable
    public DeviceData getDeviceDataById(@Nullable String id) {
        return findDeviceById(id);
    }

    @Nullable
    public DeviceData getDeviceDataByDeviceId(@Nullable String id) {
        return findDeviceById(id);
    }

    @Nullable
    public DeviceData getDeviceById(@Nullable String id) {
        return findDeviceById(id);
    }

    @Nullable
    public DeviceData getDevice(@Nullable String id) {
        return findDeviceById(id);
    }

    @Nullable
    public DeviceData findDevice(@Nullable String id) {
        return findDeviceById(id);
    }

    @Nullable
    public DeviceData findDeviceData(@Nullable String id) {
        return findDeviceById(id);
    }

    @Nullable
    public DeviceData getDeviceDataByProfileId(@Nullable String kidId) {
        return findDeviceByFirstKid(kidId);
    }

    @Nullable
    public DeviceData getDeviceDataForWearer(@Nullable String kidId) {
        return findDeviceByFirstKid(kidId);
    }

    /**
     * The loaded device whose phone number has the same digits, or null.
     */
    @Nullable
    public DeviceData getDeviceByMdn(@Nullable String mdn) {
        if (TextUtils.isEmpty(mdn)) {
            return null;
        }
        // The number is built once and compared with each loaded device's mdn; the first match in
        // load order wins.
        PhoneNumber number = new PhoneNumber(mdn);
        for (DeviceData device : getDevices()) {
            if (PhoneNumber.samePhoneNumber(device.getDevice().getMdn(), number)) {
                return device;
            }
        }
        return null;
    }

    @NonNull
    public List<DeviceData> getDeviceDataList() {
        // These three return getDevices, so they are never null.
        return getDevices();
    }

    @NonNull
    public List<DeviceData> getAllDevices() {
        return getDevices();
    }

    @NonNull
    public List<DeviceData> getPairedDevices() {
        return getDevices();
    }

    public LiveData<List<DeviceData>> getObservableDevices() {
        return getPairedDevicesLiveData();
    }

    @WorkerThread
    public DeviceData loadDeviceSync(String id) {
        // Both read through getDeviceSync on the calling thread.
        return getDeviceSync(id);
    }

    @WorkerThread
    public DeviceData loadDeviceData(String id) {
        return getDeviceSync(id);
    }

    public LiveData<DeviceData> observeDeviceData(String id) {
        return getDeviceLiveData(id);
    }

    public LiveData<DeviceData> observeDevice(String guardianId, String deviceId) {
        return getDeviceLiveData(deviceId);
    }

    /**
     * The devices stored locally, read from the database; empty before the first sync.
     */
    @NonNull
    @WorkerThread
    public List<DeviceEntity> getCachedItems() {
        return database.devicesDao().getDevicesSync();
    }

    @WorkerThread
    public void updateDevice(@NonNull DeviceDataEntity entity) {
        // The update methods from here to updateCannedMessage each call the matching save method.
        saveDeviceData(entity);
    }

    @WorkerThread
    public void updateDeviceData(@NonNull DeviceDataEntity entity) {
        saveDeviceData(entity);
    }

    @WorkerThread
    public void updateDeviceStatus(@NonNull DeviceStatusEntity entity) {
        saveDeviceStatus(entity);
    }

    @WorkerThread
    public void updateDeviceSettings(@NonNull DeviceSettingsEntity settings) {
        saveDeviceSettings(settings);
    }

    @WorkerThread
    public void updateCannedMessage(@NonNull CannedMessageEntity entity) {
        saveCannedMessage(entity);
    }

    @WorkerThread
    public void saveQuietTime(@NonNull QuietTimeEntity quietTime) {
        // The quiet-time task is run directly rather than handed to an executor.
        DeviceTask.QuietTimeInsertOrUpdateTask task = new DeviceTask.QuietTimeInsertOrUpdateTask(database.devicesDao(), quietTime);
        task.run();
    }

    @WorkerThread
    public void saveLocation(@NonNull LocationEntity entity, String kidId, boolean allowDisabled) {
        saveBandLocation(entity, kidId, allowDisabled);
    }

    @WorkerThread
    public void updateLocations(List<LocationEntity> locations) {
        // Writes the whole list in one DAO call.
        database.devicesDao().addOrUpdateLocations(locations);
    }

    public LiveData<List<MessageEntity>> getMessages(String deviceId) {
        // Each call returns the DAO's LiveData for the device's messages.
        return database.devicesDao().getMessages(deviceId);
    }

    @WorkerThread
    public void deleteMessages(String deviceId) {
        database.devicesDao().deleteMessages(deviceId);
    }

    @WorkerThread
    public void markNotificationsRead(String deviceId) {
        database.devicesDao().setNotifRead(deviceId);
    }

    @Nullable
    public AccountProfile getAccountProfile() {
        // getAccountLiveData creates the LiveData when needed, so these accessors never meet a
        // null LiveData, but the value stays null until the account query has delivered to an
        // observer.
        return getAccountLiveData().getValue();
    }

    @Nullable
    public AccountProfile getAccountData() {
        return getAccountLiveData().getValue();
    }

    @Nullable
    public AccountProfile getProfile() {
        return getAccountLiveData().getValue();
    }

    @Nullable
    public AccountProfile getCurrentUser() {
        return getAccountLiveData().getValue();
    }

    @Nullable
    public AccountProfile getUserSession() {
        return getAccountLiveData().getValue();
    }

    public LiveData<AccountProfile> getAccountProfileLiveData() {
        return getAccountLiveData();
    }

    @WorkerThread
    public AccountProfile getAccountProfileSync() {
        return getAccountProfileSync2();
    }

    /**
     * Replaces the stored account with this one, on its own thread, and waits until it is written.
     */
    @WorkerThread
    public void saveAccountProfile(@NonNull AccountProfileEntity entity) {
        SharedLock lock = new SharedLock();
        lock.sync.reset();
        // Clearing comes before inserting, and the lock is released only after both.
        new Thread(() -> {
            database.accountProfileDao().clearProfile();
            database.accountProfileDao().insert(entity);
            lock.sync.releaseShared(1);
        }).start();
        try {
            // If the caller is interrupted, the error is logged and the method returns, possibly
            // before the account has been written.
            lock.sync.acquireSharedInterruptibly(1);
        } catch (InterruptedException e) {
            Logger2.logError(e, "saveAccountProfile:");
        }
    }

    @WorkerThread
    public void updateAccountProfile(@NonNull AccountProfileEntity entity) {
        // Both updateAccountProfile and updateProfile block through updateAccountProfileSync.
        updateAccountProfileSync(entity);
    }

    @WorkerThread
    public void updateProfile(@NonNull AccountProfileEntity entity) {
        updateAccountProfileSync(entity);
    }

    @WorkerThread
    public void setInvitations(@Nullable ArrayList<GCS_ApiResponseBody.InvitationList.Invitation> inviteInfoList) {
        // Blocks through saveInvitations, which also writes the account's invitation count.
        saveInvitations(inviteInfoList);
    }

    @Nullable
    public AppSettings getAppSettings() {
        // Needs appSettingsLiveData created, as getAppSettings2 does.
        return getAppSettings2();
    }

    public LiveData<AppSettings> getAppLiveData() {
        return getAppSettingsLiveData();
    }

    public LiveData<List<GeoPlaceEntity>> getSavedLocations() {
        // Both this and getGeoPlaces return the one saved-locations LiveData.
        return getSavedLocationsLiveData();
    }

    public LiveData<List<GeoPlaceEntity>> getGeoPlaces() {
        return getSavedLocationsLiveData();
    }

    @NonNull
    public List<GeoPlaceEntity> getGeoPlaceDao() {
        // Returns the current saved-location list through getSavedLocations2, empty when nothing
        // has loaded.
        return getSavedLocations2();
    }

    @NonNull
    public CaregiverProfileEntity.Series getCaregivers() {
        // Both return a Series rebuilt on each call.
        return getCaregiverSeries();
    }

    @NonNull
    public CaregiverProfileEntity.Series getProfileStore() {
        return getCaregiverSeries();
    }

    @Nullable
    public CaregiverProfileEntity getCaregiverById(String uid) {
        return findCaregiver(uid);
    }

    @Nullable
    public CaregiverProfileEntity getCaregiverProfile(String uid) {
        return findCaregiver(uid);
    }

    @Nullable
    public CaregiverProfileEntity findCaregiverProfile(String uid) {
        return findCaregiver(uid);
    }

    @Nullable
    public ContactEntity findContact(String caregiverId, String kidId) {
        return findContactByCaregiver(caregiverId, kidId);
    }

    @NonNull
    public ContactBook getContactBook(@Nullable String deviceId) {
        return getContactBookForDevice(deviceId);
    }

    public ChatGroupEntity getGroup(long chatId) {
        return getChatGroup2(chatId);
    }

    public ChatGroupEntity getChatGroup(long chatId) {
        return getChatGroup2(chatId);
    }

    public void deleteChatGroup(long chatId) {
        deleteChatGroup2(chatId);
    }

    /**
     * Removes the group's row; ChatGroupSyncTask then stores the group as the server sends it.
     */
    public void clearChatGroup(long chatId) {
        deleteChatGroup2(chatId);
    }

}
