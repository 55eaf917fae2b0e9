/*
 * Keeps the app-side model of one band: identity numbers, the firmware string, sound and call
 * settings, and lists of contacts, geofences, quiet times, location checks, to-dos, messages,
 * locations and events. The firmware string drives much of the behaviour. getDeviceVersion picks
 * the model from a version code inside it, and that model sets contact and location-check limits
 * and whether sound and ringtone indexes are stored shifted by one. Several getters fill in
 * defaults or convert older fields on first read and write the result back, so reading can change
 * state. Each new item gets the lowest unused index within its type's limit.
 */
package com.cybemex.gizmoguard.legacy.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.norveno.shared.legacy.enums.KizonColors;
import com.norveno.shared.legacy.enums.KizonCommandVersion;
import com.norveno.shared.legacy.enums.KizonVolumeMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import lombok.Getter;

import unnamed.FunctionDispatcher2;
import unnamed.KeyedComparator;
import unnamed.KindedFunction;
import unnamed.Logger2;
import unnamed.PhoneNumber;
import unnamed.SwitchFunction;

public class KizonBand {

    /**
     * the maximum number of locations saved in a history
     */
    private static final int MAX_LOCATIONS = 50;

    /**
     * the maximum number of to-dos
     */
    private static final int MAX_TODOS = 10;

    /**
     * the first to-do index
     */
    private static final int TODOS_START_AT = 0;

    /**
     * the maximum number of events
     */
    private static final int MAX_EVENTS = 100;

    /**
     * the maximum number of location checks
     */
    private static final int MAX_LOCATION_CHECKS = 10;

    /**
     * the maximum number of geofences
     */
    private static final int MAX_GEOFENCES = 5;

    /**
     * the maximum number of quiet times
     */
    private static final int MAX_QUIET_TIMES = 10;

    /**
     * the maximum number of contacts on G2B bands
     */
    private static final int MAX_CONTACTS_G2B = 3;

    /**
     * the maximum number of contacts on G1 bands
     */
    private static final int MAX_CONTACTS_G1 = 3;

    /**
     * the maximum number of contacts on G2P bands
     */
    private static final int MAX_CONTACTS_G2P = 9;

    /**
     * the maximum K2 volume level
     */
    public static final int MAX_K2_VOLUME = 7;
    /**
     * minimum K2 firmware version for the newer features
     */
    public static final int MIN_FW_FOR_K2_NEW_FEATURES = 11;

    /**
     * minimum K1 firmware version for the newer features
     */
    public static final int MIN_FW_FOR_K1_NEW_FEATURES = 12;

    /**
     * Gizmo version codes found in the firmware version string
     */
    private static final String KIZON_VERSION_G2B = "VC110";
    /**
     * Each version code is five characters long, which is why getVersion and getFwVersion cut the
     * firmware string at position 5.
     */
    private static final String KIZON_VERSION_G2P = "VC200";
    private static final String KIZON_VERSION_G1 = "VC100";

    /**
     * Migration states
     */
    public static final int WAITING_FOR_PRIMARY_MIGRATION = -1;
    /**
     * This is the default migration state; neither isMigrated nor isWaitingForPrimaryMigration
     * returns true for it.
     */
    private static final int NOT_MIGRATED = 0;
    public static final int MIGRATION_DONE = 1;

    /** String: directory holding the avatar image */
    private String avatarUri;
    /**
     * Can be null until getAvatarColor runs, which stores Purple in its place.
     */
    private KizonColors.Color mAvatarColor;
    private KizonColors.Type mAvatarType;

    @Getter
    private final String childName;
    private final String deviceMdn;
    private final String mdn;
    @Getter
     private final String securityNumber;
    private int mMigrationState = NOT_MIGRATED;
    private final String mUserRelation;

    private int mGizmoVoice;

    public int getVoice() {
        return mGizmoVoice;
    }

    /**
     * The sound profile index.
     */
    public int getFunSound() {
        // On G1 the stored value is one higher than the index the app uses, so a stored 1 is
        // returned as 0; other models store the index unchanged.
        if (getDeviceVersion() == KizonCommandVersion.G1) {
            return mSound - 1;
        } else {
            return mSound;
        }
    }

    private boolean mPlayAlertOnPhone;

    private boolean mPlayAlertOnBand;

    private boolean mAmbientModeOn;

    public boolean isAmbientModeOn() {
        return mAmbientModeOn;
    }

    private  boolean updateNeeded;
    private  int mWallPaper;
    private  int mWatchFace;
    private  boolean quietModeOn;
    private  boolean declineCallsOn;
    private boolean autoAnswerCallsOn;
    /**
     * Set true by the constructor; while it is true, the next getRingtone first resets the
     * ringtone to index 0, and setRingtone clears it.
     */
    private boolean ringtoneOn;
    /**
     * Raw band value: on G1 it holds the app index plus one, as setSound writes it and getFunSound
     * reads it.
     */
    private  int mSound;
    /**
     * Stored with the same G1 offset of one as mSound, through setRingtone and getRingtone.
     */
    private  int mRingtone;
    private String mRingtoneName;
    private boolean mScreenTouchSound;
    private int mVolumeLevel;
    /**
     * Legacy high/low volume mode, converted to a volume level when read.
     */
    private KizonVolumeMode mVolume;
    private String mFwVersion;
    private String mUpdateEstimateTime;
    private List<Place> places;
    private Calendar mLastLocateTimestamp;
    /**
     * Final and created in the constructor, so unlike most lists here it has no lazy null check.
     */
    private final List<LocationCheckTime> locCheckTimes;
    private final List<BandLocation> locationHistory;
    private List<Geofence> mGeofences;
    /**
     * Older map of quiet times keyed by index; getQuietTimes moves its entries into
     * mQuietTimesList when that list is null and then empties the map.
     */
    private HashMap<Integer, QuietTime> mQuietTimes;
    private List<QuietTime> mQuietTimesList;
    private List<BandMessage> messagesList;
    private boolean mSettingsQueryNeeded;
    private boolean isUpdatingSettings;
    private boolean isLocating;

    private final boolean mFirstProximityDetection;
    /**
     * Orders two BandMessage objects by date, earliest first; passing any other type throws
     * ClassCastException from the casts.
     */
    public static int compareMessagesByDate(final Object _obj1, final Object _obj2) {
        BandMessage mess1 = (BandMessage) _obj1;
        BandMessage mess2 = (BandMessage) _obj2;
        return mess1.getDate().compareTo(mess2.getDate());//sort ASC
    }



    public synchronized void sortMessages(){
        // Sorts the backing list in place, not a copy, so views returned by getMessages see the
        // new order; it holds the same lock as the other message methods.
        getMessagesList().sort(new KeyedComparator(1));
    }


    private int mFotaUpdateState;
    private int getMaxToDos() {
        return MAX_TODOS;
    }
    private List<ToDo> todosList;
    private final boolean isFirstCaretaker;
    private final Contact secondCaretaker;
    private final boolean activityTrackingOn;
    private final int activityTrackingStepGoal;
    private final long activityTrackingStepTime;
    private final boolean mActivityTrackingNotifyUser;
    private final List<Contact> contacts;
    private BluetoothInfo mBluetoothInfo;
    private final boolean mBluetoothActivated;
    private List<Event> mEventsHistory;
    private List<String> mcannedMsgList;

    /**
     * Construct a new Gizmo Band
     *
     * @param _childName    the name of the gizmo user
     * @param _deviceMdn    the band device mdn
     * @param _mdn          the mdn
     * @param _securityNumber the band security number
     */
    public KizonBand(String _childName, String _deviceMdn, String _mdn, String _securityNumber, boolean _isFirstCaretaker, String _fw, KizonColors.Color _avatarColor, KizonColors.Type _avatarType, String userRelation) {
        this.childName = _childName;
        this.mdn = _mdn;
        this.deviceMdn = _deviceMdn;
        this.securityNumber = _securityNumber;
        this.locCheckTimes = new ArrayList<>();
        this.locationHistory = new ArrayList<>();
        this.mGeofences = new ArrayList<>();
        this.messagesList = new ArrayList<>();
        this.isFirstCaretaker = _isFirstCaretaker;
        this.secondCaretaker = null;
        contacts = new ArrayList<>();
        // Leaves the default-ringtone reset pending until the first getRingtone call.
        this.ringtoneOn = true;
        this.mFwVersion = _fw;
        this.mUpdateEstimateTime = "";
        this.mAvatarColor = _avatarColor;
        this.mAvatarType = _avatarType;
        this.mQuietTimesList = new ArrayList<>();
        this.mSettingsQueryNeeded = true;
        this.mUserRelation = userRelation;
        this.todosList = new ArrayList<>();
        this.mBluetoothActivated = false;
        this.mEventsHistory = new ArrayList<>();
        this.mcannedMsgList = new ArrayList<>();
        this.mFirstProximityDetection = false;
        this.mSettingsQueryNeeded = true;
        this.mActivityTrackingNotifyUser = true;
        this.activityTrackingOn = false;
        // This is the same 5000 that getActivityStepGoal falls back to when the goal is 0.
        this.activityTrackingStepGoal = 5000;
        this.activityTrackingStepTime = 0;
        this.mWallPaper = 0;
        this.mWatchFace = 0;
        // Must run after mFwVersion is assigned, because setSound reads the device version from
        // it: on G1 this stores 1, elsewhere 0.
        setSound(0);
    }

    public int getFotaUpdateState() {
        return mFotaUpdateState;
    }

    public int getWallPaper() {
        // A stored -1 counts as unset: it is replaced by 0 and written back, so later reads return
        // 0 directly.
        if (mWallPaper == -1) {
            mWallPaper = 0;
        }
        return mWallPaper;
    }

    public int getWatchFace() {
        // Same -1 to 0 normalisation as getWallPaper.
        if (mWatchFace == -1) {
            mWatchFace = 0;
        }
        return mWatchFace;
    }

    public boolean isQuietModeOn() {
        return quietModeOn;
    }

    public void setQuietModeOn(boolean _quietOn) {
        this.quietModeOn = _quietOn;
    }

    public boolean isPlayAlertOnPhone() {
        return mPlayAlertOnPhone;
    }

    public boolean isPlayAlertOnBand() {
        return mPlayAlertOnBand;
    }

    public boolean isDeclineCallsOn() {
        return declineCallsOn;
    }

    public void setDeclineCallsOn(boolean _declineCallsOn) {
        this.declineCallsOn = _declineCallsOn;
    }

    public boolean isAutoAnswerCallsOn() {
        return autoAnswerCallsOn;
    }

    public void setAutoAnswerCallsOn(boolean _autoAnswerCallsOn) {
        this.autoAnswerCallsOn = _autoAnswerCallsOn;
    }

    public boolean isUpdateNeeded() {
        return updateNeeded;
    }

    public void setUpdateNeeded(boolean _updateNeeded) {
        this.updateNeeded = _updateNeeded;
    }

    private void setSound(int _sound) {
        // G1 keeps values one above the app index; for example, app index 2 is stored as 3 and
        // read back as 2 by getFunSound.
        if (getDeviceVersion() == KizonCommandVersion.G1) {
            this.mSound = _sound + 1;
        } else {
            this.mSound = _sound;
        }
    }

    public int getVolumeLevel() {
        // A legacy mode, when present, replaces the stored level once: LOW becomes 0 and any other
        // mode becomes 1. mVolume is then cleared, so the conversion is not repeated on later
        // reads.
        if (mVolume != null) {
            //use legacy high/low volume mode
            if (mVolume == KizonVolumeMode.LOW) this.mVolumeLevel = 0; else this.mVolumeLevel = 1;
            this.mVolume = null;
        }
        return mVolumeLevel;
    }

    public int getRingtone() {
        // The first call after construction forces ringtone index 0; setRingtone clears
        // ringtoneOn, so the reset happens only once.
        if (ringtoneOn)
        {
            //ensure default ringtone
            ringtoneOn = false;
            setRingtone(0);
        }
        // Undoes the G1 offset that setRingtone adds.
        if (getDeviceVersion() == KizonCommandVersion.G1) {
            return mRingtone - 1;
        } else {
            return mRingtone;
        }
    }

    /** firmware version, or only its numeric part after the version code */
    public String getFwVersion(final boolean numOnly) {
     // Null or empty strings, and calls asking for the full string, come back unchanged.
     if(!numOnly || TextUtils.isEmpty(mFwVersion)) return mFwVersion;
     // Skips the five-character version code and keeps only digits; for example, VC110-V12 becomes
     // -V12 and then 12.
     return TextUtils.substring(mFwVersion, 5, mFwVersion.length()).replaceAll("[^0-9]", "");
    }



    public void setFwVersion(String fwVersion) {
        this.mFwVersion = fwVersion;
    }

    public String getUpdateEstimateTime() {
        return mUpdateEstimateTime;
    }

    public void setUpdateEstimateTime(String updateField) {
        this.mUpdateEstimateTime = updateField;
    }

    public String getUserRelation() {
        return mUserRelation;
    }

    public String getVersion() {
        // Returns the first five characters, where the version code is expected to sit.
        return TextUtils.substring(mFwVersion, 0, 5);
    }

    private void setRingtone(int _ringtone) {
        // Clearing the flag here is what stops getRingtone from resetting the ringtone again.
        ringtoneOn = false;
        if (getDeviceVersion() == KizonCommandVersion.G1) {
            this.mRingtone = _ringtone + 1;
        } else {
            this.mRingtone = _ringtone;
        }
    }

    private int getMaxContacts() {
        // G2P allows 9 contacts; every other result of getDeviceVersion, including 0, gets a limit
        // of 3.
        final int deviceVersion = getDeviceVersion();

        if(deviceVersion == KizonCommandVersion.G2B) {
            return MAX_CONTACTS_G2B;
        } else if(deviceVersion == KizonCommandVersion.G2P) {
            return MAX_CONTACTS_G2P;
        } else {
            return MAX_CONTACTS_G2B;
        }
    }


    public void setLastLocateTimestamp(Calendar locDt) {
        mLastLocateTimestamp = locDt;
    }

    public Calendar getLastLocateTimestamp() {
        return mLastLocateTimestamp;
    }



    public int getFirstFreeTodoIndex() {
        int index = -1;

        // A full list returns -1 without scanning.
        if (todosList.size() == getMaxToDos()) return index;

        // Returns the lowest index, starting at 0, that no to-do uses; for example, with 0 and 1
        // taken it returns 2.
        for (int i = TODOS_START_AT; i <= getMaxToDos(); i++) {
            if ( getTodoByIndex(i) == null ) {
                index = i;
                break;
            }
        }

        return index;
    }

    public void removeToDoByIndex(final int index) {
        // Stops right after the removal, because continuing the for-each over the changed list
        // would throw ConcurrentModificationException; only the first to-do with that index is
        // removed.
        for (ToDo todo : todosList) {
            if (todo.getIndex() == index) {
                todosList.remove(todo);
                break;
            }
        }
    }



    private List<ToDo> getToDoList() {
        // Recreates the list when it is null; getToDosClone relies on this before it reads the
        // field directly.
        if(todosList == null)
        {
            todosList = new ArrayList<ToDo>();
        }
        return todosList;
    }

    public synchronized List<BandLocation> getLocationHistory() {
        // This is a read-only view of the live list, not a copy, so it reflects later changes;
        // getLocationHistoryClone gives a separate list.
        return Collections.unmodifiableList(locationHistory);
    }

    public synchronized List<BandMessage> getMessages() {
        return Collections.unmodifiableList(getMessagesList());
    }

    private synchronized List<BandMessage> getMessagesList() {
        if(messagesList == null)
        {
            messagesList = new ArrayList<BandMessage>();
        }
        return messagesList;
    }

    public synchronized List<BandMessage> getMessagesClone() {
        // Calling getMessagesList first guarantees that messagesList is non-null before addAll
        // reads the field directly; the copy is shallow, so the message objects are shared.
        ArrayList<BandMessage> clone = new ArrayList<BandMessage>(getMessagesList().size());
        clone.addAll(messagesList);
        return clone;
    }

    public synchronized List<BandLocation> getLocationHistoryClone() {
        // A separate list taken under the lock; later history changes do not affect it, though the
        // location objects are shared.
        ArrayList<BandLocation> clone = new ArrayList<BandLocation>(locationHistory.size());
        clone.addAll(locationHistory);
        return clone;
    }

    public synchronized List<ToDo> getToDosClone() {
        ArrayList<ToDo> clone = new ArrayList<ToDo>(getToDoList().size());
        clone.addAll(todosList);
        return clone;
    }

    /**
     * @return whether the band settings still need to be queried
     */
    public boolean isSettingsQueryNeeded() {
        return mSettingsQueryNeeded;
    }

    public synchronized BandLocation getLastSuccessLocation() {
        BandLocation lastLoc = null;
        // Walks the history in list order and returns the first entry that has a location, or null
        // if none does or the list is empty.
        Iterator<BandLocation> location = locationHistory.iterator();
        while (location.hasNext()) {
            BandLocation candidate = location.next();
            if (candidate.getLocation() != null) {
                lastLoc = candidate;
                break;
            }
        }
        return lastLoc;
    }

    /**
     * @return the list of contacts in this band
     */
    public List<Contact> getContactsList() {
        // Adds the second caretaker at most once: it is marked a caregiver before being added, so
        // this check fails on later calls.
        if (secondCaretaker!=  null && !secondCaretaker.isCaregiver()){
            secondCaretaker.setIsCaregiver(true);
            contacts.add(secondCaretaker);
        }
        return contacts;
    }

    /**
     * @return last screen touch sound state
     */
    public boolean isScreenTouchSoundEnabled() {
        return mScreenTouchSound;
    }

    public Contact getContactByMdn(final String name) {
        Contact found = null;
        List<Contact> contacts = this.contacts;
        for (Contact contact : contacts)
        {
            // Matches the unformatted number by exact string equality; returns null when no
            // contact matches.
            if (contact.getMdn(false).equals(name))
            {
                found = contact;
                break;
            }
        }
        return found;
    }

    public List<Contact> getCaregiversList() {
        ArrayList<Contact> caregivers = new ArrayList<Contact>();

        // Goes through getContactsList so that a pending second caretaker is added before
        // filtering.
        List<Contact> contacts = getContactsList();
        for (Contact contact : contacts) {
            if (contact.isCaregiver()) {
                caregivers.add(contact);
            }
        }
        return caregivers;
    }

    private QuietTime getQuietTimeByIndex(final int index) {
        QuietTime result = null;
        // Reads through getQuietTimes so that legacy map entries are migrated before the search.
        List<QuietTime> times = getQuietTimes();
        for (QuietTime time : times) {
            if (time.getIndex() == index) {
                result = time;
                break;
            }
        }
        return result;
    }



    public List<String> getCannedMessages() {
        if(mcannedMsgList == null)
        {
            mcannedMsgList = new ArrayList<String>();
        }
        return mcannedMsgList;
    }

    public List<Geofence> getGeofences() {
        if(mGeofences == null)
        {
            mGeofences = new ArrayList<Geofence>();
        }
        return mGeofences;
    }

    public List<LocationCheckTime> getLocCheckTimes() {
        return locCheckTimes;
    }

    public List<QuietTime> getQuietTimes() {
        if (mQuietTimesList == null) {
            mQuietTimesList = new ArrayList<>();
            // The legacy map is migrated only while the list is null; each entry takes its map key
            // as its index before it is added.
            if (mQuietTimes != null) {
                Iterator<Integer> it = mQuietTimes.keySet().iterator();
                while(it.hasNext()) {
                    int index = it.next();
                    QuietTime time = mQuietTimes.get(index);
                    time.setIndex(index);
                    mQuietTimesList.add(time);
                }
                /** cleared so they are not parsed again */
                mQuietTimes.clear();
            }
        }
        return mQuietTimesList;
    }

    public void removeQuietTimeByIndex(final int index) {
        // Removes every quiet time with that index, not just the first one.
        getQuietTimes().removeIf(quietTime -> quietTime.getIndex() == index);
    }

    public void sortGeofences() {
        mGeofences.sort(Comparator.comparing(new KindedFunction(1)));
    }

    public void sortQuietTimes() {
        // Goes through getQuietTimes so that legacy entries are migrated before sorting.
        getQuietTimes().sort(Comparator.comparing((java.util.function.Function) new FunctionDispatcher2(2)));
    }

    public void sortLocCheckTimes() {
        locCheckTimes.sort(Comparator.comparing(new SwitchFunction(3)));
    }

    public int getFirstFreeQuietTimeIndex() {
        int index = -1;

        // Returns -1 when all ten slots are used; otherwise it returns the lowest unused index
        // from 0 to 9.
        if (getQuietTimes().size() == MAX_QUIET_TIMES) return index;

        for (int i = 0; i < MAX_QUIET_TIMES; i++) {
            if(getQuietTimeByIndex(i) == null ) {
                index = i;
                break;
            }
        }

        return index;
    }

    private Geofence getGeofenceByIndex(final int index) {
        Geofence theGeofence = null;
        List<Geofence> fences = mGeofences;
        for (Geofence fence : fences) {
            if (fence.getIndex() == index) {
                theGeofence = fence;
                break;
            }
        }
        return theGeofence;
    }

    public int getFirstFreeGeofenceIndex() {
        int index = -1;

        // Geofence indexes start at 1; for example, with 1, 2 and 4 in use this returns 3, and
        // with five fences it returns -1.
        if (mGeofences.size() == MAX_GEOFENCES) return index;

        for (int i = 1; i <= MAX_GEOFENCES; i++) {
            if ( getGeofenceByIndex(i) == null ) {
                index = i;
                break;
            }
        }

        return index;
    }

    private Contact getContactByIndex(final int index) {
        Contact theContact = null;
        List<Contact> others = contacts;
        for (Contact contact : others) {
            if (contact.getIndex() == index) {
                theContact = contact;
                break;
            }
        }
        return theContact;
    }


    public int getFirstFreeContactIndex() {
        int index = -1;

        List<Contact> contacts = this.contacts;
        // Returns -1 when the list already holds the model's limit; slots are numbered from 1 up
        // to that limit.
        if (contacts.size() == getMaxContacts()) return index;

        for (int i = 1; i <= getMaxContacts(); i++) {
            if ( getContactByIndex(i) == null ) {
                index = i;
                break;
            }
        }

        return index;
    }


    private LocationCheckTime getLocationCheckByIndex(final int index) {
        LocationCheckTime theCheck = null;
        List<LocationCheckTime> checks = getLocCheckTimes();
        for (LocationCheckTime check : checks) {
            if (check.getIndex() == index) {
                theCheck = check;
                break;
            }
        }
        return theCheck;
    }

    public int getFirstFreeLocationCheckIndex() {
        List<LocationCheckTime> checks = getLocCheckTimes();

        int index = -1;

        // G1 has no limit here: the index counts up from 0 to the first unused one, so 0, 1 and 3
        // in use gives 2. Other models use slots 0 to 9 and return -1 once all ten are filled.
        if (getDeviceVersion() == KizonCommandVersion.G1) {
            index = 0;
            while (getLocationCheckByIndex(index) != null) {
                index++;
            }
        } else {
            if (checks.size() == MAX_LOCATION_CHECKS) return index;

            for (int i = 0; i < MAX_LOCATION_CHECKS; i++) {
                if ( getLocationCheckByIndex(i) == null ) {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    public int getDeviceVersion() {
        // Returns 0 for an empty or unrecognised firmware string. A code may appear anywhere in
        // the string, and codes are checked in the order G1, G2B, G2P, so the first match wins.
        if (TextUtils.isEmpty(mFwVersion)) return 0;

        if (mFwVersion.contains(KIZON_VERSION_G1)) {
            return KizonCommandVersion.G1;
        } else if (mFwVersion.contains(KIZON_VERSION_G2B)) {
            return KizonCommandVersion.G2B;
        } else if (mFwVersion.contains(KIZON_VERSION_G2P)) {
            return KizonCommandVersion.G2P;
        }

        return 0;
    }

    public String getDeviceVersionString() {
        // Uses the same checks and order as getDeviceVersion, but returns the code text or an
        // empty string.
        if (TextUtils.isEmpty(mFwVersion)) return "";

        if (mFwVersion.contains(KIZON_VERSION_G1)) {
            return KIZON_VERSION_G1;
        } else if (mFwVersion.contains(KIZON_VERSION_G2B)) {
            return KIZON_VERSION_G2B;
        } else if (mFwVersion.contains(KIZON_VERSION_G2P)) {
            return KIZON_VERSION_G2P;
        }

        return "";
    }

    private ToDo getTodoByIndex(final int index) {

        ToDo theTodo =null;

        for (ToDo todo : todosList) {
            if (todo.getIndex() == index) {
                theTodo = todo;
                break;
            }
        }
        return theTodo;
    }

    public synchronized List<Event> getFilteredEventsHistory(final Event.EVENT_FAMILY filter) {

        // Built once from the location history while the field is null, with each location
        // becoming a LOCATION_CHECK event carrying that location's date.
        if(mEventsHistory == null)
        {
            mEventsHistory = new ArrayList<Event>();
            Iterator<BandLocation> it = locationHistory.iterator();
            while (it.hasNext()) {
                BandLocation loc = it.next();
                mEventsHistory.add(new Event(Event.EVENT_FAMILY.LOCATION, Event.EVENT_TYPE.LOCATION_CHECK, loc.getDate(), loc));
            }
        }

        // ALL returns a read-only view of the stored list itself; any other filter returns a
        // read-only snapshot of the matching events.
        if (filter.equals(Event.EVENT_FAMILY.ALL)) return Collections.unmodifiableList(mEventsHistory);

        List<Event> results = new ArrayList<Event>();

        Iterator<Event> it = mEventsHistory.iterator();
        while (it.hasNext()) {
            Event ev = it.next();
            if (ev.getFamily().equals(filter)) {
                results.add(ev);
            }
        }

        return Collections.unmodifiableList(results);
    }

    public List<Place> getPlaces() {
        if(places == null)
        {
            places = new ArrayList<Place>();
        }
        return places;
    }

    public void deletePlaces() {
        // Dropping the list makes the next getPlaces call start a new, empty one.
        places = null;
    }

    public KizonColors.Color getAvatarColor () {
        // A missing colour defaults to Purple, and that default is stored.
        if(mAvatarColor == null)
        {
            mAvatarColor = KizonColors.Color.Purple;
        }
        return mAvatarColor;
    }
    public void setAvatarColor(KizonColors.Color _color) {
        mAvatarColor = _color;
    }

    public KizonColors.Type getAvatarType () {
        // With no type set, a configured avatar directory implies a picture avatar; with neither
        // set, null is returned.
        if ((mAvatarType == null) && (avatarUri != null))
        {
            mAvatarType = KizonColors.Type.Picture;
        }
        return mAvatarType;
    }

    public void setAvatarType(KizonColors.Type _type){
        this.mAvatarType = _type;
    }

    public Bitmap getAvatarBitmap(final boolean reset) {
        final String avatarDir = this.avatarUri;
        final String band = this.mdn;

        /** return null when no avatar directory is set */
        if (avatarDir == null) return null;

        try {
            // The image file is named after the band's mdn inside the avatar directory.
            File file = new File (avatarDir, band);
            return BitmapFactory.decodeStream(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            // A missing file is logged and yields null instead of an exception.
            Logger2.error("FailedError to load image from Storage - " + e.getMessage());
        }
        return null;
    }

    /** delete photo file but does not change avatar state */
    public boolean clearAvatarBitmap() {
        final String avatarDir = this.avatarUri;
        final String band = this.mdn;
        // Returns true only when both the directory and mdn are set and the file was actually
        // deleted; short-circuiting avoids building a File from null parts.
        return avatarDir != null && band != null && new File(avatarDir, band).delete();
    }

    public String getMdn(final boolean formatted) {
        return formatted ? PhoneNumber.formatNumber(mdn) : mdn;
    }

    public String getDeviceMdn(final boolean formatted) {
        return formatted ? PhoneNumber.formatNumber(deviceMdn) : deviceMdn;
    }

    public void setMigrationState(int state) {
        this.mMigrationState = state;
    }

    public boolean isMigrated() {
        return mMigrationState == MIGRATION_DONE;
    }

    public boolean isWaitingForPrimaryMigration() {
        return mMigrationState == WAITING_FOR_PRIMARY_MIGRATION;
    }

    public boolean hasK2LatestFeaturesAvailable() {
        if (getDeviceVersion() == KizonCommandVersion.G1) {
            return false;
        } else {
            final String fwVersionStr = getFwVersion(true);
            // G1 never qualifies; other models need numeric firmware of 11 or higher, so digits 12
            // give true, while a version with no digits gives false.
            return !fwVersionStr.isEmpty() ?
                Integer.parseInt(fwVersionStr) >= MIN_FW_FOR_K2_NEW_FEATURES :
                false;
        }
    }


    public boolean isFirstCaretaker() {
        return isFirstCaretaker;
    }

    public static Date geofenceStartDate(final Geofence geofence){
        // The stored start time is read as milliseconds since the epoch.
        return new Date(geofence.getStartTime());
    }

    public boolean isActivityTrackingNotificationOn() {
        return mActivityTrackingNotifyUser;
    }

    public boolean isActivityTrackingOn() {
        return activityTrackingOn;
    }

    public long getActivityTrackingTime() {
        // A zero time means unset. The default 22:00 is parsed with only hours and minutes, so the
        // date part comes from the formatter's base day in the default time zone; if parsing
        // fails, the zero is returned.
        if (activityTrackingStepTime == 0) {
            // Default is 10:00 pm
            SimpleDateFormat sdf = new SimpleDateFormat("HHmm", Locale.getDefault());
            try {
                return sdf.parse("2200").getTime();
            } catch (ParseException e) {
                return activityTrackingStepTime;
            }
        } else {
            return activityTrackingStepTime;
        }
    }

    public int getActivityStepGoal() {
        // A zero goal falls back to 5000 steps.
        return activityTrackingStepGoal != 0
            ? activityTrackingStepGoal
            : 5000;
    }

    public BluetoothInfo getBluetoothInfo() {
        return mBluetoothInfo;
    }

    public boolean isBluetoothActivated() {
        return mBluetoothActivated;
    }

    public boolean hadFirstProximityDetection() {
        return mFirstProximityDetection;
    }

}
