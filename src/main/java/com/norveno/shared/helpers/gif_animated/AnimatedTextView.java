/*
 * Shows a message in a text view where each registered /#name#/ token is drawn as a looping
 * animated image. setExtText stops the current spans and finds the tokens. It then builds one
 * AnimatedDrawableSpan per recognized token, all sharing one callback object, sets the text and
 * starts them. setVisibility and detachment stop or resume the spans in the same list, which is
 * the only record of the animations this view runs.
 */
package com.norveno.shared.helpers.gif_animated;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.DelegatingCallback2;
import unnamed.EmojiMatch;
import unnamed.EmojiRegistry;
import unnamed.Logger2;

public class AnimatedTextView extends AppCompatTextView {

    public static final int VIEW_TAG = 0;

    /**
     * Shared by every span made here. Each span reaches the view through this object's target
     * field when it needs a redraw.
     */
    public final DelegatingCallback2 frameCallback = new DelegatingCallback2(this, 0);

    public final ArrayList<AnimatedDrawableSpan> spans = new ArrayList<>();

    public AnimatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void stopAnimations() {
        for (AnimatedDrawableSpan span : spans) {
            span.stop();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Stops every span so no pending main-thread post keeps advancing frames for a detached
        // view.
        stopAnimations();
        super.onDetachedFromWindow();
    }

    public void setExtText(String message) {
        Logger2.s("AnimatedTextView - ", "message = " + message);

        //we reset all the animations
        stopAnimations();

        final Map<String, Integer> emojisRegistry = EmojiRegistry.emojis;
        final ArrayList<EmojiMatch> matches = new ArrayList<>();
        // The match is non-greedy, so "/#a#/ x /#b#/" yields the two names a and b rather than one
        // long name.
        Pattern pattern = Pattern.compile("/#(.*?)#/");
        Matcher matcher = pattern.matcher(message);
        ArrayList<String> nameEmojiInMessage = new ArrayList<>();
        while (matcher.find()) {
            nameEmojiInMessage.add(matcher.group(1));
        }
        // Tokens are located in order. Each search starts at i, the end recorded for the previous
        // match, so a token that appears twice maps to two successive positions. Names not in the
        // registry are skipped and do not move i.
        int i = 0;
        for (String nameEmoji : nameEmojiInMessage) {
            String charName = "/#" + nameEmoji + "#/";
            if (emojisRegistry.containsKey(charName)) {
                matches.add(new EmojiMatch(charName, message.substring(i).indexOf(charName) + i, emojisRegistry.get(charName)));
                i = matches.get((matches.size() - 1)).end;
            }
        }

        //we dispose all consumed resources which will be populate with string builder spans
        spans.clear();

        //If there is atleast one emoji, execute the following code
        if (!matches.isEmpty()) {
            Logger2.s("AnimatedTextView - ", "nbr emoji = " + matches.size());
            SpannableStringBuilder ssb = new SpannableStringBuilder(message);
            // 40 dp in pixels; at density 2.0 this is 80, used for both the width and height of
            // each image.
            int sz = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getContext().getResources().getDisplayMetrics());
            for (EmojiMatch em : matches) {
                // The resource must be an animation-list, as the cast requires an
                // AnimationDrawable.
                AnimationDrawable drawable = (AnimationDrawable) ResourcesCompat.getDrawable(getResources(), em.resId, null);
                drawable.setBounds(0, 0, sz, sz);
                AnimatedDrawableSpan span = new AnimatedDrawableSpan(drawable, frameCallback);
                ssb.setSpan(span, em.start, em.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //we populate the spans we've formerly released
            Collections.addAll(spans, ssb.getSpans(0, ssb.length(), AnimatedDrawableSpan.class));
            // The text is set before the spans start, so they are already part of the displayed
            // text when their first frame asks for a redraw.
            setText(ssb);
	    //we (re)start the animations
            for(AnimatedDrawableSpan span : spans) {
                span.start();
            }
        } else {
            //we set simple text
            setText(message);
        }
    }

    @Override
    public void setVisibility(int v) {
        if (v == View.VISIBLE) {
            //it's time to resume animations
            for (AnimatedDrawableSpan span : spans) {
                // start does nothing for a span that is already running, so repeated VISIBLE calls
                // do not queue extra frames.
                span.start();
            }
        } else {
            //it's no more time to play animations
            stopAnimations();
        }
        super.setVisibility(v);
    }
}
