/*
 * Shows the signed-in account's profile (name, phone, photo, e-mail and, for some sign-in types,
 * password fields) for editing and tracks which parts the user has touched. onCreateView inflates
 * the layout, checks that every required view exists and builds binding; onViewCreated then fills
 * the fields from accountProfile, attaches the text watchers and picks the widgets for the
 * account's authentication type. Each watcher sets one of the change flags and calls
 * updateSaveButton, which enables primaryButton while any flag is set. On back press the same
 * flags decide whether to leave at once or to validate the form and show a discard dialog. binding
 * must exist before any watcher, back press or validation runs, and accountProfile must be set
 * before a watcher fires.
 */
package com.cybemex.gizmoguard.flow.user_profile;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.library.widgets.EnhancedButton;
import com.cynovia.library.widgets.EnhancedImageView;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.widget.EnhancedInputPhoneNumber;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactOverviewFragment;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;
import com.cybemex.gizmoguard.widget.EnhancedInputPassword;
import com.cybemex.gizmopal.R;

import unnamed.ActionDispatcher;
import unnamed.ActivityResultHelper;
import unnamed.AnalyticsEvent;
import unnamed.AnalyticsHelper;
import unnamed.AppContext;
import unnamed.BaseModel;
import unnamed.CameraCaptureRequester;
import unnamed.CheckChangesDialogs;
import unnamed.ClickDispatcher;
import unnamed.ClickDispatcher3;
import unnamed.ClickHandler;
import unnamed.ClickHandler7;
import unnamed.DoneActionListener;
import unnamed.DrawableIds;
import unnamed.ImageUtils;
import unnamed.KeyboardUtils;
import unnamed.LoginFormBinding;
import unnamed.Logger2;
import unnamed.NameInputFilter;
import unnamed.NavigableFragment;
import unnamed.PhoneNumber;
import unnamed.StringIds;
import unnamed.TokenSessionManager;
import unnamed.TrimmedString;

public class MyProfileFragment extends NavigableFragment implements ContactOverviewFragment.CaregiverOverview {
   /**
    * Built only in onCreateView; every other method dereferences it without a null check, so they
    * all depend on the view having been created.
    */
   public LoginFormBinding binding;
   /**
    * Working profile for this screen, set in onViewCreated only while it is still null, so it
    * survives a recreated view; getProfile returns it.
    */
   public AccountProfileEntity accountProfile;
   /**
    * The four change flags; updateSaveButton ORs them and the back handler reads them. Once set,
    * only the password flag can go back to false, through passwordWatcher.
    */
   public boolean photoChanged;
   public boolean nameChanged;
   public boolean phoneChanged;
   public boolean passwordChanged;
   public CameraCaptureRequester presenter;
   /**
    * Created once per fragment instance in onCreate, before any view exists.
    */
   public ActivityResultHelper helper;
   public final Uri accountUrl = Uri.parse("https://myaccount.google.com/");
   /**
    * Recomputed on every back press, so it never carries over from an earlier press.
    */
   public boolean discardPending = false;

   /**
    * Attached to forgotButton only in the GSI branch of onViewCreated.
    */
   public final ClickDispatcher3 photoClickListener = new ClickDispatcher3(this, 18);
   /**
    * Shared by all three password fields, so each of them recomputes the same flag.
    */
   public final TextWatcher passwordWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
         // Recomputed from the current contents of all three fields, so clearing them all resets
         // the flag: typing "a" into one field gives true, deleting it again gives false. For
         // accounts not registered with EMP the flag keeps its previous value.
         if (accountProfile.isRegisteredWithEMP())
            passwordChanged = (binding.newPasswordInput.getText() != null && !TextUtils.isEmpty(binding.newPasswordInput.getText().toString()))
                    || (binding.confirmPasswordInput.getText() != null && !TextUtils.isEmpty(binding.confirmPasswordInput.getText().toString()))
                    || (binding.passwordInput.getText() != null && !TextUtils.isEmpty(binding.passwordInput.getText().toString()));
      }

      @Override
      public void afterTextChanged(Editable s) {
         // Runs after onTextChanged has updated the flag, so the button sees the new state.
         updateSaveButton();
      }
   };
   public final TextWatcher phoneWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
         // Set on any edit and never reset here, so typing the old number back still counts as a
         // change.
         phoneChanged = true;
      }

      @Override
      public void afterTextChanged(Editable s) {
         updateSaveButton();
      }
   };
   public final TextWatcher nameWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
         // Same rule as the phone flag: any edit marks the name changed, even one that restores
         // the original text.
         nameChanged = true;
      }

      @Override
      public void afterTextChanged(Editable s) {
         updateSaveButton();
      }
   };

   @Override
   public void onAttach(@NonNull Context context) {
      super.onAttach(context);
      OnBackPressedCallback callback = new BackPressCallback();
      // Registered with the fragment as lifecycle owner, so the dispatcher only uses it while the
      // fragment is started and drops it when the fragment is destroyed.
      requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
   }

   /**
    * Asks before leaving with pending changes; discarding them goes through ActionDispatcher kind 3.
    */
   public final class BackPressCallback extends OnBackPressedCallback {
      public final MyProfileFragment outer = MyProfileFragment.this;

      public BackPressCallback() {
         // Starts enabled, so every back press reaches handleOnBackPressed until it disables
         // itself.
         super(true);
      }

      @Override
      public void handleOnBackPressed() {
         KeyboardUtils.hideKeyboard(getActivity());
         // Any change to photo, name or phone is enough on its own; password edits count only for
         // accounts registered with EMP.
         if (photoChanged)
            discardPending = true;
         else if (nameChanged)
            discardPending = true;
         else if (phoneChanged)
            discardPending = true;
         else
            discardPending = accountProfile.isRegisteredWithEMP() && passwordChanged;

         if (!discardPending) {
            // Disabling first makes the re-dispatched press skip this callback and reach the next
            // handler or the default behaviour instead of returning here.
            setEnabled(false);
            if (getActivity() != null)
               getActivity().getOnBackPressedDispatcher().onBackPressed();
         } else {
            // Pending changes: mark any invalid fields, then ask before leaving
            validateForm();
            {
               // The dialog gets its primary action before show2 is called.
               GenericMessageBox dialog = CheckChangesDialogs.createDiscardChangesDialog(getContext(), null);
               dialog.primaryAction = new ActionDispatcher(this, 3);

               dialog.show2();
            }
         }
      }
   }

   /**
    * Checks in a cascade and returns true only if every stage passes: name, then phone, then for
    * accounts registered with EMP the password fields. A failing stage stops the cascade, so later
    * fields are neither checked nor have their errors cleared.
    */
   public boolean validateForm() {
      boolean result = true;
      CharSequence emailCs = binding.emailInput.getText();

      // Trimming makes a name of only spaces count as empty: "   " becomes "" and gets the error.
      var email = emailCs != null ? emailCs.toString().trim() : null;
      if (TextUtils.isEmpty(email)) {
         binding.emailInput.setError("You have to enter a name!");
         result = false;
      } else {
         binding.emailInput.setError(null);

         if (TextUtils.isEmpty(binding.phoneInput.getText())) {
            binding.phoneInput.setError("You have to enter a value!");
            result = false;
         } else {
            binding.phoneInput.setError(null);

            if (accountProfile.isRegisteredWithEMP()) {
               var newPasswordEmpty = TextUtils.isEmpty(binding.newPasswordInput.getText());
               var confirmPasswordEmpty = TextUtils.isEmpty(binding.confirmPasswordInput.getText());
               var passwordEmpty = TextUtils.isEmpty(binding.passwordInput.getText());

               // All three password fields empty means no password change is requested, which is
               // valid.
               if (newPasswordEmpty && confirmPasswordEmpty && passwordEmpty) {
                  binding.newPasswordInput.setError(null);
                  binding.confirmPasswordInput.setError(null);
                  binding.passwordInput.setError(null);
               } else if (newPasswordEmpty) {
                  binding.newPasswordInput.setError("Current password is mandatory.");
                  result = false;
               } else if ((!binding.newPasswordInput
                       .validatePassword()
                       || confirmPasswordEmpty)
                       || (!binding.confirmPasswordInput
                       .validatePassword()
                       || passwordEmpty)
                       || !binding.passwordInput
                       .matchesPassword(binding.confirmPasswordInput)) {
                  result = false;
               } else {
                  // Names as used below: currentPwd comes from newPasswordInput, newPwd from
                  // confirmPasswordInput, oldPwd from passwordInput.
                  var currentPwd = binding.newPasswordInput.getText().toString();
                  var newPwd = binding.confirmPasswordInput.getText().toString();
                  var oldPwd = binding.passwordInput.getText().toString();

                  // Example: newPasswordInput "abc" and confirmPasswordInput "abc" put the error
                  // on confirmPasswordInput and the method returns false.
                  if (newPwd.contentEquals(currentPwd)) {
                     binding.confirmPasswordInput.setError(getString(StringIds.error_wrong_password));
                     result = false;
                  } else {
                     binding.passwordInput.setError(null);
                     // Passes only when the passwordInput and confirmPasswordInput texts are
                     // equal; otherwise the hint error is set on passwordInput.
                     if (newPwd.equals(oldPwd)) {
                        binding.passwordInput.setError(null);
                     } else {
                        binding.passwordInput.setError(StringIds.error_hint_password_confirmation);
                        result = false;
                     }
                  }
               }
            }
         }
      }

      // Runs in every outcome, moving focus off the edited field to primaryButton after
      // validation.
      binding.primaryButton.requestFocusFromTouch();
      binding.primaryButton.requestFocus();
      return result;
   }

   @Override
   public @Nullable ProfileEntity getProfile() {
      // Null until onViewCreated has set the working profile.
      return accountProfile;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      helper = ActivityResultHelper.createForFragment(this, null);
   }

   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated with no parent and not attached; the fragment manager attaches the returned view.
      View root = inflater.inflate(R.layout.frag_edit_my_profile, null, false);

      // Every view of the layout is required; the first missing one is reported by its resource name
      int id;
      // Each failed lookup breaks out of the labelled block with id still holding that view's ID,
      // which the code after the block turns into the exception message.
      missingView:
      {
         id = R.id.avatar_action_label;
         TextView avatarLabel = ViewBindings.findChildViewById(root, id);
         if (avatarLabel == null)
            break missingView;

         id = R.id.btnSave;
         EnhancedButton saveButton = ViewBindings.findChildViewById(root, id);
         if (saveButton == null)
            break missingView;

         id = R.id.btnTrash;
         EnhancedButton trashButton = ViewBindings.findChildViewById(root, id);
         if (trashButton == null)
            break missingView;

         id = R.id.buttonsContainer;
         LinearLayout buttonsContainer = ViewBindings.findChildViewById(root, id);
         if (buttonsContainer == null)
            break missingView;

         id = R.id.caregiver_name;
         EnhancedInputEditText nameInput = ViewBindings.findChildViewById(root, id);
         if (nameInput == null)
            break missingView;

         id = R.id.caregiver_photo;
         EnhancedImageView photo = ViewBindings.findChildViewById(root, id);
         if (photo == null)
            break missingView;

         id = R.id.changePassword;
         EnhancedButton changePasswordButton = ViewBindings.findChildViewById(root, id);
         if (changePasswordButton == null)
            break missingView;

         id = R.id.changePwdWithApple;
         EnhancedButton changePasswordWithAppleButton = ViewBindings.findChildViewById(root, id);
         if (changePasswordWithAppleButton == null)
            break missingView;

         id = R.id.confirmNewPassword;
         EnhancedInputPassword confirmNewPassword = ViewBindings.findChildViewById(root, id);
         if (confirmNewPassword == null)
            break missingView;

         id = R.id.confirmNewPasswordContainer;
         TextInputLayout confirmNewPasswordContainer = ViewBindings.findChildViewById(root, id);
         if (confirmNewPasswordContainer == null)
            break missingView;

         id = R.id.editContainer;
         LinearLayout editContainer = ViewBindings.findChildViewById(root, id);
         if (editContainer == null)
            break missingView;

         id = R.id.headerBar;
         HeaderActionBar headerBar = ViewBindings.findChildViewById(root, id);
         if (headerBar == null)
            break missingView;

         id = R.id.innerScrollContainer;
         RelativeLayout innerScrollContainer = ViewBindings.findChildViewById(root, id);
         if (innerScrollContainer == null)
            break missingView;

         id = R.id.newPassword;
         EnhancedInputPassword newPassword = ViewBindings.findChildViewById(root, id);
         if (newPassword == null)
            break missingView;

         id = R.id.newPasswordContainer;
         TextInputLayout newPasswordContainer = ViewBindings.findChildViewById(root, id);
         if (newPasswordContainer == null)
            break missingView;

         id = R.id.oldPassword;
         EnhancedInputPassword oldPassword = ViewBindings.findChildViewById(root, id);
         if (oldPassword == null)
            break missingView;

         id = R.id.oldPasswordContainer;
         TextInputLayout oldPasswordContainer = ViewBindings.findChildViewById(root, id);
         if (oldPasswordContainer == null)
            break missingView;

         id = R.id.passwordGroup;
         LinearLayout passwordGroup = ViewBindings.findChildViewById(root, id);
         if (passwordGroup == null)
            break missingView;

         id = R.id.phone_number;
         EnhancedInputPhoneNumber phoneNumber = ViewBindings.findChildViewById(root, id);
         if (phoneNumber == null)
            break missingView;

         id = R.id.photoContainer;
         RelativeLayout photoContainer = ViewBindings.findChildViewById(root, id);
         if (photoContainer == null)
            break missingView;

         id = R.id.scrollContainer;
         NestedScrollView scrollContainer = ViewBindings.findChildViewById(root, id);
         if (scrollContainer == null)
            break missingView;

         id = R.id.userEMail;
         TextView userEmail = ViewBindings.findChildViewById(root, id);
         if (userEmail == null)
            break missingView;

         // Assumes the layout's root is a RelativeLayout; the cast throws otherwise. Every view
         // above must exist, though only some of them are passed to the binding.
         RelativeLayout rootLayout = (RelativeLayout) root;
         binding = new LoginFormBinding(rootLayout, avatarLabel, saveButton, trashButton, nameInput, photo,
                 changePasswordButton, changePasswordWithAppleButton, confirmNewPassword, newPassword,
                 oldPassword, passwordGroup, phoneNumber, photoContainer, userEmail);
         return rootLayout;
      }

      // Reached only through a break, so id is the first view that was not found.
      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onResume() {
      super.onResume();
      KeyboardUtils.hideKeyboard(getActivity());

      // Brings the button back in line with the change flags, which persist while the fragment is
      // paused.
      updateSaveButton();
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Tracking Page View
      AnalyticsEvent event = new BaseModel();
      event.name = "My Profile Viewed";
      event.internal = false;
      event.extras = null;
      AnalyticsHelper.postAnalyticsTaskNullable(event);
      view.setFocusableInTouchMode(true);

      presenter = new CameraCaptureRequester(this);
      binding.secondaryButton.setText(R.string.delete_account_process);

      // The kind number passed to ClickDispatcher selects the action handled for secondaryButton.
      binding.secondaryButton.setOnClickListener(new ClickDispatcher(this, 15));

      // The fields are filled and the watchers attached for every new view; the profile is
      // loaded only while none is set yet.
      {
         var value = GizmoApp.instance.accountProfile;
         // With no profile anywhere the method logs, shows the session-expired dialog and returns
         // early: no field is filled, no watcher is attached and the click listeners at the end
         // are never set.
         if (accountProfile == null && value == null) {
            Logger2.error("An unexpected error occurred: no user account defined!");

            if (getActivity() != null)
               TokenSessionManager.showSessionExpiredDialog(getActivity());
            return;
         } else if (accountProfile == null)
            accountProfile = new AccountProfileEntity(value);

         String name = accountProfile.getName();
         binding.emailInput.setError(null);
         // The text is set before nameWatcher is added, so filling the field does not mark the
         // name as changed.
         binding.emailInput.setText((name != null ? name.trim() : null));
         // Filters added after setText apply only to later edits, so a stored name longer than 30
         // characters is still shown in full.
         binding.emailInput.setFilters(
                  new InputFilter[]{
                           new NameInputFilter(),
                           new InputFilter.LengthFilter(30)
                  });
         binding.emailInput.addTextChangedListener(nameWatcher);

         PhoneNumber phoneNumber = accountProfile.getPhoneNumber();
         binding.phoneInput.setError(null);
         binding.phoneInput.setText(phoneNumber != null ? phoneNumber.formatLastTen() : null);

         // Phone is editable when the repository has no devices or the number is not validated;
         // with one device and a validated number it is disabled and gets no watcher, so
         // phoneChanged cannot be set by typing.
         var isPhoneEnabled = GizmoApp.getRepository().getDevices().isEmpty() || !accountProfile.isPhoneNumberValidated();
         binding.phoneInput.setEnabled(isPhoneEnabled);
         binding.phoneInput.setFocusable(isPhoneEnabled);
         if (binding.phoneInput.isEnabled())
            binding.phoneInput.addTextChangedListener(phoneWatcher);

         TrimmedString eMail = accountProfile.getEMail();
         binding.footerText.setText(eMail != null ? eMail.toString() : null);

         var picture = accountProfile.getPicture();
         setPhoto(picture);

         // Only the EMP branch attaches passwordWatcher, so password edits count only for that
         // authentication type.
         var authType = accountProfile.getAuthenticationType();
         switch (authType) {
            case EMP -> {
               binding.signUpButton.setVisibility(View.GONE);
               binding.forgotButton.setVisibility(View.GONE);
               binding.buttonContainer.setVisibility(View.VISIBLE);
               binding.newPasswordInput.addTextChangedListener(passwordWatcher);
               binding.confirmPasswordInput.addTextChangedListener(passwordWatcher);
               binding.passwordInput.addTextChangedListener(passwordWatcher);
            }
            case ASI -> {
               binding.signUpButton.setVisibility(View.VISIBLE);
               binding.forgotButton.setVisibility(View.GONE);
               binding.buttonContainer.setVisibility(View.GONE);
            }
            case GSI -> {
               binding.signUpButton.setVisibility(View.GONE);
               binding.forgotButton.setVisibility(View.VISIBLE);
               binding.forgotButton.setOnClickListener(photoClickListener);
               binding.buttonContainer.setVisibility(View.GONE);

               // Puts the keyboard's done action on phoneInput when it is editable, otherwise on
               // emailInput.
               if (binding.phoneInput.isEnabled()) {
                  binding.phoneInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
                  binding.passwordInput.setOnEditorActionListener(new DoneActionListener(this));
               } else {
                  binding.emailInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
                  binding.emailInput.setOnEditorActionListener(new DoneActionListener(this));
               }
            }
            // Any other authentication type hides all three optional widgets.
            default -> {
               binding.signUpButton.setVisibility(View.GONE);
               binding.forgotButton.setVisibility(View.GONE);
               binding.buttonContainer.setVisibility(View.GONE);
            }
         }
      }

      // Reached only when a profile exists, because the missing-profile branch returns earlier.
      binding.contentContainer.setOnClickListener(new ClickHandler7(this, 11));
      binding.primaryButton.setOnClickListener(new ClickHandler(this,14));
   }

   /**
    * A null photo shows the default drawable with the set-image label, and a bitmap shows itself
    * with the change-image label; photoChanged is not touched here.
    */
   public void setPhoto(@Nullable Bitmap photo) {
      if (photo == null) {
         Context context = AppContext.getContext();
         binding.logoImage.setImageBitmap(ImageUtils.getBitmap(DrawableIds.default_picture, context));
         binding.titleText.setText(getString(R.string.avatar_set_image));
      }
      else {
         binding.logoImage.setImageBitmap(photo);
         binding.titleText.setText(getString(R.string.avatar_change_image));
      }
   }

   public void updateSaveButton() {
      // Example: right after the fields are filled all four flags are false and the button is
      // disabled; one keystroke in the name enables it.
      binding.primaryButton.setEnabled(nameChanged || phoneChanged || photoChanged || passwordChanged);
   }
}
