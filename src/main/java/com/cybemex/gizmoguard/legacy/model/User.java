/*
 * Keeps one account's profile: the linked bands keyed by MDN, the places shared between them,
 * watch media lists, a hashed PIN and assorted preference flags. getKizon is the lookup that
 * addKizon uses to replace a band with the same MDN and that getAllPlaces uses to drop bands no
 * longer linked. While mPlaces is null, getPlacesForBand moves each band's own places into this
 * profile. The PIN is kept only as a SHA-256 digest, written by setPinCode and compared by
 * isPinCode. Several getters create empty lists or defaults when their field is null.
 */
package com.cybemex.gizmoguard.legacy.model;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import unnamed.Logger2;

public class User {
  public static final int MAX_LINKED_BANDS = 20;

  private long mLastMandatoryCheck;
  private long mLastMediaUpdate;
  // PIN LOCK
  // Contains the hash of the pin code (if any)
  private byte[] pinCode;
  @Setter
  @Getter
  private boolean locked;
  @Getter
  @Setter
  private String relation;
  /**
   * getKizonsList returns this same list, so edits made by callers change the profile directly.
   */
  private final ArrayList<KizonBand> gizmopals;
  private ArrayList<String> mFoundKizonBTList;
  // PREFERENCES
  private ArrayList<Place> mPlaces;
  private ArrayList<WatchSound> mK2Ringtones;
  private ArrayList<WatchSound> mK2FunSounds;
  private ArrayList<WatchImage> mK2Wallpapers;
  private ArrayList<WatchImage> mK2Watchfaces;
  private String mMarketingMessageId;
  private String mMarketingMessageText;
  private int mPreferredMapType;
  private boolean mUseSmartcomServer;
  private boolean mMustSyncTokenSmartcom;
  private Integer mPinLockDelay;
  private final long mLastServerTransitionCheck;
  private String mForceMandatoryAndroidUpdate;
  private boolean mLockCaregiverEditing;

  public void addKizon(KizonBand kizon) {
    // At most one band per MDN: an existing band with the same MDN is removed before the new one
    // is appended, so the replacement moves to the end of the list.
    KizonBand oldKizon = getKizon(kizon.getMdn(false));
    if (oldKizon != null) {
      gizmopals.remove(oldKizon); // Replace
    }
    gizmopals.add(kizon);
    mLastMandatoryCheck =
        0; // Force a new check for mandatory update when a watch is added
  }

  /**
   * Prunes before returning: each place loses the band MDNs that getKizon no longer finds, and a
   * place left with no bands is removed. For example, a place with bands A and B when only A is
   * linked keeps just A, while a place whose only band C is unlinked is dropped. The returned list
   * is the live field.
   */
  public ArrayList<Place> getAllPlaces() {
    if (mPlaces == null) {
      mPlaces = new ArrayList<Place>();
    } else {
      // Clean-up places associated to unknown or deleted watches
      ArrayList<Place> places = new ArrayList<Place>(mPlaces); // Use a copy to make it safe
      for (Place place: places) {
        ArrayList<String> bands = new ArrayList<String>(place.getBands()); // Use a copy to make it safe
        for (String bandMdn: bands) {
          if (getKizon(bandMdn) == null) { // place is associated to an unknown watch
            place.getBands().remove(bandMdn);
          }
        }
        if (place.getBands().isEmpty()) { // no more watch in this place?
          mPlaces.remove(place);
        }
      }
    }
    return mPlaces;
  }

  public String getForceAndroidVersion() {
    return mForceMandatoryAndroidUpdate;
  }

  public ArrayList<String> getFoundKizonBTList() {
    if (mFoundKizonBTList == null) {
      mFoundKizonBTList = new ArrayList<String>();
    }
    return (mFoundKizonBTList);
  }

  public ArrayList<WatchSound> getK2FunSounds() {
    if (mK2FunSounds == null) {
      mK2FunSounds = new ArrayList<WatchSound>();
    }
    return mK2FunSounds;
  }

  public ArrayList<WatchSound> getK2Ringtones() {
    if (mK2Ringtones == null) {
      mK2Ringtones = new ArrayList<WatchSound>();
    }
    return mK2Ringtones;
  }

  public ArrayList<WatchImage> getK2Wallpapers() {
    if (mK2Wallpapers == null) {
      mK2Wallpapers = new ArrayList<WatchImage>();
    }
    return mK2Wallpapers;
  }

  public ArrayList<WatchImage> getK2WatchFaces() {
    if (mK2Watchfaces == null) {
      mK2Watchfaces = new ArrayList<WatchImage>();
    }
    return mK2Watchfaces;
  }

  /**
   * Linear scan returning the first band whose MDN equals the argument; a null MDN returns null
   * before scanning.
   */
  public KizonBand getKizon(String mdn) {
    if (mdn == null) {
      return null;
    }
    for (KizonBand kizon : gizmopals) {
      if (kizon.getMdn(false).equals(mdn)) {
        return kizon;
      }
    }
    return null;
  }

  public List<KizonBand> getKizonsList() {
    return gizmopals;
  }

  public long getLastMandatoryCheck() {
    return mLastMandatoryCheck;
  }

  public long getLastMediaUpdate() {
    return mLastMediaUpdate;
  }

  public boolean getLockCaregiverEditing() {
    return mLockCaregiverEditing;
  }

  public String getMarketingMessageText() {
    return mMarketingMessageText;
  }

  public int getPinLockDelay() {
    // The field stays null until set, so the default is written into it the first time it is read.
    if (mPinLockDelay == null) {
      mPinLockDelay = 1; // default = 1
    }
    return mPinLockDelay;
  }

  /**
   * Returns a new list, but it holds the shared Place objects whose bands include mdn, so changing
   * them changes the profile.
   */
  public ArrayList<Place> getPlacesForBand(String mdn) {
    if (mPlaces == null) {
      // Migration runs only while mPlaces is null: each band's places are copied into new Place
      // objects tagged with that band's MDN and then deleted from the band, so it happens once per
      // profile.
      mPlaces = new ArrayList<Place>();
      if (gizmopals != null && !gizmopals.isEmpty()) {
        // Backward compatibility
        for (final KizonBand band : gizmopals) {
          if (band.getPlaces() != null) {
            // Move the places stored in the watch to the profile
            for (Place place : band.getPlaces()) {
              mPlaces.add(new Place(place.getName(), place.getLocation(), place.getAddress(), band.getMdn(false)));
            }
            // Remove places from the KizonBand
            band.deletePlaces();
          }
        }
      }
    }
    // built the places list to provide associated bands to the caller
    ArrayList<Place> places = new ArrayList<Place>();
    for (Place place: mPlaces) {
      for (String bandMdn: place.getBands()) {
        if (bandMdn.equals(mdn)) {
          places.add(place);
          // Stops at the first match, so a place listing the same MDN twice is added once.
          break;
        }
      }
    }
    return places;
  }

  public int getPreferredMapType() {
    // Because zero counts as unset, setPreferredMapType(0) reads back as 1.
    if (mPreferredMapType == 0) {
      mPreferredMapType = 1; // normal map type
    }
    return mPreferredMapType;
  }

  public ArrayList<KizonBand> getProximityAlertActivatedKizonsList() {
    ArrayList<KizonBand> kizons = new ArrayList<KizonBand>();
    for (KizonBand kizon : gizmopals) {
      if (kizon.isBluetoothActivated()) {
        kizons.add(kizon);
      }
    }
    return kizons;
  }

  /**
   * Matches on index, not id, and returns the first hit or null when none matches;
   * getWatchSoundByIndex does the same for sounds.
   */
  public WatchImage getWatchImageByIndex(int index, ArrayList<WatchImage> watchImageList) {
    for (WatchImage watchImage : watchImageList) {
      if (watchImage.getIndex() == index) {
        return watchImage;
      }
    }
    return null;
  }

  public WatchSound getWatchSoundByIndex(int index, ArrayList<WatchSound> watchSounds) {
    for (WatchSound sound : watchSounds) {
      if (sound.getIndex() == index) {
        return sound;
      }
    }
    return null;
  }

  public boolean hasPinCode() {
    return pinCode != null;
  }

  public boolean isMustSyncTokenSmartcom() {
    return mMustSyncTokenSmartcom;
  }

  /**
   * Hashes the candidate the same way setPinCode does and compares the two digests as strings.
   * With no PIN stored, or a null candidate, the NullPointerException raised is caught and the
   * result is false.
   */
  public boolean isPinCode(String pinCodeToCheck) {
    try {
      final MessageDigest sha = MessageDigest.getInstance("SHA-256");
      sha.update(pinCodeToCheck.getBytes());
      byte[] pinCodeToCheckHash = sha.digest();
      final String pinCodeToCheckString = new String(pinCodeToCheckHash);
      final String pinCodeString = new String(pinCode);
      if (pinCodeToCheckString.equals(pinCodeString)) {
        return true;
      }
      return false;
    } catch (Exception ex) {
      return false;
    }
  }

  public boolean isUseSmartcomServer() {
    return mUseSmartcomServer;
  }

  /**
   * Clears only the text; the id is kept, so a later updateMarketingMessage with the same id does
   * not restore it.
   */
  public void readMarketingMessage() {
    mMarketingMessageText = null; // reset local cache
  }

  public void setForceAndroidVersion(String version) {
    mForceMandatoryAndroidUpdate = version;
  }

  public void setK2FunSounds(ArrayList<WatchSound> watchSounds) {
    this.mK2FunSounds = watchSounds;
  }

  public void setK2Ringtones(ArrayList<WatchSound> watchSounds) {
    this.mK2Ringtones = watchSounds;
  }

  public void setK2Wallpapers(ArrayList<WatchImage> watchImages) {
    this.mK2Wallpapers = watchImages;
  }

  public void setK2WatchFaces(ArrayList<WatchImage> watchImages) {
    this.mK2Watchfaces = watchImages;
  }

  public void setLastMandatoryCheck(long date) {
    this.mLastMandatoryCheck = date;
  }

  public void setLastMediaUpdate(long date) {
    this.mLastMediaUpdate = date;
  }

  public void setLockCaregiverEditing(boolean lock) {
    this.mLockCaregiverEditing = lock;
  }

  public void setMustSyncTokenSmartcom(boolean mustSync) {
    this.mMustSyncTokenSmartcom = mustSync;
  }

  /**
   * @param pinCodeHash pin code to store as its SHA-256 hash, or null to clear it
   */
  public void setPinCode(final String pinCodeHash) {
    if (pinCodeHash == null) {
      pinCode = null;
    } else {
      try {
        String toHash = pinCodeHash;
        final MessageDigest sha = MessageDigest.getInstance("SHA-256");
        // The string is hashed as bytes in the platform default charset, matching isPinCode.
        sha.update(toHash.getBytes());
        pinCode = sha.digest();
      } catch (NoSuchAlgorithmException e) {
        // The exception is only logged, so the previously stored hash remains.
        Logger2.i(e, "Caught:");
      }
    }
  }

  public void setPinLockDelay(int delay) {
    this.mPinLockDelay = delay;
  }

  public void setPreferredMapType(int mapType) {
    this.mPreferredMapType = mapType;
  }

  public void setUseSmartcomServer(boolean use) {
    this.mUseSmartcomServer = use;
  }

  public void updateMarketingMessage(String id, String msg) {
    // Stores the message only when the id differs from the last one, so after readMarketingMessage
    // the same id leaves the text null; a null id throws NullPointerException.
    if (!id.equals(mMarketingMessageId)) {
      this.mMarketingMessageId = id;
      this.mMarketingMessageText = msg;
    }
  }

  public User(String relation) {
    this.relation = relation;
    this.gizmopals = new ArrayList<KizonBand>();
    this.pinCode = null;
    this.locked = false;
    this.mPlaces = new ArrayList<Place>();
    mK2Ringtones = new ArrayList<WatchSound>();
    mK2FunSounds = new ArrayList<WatchSound>();
    mK2Wallpapers = new ArrayList<WatchImage>();
    mK2Watchfaces = new ArrayList<WatchImage>();
    mFoundKizonBTList = new ArrayList<String>();
    mUseSmartcomServer = false;
    mMustSyncTokenSmartcom = false;
    mLastServerTransitionCheck = 0;
    mForceMandatoryAndroidUpdate = "0";
    mLockCaregiverEditing = false;
  }

  /**
   * Same defaults as User(String) with a null relation, except mFoundKizonBTList, which
   * getFoundKizonBTList creates when first read.
   */
  public User() {
    this.relation = null;
    this.gizmopals = new ArrayList<KizonBand>();
    this.pinCode = null;
    this.locked = false;
    this.mPlaces = new ArrayList<Place>();
    mK2Ringtones = new ArrayList<WatchSound>();
    mK2FunSounds = new ArrayList<WatchSound>();
    mK2Wallpapers = new ArrayList<WatchImage>();
    mK2Watchfaces = new ArrayList<WatchImage>();
    mUseSmartcomServer = false;
    mMustSyncTokenSmartcom = false;
    mLastServerTransitionCheck = 0;
    mForceMandatoryAndroidUpdate = "0";
    mLockCaregiverEditing = false;
  }
}
