/*
 * Forwards every DatePicker change to the callback's notifyStateChanged, ignoring the chosen year,
 * month and day.
 */
package unnamed;

import android.widget.DatePicker;

public final class DatePickerListener implements DatePicker.OnDateChangedListener {
  
  public final DrawableTranscoder callback;
  
  public DatePickerListener(DrawableTranscoder callback) {
    this.callback = callback;
  }
  
  @Override
  public final void onDateChanged(DatePicker view, int year, int month, int day) {
    this.callback.notifyStateChanged();
  }
}
