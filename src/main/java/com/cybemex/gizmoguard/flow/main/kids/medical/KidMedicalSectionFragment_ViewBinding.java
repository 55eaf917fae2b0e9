/*
 * Connects the medical fragment's view fields to views in its inflated layout and disconnects them
 * again. The constructor looks up each id under the given source view as a required view of the
 * stated type and stores it in the matching public field of the fragment. unbind sets those same
 * fields to null, so the fragment keeps no view references after that call. The binding holds its
 * target only until unbind, and a second unbind call throws.
 */
package com.cybemex.gizmoguard.flow.main.kids.medical;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

/**
 * One instance pairs one fragment with one view tree; the target field also serves as the
 * bound-or-unbound flag.
 */
public class KidMedicalSectionFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null.
     */
    public KidMedicalSectionFragment target;

    @UiThread
    public KidMedicalSectionFragment_ViewBinding(KidMedicalSectionFragment target, View source) {
        // Each lookup below passes the id, a text naming the field it fills and the expected
        // class; the fields set here are exactly the ones unbind clears.
        this.target = target;
        target.noDevice = ViewFinder.findRequiredViewAsType(source, R.id.empty, "field 'noDevice'", TextView.class);
        target.noDataLayer = ViewFinder.findRequiredViewAsType(source, R.id.noData, "field 'noDataLayer'", ViewGroup.class);
        target.noDataMessage = ViewFinder.findRequiredViewAsType(source, R.id.noDataMessage, "field 'noDataMessage'", TextView.class);
        target._addButton = ViewFinder.findRequiredViewAsType(source, R.id.btnAdd, "field '_addButton'", Button.class);
        target._medicalValuesLayer = ViewFinder.findRequiredViewAsType(source, R.id.layerMedical, "field '_medicalValuesLayer'", ViewGroup.class);
        target._medicalFirstNameValue = ViewFinder.findRequiredViewAsType(source, R.id.medicalFirstNameValue, "field '_medicalFirstNameValue'", TextView.class);
        target._medicalLastNameValue = ViewFinder.findRequiredViewAsType(source, R.id.medicalLastNameValue, "field '_medicalLastNameValue'", TextView.class);
        target._medicalBirthdayValue = ViewFinder.findRequiredViewAsType(source, R.id.medicalBirthdayValue, "field '_medicalBirthdayValue'", TextView.class);
        target._medicalHeightValue = ViewFinder.findRequiredViewAsType(source, R.id.medicalHeightValue, "field '_medicalHeightValue'", TextView.class);
        target._medicalWeightValue = ViewFinder.findRequiredViewAsType(source, R.id.medicalWeightValue, "field '_medicalWeightValue'", TextView.class);
        target._medicalBloodTypeValue = ViewFinder.findRequiredViewAsType(source, R.id.medicalBloodTypeValue, "field '_medicalBloodTypeValue'", TextView.class);
        target._medicalNotesValue = ViewFinder.findRequiredViewAsType(source, R.id.medicalNotesValue, "field '_medicalNotesValue'", TextView.class);
        target._medicalMedicationsValue = ViewFinder.findRequiredViewAsType(source, R.id.medicalMedicationsValue, "field '_medicalMedicationsValue'", TextView.class);
        // The four row containers are bound separately from their value TextViews, since
        // showWearerData hides rows rather than only clearing text.
        target.mFirstNameLayout = ViewFinder.findRequiredViewAsType(source, R.id.medicalFirstName, "field 'mFirstNameLayout'", ViewGroup.class);
        target.mLastNameLayout = ViewFinder.findRequiredViewAsType(source, R.id.medicalLastName, "field 'mLastNameLayout'", ViewGroup.class);
        target.mMedicalNotesLayout = ViewFinder.findRequiredViewAsType(source, R.id.medicalNotes, "field 'mMedicalNotesLayout'", ViewGroup.class);
        target.mMedicationsLayout = ViewFinder.findRequiredViewAsType(source, R.id.medicalMedications, "field 'mMedicationsLayout'", ViewGroup.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Taken into a local variable so the fields can still be cleared after this.target is
        // reset.
        KidMedicalSectionFragment target = this.target;
        // A second call finds target already null and throws, which catches double unbinding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields, so a repeat call takes the exception branch above.
            this.target = null;
            target.noDevice = null;
            target.noDataLayer = null;
            target.noDataMessage = null;
            target._addButton = null;
            target._medicalValuesLayer = null;
            target._medicalFirstNameValue = null;
            target._medicalLastNameValue = null;
            target._medicalBirthdayValue = null;
            target._medicalHeightValue = null;
            target._medicalWeightValue = null;
            target._medicalBloodTypeValue = null;
            target._medicalNotesValue = null;
            target._medicalMedicationsValue = null;
            target.mFirstNameLayout = null;
            target.mLastNameLayout = null;
            target.mMedicalNotesLayout = null;
            target.mMedicationsLayout = null;
        }
    }
}
