/*
 * Shows text whose tagged ranges are replaced by animated drawables, and runs those animations
 * only while the view is visible and attached. setAnimatedText parses the text, wraps each found
 * range in an AnimatedImageSpan backed by a square AnimationDrawable, stores the spans in the
 * spans list and starts them. setVisibility and onDetachedFromWindow start or stop that same list.
 * Each span calls invalidateListener, which redraws the view only while it is visible.
 */
package com.cybemex.gizmoguard.flow.message.gif_animated;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AnimatedImageSpan;
import unnamed.AnimatedSpanInfo;
import unnamed.AnimatedTagParser;

public class AnimatedTextView extends AppCompatTextView {
    /**
     * Holds the spans now shown; startAnimations and stopAnimations act on exactly this list, so
     * it must be replaced together with the text.
     */
    public ArrayList<AnimatedImageSpan> spans;

    public final AnimatedImageSpan.InvalidateListener invalidateListener =
            () -> {
                if (this.getVisibility() == View.VISIBLE)
                    postInvalidate();
            };

    public AnimatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSpans();
    }

    /**
     * Scales by display density and truncates, so 40 dp gives 80 px at density 2.0 and 60 px at
     * density 1.5.
     */
    public static int convertDpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public final void initSpans() {
        spans = new ArrayList<>();
    }

    public final void setAnimatedText(final String text, final int imageSizeDP) {

        // Stops the old spans before the list is cleared below, since after clearing they can no
        // longer be reached to stop them.
        stopAnimations();

      ArrayList<AnimatedSpanInfo> spanInfoList = AnimatedTagParser.parse(text);

        spans.clear();
        int imageSizeInPx;

        if (!spanInfoList.isEmpty()) {
            final SpannableStringBuilder formattedText = new SpannableStringBuilder(text);

            imageSizeInPx = AnimatedTextView.convertDpToPx(getContext(), imageSizeDP);

            for (final AnimatedSpanInfo spanInfo : spanInfoList) {
                // setting animation-drawable
                final AnimationDrawable drawable = (AnimationDrawable) ResourcesCompat.getDrawable(getResources(), spanInfo.drawableRes, null);

                drawable.setBounds(0, 0, imageSizeInPx, imageSizeInPx);

                // setting image-span
                final AnimatedImageSpan span = new AnimatedImageSpan(drawable, invalidateListener);

                formattedText.setSpan(span, spanInfo.start, spanInfo.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Reads the spans back from the builder, which was built from a plain String, so the
            // list holds only the spans just attached.
            AnimatedImageSpan[] returnedSpans = formattedText.getSpans(0, formattedText.length(), AnimatedImageSpan.class);


            Collections.addAll(spans, returnedSpans);

            setText(formattedText);

            startAnimations();
        } else
            setText(text);
    }

    public final void startAnimations() {
        for (final AnimatedImageSpan span : spans)
            span.start();
    }

    public final void stopAnimations() {
        for (final AnimatedImageSpan span : spans)
            span.stop();
    }

    @Override
    public void onDetachedFromWindow() {
        stopAnimations();
        super.onDetachedFromWindow();
    }

    public void setExtText(String to_val) {
        setAnimatedText(to_val,40);
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility == VISIBLE)
            startAnimations();
        else
            stopAnimations();

        super.setVisibility(visibility);
    }
}
