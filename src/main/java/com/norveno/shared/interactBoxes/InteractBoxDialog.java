/*
 * Builds and shows a dialog whose window uses the AppCompat alert layout but whose body comes from
 * a custom view or layout. Builder collects AlertParams, and create hands the custom content,
 * cancelability and an extra show listener to a new dialog. onCreate inflates the layout, installs
 * the custom content and picks panels through AlertController. It then sets up content, buttons
 * and title in that order before adjusting spacers and scroll indicators. Show callbacks go
 * through one dispatcher, which calls the listener given to setOnShowListener first and then each
 * listener in showListeners.
 */
package com.norveno.shared.interactBoxes;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.ComponentDialog;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.R;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;

import unnamed.BuilderOnShowListener;
import unnamed.StyleResource;
import unnamed.WindowDisplayMode;

@SuppressWarnings("deprecation") public final class InteractBoxDialog extends ComponentDialog implements DialogInterface
{
    public final AlertController controller;

    public final ArrayList<OnShowListener> showListeners = new ArrayList<>();

    /**
     * This is installed as the only platform show listener. Keeping the user listener and builder
     * listeners apart here means that setting a user listener never drops the builder's.
     */
    public final OnShowListener onShowDispatcher = new OnShowListener()
    {
        @Override public void onShow(DialogInterface dialog)
        {
            if (userOnShowListener != null) {
                userOnShowListener.onShow(dialog);
            }
            for (OnShowListener l : showListeners) {
                l.onShow(dialog);
            }
        }
    };

    public OnShowListener userOnShowListener;

    /**
     * The top byte of a resource id is its package byte, for example 0x7f for an app id like
     * 0x7f0f0012, so any id with a nonzero top byte is returned unchanged. For 0, the method falls
     * back to the alertDialogTheme attribute of the context's theme, whose resourceId stays 0 if
     * the theme does not set it.
     */
    public static int resolveDialogTheme(@NonNull Context context, @StyleRes int resid) {
        if (((resid >>> 24) & 0xff) >= 1) {
            return resid;
        } else {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
            return outValue.resourceId;
        }
    }

    public InteractBoxDialog(@NonNull ContextThemeWrapper context, @StyleRes final int themeResId)
    {
        super(context, resolveDialogTheme(context, themeResId));
        super.setOnShowListener(onShowDispatcher);
        // getWindow is already valid here because the superclass constructor creates the window.
        // The controller requests no-title on it at once, before any content is set.
        controller = new AlertController(getContext(), this, getWindow());
    }

    @Override public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        AlertController mAlert = controller;
        int mLayoutResId = mAlert.layoutResId;
        // Every findViewById below depends on the ids in this theme layout, and parentPanel must
        // exist for the panel lookups that follow.
        mAlert.dialog.setContentView(mLayoutResId);

        Context mContext = mAlert.context;
        Window window = mAlert.window;
        final View parentPanel = window.findViewById(R.id.parentPanel);

        final View defaultTopPanel = parentPanel.findViewById(R.id.topPanel);
        final View defaultContentPanel = parentPanel.findViewById(R.id.contentPanel);
        final View defaultButtonPanel = parentPanel.findViewById(R.id.buttonPanel);
        ViewGroup customPanel = parentPanel.findViewById(R.id.customPanel);

        // Install custom content before setting up the title or buttons so
        // that we can handle panel overrides.
        View customView = mAlert.customPanel;
        if (customView == null) {
            if (mAlert.customLayoutId != 0) {
                // Inflated with customPanel as parent only for its layout params; the view is
                // attached by the addView call below.
                customView = LayoutInflater.from(mContext).inflate(mAlert.customLayoutId, customPanel, false);
            }else{
                customView = null;
            }
        }

        boolean hasCustomView = customView != null;
        // When the custom content has no text editor, the window is flagged not to interact with
        // the input method. When it has one, the flag stays clear so the editor can use the input
        // method.
        if (!hasCustomView || !AlertController.containsTextEditor(customView)) {
            window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }

        if (hasCustomView) {
            FrameLayout custom = window.findViewById(R.id.custom);
            custom.addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (mAlert.clearCustomPadding) {
                custom.setPadding(0, 0, 0, 0);
            }
        } else {
            // Hiding customPanel makes hasCustomPanel false further down, which turns on the
            // scroll indicator setup.
            customPanel.setVisibility(View.GONE);
        }

        // Resolve the correct panels and remove the defaults, if needed.
        final ViewGroup topPanel = AlertController.resolveViewGroup(customPanel.findViewById(R.id.topPanel), defaultTopPanel);
        final ViewGroup contentPanel = AlertController.resolveViewGroup(customPanel.findViewById(R.id.contentPanel), defaultContentPanel);
        final ViewGroup buttonPanel = AlertController.resolveViewGroup(customPanel.findViewById(R.id.buttonPanel), defaultButtonPanel);

        mAlert.scrollView = window.findViewById(R.id.scrollView);
        // The scroll view is not focusable and does not join nested scrolling. Key scrolling
        // reaches it through onKeyDown and onKeyUp instead.
        mAlert.scrollView.setFocusable(false);
        mAlert.scrollView.setNestedScrollingEnabled(false);

        // The order of these calls matters. setupContent needs scrollView assigned above, and
        // setupButtons must finish before the button panel's visibility is read below.
        setupContent(contentPanel);

        setupButtons(mAlert.context, buttonPanel);

        setupTitle(topPanel, window, mAlert.showTitle);

        final boolean hasCustomPanel = customPanel.getVisibility() != View.GONE;
        final boolean hasTopPanel = topPanel != null && topPanel.getVisibility() != View.GONE;
        // setupButtons hides buttonPanel when no button is visible, so this flag reflects the
        // button setup.
        final boolean hasButtonPanelContent = buttonPanel.getVisibility() != View.GONE;

        // Only display the text spacer if we don't have buttons.
        if (!hasButtonPanelContent) {
            final View spacer = contentPanel.findViewById(R.id.textSpacerNoButtons);
            if (spacer != null) {
                spacer.setVisibility(View.VISIBLE);
            }
        }

        if (hasTopPanel) {
            if (mAlert.scrollView != null) {
                mAlert.scrollView.setClipToPadding(true);
            }
        } else {
            // Without a top panel, show the spacer at the top of the content.
            final View spacer = contentPanel.findViewById(R.id.textSpacerNoTitle);
            if (spacer != null) {
                spacer.setVisibility(View.VISIBLE);
            }
        }

        // Update scroll indicators as needed.
        if (!hasCustomPanel) {
            final ViewGroup contentScrollView = mAlert.scrollView;
            if (contentScrollView != null) {
                // With a title and visible buttons this is TOP | BOTTOM; with only a title it is
                // TOP. The mask passed below lets the call both set and clear the two bits.
                final int indicators = (hasTopPanel ? View.SCROLL_INDICATOR_TOP : 0) | (hasButtonPanelContent ? View.SCROLL_INDICATOR_BOTTOM : 0);
                View indicatorUp = window.findViewById(R.id.scrollIndicatorUp);
                View indicatorDown = window.findViewById(R.id.scrollIndicatorDown);
                // The separate indicator views are then removed from contentPanel, leaving only
                // the indicators set on the scroll view.
                ViewCompat.setScrollIndicators(contentScrollView, indicators, View.SCROLL_INDICATOR_TOP | View.SCROLL_INDICATOR_BOTTOM);
                if (indicatorUp != null) {
                    contentPanel.removeView(indicatorUp);
                }
                if (indicatorDown != null) {
                    contentPanel.removeView(indicatorDown);
                }
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event){
        // Key events go to the scroll view first so it can scroll the content. Only keys it does
        // not handle reach the dialog.
        if (controller.scrollView != null && controller.scrollView.executeKeyEvent(event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event){
        if (controller.scrollView != null && controller.scrollView.executeKeyEvent(event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void setOnShowListener(@Nullable OnShowListener listener) {
        // Stores the listener for the dispatcher and reinstalls the dispatcher, so a caller's
        // listener never replaces it.
        this.userOnShowListener = listener;
        super.setOnShowListener(onShowDispatcher);
    }

    @Override
    public final void setTitle(CharSequence title)
    {
        super.setTitle(title);
        // The title is kept on the controller so setupTitle can use it if the dialog is not yet
        // created. Once titleView exists, the change is shown at once.
        controller.title = title;
        if (controller.titleView != null) {
            controller.titleView.setText(title);
        }
    }

    /**
     * Shows the title only when it is non-empty and the theme allows titles. Otherwise the title
     * template, icon and top panel are hidden, which needs a non-null topPanel. The icon is hidden
     * in both cases.
     */
    private void setupTitle(@Nullable ViewGroup topPanel, Window window, boolean mShowTitle) {
        controller.iconView = window.findViewById(android.R.id.icon);
        if (!TextUtils.isEmpty(controller.title) && mShowTitle) {
            // Display the title.
            controller.titleView = window.findViewById(R.id.alertTitle);
            controller.titleView.setText(controller.title);

            // The title takes the icon's padding and the icon is hidden.
            controller.titleView.setPadding(
                /* left = */controller.iconView.getPaddingLeft(),
                /* top = */controller.iconView.getPaddingTop(),
                /* right = */controller.iconView.getPaddingRight(),
                /* bottom = */controller.iconView.getPaddingBottom()
            );
            controller.iconView.setVisibility(View.GONE);
        } else {
            final View titleTemplate = window.findViewById(R.id.title_template);
            titleTemplate.setVisibility(View.GONE);
            controller.iconView.setVisibility(View.GONE);
            topPanel.setVisibility(View.GONE);
        }
    }

    public static class BaseBuilder {
        public final AlertController.AlertParams params;
        public final int themeResId;

        public BaseBuilder(@NonNull Context context)
        {
            // Resolving with 0 always falls back to the alertDialogTheme attribute. Resolving that
            // result again returns it unchanged when it is nonzero, and the params context is
            // wrapped in that theme.
            int realThemeResId = resolveDialogTheme(context, 0);
	        this.themeResId = realThemeResId;
	        this.params = new AlertController.AlertParams(new ContextThemeWrapper(context, resolveDialogTheme(context, realThemeResId)));
        }
    }

    public static final class Builder extends BaseBuilder
    {
        public WindowDisplayMode layoutMode;

        public Builder(Context context)
        {
            super(context);
            this.layoutMode = WindowDisplayMode.FullScreenWithMargins;
        }

        public Builder(@NonNull Context context, WindowDisplayMode layoutMode)
        {
            // The caller's context is wrapped in the AlertDialogView style first, so
            // alertDialogTheme is looked up through that style.
            super(new androidx.appcompat.view.ContextThemeWrapper(context, StyleResource.AlertDialogView));
            this.layoutMode = layoutMode;
        }

        @NonNull
        public final InteractBoxDialog create()
        {
            final InteractBoxDialog dialog = new InteractBoxDialog(this.params.context, this.themeResId);
	        final AlertController.AlertParams params = this.params;
	        final ViewGroup customView = params.customView;
	        final AlertController controller = dialog.controller;
            // A custom view takes precedence over a layout id. With neither, the controller keeps
            // its defaults and onCreate hides the custom panel.
            if (customView != null) {
                controller.customPanel = customView;
                controller.customLayoutId = 0;
                controller.clearCustomPadding = false;
            } else {
	            final int customLayoutId = params.customLayoutId;
	            if (customLayoutId != 0) {
                    controller.customPanel = null;
                    controller.customLayoutId = customLayoutId;
                    controller.clearCustomPadding = false;
                }
            }

            dialog.setCancelable(params.cancelable);
            // Only a cancelable dialog can be cancelled by a touch outside it.
            if (params.cancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }

            dialog.setOnCancelListener(null);
            dialog.setOnDismissListener(null);

            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            // Added to showListeners rather than set as the show listener, so it still runs after
            // any listener the caller sets later.
            final BuilderOnShowListener showListener = new BuilderOnShowListener(this, dialog);
            dialog.showListeners.add(showListener);

            return dialog;
        }

        /**
         * Clears any custom view, because create checks customView first and would otherwise
         * ignore this id.
         */
        public final void setCustomLayoutId(int customLayoutId) {
            this.params.customView = null;
	        this.params.customLayoutId = customLayoutId;
        }
    }

    private boolean setupButton(Button button)
    {
        CharSequence text = null;
        boolean showButton = !TextUtils.isEmpty(text);

        if (!showButton) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(text);

            button.setVisibility(View.VISIBLE);
        }
        return showButton;
    }

    /**
     * Returns false when the layout has no message view. Otherwise the content panel ends up
     * hidden, and the removal needs controller.scrollView to be assigned already.
     */
    boolean setupContent(ViewGroup contentPanel) {
        controller.messageView = contentPanel.findViewById(android.R.id.message);
        if (controller.messageView == null) {
            return false;
        }

        // The message view is not used: hide it, take it out of the scroll view and hide the content panel.
        controller.messageView.setVisibility(View.GONE);
        controller.scrollView.removeView(controller.messageView);
        contentPanel.setVisibility(View.GONE);

        return true;
    }

    void setupButtons(Context context, ViewGroup buttonPanel) {
        Button button = controller.positiveButton = buttonPanel.findViewById(android.R.id.button1);
        button.setOnClickListener(controller.buttonClickListener);
        // Flags of the visible buttons: 1 positive, 2 negative, 4 neutral.
        int visibleButtons = 0;
        if (setupButton(button)) {
            visibleButtons = 1;
        }

        controller.negativeButton = buttonPanel.findViewById(android.R.id.button2);
        controller.negativeButton.setOnClickListener(controller.buttonClickListener);
        if (setupButton(controller.negativeButton)) {
            visibleButtons |= 2;
        }

        controller.neutralButton = buttonPanel.findViewById(android.R.id.button3);
        controller.neutralButton.setOnClickListener(controller.buttonClickListener);
        if (setupButton(controller.neutralButton)) {
            visibleButtons |= 4;
        }

        TypedValue mCenterTypedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogCenterButtons, mCenterTypedValue, true);
        boolean centerButtons = mCenterTypedValue.data != 0;

        // A button is centered only when it is the single visible one. A value of 2 centers the
        // negative button, while 3 or 6 centers none. The theme attribute counts as true when its
        // data is nonzero.
        if (centerButtons) {
            if (visibleButtons == 1) {
                centerButton(controller.positiveButton);
            } else if (visibleButtons == 2) {
                centerButton(controller.negativeButton);
            } else if (visibleButtons == 4) {
                centerButton(controller.neutralButton);
            }
        }
        // With no visible button the whole panel is hidden, which onCreate reads as having no
        // button content.
        if (visibleButtons == 0) {
            buttonPanel.setVisibility(View.GONE);
        }
    }

    private void centerButton(Button button) {
        // The cast requires the buttons to sit in a LinearLayout.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.weight = 0.5f;
        button.setLayoutParams(params);
    }
}
