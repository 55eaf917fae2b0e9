/*
 * Opens the app-private SharedPreferences file named "settings" through the GizmoApp instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.cybemex.gizmoguard.GizmoApp;

public final class SettingsPrefs {

  /**
   * @return the app's "settings" SharedPreferences
   */
  public static SharedPreferences getSettings() {
    return GizmoApp.instance.getSharedPreferences("settings", Context.MODE_PRIVATE);
  }
}
