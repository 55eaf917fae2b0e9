/*
 * Applies a style resource to one existing view at runtime. applyStyle wraps the view's context in
 * a ContextThemeWrapper carrying the style and reads attribute arrays from it in up to three
 * stages. The first stage sets background and margins for any view, the second sets font, compound
 * drawables, text and layout weight for a TextView, and the third sets underline, layout width and
 * gravity for a Button. Each stage catches and logs its own exception and recycles its TypedArray
 * in finally, so a failure ends only that stage and the next stage still runs. Loaded typefaces
 * are kept in a static table keyed by font path and shared by all instances.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmopal.R;

import java.util.Hashtable;

public final class ViewStyleApplier {
    /**
     * Static and shared across instances; Hashtable synchronizes each get and put.
     */
    public static final Hashtable<String, Typeface> typefaceCache = new Hashtable<>();

    public final View view;

    public ViewStyleApplier(View view) {
        this.view = view;
    }

    public final void applyStyle(@StyleRes int styleResId) {
        View view = this.view;
        Context context = new ContextThemeWrapper(view.getContext(), styleResId);
        // Each index read below is the position of its attribute in this array: 0 is the
        // background, and 1 to 4 are the bottom, end, start and top margins.
        TypedArray resources = context.obtainStyledAttributes(null, new int[] {
                android.R.attr.background,
                android.R.attr.layout_marginBottom,
                android.R.attr.layout_marginEnd,
                android.R.attr.layout_marginStart,
                android.R.attr.layout_marginTop,
        });
        try {
            // apply (background, margin)
            Drawable background = resources.getDrawable(0);
            // A missing background leaves the current one in place.
            if (background != null) {
                view.setBackground(background);
            }
            ViewGroup.LayoutParams layoutParams1 = view.getLayoutParams();
            // Margins are applied only when the layout params support them. Each default is the
            // current margin, so an attribute the style lacks leaves that margin unchanged.
            if (layoutParams1 instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams1;
                int marginBottom = resources.getDimensionPixelSize(1, params.bottomMargin);
                if (marginBottom != params.bottomMargin) {
                    params.bottomMargin = marginBottom;
                }
                int marginEnd = resources.getDimensionPixelSize(2, params.getMarginEnd());
                if (marginEnd != params.getMarginEnd()) {
                    params.setMarginEnd(marginEnd);
                }
                int marginStart = resources.getDimensionPixelSize(3, params.getMarginStart());
                if (marginStart != params.getMarginStart()) {
                    params.setMarginStart(marginStart);
                }
                int topMargin = resources.getDimensionPixelSize(4, params.topMargin);
                if (topMargin != params.topMargin) {
                    params.topMargin = topMargin;
                }
                // Reassigning the params requests a new layout so the margins take effect.
                view.setLayoutParams(params);
            }
        } catch (Exception e) {
            Logger2.i(e, "-APPLY-VIEW-STYLE-");
        } finally {
            resources.recycle();
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // A second wrapper on the same style reads the text attributes; indexes 0 to 14 follow
            // this array's order.
            TypedArray textAttrs = new ContextThemeWrapper(textView.getContext(), styleResId)
                .obtainStyledAttributes(null, new int[] {
                        R.attr.fontPath,
                        android.R.attr.drawableBottom,
                        android.R.attr.drawableEnd,
                        android.R.attr.drawableStart,
                        android.R.attr.drawableTop,
                        android.R.attr.ellipsize,
                        android.R.attr.gravity,
                        android.R.attr.lines,
                        android.R.attr.scrollHorizontally,
                        android.R.attr.text,
                        android.R.attr.textColor,
                        android.R.attr.textColorHint,
                        android.R.attr.textSize,
                        android.R.attr.layout_weight,
                        android.R.attr.maxLines,
                });
            try {
                // apply font-path
                Typeface font;
                String fontPath = textAttrs.getString(0);
                Context font_context = view.getContext();
                // A null or empty fontPath leaves the typeface alone. Otherwise the loop runs at
                // most once: a cache hit is used, or else the font is loaded from assets and
                // cached, and a load failure or missing context leaves font null.
                if (fontPath == null || fontPath.isEmpty()) {
                    font = null;
                } else {
                    for(;;) {
                        font = typefaceCache.get(fontPath);
                        if (font != null) break;
                        if (font_context == null) break;
                        try {
                            font = Typeface.createFromAsset(font_context.getAssets(), fontPath);
                            typefaceCache.put(fontPath, font);
                        } catch (Exception e) {
                            break;
                        }
                        break;
                    }
                }
                if (font != null) {
                    textView.setTypeface(font);
                }

                // apply drawable icons
                Drawable dRight;
                Drawable dTop;
                Drawable dBottom;
                Drawable dLeft;
                dBottom = textAttrs.getDrawable(1);
                dRight = textAttrs.getDrawable(2);
                dLeft = textAttrs.getDrawable(3);
                dTop = textAttrs.getDrawable(4);
                // Drawables are applied only when at least one is styled, but then all four
                // positions are replaced, so an unstyled side is cleared to null. Start and End
                // are used as the left and right positions.
                if ((dBottom != null) || (dRight != null) || (dLeft != null) || (dTop != null)) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(dLeft, dTop, dRight, dBottom);
                }

                // apply text-alignment, gravity, line-count.
                if (textAttrs.hasValue(5)) {
                    // The attribute integer is one above the enum ordinal, and 0 (none) clears
                    // ellipsizing.
                    int ellipsize = textAttrs.getInt(5, 0);
                    // For example, an attribute value of 3 selects values()[2], END.
                    textView.setEllipsize(ellipsize == 0 ? null : TextUtils.TruncateAt.values()[ellipsize - 1]);
                }
                // Gravity, lines, horizontal scrolling and, later, max lines are set only when the
                // style defines them, so other values stay as they were.
                if (textAttrs.hasValue(6)) {
                    textView.setGravity(textAttrs.getInt(6, 0));
                }
                if (textAttrs.hasValue(7)) {
                    textView.setLines(textAttrs.getInt(7, 0));
                }
                if (textAttrs.hasValue(8)) {
                    textView.setHorizontallyScrolling(textAttrs.getBoolean(8, false));
                }

                // text
                String txt = textAttrs.getString(9);
                if (txt != null) {
                    textView.setText(txt);
                } else {
                    // When no string is found, the attribute is read as an integer and used as a
                    // string resource id, with -1 meaning absent.
                    int txtId = textAttrs.getInt(9, -1);
                    if (txtId != -1) {
                        textView.setText(txtId);
                    }
                }
                ColorStateList textColor = textAttrs.getColorStateList(10);
                if (textColor != null) {
                    textView.setTextColor(textColor);
                }
                ColorStateList textHintColor = textAttrs.getColorStateList(11);
                if (textHintColor != null) {
                    textView.setHintTextColor(textHintColor);
                } else {
                    // Falls back to a single color when no state list is found. 0 is treated as
                    // absent, so a fully transparent hint color cannot be applied this way.
                    int textHintColor2 = textAttrs.getColor(11, 0);
                    if (textHintColor2 != 0) {
                        textView.setHintTextColor(textHintColor2);
                    }
                }

                // Zero means absent. The value is already in pixels.
                float textSize = textAttrs.getDimensionPixelSize(12, 0);
                // getDimensionPixelSize has already rounded the size to whole pixels.
                if (textSize != 0.0f) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
                float weight = textAttrs.getFloat(13, 0.0f);
                if (!(weight == 0.0f)) {
                    // The cast assumes LinearLayout params. Any other type throws
                    // ClassCastException, which the catch below logs, and the max lines step is
                    // then skipped.
                    LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    if (layoutParams3 != null) {
                        layoutParams3.weight = weight;
                        textView.setLayoutParams(layoutParams3);
                    }
                }
                if (textAttrs.hasValue(14)) {
                    textView.setMaxLines(textAttrs.getInt(14, 0));
                }
            } catch (Exception e2) {
                Logger2.i(e2, "-APPLY-TEXTVIEW-STYLE-");
            } finally {
                textAttrs.recycle();
            }
            // A Button is also a TextView, so it goes through the text stage first and then this
            // one.
            if (view instanceof Button) {
                Button button = (Button) view;
                TypedArray buttonAttrs = new ContextThemeWrapper(button.getContext(), styleResId)
                    .obtainStyledAttributes(null, new int[] {
                            R.attr.textUnderlined,
                            android.R.attr.layout_gravity,
                            android.R.attr.layout_width,
                    });
                try {
                    boolean textUnderlined = buttonAttrs.getBoolean(0, false);
                    // Underlining reaches only an EnhancedButton; other buttons ignore the
                    // attribute.
                    if (button instanceof EnhancedButton) {
                        ((EnhancedButton) button).setTextUnderlined(textUnderlined);
                    }
                    // Integer.MIN_VALUE marks an attribute the style does not set.
                    int layoutGravity = buttonAttrs.getInt(1, Integer.MIN_VALUE);
                    int layoutWidth = buttonAttrs.getInt(2, Integer.MIN_VALUE);
                    // Gravity is applied only inside the width branch, so a style that sets
                    // layout_gravity without layout_width changes nothing here.
                    if (layoutWidth != Integer.MIN_VALUE) {
                        ViewGroup.LayoutParams layoutParams4 = button.getLayoutParams();
                        if (layoutParams4 != null) {
                            layoutParams4.width = layoutWidth;
                            button.setLayoutParams(layoutParams4);
                            // LinearLayoutCompat params are LinearLayout params too, as the cast
                            // shows, so both branches set the same gravity field, after
                            // setLayoutParams has already received the same object.
                            if (layoutParams4 instanceof LinearLayoutCompat.LayoutParams) {
                                LinearLayout.LayoutParams layoutParams5 = (LinearLayoutCompat.LayoutParams) layoutParams4;
                                if (layoutGravity != Integer.MIN_VALUE) {
                                    layoutParams5.gravity = layoutGravity;
                                }
                            } else if (layoutParams4 instanceof LinearLayout.LayoutParams) {
                                LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) layoutParams4;
                                if (layoutGravity != Integer.MIN_VALUE) {
                                    layoutParams6.gravity = layoutGravity;
                                }
                            }
                        }
                    }
                } catch (Exception e3) {
                    Logger2.i(e3, "-APPLY-BUTTON-STYLE-");
                } finally {
                    buttonAttrs.recycle();
                }
            }
        }
    }
}
