/*
 * Wires a profile fragment's views and click handlers to the fragment. The constructor looks up
 * each view by id in the source view, stores it in the fragment's fields, and attaches listeners
 * that forward save and photo-container taps to the fragment. The two clickable views are kept so
 * that unbind can detach their listeners. Unbind clears every field and may run only once, after
 * construction.
 */
package com.cybemex.gizmoguard.flow.user_profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.EnhancedInputEMail;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;
import com.cybemex.gizmoguard.widget.EnhancedInputPassword;
import com.norveno.shared.widget.EnhancedInputPhoneNumber;
import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class MyProfileFragment_ViewBinding implements Unbinder {
  public MyProfileFragment target;

  /**
   * Kept so that unbind can remove the save button's listener, which captures the fragment.
   */
  public View saveButtonView;

  /**
   * Kept for the same reason as saveButtonView, here for the photo container's listener.
   */
  public View photoContainerView;

  @UiThread
  public MyProfileFragment_ViewBinding(final MyProfileFragment target, View source) {
    this.target = target;

    target._caregiver_photo = ViewFinder.findRequiredViewAsType(source, R.id.caregiver_photo, "field '_caregiver_photo'", ImageView.class);
    target._caregiver_name = ViewFinder.findRequiredViewAsType(source, R.id.caregiver_name, "field '_caregiver_name'", EnhancedInputEditText.class);
    target._phone_number = ViewFinder.findRequiredViewAsType(source, R.id.phone_number, "field '_phone_number'", EnhancedInputPhoneNumber.class);
    // Both email views use the optional lookup, unlike every other view bound here.
    target._email = ViewFinder.findOptionalViewAsType(source, R.id.email, "field '_email'", EnhancedInputEMail.class);
    target._userEMail = ViewFinder.findOptionalViewAsType(source, R.id.userEMail, "field '_userEMail'", TextView.class);
    target._passwordGroup = ViewFinder.findRequiredView(source, R.id.passwordGroup, "field '_passwordGroup'");
    target._oldPassword = ViewFinder.findRequiredViewAsType(source, R.id.oldPassword, "field '_oldPassword'", EnhancedInputPassword.class);
    target._newPassword = ViewFinder.findRequiredViewAsType(source, R.id.newPassword, "field '_newPassword'", EnhancedInputPassword.class);
    target._confirmNewPassword = ViewFinder.findRequiredViewAsType(source, R.id.confirmNewPassword, "field '_confirmNewPassword'", EnhancedInputPassword.class);
    target._btnChangePwdGoogle = ViewFinder.findRequiredViewAsType(source, R.id.changePassword, "field '_btnChangePwdGoogle'", Button.class);
    target._btnChangePwdApple = ViewFinder.findRequiredViewAsType(source, R.id.changePwdWithApple, "field '_btnChangePwdApple'", Button.class);
    target._btnTrash = ViewFinder.findRequiredViewAsType(source, R.id.btnTrash, "field '_btnTrash'", Button.class);
    View saveView;
    // The description string names both the field and the click method bound to this one view.
    saveView = ViewFinder.findRequiredView(source, R.id.btnSave, "field '_saveButton' and method 'onClickSave'");
    target._saveButton = ViewFinder.castView(saveView, R.id.btnSave, "field '_saveButton'", Button.class);
    saveButtonView = saveView;
    // Clicks arrive through DebouncedClickListener's doClick, which forwards them to onClickSave
    // on the captured fragment.
    saveView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave();
      }
    });
    target._avatarActionLbl = ViewFinder.findRequiredViewAsType(source, R.id.avatar_action_label, "field '_avatarActionLbl'", TextView.class);
    View photoView;
    // The photo container is bound only for its click handler and is not stored in any fragment
    // field.
    photoView = ViewFinder.findRequiredView(source, R.id.photoContainer, "method 'onClick_changeImage'");
    photoContainerView = photoView;
    photoView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_changeImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfileFragment target = this.target;
    // Calling unbind twice throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._caregiver_photo = null;
    target._caregiver_name = null;
    target._phone_number = null;
    target._email = null;
    target._userEMail = null;
    target._passwordGroup = null;
    target._oldPassword = null;
    target._newPassword = null;
    target._confirmNewPassword = null;
    target._btnChangePwdGoogle = null;
    target._btnChangePwdApple = null;
    target._btnTrash = null;
    target._saveButton = null;
    target._avatarActionLbl = null;

    // Listeners are removed before the saved views are dropped, so neither view calls into the
    // fragment after unbind.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    photoContainerView.setOnClickListener(null);
    photoContainerView = null;
  }
}
