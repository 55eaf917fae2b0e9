/*
 * Builds and shows a configurable message dialog. Callers set the public fields or use the setters
 * for the title, the message, up to three buttons, extra view-id actions and an optional payload,
 * then call show(), which must run on the main looper. show() creates an InteractBoxDialog from a
 * fixed layout, registers a lifecycle observer on the host activity, fills the title bar, message,
 * payload and buttons from those fields, and wires click handlers that ask hasButton, dismiss the
 * dialog and then run the matching action. If any step throws, the text is rebuilt from the same
 * fields for a log entry and failureListener is called.
 */
package com.norveno.shared.interactBoxes;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.UiThread;
import androidx.lifecycle.LifecycleOwner;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.widget.DialogHeaderTitleBar;

import java.lang.ref.WeakReference;
import java.util.Map;

import unnamed.MessageBoxButtonClickListener;
import unnamed.AppContext;
import unnamed.InteractBoxCancelListener;
import unnamed.LayoutResources;
import unnamed.LogPriority;
import unnamed.Logger2;
import unnamed.ResourceIds;
import unnamed.StringIds;
import unnamed.TextHolder;
import unnamed.ViewStyleApplier;
import unnamed.WindowDisplayMode;

public class GenericMessageBox {
    public InteractBoxDialog dialog;
    @StringRes
    public int titleTextRes;
    @StringRes
    public int messageTextRes;
    /**
     * Button text sentinels: -1 hides the button, 0 shows it with a default string (ok, cancel or
     * try again for primary, secondary and tertiary), and any other value is used as the resource
     * id.
     */
    @StringRes public int primaryButtonTextRes = -1, secondaryButtonTextRes = -1, tertiaryButtonTextRes = -1;
    /**
     * -1 keeps the layout's own style; any other value is applied through ViewStyleApplier.
     */
    @StyleRes public int tertiaryButtonStyleRes = -1, messageStyleRes = -1;
    /**
     * When the first element of messageArgs is a TextHolder, applyMessage does placeholder
     * replacement instead of passing the array as format arguments.
     */
    @Nullable public Object[] messageArgs, titleArgs, primaryButtonArgs;
    public ViewGroup payloadView;
    @Nullable
    public String titleText;
    public WeakReference<Context> contextRef;
    /**
     * The instance hash lets log lines from several boxes be told apart; ProcessingDialog
     * overwrites this value with its own name.
     */
    public String tag = GenericMessageBox.class.getSimpleName() + " #" + hashCode();
    public WindowDisplayMode dialogSize;
    /**
     * Keys are view ids looked up in the dialog; show() gives each view it finds its own click
     * listener, and ids it does not find are skipped.
     */
    public ArrayMap<Integer, OnActionListener> buttonActions;
    @Nullable
    public String messageFormat;
    @Nullable
    public SpannableString messageSpannable;
    /**
     * Set by show() before the dialog appears; its dismissedByParent flag tells the dismiss
     * listener that the activity, not the user, closed the dialog.
     */
    public ParentBoxEventsLifecycleObserver lifecycleObserver;
    @Nullable
    public OnActionListener primaryAction, secondaryAction, tertiaryAction, cancelAction, escapeAction;
    @Nullable
    public OnFailureListener2 failureListener;
    /**
     * -1 means no layout to inflate, so payloadView, if set, is attached instead.
     */
    @LayoutRes
    public int payloadLayoutRes = -1;
    @Nullable
    public OnPayloadAttachedListener payloadListener;
    public boolean cancelableOnTouchOutside = true, showCloseButton = true;

    /**
     * A null context leaves contextRef and dialogSize null, so show() only logs a warning and
     * returns.
     */
    public GenericMessageBox(Context context) {
        if (context == null) {
            return;
        }
        contextRef = new WeakReference<>(context);
        dialogSize = WindowDisplayMode.FullScreenWithMargins;
    }

    public final void setPrimaryButtonText(@StringRes int textRes) {
        this.primaryButtonTextRes = textRes;
        // Clearing the args makes show() set the plain resource text rather than formatting it
        // with arguments left over from an earlier call.
        primaryButtonArgs = null;
    }

    /** Same as {@link #show()}. */
    @UiThread
    public final void show2() {
        show();
    }

    @UiThread
    public final void show() {
        // Off the main looper, the call is logged with a stack trace and reposted to the main
        // looper, so this call returns at once and the dialog appears later.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Exception x = new Exception("Stack trace");
            Logger2.error(tag, "You must call this from the UI thread! Use runOnUIThread(()->...show())", x);
            new Handler(Looper.getMainLooper()).post(this::show);
            return;
        }

        if (contextRef != null && contextRef.get() != null) {
            Context context = contextRef.get();
            // A finishing activity is swapped for whatever AppContext reports as the current
            // activity; if there is none, nothing is shown and failureListener is not called.
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                    Logger2.debug("the context is an instance of an activity that is no more running!");
                    Logger2.debug("trying to attach to current running activity ...");
                    contextRef = new WeakReference<>(AppContext.currentActivity());
                    if (contextRef.get() == null) {
                        Logger2.warn("no context can't be retrieved, aborting display ...");
                        return;
                    }
                }
            }
            // A new dialog is created on every show(), replacing any earlier reference held in the
            // dialog field.
            InteractBoxDialog.Builder builder = new InteractBoxDialog.Builder(contextRef.get(), dialogSize);
            builder.setCustomLayoutId(LayoutResources.dialog_generic_layout);
            dialog = builder.create();
            try {
                if (contextRef.get() != null) {
                    Activity activity = (Activity) contextRef.get();
                    // The observer is registered and stored before the dialog is shown, so the
                    // dismiss listener below can find it and remove it.
                    ParentBoxEventsLifecycleObserver observer = new ParentBoxEventsLifecycleObserver(this, activity);
                    ((LifecycleOwner) activity).getLifecycle().addObserver(observer);
                    lifecycleObserver = observer;
                    dialog.show();
                }
                Window window = dialog.getWindow();
                // Clearing these flags lets the window take focus and show the soft keyboard for
                // inputs in the payload; ADJUST_RESIZE then resizes the window to fit above the
                // keyboard.
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                try {
                    // Walks from the decor view up through its parents and forces MATCH_PARENT on
                    // each one until it reaches the root view; a failure here is only logged, so
                    // the rest of the dialog is still filled.
                    ViewGroup currentView = (ViewGroup) window.getDecorView();
                    ViewGroup topParent = (ViewGroup) window.getDecorView().getRootView();
                    while (currentView != null && currentView != topParent) {
                        ViewGroup.LayoutParams params = currentView.getLayoutParams();
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        currentView.setLayoutParams(params);
                        currentView = (ViewGroup) currentView.getParent();
                    }
                } catch (Exception x) {
                    Logger2.exception(x, "error on resizing: ");
                }


                DialogHeaderTitleBar titleBar = dialog.findViewById(ResourceIds.headerBar);
                if (titleBar != null) {
                    // The bar is hidden only when there is no title text, resource or args and no
                    // close button. For example, setTitleText("") with showCloseButton false hides
                    // it, while the same call with showCloseButton true keeps the bar for the
                    // close control.
                    if (titleText == null && titleTextRes == 0 && titleArgs == null && !showCloseButton) {
                        titleBar.setVisibility(View.GONE);
                    } else {
                        titleBar.setVisibility(View.VISIBLE);
                        applyTitle(dialog);
                        // shrink and disable the close button when it must not be shown
                        DialogHeaderTitleBar headerBar = dialog.findViewById(ResourceIds.headerBar);
                        if (!showCloseButton && headerBar != null) {
                            View closeButton = headerBar.closeButton;
                            if (closeButton != null) {
                                ViewGroup.LayoutParams params = closeButton.getLayoutParams();
                                params.width = 1;
                                closeButton.setLayoutParams(params);
                                closeButton.setOnClickListener(null);
                                headerBar.invalidate();
                            }
                        }
                    }
                }
                // Both calls read the dialog field, so they must run after create() above.
                applyMessage(dialog);
                addPayloadView();
                dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
                dialog.setOnCancelListener(new InteractBoxCancelListener(this));
                // Closed by the user (not hidden by the paused activity): the activity's
                // lifecycle no longer has to bring it back, and failureListener follows up.
                dialog.setOnDismissListener(d -> {
                    // The button handlers also call dialog.dismiss(), so a primary, secondary or
                    // tertiary click reaches this listener too and triggers failureListener unless
                    // the observer flagged the dismissal.
                    if (lifecycleObserver != null && lifecycleObserver.dismissedByParent) {
                        return;
                    }
                    if (lifecycleObserver != null && contextRef.get() instanceof LifecycleOwner) {
                        ((LifecycleOwner) contextRef.get()).getLifecycle().removeObserver(lifecycleObserver);
                    }
                    if (failureListener != null) {
                        failureListener.onFailure();
                    }
                });

                if (titleBar != null) {
                    titleBar.setOnClosePressedListener(v -> {
                        // hasButton is public and can be overridden; in this class it returns
                        // true, so the close control always dismisses the dialog and runs
                        // cancelAction.
                        if (hasButton(ButtonType.Escape)) {
                            dialog.dismiss();
                            logUserAction("escape");
                            if (cancelAction != null) {
                                cancelAction.onAction();
                            }
                        }
                    });
                }

                Button okButton = dialog.findViewById(ResourceIds.btDlgGenrericMsgOk);
                if (okButton != null) {
                    // An example: primaryButtonTextRes 0 with args set falls to the else branch
                    // and shows the default ok text, because the args are used only with a
                    // non-zero resource.
                    if (primaryButtonTextRes == -1) {
                        okButton.setVisibility(View.GONE);
                    } else {
                        okButton.setVisibility(View.VISIBLE);
                        if (primaryButtonTextRes != 0 && primaryButtonArgs != null) {
                            okButton.setText(dialog.getContext().getString(primaryButtonTextRes, primaryButtonArgs));
                        } else {
                            okButton.setText(primaryButtonTextRes == 0 ? StringIds.btn_ok : primaryButtonTextRes);
                        }
                        // The primary button shares the primaryClickListener field instead of an
                        // inline lambda.
                        okButton.setOnClickListener(primaryClickListener);
                    }
                }

                Button cancelButton = dialog.findViewById(ResourceIds.btDlgGenrericMsgcancel);
                if (cancelButton != null) {
                    if (secondaryButtonTextRes == -1) {
                        cancelButton.setVisibility(View.GONE);
                    } else {
                        cancelButton.setVisibility(View.VISIBLE);
                        //standard cancel text as the default if none is provided!
                        cancelButton.setText(secondaryButtonTextRes == 0 ? StringIds.btn_cancel : secondaryButtonTextRes);
                        // The handler dismisses first, then logs the button's current label and
                        // finally runs secondaryAction.
                        cancelButton.setOnClickListener(v -> {
                            if (hasButton(ButtonType.Secondary)) {
                                dialog.dismiss();
                                logUserAction(cancelButton.getText().toString());
                                if (secondaryAction != null) {
                                    secondaryAction.onAction();
                                }
                            }
                        });
                    }
                }

                Button tertiaryButton = dialog.findViewById(ResourceIds.btDlgGenericTertiary);
                if (tertiaryButton != null) {
                    if (tertiaryButtonTextRes == -1) {
                        tertiaryButton.setVisibility(View.GONE);
                    } else {
                        tertiaryButton.setVisibility(View.VISIBLE);
                        if (tertiaryButtonStyleRes != -1 && okButton instanceof EnhancedButton) {
                            new ViewStyleApplier(tertiaryButton).applyStyle(tertiaryButtonStyleRes);
                        }
                        // 0 falls back to the try-again string, the same pattern as the other two
                        // buttons.
                        tertiaryButton.setText(tertiaryButtonTextRes == 0 ? StringIds.btn_try_again : tertiaryButtonTextRes);
                        tertiaryButton.setOnClickListener(v -> {
                            if (hasButton(ButtonType.Tertiary)) {
                                dialog.dismiss();
                                logUserAction(tertiaryButton.getText().toString());
                                if (tertiaryAction != null) {
                                    tertiaryAction.onAction();
                                }
                            }
                        });
                    }
                }
                //bind the extra actions to their views
                if (buttonActions != null && !buttonActions.isEmpty()) {
                    // Each map entry, together with its action and this box, is handed to
                    // MessageBoxButtonClickListener for the view found under its key.
                    for (Map.Entry<Integer, OnActionListener> entry : buttonActions.entrySet()) {
                        View actionView = dialog.findViewById(entry.getKey());
                        OnActionListener action = entry.getValue();
                        if (actionView != null) {
                            actionView.setOnClickListener(new MessageBoxButtonClickListener(this, 0, entry, action));
                        }
                    }
                }
                // Logs the text actually shown by the title and message views once every field has
                // been applied.
                logDisplayedText();
            } catch (Exception x) {
                // Rebuilds the title and message with the same precedence as applyTitle and
                // applyMessage (resource, then spannable, then format), reading strings through
                // AppContext because the dialog may not exist; "-" marks a part that has no
                // source.
                String title = "-", message = "-";
                if (titleTextRes > 0) {
                    Resources res = AppContext.resources();
                    title = titleArgs != null ? res.getString(titleTextRes, titleArgs) : res.getString(titleTextRes);
                } else if (!TextUtils.isEmpty(titleText)) {
                    title = titleText;
                }
                if (messageTextRes > 0) {
                    Resources res = AppContext.resources();
                    message = messageArgs != null ? res.getString(messageTextRes, messageArgs) : res.getString(messageTextRes);
                } else if (messageSpannable != null) {
                    message = messageSpannable.toString();
                } else if (!TextUtils.isEmpty(messageFormat)) {
                    message = messageArgs != null ? String.format(messageFormat, messageArgs) : messageFormat;
                }

                Logger2.critical(tag, "Can't display to the end user : “" + title + "” " + message);
                Logger2.instance.delegate.log(LogPriority.WARNING, tag, "The message box was not fully displayed to the end user!", x);
                AppContext.notifyIssue("NEED TO BE FIXED!", false);
                logUserAction("escape due to exception!");
                // In this path failureListener is the only notice the caller gets that the box was
                // not fully shown.
                if (failureListener != null) {
                    failureListener.onFailure();
                }
            }
        } else {
            Logger2.warn("missing context, aborting show process!");
        }
    }

    /**
     * Called once the box is closed by the user, or from show() when building or filling the
     * dialog throws.
     */
    public interface OnFailureListener2 {

        void onFailure();
    }

    /**
     * This gate is checked by every button and by the close control before they dismiss and act,
     * so returning false makes the click do nothing; this class returns true for every type.
     */
    public boolean hasButton(ButtonType buttonType) {
        return true;
    }

    public final void logUserAction(String label) {
        Logger2.info(tag, "user action: [" + label + "]");
    }

    public void onPayloadInflated(@NonNull InteractBoxDialog dialog, @NonNull View child) {
        if (payloadListener != null) {
            payloadListener.onPayloadAttached(dialog, child);
        }
    }

    /**
     * The ok button is looked up again at click time only to log its label; if the layout lacks
     * it, the click still dismisses the dialog and runs primaryAction.
     */
    public final View.OnClickListener primaryClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            final ButtonType buttonType = ButtonType.Primary;
            final boolean canHandleClick = hasButton(buttonType);
            if (canHandleClick) {
                EnhancedButton btn = dialog.findViewById(ResourceIds.btDlgGenrericMsgOk);
                dialog.dismiss();
                if (btn != null) logUserAction(btn.getText().toString());
                if (primaryAction != null) {
                    primaryAction.onAction();
                }
            }

        }
    };

    /**
     * Both views must exist, otherwise nothing is logged.
     */
    public final void logDisplayedText() {
        TextView title = dialog.findViewById(ResourceIds.genericTitle);
        TextView message = dialog.findViewById(ResourceIds.genericMessage);
        if (title != null && message != null) {
            Logger2.info(tag, "“" + title.getText().toString() + "” " + message.getText().toString());
        }
    }

    public final void setMessageTextRes(@StringRes int messageRes) {
        // Dropping the earlier args keeps a new resource from being formatted with arguments meant
        // for another message.
        this.messageTextRes = messageRes;
        this.messageArgs = null;
    }

    public final void applyMessage(@NonNull InteractBoxDialog dialog) {
        TextView message = dialog.findViewById(ResourceIds.genericMessage);
        if (message != null) {
            // Precedence: a positive messageTextRes wins, then messageSpannable, then a non-empty
            // messageFormat; if none is set, the view is hidden.
            if (messageTextRes > 0) {
                if (messageArgs != null && messageArgs.length > 0) {
                    // With TextHolder args, the resource text is not formatted. Each non-null
                    // arg's text replaces "[Child Name]" in turn, and String.replace swaps every
                    // occurrence, so the first non-null arg fills all placeholders; for example,
                    // args [A, B] on "Hi [Child Name]" give "Hi " followed by A's text.
                    if (messageArgs[0] instanceof TextHolder) {
                        String text = dialog.getContext().getString(messageTextRes);
                        for (Object arg : messageArgs) {
                            if (arg != null) {
                                text = text.replace("[Child Name]", ((TextHolder) arg).text);
                            }
                        }
                        message.setText(text);
                    } else {
                        message.setText(dialog.getContext().getString(messageTextRes, messageArgs));
                    }
                } else {
                    message.setText(messageTextRes);
                }
            } else if (messageSpannable != null) {
                // Making the view clickable and setting LinkMovementMethod lets any ClickableSpan
                // in the spannable respond to taps.
                message.setText(messageSpannable, TextView.BufferType.SPANNABLE);
                message.setClickable(true);
                message.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (!TextUtils.isEmpty(messageFormat)) {
                message.setText(messageFormat);
                if (messageArgs != null && messageArgs.length > 0) {
                    if (messageArgs[0] instanceof TextHolder) {
                        String text = messageFormat;
                        for (Object arg : messageArgs) {
                            if (arg != null) {
                                text = text.replace("[Child Name]", ((TextHolder) arg).text);
                            }
                        }
                        message.setText(text);
                    } else {
                        // An example: the "%s%s" format built by setMessageArgsFromArray with
                        // ["a", "b"] shows "ab".
                        message.setText(String.format(messageFormat, messageArgs));
                    }
                } else {
                    message.setText(messageFormat);
                }
            } else {
                message.setVisibility(View.GONE);
            }
        }

        // The style is applied after the text, whichever branch set it.
        if (messageStyleRes != -1) {
            ViewStyleApplier delegate = new ViewStyleApplier(message);
            delegate.applyStyle(messageStyleRes);
        }
    }

    public final void setMessageArgsFromArray(@ArrayRes int arrayRes) {
        // Stores the array entries as args and builds a format with one %s per entry, so three
        // entries give "%s%s%s" and applyMessage shows them joined with nothing between, unless a
        // positive messageTextRes or a spannable takes precedence.
        this.messageArgs = (Object[]) AppContext.resources().getStringArray(arrayRes);
        StringBuilder formatBuilder = new StringBuilder();
        for (int i = 0; i < messageArgs.length; i++) {
            formatBuilder.append("%s");
        }
        messageFormat = formatBuilder.toString();
    }

    public final void addPayloadView() {
        ViewGroup container = dialog.findViewById(ResourceIds.payloadContainer);
        if (container != null) {
            // An inflated layout takes priority over payloadView; inflating with the container as
            // root but attachToRoot false gives the child the container's layout params before
            // addView.
            if (payloadLayoutRes != -1) {
                View child = dialog.getLayoutInflater().inflate(payloadLayoutRes, container, false);
                container.addView(child);
                onPayloadInflated(dialog, child);
            } else if (payloadView != null) {
                try {
                    // detach the payload from any previous parent before adding it here
                    if (payloadView.getParent() != null) {
                        ((ViewGroup) payloadView.getParent()).removeViewInLayout(payloadView);
                    }
                    container.addView(payloadView);
                    onPayloadInflated(dialog, payloadView);
                } catch (Exception x) {
                    Logger2.exception(x, "Unable to add child additional view: ");
                    Logger2.instance.delegate.log(LogPriority.ASSERT, null, "NEED TO BE FIXED!", null);
                }
            }
        }
    }

    public final void setTitleTextRes(@StringRes int titleRes) {
        this.titleTextRes = titleRes;
        this.titleArgs = null;
    }

    public final void applyTitle(InteractBoxDialog dialog) {
        if (dialog != null) {
            TextView title = dialog.findViewById(ResourceIds.genericTitle);
            if (title != null) {
                // Same precedence as the message: a positive resource (formatted when titleArgs is
                // set), then non-empty titleText; otherwise height 0 collapses the view without
                // removing it from the layout.
                if (titleTextRes > 0) {
                    if (titleArgs != null) {
                        title.setText(dialog.getContext().getString(titleTextRes, titleArgs));
                    } else {
                        title.setText(titleTextRes);
                    }
                } else if (!TextUtils.isEmpty(titleText)) {
                    title.setText(titleText);
                } else {
                    // no title: collapse the title view
                    ViewGroup.LayoutParams params = title.getLayoutParams();
                    params.height = 0;
                    title.setLayoutParams(params);
                }
            }
        }
    }

    public final void setTitleText(String title) {
        // An empty or null title clears every title source, which lets show() hide the header when
        // the close button is off too; a non-empty title leaves titleTextRes as it is, and
        // applyTitle prefers a positive resource over this text.
        if (TextUtils.isEmpty(title)) {
            this.titleText = null;
            this.titleTextRes = 0;
            this.titleArgs = null;
        } else {
            this.titleText = title;
        }
    }

    public final void setPrimaryButton(@StringRes int textRes, @Nullable OnActionListener action) {
        // Sets the text and action together, with the same -1 (hidden) and 0 (default ok text)
        // sentinels.
        this.primaryButtonTextRes = textRes;
        this.primaryButtonArgs = null;
        this.primaryAction = action;
    }

    /**
     * Passed to hasButton to say which control was used.
     */
    public enum ButtonType {
        Cancel,
        Escape,
        Primary,
        Secondary,
        Tertiary
    }

    public interface OnPayloadAttachedListener {
        void onPayloadAttached(@NonNull InteractBoxDialog dialog, @NonNull View child);
    }

    public interface OnActionListener {
        void onAction();
    }

    /** What a box reports when the user has answered it. */
    public interface ResultListener {
        void fireOnPermissionResult(boolean granted);
    }
}
