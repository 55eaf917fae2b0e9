/*
 * Wires a TimeAlertFragment to the views under a given root: the constructor writes each found
 * view into a target field and attaches click listeners that forward to target methods, and unbind
 * reverses both. The View fields kept here exist only so those listeners can be removed later. The
 * constructor must run before unbind, and unbind may run only once, because the first call clears
 * target and a second call throws IllegalStateException. The warning layer and the close button
 * may be missing from the layout, while the other three click views are looked up as required.
 */
package com.cybemex.gizmoguard.flow.main.devices.timealerts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.DecentTimePicker;
import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class TimeAlertFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  public com.cybemex.gizmoguard.flow.main.devices.timealerts.TimeAlertFragment target;

  /**
   * Set only when the layout contains the warning layer, so it stays null otherwise and unbind
   * skips it.
   */
  public View warningLayer;

  /**
   * Follows the same rule as warningLayer, for the close button view.
   */
  public View closeButton;

  /**
   * These three click views are required lookups, and unbind uses them without a null check.
   */
  public View specificTimeLayout;

  public View timeRangeFromLayout;

  public View timeRangeToLayout;

  @UiThread
  public TimeAlertFragment_ViewBinding(final com.cybemex.gizmoguard.flow.main.devices.timealerts.TimeAlertFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup takes the id, a label naming the target field it fills, and the expected view
    // type.
    target.radioGroup = ViewFinder.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.timePickerSpecific = ViewFinder.findRequiredViewAsType(source, R.id.time_picker, "field 'timePickerSpecific'", DecentTimePicker.class);
    target.layoutSpecificTimePicker = ViewFinder.findRequiredViewAsType(source, R.id.SpecificTimePicker, "field 'layoutSpecificTimePicker'", LinearLayout.class);
    target.SpecificTimeValue = ViewFinder.findRequiredViewAsType(source, R.id.SpecificTimeValue, "field 'SpecificTimeValue'", TextView.class);
    target.classicAlertLayout = ViewFinder.findRequiredViewAsType(source, R.id.alert_specific_layout, "field 'classicAlertLayout'", LinearLayout.class);
    target.timePickerStart = ViewFinder.findRequiredViewAsType(source, R.id.time_picker_start, "field 'timePickerStart'", DecentTimePicker.class);
    target.timePickerEnd = ViewFinder.findRequiredViewAsType(source, R.id.time_picker_end, "field 'timePickerEnd'", DecentTimePicker.class);
    target.alertTimeRangeLayout = ViewFinder.findRequiredViewAsType(source, R.id.alert_time_range_layout, "field 'alertTimeRangeLayout'", LinearLayout.class);
    // The warning layer is fetched twice: once as a raw View for the listener, and once as a
    // ViewGroup-typed optional lookup for the target field. If the id is absent, both stay null
    // and no listener is set.
    view = source.findViewById(R.id.warning_layer);
    target._warningLayer = ViewFinder.findOptionalViewAsType(source, R.id.warning_layer, "field '_warningLayer'", ViewGroup.class);
    if (view != null) {
      this.warningLayer = view;
      // A click on the warning layer calls onDismissWarningMessage, which is the same target call
      // the close button makes below.
      view.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onDismissWarningMessage();
        }
      });
    }
    target._warningMessage = ViewFinder.findRequiredViewAsType(source, R.id.time_alert_length, "field '_warningMessage'", TextView.class);
    target.layoutTimeRangeFromPicker = ViewFinder.findRequiredViewAsType(source, R.id.TimeRangeFromPicker, "field 'layoutTimeRangeFromPicker'", LinearLayout.class);
    target.layoutTimeRangeToPicker = ViewFinder.findRequiredViewAsType(source, R.id.TimeRangeToPicker, "field 'layoutTimeRangeToPicker'", LinearLayout.class);
    target.TimeRangeFromValue = ViewFinder.findRequiredViewAsType(source, R.id.TimeRangeFromValue, "field 'TimeRangeFromValue'", TextView.class);
    target.TimeRangeToValue = ViewFinder.findRequiredViewAsType(source, R.id.TimeRangeToValue, "field 'TimeRangeToValue'", TextView.class);
    target.tvSeekBarLinkedText = ViewFinder.findRequiredViewAsType(source, R.id.tvSeekBarLinkedText, "field 'tvSeekBarLinkedText'", TextView.class);
    target.nextButton = ViewFinder.findRequiredViewAsType(source, R.id.save, "field 'nextButton'", Button.class);
    // If there is no close button, the field stays null, no listener is attached, and unbind skips
    // it.
    view = source.findViewById(R.id.closeButton);
    if (view != null) {
      this.closeButton = view;
      view.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onDismissWarningMessage();
        }
      });
    }
    // If one of these required lookups returned null, the setOnClickListener call that follows
    // would throw, so a fully constructed binding always holds all three layouts non-null.
    view = ViewFinder.findRequiredView(source, R.id.LayoutSpecificTime, "method 'onSpecificTimeClick'");
    this.specificTimeLayout = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSpecificTimeClick();
      }
    });
    // Clicks forward to onTimeRangeFromClick, and the view is kept so unbind can detach it.
    view = ViewFinder.findRequiredView(source, R.id.LayoutTimeRangeFrom, "method 'onTimeRangeFromClick'");
    this.timeRangeFromLayout = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTimeRangeFromClick();
      }
    });
    // Clicks forward to onTimeRangeToClick, wired the same way as the from layout.
    view = ViewFinder.findRequiredView(source, R.id.LayoutTimeRangeTo, "method 'onTimeRangeToClick'");
    this.timeRangeToLayout = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTimeRangeToClick();
      }
    });
  }

  /**
   * CallSuper means a subclass that overrides unbind must still call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    com.cybemex.gizmoguard.flow.main.devices.timealerts.TimeAlertFragment target = this.target;
    // On a second call target is already null, so this throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference written by the constructor, including the optional _warningLayer,
    // so the fragment no longer holds views after unbinding.
    target.radioGroup = null;
    target.timePickerSpecific = null;
    target.layoutSpecificTimePicker = null;
    target.SpecificTimeValue = null;
    target.classicAlertLayout = null;
    target.timePickerStart = null;
    target.timePickerEnd = null;
    target.alertTimeRangeLayout = null;
    target._warningLayer = null;
    target._warningMessage = null;
    target.layoutTimeRangeFromPicker = null;
    target.layoutTimeRangeToPicker = null;
    target.TimeRangeFromValue = null;
    target.TimeRangeToValue = null;
    target.tvSeekBarLinkedText = null;
    target.nextButton = null;

    // The optional views need this null check. Clearing the listener detaches the anonymous class
    // that captured target.
    if (warningLayer != null) {
      warningLayer.setOnClickListener(null);
      warningLayer = null;
    }
    if (closeButton != null) {
      closeButton.setOnClickListener(null);
      closeButton = null;
    }
    // No null check is needed here because a constructed binding always set these three.
    specificTimeLayout.setOnClickListener(null);
    specificTimeLayout = null;
    timeRangeFromLayout.setOnClickListener(null);
    timeRangeFromLayout = null;
    timeRangeToLayout.setOnClickListener(null);
    timeRangeToLayout = null;
  }
}
