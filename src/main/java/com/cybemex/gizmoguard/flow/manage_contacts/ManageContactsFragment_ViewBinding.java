/*
 * Connects ManageContactsFragment's fields to views in its layout and routes their clicks; unbind
 * undoes both. The edit and trash views are optional and found with findViewById, and a click on
 * either calls onSwitchEdit. The pick button, the empty-state text and the contacts list are
 * required lookups, and the pick button's doClick calls onPickContact.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.EnhancedButton;
import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class ManageContactsFragment_ViewBinding implements Unbinder
{
    public ManageContactsFragment target;

    /**
     * Kept, like trashView and pickView, so that unbind can detach the listener; it stays null
     * when the optional view is absent.
     */
    public View editView;

    public View trashView;

    public View pickView;

    @UiThread

    public ManageContactsFragment_ViewBinding( final ManageContactsFragment target, View source )
    {
        this.target = target;

        View view;

        view = source.findViewById(R.id.edit);
        target._editBtn = ViewFinder.castView( view, R.id.edit, "field '_editBtn'", Button.class );
        // Only a view that was found gets a listener, so a layout without it still binds.
        if (view != null)
        {
            editView = view;
            view.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    target.onSwitchEdit();
                }
            });
        }

        view = source.findViewById(R.id.trashActuator);
        target._trashActuator = ViewFinder.castView( view, R.id.trashActuator, "field '_trashActuator'", EnhancedButton.class );
        if (view != null)
        {
            trashView = view;
            view.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    target.onSwitchEdit();
                }
            });
        }


        // Required lookup; the string names the field and the method this view serves.
        view = ViewFinder.findRequiredView( source, R.id.pick, "field '_pickBtn' and method 'onPickContact'" );

        target._pickBtn = ViewFinder.castView( view, R.id.pick, "field '_pickBtn'", Button.class );

        pickView = view;

        view.setOnClickListener( new DebouncedClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onPickContact();
            }
        } );

        target._manageContactsEmpty = ViewFinder.findRequiredViewAsType( source, R.id.manageContactsEmpty, "field '_manageContactsEmpty'", TextView.class );

        target._recyclerView = ViewFinder.findRequiredViewAsType( source, R.id.contactsLayer, "field '_recyclerView'", RecyclerView.class );
    }

    @CallSuper
    @Override
    public void unbind()
{
    // Clearing target before the fields makes a second unbind throw at the check below.
    ManageContactsFragment target = this.target;

        if(target == null)
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }

        this.target = null;

        target._editBtn = null;

        target._trashActuator = null;

        target._pickBtn = null;

        target._manageContactsEmpty = null;

        target._recyclerView = null;

        // The optional views are checked for null. pickView came from the required lookup and is
        // detached without a check.
        if(editView != null)
        {
            editView.setOnClickListener(null);

            editView = (null);
        }

        if(trashView != null)
        {
            trashView.setOnClickListener(null);

            trashView = (null);
        }

        pickView.setOnClickListener(null);

        pickView = null;

    }

}
