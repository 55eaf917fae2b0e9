/*
 * A vertical layout that pairs an optional text label with the first Spinner added to it. The
 * constructor reads the label text and a required hint text appearance from XML, takes the colors,
 * and creates the label above any later children. addView picks up the spinner as inflation adds
 * it and wires a focus listener that recolors the label, hides the soft keyboard and keeps focus
 * on the spinner. The remaining methods forward adapter, selection, enabled and label-text calls
 * to the two views, and do nothing when the target view is absent.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.cybemex.gizmopal.R;

import unnamed.AppContext;
import unnamed.StringIds;
import unnamed.ThemeAttrs;

public class LabelledSpinner extends LinearLayout {

    public LabelledSpinner(final Context context, AttributeSet attrs) {
        super(context, attrs);

        Typeface.createFromAsset(getContext().getAssets(),
                getContext().getString(StringIds.Neue_Haas_Grotesk_DS_Bold));

        TypedArray a = context.obtainStyledAttributes(attrs, ThemeAttrs.secondaryAttrs, 0, 0);

        String msgEr = "You MUST define 'custom:hintTextAppearance'";

        hintTextAppearance =  a.getResourceId(2, -1);
        // A missing appearance is reported through assertCondition; if that returns, construction
        // continues with -1 and skips the color lookup.
        if (hintTextAppearance == -1)
            AppContext.assertCondition(msgEr, false);

        labelText = a.getString(1);

        a.getColor(3, Color.parseColor("#6D6D6D"));

        a.recycle();

        if (hintTextAppearance != -1) {
            a = context.obtainStyledAttributes(hintTextAppearance, new int[]{
                    android.R.attr.textColorHint,
                    android.R.attr.textColorHintInverse
            });

            // The field initializers have already run, so BLACK and RED are the fallbacks when the
            // appearance lacks either hint color.
            unfocusColor = a.getColor(0, unfocusColor);
            focusColor = a.getColor(1, focusColor);

            // This replaces the inverse hint color just read, so the focused label always uses
            // buttonPrimaryTint.
            focusColor = ContextCompat.getColor(getContext(), R.color.buttonPrimaryTint);

            a.recycle();
        }

        // ensure LinearLayout is configured correctly
        setOrientation(LinearLayout.VERTICAL);

        if (label == null) {
            if (!TextUtils.isEmpty(labelText)) {
                label = new TextView(getContext());
                // Index 0 puts the label before any children that inflation adds next; since it is
                // a TextView, the spinner check in addView skips it.
                addView(label, 0,
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (label != null) {
                // first handle custom attributes
                if (hintTextAppearance != -1)
                    TextViewCompat.setTextAppearance(label, hintTextAppearance);

                // then apply overrides
                if (!TextUtils.isEmpty(labelText))
                    label.setText(labelText);

                // Keeps the current typeface family and makes it bold.
                label.setTypeface(label.getTypeface(), Typeface.BOLD);
            }
        }
    }

    /**
     * The unmodified label text, if any. This is will not update if you programatically
     * set the label text. Use {@link #setLabelText(CharSequence)} or
     * {@link #setLabelText(int)} instead.
     */
    public final String labelText;

    @ColorInt
    public int unfocusColor = Color.BLACK;
    @ColorInt
    public int focusColor = Color.RED;

    @StyleRes
    public final int hintTextAppearance;

    public final OnFocusChangeListener focusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean focus) {
            // Without a label the listener ignores focus changes, so neither keyboard hiding nor
            // focus requests happen.
            if (label != null) {
                if(focus) {
                    label.setTextColor(focusColor);

                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        // Closes any soft keyboard on the spinner's window, as the spinner takes
                        // no typed input.
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                    if (spinner != null) {
                        spinner.requestFocus();
                        spinner.requestFocusFromTouch();
                    }
                }
                else {
                    label.setTextColor(unfocusColor);
                }
            }
        }
    };

    /**
     * Returns the corresponding {@link android.widget.TextView} of the label. Do with
     * it as you please :-)
     *
     * @return the internal reference to the {@code TextView} of the label
     */
    public TextView getLabel() {
        return label;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);

        // Only the first Spinner with a non-zero id is adopted; later spinners, or one without an
        // id, are added but not wired.
        if (child.getId() != 0
                && spinner == null
                && child instanceof Spinner) {
            spinner = (Spinner) child;
            // Copies the layout's current enabled state onto the spinner.
            spinner.setEnabled(isEnabled());
            spinner.setFocusableInTouchMode(isEnabled());
            spinner.setOnFocusChangeListener(focusListener);
        }
    }

    /**
     * Returns the corresponding {@link android.widget.Spinner} view. This class also fields calls
     * destined for the {@code SpinnerAdapter}, so it is rarely necessary to use
     * this method.
     *
     * @return the internal reference to the {@code Spinner} view
     */
    public Spinner getSpinner() {
        return spinner;
    }

    public TextView label;
    public Spinner spinner;

    public View getDivider() {
        // Always null: this layout creates no divider.
        return null;
    }

    public CharSequence getLabelText() {
        // Null without a label, which exists only when label text came from XML. Both setLabelText
        // overloads then do nothing.
        return label == null ? null : label.getText();
    }

    public void setCustomAdapter(SpinnerAdapter adp) {
        // Before a spinner is added, the adapter is dropped.
        if (spinner != null)
            spinner.setAdapter(adp);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if (spinner != null) {
            spinner.setEnabled(enabled);
            spinner.setFocusableInTouchMode(enabled);
            // Unlike addView, this attaches the focus listener only when enabled and a label
            // exists, and detaches it otherwise.
            spinner.setOnFocusChangeListener(enabled && label != null ? focusListener : null);
        }

        if (label != null) {
            label.setEnabled(enabled);
        }
    }

    public void setItemsArray(@ArrayRes int resId) {
        ArrayAdapter<CharSequence> adp = ArrayAdapter.createFromResource(getContext(),
                resId,
                android.R.layout.simple_spinner_item);
        // Uses the platform's simple item and dropdown layouts for the entries.
        adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if (spinner != null)
            spinner.setAdapter(adp);
    }

    public void setLabelText(final CharSequence text) {
        if (label != null)
            label.setText(text);
    }

    public void setSelection(int position) {
        if (spinner != null) {
            // Negative positions become 0, and larger ones are capped at the last item.
            position = Math.max(position, 0);
            // Example: with 3 items, 7 becomes 2 and -4 becomes 0; with no items the result is -1.
            position = Math.min(position, spinner.getCount() - 1);
            spinner.setSelection(position);
        }
    }

    public void setLabelText(@StringRes int resId) {
        // The string is resolved even when there is no label to receive it.
        String text = getResources().getString(resId);
        if (label != null)
            label.setText(text);
    }
}
