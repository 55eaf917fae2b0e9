/*
 * Opens the private SharedPreferences file named "com.google.firebase.messaging", using the
 * application context when there is one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class FirebaseMessagingPrefs {

  /**
   * Returns messaging shared preferences.
   */
  public static SharedPreferences getSharedPreferences(Context context) {
    Context applicationContext = context.getApplicationContext();
    // When no application context is available, the given context opens the same named preferences
    // file.
    if (applicationContext == null) {
      applicationContext = context;
    }
    return applicationContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
  }
}
