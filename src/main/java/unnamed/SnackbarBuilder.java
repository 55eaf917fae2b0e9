/*
 * Collects a toast's message, look and duration in fields, then hands them to one AppToast when it
 * is shown. The three message forms (plain text, a string resource with optional format arguments,
 * and HTML) exclude each other, because each setter clears the other two. The toast is built
 * lazily by prepare and reused across shows while its layout still matches. show copies every
 * field onto it just before displaying, so setters called between shows take effect on the next
 * show.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.core.text.HtmlCompat;

/**
 * The screens' short messages: builds the app's toast ({@link AppToast}) in its yellow (warning),
 * red (error) or blue (information) look, or in a layout of its own, and shows it for a while
 * (3.5 s unless told otherwise; a persistent one stays until dismissed).
 */
public final class SnackbarBuilder {

    /**
     * make(Context, Type) maps these to styles: Error gives Red, Info gives Blue, and anything
     * else, Warning included, gives Yellow.
     */
    public enum Type { Info, Warning, Error }

    private final Context context;
    private ToastStyle style = ToastStyle.Yellow;
    /**
     * 0 means no layout was chosen, so the style's own layout is used; a nonzero value overrides
     * the style whatever it is.
     */
    @LayoutRes
    private int layoutRes;
    private String text;
    @StringRes
    private int textRes;
    private Object[] textArgs;
    private SpannableString styledText;
    /**
     * Passed unchanged to the toast's styleRes at show time.
     */
    @StyleRes
    private int textStyle = android.view.View.NO_ID;
    /**
     * In milliseconds; 0 means the toast stays until dismissed.
     */
    private long duration = 3500;
    /**
     * Null until prepare runs; kept afterwards so dismiss and later shows reach the same toast.
     */
    private AppToast toast;

    private SnackbarBuilder(Context context) {
        this.context = context;
    }

    public static SnackbarBuilder make(Context context) {
        return new SnackbarBuilder(context);
    }

    public static SnackbarBuilder with(Context context) {
        return new SnackbarBuilder(context);
    }

    public static SnackbarBuilder create(Context context) {
        return new SnackbarBuilder(context);
    }

    public static SnackbarBuilder make(Context context, Type type) {
        SnackbarBuilder builder = new SnackbarBuilder(context);
        builder.style = type == Type.Error ? ToastStyle.Red : type == Type.Info ? ToastStyle.Blue : ToastStyle.Yellow;
        return builder;
    }

    public static SnackbarBuilder make(Context context, @StringRes int message) {
        return new SnackbarBuilder(context).setMessage(message);
    }

    public static SnackbarBuilder create(Context context, @StringRes int message) {
        return new SnackbarBuilder(context).setMessage(message);
    }

    public static SnackbarBuilder makeText(Context context, @StringRes int message) {
        return new SnackbarBuilder(context).setMessage(message);
    }

    public static SnackbarBuilder messageSnackbar(Context context, @StringRes int message) {
        return new SnackbarBuilder(context).setMessage(message);
    }

    public static SnackbarBuilder make(Context context, String message) {
        return new SnackbarBuilder(context).setMessage(message);
    }

    public static SnackbarBuilder makeText(Context context, String message) {
        return new SnackbarBuilder(context).setMessage(message);
    }

    public static SnackbarBuilder textSnackbar(Context context, String message) {
        return new SnackbarBuilder(context).setMessage(message);
    }

    public static SnackbarBuilder createError(Context context) {
        return make(context, Type.Error);
    }

    public static SnackbarBuilder errorSnackbar(Context context, @StringRes int message) {
        return make(context, Type.Error).setMessage(message);
    }

    public static SnackbarBuilder createInfo(Context context) {
        return make(context, Type.Info);
    }

    /** A message shown in the given layout (which holds the toast's message and close views). */
    public static SnackbarBuilder withLayout(Context context, @LayoutRes int layoutRes) {
        SnackbarBuilder builder = new SnackbarBuilder(context);
        builder.layoutRes = layoutRes;
        return builder;
    }

    /**
     * Null-safe, so callers can pass a field that was never assigned.
     */
    public static void dismissIfShown(SnackbarBuilder builder) {
        if (builder != null) {
            builder.dismiss();
        }
    }

    // The message

    public SnackbarBuilder setMessage(@StringRes int message) {
        return setTextRes(message);
    }

    public SnackbarBuilder message(@StringRes int message) {
        return setTextRes(message);
    }

    public SnackbarBuilder setText(@StringRes int message) {
        return setTextRes(message);
    }

    public SnackbarBuilder setTextRes(@StringRes int format, Object... args) {
        // Clearing the other two forms keeps exactly one message source for show to copy.
        text = null;
        styledText = null;
        textRes = format;
        // Zero arguments are stored as null. For example, setMessage(R.string.x) arrives here with
        // no arguments and leaves textArgs null.
        textArgs = args.length == 0 ? null : args;
        return this;
    }

    public SnackbarBuilder setTextWithArg(@StringRes int format, Object... args) {
        return setTextRes(format, args);
    }

    public SnackbarBuilder setFormattedMessage(@StringRes int format, Object... args) {
        return setTextRes(format, args);
    }

    public SnackbarBuilder setFormattedText(@StringRes int format, Object... args) {
        return setTextRes(format, args);
    }

    public SnackbarBuilder setMessageFormat(@StringRes int format, Object... args) {
        return setTextRes(format, args);
    }

    public SnackbarBuilder setMessage(String message) {
        // 0 marks "no string resource", mirroring how the resource setter clears text.
        textRes = 0;
        textArgs = null;
        styledText = null;
        text = message;
        return this;
    }

    public SnackbarBuilder setText(String message) {
        return setMessage(message);
    }

    public SnackbarBuilder setMessageText(String message) {
        return setMessage(message);
    }

    public SnackbarBuilder setHtmlMessage(String html) {
        // Called first because setMessage nulls styledText; swapping these two lines would erase
        // the HTML just parsed.
        setMessage((String) null);
        // The HTML is parsed once, here, in compact mode; later changes to the html string have no
        // effect.
        styledText = new SpannableString(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT));
        return this;
    }

    public SnackbarBuilder setMessageStyle(@StyleRes int styleRes) {
        textStyle = styleRes;
        return this;
    }

    // The look

    public SnackbarBuilder error() {
        style = ToastStyle.Red;
        return this;
    }

    public SnackbarBuilder asError() {
        return error();
    }

    public SnackbarBuilder setError() {
        return error();
    }

    public SnackbarBuilder useErrorStyle() {
        return error();
    }

    // How long it stays

    public SnackbarBuilder setDuration(long millis) {
        // Negative values are clamped: setDuration(-500) stores 0 and so makes the toast
        // persistent.
        duration = Math.max(0, millis);
        return this;
    }

    /**
     * The same value as the field's default, so this only undoes an earlier duration change.
     */
    public SnackbarBuilder setLongDuration() {
        return setDuration(3500);
    }

    public SnackbarBuilder setDurationLong() {
        return setDuration(3500);
    }

    public SnackbarBuilder setShortDuration() {
        return setDuration(2000);
    }

    /** Stays until dismissed. */
    public SnackbarBuilder setPersistent() {
        return setDuration(0);
    }

    // Showing

    /** Makes the toast now, so that a later show only fills and displays it. */
    public SnackbarBuilder prepare() {
        // Only one toast per builder; repeated calls reuse it even if the style or layout changed
        // since.
        if (toast == null) {
            // An explicit layout wins over the style's layout.
            toast = new AppToast(context, layoutRes != 0 ? layoutRes : style.getLayout(), StyleResource.ToastView);
        }
        return this;
    }

    public void show() {
        // A hidden toast built for another layout is dropped so prepare rebuilds it. For example,
        // make() builds a Yellow toast, and after error() the next show gets a Red one. A toast
        // still showing is kept even if its layout differs.
        if (toast != null && !toast.isShowing() && toast.layoutRes != (layoutRes != 0 ? layoutRes : style.getLayout())) {
            toast = null;
        }
        prepare();
        // Every field is copied, nulls included, so text from an earlier show cannot linger next
        // to a new resource message.
        toast.messageText = text;
        toast.messageResId = textRes;
        toast.messageArgs = textArgs;
        toast.styledMessage = styledText;
        toast.styleRes = textStyle;
        toast.setDuration(duration);
        toast.show();
    }

    public void display() {
        show();
    }

    public void dismiss() {
        // Does nothing before the first prepare or once the toast has closed.
        if (toast != null && toast.isShowing()) {
            toast.manualDismiss();
        }
    }
}
