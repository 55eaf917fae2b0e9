package unnamed;

import android.content.Context;
import android.text.SpannableString;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.norveno.shared.interactBoxes.GenericMessageBox;

/**
 * The screens' alert: a title, a message and up to two buttons, shown in the app's message box
 * ({@link GenericMessageBox}). It reports the button pressed to what the screen set: a runnable
 * per button, a confirm or result listener, a {@link Callback} or a {@link StatusListener}.
 * A button given 0 takes its standard text (OK, Cancel).
 */
public final class AlertDialogBuilder {

    /** Told when the alert is confirmed (OnFinish) or closed without an answer (OnCancel). */
    public interface Callback {
        void OnCancel();

        void OnFinish();
    }

    public interface OnConfirmListener {
        void onConfirm(Object tag);
    }

    public interface ResultListener {
        void onResult(Object arg);
    }

    /** The answers a status listener (the dialogs' Status) is told of. */
    public interface StatusListener {
        void OnCancel();

        void OnButtonPositive(Object tag);

        void OnButtonNegative(Object tag);
    }

    public final GenericMessageBox box;

    private Runnable onPositive;
    private Runnable onNegative;
    private Runnable onCancel;
    private Runnable onDismiss;
    private OnConfirmListener confirmListener;
    private ResultListener resultListener;
    private Callback callback;
    private StatusListener status;

    private AlertDialogBuilder(Context context) {
        box = new GenericMessageBox(context);
    }

    public static AlertDialogBuilder create(Context context) {
        return new AlertDialogBuilder(context);
    }

    public static AlertDialogBuilder from(Context context) {
        return new AlertDialogBuilder(context);
    }

    public static AlertDialogBuilder with(Context context) {
        return new AlertDialogBuilder(context);
    }

    public static AlertDialogBuilder createConfirm(Context context) {
        return new AlertDialogBuilder(context);
    }

    public static AlertDialogBuilder createAlternate(Context context) {
        return new AlertDialogBuilder(context);
    }

    // The title

    public void setTitle(@StringRes int title) {
        box.setTitleTextRes(title);
    }

    public void setTitleRes(@StringRes int title) {
        box.setTitleTextRes(title);
    }

    public void setTitleFormat(@StringRes int format, Object... args) {
        box.setTitleTextRes(format);
        box.titleArgs = args;
    }

    public void setTitleFormatted(@StringRes int format, Object... args) {
        setTitleFormat(format, args);
    }

    public void setTitle(String title) {
        box.titleTextRes = 0;
        box.setTitleText(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    // The message

    public void setMessage(@StringRes int message) {
        box.setMessageTextRes(message);
    }

    public void setMessageRes(@StringRes int message) {
        box.setMessageTextRes(message);
    }

    public void setMessage(@StringRes int format, Object... args) {
        box.setMessageTextRes(format);
        box.messageArgs = args;
    }

    public void setMessageFormatted(@StringRes int format, Object... args) {
        setMessage(format, args);
    }

    public void setMessage(CharSequence message) {
        box.messageTextRes = 0;
        box.messageArgs = null;
        if (message instanceof String) {
            box.messageSpannable = null;
            box.messageFormat = (String) message;
        } else {
            box.messageFormat = null;
            box.messageSpannable = message == null ? null : new SpannableString(message);
        }
    }

    public void setMessageText(String message) {
        setMessage(message);
    }

    // The buttons

    public void setPositiveButton(@StringRes int text) {
        box.setPrimaryButtonText(text);
    }

    public void setPositiveRes(@StringRes int text) {
        box.setPrimaryButtonText(text);
    }

    public void setPositiveText(@StringRes int text) {
        box.setPrimaryButtonText(text);
    }

    public void setButton(@StringRes int text) {
        box.setPrimaryButtonText(text);
    }

    public void setButtonText(@StringRes int text) {
        box.setPrimaryButtonText(text);
    }

    public void setNegativeButton(@StringRes int text) {
        box.secondaryButtonTextRes = text;
    }

    public void setNegativeText(@StringRes int text) {
        box.secondaryButtonTextRes = text;
    }

    /** The box shows no icon; 0 is the only one the screens give. */
    public void setIcon(@DrawableRes int icon) {
    }

    /** Whether a touch outside or the close button dismisses it. */
    public void setCancelable(boolean cancelable) {
        box.cancelableOnTouchOutside = cancelable;
        box.showCloseButton = cancelable;
    }

    public void setDismissible(boolean dismissible) {
        setCancelable(dismissible);
    }

    // What is told of the answer

    public void setOnPositive(Runnable action) {
        onPositive = action;
    }

    public void setOnAccept(Runnable action) {
        onPositive = action;
    }

    public void setOnPositiveClick(Runnable action) {
        onPositive = action;
    }

    public void setOnNegative(Runnable action) {
        onNegative = action;
    }

    /** Run when the alert is left without confirming: its negative button, close or back. */
    public void setOnCancel(Runnable action) {
        onCancel = action;
    }

    /** Run once the alert is gone, whichever way it was left. */
    public void setOnDismiss(Runnable action) {
        onDismiss = action;
    }

    public void setOnConfirm(OnConfirmListener listener) {
        confirmListener = listener;
    }

    public void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setStatusListener(StatusListener status) {
        this.status = status;
    }

    // Showing

    public void show() {
        box.primaryAction = () -> {
            if (onPositive != null) onPositive.run();
            if (confirmListener != null) confirmListener.onConfirm(null);
            if (resultListener != null) resultListener.onResult(null);
            if (callback != null) callback.OnFinish();
            if (status != null) status.OnButtonPositive(null);
            if (onDismiss != null) onDismiss.run();
        };
        box.secondaryAction = () -> {
            if (onNegative != null) onNegative.run();
            if (onCancel != null) onCancel.run();
            if (callback != null) callback.OnCancel();
            if (status != null) status.OnButtonNegative(null);
            if (onDismiss != null) onDismiss.run();
        };
        GenericMessageBox.OnActionListener escape = () -> {
            if (onCancel != null) onCancel.run();
            if (callback != null) callback.OnCancel();
            if (status != null) status.OnCancel();
            if (onDismiss != null) onDismiss.run();
        };
        box.cancelAction = escape;
        box.escapeAction = escape;
        box.show();
    }

    public void showDialog() {
        show();
    }
}
