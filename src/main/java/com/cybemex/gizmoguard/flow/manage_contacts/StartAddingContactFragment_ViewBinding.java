/*
 * Wires StartAddingContactFragment's add-new button, a required view, to onAddNewContact through
 * doClick, and detaches that listener on unbind. A second unbind throws, because the first one
 * clears target.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class StartAddingContactFragment_ViewBinding implements Unbinder
{
    public StartAddingContactFragment target;

    /**
     * Held only so that unbind can remove the listener.
     */
    public View addNewContactView;

    @UiThread

    public StartAddingContactFragment_ViewBinding( final StartAddingContactFragment target, View source )
    {
        this.target = target;

        View view;

        // The string names the method this view serves; no field is set.
        view = ViewFinder.findRequiredView( source, R.id.btnAddNewContact, "method 'onAddNewContact'");

        addNewContactView = view;

        view.setOnClickListener( new DebouncedClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onAddNewContact();
            }
        } );

    }

    @CallSuper
    @Override
    public void unbind()
    {
        StartAddingContactFragment target = this.target;

        if(target == null)
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }

        // Target is cleared before the listener is detached, so a repeated unbind stops at the
        // check above.
        this.target = null;

        addNewContactView.setOnClickListener(null);

        addNewContactView = null;
    }
}
