/*
 * Extends AppCompatSpinner with an empty-selection state that shows the prompt, a hand-drawn caret
 * that flips on each click, and an error indicator attached to the displayed item. Every adapter
 * passed to setAdapter is wrapped in a dynamic proxy whose handler restyles the shown and dropdown
 * views, renders the prompt for a negative position, and can collapse the selected row in the
 * dropdown. A negative setSelection also resets AdapterView's selection fields through reflection.
 * Registered listeners are told whenever the caret direction changes.
 */
package com.cybemex.gizmoguard.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.cybemex.gizmopal.R;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import unnamed.AppFlags;
import unnamed.DrawableIds;
import unnamed.ErrorIndicator;
import unnamed.Logger;
import unnamed.TextStyler;

public class CustomSpinner extends AppCompatSpinner {
    /**
     * Extra drawable state added while an error is shown, so state-list drawables can style the
     * error case.
     */
    public static final int[] HIGHLIGHTED_STATE_SET = {R.attr.state_highlighted};
    public ArrayList<OnStateChangeListener> listeners = new ArrayList<>();
    /**
     * true means the closed state with the down caret. performClick flips it, and collapseArrow
     * and regained window focus reset it to true.
     */
    public boolean arrowDown;
    public VectorDrawableCompat caretUp;
    public VectorDrawableCompat caretDown;
    /**
     * Reused on every draw instead of allocating a Rect per frame.
     */
    public Rect bounds;
    /**
     * Null until the first child view is added; until then setError and clearError only refresh
     * the drawable state.
     */
    public ErrorIndicator errorHelper;

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public void addListener(OnStateChangeListener item) {
        listeners.add(item);
    }

    public void clearSelection() {
        setSelection(INVALID_POSITION);
    }

    public final void initView(Context context, @Nullable AttributeSet attrs) {
        arrowDown = true;
        caretUp = VectorDrawableCompat.create(getResources(), R.drawable.ic_caret_up, getContext().getTheme());
        caretDown = VectorDrawableCompat.create(getResources(), R.drawable.ic_caret_down, getContext().getTheme());
        bounds = new Rect();
    }

    public boolean hasError() {
        return errorHelper != null && errorHelper.errorShown;
    }

    /**
     * The adapter must not be null, since its class loader is read. The returned proxy implements
     * only SpinnerAdapter, so it cannot be cast back to the delegate's class.
     */
    public final SpinnerAdapter wrapAdapter(SpinnerAdapter adapter) {
        return (SpinnerAdapter) Proxy.newProxyInstance(adapter.getClass().getClassLoader(), new Class[]{SpinnerAdapter.class}, new SpinnerAdapterProxy(adapter));
    }

    /**
     * Holding a touch for 1000 ms clears the selection, and lifting earlier cancels it.
     * ACTION_CANCEL cancels it too. Returning false leaves normal touch handling in place.
     */
    public void installTouchDeselect() {
        this.setOnTouchListener(new OnTouchListener() {
            public final Handler handler = new Handler();
            // Goes through the overridden setSelection, so the reflective reset runs too.
            public final Runnable deselectRunnable = () -> CustomSpinner.this.setSelection(INVALID_POSITION);

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    handler.postDelayed(deselectRunnable, 1000);
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    handler.removeCallbacks(deselectRunnable);
                }
                return false;
            }
        });
    }

    public void collapseArrow() {
        this.arrowDown = true;
        invalidate();
        notifyListeners();
    }

    /**
     * Listeners are called in the order they were added; a listener added twice is called twice.
     */
    public final void notifyListeners() {
        if (listeners != null) {
            for (OnStateChangeListener listener : listeners) {
                listener.onStateChanged(this);
            }
        }
    }

    /**
     * clearError and all three setError overloads end with refreshDrawableState, which reruns
     * onCreateDrawableState so the highlighted state follows errorShown.
     */
    public void clearError() {
        if (this.errorHelper != null) {
            this.errorHelper.setErrorText(null);
        }
        refreshDrawableState();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so mergeDrawableStates has room for the single highlighted
        // state.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (hasError()) {
            mergeDrawableStates(drawableState, HIGHLIGHTED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A disabled spinner draws no caret.
        if (isEnabled()) {
            VectorDrawableCompat d = this.arrowDown ? this.caretDown : this.caretUp;
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            int w = d.getIntrinsicWidth();
            int h = d.getIntrinsicHeight();
            float scale = getResources().getDisplayMetrics().scaledDensity;
            // 18 scaled pixels rounded to whole pixels; for example, a scaledDensity of 2.0 gives
            // 36.
            int factor = (int) (scale * 18.0f + 0.5f);
            // The caret is right-aligned with an inset of factor and centered vertically. For
            // example, width 300, height 48, a 24x24 caret and a factor of 36 give bounds from
            // (240, 12) to (264, 36).
            bounds.set(width - w - factor, height / 2 - h / 2, width - factor, height / 2 + h / 2);
            d.setBounds(bounds);
            d.draw(canvas);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Being focusable in touch mode lets the requestFocus call in onTouchEvent take focus on
        // the first touch.
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Starts with an empty string adapter, which setAdapter wraps, and with no selection, so
        // the prompt shows until items and a selection are supplied.
        setAdapter(new SpinnerItemAdapter(this.getContext()));
        setSelection(INVALID_POSITION);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestFocus();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Acts only when the added view is the first child and is not already the view the error
        // helper wraps, so re-adding the same view does not rebuild it.
        if (child == getChildAt(0) && (errorHelper == null || errorHelper.view != child)) {
            if (getChildAt(0) instanceof TextView) {
                TextView tv = (TextView) getChildAt(0);
            }
            // The error helper is rebuilt whenever a new first child is added, so it follows the
            // displayed view; an error already set moves to it.
            CharSequence error = errorHelper == null ? null : errorHelper.message;
            errorHelper = new ErrorIndicator(getChildAt(0), DrawableIds.ic_error_info);
            errorHelper.setErrorText(error);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Regaining window focus while the caret is still up resets it to down and notifies
        // listeners.
        if (!this.arrowDown && hasWindowFocus) {
            collapseArrow();
        }
    }

    @Override
    public boolean performClick() {
        // The caret flips and any error is cleared before the base click handling opens the list.
        this.arrowDown = !this.arrowDown;
        invalidate();
        clearError();
        notifyListeners();
        return super.performClick();
    }

    public void setError(@Nullable CharSequence text) {
        if (errorHelper != null) {
            errorHelper.setErrorText(text);
        }
        refreshDrawableState();
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);

        // Only negative positions get the reset; non-negative ones are left to the base class.
        if (position < 0) {
            try {
                // Both the pending and the current selected position are set to -1 through
                // AdapterView's non-public setters, which need setAccessible.
                Method method = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", int.class);
                method.setAccessible(true);
                method.invoke(this, -1);

                method = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", int.class);
                method.setAccessible(true);
                method.invoke(this, -1);

                // Dropping the laid-out children and requesting layout makes the spinner build a
                // fresh displayed view; buildView turns a negative position into the prompt.
                invalidate();
                removeAllViewsInLayout();
                requestLayout();
            } catch (Exception e) {
                // Reflection failures are logged and swallowed, leaving whatever selection the
                // base call set.
                Logger.error(CustomSpinner.class.getSimpleName(), "Reflexion Exception:", e);
            }
        }
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        // Every adapter is wrapped, the default one included, and setting an adapter always clears
        // the selection.
        super.setAdapter(wrapAdapter(adapter));
        setSelection(INVALID_POSITION);
    }

    public void setError(int resId) {
        if (errorHelper != null) {
            errorHelper.setErrorText(getResources().getString(resId));
        }
        refreshDrawableState();
    }

    public void setError(String errorText) {
        if (errorHelper != null) {
            errorHelper.setErrorText(errorText);
        }
        refreshDrawableState();
    }

    public interface OnStateChangeListener {
        void onStateChanged(CustomSpinner item);
    }

    /**
     * Plain string adapter used as the initial, empty adapter. Its dropdown rows get the popup
     * item background, the text input height and 16 dp of left padding.
     */
    public static class SpinnerItemAdapter extends ArrayAdapter<String> {
        public SpinnerItemAdapter(@NonNull Context context) {
            super(context, android.R.layout.simple_spinner_item);
        }

        @NonNull
        @Override
        public View getDropDownView(final int position, View convertView, @NonNull ViewGroup parent) {
            View view = super.getDropDownView(position, convertView, parent);
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view.setBackground(ContextCompat.getDrawable(inflater.getContext(), R.drawable.dropdown_popup_item_shape));
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = (int) inflater.getContext().getResources().getDimension(R.dimen.textInputHeight);
            view.setLayoutParams(layoutParams);

            // The cast assumes that the row view from simple_spinner_item is a TextView.
            final TextView textView = (TextView) view;
            textView.setPadding(
                    (int) AppFlags.dpToPx(16.0f), textView.getPaddingTop(), textView.getPaddingRight(), textView.getPaddingBottom());
            return view;
        }

        @NonNull
        @Override
        public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
            return super.getView(position, convertView, parent);
        }
    }

    /**
     * Proxy handler that intercepts getView and getDropDownView and forwards every other
     * SpinnerAdapter call to the delegate. As an inner class it reads the spinner's prompt,
     * selection and context.
     */
    public class SpinnerAdapterProxy implements InvocationHandler {
        public final SpinnerAdapter delegate;
        public Method getViewMethod;
        public Method getDropDownViewMethod;

        public SpinnerAdapterProxy(SpinnerAdapter delegate) {
            this.delegate = delegate;
            try {
                // Integer.TYPE is the primitive int, matching the interface signatures. A failed
                // lookup is rethrown unchecked, because the handler cannot match calls without
                // these methods.
                this.getViewMethod = SpinnerAdapter.class.getMethod("getView", Integer.TYPE, View.class, ViewGroup.class);
                this.getDropDownViewMethod = SpinnerAdapter.class.getMethod("getDropDownView", Integer.TYPE, View.class, ViewGroup.class);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        public View buildDropDownView(int position, View convertView, ViewGroup parent) {
            final View view = delegate.getDropDownView(position, convertView, parent);
            // The row of the current selection is hidden only when AppFlags.isSelectedItemHidden
            // returns true.
            boolean shouldHideListItem = position == getSelectedItemPosition() && AppFlags.isSelectedItemHidden();
            // Trimming the selected value of the spinner from the dropdown view
            if (shouldHideListItem) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Both the layout height and the TextView height are set to 0 so the row takes no
                // space; the cast assumes the delegate's dropdown view is a TextView.
                layoutParams.height = 0;
                view.setLayoutParams(layoutParams);
                ((TextView) view).setHeight(0);
            } else {
                // Visible rows get the popup item background, the text input height, the list item
                // style and 16 dp of left padding.
                view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dropdown_popup_item_shape));
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.textInputHeight);
                view.setLayoutParams(layoutParams);

                final TextView textView = (TextView) view;
                TextStyler.of(textView).apply(R.style.spinnerListItemStyle);
                textView.setPadding(
                        (int) AppFlags.dpToPx(16.0f), textView.getPaddingTop(), textView.getPaddingRight(), textView.getPaddingBottom());
            }
            return view;
        }

        public View buildView(int position, View convertView, ViewGroup parent) {
            // A negative position means nothing is selected: a fresh simple_spinner_item shows the
            // prompt in the hint color instead of a delegate view.
            if (position < 0) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                TextView textView = (TextView) inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
                textView.setText(CustomSpinner.this.getPrompt());
                TextStyler.of(textView).apply(R.style.spinnerChoiceStyle);
                textView.setTextColor(textView.getCurrentHintTextColor());
                return textView;
            }

            final View view = delegate.getView(position, convertView, parent);
            final TextView textView = (TextView) view;
            TextStyler.of(textView).apply(R.style.spinnerChoiceStyle);
            textView.setPadding(
                    (int) AppFlags.dpToPx(16.0f), textView.getPaddingTop(), textView.getPaddingRight(), textView.getPaddingBottom());
            return view;
        }

        @Override
        public Object invoke(Object _this, Method m, Object[] args) throws Throwable {
            try {
                // Calls are matched by equality with the methods looked up from SpinnerAdapter in
                // the constructor.
                if (m.equals(getViewMethod)) {
                    return buildView((Integer) args[0], (View) args[1], (ViewGroup) args[2]);
                }
                if (m.equals(getDropDownViewMethod)) {
                    return buildDropDownView((Integer) args[0], (View) args[1], (ViewGroup) args[2]);
                }
                // Any other call, such as getCount or getItem, goes straight to the delegate.
                return m.invoke(delegate, args);
            } catch (InvocationTargetException e) {
                // Unwraps the delegate's own exception, so callers see it instead of the
                // reflection wrapper.
                throw e.getTargetException();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
