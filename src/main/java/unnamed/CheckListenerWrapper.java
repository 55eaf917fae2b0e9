package unnamed;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

/**
 * A check box, radio button or choice of a form: each change tells the form's transcoder. Two
 * wrappers of one transcoder are equal, so a field attached twice tells it once.
 */
public final class CheckListenerWrapper implements CompoundButton.OnCheckedChangeListener {

    public final DrawableTranscoder transcoder;
    public final int kind;

    public CheckListenerWrapper(@NonNull DrawableTranscoder transcoder, int kind) {
        this.transcoder = transcoder;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        transcoder.notifyStateChanged();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CheckListenerWrapper && ((CheckListenerWrapper) other).transcoder == transcoder;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(transcoder);
    }
}
