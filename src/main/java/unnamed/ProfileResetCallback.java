/*
 * Clears the profile fragment's five change flags, then posts follow-up work to the main thread as
 * a DispatchRunnable6 built with this callback and 8.
 */
package unnamed;

import android.content.Context;

import com.cybemex.gizmoguard.flow.user_profile.MyProfileFragment;

public final class ProfileResetCallback
    extends ContextHolder<Boolean> {

  public final MyProfileFragment fragment;

  public ProfileResetCallback(MyProfileFragment fragment, Context context) {
    super();
    this.fragment = fragment;
    // Sets the context field inherited from ContextHolder.
    this.context = context;
  }

  public final void resetProfileFlags() {
    MyProfileFragment fragy = this.fragment;
    fragy.photoChanged = false;
    fragy.nameChanged = false;
    fragy.phoneChanged = false;
    fragy.passwordChanged = false;
    fragy.discardPending = false;
    AppUtils.postToMainThread(new DispatchRunnable6(this, 8));
  }
}
