/*
 * Fragment holding a wearer form: a name field capped at 20 characters, a birth date label with a
 * DatePicker that expands and collapses under it, an avatar image and a relationship spinner row.
 * onCreateView builds the binding from the inflated layout, and onViewCreated wires the listeners
 * and resets every field to empty. setAvatar, setBirthDate and setRelationship keep the views and
 * fields in step, and saveInputs snapshots the form into the saved fields. Edits reach the
 * optional dataChangedListener, and validateForm decides whether the form is complete.
 */
package com.cybemex.gizmoguard.flow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedImageView;
import com.norveno.shared.helpers.Date_Time.PickerDate;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.widget.custom_spinner.CustomSpinner;
import com.cybemex.gizmoguard.widget.EnhancedInputBirthDate;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;
import com.cybemex.gizmoguard.widget.LabelledSpinner;
import com.cybemex.gizmopal.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.WearerBirthdateListener;
import unnamed.DrawableIds;
import unnamed.RelationshipSpinnerListener;
import unnamed.WearerFocusListener;
import unnamed.ContactRelationship;
import unnamed.SpinnerTouchListener;
import unnamed.RelationshipAdapter;
import unnamed.ViewAnimations;
import unnamed.ImageCacheManager;
import unnamed.NameInputFilter;
import unnamed.CameraCaptureRequester;
import unnamed.PictureKey;
import unnamed.ItemClickListener;
import unnamed.MultiClickListener;
import unnamed.DatePickerFormBinding;
import unnamed.WearerEditorActionListener;

public class WearerDetailsFragment extends Fragment {

    /**
     * Mirrors whether dateRow is expanded; change it only through setDatePickerVisible, which
     * compares against it to decide whether to animate and read the picker back.
     */
    public boolean datePickerVisible = false;
    /**
     * Either a key that passed PictureKey.isValid or null; setAvatar keeps this rule.
     */
    public PictureKey avatar;
    /**
     * Together with the next two fields, a snapshot written by saveInputs and put back into the
     * form by AvatarLoadCallback once a bitmap has loaded.
     */
    public String savedName;
    public PickerDate savedBirthDate;
    public ContactRelationship savedRelationship;
    /**
     * The date now entered; it is replaced with the picker's date each time the picker closes, and
     * validateForm checks it.
     */
    public PickerDate birthDate;

    public Drawable defaultAvatar;

    /**
     * Assigned in onCreateView, so every method that touches views needs the view to have been
     * created first.
     */
    public DatePickerFormBinding binding;

    /**
     * Optional; each use checks it for null before notifying.
     */
    public OnDataChangedListener dataChangedListener;
    public CameraCaptureRequester permissionHelper;

    public final WearerEditorActionListener editorActionListener = new WearerEditorActionListener(this);

    public final TextWatcher nameTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // The count is written into the hint of lastNameInput as length/20, so 7 characters
            // give 7/20.
            int len = s.length();
            if (len == 0) {
                binding.lastNameInput.setHint("20/20");
            }else{
                binding.lastNameInput.setHint(len + "/20");

            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs once per edit after the text is final, so the listener sees the new name.
            if (dataChangedListener != null) {
                dataChangedListener.onDataChanged();
            }
        }
    };

    /**
     * Runs every check even after one fails, so all error feedback appears at once. Returns true
     * only when the birth date, the name and, if shown, the relationship are all set. With
     * showErrorMessage false it only reports the result.
     */
    public final boolean validateForm(boolean showErrorMessage) {
        boolean successful = true;

        // The || short-circuits, so getAge is only asked of a date that passed isValid; a null or
        // invalid date, or a negative age, fails.
        if (!PickerDate.isValid(birthDate) || birthDate.getAge() < 0) {
            successful = false;

            if (showErrorMessage) {
                String message = getString(R.string.dialog_invalid_age);
                Context context = getContext();
                GenericMessageBox messageBox = new GenericMessageBox(context);
                messageBox.titleTextRes = R.string.dialog_missing_fields;
                messageBox.titleArgs = null;
                messageBox.messageFormat = message;
                messageBox.show();
            }
        }

        if (TextUtils.isEmpty(binding.firstNameInput.getValue())) {
            if (showErrorMessage) {
                binding.firstNameInput.setError(getString(R.string.prompt_error_empty_name));
            }
            successful = false;
        }

        // A visible relationship row with nothing picked fails, while a hidden row is not checked.
        if (binding.spinnerRow.getVisibility() == View.VISIBLE && binding.genderSpinner.getSelectedItemPosition() == AdapterView.INVALID_POSITION) {
            successful = false /* No message is shown for this one. */;
        }

        return successful;
    }

    @Nullable
    public final ContactRelationship getSelectedRelationship() {
        // A hidden row means no relationship, whatever the spinner still holds.
        if (binding.spinnerRow.getVisibility() != View.VISIBLE) {
            return null;
        }

        int selectedItem = binding.genderSpinner.getSelectedItemPosition();

        if (selectedItem < 0) {
            return null;
        }

        // setRelationship selects by ordinal(), so a value set there reads back unchanged only
        // while valueFrom maps the position back to that same ordinal.
        return ContactRelationship.valueFrom(selectedItem);
    }

    /**
     * Keeps the name, birth date and relationship now in the form as the saved values.
     */
    public final void saveInputs() {
        savedName = binding.firstNameInput.getValue();
        savedBirthDate = birthDate;
        // Null when the row is hidden or empty, so restoring this snapshot through setRelationship
        // hides the row again.
        savedRelationship = getSelectedRelationship();
    }

    /**
     * Moves focus to footerLayout; it is made focusable first because requestFocus fails on a view
     * that cannot take focus.
     */
    public final void focusNameField() {
        binding.footerLayout.setFocusable(true);
        binding.footerLayout.requestFocus();
    }

    /**
     * A null date leaves the picker where it is, and the picker is closed in every case.
     */
    public final void setBirthDate(@Nullable PickerDate date) {
        birthDate = date;

        if (date != null) {
            binding.birthDatePicker.updateDate(date.getYear().value, date.getMonth().getCalendarValue(), date.getDay().value);
        }

        // If the picker was open, closing it reads the picker back into birthDate, so a null date
        // passed in is replaced by the picker's current date; if it was already closed, birthDate
        // stays as given.
        setDatePickerVisible(false);
    }

    /**
     * Only a real change animates dateRow. The icon state and the date label are refreshed on
     * every call, so passing the current state just updates the label.
     */
    public final void setDatePickerVisible(boolean visible) {
        if (datePickerVisible != visible) {
            // Closing commits the picker's year, month and day as a new birthDate and tells the
            // listener.
            if (datePickerVisible) {
                ViewAnimations.collapseView(binding.dateRow, false);
                int dayOfMonthInt = binding.birthDatePicker.getDayOfMonth();
                int monthInt = binding.birthDatePicker.getMonth();
                int yearInt = binding.birthDatePicker.getYear();
                birthDate = new PickerDate(yearInt, monthInt,dayOfMonthInt);
                        if (dataChangedListener != null) {
                            dataChangedListener.onDataChanged();
                }
            } else {
                ViewAnimations.expandView(binding.dateRow, false);
            }

            datePickerVisible = visible;
        }

        binding.iconImage.setSelected(visible);

        if (birthDate != null) {
            // A fixed US English pattern gives the full month name, an unpadded day and a
            // four-digit year, whatever the device locale.
            SimpleDateFormat sdf = new SimpleDateFormat("MMMM d, yyyy", Locale.US);
            binding.dateLabel.setText(sdf.format(birthDate.toDate()));
        } else {
            binding.dateLabel.setText("");
        }
    }

    public interface OnDataChangedListener {
        void onDataChanged();
    }

    /**
     * A key that fails PictureKey.isValid, null included, resets to the default picture and the
     * set-image prompt; a valid key shows the cached bitmap and the change-image prompt.
     */
    public final void setAvatar(@Nullable PictureKey image) {
        if (PictureKey.isValid(image)) {
            avatar = image;
            binding.photoImage.setImageBitmap(ImageCacheManager.INSTANCE.loadBitmap(image));
            binding.errorText.setText(R.string.avatar_change_image);
        } else {
            avatar = null;
            binding.photoImage.setImageDrawable(defaultAvatar);
            binding.errorText.setText(R.string.avatar_set_image);
        }
    }

    public final void setRelationship(ContactRelationship relationship) {
        // INVISIBLE rather than GONE keeps the row's space in the layout while it is hidden.
        binding.spinnerRow.setVisibility(relationship == null ?  View.INVISIBLE: View.VISIBLE);

        if (relationship == null) {
            // INVALID_POSITION clears the selection, so getSelectedRelationship and validateForm
            // see nothing picked.
            binding.genderSpinner.setSelection(AdapterView.INVALID_POSITION);
        } else {
            binding.genderSpinner.setSelection(relationship.ordinal());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        focusNameField();
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         View  v = inflater.inflate(R.layout.fragment_wearer_details, null, false);
        // Looks up every required child view; the id of the first missing one is reported
        int missingId = R.id.LayoutOneTime_Date;
        LinearLayout oneTimeDateLayout = (LinearLayout) ViewBindings.findChildViewById(v, R.id.LayoutOneTime_Date);
        if (oneTimeDateLayout != null) {
            missingId = R.id.OneTime_Date_Arrow;
            ImageView dateArrow = (ImageView) ViewBindings.findChildViewById(v, R.id.OneTime_Date_Arrow);
            if (dateArrow != null) {
                missingId = R.id.OneTime_DatePicker;
                LinearLayout datePickerLayout = (LinearLayout) ViewBindings.findChildViewById(v, R.id.OneTime_DatePicker);
                if (datePickerLayout != null) {
                    missingId = R.id.OneTime_DateValue;
                    TextView dateValue = (TextView) ViewBindings.findChildViewById(v, R.id.OneTime_DateValue);
                    if (dateValue != null) {
                        missingId = R.id.avatarContainer;
                        LinearLayout avatarContainer = (LinearLayout) ViewBindings.findChildViewById(v, R.id.avatarContainer);
                        if (avatarContainer != null) {
                            missingId = R.id.birth_date_container;
                            // This container and the labelled spinner at ls_relationship are only
                            // checked for presence and are not kept in the binding.
                            if ((LinearLayout) ViewBindings.findChildViewById(v, R.id.birth_date_container) != null) {
                                missingId = R.id.child_name;
                                EnhancedInputEditText childName = (EnhancedInputEditText) ViewBindings.findChildViewById(v, R.id.child_name);
                                if (childName != null) {
                                    missingId = R.id.child_name_count;
                                    EnhancedInputEditText childNameCount = (EnhancedInputEditText) ViewBindings.findChildViewById(v, R.id.child_name_count);
                                    if (childNameCount != null) {
                                        missingId = R.id.dtKidTaskAddOrEdit_OneTime_Date;
                                        DatePicker datePicker = (DatePicker) ViewBindings.findChildViewById(v, R.id.dtKidTaskAddOrEdit_OneTime_Date);
                                        if (datePicker != null) {
                                            missingId = R.id.kidPhoto;
                                            EnhancedImageView kidPhoto = (EnhancedImageView) ViewBindings.findChildViewById(v, R.id.kidPhoto);
                                            if (kidPhoto != null) {
                                                missingId = R.id.kid_photo_description;
                                                TextView kidPhotoDescription = (TextView) ViewBindings.findChildViewById(v, R.id.kid_photo_description);
                                                if (kidPhotoDescription != null) {
                                                    missingId = R.id.layoutRelationship;
                                                    LinearLayout relationshipLayout = (LinearLayout) ViewBindings.findChildViewById(v, R.id.layoutRelationship);
                                                    if (relationshipLayout != null) {
                                                        missingId = R.id.ls_relationship;
                                                        if ((LabelledSpinner) ViewBindings.findChildViewById(v, R.id.ls_relationship) != null) {
                                                            missingId = R.id.sc_relationship;
                                                            CustomSpinner relationshipSpinner = (CustomSpinner) ViewBindings.findChildViewById(v, R.id.sc_relationship);
                                                            if (relationshipSpinner != null) {
                                                                // The root is cast to LinearLayout and passed twice:
                                                                // once as the binding's root and once as one of its
                                                                // views.
                                                                LinearLayout root = (LinearLayout) v;
                                                                binding = new DatePickerFormBinding(root, oneTimeDateLayout, dateArrow,
                                                                        datePickerLayout, dateValue, avatarContainer, childName,
                                                                        childNameCount, datePicker, kidPhoto, kidPhotoDescription,
                                                                        relationshipLayout, relationshipSpinner, root);
                                                                return root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = v.getResources().getResourceName(missingId);
        // Any absent view ends view creation with this exception naming its resource, for example
        // a layout lacking kidPhoto reports that id's name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        permissionHelper = new CameraCaptureRequester(this);

        // Loaded before setAvatar(null) below, which shows this drawable; with the order reversed,
        // no default picture would appear.
        defaultAvatar = ContextCompat.getDrawable(view.getContext(), DrawableIds.default_picture);

        // NameInputFilter runs first, then input is cut to 20 characters, the same limit the name
        // count is shown against.
        binding.firstNameInput.setFilters(new InputFilter[]{new NameInputFilter(), new InputFilter.LengthFilter(20)});
        binding.firstNameInput.setOnEditorActionListener(editorActionListener);

        int nameRowId = view.getResources().getIdentifier("layoutBirth", "id", view.getContext().getPackageName());
        EnhancedInputBirthDate birthDateRow = view.findViewById(nameRowId);

        // Today is the latest selectable date, so a future birth date cannot be picked.
        binding.birthDatePicker.setMaxDate(Calendar.getInstance().getTimeInMillis());

        datePickerVisible = false;
        // Both values are false, so no animation runs and nothing is read back; the call only sets
        // the icon state and the label for the current birthDate, which is empty when it is null.
        setDatePickerVisible(false);

        binding.birthDatePicker.setOnDateChangedListener(new WearerBirthdateListener(this));


        RelationshipAdapter relationshipAdapter = new RelationshipAdapter(view.getContext());
        binding.genderSpinner.setAdapter(relationshipAdapter);
        binding.genderSpinner.setSelection(AdapterView.INVALID_POSITION);
        binding.genderSpinner.setOnTouchListener(new SpinnerTouchListener(binding.genderSpinner));
        binding.genderSpinner.stateListeners.add(new RelationshipSpinnerListener(this));
        binding.spinnerRow.setVisibility(savedRelationship == null ? View.INVISIBLE : View.VISIBLE);

        // Resets avatar, name, date and relationship to unset, whatever the saved fields hold.
        setAvatar(null);
        binding.firstNameInput.setText(null);
        setBirthDate(null);
        setRelationship(null);

        binding.formContainer.setOnClickListener(new MultiClickListener(this,20));

        // Added after the reset above, so clearing the name there reaches neither the count hint
        // nor dataChangedListener.
        binding.firstNameInput.addTextChangedListener(nameTextWatcher);
        binding.firstNameInput.setOnFocusChangeListener(new WearerFocusListener(this));

        binding.headerLayout.setOnClickListener(new ItemClickListener(this, 24));

    }
}
