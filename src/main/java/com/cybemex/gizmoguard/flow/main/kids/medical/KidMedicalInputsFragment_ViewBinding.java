/*
 * Connects a KidMedicalInputsFragment to the views of its inflated layout. The constructor looks
 * up each view by id and stores it in the matching fragment field. It also routes clicks on the
 * save and remove buttons through DebouncedClickListener to onSaveClick and onSuppress. unbind
 * reverses all of this: it nulls the fragment's view fields and detaches both click listeners, and
 * it may be called only once per binding.
 */
package com.cybemex.gizmoguard.flow.main.kids.medical;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.CollapsibleSection;
import com.cybemex.gizmoguard.widget.EnhancedButton;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;
import com.cybemex.gizmoguard.widget.roll_picker.RollPicker;
import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class KidMedicalInputsFragment_ViewBinding implements Unbinder {
	
	/**
	 * Fragment being bound; set to null by unbind, which is how a second unbind is detected.
	 */
	public KidMedicalInputsFragment target;
	/**
	 * The save and remove views are kept so unbind can remove the click listeners that were set on
	 * them.
	 */
	public View saveView;
	public View cleanView;
	
	@UiThread
	public KidMedicalInputsFragment_ViewBinding(final KidMedicalInputsFragment fragment, View source) {
		// Each lookup passes a description naming the field, and for the save button also the
		// method, that the view is bound to.
		this.target = fragment;
		// Find views:
		fragment._csBirthDate = ViewFinder.findRequiredViewOfType(source, R.id.collapsibleSectionBirthDate, "field '_csBirthDate'", CollapsibleSection.class);
		fragment.dpOneTime = ViewFinder.findRequiredViewOfType(source, R.id.child_birth_date, "field 'dpOneTime'", DatePicker.class);
		fragment._csHeight = ViewFinder.findRequiredViewOfType(source, R.id.collapsibleSectionHeight, "field '_csHeight'", CollapsibleSection.class);
		fragment._rpHeightFeet = ViewFinder.findRequiredViewOfType(source, R.id.rollPickerHeightFeet, "field '_rpHeightFeet'", RollPicker.class);
		fragment._rpHeightInch = ViewFinder.findRequiredViewOfType(source, R.id.rollPickerHeightInch, "field '_rpHeightInch'", RollPicker.class);
		fragment._csWeight = ViewFinder.findRequiredViewOfType(source, R.id.collapsibleSectionWeight, "field '_csWeight'", CollapsibleSection.class);
		fragment._rpWeight = ViewFinder.findRequiredViewOfType(source, R.id.rollPickerWeight, "field '_rpWeight'", RollPicker.class);
		fragment._csBlood = ViewFinder.findRequiredViewOfType(source, R.id.collapsibleSectionBlood, "field '_csBlood'", CollapsibleSection.class);
		fragment._rpBlood = ViewFinder.findRequiredViewOfType(source, R.id.rollPickerBlood, "field '_rpBlood'", RollPicker.class);
		fragment.mFirstName = ViewFinder.findRequiredViewOfType(source, R.id.child_first_name, "field 'mFirstName'", EnhancedInputEditText.class);
		fragment.mLastName = ViewFinder.findRequiredViewOfType(source, R.id.child_last_name, "field 'mLastName'", EnhancedInputEditText.class);
		fragment.mMedicalNotes = ViewFinder.findRequiredViewOfType(source, R.id.child_medical_notes, "field 'mMedicalNotes'", EditText.class);
		fragment.mMedications = ViewFinder.findRequiredViewOfType(source, R.id.child_medications, "field 'mMedications'", EditText.class);
		// Set listeners:
		View saveButtonView = ViewFinder.findRequiredView(source, R.id.save_button, "field '_save' and method 'onSaveClick'");
		fragment._save = ViewFinder.castViewOfType(saveButtonView, R.id.save_button, "field '_save'", EnhancedButton.class);
		this.saveView = saveButtonView;
		saveButtonView.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void doClick(View clicked) {
				fragment.onSaveClick();
			}
		});
		// The remove button is looked up as required here, even though the fragment's own null
		// checks on _clean allow it to be missing.
		View removeButtonView = ViewFinder.findRequiredView(source, R.id.btn_remove, "field '_clean'");
		fragment._clean = ViewFinder.castViewOfType(removeButtonView, R.id.btn_remove, "field '_clean'", EnhancedButton.class);
		this.cleanView = removeButtonView;
		removeButtonView.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void doClick(View clicked) {
				fragment.onSuppress();
			}
		});
		// Find other views:
		fragment.mDisplayBirthDate = ViewFinder.findRequiredViewOfType(source, R.id.display_birth_date_toggle, "field 'mDisplayBirthDate'", ToggleButton.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		// The target is read into a local and the field cleared before the fragment's fields are
		// nulled, so a repeated unbind throws IllegalStateException.
		KidMedicalInputsFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target._csBirthDate = null;
		target.dpOneTime = null;
		target._csHeight = null;
		target._rpHeightFeet = null;
		target._rpHeightInch = null;
		target._csWeight = null;
		target._rpWeight = null;
		target._csBlood = null;
		target._rpBlood = null;
		target.mFirstName = null;
		target.mLastName = null;
		target.mMedicalNotes = null;
		target.mMedications = null;
		target._save = null;
		target._clean = null;
		target.mDisplayBirthDate = null;
		// Each anonymous listener holds the fragment, so clearing the listeners keeps the buttons
		// from pointing at the fragment after unbinding.
		this.saveView.setOnClickListener(null);
		this.saveView = null;
		this.cleanView.setOnClickListener(null);
		this.cleanView = null;
	}
}
