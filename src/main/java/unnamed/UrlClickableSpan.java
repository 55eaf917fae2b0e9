/*
 * Clickable span that opens the wrapped URLSpan's link with a VIEW intent, started from the
 * Activity found by unwrapping the clicked view's context; when no Activity is found it logs a
 * warning instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

public final class UrlClickableSpan extends ClickableSpan {
    public final URLSpan urlSpan;

    public UrlClickableSpan(URLSpan urlSpan) {
        this.urlSpan = urlSpan;
    }

    @Override
    public void onClick(View w) {
        // Every backslash-quote pair is stripped first, so a stored value with escaped quotes
        // around the address becomes the bare address before parsing.
        String url = this.urlSpan.getURL().replace("\\\"", "");
        Context context = w.getContext();

        Context result = null;
        if (context != null) {
            // Follows getBaseContext down the ContextWrapper chain until an Activity is found or a
            // context that is not a wrapper ends the search with no result.
            for (Context c = context; ; c = ((ContextWrapper) c).getBaseContext()) {
                if (c instanceof Activity) {
                    result = c;
                    break;
                } else if (!(c instanceof ContextWrapper)) {
                    break;
                }
            }
        }

        Activity activity = (Activity) result;
        if (activity != null) {
            // startActivity throws ActivityNotFoundException when no app handles the URL, and
            // nothing here catches it.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } else {
            Logger2.warn("Can't launch '%s' as there is no available activity!", url);
        }
    }
}
