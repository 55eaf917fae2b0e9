package com.cybemex.gizmoguard.widget.roll_picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeProvider;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.cybemex.gizmopal.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

import lombok.Generated;

import unnamed.Logger2;
import unnamed.StringPair;
import unnamed.LogEventList;
import unnamed.AccessibilityHelper;
import unnamed.ColorResources;

public class RollPicker extends LinearLayout {
    public AccessibilityHelper accessibilityHelper;
    public int anchorOffset;
    public final int baseItemHeight;
    public ShapeDrawable bottomFade;
    @ColorInt
    public int centerColor;
    public Paint centerPaint;
    @ColorInt
    public int dividerColor;
    public Paint dividerPaint;
    public long downTime;
    public float downY;
    public final Scroller flingScroller;
    public int hoverRegion;
    public int itemHeight;
    public int itemPadding;
    public final LogEventList items;
    public int lastScrollY;
    public float lastY;
    public LongPressRunnable longPressRunnable;
    public long longPressInterval;
    public final int maxFlingVelocity;
    public int maxIndex;
    public final int minFlingVelocity;
    public boolean pendingClick;
    public int pendingKeyCode;
    public final PressStateRunnable pressStateRunnable;
    public int scrollOffset;
    public final int[] visibleIndices;
    public Paint lowerPaint;
    public VelocityTracker velocityTracker;
    public boolean sideTextOffset;
    public Paint upperPaint;
    public String unit;
    public int selectedIndex;
    public int scrollState;
    public boolean wrapSelectorWheel;
    public final Scroller snapScroller;
    @ColorInt
    public int sideColor;
    @ColorInt
    public int topFadeColor;
    public final int touchSlop;
    public ShapeDrawable topFade;

    public RollPicker(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        visibleIndices = new int[3];
        anchorOffset = Integer.MIN_VALUE;
        scrollState = 0;
        pendingKeyCode = -1;
        longPressInterval = 300L;
        flingScroller = new Scroller(getContext(), null, true);
        snapScroller = new Scroller(getContext(), new DecelerateInterpolator(2.5F));
        pressStateRunnable = new PressStateRunnable();
        if(getImportantForAccessibility() == IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        }

        if(getFocusable() == FOCUSABLE_AUTO) {
            setFocusable(FOCUSABLE);
            setFocusableInTouchMode(true);
        }

        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity() / 6;
        Reference<Context> contextReference = new WeakReference<>(getContext());
        baseItemHeight = (int)(contextReference.get() == null ? 0.0F
                : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, contextReference.get().getResources().getDisplayMetrics()));
        items = new LogEventList();
        maxIndex = 0;
        selectedIndex = -1;
        readAttributes(context, attributeSet);
    }

    public final void cancelPendingPress() {
        if(longPressRunnable != null) {
            removeCallbacks(longPressRunnable);
        }

        pressStateRunnable.reset();
    }

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        setOrientation(LinearLayout.VERTICAL);
        wrapSelectorWheel = true;
        sideTextOffset = true;
        LogEventList items = this.items;
        if(attributeSet != null) {
            TypedArray array = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.entries, android.R.attr.entryValues, R.attr.unitValue, R.attr.valueFrom, R.attr.valueTo});

            try {
                CharSequence[] entries = array.getTextArray(0);
                CharSequence[] entryValues = array.getTextArray(1);

                int entryCount;
                if(entries == null) {
                    entryCount = 0;
                } else {
                    entryCount = entries.length;
                }

                int valueCount;
                if(entryValues == null) {
                    valueCount = 0;
                } else {
                    valueCount = entryValues.length;
                }

                int count = Math.max(entryCount, valueCount);

                for(int index = 0; index < count; ++index) {
                    String first;
                    if(entries != null && index < entries.length) {
                        first = entries[index].toString();
                    } else {
                        first = null;
                    }

                    String second;
                    if(entryValues != null && index < entryValues.length) {
                        second = entryValues[index].toString();
                    } else {
                        second = null;
                    }

                    items.add(new StringPair(first, second));
                }

                // Without entries it stays 0: the wrap arithmetic divides by maxIndex + 1.
                maxIndex = Math.max(0, items.size() - 1);

                int unitId = array.getResourceId(2, -1);
                if(unitId != -1) {
                    unit = getResources().getString(unitId);
                } else {
                    unit = array.getString(2);
                }

                int valueFromId = array.getResourceId(3, -1);
                String valueFrom;
                if(valueFromId != -1) {
                    valueFrom = getResources().getString(valueFromId);
                } else {
                    valueFrom = array.getString(3);
                }

                int valueToId = array.getResourceId(4, -1);
                String valueTo;
                if(valueToId != -1) {
                    valueTo = getResources().getString(valueToId);
                } else {
                    valueTo = array.getString(4);
                }

                if(!TextUtils.isEmpty(valueFrom) && !TextUtils.isEmpty(valueTo)) {
                    try {
                        int from = Integer.parseInt(valueFrom);
                        int to = Integer.parseInt(valueTo);
                        ArrayList<String> values = new ArrayList<>();

                        for(int value = from; value <= to; ++value) {
                            values.add(String.valueOf(value));
                        }

                        setValues(values);
                    } catch (NumberFormatException exception) {
                        Logger2.logException(exception, "!");
                    }
                }
            } finally {
                array.recycle();
            }
        }

        // Sample content for the layout editor preview
        if(isInEditMode() && items.isEmpty()) {
            items.add(new StringPair("Hello", "10"));
            items.add(new StringPair("World!", "11"));
            items.add(new StringPair("How", "12"));
            items.add(new StringPair("Are", "13"));
            items.add(new StringPair("You", "14"));
            items.add(new StringPair("?", "15"));
            setGravity(Gravity.CENTER);
        }

        byte initialIndex;
        if(items.isEmpty()) {
            initialIndex = -1;
        } else {
            initialIndex = 0;
        }

        setSelectedIndexInternal(initialIndex);
        centerColor = ContextCompat.getColor(getContext(), ColorResources.gizmoBlack);
        // Same color with the top alpha bit cleared
        sideColor = (centerColor & 2147483647);
        dividerColor = ContextCompat.getColor(getContext(), ColorResources.gizmoLightGrey);
        topFadeColor = Color.WHITE;
    }

    public final void scrollByItem(boolean forward) {
        Scroller scroller = flingScroller;
        if(!alignScroller(scroller)) {
            alignScroller(snapScroller);
        }

        lastScrollY = 0;
        if(forward) {
            scroller.startScroll(0, 0, 0, -itemHeight, 300);
        } else {
            scroller.startScroll(0, 0, 0, itemHeight, 300);
        }

        invalidate();
    }

    public final boolean alignScroller(Scroller scroller) {
        scroller.forceFinished(true);
        int remaining = scroller.getFinalY() - scroller.getCurrY();
        int offset = anchorOffset;
        int current = scrollOffset;
        offset -= (current + remaining) % itemHeight;
        if(offset != 0) {
            remaining += offset;
            if(Math.abs(offset) > itemHeight / 2) {
                if(offset > 0) {
                    remaining -= itemHeight;
                } else {
                    remaining += itemHeight;
                }
            }

            scrollBy(0, remaining);
            return true;
        } else {
            return false;
        }
    }

    public final void snapToItem() {
        int distance = anchorOffset;
        int correction = scrollOffset;
        distance -= correction;
        if(distance != 0) {
            lastScrollY = 0;
            if(Math.abs(distance) > itemHeight / 2) {
                if(distance > 0) {
                    correction = -itemHeight;
                } else {
                    correction = itemHeight;
                }

                distance += correction;
            }

            snapScroller.startScroll(0, 0, 0, distance, 800);
            invalidate();
        }
    }

    @Override
    public final void computeScroll() {
        Scroller scroller;
        if(flingScroller.isFinished()) {
            scroller = snapScroller;
            if(scroller.isFinished()) {
                return;
            }
        } else {
            scroller = flingScroller;
        }

        scroller.computeScrollOffset();
        int currY = scroller.getCurrY();
        if(lastScrollY == 0) {
            lastScrollY = scroller.getStartY();
        }

        scrollBy(0, currY - lastScrollY);
        lastScrollY = currY;
        if(!scroller.isFinished()) {
            invalidate();
            return;
        }

        if(scroller == flingScroller) {
            snapToItem();
            if(scrollState != 0) {
                scrollState = 0;
            }
        }
    }

    public final void setSelectedIndex(int index) {
        if(selectedIndex != index) {
            if(wrapSelectorWheel) {
                int max = maxIndex;
                if(index > max) {
                    index = (index - max - 1) % (max + 1);
                } else if(index < 0) {
                    index = max - (-1 - index) % (max + 1);
                }
            } else {
                index = Math.min(Math.max(index, 0), maxIndex);
            }

            selectedIndex = index;
            updateVisibleIndices();
            invalidate();
        }

    }

    public final void updateVisibleIndices() {
        int selected = get_selIndex();

        for(int position = 0; position < visibleIndices.length; ++position) {
            int index = position - 1 + selected;
            if(wrapSelectorWheel) {
                int max = maxIndex;
                if(index > max) {
                    index = (index - max - 1) % (max + 1);
                } else if(index < 0) {
                    index = max - (-1 - index) % (max + 1);
                }
            }

            visibleIndices[position] = index;
        }

    }

    public final void selectByLabel(String label) {
        LogEventList items = this.items;
        int index;
        if(items.isEmpty()) {
            index = -1;
        } else {
            Iterator iterator = items.iterator();

            while(true) {
                if(!iterator.hasNext()) {
                    index = -1;
                    break;
                }

                StringPair pair = (StringPair)iterator.next();
                if(pair.second == null && label == null) {
                    index = items.indexOf(pair);
                    break;
                }

                if(pair.second != null && label != null && label.contentEquals(pair.second)) {
                    index = items.indexOf(pair);
                    break;
                }
            }
        }

        setSelectedIndexInternal(index);
    }

    public final void setSelectedIndexInternal(int index) {
        if(index >= 0 && index < items.size()) {
            selectedIndex = index;
        } else {
            selectedIndex = -1;
        }

        if(isShown()) {
            invalidate();
        }

    }

    @Override
    public final boolean dispatchHoverEvent(MotionEvent event) {
        AccessibilityManager manager = (AccessibilityManager)getContext().getSystemService("accessibility");
        if(manager == null) {
            return super.dispatchHoverEvent(event);
        } else {
            if(manager.isEnabled()) {
                int y = (int)event.getY();
                byte region;
                if(y < itemHeight) {
                    region = 3;
                } else if(y >= itemHeight * 2) {
                    region = 1;
                } else {
                    region = 2;
                }

                int actionMasked = event.getActionMasked();
                getAccessibilityNodeProvider();
                AccessibilityHelper helper = accessibilityHelper;
                if(actionMasked != MotionEvent.ACTION_HOVER_MOVE) {
                    if(actionMasked != MotionEvent.ACTION_HOVER_ENTER) {
                        if(actionMasked == MotionEvent.ACTION_HOVER_EXIT) {
                            hoverRegion = -1;
                        }
                    } else {
                        hoverRegion = region;
                        helper.performAction(region, AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null);
                    }
                } else {
                    int previousRegion = hoverRegion;
                    if(previousRegion != region && previousRegion != -1) {
                        hoverRegion = region;
                        helper.performAction(region, AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null);
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if(keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            int action = event.getAction();
            if(action != KeyEvent.ACTION_DOWN) {
                if(action == KeyEvent.ACTION_UP && pendingKeyCode == keyCode) {
                    pendingKeyCode = -1;
                    return true;
                }
            } else if(wrapSelectorWheel || (keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? get_selIndex() < get_maxIndex() : get_selIndex() > get_minIndex())) {
                requestFocus();
                pendingKeyCode = keyCode;
                cancelPendingPress();
                if(flingScroller.isFinished()) {
                    scrollByItem(keyCode == KeyEvent.KEYCODE_DPAD_DOWN);
                }

                return true;
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        int actionMasked = event.getActionMasked();
        if(actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
            cancelPendingPress();
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent event) {
        int actionMasked = event.getActionMasked();
        if(actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
            cancelPendingPress();
        }

        return super.dispatchTrackballEvent(event);
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider() {
        if(accessibilityHelper == null) {
            accessibilityHelper = new AccessibilityHelper(this);
        }

        return (AccessibilityNodeProvider)accessibilityHelper.getProvider();
    }

    public ArrayList<String> getLabels() {
        AbstractCollection collection = items;
        ArrayList<String> labels = new ArrayList<>(collection.size());
        Iterator iterator = collection.iterator();

        while(iterator.hasNext()) {
            labels.add(((StringPair)iterator.next()).second);
        }

        return labels;
    }

    public String getSelectedValue() {
        int index = selectedIndex;
        LogEventList items = this.items;
        return index >= 0 && index < items.size() ? items.get(index).second : null;
    }

    public ArrayList<String> getValues() {
        AbstractCollection collection = items;
        ArrayList<String> values = new ArrayList<>(collection.size());
        Iterator iterator = collection.iterator();

        while(iterator.hasNext()) {
            values.add(((StringPair)iterator.next()).second);
        }

        return values;
    }

    public boolean getWrapSelectorWheel() {
        return wrapSelectorWheel;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogEventList items = this.items;
        ArrayList<String> labels = items.stringCache;
        // Display texts are built lazily: the first entry, else the second, else the position
        if(labels.isEmpty()) {
            labels.ensureCapacity(items.size());
            Iterator iterator = items.iterator();

            while(iterator.hasNext()) {
                StringPair pair = (StringPair)iterator.next();
                String text;
                if(TextUtils.isEmpty(pair.first)) {
                    text = pair.second;
                    if(TextUtils.isEmpty(text)) {
                        text = String.valueOf(items.indexOf(pair));
                    }
                } else {
                    text = pair.first;
                }

                labels.add(text);
            }
        }

        String currentText = "";
        String previousText;
        String nextText;
        if(!labels.isEmpty()) {
            int index = Math.min(get_selIndex(), Math.max(0, labels.size() - 1));
            String selected = index >= 0 ? labels.get(index) : "";

            int previousIndex = index - 1;
            if(previousIndex < 0 && wrapSelectorWheel && labels.size() >= 3) {
                previousIndex = labels.size() - 1;
            }

            previousText = previousIndex >= 0 ? labels.get(previousIndex) : "";

            int nextIndex = index + 1;
            if(nextIndex >= labels.size() && wrapSelectorWheel && labels.size() >= 3) {
                nextIndex = 0;
            }

            if(nextIndex < labels.size()) {
                currentText = labels.get(nextIndex);
            }

            nextText = currentText;
            currentText = selected;
        } else {
            nextText = "";
            previousText = "";
        }

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float spaceWidth = centerPaint.measureText(" ");
        String unitText = unit;
        float unitWidth;
        if(unitText == null) {
            unitWidth = 0.0F;
        } else {
            unitWidth = centerPaint.measureText(unitText);
        }

        float currentWidth = centerPaint.measureText(currentText);
        float descent = centerPaint.descent();
        float centerY = (float)height / 2.0F - (centerPaint.ascent() + descent) / 2.0F;
        float upperY = centerY - centerPaint.getTextSize() * 1.3F;
        float lowerY = centerPaint.getTextSize() * 1.3F + centerY;
        float textX;
        float unitX;
        float lowerOffset;
        float upperOffset;
        switch(centerPaint.getTextAlign()) {
            case RIGHT:
                unitX = (float)(width - getPaddingEnd());
                textX = unitX - unitWidth - spaceWidth;
                if(sideTextOffset) {
                    lowerOffset = 4.0F;
                    upperOffset = 0.0F;
                    break;
                }

                lowerOffset = 0.0F;
                upperOffset = 0.0F;
                break;
            case LEFT:
                textX = (float)getPaddingStart();
                unitX = currentWidth + textX + spaceWidth;
                if(sideTextOffset) {
                    upperOffset = -4.0F;
                    lowerOffset = 0.0F;
                    break;
                }

                lowerOffset = 0.0F;
                upperOffset = 0.0F;
                break;
            default:
                float paddingStart = (float)getPaddingStart();
                textX = (float)(width - getPaddingEnd() - getPaddingStart()) / 2.0F + paddingStart;
                unitX = unitWidth / 2.0F + (currentWidth / 2.0F + textX + spaceWidth);
                lowerOffset = 0.0F;
                upperOffset = 0.0F;
                break;
        }

        canvas.drawText(previousText, textX + upperOffset, upperY, upperPaint);
        canvas.drawText(currentText, textX, centerY, centerPaint);
        unitText = unit;
        if(unitText != null) {
            canvas.drawText(unitText, unitX, centerY, centerPaint);
        }

        canvas.drawText(nextText, textX + lowerOffset, lowerY, lowerPaint);
        float topLineY = centerY - centerPaint.getTextSize();
        float right = width;
        canvas.drawLine(0.0F, topLineY, right, topLineY, dividerPaint);
        float bottomLineY = centerPaint.getTextSize() * 1.4F + topLineY;
        canvas.drawLine(0.0F, bottomLineY, right, bottomLineY, dividerPaint);
        topFade.setBounds(0, 0, width, (int)topLineY);
        topFade.draw(canvas);
        bottomFade.setBounds(0, (int)bottomLineY, width, height);
        bottomFade.draw(canvas);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        topFade = new ShapeDrawable(new RectShape());
        topFade.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public final Shader resize(int width, int height) {
                return new LinearGradient(0.0F, 0.0F, 0.0F, (float)height, new int[]{topFadeColor, topFadeColor & 0x66ffffff, topFadeColor & 0x33ffffff, 0}, new float[]{0.0F, 0.55F, 0.82F, 1.0F}, Shader.TileMode.REPEAT);
            }
        });
        bottomFade = new ShapeDrawable(new RectShape());
        bottomFade.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public final Shader resize(int width, int height) {
                return new LinearGradient(0.0F, 0.0F, 0.0F, (float)height, new int[]{0, topFadeColor & 0x33ffffff, topFadeColor & 0x66ffffff, topFadeColor}, new float[]{0.0F, 0.18F, 0.45F, 1.0F}, Shader.TileMode.REPEAT);
            }
        });
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
        Reference<Context> strokeReference = new WeakReference<>(getContext());
        dividerPaint.setStrokeWidth(strokeReference.get() == null ? 0.0F
                : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, strokeReference.get().getResources().getDisplayMetrics()));

        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setColor(centerColor);
        if(!isInEditMode()) {
            centerPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/VerizonNHGDS-Regular.otf"));
        }

        Reference<Context> centerReference = new WeakReference<>(getContext());
        centerPaint.setTextSize(centerReference.get() == null ? 0.0F
                : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, centerReference.get().getResources().getDisplayMetrics()));
        upperPaint = new Paint(centerPaint);
        lowerPaint = new Paint(centerPaint);
        upperPaint.setColor(sideColor);
        lowerPaint.setColor(sideColor);
        Reference<Context> upperReference = new WeakReference<>(getContext());
        upperPaint.setTextSize(upperReference.get() == null ? 0.0F
                : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, upperReference.get().getResources().getDisplayMetrics()));
        Reference<Context> lowerReference = new WeakReference<>(getContext());
        lowerPaint.setTextSize(lowerReference.get() == null ? 0.0F
                : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, lowerReference.get().getResources().getDisplayMetrics()));
        int gravity = getGravity();
        if((gravity & 8388611) == 8388611) {
            centerPaint.setTextAlign(Paint.Align.LEFT);
            upperPaint.setTextAlign(Paint.Align.LEFT);
            lowerPaint.setTextAlign(Paint.Align.LEFT);
            upperPaint.setTextSkewX(0.2F);
            lowerPaint.setTextSkewX(-0.2F);
        } else if((gravity & 8388613) == 8388613) {
            centerPaint.setTextAlign(Paint.Align.RIGHT);
            upperPaint.setTextAlign(Paint.Align.RIGHT);
            lowerPaint.setTextAlign(Paint.Align.RIGHT);
            upperPaint.setTextSkewX(-0.2F);
            lowerPaint.setTextSkewX(0.2F);
        } else {
            centerPaint.setTextAlign(Paint.Align.CENTER);
            upperPaint.setTextAlign(Paint.Align.CENTER);
            lowerPaint.setTextAlign(Paint.Align.CENTER);
        }

        setWillNotDraw(false);
        if(isInEditMode()) {
            invalidate();
        }

    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if(!isEnabled()) {
            return false;
        } else if(event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        } else {
            cancelPendingPress();
            float y = event.getY();
            lastY = y;
            downY = y;
            downTime = event.getEventTime();
            pendingClick = false;
            y = downY;
            PressStateRunnable press = pressStateRunnable;
            if(y < 0.0F) {
                if(scrollState == 0) {
                    press.reset();
                    press.phase = 1;
                    press.action = 2;
                    press.view.postDelayed(press, (long)ViewConfiguration.getTapTimeout());
                }
            } else if(y > 0.0F && scrollState == 0) {
                press.reset();
                press.phase = 1;
                press.action = 1;
                press.view.postDelayed(press, (long)ViewConfiguration.getTapTimeout());
            }

            getParent().requestDisallowInterceptTouchEvent(true);
            Scroller fling = flingScroller;
            Scroller snap = snapScroller;
            if(!fling.isFinished()) {
                fling.forceFinished(true);
                snap.forceFinished(true);
                snapToItem();
                if(scrollState != 0) {
                    scrollState = 0;
                }

                if(scrollState != 0) {
                    scrollState = 0;
                    return true;
                }
            } else {
                if(snap.isFinished()) {
                    y = downY;
                    if(y < (float)itemHeight) {
                        long delay = ViewConfiguration.getLongPressTimeout();
                        if(longPressRunnable == null) {
                            longPressRunnable = new LongPressRunnable();
                        } else {
                            removeCallbacks(longPressRunnable);
                        }

                        longPressRunnable.forward = false;
                        postDelayed(longPressRunnable, delay);
                        return true;
                    }

                    if(y >= (float)(itemHeight * 2)) {
                        long delay = ViewConfiguration.getLongPressTimeout();
                        if(longPressRunnable == null) {
                            longPressRunnable = new LongPressRunnable();
                        } else {
                            removeCallbacks(longPressRunnable);
                        }

                        longPressRunnable.forward = true;
                        postDelayed(longPressRunnable, delay);
                        return true;
                    }

                    pendingClick = true;
                    return true;
                }

                fling.forceFinished(true);
                snap.forceFinished(true);
                if(snap == fling) {
                    snapToItem();
                    if(scrollState != 0) {
                        scrollState = 0;
                    }
                }
            }

            return true;
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if(changed) {
            updateVisibleIndices();
            itemPadding = (int)((float)(getBottom() - getTop() - visibleIndices.length * baseItemHeight) / (float)visibleIndices.length + 0.5F);
            itemHeight = baseItemHeight + itemPadding;
            anchorOffset = 0;
            scrollOffset = 0;
            setVerticalFadingEdgeEnabled(true);
            setFadingEdgeLength(getHeight() / 3);
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouchEvent(MotionEvent event) {
        if(!isEnabled()) {
            return false;
        } else {
            if(velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }

            velocityTracker.addMovement(event);
            int actionMasked = event.getActionMasked();
            int slop = touchSlop;
            if(actionMasked != MotionEvent.ACTION_UP) {
                if(actionMasked != MotionEvent.ACTION_MOVE) {
                    return true;
                }

                float y = event.getY();
                if(scrollState != 1) {
                    if((int)Math.abs(y - downY) > slop) {
                        cancelPendingPress();
                        if(scrollState != 1) {
                            scrollState = 1;
                        }
                    }
                } else {
                    scrollBy(0, (int)(y - lastY));
                    invalidate();
                }

                lastY = y;
                return true;
            }

            if(longPressRunnable != null) {
                removeCallbacks(longPressRunnable);
            }

            PressStateRunnable press = pressStateRunnable;
            press.reset();
            View pressView = press.view;
            VelocityTracker tracker = velocityTracker;
            tracker.computeCurrentVelocity(1000, (float)maxFlingVelocity);
            int velocity = (int)tracker.getYVelocity();
            if(Math.abs(velocity) > minFlingVelocity) {
                lastScrollY = 0;
                Scroller fling = flingScroller;
                if(velocity > 0) {
                    fling.fling(0, 0, 0, velocity, 0, 0, 0, Integer.MAX_VALUE);
                } else {
                    fling.fling(0, Integer.MAX_VALUE, 0, velocity, 0, 0, 0, Integer.MAX_VALUE);
                }

                invalidate();
                if(scrollState != 2) {
                    scrollState = 2;
                }
            } else {
                int y = (int)event.getY();
                int distance = (int)Math.abs(y - downY);
                long duration = event.getEventTime() - downTime;
                if(distance <= slop && duration < ViewConfiguration.getTapTimeout()) {
                    if(pendingClick) {
                        pendingClick = false;
                        performClick();
                    } else {
                        // Taps above or below the middle row move by one item
                        int row = y / itemHeight - 1;
                        if(row > 0) {
                            scrollByItem(true);
                            press.reset();
                            press.phase = 2;
                            press.action = 1;
                            pressView.post(press);
                        } else if(row < 0) {
                            scrollByItem(false);
                            press.reset();
                            press.phase = 2;
                            press.action = 2;
                            pressView.post(press);
                        }
                    }
                } else {
                    snapToItem();
                }

                if(scrollState != 0) {
                    scrollState = 0;
                }
            }

            velocityTracker.recycle();
            velocityTracker = null;
            return true;
        }
    }

    @Override
    public final void scrollBy(int x, int y) {
        int oldOffset = scrollOffset;
        boolean wrap = wrapSelectorWheel;
        int[] indices = visibleIndices;
        if(!wrap && y > 0 && indices[1] <= 0) {
            scrollOffset = anchorOffset;
            return;
        }

        if(!wrap && y < 0 && indices[1] >= maxIndex) {
            scrollOffset = anchorOffset;
            return;
        }

        scrollOffset = oldOffset + y;

        while(scrollOffset - anchorOffset > itemPadding) {
            scrollOffset -= itemHeight;

            for(int position = indices.length - 1; position > 0; --position) {
                indices[position] = indices[position - 1];
            }

            int newSelected = indices[1];
            int previous = newSelected - 1;
            if(wrapSelectorWheel && previous < 0) {
                previous = maxIndex;
            }

            indices[0] = previous;
            setSelectedIndex(newSelected);
            if(!wrapSelectorWheel && indices[1] <= 0) {
                scrollOffset = anchorOffset;
            }
        }

        while(scrollOffset - anchorOffset < -itemPadding) {
            scrollOffset += itemHeight;

            for(int position = 0; position < indices.length - 1; ++position) {
                indices[position] = indices[position + 1];
            }

            int next = indices[indices.length - 2] + 1;
            if(wrapSelectorWheel && next > maxIndex) {
                next = 0;
            }

            indices[indices.length - 1] = next;
            setSelectedIndex(indices[1]);
            if(!wrapSelectorWheel && indices[1] >= maxIndex) {
                scrollOffset = anchorOffset;
            }
        }

        int newOffset = scrollOffset;
        if(oldOffset != newOffset) {
            onScrollChanged(0, newOffset, 0, oldOffset);
        }
    }

    public void setLabelsValues(LogEventList labelsValues) {
        AbstractCollection collection = items;
        collection.clear();
        items.stringCache.clear();
        collection.addAll(labelsValues);
        maxIndex = collection.size() - 1;
        selectedIndex = -1;
        if(isShown()) {
            invalidate();
        }

    }

    public void setOnLongPressUpdateInterval(long interval) {
        longPressInterval = interval;
    }

    public void setValues(ArrayList<String> values) {
        LogEventList items = this.items;
        items.clear();
        items.stringCache.clear();
        Iterator<String> iterator = values.iterator();

        while(iterator.hasNext()) {
            String value = iterator.next();
            items.add(new StringPair((String)null, value));
        }

        maxIndex = items.size() - 1;
        selectedIndex = -1;
        if(isShown()) {
            invalidate();
        }

    }

    public void setWrapSelectorWheel(boolean wrap) {
        wrapSelectorWheel = maxIndex >= visibleIndices.length && wrap;
    }

    @Generated
    public int get_maxIndex() {
        return this.maxIndex;
    }

    @Generated
    public int get_minIndex() {
        return 0;
    }

    @Generated
    public int get_selIndex() {
        return this.selectedIndex;
    }

    public final class LongPressRunnable implements Runnable {
        public boolean forward;

        @Override
        public final void run() {
            boolean direction = forward;
            RollPicker picker = RollPicker.this;
            picker.scrollByItem(direction);
            picker.postDelayed(this, picker.longPressInterval);
        }
    }

    public final class PressStateRunnable implements Runnable {
        public int action;
        public int phase;
        public boolean upPressed;
        public boolean downPressed;
        public final RollPicker picker;
        public final RollPicker view;

        public PressStateRunnable() {
            picker = RollPicker.this;
            view = RollPicker.this;
        }

        public final void reset() {
            phase = 0;
            action = 0;
            view.removeCallbacks(this);
            if(upPressed) {
                upPressed = false;
                picker.invalidate();
            }

            downPressed = false;
        }

        @Override
        public final void run() {
            int currentPhase = phase;
            RollPicker target = picker;
            if(currentPhase != 1) {
                if(currentPhase == 2) {
                    int currentAction = action;
                    RollPicker poster = view;
                    if(currentAction == 1) {
                        if(!upPressed) {
                            poster.postDelayed(this, (long)ViewConfiguration.getPressedStateDuration());
                        }

                        upPressed ^= true;
                        target.invalidate();
                        return;
                    }

                    if(currentAction == 2) {
                        if(!downPressed) {
                            poster.postDelayed(this, (long)ViewConfiguration.getPressedStateDuration());
                        }

                        downPressed ^= true;
                        target.invalidate();
                        return;
                    }
                }
            } else {
                int currentAction = action;
                if(currentAction == 1) {
                    upPressed = true;
                    target.invalidate();
                    return;
                }

                if(currentAction == 2) {
                    downPressed = true;
                    target.invalidate();
                    return;
                }
            }

        }
    }
}
