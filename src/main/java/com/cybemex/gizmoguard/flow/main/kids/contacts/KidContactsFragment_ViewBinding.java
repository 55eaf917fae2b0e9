/*
 * Sets the fragment's six bound view fields from views found by id under a source view, fetching
 * the RecyclerView and Button as their own types, and sets those fields back to null on unbind.
 */
package com.cybemex.gizmoguard.flow.main.kids.contacts;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class KidContactsFragment_ViewBinding implements Unbinder {
  private KidContactsFragment fragment;

  @UiThread
  public KidContactsFragment_ViewBinding(KidContactsFragment fragment, View source) {
    this.fragment = fragment;

    fragment._viewContainerNoDevice = ViewFinder.findRequiredView(source, R.id.noDevice, "field '_viewContainerNoDevice'");
    fragment._contactsLayer = ViewFinder.findRequiredView(source, R.id.cardContainer, "field '_contactsLayer'");
    fragment._recyclerViewTasks = ViewFinder.findRequiredViewAsType(source, R.id.tasksLayer, "field '_recyclerViewTasks'", RecyclerView.class);
    fragment._viewContainerEmpty = ViewFinder.findRequiredView(source, R.id.tasksEmpty, "field '_viewContainerEmpty'");
    fragment._viewContainerData = ViewFinder.findRequiredView(source, R.id.tasksContainer, "field '_viewContainerData'");
    fragment._btnAddContact = ViewFinder.findRequiredViewAsType(source, R.id.addContact, "field '_btnAddContact'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KidContactsFragment fragment = this.fragment;
    // A second unbind throws, because the fragment reference is cleared on the first one.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared before the fields are reset, so any repeated call reaches the guard above.
    this.fragment = null;

    fragment._viewContainerNoDevice = null;
    fragment._contactsLayer = null;
    fragment._recyclerViewTasks = null;
    fragment._viewContainerEmpty = null;
    fragment._viewContainerData = null;
    fragment._btnAddContact = null;
  }
}
