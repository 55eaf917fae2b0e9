/*
 * Edits a child profile: name, photo, birth date and, when the layout has the spinner, a
 * relationship. ButterKnife binds the views in onCreateView, and onViewCreated sets them up.
 * populateFields or resetForm fill the form, the getters read it back, and validate checks it. The
 * birth date lives in selectedDate and is shown as text under a header that expands or collapses a
 * DatePicker; collapsing writes the picker's date into selectedDate. Name, date and relationship
 * edits are reported through the optional changeListener, and picking a photo snapshots the form
 * first so the picker callback can restore it before storing the new avatar.
 */
package com.cybemex.gizmoguard.flow;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.widget.CustomSpinner;
import com.cybemex.gizmoguard.widget.EnhancedInputBirthDate;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;
import com.cybemex.gizmopal.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.AppFlags;
import unnamed.AvatarLoader;
import unnamed.AvatarStore;
import unnamed.BirthDate;
import unnamed.Category;
import unnamed.DeviceInfo;
import unnamed.DeviceModel;
import unnamed.DialogBuilder;
import unnamed.InputHelper;
import unnamed.KeyboardUtils;
import unnamed.KidProfile;
import unnamed.NameFilters;
import unnamed.PermissionRequest;
import unnamed.PhotoPicker;
import unnamed.Relationship;
import unnamed.ViewAnimator;

public class KidEditFragment extends Fragment {

    @BindView(R.id.OneTime_DateValue) public TextView mOneTime_DateValue;
    @BindView(R.id.OneTime_DatePicker) public LinearLayout layoutOneTime_DatePicker;

    @BindView(R.id.dtKidTaskAddOrEdit_OneTime_Date) public DatePicker dpOneTime;

    @BindView(R.id.child_name) public EnhancedInputEditText _kidName;
    @BindView(R.id.child_name_count) @Nullable public TextView _kidNameCount;
    @BindView(R.id.kidPhoto) public ImageView _kidPhoto;
    @BindView(R.id.kid_photo_description) public TextView _kidPhotoDescription;
    @BindView(R.id.svInner) public View _svInner;
    @BindView(R.id.sc_relationship) @Nullable public CustomSpinner cs_relationship;

    public Drawable defaultPhoto;

    // Data we display below birthdate.
    @Nullable public BirthDate selectedDate;

    // User-selected values in fragment
    public Uri photoUri;
    /**
     * True while the date picker panel is expanded; setOneTimeDateVisible compares against it to
     * decide which transition to run.
     */
    public boolean oneTimeDateVisible = false;

    // Snapshot of the form taken before picking a photo
    public String savedName;
    public BirthDate savedDate;
    public Relationship savedRelationship;

    /**
     * On the keyboard's Done action, focus moves to the inner container and the keyboard is
     * hidden. Returning true consumes the action, while any other action returns false for default
     * handling.
     */
    public final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                _svInner.requestFocus();
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return true;
            }
            return false;
        }
    };

    public View rootView;


    public interface ChangeListener {
        void onChanged();
    }

    @Nullable
    public ChangeListener changeListener;
    /**
     * Holds the latest dialog from showMessageDialog so its OK button can dismiss it.
     */
    @Nullable public Dialog missingFieldsDialog;


    @OnTextChanged( value = { R.id.child_name }, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    @SuppressWarnings({"unused", "RedundantSuppression"})
    public void afterTextChanged(Editable s) {
        // Called after each edit of the name field, including programmatic setText calls from
        // setName and resetForm.
        if (changeListener != null) {
            changeListener.onChanged();
        }
    }

    /**
     * Runs every check instead of stopping at the first failure, so with showDialog both the age
     * dialog and the name error can appear. An unselected relationship makes the result false
     * without any message.
     */
    public boolean validate(boolean showDialog) {

        // The age is read only after BirthDate.isValid accepts the date, because ||
        // short-circuits.
        boolean result = true;

        // Check for valid data

        if (!BirthDate.isValid(getSelectedDate()) || getSelectedDate().getAge() < 0) {
            if (showDialog) {
                showMessageRes(R.string.dialog_invalid_age);
            }
            result = false;
        }

        if (TextUtils.isEmpty(getKidName())) {
            if (showDialog) {
                showNameError(R.string.prompt_error_empty_name);
            }
            result = false;
        }

        if (cs_relationship != null) {
            final int relation = cs_relationship.getSelectedItemPosition();
            // A position of INVALID_POSITION means no relationship is chosen, which is the state
            // set up in onViewCreated and by setRelationship(null).
            if (relation == Spinner.INVALID_POSITION) {
                result = false;
            }
        }

        return result;
    }

    public final void showMessageDialog(String message) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View insideView = inflater.inflate(R.layout.dialog_missing_fields, null, false);
        TextView textView = insideView.findViewById(R.id.dialog_missing_fields_tv);
        textView.setText(message);

        // The lambda reads missingFieldsDialog when clicked, and by then the assignment below has
        // stored the dialog being built.
        insideView.findViewById(R.id.dialog_missing_fields_ok_bt)
                .setOnClickListener(v -> missingFieldsDialog.dismiss());

        missingFieldsDialog = new DialogBuilder(getContext())
                .setView(insideView)
                .create();
        missingFieldsDialog.show();
    }

    public void populateFields(@Nullable KidProfile cp) {

        // Do not overwrite a photo that is already set
        if (photoUri != null) {
            // An already set photo makes the whole call a no-op, so name, date and relationship
            // are not refilled either.
            return;
        }

        if (cp == null) {
            // A null profile clears every field back to its empty state.
            resetForm();
        } else {
            setPhoto(cp.getPhotoUri());
            setName(cp.getName());
            setDate(cp.getBirthDate());
            setRelationship(cp.getRelationship());

            // Relationship is not editable for unknown devices and VC100, VC110 and VC200 devices
            DeviceInfo deviceInfo = GizmoApp.getDataManager().findDevice(cp.getDeviceId());
            if (cs_relationship != null) {
                // For example, no device found disables the spinner, a device with no model
                // enables it, and a VC110 disables it.
                cs_relationship.setEnabled(
                        deviceInfo != null
                                && (deviceInfo.getModel() == null || !deviceInfo.getModel().isOneOf(DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200))
                );
            }
        }
    }

    @Nullable
    public BirthDate getSelectedDate() {
        return selectedDate;
    }

    public Category getDefaultCategory() {
        return Category.Unspecified;
    }


    public String getKidName() {
        // cleanInput runs on the field itself before the read, so each call to this getter may
        // rewrite the field's text and fire its text listeners.
        InputHelper.cleanInput(_kidName);
        return _kidName.getText().toString();
    }

    public Relationship getRelationship() {
        // Without the spinner the relationship defaults to Other. With it, the selected position
        // is mapped by Relationship.valueFrom, mirroring setRelationship's use of ordinal().
        return cs_relationship == null
                ? Relationship.Other
                : Relationship.valueFrom(cs_relationship.getSelectedItemPosition());
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    public View getInnerView() {
        return _svInner;
    }

    public void resetForm() {
        // Clearing the date also collapses the picker panel and blanks the date text through
        // setDate.
        clearPhoto();
        setName(null);
        setDate(null);
        setRelationship(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only photo requests go to PhotoPicker; any other result takes the default fragment path.
        if (PhotoPicker.isPhotoRequest(requestCode)) {
            PhotoPicker.handleActivityResult(this, requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.avatarContainer)
    public void onClick_changeImage() {
        // The snapshot is taken before the picker opens so onPicked can put name, date and
        // relationship back before applying the new avatar. onCancel leaves the form as it is.
        saveState();
        PhotoPicker.pick(this, getPhotoUri() != null, new PhotoPicker.Callback() {
            @Override
            public void onPicked(Bitmap bitmap) {
                restoreSnapshot(KidEditFragment.this);
                if (bitmap != null) {
                    // The picked bitmap is prepared by AvatarLoader, then saved through
                    // AvatarStore and shown. A null bitmap clears the photo instead.
                    Bitmap avatarBitmap = AvatarLoader.prepareAvatar(bitmap);
                    applyPhotoBitmap(KidEditFragment.this, avatarBitmap);
                } else {
                    clearPhoto();
                }
            }

            @Override
            public void onRemove() {
                clearPhoto();
            }

            @Override
            public void onCancel() {
                // Do nothing
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_kid_edit, container, false);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @OnFocusChange(R.id.child_name)
    @SuppressWarnings({"unused", "RedundantSuppression"})
    public void onFocusChangeOverKidName(View view, boolean hasFocus) {
        // Only losing focus does anything: the name is cleaned and the keyboard is hidden for this
        // fragment's view.
        if (!hasFocus) {
            // Focus moved away from the kid name field
            InputHelper.cleanInput(_kidName);
            KeyboardUtils.hideKeyboardFor(getView());
        }
    }
    @OnClick(R.id.LayoutOneTime_Date)
    @SuppressWarnings({"unused", "RedundantSuppression"})
    public void onOneTime_DateClick() {
        // Toggles the date panel: an open panel closes and commits the picker's date, and a closed
        // one opens.
        setOneTimeDateVisible(oneTimeDateVisible == false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code is the ordinal of the REQUEST_CAMERA constant. The camera starts only
        // when exactly one result came back and it is granted; otherwise PhotoPicker is told of
        // the denial.
        if (requestCode == PermissionRequest.REQUEST_CAMERA.ordinal()) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhotoPicker.startCamera(this);
            } else {
                PhotoPicker.onCameraPermissionDenied();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The inner container is made focusable and takes focus on each resume, keeping focus off
        // the name field.
        _svInner.setFocusable(true);
        _svInner.requestFocus();
    }
    @OnTextChanged(R.id.child_name)
    @SuppressWarnings({"unused", "RedundantSuppression"})
    public void onTextChangeKidName(CharSequence s, int start, int before, int count) {
        if (_kidNameCount != null) {
            int length = s.length();
            // The hint shows the length out of a limit of 20: for example, "Sam" gives 3/20, while
            // an empty field shows 20/20 rather than 0/20.
            if (length == 0) {
                _kidNameCount.setHint("20/20");
            } else {
                _kidNameCount.setHint(length + "/20");
            }
        }
    }

    @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Resources res = view.getResources();

        defaultPhoto = AppFlags.getAvatarDrawable(view.getContext(), 0);

        _kidName.setFilters(NameFilters.create());

        _kidName.setOnEditorActionListener(editorActionListener);

        EnhancedInputBirthDate birthDate = (EnhancedInputBirthDate) view.findViewById(
            res.getIdentifier("layoutBirth", "id", view.getContext().getPackageName()));

        // Caps the picker at the current time so that no future date can be picked.
        dpOneTime.setMaxDate( Calendar.getInstance().getTimeInMillis() );
        oneTimeDateVisible = false;

        // With the flag already false, no animation runs; the call only sets the arrow and the
        // date text.
        setOneTimeDateVisible(oneTimeDateVisible);

        // DatePicker.setOnDateChangedListener exists only from API 26. On older versions,
        // selectedDate changes only when the panel collapses or setDate is called.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            dpOneTime.setOnDateChangedListener(( v, year, month, dayOfMonth) -> {

                selectedDate = new BirthDate( year, month, dayOfMonth );
                if ( changeListener != null ) {
                    changeListener.onChanged();
                }
            });
        }

        if ( cs_relationship != null ) {

            // Initialize spinner for relationship
            ArrayAdapter<String> adapter = new ArrayAdapter<>(view.getContext(), R.layout.simple_list_item);
            adapter.addAll(getResources().getStringArray(R.array.relationship_array));
            cs_relationship.setAdapter(adapter);
            // Starting at INVALID_POSITION leaves no relationship chosen, which validate treats as
            // incomplete.
            cs_relationship.setSelection( Spinner.INVALID_POSITION );
            cs_relationship.installTouchDeselect();
            cs_relationship.addListener(spinner -> {
                if ( changeListener != null ) {
                    changeListener.onChanged();
                }
            });
        }

        // resetForm runs last because it needs the default photo and the spinner adapter set up
        // above.
        resetForm();
    }

    public void showMessageRes(@StringRes int messageRes) {
        showMessageDialog(getString(messageRes));
    }

    public void showNameError(@StringRes int messageRes) {
        _kidName.setError(getString(messageRes));
    }

    public void setDate(@Nullable BirthDate birthdate) {
        selectedDate = birthdate;
        if ( dpOneTime != null && birthdate != null ) {
            // DatePicker.updateDate takes a zero-based month as Calendar does, so the month goes
            // in as its calendar value.
            dpOneTime.updateDate( birthdate.getYear().getValue(), birthdate.getMonth().getCalendarValue(), birthdate.getDay().getValue() );
        }
        // Collapsing an open panel reads the picker back into selectedDate, so the picker's date
        // then replaces the value just stored. With the panel already closed, only the text is
        // refreshed.
        setOneTimeDateVisible(false);
    }

    public void setName(String name) {
        _kidName.setText(name);
    }

    public final void setOneTimeDateVisible(boolean mOneTime_DateSelected)
    {
        // Only a real change of state runs a transition; repeated calls with the same value skip
        // straight to the display update.
        if(oneTimeDateVisible != mOneTime_DateSelected)
        {
            // State Machine
            if(oneTimeDateVisible == true) // About to go to mOneTime_DateSelected=false, so is there a
            {                              // mOneTime_DateSelected=false transition action?
                ViewAnimator.collapse( layoutOneTime_DatePicker, false);

                int day = dpOneTime.getDayOfMonth();
                int month = dpOneTime.getMonth();
                int year =  dpOneTime.getYear();

                // Collapsing commits the picker's date and notifies changeListener, so closing the
                // panel counts as an edit even if the date was not moved.
                selectedDate = new BirthDate( year, month, day );

                if(changeListener != null)
                    changeListener.onChanged();
            }
            else
            {
                ViewAnimator.expand(layoutOneTime_DatePicker, false);
            }

            oneTimeDateVisible = mOneTime_DateSelected;
        }

        ImageView arrow = (ImageView)rootView.findViewById(R.id.OneTime_Date_Arrow);
        if(arrow != null)
            arrow.setSelected(mOneTime_DateSelected);

        if(selectedDate!=null) {
            // Dates are formatted in US English: for example, 7 March 2015 prints as 03/07/2015 in
            // numeric mode and as March 7, 2015 otherwise.
            String pattern = AppFlags.isNumericDateFormat() ? "MM/dd/yyyy" : "MMMM d, yyyy";

            DateFormat outFormat = new SimpleDateFormat(pattern, Locale.US);
            String date = outFormat.format(selectedDate.toDate());

            mOneTime_DateValue.setText(date);
        }
        else
            mOneTime_DateValue.setText("");
    }

    public final void setPhotoFromBitmap(@Nullable Bitmap bitmap) {
        // The bitmap is saved through AvatarStore, and the returned Uri becomes the form's photo.
        setPhoto( AvatarStore.getInstance().save( bitmap ) );
    }

    public void setPhoto( Uri fileUri ) {
        photoUri = fileUri;
        // Null shows the default avatar and the set-image prompt. Otherwise the stored bitmap is
        // loaded from the Uri and the prompt changes to change-image.
        if ( photoUri == null ) {
            _kidPhoto.setImageDrawable( defaultPhoto );
            _kidPhotoDescription.setText( R.string.avatar_set_image );
        } else {
            Bitmap bitmap = AvatarStore.getInstance().load( photoUri );
            _kidPhoto.setImageBitmap( bitmap );
            _kidPhotoDescription.setText( R.string.avatar_change_image );
        }
    }

    /**
     * Spinner positions are enum ordinals, so the order of relationship_array must match the order
     * of Relationship's constants for getRelationship to read the same value back.
     */
    public void setRelationship(Relationship cp) {
        if ( cs_relationship != null ) {
            if( cp == null )
            {
                cs_relationship.setSelection( Spinner.INVALID_POSITION ); // This should show invalid
            }
            else
                cs_relationship.setSelection(cp.ordinal());
        }
    }


    public final void saveState() {
        // The photo is not copied into a saved field; restoreState re-shows whatever photoUri
        // holds at that time.
        photoUri = getPhotoUri();
        savedName = getKidName();
        getDefaultCategory();
        savedDate = getSelectedDate();
        savedRelationship = getRelationship();
    }

    public final void restoreState() {
        // Each setter also refreshes its view, and setDate collapses the date panel.
        setPhoto( photoUri );
        setName( savedName );
        setDate( savedDate );
        setRelationship( savedRelationship );
    }

    public void clearPhoto() {
        setPhoto(null);
    }

    /**
     * Static forwarders used from the picker callback, which refers to the fragment as
     * KidEditFragment.this.
     */
    public static void applyPhotoBitmap(KidEditFragment fragment, Bitmap bitmap) {
        fragment.setPhotoFromBitmap(bitmap);
    }

    public static void restoreSnapshot(KidEditFragment fragment) {
        fragment.restoreState();
    }
}
