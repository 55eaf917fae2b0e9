/*
 * Extends the AppCompat spinner with an up/down caret, an error indicator and state listeners. The
 * caret is drawn on the right, flips on each click, and returns to "down" when window focus comes
 * back. An `ErrorIndicator` is attached to the first child added. While an error is shown, the
 * highlighted drawable state is reported, and any click clears the error. Every adapter is wrapped
 * in a `SpinnerViewProxy` proxy. Every `setSelection` call notifies listeners. A negative position
 * forces the no-selection placeholder through reflection on `AdapterView`.
 */
package com.norveno.shared.widget.custom_spinner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import unnamed.AttrRes;
import unnamed.DrawableIds;
import unnamed.DropdownAdapter;
import unnamed.ErrorIndicator;
import unnamed.Logger2;
import unnamed.SpinnerViewProxy;

public class CustomSpinner extends AppCompatSpinner
{
	@Override
	public final void onViewAdded(View child)
	{
		super.onViewAdded(child);

		// Initialize error indicator after the view is added to hierarchy
		if (errorIndicator == null) {
			// Create a reference to the first child (the actual spinner view)
			View spinnerView = getChildAt(0);
			// The indicator is created once, for the first child. Until then, the `setError`
			// overloads only refresh the drawable state.
			errorIndicator = new ErrorIndicator(spinnerView, DrawableIds.ic_error_info);
		}
	}

	public void setError(@Nullable CharSequence errorText)
	{
		if (errorIndicator != null) {
			errorIndicator.setError(errorText);
		}
		refreshDrawableState();
	}

	public void setError(String error)
	{
		if (errorIndicator != null) {
			errorIndicator.setError(error);
		}
		refreshDrawableState();
	}

	public void setError(int id)
	{
		if (errorIndicator != null) {
			// The id is resolved through `getResources()`, so an unknown id throws
			// `Resources.NotFoundException`.
			errorIndicator.setError(getResources().getString(id));
		}
		refreshDrawableState();
	}

	public interface SpinnerStateListener
	{
		void onSpinnerStateChanged(CustomSpinner spinner);
	}

	// for highlight drawable state
	public static final int[] HIGHLIGHTED_STATE = { AttrRes.state_highlighted };
	public ErrorIndicator errorIndicator;
	public final ArrayList<SpinnerStateListener> stateListeners = new ArrayList<>();

	@Override
	public final int[] onCreateDrawableState(int extraSpace)
	{
		// Increase the extra space to allow for our custom states
		int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

		// If the error is showing, add the highlight state
		if (errorIndicator != null && errorIndicator.errorShown) {
			mergeDrawableStates(drawableState, HIGHLIGHTED_STATE);
		}

		return drawableState;
	}

	public CustomSpinner(Context context) {
		super(context);
		initCaretDrawables();
	}

	public CustomSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		initCaretDrawables();
	}


	// Drawable direction
	public boolean caretDownShown;
	public VectorDrawableCompat caretUp;
	public VectorDrawableCompat caretDown;
	public Rect caretBounds;

	/**
	 * The caret starts pointing down. Both vector drawables are inflated against the current
	 * theme.
	 */
	public final void initCaretDrawables() {
		caretDownShown = true;
		caretUp = VectorDrawableCompat.create(
			getResources(),
			DrawableIds.ic_caret_up,
			getContext().getTheme()
		);
		caretDown = VectorDrawableCompat.create(
			getResources(),
			DrawableIds.ic_caret_down,
			getContext().getTheme()
		);
		caretBounds = new Rect();
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Requesting focus on touch-down works together with the focusable settings made in
		// `onFinishInflate`.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			requestFocus();
		}
		return super.onTouchEvent(event);
	}

	@Override
	public final boolean performClick() {

		// Each click flips the caret, so the first click shows the up caret.
		caretDownShown = !caretDownShown;
		invalidate();

		// Clear any existing error when clicked
		if (errorIndicator != null) {
			errorIndicator.setError(null);
		}

		// Refresh drawable state to update the appearance
		refreshDrawableState();
		notifyStateListeners();

		return super.performClick();
	}

	@Override
	public final void onWindowFocusChanged(boolean hasWindowFocus) {
		// Only when the caret is up and window focus returns is it reset to down and are listeners
		// notified.
		if(!caretDownShown && hasWindowFocus) {
			caretDownShown = true;
			invalidate();
			notifyStateListeners();
		}
	}

	@Override
	public final void onDraw(@NonNull Canvas canvas) {
		super.onDraw(canvas);

		// A disabled spinner draws no caret.
		if (isEnabled()) {
			VectorDrawableCompat drawable = caretDownShown ? caretDown : caretUp;

			// Calculate precise position
			int viewWidth = getMeasuredWidth();
			int viewHeight = getMeasuredHeight();
			int drawableWidth = drawable.getIntrinsicWidth();
			int drawableHeight = drawable.getIntrinsicHeight();

			// Right padding of 18dp
			int rightPadding = (int) (getResources().getDisplayMetrics().density * 18f + 0.5f);

			// Calculate the exact position
			int left = viewWidth - drawableWidth - rightPadding;
			// This centres the caret vertically. A 48 px view with a 24 px drawable gives top 12
			// and bottom 36.
			int top = (viewHeight / 2) - (drawableHeight / 2);
			int right = viewWidth - rightPadding;
			int bottom = (viewHeight / 2) + (drawableHeight / 2);

			caretBounds.set(left, top, right,  bottom);

			drawable.setBounds(caretBounds);
			drawable.draw(canvas);
		}
	}

	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();

		// Ensure focus is requested
		setFocusable(true);
		setFocusableInTouchMode(true);

		// This adapter replaces any set earlier and passes through the `setAdapter` override, so
		// it is wrapped in the proxy too.
		DropdownAdapter adapter = new DropdownAdapter(getContext(), android.R.layout.simple_spinner_item);
		setAdapter(adapter);

		// Set to placeholder state
		if (isInEditMode() && (getPrompt() == null || getPrompt().length() == 0)) {
			setPrompt("Select");
		}
		// No selection leaves the placeholder showing.
		setSelection(AdapterView.INVALID_POSITION);

		// for logger debug only
		this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public final void onGlobalLayout ()
			{
				Logger2.d("getDropDownVerticalOffset(): %d", getDropDownVerticalOffset());
				Logger2.d("getHeight(): %d", getHeight());
				// The listener removes itself, so it logs only after the first layout pass.
				getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
	}

	@Override
	public void setSelection (final int position)
	{
		// Both `setSelection` overloads go through `setInternalSelection`, so listeners hear of
		// every selection call.
		super.setSelection(position);
		setInternalSelection(position);
	}

	@Override
	public final void setSelection (final int position, final boolean animate)
	{
		super.setSelection(position, animate);
		setInternalSelection(position);
	}

	private void setInternalSelection (final int position)
	{
		// A negative position sets `AdapterView`'s next and current positions to -1 by reflection.
		// It then clears the laid-out item view, so the placeholder shows. If reflection fails,
		// the exception is logged and listeners are still notified.
		if (position < 0)
		{
			try {
				final Method nextSelectedPositionInt = AdapterView.class
						.getDeclaredMethod("setNextSelectedPositionInt", int.class);
				nextSelectedPositionInt.setAccessible(true);
				nextSelectedPositionInt.invoke(this, -1);

				final Method selectedPositionInt = AdapterView.class
						.getDeclaredMethod("setSelectedPositionInt", int.class);
				selectedPositionInt.setAccessible(true);
				selectedPositionInt.invoke(this, -1);

				invalidate();
				removeAllViewsInLayout();
				requestLayout();
			} catch (Exception e) {
				Logger2.i(e, "Reflexion Exception:");
			}
		}

		notifyStateListeners();
	}
	public final void notifyStateListeners() {
		if (stateListeners != null) {
			for (SpinnerStateListener listener : stateListeners) {
				listener.onSpinnerStateChanged(this);
			}
		}
	}

	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		// `adapter` must be non-null, since its class loader is read. The proxy implements only
		// `SpinnerAdapter` and sends calls to `SpinnerViewProxy` with this spinner and the real
		// adapter.
		super.setAdapter((SpinnerAdapter) Proxy
				.newProxyInstance(adapter.getClass().getClassLoader(),
						new Class[] {SpinnerAdapter.class}, new SpinnerViewProxy(this, adapter)));
		// Each new adapter starts with no selection.
		setSelection(AdapterView.INVALID_POSITION);
	}
}
