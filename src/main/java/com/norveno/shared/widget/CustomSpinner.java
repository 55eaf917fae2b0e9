/*
 * Provides a dropdown selection control that draws its own caret, can show no selection with the
 * prompt in hint colour, and highlights itself while an error message is set. Every adapter passed
 * to setAdapter is wrapped in a dynamic proxy whose handler restyles item and drop-down views and
 * can hide the selected row from the list. Selection changes, clicks and collapses all end in
 * notifyListeners, so registered StateListeners see each change. The collapsed flag is toggled by
 * performClick, reset by collapse, and read by onDraw to pick the caret. Error state lives in an
 * ErrorHelper attached to the first child view, and onCreateDrawableState reads it.
 */
package com.norveno.shared.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import unnamed.AttrIds;
import unnamed.DensityUtil;
import unnamed.DimenIds;
import unnamed.DrawableIds;
import unnamed.ErrorHelper;
import unnamed.LogUtil;
import unnamed.StyleIds;
import unnamed.ViewStyler;

public class CustomSpinner extends AppCompatSpinner {
    /**
     * Drawable state merged in by onCreateDrawableState while hasError() is true, so state-list
     * backgrounds can show the error look.
     */
    public static final int[] HIGHLIGHTED_STATE = { AttrIds.state_highlighted };
    public final String androidNamespace = "http://schemas.android.com/apk/res/android";

    /**
     * The caret drawn by onDraw is chosen from these two by collapsed: down when true, up when
     * false.
     */
    public VectorDrawableCompat caretDown;
    public VectorDrawableCompat caretUp;
    /**
     * Reused by every onDraw call to hold the caret bounds, so drawing allocates no new Rect.
     */
    public Rect                 bounds;
    public boolean              collapsed;
    /**
     * Stays null until onViewAdded attaches it to the first child. Until then setError only
     * refreshes drawable state and hasError returns false.
     */
    public ErrorHelper          errorHelper;

    /**
     * Called in registration order, and a listener added twice is called twice.
     */
    public final ArrayList<StateListener> listeners = new ArrayList<>();

    /**
     * Read only when an AdapterProxyHandler is built, so a change takes effect at the next
     * setAdapter call.
     */
    public boolean hideSelected;

    public CustomSpinner(Context context) {
        super(context);
        init(context, null);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Default adapter set in onFinishInflate. It uses the framework single-line item layout for
     * both the closed view and the drop-down rows.
     */
    public static class SpinnerItemAdapter extends ArrayAdapter<String> {
        @DrawableRes
        public final static int dropDownBackground = DrawableIds.dropdown_popup_item_shape;
        @DimenRes
        public final static int dropDownHeight     = DimenIds.textInputHeight;

        public SpinnerItemAdapter(@NonNull final Context context) {
            super(context, android.R.layout.simple_spinner_item);
        }

        @Override
        @NonNull
        public View getDropDownView(final int position, final View convertView,
                                    @NonNull final ViewGroup parent) {
            // The layout params of the returned view are changed, so this assumes the row already
            // has params from its parent.
            final View          view = super.getDropDownView(position, convertView, parent);
            final Context       ctx  = getContext();
            final LayoutInflater inf  = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view.setBackground(ContextCompat.getDrawable(ctx, dropDownBackground));
            final ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (int) ctx.getResources().getDimension(dropDownHeight);
            view.setLayoutParams(params);

            final TextView tv        = ((TextView) view);
            // The left padding becomes 16 dp, and the other three sides keep what the layout gave
            // them.
            int            paddingDp = (int) DensityUtil.dpToPx(16);
            tv.setPadding(paddingDp, tv.getPaddingTop(), tv.getPaddingRight(), tv.getPaddingBottom());
            return view;
        }

        @NonNull
        @Override
        public View getView(final int position, final View convertView,
                            @NonNull final ViewGroup parent) {
            final View view = super.getView(position, convertView, parent);

            return view;
        }
    }

    /**
     * An initializer for constructors.
     *
     * @param context The context for use in locating logical resources.
     * @param attrs   The element attributes
     */
    public final void init(final Context context, @Nullable final AttributeSet attrs) {
        // The caret starts out pointing down, and nothing is hidden from the list until
        // setHideSelected is called.
        collapsed = true;
        caretUp = VectorDrawableCompat.create(getResources(), DrawableIds.ic_caret_up, getContext().getTheme());
        caretDown = VectorDrawableCompat.create(getResources(), DrawableIds.ic_caret_down, getContext().getTheme());
        bounds = new Rect();
        hideSelected = false;
    }

    public boolean hasError() {
        return errorHelper != null && errorHelper.hasError();
    }

    /**
     * Returns a proxy that implements SpinnerAdapter and nothing else, so getAdapter() can't be
     * cast back to the concrete adapter class. The adapter must not be null, because getClass is
     * called on it.
     */
    public final SpinnerAdapter wrapAdapter(final SpinnerAdapter adapter) {
        final Class<? extends SpinnerAdapter> cls     = adapter.getClass();
        final ClassLoader                     cl      = cls.getClassLoader();
        final Class<?>[]                      ifArray = new Class[] { SpinnerAdapter.class };

        return (SpinnerAdapter) Proxy.newProxyInstance(cl, ifArray, new AdapterProxyHandler(adapter));
    }

    /**
     * Clears the selection when the spinner is held down for a second.
     */
    public void installTouchListener() {
        // Only one touch listener is kept by the view, so this replaces any listener set earlier.
        setOnTouchListener(new OnTouchListener() {
            private final Handler           handler   = new Handler (Looper.getMainLooper());
            private final Runnable          clearTask = this::clearSelectionTask;

            private void clearSelectionTask () {
                CustomSpinner.this.setSelection(-1);
            }

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch (final View view, final MotionEvent event) {
                // The clear is posted 1000 ms after the press and cancelled on release or cancel,
                // so only a hold of at least one second clears the selection.
                if      (event.getAction() == MotionEvent.ACTION_DOWN) handler.postDelayed(clearTask, 1000);
                else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) handler.removeCallbacks(clearTask);
                // Returning false lets the event go on to onTouchEvent and normal click handling.
                return false;
            }
        });
    }

    @Override
    public void setAdapter(final SpinnerAdapter adapter) {
        // Wrapping here means adapters set from code and the default adapter both go through
        // AdapterProxyHandler.
        super.setAdapter(wrapAdapter(adapter));
        // A new adapter starts with nothing selected, so the prompt shows instead of the first
        // item.
        setSelection(-1);
    }

    private void setInternalSelection (final int position)
    {
        // Only negative positions reset the fields. Any position still notifies listeners, so they
        // run on every setSelection call.
        if (position < 0) {
            // AdapterView offers no public way to reset the selection to nothing
            try {
                // Both the pending and the current selected position are set to -1. After that the
                // view is invalidated, its children are removed, and a new layout is requested so
                // the closed view is built again.
                Method superClassMethod = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", int.class);
                superClassMethod.setAccessible(true);
                superClassMethod.invoke(this, -1 );
                superClassMethod = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", int.class);
                superClassMethod.setAccessible(true);
                superClassMethod.invoke(this, -1 );
                invalidate();
                removeAllViewsInLayout();
                requestLayout();
            } catch (final Exception ex) {
                // A failed reflective call is logged and otherwise ignored, and the listeners are
                // still notified.
                LogUtil.error(ex, "Reflexion Exception:");
            }
        }
        notifyListeners();
    }

    @Override
    public void setSelection(final int position) {
        // The superclass runs first, so the reflective reset to -1 overrides whatever position it
        // stored.
        super.setSelection(position);
        setInternalSelection(position);
    }

    @Override
    public void setSelection(final int position, final boolean animate) {
        super.setSelection(position, animate);
        setInternalSelection(position);
    }

    public void addStateListener (final StateListener listener)
    {
        listeners.add (listener);
    }

    /**
     * Same as reset and setSelection(-1). The prompt is shown again and listeners are notified.
     */
    public void clearSelection(){
        setSelection(-1);
    }

    /**
     * Existing adapters keep the value they captured, so call this before setAdapter.
     */
    public void setHideSelected(final boolean hideSelected) {
        this.hideSelected = hideSelected;
    }

    /**
     * Called after selection changes, collapse and clicks, and passes this spinner to each
     * listener.
     */
    public final void notifyListeners ()
    {
        if (listeners != null)
            for (final StateListener sl: listeners)
                sl.onStateChanged(this);
    }

    public void clearError() {
        if (errorHelper != null)
            errorHelper.setMessage(null);
        // Recomputes drawable state, so the highlighted state goes away once the message is null.
        refreshDrawableState();
    }

    public void reset() {
        setSelection(-1);
    }

    public void setError(@Nullable final CharSequence errorMessage) {
        if (errorHelper != null) {
            errorHelper.setMessage(errorMessage);
        }
        refreshDrawableState();
    }

    /**
     * Takes a string resource id and resolves it to text before storing it.
     */
    public void setError(final int errorMessage) {
        if (errorHelper != null) {
            errorHelper.setMessage(getResources().getString(errorMessage));
        }
        refreshDrawableState();
    }

    public void setError(@Nullable final String errorMessage) {
        if (errorHelper != null) {
            errorHelper.setMessage(errorMessage);
        }
        refreshDrawableState();
    }

    @Override
    public int[] onCreateDrawableState(final int extraSpace) {
        // One extra slot is asked for so that mergeDrawableStates has room for HIGHLIGHTED_STATE.
        // Without it the merge would run past the end of the array.
        final int[] currentStates = super.onCreateDrawableState(extraSpace + 1);
        if (hasError()) {
            mergeDrawableStates(currentStates, HIGHLIGHTED_STATE);
        }
        return currentStates;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Disabled spinners draw no caret.
        if (this.isEnabled()) {
            final VectorDrawableCompat d = collapsed ? caretDown : caretUp;

            final int width   = getMeasuredWidth();
            final int height  = getMeasuredHeight();
            final int dWidth  = d.getIntrinsicWidth();
            final int dHeight = d.getIntrinsicHeight();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // The right inset is 18 units scaled by the font-scaled density and rounded. At
            // scaledDensity 2.0 it is 18*2+0.5 = 36.5, giving 36 px. On a 400x100 view with a
            // 48x48 caret the bounds are left 316, top 26, right 364, bottom 74, so the caret is
            // centred vertically.
            float pxpad       = 18 * metrics.scaledDensity + 0.5f;
            final int padding = (int) pxpad;
            bounds.set(width - dWidth - padding, height / 2 - dHeight / 2, width - padding, height / 2 + dHeight / 2);
            d.setBounds(bounds);
            d.draw(canvas);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        setFocusable(true);
        setFocusableInTouchMode(true);

        // Replaces any adapter set before inflation finished with an empty default adapter, which
        // is then wrapped by setAdapter.
        setAdapter(new SpinnerItemAdapter(getContext()));

        // In the layout preview an empty prompt gets a placeholder, so the no-selection view shows
        // some text.
        if (isInEditMode()) {
            if (getPrompt() == null || getPrompt().length() == 0) {
                setPrompt("Select");
            }
        }
        setSelection(-1);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Taking focus on press works together with focusable-in-touch-mode set at inflation.
            requestFocus();
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onViewAdded(final View view) {
        super.onViewAdded(view);

        // The helper is attached once, to whatever child is first at that moment, and later
        // children don't replace it.
        if (errorHelper == null) {
            final TextView textView;

            if (getChildAt(0) instanceof TextView)
                textView = (TextView) getChildAt(0);

            errorHelper = ErrorHelper.attach(getChildAt(0));
        }
    }

    @Override
    public void onWindowFocusChanged(final boolean hasWindowFocus) {
        // If the window regains focus while the caret is in the open state, the caret is reset to
        // collapsed and listeners are told.
        if (!collapsed && hasWindowFocus)
            collapse();
    }

    public void collapse ()
    {
        collapsed = true;
        invalidate ();
        notifyListeners ();
    }

    @Override
    public boolean performClick() {
        // Each click flips the caret, so the state tracks open and close by alternating. Any error
        // message is cleared at the same time.
        collapsed = !collapsed;
        invalidate();
        clearError();
        notifyListeners ();
        return super.performClick();
    }

    /**
     * Sends getView and getDropDownView calls to the build methods below. Every other
     * SpinnerAdapter method, and Object methods called through the proxy, go straight to the
     * delegate.
     */
    public class AdapterProxyHandler implements InvocationHandler {
        private final SpinnerAdapter delegate;
        private final boolean        hideSelected;

        private Method               getViewMethod;
        private Method               getDropDownViewMethod;

        public AdapterProxyHandler(final SpinnerAdapter aDelegate) {
            delegate     = aDelegate;
            // The spinner's flag is copied here and never read again, so later setHideSelected
            // calls don't change this handler.
            hideSelected = isHideSelected(CustomSpinner.this);
            try {
                // These lookups are on the interface, so invoke can compare them by equality with
                // the Method it receives. A failed lookup makes the constructor throw.
                getViewMethod         = SpinnerAdapter.class.getMethod("getView",
                        int.class,
                        View.class,
                        ViewGroup.class);
                getDropDownViewMethod = SpinnerAdapter.class.getMethod("getDropDownView",
                        int.class,
                        View.class,
                        ViewGroup.class);
            } catch (final Exception ex) {
                throw new RuntimeException(ex);
            }
        }

        public View buildDropDownView(final int position, final View convertView, final ViewGroup parent) {
            final View     res;
            // The currently selected row becomes a zero-height TextView, so it takes up no space
            // in the list but still keeps its position index.
            final boolean  hideItem = hideSelected && position == getSelectedItemPosition();
            if (hideItem) {
                final TextView tv = new TextView(parent.getContext());
                tv.setHeight(0);
                res = tv;
            }
            else {
                // The delegate's row is restyled here with the same background, height and padding
                // as SpinnerItemAdapter, plus the list item style. The cast assumes the delegate
                // returns a TextView.
                res = delegate.getDropDownView(position, convertView, parent);
                res.setBackground(ContextCompat.getDrawable(getContext(), SpinnerItemAdapter.dropDownBackground));
                final ViewGroup.LayoutParams params = res.getLayoutParams();
                params.height = (int) getContext().getResources().getDimension(SpinnerItemAdapter.dropDownHeight);
                res.setLayoutParams(params);
                final TextView tv = (TextView) res;
                ViewStyler.forView(tv).apply(StyleIds.spinnerListItemStyle);
                int paddingDp = (int) DensityUtil.dpToPx(16);
                tv.setPadding(paddingDp, tv.getPaddingTop(), tv.getPaddingRight(), tv.getPaddingBottom());
            }

            return res;
        }

        public View buildView(final int position, final View convertView, final ViewGroup parent) {
            // A negative position builds a new prompt view, styled as a choice and coloured with
            // its own hint colour. If no inflater is available, the negative position is passed on
            // to the delegate.
            if (position < 0) {
                final LayoutInflater inf = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (inf != null) {
                    final TextView tv = (TextView)inf.inflate(android.R.layout.simple_spinner_item, parent, false);
                    tv.setText (getPrompt());
                    ViewStyler.forView(tv).apply(StyleIds.spinnerChoiceStyle);
                    tv.setTextColor(tv.getCurrentHintTextColor());
                    return tv;
                }
            }

            final View res;
            res = delegate.getView(position, convertView, parent);

            // Any delegate item view has to be a TextView, or this cast fails.
            final TextView tv = (TextView) res;
            ViewStyler.forView(tv).apply(StyleIds.spinnerChoiceStyle);
            int paddingDp = (int) DensityUtil.dpToPx(16);
            tv.setPadding(paddingDp, tv.getPaddingTop(), tv.getPaddingRight(), tv.getPaddingBottom());

            return res;
        }

        @Override
        public Object invoke(final Object proxy, final Method method, final Object[] args)
                throws Throwable
        {
            try {
                if (method.equals(getViewMethod))
                {
                    // Arguments follow the SpinnerAdapter signature: position, convertView,
                    // parent. The boxed position is unboxed by the cast.
                    final View convertView = (View) args[1];
                    final ViewGroup parent = (ViewGroup) args[2];
                    return buildView((int)args[0], convertView, parent);
                }
                if (method.equals(getDropDownViewMethod))
                {
                    final View convertView = (View) args[1];
                    final ViewGroup parent = (ViewGroup) args[2];
                    return buildDropDownView((int)args[0], convertView, parent);
                }
                return method.invoke(delegate, args);
            } catch (final InvocationTargetException e) {
                // The delegate's own exception is rethrown unwrapped, so callers see the original
                // failure and not a reflection wrapper.
                throw e.getTargetException();
            } catch (final Exception e) {
                // Any other reflective failure, such as access or argument errors, is wrapped
                // unchecked.
                throw new RuntimeException(e);
            }
        }
    }

    public static boolean isHideSelected(final CustomSpinner spinner) {
        return spinner.hideSelected;
    }

    /**
     * Receives the spinner after each selection change, click or collapse, and can read its state
     * from it.
     */
    public interface StateListener
    {
        void onStateChanged (CustomSpinner sp);
    }
}
