/*
 * Provides helpers for styled and clickable text. Regex matches become colored clickable spans,
 * given ranges get bold or italic spans, and HTML string resources have their URL spans swapped
 * for UrlClickableSpan. setSpannedText shows spanned text in a TextView with link handling.
 * Clickable spans react to taps only once the TextView has LinkMovementMethod, which
 * setSpannedText provides.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextSpanUtils {

    public enum SpanStyle {
        Bold,
        Italic;
    }

    public static void addClickableSpans(@NonNull final Context context, @NonNull final SpannableString spannableString, @NonNull final String s, @ColorRes final int n, @NonNull final View.OnClickListener clickListener) {
        // s is compiled as a regular expression, so characters such as . or ( act as pattern
        // syntax, and an invalid pattern throws PatternSyntaxException. Each non-overlapping match
        // gets its own span.
        final Matcher matcher = Pattern.compile(s).matcher((CharSequence)spannableString);
        while (matcher.find()) {
            spannableString.setSpan((Object)new ClickableSpan() {
                @Override
                public final void onClick(@NonNull final View view) {
                    clickListener.onClick(view);
                }

                @Override
                public final void updateDrawState(@NonNull final TextPaint textPaint) {
                    super.updateDrawState(textPaint);
                    // The color resource is looked up on every redraw, after the superclass has
                    // applied its default link style.
                    textPaint.setColor(ContextCompat.getColor(context, n));
                }
            }, matcher.start(), matcher.end(), 33);
        }
    }

    public static void applyStyleSpan(final SpannableString spannableString, final SpanStyle spanStyle, final int n, final int n2) {
        // A null spanStyle throws NullPointerException at this switch. The default branch leaves
        // the text unchanged.
        switch (spanStyle) {
            case Bold: {
                // n..n2 must lie within the text, or setSpan throws.
                spannableString.setSpan((Object)new StyleSpan(Typeface.BOLD), n, n2, 0);
                return;
            }
            case Italic: {
                spannableString.setSpan((Object)new StyleSpan(Typeface.ITALIC), n, n2, 0);
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * Swaps each URLSpan for a UrlClickableSpan over the same range and with the same flags.
     */
    public static SpannableStringBuilder fromHtmlResource(@NonNull final Resources resources, @StringRes final int n) {
        // The resource string is parsed as HTML in legacy mode before its URL spans are collected.
        final Spanned fromHtml = HtmlCompat.fromHtml(resources.getString(n), HtmlCompat.FROM_HTML_MODE_LEGACY);
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder((CharSequence)fromHtml);
        // The URL spans are collected into an array before any change, so swapping them does not
        // disturb the loop.
        final URLSpan[] array = spannableStringBuilder.getSpans(0, fromHtml.length(), URLSpan.class);
        for (final URLSpan urlSpan : array) {
            final int start = spannableStringBuilder.getSpanStart((Object) urlSpan);
            final int end = spannableStringBuilder.getSpanEnd((Object)urlSpan);
            final int flags = spannableStringBuilder.getSpanFlags((Object)urlSpan);
            // The new span is set before the old one is removed, using the start, end and flags
            // read from the URL span above.
            spannableStringBuilder.setSpan((Object) new UrlClickableSpan(urlSpan), start, end, flags);
            spannableStringBuilder.removeSpan((Object)urlSpan);
        }
        return spannableStringBuilder;
    }

    public static void setSpannedText(@NonNull final TextView textView, @NonNull final Spanned text) {
        textView.setText((CharSequence)text, TextView.BufferType.SPANNABLE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Links take the view's default text color instead of a separate link color.
        textView.setLinkTextColor(textView.getTextColors().getDefaultColor());
    }
}
