package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.text.HtmlCompat;

import java.lang.ref.WeakReference;

/**
 * Builds and shows a dialog from a layout, with a message view and an optional close button. The
 * context is held weakly so a pending dialog does not keep an Activity alive. show() may fall back
 * to the current activity.
 */
public abstract class GenericMessageDialog {
    public final WeakReference<Context> contextRef;
    public Integer softInputMode;

    /**
     * The layout resource to be displayed in this dialog.
     */
    @LayoutRes
    public final int layoutRes;

    /**
     * The theme resource to be set to this dialog.
     */
    public final int themeRes;

    /**
     * Used for both {@link Dialog#setCancelable(boolean)} and
     * {@link Dialog#setCanceledOnTouchOutside(boolean)}.
     */
    public boolean cancelable;

    /**
     * Callback for specific usages.
     */
    public Runnable callback;

    /**
     * Determines the dialog show position.
     */
    public int gravity;

    /**
     * When set, the message is shown as a time limit notice with a link.
     */
    public Runnable limitInfo;
    @Nullable
    public String messageText;
    public int messageResId;
    @Nullable
    public Object[] messageArgs;
    @Nullable
    public SpannableString styledMessage;

    /**
     * The style resource to be used for the message view.
     */
    @StyleRes
    public int styleRes = View.NO_ID;

    /**
     * Indicates whether the close button is displayed.
     */
    public boolean showCloseButton;

    /**
     * Indicates the duration of the dialog to show. If zero then the dialog
     * must be manually dismissed by calling {@link #manualDismiss()}
     */
    public long durationMillis;

    /**
     * Specifies the currently displayed dialog.
     */
    public AppCompatDialog dialog;

    /**
     * Defaults: close button shown, no auto-dismiss (duration 0), cancelable, and placed at the
     * top center.
     */
    public GenericMessageDialog(Context context, @LayoutRes int layoutRes, int themeRes) {
        this.contextRef = new WeakReference<>(context);
        this.layoutRes = layoutRes;
        this.themeRes = themeRes;
        this.showCloseButton = true;
        this.durationMillis = 0;
        this.cancelable = true;
        this.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    }

    /**
     * Fills the message view from the resource, the styled text or the plain text, whichever is set.
     */
    public void updateMessage() {
        // Requires a dialog created by show(). A layout without the message view leaves everything
        // unchanged.
        TextView messageView = dialog.findViewById(ResourceIds.genericMessage);
        if (messageView != null) {
            // The resource wins over styledMessage, which wins over messageText. A resource id of
            // zero or less counts as unset.
            if (messageResId > 0) {
                if (messageArgs != null) {
                    messageView.setText(messageView.getContext().getString(messageResId, messageArgs));
                } else {
                    messageView.setText(messageResId);
                }
                // toString() drops any spans from the resource string, so only the first-line bold
                // styling remains.
                applyMessageStyle(messageView, new SpannableString(messageView.getText().toString()));
            } else if (styledMessage != null) {
                messageView.setText(styledMessage, TextView.BufferType.SPANNABLE);
                messageView.setClickable(true);
                messageView.setMovementMethod(LinkMovementMethod.getInstance());
                // The bold spans are set on the styledMessage object itself, so they stay on it
                // after this call.
                applyMessageStyle(messageView, styledMessage);
            } else if (!TextUtils.isEmpty(messageText)) {
                messageView.setText(messageText);
                if (limitInfo == null) {
                    applyMessageStyle(messageView, new SpannableString(messageText));
                } else {
                    // bold title, the second line of the message and an underlined link line
                    SpannableString message = new SpannableString(messageText);
                    // This branch needs messageText to have at least two lines. Only the second
                    // line is kept, between a fixed bold title and an underlined link line. For
                    // "A\nB\nC" the result is title, "B", link; a single-line text throws
                    // ArrayIndexOutOfBoundsException.
                    SpannableStringBuilder builder = new SpannableStringBuilder("Three minute time limit reached.");
                    builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append("\n");
                    builder.append(message.toString().split("\n")[1]);
                    builder.append("\n");
                    builder.append(HtmlCompat.fromHtml("<u>Learn more on our FAQs page</u>", HtmlCompat.FROM_HTML_MODE_COMPACT));
                    messageView.setText(builder);
                }
                if (limitInfo != null) {
                    messageView.setClickable(true);
                    messageView.setMovementMethod(LinkMovementMethod.getInstance());
                    messageView.setOnClickListener(v -> limitInfo.run());
                }
            } else {
                // With no message at all, the view is collapsed to zero height but stays in the
                // layout.
                ViewGroup.LayoutParams layoutParams = messageView.getLayoutParams();
                layoutParams.height = 0;
                messageView.setLayoutParams(layoutParams);
            }
            // Runs after the text is set in every branch above.
            if (styleRes != View.NO_ID) {
                new TextStyler(messageView).applyStyle(styleRes);
            }
            // The limit notice keeps its own click listener; otherwise a tap on the message goes
            // to this listener.
            if (showCloseButton && limitInfo == null) {
                messageView.setOnClickListener(v -> manualDismiss());
            }
        }
    }

    /**
     * Manually dismiss this dialog.
     */
    public void manualDismiss() {
        Logger2.debugFormat("Dismiss, manualDismiss: %s", "true");
        dismissDialog();
    }

    /**
     * Dismiss this dialog.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Makes the first line bold, or the whole text when it has no line break: for "Saved\nDone"
     * the spans cover 0 to 5. Needs a non-null dialog for the typeface, and replaces the view's
     * text with the styled copy.
     */
    public final void applyMessageStyle(TextView messageView, SpannableString message) {
        int index1 = message.toString().indexOf("\n");
        if (index1 < 0) index1 = message.length();

        message.setSpan(new StyleSpan(Typeface.BOLD), 0, index1, 0);

        message.setSpan(new TypefaceSpan(TypefaceCache.getBoldTypeface(dialog.getContext())), 0, index1, 0);

        messageView.setText(message, TextView.BufferType.SPANNABLE);
    }

    public final String describe() {
        // Uses this object's hash until a dialog exists and the dialog's hash after, so the log
        // tag changes once shown.
        if (dialog == null)
            return GenericMessageDialog.class.getSimpleName() + " #" + hashCode();
        return GenericMessageDialog.class.getSimpleName() + " #" + dialog.hashCode();
    }

    /**
     * Used to determine if this dialog is already showing or not.
     *
     * @return <code>true</code> if this dialog is already displayed, <code>false</code> if not.
     */
    public final boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Set this dialog duration.
     *
     * @param duration the dialog duration to set.
     *                 if zero then the dialog must be manually dismissed by calling {@link #manualDismiss()}
     */
    public final void setDuration(long duration) {
        // Negative values clamp to 0, which means manual dismissal.
        this.durationMillis = Math.max(0, duration);
    }

    /**
     * Used when this dialog needs to be displayed for longer duration.
     */
    public final void setLongDuration() {
        this.durationMillis = Math.max(0, 3500);
    }

    /**
     * Used when this dialog needs to be displayed for a short duration.
     */
    public final void setShortDuration() {
        this.durationMillis = Math.max(0, 2000);
    }

    /**
     * Used to update the close button.
     *
     * @param show if <code>true</code> then button will be visible, otherwise button will be invisible
     */
    public void updateCloseButton(boolean show) {
        // Only valid after show(). INVISIBLE keeps the button's space, and hiding does not remove
        // a listener set earlier.
        View closeBtn = dialog.findViewById(ResourceIds.closeDialog);
        if (closeBtn != null) {
            closeBtn.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            if (show) closeBtn.setOnClickListener(view -> manualDismiss());
        }
    }

    /**
     * Override this if you need to do something on showing.
     */
    public void onShowing() {
        // override this
    }

    /**
     * Only show this dialog if not already shown!
     */
    @UiThread
    public final void show() {
        // Off the main thread the call is logged with a stack trace and re-posted, and nothing
        // here touches views.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Exception nontoast = new Exception("Stack trace");
            Logger2.error(describe(), "You must call this from the UI thread! Use runOnUIThread(()->...show())", nontoast);
            new Handler(Looper.getMainLooper()).post(() -> show());
            return;
        }

        // A local copy: a replacement activity is used for this call only, and the field keeps the
        // original reference.
        WeakReference<Context> contextRef = this.contextRef;
        Context context = contextRef.get();

        if (context == null) {
            Logger2.warn("missing context, aborting show process!");
            return;
        }

        // A finishing activity cannot host a new window, so the current activity is tried instead.
        if (context instanceof Activity) {
            if (((Activity) contextRef.get()).isFinishing()) {
                Logger2.info("the context is an instance of an activity that is no more running!");
                Logger2.info("trying to attach to current running activity ...");
                contextRef = new WeakReference<>(AppContext.getCurrentActivity());
                context = contextRef.get();

                if (context == null) {
                    Logger2.warn("no context can't be retrieved, aborting display ...");
                    return;
                }
            }
        }

        // An already showing dialog is reused, and the message, close button and timer below are
        // still refreshed on each call.
        if (!isShowing()) {
            dialog = new AppCompatDialog(context, themeRes) {
                @Override
                public final void onCreate(@Nullable Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                }
            };

            dialog.setContentView(layoutRes);

            Window window = dialog.getWindow();

            if (window != null) {
                window.setGravity(gravity);

                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = gravity;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                if (softInputMode != null) {
                    layoutParams.softInputMode = softInputMode;
                }

                window.setAttributes(layoutParams);
                // Removing the dim and adding FLAG_NOT_TOUCH_MODAL lets touches outside the dialog
                // reach the windows behind it.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            }

            dialog.show();

            // Applied after show(), with the same value for the back press and for outside
            // touches.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);

            dialog.setOnDismissListener(new MessageDialogDismissListener(this));

            // allow sub-classes to execute some custom code on the dialog loading.
            onShowing();
        }

        updateMessage();
        updateCloseButton(showCloseButton);

        // Each call with a positive duration posts one more delayed task, and tasks from earlier
        // calls stay queued; a task only dismisses the dialog that was current when it was posted.
        if (durationMillis > 0) {
            final AppCompatDialog shownDialog = dialog;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                try {
                    if (dialog == shownDialog && isShowing()) {
                        dismissDialog();
                    }
                } catch (Throwable ignored) {
                    // a dialog whose window is gone can't be dismissed
                }
            }, durationMillis);
        }

        TextView messageTv = dialog.findViewById(ResourceIds.genericMessage);
        if (messageTv != null) {
            Logger2.debug(describe(), "" + messageTv.getText().toString());
        }
    }
}
