/*
 * Lets the user view and edit the medical details of a device's first child profile: name, birth
 * date and whether it is displayed, height, weight, blood type, notes and the photoUrl text.
 * onCreate resolves the device from the "device_id" argument, onCreateView checks and binds every
 * required child view, and onViewCreated copies the stored medical record into a PersonProfile
 * held in state, fills the widgets and attaches listeners. Listeners write edits back into state
 * and enable saving, while matches rebuilds the stored values and asks before discarding when they
 * differ from state.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.helpers.Date_Time.CalendarDate;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.MedicalIdEntity;
import com.cybemex.gizmoguard.widget.CollapsibleSection;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;
import com.cybemex.gizmoguard.widget.RollPickerGroup;
import com.cybemex.gizmoguard.widget.roll_picker.RollPicker;
import com.cybemex.gizmopal.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class MedicalIdFragment extends BackHandlingFragment {

    /**
     * Device whose medical record is edited; null when no "device_id" argument was given, in which
     * case every field starts from its empty default.
     */
    public DeviceData device;
    /**
     * Working copy of the form, built in onViewCreated and updated in place by every listener and
     * section update; matches compares it to the stored record.
     */
    public PersonProfile state;
    /**
     * Holds the views found in onCreateView; every other method reads widgets through it, so they
     * may only run after onCreateView has succeeded.
     */
    public DateEntryFormBinding binding;
    /**
     * True once any edit has enabled the save button; matches only compares against the stored
     * record while it is set.
     */
    public boolean changed = false;

    @Override
    public final void onCreate(@Nullable Bundle saved_state) {
        super.onCreate(saved_state);
        // Without arguments the device field is left at its default of null.
        if (this.getArguments() != null) {
            // A null lookup with a null default sends a missing key to the null branch, so an
            // absent id never reaches getDeviceData.
            if (this.getArguments().getString("device_id", null) != null) {
                device = GizmoApp.getInstance().getDeviceData(this.getArguments().getString("device_id"));
            } else {
                device = null;
            }
        }
    }

    @Override
    public final @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle saved_state) {
        // Inflated without a parent and not attached, so the fragment machinery adds the returned
        // root itself.
        View view = inflater.inflate(R.layout.fragment_medical_inputs, null, false);
        // Every child view is required; the id of the first missing one is reported.
        int id;
        // Each lookup stores its id before the null check, so whichever break leaves the block
        // carries the id of the first missing view into the exception message below.
        missingView:
        {
            // Some views, like this container, are only checked for presence and are not kept in
            // the binding.
            id = R.id.birth_date_container;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.blood_rollPicker;
            if ((RollPickerGroup) ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.btn_remove;
            EnhancedButton btnRemove = (EnhancedButton) ViewBindings.findChildViewById(view, id);
            if (btnRemove == null) {
                break missingView;
            }
            id = R.id.child_birth_date;
            DatePicker childBirthDate = (DatePicker) ViewBindings.findChildViewById(view, id);
            if (childBirthDate == null) {
                break missingView;
            }
            id = R.id.childFirstName;
            EnhancedInputEditText childFirstName = (EnhancedInputEditText) ViewBindings.findChildViewById(view, id);
            if (childFirstName == null) {
                break missingView;
            }
            id = R.id.childLastName;
            EnhancedInputEditText childLastName = (EnhancedInputEditText) ViewBindings.findChildViewById(view, id);
            if (childLastName == null) {
                break missingView;
            }
            id = R.id.child_medical_notes;
            EditText childMedicalNotes = (EditText) ViewBindings.findChildViewById(view, id);
            if (childMedicalNotes == null) {
                break missingView;
            }
            id = R.id.child_medications;
            EditText childMedications = (EditText) ViewBindings.findChildViewById(view, id);
            if (childMedications == null) {
                break missingView;
            }
            id = R.id.collapsibleSectionBirthDate;
            CollapsibleSection collapsibleSectionBirthDate = (CollapsibleSection) ViewBindings.findChildViewById(view, id);
            if (collapsibleSectionBirthDate == null) {
                break missingView;
            }
            id = R.id.collapsibleSectionBlood;
            CollapsibleSection collapsibleSectionBlood = (CollapsibleSection) ViewBindings.findChildViewById(view, id);
            if (collapsibleSectionBlood == null) {
                break missingView;
            }
            id = R.id.collapsibleSectionHeight;
            CollapsibleSection collapsibleSectionHeight = (CollapsibleSection) ViewBindings.findChildViewById(view, id);
            if (collapsibleSectionHeight == null) {
                break missingView;
            }
            id = R.id.collapsibleSectionWeight;
            CollapsibleSection collapsibleSectionWeight = (CollapsibleSection) ViewBindings.findChildViewById(view, id);
            if (collapsibleSectionWeight == null) {
                break missingView;
            }
            id = R.id.display_birth_date_header;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.display_birth_date_toggle;
            ToggleButton displayBirthDateToggle = (ToggleButton) ViewBindings.findChildViewById(view, id);
            if (displayBirthDateToggle == null) {
                break missingView;
            }
            id = R.id.headerBar;
            if ((HeaderActionBar) ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.height_rollPicker;
            if ((RollPickerGroup) ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.rollPickerBlood;
            RollPicker rollPickerBlood = (RollPicker) ViewBindings.findChildViewById(view, id);
            if (rollPickerBlood == null) {
                break missingView;
            }
            id = R.id.rollPickerHeightFeet;
            RollPicker rollPickerHeightFeet = (RollPicker) ViewBindings.findChildViewById(view, id);
            if (rollPickerHeightFeet == null) {
                break missingView;
            }
            id = R.id.rollPickerHeightInch;
            RollPicker rollPickerHeightInch = (RollPicker) ViewBindings.findChildViewById(view, id);
            if (rollPickerHeightInch == null) {
                break missingView;
            }
            id = R.id.rollPickerWeight;
            RollPicker rollPickerWeight = (RollPicker) ViewBindings.findChildViewById(view, id);
            if (rollPickerWeight == null) {
                break missingView;
            }
            id = R.id.save_button;
            EnhancedButton saveButton = (EnhancedButton) ViewBindings.findChildViewById(view, id);
            if (saveButton == null) {
                break missingView;
            }
            id = R.id.weight_rollPicker;
            if ((RollPickerGroup) ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            // The layout's root must be a RelativeLayout, otherwise this cast throws
            // ClassCastException.
            RelativeLayout root = (RelativeLayout) view;
            binding = new DateEntryFormBinding(root,
                    btnRemove, childBirthDate, childFirstName, childLastName, childMedicalNotes,
                    childMedications, collapsibleSectionBirthDate, collapsibleSectionBlood, collapsibleSectionHeight,
                    collapsibleSectionWeight, displayBirthDateToggle, rollPickerBlood, rollPickerHeightFeet,
                    rollPickerHeightInch, rollPickerWeight, saveButton);
            // Returning here skips the exception; only a break out of the labelled block reaches
            // it.
            return root;
        }
        // The id is turned into its resource name so the message tells which view the layout
        // lacks.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        // The keyboard is hidden before the fragment pauses so it does not stay open over the next
        // screen.
        KeyboardUtils.hideKeyboard(getActivity());
        super.onPause();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle saved_instance) {
        super.onViewCreated(view, saved_instance);

        // Copied into a local so the baseline below is built from one consistent device reference.
        DeviceData device = this.device;

        // Each value falls back to a default when the device or its medical record is missing:
        // empty strings, zero height and weight, UNKNOWN blood type and birth date not displayed.
        PersonProfile personProfile = new PersonProfile();
        MedicalIdEntity medicalId = device == null ? null : device.getMedicalId();
        personProfile.firstName = medicalId == null ? "" : medicalId.getFirstName();
        personProfile.lastName = medicalId == null ? "" : medicalId.getLastName();
        personProfile.isActive = medicalId != null && medicalId.isDisplayBirthDate();
        // The birth date comes from the first kid profile rather than the medical record; without
        // that profile a new CalendarDate is used.
        if (device != null && device.getFirstKidProfile() != null) {
            personProfile.dateTime = device.getFirstKidProfile().getBirthDate();
        } else {
            personProfile.dateTime = new CalendarDate();
        }
        personProfile.heightInches = medicalId == null ? 0 : medicalId.getHeight();
        personProfile.weightPounds = medicalId == null ? 0 : medicalId.getWeight();
        // The stored blood type is turned into the enum through parseValue, the same conversion
        // the blood section uses when it collapses.
        personProfile.bloodType = medicalId == null ? PersonProfile.BloodType.UNKNOWN : PersonProfile.BloodType.parseValue(medicalId.getBloodType());
        personProfile.notes = medicalId == null ? "" : medicalId.getNotes();
        // The medicine detail of the record is kept in photoUrl, which the medications field later
        // shows and edits.
        personProfile.photoUrl = medicalId == null ? "" : medicalId.getMedicineDetail();

        this.state = personProfile;

        // An empty stored first name is replaced by the kid profile's name, so the form opens
        // prefilled even for a new medical record.
        if (TextUtils.isEmpty(personProfile.firstName) && this.device != null && this.device.getFirstKidProfile() != null) {
            state.firstName = this.device.getFirstKidProfile().getName();
        }

        // Name
        binding.childFirstName.setText(state.firstName);
        // LengthFilter limits the field to 30 characters; the name filter runs first on each edit.
        binding.childFirstName.setFilters(new InputFilter[]{new NameInputFilter(), new InputFilter.LengthFilter(30)});

        binding.childLastName.setText(state.lastName);
        binding.childLastName.setFilters(new InputFilter[]{new NameInputFilter(), new InputFilter.LengthFilter(30)});

        // Birth Date
        binding.collapsibleSectionBirthDate.setEnabled(state.isActive);
        // The picker cannot go past the current moment, so a future birth date cannot be chosen.
        binding.childBirthDate.setMaxDate(Calendar.getInstance().getTimeInMillis());
        final CalendarDate dgDate = this.state.dateTime;
        // getCalendarValue supplies the month in the form DatePicker expects;
        // updateBirthDateSection later reads it back with getMonth.
        binding.childBirthDate.updateDate(dgDate.getYear().value, dgDate.getMonth().getCalendarValue(), dgDate.getDay().value);
        // The section is collapsed before its title is set, so the call below receives its current
        // expansion, and when collapsed the title shows the date read back from the picker.
        binding.collapsibleSectionBirthDate.applyExpandedState(false);
        // With a collapsed section this also writes the picker's date back into state.dateTime.
        updateBirthDateSection(binding.collapsibleSectionBirthDate.isExpanded());

        // Height
        binding.rollPickerHeightFeet.selectByLabel(String.valueOf(this.state.heightInches / 12));
        // Height is stored in whole inches and split for the two pickers; for example 50 inches
        // gives 50 / 12 = 4 feet and 50 - 48 = 2 inches, selected by the labels "4" and "2".
        binding.rollPickerHeightInch.selectByLabel(String.valueOf(this.state.heightInches - (this.state.heightInches / 12) * 12));
        binding.collapsibleSectionHeight.applyExpandedState(false);
        // The section's last change event decides what this first call shows; see
        // updateHeightSection.
        updateHeightSection();
        // Weight
        binding.rollPickerWeight.selectByLabel(String.valueOf(this.state.weightPounds));
        binding.collapsibleSectionWeight.applyExpandedState(false);
        updateWeightSection();
        // Blood Type

        LogEventList blood_types = new LogEventList(PersonProfile.BloodType.values().length);
        for (PersonProfile.BloodType blood_type : PersonProfile.BloodType.values()) {
            // Each entry pairs the enum's display label with its name, the name being the value
            // parseValue later receives from getSelectedValue.
            blood_types.add(new StringPair(blood_type.getLabel(), blood_type.name()));
        }
        binding.rollPickerBlood.setLabelsValues(blood_types);

        // The picker is positioned with the enum name of the current blood type.
        binding.rollPickerBlood.selectByLabel(this.state.bloodType.name());
        binding.collapsibleSectionBlood.applyExpandedState(false);
        // Each section title is refreshed only after its picker has been set, since the collapse
        // path reads the picker.
        updateBloodTypeSection();

        // Notes
        binding.childMedicalNotes.setText(this.state.notes);

        // Medications
        binding.childMedications.setText(this.state.photoUrl);

        // Display birth date toggle
        binding.displayBirthDateToggle.setChecked(this.state.isActive);

        // Listeners
        binding.childFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke copies the whole field into state and marks the form as changed.
                MedicalIdFragment.this.state.firstName = s.toString();
                setSaveEnabled(true);
            }
        });

        binding.childLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MedicalIdFragment.this.state.lastName = s.toString();
                setSaveEnabled(true);
            }
        });

        // The birth date section always reads the picker, whichever way it toggled, and only a
        // collapse enables saving.
        binding.collapsibleSectionBirthDate.setOnChange((result, event) -> {
            updateBirthDateSection(false);
            if(!result.isExpanded()) {
                setSaveEnabled(true);
            }
        });

        // Turning the display toggle off disables the birth date section, resets its title to the
        // plain label and drops the chosen date for a new CalendarDate.
        binding.displayBirthDateToggle.setOnCheckedChangeListener((compoundButton, b) -> {
            MedicalIdFragment.this.state.isActive = binding.displayBirthDateToggle.isChecked();
            // The section is enabled to match the toggle, so the date can only be picked while it
            // is displayed.
            binding.collapsibleSectionBirthDate.setEnabled(binding.displayBirthDateToggle.isChecked());
            if(!binding.displayBirthDateToggle.isChecked()) {
                binding.collapsibleSectionBirthDate.setTitle(R.string.kid_medical_id_add_edit_child_birth_date);
                MedicalIdFragment.this.state.dateTime = new CalendarDate();
            }
            setSaveEnabled(true);
        });
        // Height, weight and blood type follow the same pattern: refresh the section from its last
        // event and enable saving only on collapse, when the picked value has been committed to
        // state.
        binding.collapsibleSectionHeight.setOnChange((dataResult, event) -> {
            updateHeightSection();
            if(!dataResult.isExpanded()) {
                setSaveEnabled(true);
            }
        });
        binding.collapsibleSectionWeight.setOnChange((dataResult, event) -> {
            updateWeightSection();
            if(!dataResult.isExpanded()) {
                setSaveEnabled(true);
            }
        });
        binding.collapsibleSectionBlood.setOnChange((dataResult, event) -> {
            updateBloodTypeSection();
            if(!dataResult.isExpanded()) {
                setSaveEnabled(true);
            }
        });

        binding.childMedicalNotes.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Notes and medications, like the names, update state on every text change.
                MedicalIdFragment.this.state.notes = s.toString();
                setSaveEnabled(true);
            }
        });

        binding.childMedications.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MedicalIdFragment.this.state.photoUrl = s.toString();
                setSaveEnabled(true);
            }
        });

        // Disabled last, after all listeners exist, so the form opens with saving off and changed
        // false until the user edits something.
        setSaveEnabled(false);
        // Saving is handed to ClickHandler5 with this fragment and the code 9.
        binding.saveButton.setOnClickListener(new ClickHandler5(this, 9));
        // Leaves the screen through popBackStackSafely without touching state.
        binding.btnRemove.setOnClickListener(view12 -> MedicalIdFragment.this.popBackStackSafely());
    }

    /**
     * Keeps the changed flag and the save button's enabled state in step; all edits and the
     * discard path go through here.
     */
    public final void setSaveEnabled(boolean b) {
        this.changed = b;
        binding.saveButton.setEnabled(b);
    }

    public final void updateBirthDateSection(boolean was_expanded) {
        // A true argument means the section was expanded: no date is read and the title falls back
        // to the plain label.
        final DatePicker date_picker = !was_expanded ? binding.childBirthDate : null;
        if (date_picker == null) {
            binding.collapsibleSectionBirthDate.setTitle(R.string.kid_medical_id_add_edit_child_birth_date);
            return;
        }
        final int day = binding.childBirthDate.getDayOfMonth();
        // DatePicker months are zero based, as Calendar expects, so the same value feeds both
        // Calendar.set and CalendarDate.
        final int month = binding.childBirthDate.getMonth();
        final int year = binding.childBirthDate.getYear();
        final Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        MedicalIdFragment.this.state.dateTime = new CalendarDate(year, month, day);
        // Formatted with a fixed US locale, so a picker showing year 2015, month 2, day 5 yields
        // the title "March 5, 2015" on any device.
        String text = new SimpleDateFormat("MMMM d, yyyy", Locale.US).format(calendar.getTime());
        binding.collapsibleSectionBirthDate.setTitle(text);
    }

    @Override
    public final boolean matches(Matchable matchable) {
        if (changed) {
            final DeviceData device = this.device;
            final boolean unchanged;
            // Without a device there is no stored record to compare, so the form counts as
            // unchanged and no prompt appears.
            if (device == null) {
                unchanged = true;
            } else {
                // The stored values are rebuilt with the same defaults as onViewCreated so they
                // line up field by field with state.
                final MedicalIdEntity medicalId = device.getMedicalId();

                final String firstName;
                if (medicalId == null) {
                    firstName = "";
                } else {
                    firstName = medicalId.getFirstName();
                }

                final String lastName;
                if (medicalId == null) {
                    lastName = "";
                } else {
                    lastName = medicalId.getLastName();
                }
                final boolean displayBirthDate;
                displayBirthDate = medicalId != null && medicalId.isDisplayBirthDate();
                final CalendarDate dateTime;
                if (device.getFirstKidProfile() != null) {
                    dateTime = device.getFirstKidProfile().getBirthDate();
                } else {
                    dateTime = new CalendarDate();
                }
                final int heightInches;
                if (medicalId == null) {
                    heightInches = 0;
                } else {
                    heightInches = medicalId.getHeight();
                }
                final int weightPounds;
                if (medicalId == null) {
                    weightPounds = 0;
                } else {
                    weightPounds = medicalId.getWeight();
                }
                final PersonProfile.BloodType bloodType;
                if (medicalId == null) {
                    bloodType = PersonProfile.BloodType.UNKNOWN;
                } else {
                    bloodType = PersonProfile.BloodType.parseValue(medicalId.getBloodType());
                }
                final String notes;
                if (medicalId == null) {
                    notes = "";
                } else {
                    notes = medicalId.getNotes();
                }
                final String photoUrl;
                if (medicalId == null) {
                    photoUrl = "";
                } else {
                    photoUrl = medicalId.getMedicineDetail();
                }

                final PersonProfile state = this.state;
                // A null string on either side counts as equal for the text and blood type checks;
                // the date uses CalendarDate.areEqual and the numbers and the toggle compare
                // exactly.
                unchanged = state != null
                        && (firstName == null || state.firstName == null || firstName.contentEquals(state.firstName))
                        && (lastName == null || state.lastName == null || lastName.contentEquals(state.lastName))
                        && CalendarDate.areEqual(dateTime, state.dateTime)
                        && displayBirthDate == state.isActive
                        && heightInches == state.heightInches
                        && weightPounds == state.weightPounds
                        && (bloodType == null || state.bloodType == null || bloodType.equals(state.bloodType))
                        && (notes == null || state.notes == null || notes.contentEquals(state.notes))
                        && (photoUrl == null || state.photoUrl == null || photoUrl.contentEquals(state.photoUrl));
            }
            if (!unchanged) {
                // The callback result is what the dialog's discard action returns, after the form
                // has been marked unchanged.
                CheckChangesDialogs.createDiscardChangesDialog(getContext(), discard -> {
                    // Clearing changed on discard alone makes the back it repeats return false
                    // without comparing again; cancel keeps the form and its save button.
                    setSaveEnabled(false);
                    return matchable.matches(discard);
                }).show();
                // The pending back action is reported as handled while the dialog decides.
                return true;
            }
        }
        return false;
    }

    public final void updateHeightSection() {
        // The section's last change event picks the branch; any other event leaves the title as it
        // is.
        switch (binding.collapsibleSectionHeight.getLastChangeEvent()) {
            case INITIALIZED:
                // On first display a height of zero or less shows only the label.
                if (this.state.heightInches <= 0) {
                    setSectionTitle(binding.collapsibleSectionHeight, R.string.kid_medical_id_add_edit_child_height_label, null);
                } else {
                    setSectionTitle(binding.collapsibleSectionHeight, R.string.kid_medical_id_add_edit_child_height_label, MedicalIdFragment.this.state.heightText());
                }
                break;
            case FROM_COLLAPSED_TO_EXPANDED:
                // While expanded the title shows only the label, since the pickers show the value.
                setSectionTitle(binding.collapsibleSectionHeight, R.string.kid_medical_id_add_edit_child_height_label, null);
                break;
            case FROM_EXPANDED_TO_COLLAPSED:
                String new_height_feet = binding.rollPickerHeightFeet.getSelectedValue();
                String new_height_inches = binding.rollPickerHeightInch.getSelectedValue();
                // Empty picker values count as zero, and any other value must be an integer or
                // parseInt throws; feet "4" and inches "2" give 2 + 4 * 12 = 50 inches.
                state.heightInches = (TextUtils.isEmpty(new_height_inches) ? 0 : Integer.parseInt(new_height_inches))
                        + (!TextUtils.isEmpty(new_height_feet) ? Integer.parseInt(new_height_feet) * 12 : 0);
                setSectionTitle(binding.collapsibleSectionHeight, R.string.kid_medical_id_add_edit_child_height_label, MedicalIdFragment.this.state.heightText());
                break;
        }
    }

    public final void setSectionTitle(CollapsibleSection section, @StringRes int labelRes, @Nullable String value) {
        // A null or empty value leaves just the label; otherwise the title reads as the label, a
        // colon and the value.
        if (TextUtils.isEmpty(value)) {
            section.setTitle(labelRes);
        } else {
            section.setTitle(getString(labelRes) + ": " + value);
        }
    }

    public final void updateWeightSection() {
        switch (binding.collapsibleSectionWeight.getLastChangeEvent()) {
            case INITIALIZED:
                // A weight of zero or less on first display shows only the label, as for height.
                if (this.state.weightPounds <= 0) {
                    setSectionTitle(binding.collapsibleSectionWeight, R.string.kid_medical_id_add_edit_child_weight_label, null);
                } else {
                    setSectionTitle(binding.collapsibleSectionWeight, R.string.kid_medical_id_add_edit_child_weight_label, MedicalIdFragment.this.state.weightText());
                }
                break;
            case FROM_COLLAPSED_TO_EXPANDED:
                setSectionTitle(binding.collapsibleSectionWeight, R.string.kid_medical_id_add_edit_child_weight_label, null);
                break;
            case FROM_EXPANDED_TO_COLLAPSED:
                String weight = binding.rollPickerWeight.getSelectedValue();
                // The picked pounds are stored as is, with an empty selection counting as zero.
                state.weightPounds = TextUtils.isEmpty(weight) ? 0 : Integer.parseInt(weight);
                setSectionTitle(binding.collapsibleSectionWeight, R.string.kid_medical_id_add_edit_child_weight_label, MedicalIdFragment.this.state.weightText());
                break;
        }
    }

    public final void updateBloodTypeSection() {
        switch (binding.collapsibleSectionBlood.getLastChangeEvent()) {
            case INITIALIZED:
                // A null or UNKNOWN blood type on first display shows only the label.
                if (this.state.bloodType == null || this.state.bloodType == PersonProfile.BloodType.UNKNOWN) {
                    setSectionTitle(binding.collapsibleSectionBlood, R.string.kid_medical_id_add_edit_child_blood_type_label, null);
                } else {
                    setSectionTitle(binding.collapsibleSectionBlood, R.string.kid_medical_id_add_edit_child_blood_type_label, MedicalIdFragment.this.state.bloodType.getLabel());
                }
                break;
            case FROM_COLLAPSED_TO_EXPANDED:
                setSectionTitle(binding.collapsibleSectionBlood, R.string.kid_medical_id_add_edit_child_blood_type_label, null);
                break;
            case FROM_EXPANDED_TO_COLLAPSED:
                String blood_type1 = binding.rollPickerBlood.getSelectedValue();
                // The picker's selected value, an enum name, goes back through parseValue before
                // its label is shown.
                state.bloodType = PersonProfile.BloodType.parseValue(blood_type1);
                setSectionTitle(binding.collapsibleSectionBlood, R.string.kid_medical_id_add_edit_child_blood_type_label, MedicalIdFragment.this.state.bloodType.getLabel());
                break;
        }
    }
}
