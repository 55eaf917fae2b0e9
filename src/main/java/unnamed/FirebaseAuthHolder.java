/*
 * Singleton wrapper around the shared ProcessDeathHelper that clears its saved state using an
 * activity's private preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.auth.internal.ProcessDeathHelper;

public final class FirebaseAuthHolder {
   public static final FirebaseAuthHolder INSTANCE = new FirebaseAuthHolder();
   public final ProcessDeathHelper helper;

   public FirebaseAuthHolder() {
      ProcessDeathHelper store = ProcessDeathHelper.instance;
      // Building this holder also makes sure InstanceHolder.instance exists, and creates it only
      // while it is still null.
      if (InstanceHolder.instance == null) {
         InstanceHolder.instance = new InstanceHolder();
      }
      this.helper = store;
   }

   public final void clearProcessDeathState(FragmentActivity activity) {
      // If helper is null, getClass throws NullPointerException before any preferences are opened.
      helper.getClass();
      // The store clears the state saved in the app-private preferences file.
      SharedPreferences preferences = activity.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", Context.MODE_PRIVATE);
      ProcessDeathHelper.clearState(preferences);
   }
}
