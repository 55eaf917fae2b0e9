/*
 * Shows one caregiver contact as a form with name, phone number and avatar, and keeps a private
 * CaregiverProfileEntity in step with what the widgets show. onCreate reads the edit-mode flag,
 * and onCreateView uses it to inflate one of two layouts and fill either editBinding or
 * viewBinding, leaving the other null; that is why every later method checks both. onViewCreated
 * wires input filters and listeners, then seeds the form from the host's CaregiverOverview profile
 * unless saved state is being restored. The set* methods and updatePicture push values into both
 * the local profile and the widgets, while the read* methods pull widget values back into the
 * profile. validateName, validatePhoneNumber and buildProfile are built on the read* methods.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.widget.AvatarView;
import com.norveno.shared.widget.EnhancedInputPhoneNumber;
import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;
import com.cybemex.gizmopal.R;

import unnamed.ActivityResultHelper;
import unnamed.AppContext;
import unnamed.CameraCaptureRequester;
import unnamed.ClickHandler;
import unnamed.ContactFocusListener;
import unnamed.ContactInputBinding;
import unnamed.DimensionUtils;
import unnamed.DispatchingClickListener2;
import unnamed.DrawableIds;
import unnamed.ImageCacheManager;
import unnamed.AvatarLoader;
import unnamed.KeyboardUtils;
import unnamed.ManageContactsFocusListener;
import unnamed.NameInputFilter;
import unnamed.PermissionRequester;
import unnamed.PhoneNumber;
import unnamed.PictureKey;
import unnamed.ProfileEditBinding;
import unnamed.TextConstants;

/**
 * The individual contact input page. Allows adding a name and phone number, and editing a profile picture (photo).
 */
public class ContactOverviewFragment
extends Fragment
{
    // handle to parent form
    public CaregiverOverview    caregiverOverview;
    // true when the form is shown in edit mode
    public boolean                 editMode;
    // internal model, a local caregiver card private to this page.
    @NonNull
    public final CaregiverProfileEntity profile = new CaregiverProfileEntity();
    /**
     * Created in onViewCreated, so it is null until the view exists.
     */
    public CameraCaptureRequester contactController;
    /**
     * Created in onCreate, so it is null before the fragment is created.
     */
    public ActivityResultHelper    imagePicker;
    // phone book permission manager
    public PermissionRequester     contactsPermissions;
    // model binding, for the edit form
    public ProfileEditBinding        editBinding;
    // model binding, for the view form
    public ContactInputBinding        viewBinding;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so options
     * arrive through the arguments bundle rather than constructor parameters.
     */
    public ContactOverviewFragment()
    { }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        // The host must implement CaregiverOverview; any other host fails here, at attach time,
        // instead of later when its profile is needed.
        if (context instanceof CaregiverOverview)
            caregiverOverview = (CaregiverOverview)context;
        else
            throw new RuntimeException(context + " must implement CaregiverOverview");
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        imagePicker        = ActivityResultHelper.createForFragment(this, null);
        // for accessing the phone book
        contactsPermissions  = PermissionRequester.createForFragment(this, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // Missing arguments or a missing key both mean view mode. This must be set here, before
        // onCreateView branches on it.
        editMode            = getArguments() != null && getArguments().getBoolean("isInEditMode", false);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View fragment;
        // id of the first required view missing from the layout
        int missingId;
        // Each branch looks up the required ids in a fixed order and records the first one that is
        // absent; only a fully matched layout reaches the return.
        if (editMode)
        {
            fragment    = inflater.inflate(R.layout.fragment_contact_overview_edit, null, false);
            EnhancedInputEditText nameInput;
            AvatarView avatar;
            TextView titleText;
            EnhancedInputPhoneNumber phoneInput;
            EnhancedButton submitButton;
            // The references to these container views are not kept; they are only checked for
            // presence, and the cast states the type this layout uses.
            if ((RelativeLayout)ViewBindings.findChildViewById(fragment, R.id.contactAvatar) == null)
                missingId = R.id.contactAvatar;
            else if ((nameInput = ViewBindings.findChildViewById(fragment, R.id.contact_name)) == null)
                missingId = R.id.contact_name;
            else if ((LinearLayoutCompat)ViewBindings.findChildViewById(fragment, R.id.contactNameLayer) == null)
                missingId = R.id.contactNameLayer;
            else if ((avatar = ViewBindings.findChildViewById(fragment, R.id.contactPhoto)) == null)
                missingId = R.id.contactPhoto;
            else if ((titleText = ViewBindings.findChildViewById(fragment, R.id.informationLabel)) == null)
                missingId = R.id.informationLabel;
            else if ((phoneInput = ViewBindings.findChildViewById(fragment, R.id.phone_number)) == null)
                missingId = R.id.phone_number;
            else if ((RelativeLayout)ViewBindings.findChildViewById(fragment, R.id.phone_number_layer) == null)
                missingId = R.id.phone_number_layer;
            else if ((TextView)ViewBindings.findChildViewById(fragment, R.id.phone_number_tip) == null)
                missingId = R.id.phone_number_tip;
            else if ((submitButton = ViewBindings.findChildViewById(fragment, R.id.pick)) == null)
                missingId = R.id.pick;
            else
            {
                // The root of each layout is expected to be a RelativeLayout; a different root
                // type would throw a ClassCastException here.
                RelativeLayout root = (RelativeLayout)fragment;
                editBinding = new ProfileEditBinding(root, nameInput, avatar, titleText, phoneInput, submitButton);
                return root;
            }
        } else
        {
            fragment    = inflater.inflate(R.layout.fragment_contact_overview, null, false);
            EnhancedInputEditText nameInput;
            AvatarView avatar;
            TextView titleText;
            TextView subtitleText;
            EnhancedInputPhoneNumber phoneInput;
            AppCompatImageButton clearButton;
            // In the view layout, contactAvatar is a LinearLayout, whereas in the edit layout it
            // is a RelativeLayout.
            if ((LinearLayout)ViewBindings.findChildViewById(fragment, R.id.contactAvatar) == null)
                missingId = R.id.contactAvatar;
            else if ((nameInput = ViewBindings.findChildViewById(fragment, R.id.contact_name)) == null)
                missingId = R.id.contact_name;
            else if ((LinearLayoutCompat)ViewBindings.findChildViewById(fragment, R.id.contactNameLayer) == null)
                missingId = R.id.contactNameLayer;
            else if ((avatar = ViewBindings.findChildViewById(fragment, R.id.contactPhoto)) == null)
                missingId = R.id.contactPhoto;
            else if ((titleText = ViewBindings.findChildViewById(fragment, R.id.genericTitle)) == null)
                missingId = R.id.genericTitle;
            else if ((subtitleText = ViewBindings.findChildViewById(fragment, R.id.informationLabel)) == null)
                missingId = R.id.informationLabel;
            else if ((RelativeLayout)ViewBindings.findChildViewById(fragment, R.id.listHeaderBar) == null)
                missingId = R.id.listHeaderBar;
            else if ((phoneInput = ViewBindings.findChildViewById(fragment, R.id.phone_number)) == null)
                missingId = R.id.phone_number;
            else if ((RelativeLayout)ViewBindings.findChildViewById(fragment, R.id.phone_number_layer) == null)
                missingId = R.id.phone_number_layer;
            else if ((TextView)ViewBindings.findChildViewById(fragment, R.id.phone_number_tip) == null)
                missingId = R.id.phone_number_tip;
            else if ((clearButton = ViewBindings.findChildViewById(fragment, R.id.pick)) == null)
                missingId = R.id.pick;
            else
            {
                RelativeLayout root = (RelativeLayout)fragment;
                viewBinding = new ContactInputBinding(root, nameInput, avatar, titleText, subtitleText, phoneInput, clearButton);
                return root;
            }
        }
        // Reaching this point means a required view was not found; the exception names its full
        // resource name.
        String resourceName = fragment.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDetach()
    {
        // Dropping the host reference means onSaveInstanceState and onViewCreated see null after
        // detach, and both handle that case.
        caregiverOverview = null;
        super.onDetach();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // The keyboard is hidden each time the page comes back to the foreground.
        KeyboardUtils.hideKeyboard(getActivity());
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState)
    {
        // Copies the form's current values into the host's profile. readPictureKey runs first, so
        // an avatar bitmap that has no key yet is cached and given one before it is saved.
        ProfileEntity caregiverProfileEntity = caregiverOverview == null ? null : caregiverOverview.getProfile();
        if (caregiverProfileEntity != null)
        {
            caregiverProfileEntity.setPictureKey(readPictureKey());
            caregiverProfileEntity.setName(readName());
            caregiverProfileEntity.setPhoneNumber(readPhoneNumber());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The requester is given this fragment, so it is created once per view.
        contactController = new CameraCaptureRequester(this);

        if (viewBinding != null) // we are in view mode
        {
            // limit the characters and length available for the profile name
            viewBinding.nameInput.setFilters(new InputFilter[]{ new NameInputFilter(), new InputFilter.LengthFilter(30) });
            viewBinding.nameInput.setOnFocusChangeListener(new ContactFocusListener(this));

            // get ready for phone number validation
            viewBinding.phoneInput.setErrorInfoRes(DrawableIds.ic_error_info_contact_shifted);
            viewBinding.phoneInput.setOnFocusChangeListener(new ManageContactsFocusListener(this));

            viewBinding.avatar.setOnClickListener(new DispatchingClickListener2(this, 3));
            // viewBinding is only built when editMode was false in onCreateView, so with an
            // unchanged flag this shows the clear button.
            viewBinding.clearButton.setVisibility(editMode ? View.INVISIBLE : View.VISIBLE);
        }

        if (editBinding != null)
        {
            // limit the characters and length available for the profile name
            editBinding.nameInput.setFilters(new InputFilter[]{ new NameInputFilter(), new InputFilter.LengthFilter(30) });
            editBinding.nameInput.setOnFocusChangeListener(new ContactFocusListener(this));

            // get ready for phone number validation
            editBinding.phoneInput.setErrorInfoRes(DrawableIds.ic_error_info_contact_shifted);
            editBinding.phoneInput.setOnFocusChangeListener(new ManageContactsFocusListener(this));

            editBinding.avatar.setOnClickListener(new DispatchingClickListener2(this, 3));
            // editBinding is only built in edit mode, so with an unchanged flag the submit button
            // is hidden.
            editBinding.submitButton.setVisibility(editMode ? View.INVISIBLE : View.VISIBLE);
        }

        boolean inEditMode = this.editMode;
        // In the view layout the title is shown only in edit mode, and the phone field accepts
        // input only outside edit mode.
        if (viewBinding != null)
            viewBinding.titleText.setVisibility(inEditMode ? View.VISIBLE : View.INVISIBLE);
        if (viewBinding != null)
            viewBinding.phoneInput.setEnabled(!editMode);
        if (editBinding != null)
            editBinding.phoneInput.setEnabled(!editMode);

        if (viewBinding != null)
            viewBinding.clearButton.setOnClickListener(new ClickHandler(this, 3));
        if (editBinding != null)
            editBinding.submitButton.setOnClickListener(new ClickHandler(this, 3));

        // When state is being restored, the widgets keep their restored values instead of being
        // overwritten from the host profile.
        if (savedInstanceState != null && !savedInstanceState.isEmpty())
            return;

        // see if the activity has configured us in some specific way
        ProfileEntity profile = caregiverOverview == null ? null : caregiverOverview.getProfile();
        if (profile != null)
        {
            setNameText(profile.getName());
            updatePicture(profile.getPictureKey());
            setPhoneNumberText(profile.getPhoneNumber());
        } else
            updatePicture(null);
    }

    /**
     * Shows a bitmap that has no picture key yet. unsetPicture clears the key and the bitmap is
     * stored as the avatar's tag, so readPictureKey later caches it and creates a new key. A null
     * bitmap shows the default picture and clears the tag.
     */
    public static void setAvatarBitmap(ContactOverviewFragment owner, @Nullable Bitmap bmp)
    {
        owner.profile.unsetPicture();

        // The displayed image may fall back to the default picture, but the tag keeps the original
        // value, so the default picture is never cached as the contact's own.
        Bitmap defaultPic = bmp;
        if (owner.editBinding != null)
            owner.editBinding.avatar.setTag(bmp);
        if (owner.viewBinding != null)
            owner.viewBinding.avatar.setTag(bmp);

        if (defaultPic == null)
        {
            Context context = AppContext.getContext();
            defaultPic = DimensionUtils.loadBitmap(DrawableIds.default_picture, context);
        }

        if (owner.editBinding != null)
            owner.editBinding.avatar.setImageBitmap(defaultPic);
        if (owner.viewBinding != null)
            owner.viewBinding.avatar.setImageBitmap(defaultPic);

        // The label offers "change" only when a real bitmap was given; with null it offers "set".
        int replacementLabel = bmp == null ? R.string.avatar_set_image : R.string.avatar_change_image;
        if (owner.viewBinding != null)
            owner.viewBinding.subtitleText.setText(replacementLabel);
        if (owner.editBinding != null)
            owner.editBinding.titleText.setText(replacementLabel);
    }

    /**
     * A null message clears the error on whichever name input exists.
     */
    public final void setNameError(@Nullable String errorMessage)
    {
        if (viewBinding != null)
            viewBinding.nameInput.setError(errorMessage);
        if (editBinding != null)
            editBinding.nameInput.setError(errorMessage);
    }

    public final void setPhoneError(@Nullable String errorMessage)
    {
        if (viewBinding != null)
            viewBinding.phoneInput.setError(errorMessage);
        if (editBinding != null)
            editBinding.phoneInput.setError(errorMessage);
    }

    /**
     * Updates all the input elements with the given card, as well cache the card internally.
     * @param update the card to show, or null to clear the form
     */
    public final void bindProfile(@Nullable CaregiverProfileEntity update)
    {
        // The update is copied into the local profile, so later read* calls and buildProfile start
        // from it.
        profile.copySetter(update);

        // In the view layout, the header title shows the contact's name.
        String nameText = update == null ? null : update.getName();

        // header title
        if (viewBinding != null)
            viewBinding.titleText.setText(nameText);
        // phone number
        setPhoneNumberText(update == null ? null : update.getPhoneNumber());
        // contact name
        setNameText(nameText);
        // contact photo
        updatePicture(update == null ? null : update.getPictureKey());
        // pair status
        if (viewBinding != null)
            viewBinding.avatar.updateBandState(profile.getPhoneNumberAssignment());
        if (editBinding != null)
            editBinding.avatar.updateBandState(profile.getPhoneNumberAssignment());
    }

    /**
     * When both bindings exist, the edit input wins. The trimmed text is stored in profile, and
     * the stored value is returned.
     */
    public final String readName()
    {
        String text = null;
        if (viewBinding != null)
            text = viewBinding.nameInput.getValue();
        if (editBinding != null)
            text = editBinding.nameInput.getValue();
        if (text != null)
            text = text.trim();
        profile.setName(text);
        return profile.getName();
    }

    /**
     * A null typed value leaves the profile's earlier number in place, so this can return a number
     * set through setPhoneNumberText even when the field is unparsable or empty.
     */
    public final PhoneNumber readPhoneNumber()
    {
        PhoneNumber number = null;
        if (viewBinding != null)
            number = viewBinding.phoneInput.getTypedValue();
        if (editBinding != null)
            number = editBinding.phoneInput.getTypedValue();
        if (number != null)
            profile.setPhoneNumber(number);
        return profile.getPhoneNumber();
    }

    /**
     * An existing key is returned as it is. Otherwise a bitmap left in the avatar tag by
     * setAvatarBitmap is cached and its key stored, so repeat calls reuse one key instead of
     * caching the bitmap again. With no tag, this returns null.
     */
    @Nullable
    public final PictureKey readPictureKey()
    {
        PictureKey pictureKey = profile.getPictureKey();
        if (pictureKey == null)
        {
            Bitmap tag = null;
            if (editBinding != null)
                tag = (Bitmap)editBinding.avatar.getTag();
            else if (viewBinding != null)
                tag = (Bitmap)viewBinding.avatar.getTag();

            if (tag != null)
            {
                PictureKey key = ImageCacheManager.INSTANCE.putBitmap(null, tag);
                profile.setPictureKey(key);
                pictureKey = key;
            }
        }
        return pictureKey;
    }

    /**
     * Null or empty input is stored as null; anything else is trimmed. Setting the name also
     * clears any name error.
     */
    public final void setNameText(String nameText)
    {
        if (android.text.TextUtils.isEmpty(nameText))
            nameText = null;
        else
            nameText = nameText.trim();
        profile.setName(nameText);
        setNameError(null);
        if (viewBinding != null)
            viewBinding.nameInput.setText(nameText);
        if (editBinding != null)
            editBinding.nameInput.setText(nameText);
    }

    /**
     * Stores the number, clears any phone error, and shows the text produced by formatLastTen, or
     * empty text for null.
     */
    public final void setPhoneNumberText(PhoneNumber input)
    {
        profile.setPhoneNumber(input);
        setPhoneError(null);
        String  viewText = input == null ? null : input.formatLastTen();
        if (viewBinding != null)
            viewBinding.phoneInput.setText(viewText);
        if (editBinding != null)
            editBinding.phoneInput.setText(viewText);
    }

    /**
     * The avatar depends on the name already in profile: with no name it shows the default
     * picture; otherwise AvatarLoader supplies an image from the name and key. The label offers
     * "change" only when a key is given.
     */
    public final void updatePicture(@Nullable PictureKey pictureKey)
    {
        profile.setPictureKey(pictureKey);
        boolean isSelected  = pictureKey != null;
        Bitmap  invitePicture;
        String  nameText    = profile.getName();
        if (TextUtils.isEmpty(nameText))
        {
            Context context = AppContext.getContext();
            invitePicture = DimensionUtils.loadBitmap(DrawableIds.default_picture, context);
        }
        else
            invitePicture = AvatarLoader.getCachedOrCircled(nameText, profile.getPictureKey());

        if (viewBinding != null)
            viewBinding.avatar.setImageBitmap(invitePicture);
        if (editBinding != null)
            editBinding.avatar.setImageBitmap(invitePicture);

        int replacementLabel  = isSelected ? R.string.avatar_change_image : R.string.avatar_set_image;
        if (viewBinding != null)
            viewBinding.subtitleText.setText(replacementLabel);
        if (editBinding != null)
            editBinding.titleText.setText(replacementLabel);
    }

    /**
     * readName trims before the check, so a name of "  " becomes "", counts as empty, and shows
     * the error.
     */
    public final boolean validateName()
    {
        boolean result;
        boolean isSet = !TextUtils.isEmpty(readName());

        if (isSet)
        {
            setNameError(null);
            result = true;
        } else
        {
            setNameError("You have to enter a name!");
            result = false;
        }
        return result;
    }

    /**
     * A missing number passes null digits to the validator. A set TextValue means the number
     * failed, and its text becomes the field error.
     */
    public final boolean validatePhoneNumber()
    {
        boolean result;
        String digits = readPhoneNumber() == null ? null : readPhoneNumber().getDigits();
        TextConstants.TextValue validationError = PhoneNumber.PHONE_FORMATTER.validate(digits);
        if (validationError.isSet())
        {
            setPhoneError(validationError.getText());
            result = false;
        } else
        {
            setPhoneError(null);
            result = true;
        }
        return result;
    }

    /**
     * Starts from a copy of editProfile and overwrites the picture, number, assignment and name
     * with the form's values; the read* calls also refresh the local profile as a side effect.
     */
    public final CaregiverProfileEntity buildProfile(@Nullable CaregiverProfileEntity editProfile)
    {
        CaregiverProfileEntity update = new CaregiverProfileEntity(editProfile);
        update.setPictureKey(readPictureKey());
        update.setPhoneNumber(readPhoneNumber());
        update.setPhoneNumberAssignment(profile.getPhoneNumberAssignment());
        update.setName(readName());
        return update;
    }

    /**
     * Implemented by the hosting context; supplies the profile shown by this form.
     */
    public interface CaregiverOverview
    {
        /**
         * May return null; onViewCreated and onSaveInstanceState both handle a null profile.
         */
        ProfileEntity getProfile();
    }
}
