package unnamed;

import com.cybemex.gizmoguard.widget.DayInMonthPicker;

/**
 * The to-do form's day-of-month listener: DayInMonthPicker reads the form (fragment) from it when
 * a day is picked; kind is the form's listener number.
 */
public final class ClickListenerA implements DayInMonthPicker.OnChangeListener {
    public final Object fragment;
    public final int kind;

    public ClickListenerA(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
