package unnamed;

import android.widget.TimePicker;

import androidx.annotation.NonNull;

/**
 * A time picker of a form: each change tells the form's transcoder. Two wrappers of one
 * transcoder are equal, so a picker attached twice tells it once.
 */
public final class TimeListenerWrapper implements TimePicker.OnTimeChangedListener {

    public final DrawableTranscoder transcoder;

    public TimeListenerWrapper(@NonNull DrawableTranscoder transcoder) {
        this.transcoder = transcoder;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        transcoder.notifyStateChanged();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TimeListenerWrapper && ((TimeListenerWrapper) other).transcoder == transcoder;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(transcoder);
    }
}
