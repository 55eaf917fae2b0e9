/*
 * Binds the kid edit layout into a KidEditFragment. Required views must exist, while the name
 * counter and relationship spinner are looked up as optional and may stay null. The name field's
 * focus and text events are forwarded to the fragment's handlers, and clicks on the avatar area
 * and the date header go through DebouncedClickListener. The views and the text watcher are kept
 * in fields so unbind can detach exactly those listeners and null the fragment's view fields.
 */
package com.cybemex.gizmoguard.flow;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.CustomSpinner;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;
import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class KidEditFragment_ViewBinding implements Unbinder {
  public KidEditFragment target;

  public View childNameView;

  public TextWatcher childNameTextWatcher;

  public View avatarContainerView;

  public View oneTimeDateView;

  @UiThread
  public KidEditFragment_ViewBinding(final KidEditFragment target, View source) {
    this.target = target;

    View view;
    target._kidPhoto = ViewFinder.findRequiredViewAsType(source, R.id.kidPhoto, "field '_kidPhoto'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.child_name, "field '_kidName', method 'onFocusChangeOverKidName', method 'onTextChangeKidName', and method 'afterTextChanged'");
    target._kidName = ViewFinder.castView(view, R.id.child_name, "field '_kidName'", EnhancedInputEditText.class);
    childNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeOverKidName(v, hasFocus);
      }
    });
    // One watcher carries both the per-change counter update and the after-change notification.
    // Keeping it in a field lets unbind remove the same instance.
    childNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangeKidName(s, start, before, count);
      }

      // Nothing in the fragment handles the before-change event, so this method is left empty.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(childNameTextWatcher);
    // Optional lookups leave these fields null when the layout lacks the view, which is why the
    // fragment checks them before use.
    target._kidNameCount = ViewFinder.findOptionalViewAsType(source, R.id.child_name_count, "field '_kidNameCount'", TextView.class);
    target.cs_relationship = ViewFinder.findOptionalViewAsType(source, R.id.sc_relationship, "field 'cs_relationship'", CustomSpinner.class);
    target._kidPhotoDescription = ViewFinder.findRequiredViewAsType(source, R.id.kid_photo_description, "field '_kidPhotoDescription'", TextView.class);
    target._svInner = ViewFinder.findRequiredView(source, R.id.svInner, "field '_svInner'");
    target.mOneTime_DateValue = ViewFinder.findRequiredViewAsType(source, R.id.OneTime_DateValue, "field 'mOneTime_DateValue'", TextView.class);
    target.layoutOneTime_DatePicker = ViewFinder.findRequiredViewAsType(source, R.id.OneTime_DatePicker, "field 'layoutOneTime_DatePicker'", LinearLayout.class);
    target.dpOneTime = ViewFinder.findRequiredViewAsType(source, R.id.dtKidTaskAddOrEdit_OneTime_Date, "field 'dpOneTime'", DatePicker.class);
    view = ViewFinder.findRequiredView(source, R.id.avatarContainer, "method 'onClick_changeImage'");
    avatarContainerView = view;
    // Both click handlers are wrapped in DebouncedClickListener, whose doClick forwards to the
    // fragment.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_changeImage();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.LayoutOneTime_Date, "method 'onOneTime_DateClick'");
    oneTimeDateView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onOneTime_DateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KidEditFragment target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._kidPhoto = null;
    target._kidName = null;
    target._kidNameCount = null;
    target.cs_relationship = null;
    target._kidPhotoDescription = null;
    target._svInner = null;
    target.mOneTime_DateValue = null;
    target.layoutOneTime_DatePicker = null;
    target.dpOneTime = null;

    // Listeners are removed from the stored views, not from the fragment fields nulled above, so
    // this still works after those fields are cleared.
    childNameView.setOnFocusChangeListener(null);
    ((TextView) childNameView).removeTextChangedListener(childNameTextWatcher);
    childNameTextWatcher = null;
    childNameView = null;
    avatarContainerView.setOnClickListener(null);
    avatarContainerView = null;
    oneTimeDateView.setOnClickListener(null);
    oneTimeDateView = null;
  }
}
