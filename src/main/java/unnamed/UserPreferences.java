/*
 * Static helpers reading and writing two preference stores: the "gizmoUser_" file from
 * getPreferences for per-user values, and AppPreferences.getMainPrefs for the retiring flag and
 * migration times. Every write uses apply, so it updates memory at once and reaches disk
 * asynchronously. clearPreferencesKeepFlags wipes the user file except for three dialog flags.
 * Collapsible section states are stored per SectionKey under "collapsibleStateFor_" followed by
 * the enum name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.widget.CollapsibleSection;

/********************************************************************************/
/**
 * All static methods related to saving/storing info in android SharedPreferences
 * intended for storing application/user settings that should remain persistent across app restarts.
 */
public final class UserPreferences
   {
   /**
    * Constant names become part of the preference keys, so renaming a constant loses its saved
    * state.
    */
   public enum SectionKey
      {
      LocationAlerts                                  // keys for tracking collapsible section state
      , SavedLocations
      , TaskAkaToDo
      , Steps
      , Contacts
      , Medical
      }

   private static final String USER_PREFERENCES_v1 = "gizmoUser_";
   private static final String TIME_TO_LOAD_REMOTE_APP_SETTING = "timeToLoadRemoteAppSetting";
   private static final String CODE_PIN_LAST_EVENT_TIME = "code_pin_last_time_event";
   private static final String READOUT_DIALOG_SHOWED = "readoutDonTShowAgain";
   private static final String MEDIA_BACK_UP_DIALOG_SHOWED = "mediaBackupIntroDonTShowAgain";
   private static final String SCHOOL_MODE_DIALOG_SHOWED = "schoolModeDonTShowAgain";

   //  Static stuff
   /**************************************/

   /**
    * Removes the stored time at which the remote app setting is to be loaded.
    */
   public static void clearRemoteSettingTimeout()
      {
      getPreferences().edit().remove(TIME_TO_LOAD_REMOTE_APP_SETTING).apply();
      }

   /**
    * @return a {@link SharedPreferences} for storing user specific info.
    */
   public static SharedPreferences getPreferences()
      {
      return GizmoApp.instance.getSharedPreferences(USER_PREFERENCES_v1,
                                             Context.MODE_PRIVATE);
      }

   public static long getLastPinEventTime()
      {
      // Returns 0 when no time has been saved.
      return getPreferences().getLong(CODE_PIN_LAST_EVENT_TIME, 0);
      }

   /**
    * Clear all data not explicitly allowed to persist to storage
    */
   public static void clearPreferencesKeepFlags()
      {
      SharedPreferences preferences = getPreferences();
      boolean showSm = preferences.getBoolean(SCHOOL_MODE_DIALOG_SHOWED, false);
      boolean showRo = preferences.getBoolean(READOUT_DIALOG_SHOWED, false);
      boolean showMb = preferences.getBoolean(MEDIA_BACK_UP_DIALOG_SHOWED, false);
      // The flags are read before the clear, and each put is a later edit, so they end with their
      // old values while everything else is gone; a flag never set comes back stored as false.
      preferences.edit().clear().apply();
      preferences.edit().putBoolean(SCHOOL_MODE_DIALOG_SHOWED, showSm)
                 .apply();
      preferences.edit().putBoolean(READOUT_DIALOG_SHOWED, showRo)
                 .apply();
      preferences.edit().putBoolean(MEDIA_BACK_UP_DIALOG_SHOWED, showMb)
                 .apply();
      }

   public static boolean isMediaBackupIntroShown()
      {
      return getPreferences().getBoolean(MEDIA_BACK_UP_DIALOG_SHOWED, false);
      }

   public static void setMediaBackupIntroShown()
      {
      getPreferences().edit().putBoolean(MEDIA_BACK_UP_DIALOG_SHOWED, true).apply();
      }

   public static void saveLastPinEventTime()
      {
      // Stores wall-clock milliseconds, which getLastPinEventTime returns.
      getPreferences().edit().putLong(CODE_PIN_LAST_EVENT_TIME,
                                      System.currentTimeMillis()).apply();
      }

   @Nullable
   public static long[] getMigrationTimesElapsed()
      {
      String timesString;
      // A missing key returns null; a value of another type makes getString throw, which is also
      // turned into null.
      if (!AppPreferences.getMainPrefs().contains("MigrationTimesElapsed"))
         {
         timesString = null;
         }
      else
         {
         try
            {
            timesString = AppPreferences.getMainPrefs().getString("MigrationTimesElapsed", null);
            }
         catch (Exception e)
            {
            timesString = null;
            }
         }

      if (timesString == null)
         {
         return null;
         }

      // Expects a bracketed list: "[12, 345]" becomes "12, 345", splits into "12" and " 345", and
      // parses to {12, 345}; "[]" gives an empty array. A string shorter than two characters or a
      // non-numeric item throws.
      String innerText = timesString.substring(1, timesString.length() - 1);
      if (innerText.isBlank())
         {
         return new long[0];
         }
      String[] timesStringList = innerText.split(",");
      long[] returnTimes = new long[timesStringList.length];

      int i = 0;
      for (String time : timesStringList)
         {
         returnTimes[i++] = Long.parseLong(time.strip());
         }
      return returnTimes;
      }

   public static void restoreCollapsibleState(CollapsibleSection section, SectionKey key)
      {
      if(section != null)
         {
         // A section never saved starts collapsed, since the default is false; a null section does
         // nothing.
         String fullKey = "collapsibleStateFor_" + key.name();
         boolean isExpanded = getPreferences().getBoolean(fullKey, false);
         section.applyExpandedState(isExpanded);
         }
      }

   public static void saveCollapsibleState(SectionKey key, boolean isExpanded)
      {
      SharedPreferences.Editor editor = getPreferences().edit();
      String fullKey = "collapsibleStateFor_" + key.name();
      editor.putBoolean(fullKey, isExpanded);
      editor.apply();
      }

   /**
	 * Stores whether retiring is required.
	 *
	 * @param flag True/False enable/disable the preference
	 */
   public static void setRetiring(boolean flag)
      {
      // Written to the main preferences, not the user file, so clearPreferencesKeepFlags leaves it
      // untouched.
      Logger2.logFormatted("saveToPersistence 'setRetiring': %s", flag ? "True" : "False");
      AppPreferences.getMainPrefs()
                       .edit()
                       .putBoolean("RetiringRequired", flag)
                       .apply();
      }
   }
