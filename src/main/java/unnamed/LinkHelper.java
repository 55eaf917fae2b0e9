package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

/**
 * Shows a label in a text view as a link that opens its URL.
 */
public final class LinkHelper {
    private LinkHelper() {
    }

    public static void setLink(TextView view, String label, String url) {
        SpannableString text = new SpannableString(label);
        text.setSpan(new URLSpan(url), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(text);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
