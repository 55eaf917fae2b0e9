/*
 * Fills KidsTabFragment's bound view fields by finding each view by id and expected type in the
 * inflated layout. unbind clears them again and drops the link to the fragment, so a second unbind
 * throws.
 */
package com.cybemex.gizmoguard.flow.main.kids;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class KidsTabFragment_ViewBinding implements Unbinder
{
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    public KidsTabFragment target;

    @UiThread
    public KidsTabFragment_ViewBinding( KidsTabFragment target, View source )
    {
        this.target = target;

        // The quoted field name is passed to ViewFinder with the id and expected type, and the
        // found view is assigned directly to the fragment field.
        target.trLocAlerts = ViewFinder.findViewAsType(source, R.id.kidcardAlertContainer, "field 'trLocAlerts'", ViewGroup.class);
        target.trLocationPOI = ViewFinder.findViewAsType(source, R.id.kidCardLocationPOI, "field 'trLocationPOI'", ViewGroup.class);
        target.trWalkSteps = ViewFinder.findViewAsType(source, R.id.tbKidCardWalking, "field 'trWalkSteps'", ViewGroup.class);
        target.trTaskTodos = ViewFinder.findViewAsType(source, R.id.tbKidCardTask, "field 'trTaskTodos'", ViewGroup.class);
        target.trContacts = ViewFinder.findViewAsType(source, R.id.tbKidCardContacts, "field 'trContacts'", ViewGroup.class);
        target.trGizmos = ViewFinder.findViewAsType(source, R.id.devicesContainer, "field 'trGizmos'", ViewGroup.class);
        target.bandAlertsLayout = ViewFinder.findViewAsType(source, R.id.kidcardAlerts, "field 'bandAlertsLayout'", FrameLayout.class);
        target.medicalLayout = ViewFinder.findViewAsType(source, R.id.layerMedical, "field 'medicalLayout'", ViewGroup.class);
        target.findDevice = ViewFinder.findViewAsType(source, R.id.findDevice, "field 'findDevice'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        KidsTabFragment target = this.target;
        // Bindings can be cleared once; a second call throws.
        if( target == null )
            throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        // Nulling each field releases the views of the destroyed layout so the fragment no longer
        // holds them.
        target.trLocAlerts = null;
        target.trLocationPOI = null;
        target.trWalkSteps = null;
        target.trTaskTodos = null;
        target.trContacts = null;
        target.trGizmos = null;
        target.bandAlertsLayout = null;
        target.medicalLayout = null;
        target.findDevice = null;
    }
}
