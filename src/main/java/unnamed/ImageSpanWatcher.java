/*
 * Makes image spans in an EditText vanish as whole units. beforeTextChanged records every
 * ImageSpan overlapping the range about to be replaced, then afterTextChanged removes each
 * recorded span and deletes whatever text it still covers. The imageSpans list carries this state
 * from one callback to the other.
 */
package unnamed;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.widget.EditText;

import java.util.ArrayList;

public final class ImageSpanWatcher implements TextWatcher {
    public final ArrayList<ImageSpan> imageSpans = new ArrayList<>();
    public final EditText editText;

    public ImageSpanWatcher(EditText editText) {
        this.editText = editText;
        // The watcher registers itself here, so constructing it is enough to make it active.
        editText.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        Editable editable = editText.getEditableText();
        // Works on a copy and clears the field first, because editable.delete below fires these
        // callbacks again and would otherwise reprocess the same spans.
        ArrayList<ImageSpan> spanStage = new ArrayList<>(this.imageSpans);
        this.imageSpans.clear();
        for (ImageSpan span : spanStage) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            editable.removeSpan(span);
            if (spanStart != spanEnd) {
                editable.delete(spanStart, spanEnd);
            }
        }
        spanStage.clear();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (count > 0) {
            int deletedRangeEnd = start + count;
            Spanned editable = editText.getEditableText();
            for (ImageSpan span : editable.getSpans(start, deletedRangeEnd, ImageSpan.class)) {
                int spanStart = editable.getSpanStart(span);
                int spanEnd = editable.getSpanEnd(span);
                // getSpans also returns spans that only touch the range edge. This test keeps only
                // real overlaps: replacing [3,5) keeps a span at [4,6) but not one at [5,6).
                if (spanStart < deletedRangeEnd && spanEnd > start) {
                    imageSpans.add(span);
                }
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
