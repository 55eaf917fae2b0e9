/*
 * Holds the state shared between InteractBoxDialog and its layout. This includes the layout and
 * title flag read from the AlertDialog theme attributes, the source of the custom panel, and the
 * views found when the dialog is built. Button clicks go through buttonClickListener as a message
 * to ButtonHandler on the main looper, which dismisses the dialog. Static helpers search a view
 * tree for text editors and choose between a custom and a default panel.
 */
package com.norveno.shared.interactBoxes;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public final class AlertController
{
    public final InteractBoxDialog dialog;
    public final Context context;
    public final ButtonHandler handler;
    public boolean clearCustomPadding;
    public final boolean showTitle;
    public final View.OnClickListener buttonClickListener;
    public final int layoutResId;
    public CharSequence title;
    public ViewGroup customPanel;
    public int customLayoutId;
    public final Window window;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public NestedScrollView scrollView;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;

    public AlertController(Context context, InteractBoxDialog dialog, Window window)
    {
        this.clearCustomPadding = false;
        // Every button shares this listener. It posts message code 1 with the dialog, which
        // ButtonHandler turns into dismiss. Code 1 cannot clash with the button codes, which are
        // -1, -2 and -3.
        this.buttonClickListener = new View.OnClickListener()
        {
            @Override public final void onClick(View view)
            {
                handler.obtainMessage(1, dialog).sendToTarget();
            }
        };
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        this.handler = new ButtonHandler(dialog);
        // Reads the attributes of the alertDialogStyle theme style. Only layoutResId and showTitle
        // are kept, and the array is recycled once read.
        TypedArray typedArray = context.obtainStyledAttributes(null, R.styleable.AlertDialog, R.attr.alertDialogStyle, 0);
        // This is 0 when the theme gives no layout. InteractBoxDialog passes it to setContentView
        // as is.
        this.layoutResId = typedArray.getResourceId(R.styleable.AlertDialog_android_layout, 0);
        typedArray.getResourceId(R.styleable.AlertDialog_buttonPanelSideLayout, 0);
        typedArray.getResourceId(R.styleable.AlertDialog_listLayout, 0);
        typedArray.getResourceId(R.styleable.AlertDialog_multiChoiceItemLayout, 0);
        typedArray.getResourceId(R.styleable.AlertDialog_singleChoiceItemLayout, 0);
        typedArray.getResourceId(R.styleable.AlertDialog_listItemLayout, 0);
        this.showTitle = typedArray.getBoolean(R.styleable.AlertDialog_showTitle, true);
        typedArray.getDimensionPixelSize(R.styleable.AlertDialog_buttonIconDimen, 0);
        typedArray.recycle();
        // Feature 1 is Window.FEATURE_NO_TITLE, which removes the platform title bar. A window
        // feature must be requested before content is set, so this runs here rather than in
        // onCreate.
        dialog.getWindow().requestFeature(1);
    }

    /**
     * Depth-first search that returns true at the first view reporting itself as a text editor.
     * Children are visited from last to first. A view that is not a group, or an empty group,
     * gives false.
     */
    public static boolean containsTextEditor(View view)
    {
        if (view.onCheckIsTextEditor()) {
            return true;
        } else if (!(view instanceof ViewGroup)) {
            return false;
        } else {
            ViewGroup parentViewGroup = (ViewGroup) view;
            int childCount = parentViewGroup.getChildCount();
            while (true) {
                int i = childCount - 1;
                if (childCount <= 0) {
                    return false;
                }
                View child = parentViewGroup.getChildAt(i);
                boolean containsTextEditor = containsTextEditor(child);
                childCount = i;
                if (containsTextEditor) {
                    return true;
                }
            }
        }
    }

    /**
     * Chooses the panel to use. A view with the same id inside the custom content wins, and the
     * default is removed from its parent so only one panel shows; otherwise the default is used. A
     * ViewStub is inflated and its result returned. If both views are null the result is null, and
     * any other view that is not a ViewGroup fails the cast.
     */
    @Nullable
    public static ViewGroup resolveViewGroup(@Nullable View customView, @Nullable View defaultView)
    {
        if (customView == null) {
            if (defaultView instanceof ViewStub) {
                return (ViewGroup) ((ViewStub) defaultView).inflate();
            }
            return (ViewGroup) defaultView;
        }

        if (defaultView != null) {
            ViewParent parent = defaultView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(defaultView);
            }
        }
        if (customView instanceof ViewStub) {
            return (ViewGroup) ((ViewStub) customView).inflate();
        }
        return (ViewGroup) customView;
    }

    public static final class ButtonHandler extends Handler {

        /**
         * The reference is weak, so pending messages do not keep the dialog alive. get can return
         * null once the dialog is collected, and that null is then passed to the listener.
         */
        public final WeakReference<DialogInterface> dialogRef;

        public ButtonHandler(InteractBoxDialog dialog)
        {
            super(Looper.getMainLooper());
            // We just keep a weak reference to avoid potential leaks.
            this.dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public final void handleMessage(Message message)
        {
	        // Button codes carry a DialogInterface.OnClickListener in obj. Code 1 carries the
	        // dialog to dismiss, and any other code is ignored.
	        switch (message.what) {
		        case DialogInterface.BUTTON_POSITIVE:
		        case DialogInterface.BUTTON_NEGATIVE:
		        case DialogInterface.BUTTON_NEUTRAL:
			        ((DialogInterface.OnClickListener) message.obj).onClick(this.dialogRef.get(), message.what);
			        return;
		        case 1:
			        ((DialogInterface) message.obj).dismiss();
			        return;
		        default:
			        return;
	        }
        }
    }

    public static final class AlertParams
    {
        public final ContextThemeWrapper context;
        public boolean cancelable;
        public int customLayoutId;
        public ViewGroup customView;

        public AlertParams(ContextThemeWrapper context)
        {
	        this.context = context;
            // Dialogs made from these params are cancelable unless a caller changes the field.
            this.cancelable = true;
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }
}
