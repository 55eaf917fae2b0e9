/*
 * Abstract text-field hooks a subclass must fill in: text changes, focus changes with the current
 * text (which may be null), and edits that return a boolean.
 */
package unnamed;

import android.text.Editable;
import android.widget.EditText;

import androidx.annotation.Nullable;

public abstract class TextInputCallbacks extends AbstractFlowHolder {
        public abstract void onTextChanged(String text);

        public abstract void onFocusChanged(@Nullable String text, boolean hasFocus);

        public abstract boolean onTextEdited(EditText textView, Editable editable);
}
