package unnamed;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.auth.internal.ProcessDeathHelper;

public final class FirebaseAuthHolder {
   public static final FirebaseAuthHolder INSTANCE = new FirebaseAuthHolder();
   public final ProcessDeathHelper helper;

   public FirebaseAuthHolder() {
      ProcessDeathHelper store = ProcessDeathHelper.instance;
      // Creates the shared InstanceHolder on first construction if none exists yet.
      if (InstanceHolder.instance == null) {
         InstanceHolder.instance = new InstanceHolder();
      }
      this.helper = store;
   }

   public final void clearProcessDeathState(FragmentActivity activity) {
      helper.getClass();
      // Mode 0 opens the app-private preferences file, and the store then clears the state saved
      // in it.
      SharedPreferences preferences = activity.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0);
      ProcessDeathHelper.clearState(preferences);
   }
}
