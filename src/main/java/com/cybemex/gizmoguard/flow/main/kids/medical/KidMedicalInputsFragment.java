/*
 * Edits one device's child medical record on a form and saves it or removes it through
 * DeviceRefresher. onCreate looks up the device from the "device_id" argument. onViewCreated
 * copies its data into an editable MedicalInfo, fills the widgets and then attaches listeners that
 * write every edit back into that copy. Collapsing the birth date, height, weight or blood section
 * copies the picker value into medicalInfo and shows it in the section title. handleBack compares
 * the copy with a fresh MedicalInfo built from the device and offers an unsaved-changes dialog.
 * Saving builds a MedicalRecord from the copy.
 */
package com.cybemex.gizmoguard.flow.main.kids.medical;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.widget.CollapsibleSection;
import com.cybemex.gizmoguard.widget.EnhancedButton;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;
import com.cybemex.gizmoguard.widget.roll_picker.RollPicker;
import com.cybemex.gizmopal.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.AppFlags;
import unnamed.BackPressHandler;
import unnamed.BaseFragment;
import unnamed.BirthDate;
import unnamed.Device;
import unnamed.DeviceRefresher;
import unnamed.KeyboardUtils;
import unnamed.LabelValue;
import unnamed.LabelValueList;
import unnamed.MedicalInfo;
import unnamed.MedicalRecord;
import unnamed.UnsavedChangesDialog;

@SuppressLint("NonConstantResourceId")
public class KidMedicalInputsFragment extends BaseFragment implements BackPressHandler {
	
	@BindView(R.id.child_medications)
	public EditText mMedications;
	@BindView(R.id.child_medical_notes)
	public EditText mMedicalNotes;
	@BindView(R.id.display_birth_date_toggle)
	public ToggleButton mDisplayBirthDate;
	@BindView(R.id.child_first_name)
	public EnhancedInputEditText mFirstName;
	@BindView(R.id.child_last_name)
	public EnhancedInputEditText mLastName;
	@BindView(R.id.save_button)
	public EnhancedButton _save;
	@BindView(R.id.btn_remove)
	public EnhancedButton _clean;
	@BindView(R.id.collapsibleSectionBirthDate)
	public CollapsibleSection _csBirthDate;
	@BindView(R.id.collapsibleSectionHeight)
	public CollapsibleSection _csHeight;
	@BindView(R.id.collapsibleSectionWeight)
	public CollapsibleSection _csWeight;
	@BindView(R.id.collapsibleSectionBlood)
	public CollapsibleSection _csBlood;
	@BindView(R.id.child_birth_date)
	public DatePicker dpOneTime;
	@BindView(R.id.rollPickerHeightFeet)
	public RollPicker _rpHeightFeet;
	@BindView(R.id.rollPickerHeightInch)
	public RollPicker _rpHeightInch;
	@BindView(R.id.rollPickerWeight)
	public RollPicker _rpWeight;
	@BindView(R.id.rollPickerBlood)
	public RollPicker _rpBlood;
	/**
	 * Device looked up in onCreate; stays null when no "device_id" argument was given.
	 */
	public Device _profile;
	/**
	 * Working copy that all listeners write into; built in onViewCreated, so it is null before the
	 * view exists.
	 */
	public MedicalInfo medicalInfo;
	/**
	 * Set by every edit listener and cleared on save or after the back dialog; handleBack needs
	 * both this flag and a real difference from the device before it prompts.
	 */
	public boolean hasChanges = false;
	
	/**
	 * The id is stored under "device_id", the key onCreate reads back, so the device can be found
	 * again after the fragment is recreated.
	 */
	public static KidMedicalInputsFragment newInstance(String id) {
		KidMedicalInputsFragment fragment = new KidMedicalInputsFragment();
		Bundle bundle = new Bundle();
		bundle.putString("device_id", id);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	/**
	 * Returns true, consuming the back press, only when an edit was made and the data still
	 * differs from the device. The flag is cleared once the dialog is shown, so a second back
	 * press leaves without asking again. The dialog uses the owner's display name unless legacy
	 * mode is on or the device has no owner.
	 */
	@Override
	public boolean handleBack(BackPressHandler listener) {
		if (this.hasChanges && hasUnsavedChanges()) {
			if (AppFlags.isLegacyMode() || _profile.getOwner() == null) {
				UnsavedChangesDialog.create(getContext(), _save, listener).show();
			} else {
				UnsavedChangesDialog.createWithName(getContext(), _save, listener, _profile.getOwner().getDisplayName()).show();
			}
			setHasChanges(false);
			return true;
		}
		return false;
	}
	
	/**
	 * Compares a MedicalInfo freshly built from the device with the edited copy, so an edit that
	 * was later undone counts as no change.
	 */
	public final boolean hasUnsavedChanges() {
		if (_profile == null) {
			return false;
		}
		MedicalInfo deviceMedicalInfo = new MedicalInfo(_profile);
		return !MedicalInfo.isEqual(deviceMedicalInfo, medicalInfo);
	}
	
	/**
	 * The argument is inverted: setSaveEnabled(false) enables the button and setSaveEnabled(true)
	 * disables it.
	 */
	public final void setSaveEnabled(boolean enabled) {
		this._save.setEnabled(!enabled);
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args == null) {
			return;
		}
		String profileId = args.getString("device_id", null);
		if (profileId != null) {
			// The lookup can return whatever the repository holds for this id; the rest of the
			// fragment dereferences _profile without a null check.
			_profile = GizmoApp.getDeviceRepository().getDevice(getArguments().getString("device_id"));
		} else {
			_profile = null;
		}
	}
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		// The container is emptied before inflating, so this layout replaces whatever view it
		// held. The unbinder is kept so the bindings can be released later.
		if (container != null) {
			container.removeAllViews();
		}
		View rootView = inflater.inflate(R.layout.fragment_medical_inputs, container, false);
		unbinder = ButterKnife.bind(this, rootView);
		return rootView;
	}
	
	@Override
	public void onPause() {
		KeyboardUtils.hideKeyboard(getLifecycleActivity());
		super.onPause();
	}
	
	@OnClick(R.id.save_button)
	public void onSaveClick() {
		KeyboardUtils.hideKeyboard(getLifecycleActivity());
		// Clearing the flag first disables save while the request runs; the failure callback sets
		// it again to re-enable the button.
		setHasChanges(false);
		// The sections are collapsed before the record is read from medicalInfo. Their listeners
		// copy the picker values into medicalInfo on an expanded-to-collapsed transition.
		_csBirthDate.setExpandedState(false);
		_csHeight.setExpandedState(false);
		_csWeight.setExpandedState(false);
		_csBlood.setExpandedState(false);
		// A device without an owner is saved under the owner id "INVALID" rather than failing
		// here.
		MedicalRecord record = new MedicalRecord(
			_profile.getOwner() == null ? "INVALID" : _profile.getOwner().getId(),
			medicalInfo.getFirstName(),
			medicalInfo.getLastName(),
			medicalInfo.hasBirthDate(),
			medicalInfo.getBirthDate(),
			medicalInfo.getHeightCm(),
			medicalInfo.getWeightValue(),
			medicalInfo.getBloodLabel(),
			medicalInfo.getMedicalNotes(),
			medicalInfo.getMedications());
		// On success the form closes by popping the back stack; on failure changes stay pending so
		// the user can retry.
		DeviceRefresher.saveRecord(getContext(), _profile, record, medicalInfo.getBirthDate(), (success) -> {
			if (success) {
				getParentFragmentManager().popBackStackImmediate();
			} else {
				setHasChanges(true);
			}
		});
	}
	
	@Optional
	@OnClick(R.id.btn_remove)
	public void onSuppress() {
		// On success the whole flow is left. On failure setSaveEnabled(false) enables the save
		// button, because that method inverts its argument.
		DeviceRefresher.suppress(getContext(), _profile, (success) -> {
			if (success) {
				getFlowController().exitFlow();
			} else {
				setSaveEnabled(false);
			}
		});
	}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Widgets are filled before any listener is attached, so the setText and setChecked calls
		// below do not count as edits.
		medicalInfo = new MedicalInfo(_profile);
		// An empty medical first name falls back to the first name stored on the device's profile.
		if (TextUtils.isEmpty(medicalInfo.getFirstName()) && _profile.getProfile() != null) {
			medicalInfo.setFirstName(_profile.getProfile().getFirstName());
		}
		mFirstName.setText(medicalInfo.getFirstName());
		mLastName.setText(medicalInfo.getLastName());
		if (_csBirthDate != null) {
			_csBirthDate.setEnabled(medicalInfo.hasBirthDate());
			// A birth date later than the current moment cannot be picked.
			dpOneTime.setMaxDate(Calendar.getInstance().getTimeInMillis());
			BirthDate birthDate = medicalInfo.getBirthDate();
			// The month is passed through getCalendarValue because DatePicker counts months the
			// way Calendar does, with January as 0.
			dpOneTime.updateDate(
				birthDate.getYear().getValue(),
				birthDate.getMonth().getCalendarValue(),
				birthDate.getDay().getValue()
			);
			_csBirthDate.setInitialCollapsed(false);
			updateBirthDateTitle(_csBirthDate.isCollapsed());
		}
		if (_csHeight != null) {
			_rpHeightFeet.setValue(String.valueOf(medicalInfo.getHeightFeet()));
			_rpHeightInch.setValue(String.valueOf(medicalInfo.getHeightInches()));
			_csHeight.setInitialCollapsed(false);
			updateHeightSection();
		}
		if (_csWeight != null) {
			_rpWeight.setValue(String.valueOf(medicalInfo.getWeightValue()));
			_csWeight.setInitialCollapsed(false);
			updateWeightSection();
		}
		if (_csBlood != null) {
			// Every BloodType is listed: the label is what the picker shows, and the enum name is
			// the value that getSelectedValue later hands to setBloodType.
			LabelValueList labelValues = new LabelValueList(MedicalInfo.BloodType.values().length);
			for (MedicalInfo.BloodType bloodType : MedicalInfo.BloodType.values()) {
				labelValues.add(new LabelValue(bloodType.getLabel(), bloodType.name()));
			}
			_rpBlood.setLabelsValues(labelValues);
			_rpBlood.setValue(medicalInfo.getBloodType().name());
			_csBlood.setInitialCollapsed(false);
			updateBloodSection();
		}
		mMedicalNotes.setText(medicalInfo.getMedicalNotes());
		mMedications.setText(medicalInfo.getMedications());
		mDisplayBirthDate.setChecked(medicalInfo.hasBirthDate());
		// The first name, last name, notes and medications watchers each copy the full text into
		// medicalInfo on every keystroke and mark the form as changed.
		mFirstName.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				medicalInfo.setFirstName(s.toString());
				setHasChanges(true);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			
			}
		});
		mLastName.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				medicalInfo.setLastName(s.toString());
				setHasChanges(true);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			
			}
		});
		if (_csBirthDate != null) {
			// The title is refreshed on every transition, but only a collapse counts as an edit,
			// because only a collapse stores the picked date.
			_csBirthDate.setOnChange((section, lastChangeEvent) -> {
				boolean collapsed = section.isCollapsed();
				updateBirthDateTitle(collapsed);
				if (lastChangeEvent == CollapsibleSection.Transition.FROM_EXPANDED_TO_COLLAPSED) {
					setHasChanges(true);
				}
			});
		}
		// Turning the toggle off disables and collapses the birth date section and hides the date;
		// turning it on only re-enables the section.
		mDisplayBirthDate.setOnCheckedChangeListener((buttonView, isChecked) -> {
			_csBirthDate.setEnabled(isChecked);
			if (!isChecked) {
				_csBirthDate.setExpandedState(false);
			}
			medicalInfo.setBirthDateVisible(isChecked);
			setHasChanges(true);
		});
		if (_csHeight != null) {
			_csHeight.setOnChange((section, lastChangeEvent) -> {
				updateHeightSection();
				if (lastChangeEvent == CollapsibleSection.Transition.FROM_EXPANDED_TO_COLLAPSED) {
					setHasChanges(true);
				}
			});
		}
		if (_csWeight != null) {
			_csWeight.setOnChange((section, lastChangeEvent) -> {
				updateWeightSection();
				if (lastChangeEvent == CollapsibleSection.Transition.FROM_EXPANDED_TO_COLLAPSED) {
					setHasChanges(true);
				}
			});
		}
		if (_csBlood != null) {
			_csBlood.setOnChange((section, lastChangeEvent) -> {
				updateBloodSection();
				if (lastChangeEvent == CollapsibleSection.Transition.FROM_EXPANDED_TO_COLLAPSED) {
					setHasChanges(true);
				}
			});
		}
		mMedicalNotes.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				medicalInfo.setMedicalNotes(s.toString());
				setHasChanges(true);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			
			}
		});
		mMedications.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				medicalInfo.setMedications(s.toString());
				setHasChanges(true);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			
			}
		});
		// Called last so the form starts with save disabled and no pending changes.
		setHasChanges(false);
		// The remove button is shown only in admin mode; it keeps its layout visibility otherwise.
		if (AppFlags.isAdminMode() && _clean != null) {
			_clean.setVisibility(View.VISIBLE);
		}
	}
	
	// The save button is enabled only while there are pending changes.
	public final void setHasChanges(boolean changed) {
		this.hasChanges = changed;
		this.setSaveEnabled(!changed);
	}
	
	public final void updateBirthDateTitle(boolean isCollapsed) {
		// Only the collapsed state reads the picker. It stores the picked date in medicalInfo and
		// shows it as the title. The expanded state shows the plain heading.
		DatePicker picker = isCollapsed ? dpOneTime : null;
		if (picker == null) {
			_csBirthDate.setTitle(R.string.kid_medical_id_add_edit_child_birth_date);
		} else {
			// DatePicker months start at 0, so 7 March 2015 reads as year 2015, month 2, day 7.
			int dayOfMonth = picker.getDayOfMonth();
			int month = picker.getMonth();
			int year = picker.getYear();
			Calendar cal = Calendar.getInstance();
			// Only the date fields are set; the calendar keeps the current time of day, which the
			// date-only formats below do not print.
			cal.set(year, month, dayOfMonth);
			medicalInfo.setBirthDate(new BirthDate(year, month, dayOfMonth));
			// Locale.US fixes English month names. The example date becomes "03/07/2015" in legacy
			// mode and "March 7, 2015" otherwise.
			SimpleDateFormat formatter = new SimpleDateFormat(
				AppFlags.isLegacyMode() ? "MM/dd/yyyy" : "MMMM d, yyyy",
				Locale.US);
			String date = formatter.format(cal.getTime());
			_csBirthDate.setTitle(date);
		}
	}
	
	public final void updateBloodSection() {
		// INITIALIZED shows the stored value, a collapse commits the picker choice and then shows
		// it, and an expand shows just the heading. Any other event leaves the title as it is.
		switch (_csBlood.getLastChangeEvent()) {
			case INITIALIZED:
				if (!medicalInfo.hasBloodType()) {
					setSectionTitle(_csBlood, R.string.kid_medical_id_add_edit_child_blood_type_label, null);
				} else {
					setSectionTitle(_csBlood, R.string.kid_medical_id_add_edit_child_blood_type_label, medicalInfo.getBloodLabel());
				}
				break;
			case FROM_EXPANDED_TO_COLLAPSED:
				medicalInfo.setBloodType(_rpBlood.getSelectedValue());
				setSectionTitle(_csBlood, R.string.kid_medical_id_add_edit_child_blood_type_label, medicalInfo.getBloodLabel());
				break;
			case FROM_COLLAPSED_TO_EXPANDED:
				setSectionTitle(_csBlood, R.string.kid_medical_id_add_edit_child_blood_type_label, null);
				break;
		}
	}
	
	public final void updateHeightSection() {
		switch (_csHeight.getLastChangeEvent()) {
			// A height that is not set shows the heading alone instead of an empty value.
			case INITIALIZED:
				if (!medicalInfo.hasHeight()) {
					setSectionTitle(_csHeight, R.string.kid_medical_id_add_edit_child_height_label, null);
				} else {
					setSectionTitle(_csHeight, R.string.kid_medical_id_add_edit_child_height_label, medicalInfo.getHeightLabel());
				}
				break;
			case FROM_EXPANDED_TO_COLLAPSED:
				medicalInfo.setHeight(_rpHeightFeet.getSelectedValue(), _rpHeightInch.getSelectedValue());
				setSectionTitle(_csHeight, R.string.kid_medical_id_add_edit_child_height_label, medicalInfo.getHeightLabel());
				break;
			case FROM_COLLAPSED_TO_EXPANDED:
				setSectionTitle(_csHeight, R.string.kid_medical_id_add_edit_child_height_label, null);
				break;
		}
	}
	
	public final void setSectionTitle(CollapsibleSection section, @StringRes int headingRes, @Nullable String value) {
		// An empty or null value gives the bare heading; otherwise the heading and value are
		// joined, e.g. "Height" and "4' 2\"" give "Height: 4' 2\"".
		if (TextUtils.isEmpty(value)) {
			section.setTitle(headingRes);
		} else {
			section.setTitle(getString(headingRes) + ": " + value);
		}
	}
	
	public final void updateWeightSection() {
		switch (_csWeight.getLastChangeEvent()) {
			case INITIALIZED:
				if (!medicalInfo.hasWeight()) {
					setSectionTitle(_csWeight, R.string.kid_medical_id_add_edit_child_weight_label, null);
				} else {
					setSectionTitle(_csWeight, R.string.kid_medical_id_add_edit_child_weight_label, medicalInfo.getWeightLabel());
				}
				break;
			case FROM_EXPANDED_TO_COLLAPSED:
				// The picker's selected value is committed only here, on collapse, so scrolling
				// the picker while expanded changes nothing until the section closes.
				medicalInfo.setWeight(_rpWeight.getSelectedValue());
				setSectionTitle(_csWeight, R.string.kid_medical_id_add_edit_child_weight_label, medicalInfo.getWeightLabel());
				break;
			case FROM_COLLAPSED_TO_EXPANDED:
				setSectionTitle(_csWeight, R.string.kid_medical_id_add_edit_child_weight_label, null);
				break;
		}
	}
}
