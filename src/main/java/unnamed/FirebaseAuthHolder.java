package unnamed;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

public final class FirebaseAuthHolder {
   public static final FirebaseAuthHolder INSTANCE = new FirebaseAuthHolder();
   public final AuthStateStore helper;

   public FirebaseAuthHolder() {
      AuthStateStore store = AuthStateStore.instance;
      // Creates the shared InstanceHolder on first construction if none exists yet.
      if (InstanceHolder.INSTANCE == null) {
         InstanceHolder.INSTANCE = new InstanceHolder();
      }
      this.helper = store;
   }

   public final void clearProcessDeathState(FragmentActivity activity) {
      helper.getClass();
      // Mode 0 opens the app-private preferences file, and the store then clears the state saved
      // in it.
      SharedPreferences preferences = activity.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0);
      AuthStateStore.clearState(preferences);
   }
}
