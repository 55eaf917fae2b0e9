package unnamed;

import androidx.annotation.NonNull;

import com.cybemex.gizmoguard.widget.EnhancedChoice;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The to-do form's seven day choices, Monday first (the bit order of the weekly mask). As one
 * tracked form channel it reports a change when any of its choices changed since release.
 */
public final class WeekdayPicker implements ChannelCallbacks {
    public final EnhancedChoice[] dayChoices = new EnhancedChoice[7];
    public final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /** Told (ClickHandler5 kind 3) when a day is toggled. */
    public MultiCallback2 callback;
    /** Follows the day choices; set once they are bound. */
    public DrawableTranscoder changeTracker;
    public DrawableTranscoder listener;

    /** Seven zero flags, one per day. */
    public static ArrayList<Integer> newDayFlags() {
        ArrayList<Integer> flags = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            flags.add(0);
        }
        return flags;
    }

    /**
     * The first date whose flag is set; flags and dates are aligned so index 0 is today. "" when no
     * day is set.
     */
    public static String firstSelectedDate(List<Integer> flags, List<String> dates) {
        for (int i = 0; i < 7; i++) {
            if (flags.get(i) == 1) {
                return dates.get(i);
            }
        }
        return "";
    }

    @Override
    public final void attach(@NonNull DrawableTranscoder translator) {
        listener = translator;
    }

    @Override
    public final boolean isActive() {
        return changeTracker != null && changeTracker.isChanged();
    }

    @Override
    public final boolean hasPending() {
        return changeTracker != null && changeTracker.isEmpty();
    }

    @Override
    public final void release() {
        if (changeTracker != null) {
            changeTracker.clearAll();
        }
    }
}
