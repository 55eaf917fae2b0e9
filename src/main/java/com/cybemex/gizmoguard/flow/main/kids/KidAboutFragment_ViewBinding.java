/*
 * Connects KidAboutFragment to its inflated layout. The constructor assigns each bound field: the
 * photo, age, month, year, gender and relation views are required, while the wearer-role group and
 * value use optional lookups. It also attaches a debounced listener to the kid card that calls
 * onKidCardClicked. unbind nulls every field and removes that listener, and calling it a second
 * time throws.
 */
package com.cybemex.gizmoguard.flow.main.kids;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class KidAboutFragment_ViewBinding implements Unbinder {
  public KidAboutFragment target;

  public View viewKidCard;

  @UiThread
  public KidAboutFragment_ViewBinding(final KidAboutFragment target, View source) {
    this.target = target;

    View view;
    target._kidPhotoView = ViewFinder.findRequiredViewAsType(source, R.id.kidPhoto, "field '_kidPhotoView'", ImageView.class);
    target._kidAgeLabel = ViewFinder.findRequiredViewAsType(source, R.id.kidAgeLabel, "field '_kidAgeLabel'", TextView.class);
    target._kidAgeView = ViewFinder.findRequiredViewAsType(source, R.id.kidAgeValue, "field '_kidAgeView'", TextView.class);
    target._kidMonthLabel = ViewFinder.findRequiredViewAsType(source, R.id.kidMonthLabel, "field '_kidMonthLabel'", TextView.class);
    target._kidBirthMonthView = ViewFinder.findRequiredViewAsType(source, R.id.kidMonthValue, "field '_kidBirthMonthView'", TextView.class);
    target._kidYearLabel = ViewFinder.findRequiredViewAsType(source, R.id.kidYearLabel, "field '_kidYearLabel'", TextView.class);
    target._kidBirthYearView = ViewFinder.findRequiredViewAsType(source, R.id.kidYearValue, "field '_kidBirthYearView'", TextView.class);
    target._kidGenderLabel = ViewFinder.findRequiredViewAsType(source, R.id.kidGenderLabel, "field '_kidGenderLabel'", TextView.class);
    target._kidGenderView = ViewFinder.findRequiredViewAsType(source, R.id.kidGenderValue, "field '_kidGenderView'", TextView.class);
    target._kidRelationView = ViewFinder.findRequiredViewAsType(source, R.id.kidRelationValue, "field '_kidRelationView'", TextView.class);
    // The optional lookups let a layout without the role row still bind; the fragment checks
    // _wearerRoleValue for null before using it.
    target._wearerRoleLayer = ViewFinder.findOptionalViewAsType(source, R.id.wearerRoleLayer, "field '_wearerRoleLayer'", ViewGroup.class);
    target._wearerRoleValue = ViewFinder.findOptionalViewAsType(source, R.id.wearerRoleValue, "field '_wearerRoleValue'", TextView.class);
    // The edit marker is bound as a plain View, with no cast, because the fragment only changes
    // its visibility.
    target._kidEdit = ViewFinder.findRequiredView(source, R.id.edit, "field '_kidEdit'");
    // The card is not stored on the fragment; it is kept in viewKidCard only so that unbind can
    // detach its listener.
    view = ViewFinder.findRequiredView(source, R.id.kidCard, "method 'onKidCardClicked'");
    viewKidCard = view;
    // The debounced listener is what calls onKidCardClicked, the method annotated with
    // @OnClick(R.id.kidCard) on the fragment.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onKidCardClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KidAboutFragment target = this.target;
    // target is cleared by the first unbind, so a repeated call fails here instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._kidPhotoView = null;
    target._kidAgeLabel = null;
    target._kidAgeView = null;
    target._kidMonthLabel = null;
    target._kidBirthMonthView = null;
    target._kidYearLabel = null;
    target._kidBirthYearView = null;
    target._kidGenderLabel = null;
    target._kidGenderView = null;
    target._kidRelationView = null;
    target._wearerRoleLayer = null;
    target._wearerRoleValue = null;
    target._kidEdit = null;

    // Detaching the listener drops its reference to the fragment captured in the constructor.
    viewKidCard.setOnClickListener(null);
    viewKidCard = null;
  }
}
