/*
 * Shows a text bubble in a PopupWindow next to an anchor view. TooltipBuilder inflates the bubble
 * layout, sets its text and placement, ties outside touches and focus to cancelable, and computes
 * offsets from the measured size of the bubble. show then drops the popup below the anchor,
 * shifted by those offsets. show reads offsetX and offsetY as they are stored, so updateOffsets
 * must run after anchorView and placement are set, as build does. Tapping the bubble dismisses it,
 * and a TooltipLayoutChangeListener on the content view is given this tooltip.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.daasuu.bl.BubbleLayout;
import com.cybemex.gizmopal.R;

public final class Tooltip {
        public final BubbleLayout bubbleLayout;
        public final PopupWindow popupWindow;
        /**
         * Passed to showAsDropDown; both offsets stay 0 until updateOffsets runs with an anchor
         * and a placement set.
         */
        public int offsetY;
        public int offsetX;
        public View anchorView;
        /**
         * -1 until updateOffsets records the size it last placed the bubble for.
         */
        public int lastLayoutWidth;
        public int lastLayoutHeight;
        public Placement placement;

        @SuppressLint("InflateParams")
        public Tooltip(Context context, @LayoutRes int layoutResId) {
            offsetY = 0;
            offsetX = 0;
            lastLayoutWidth = -1;
            lastLayoutHeight = -1;

            this.bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(layoutResId, null);
            // Measuring with UNSPECIFIED lets the bubble take its natural size, so
            // getMeasuredWidth and getMeasuredHeight have values before the popup is ever laid
            // out.
            bubbleLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            PopupWindow popupWindow = new PopupWindow(context);
            popupWindow.setContentView(bubbleLayout);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            // A transparent window background leaves only the bubble layout visible.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.popupWindow = popupWindow;

            // Close the tooltip on click
            bubbleLayout.setOnClickListener(view -> dismiss());

            // Track layout changes of the popup content
            popupWindow.getContentView().addOnLayoutChangeListener(new TooltipLayoutChangeListener(this));
        }

        /**
         * Dismiss the popup window if it is showing
         */
        public final void dismiss() {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }

        /**
         * Show the popup window
         */
        public final void show() {
            if (popupWindow != null && !popupWindow.isShowing()) {
                // When the anchor is not shown on screen, only a warning is logged and the popup
                // stays closed; calling show while the popup is already showing does nothing.
                if (anchorView.isShown()) {
                    popupWindow.showAsDropDown(anchorView, offsetX, offsetY, Gravity.NO_GRAVITY);
                } else {
                    Logger2.warn("Tooltip cannot be shown, root view is invalid or has been closed.");
                }
            }
        }

        /**
         * Builds a tooltip with a text bubble next to anchorView: above it for Gravity.TOP, below it
         * otherwise. A cancelable tooltip also closes on a touch outside it.
         */
        public static final class TooltipBuilder {
            public final Context context;
            public View anchorView;
            public String text;
            /**
             * Any gravity other than Gravity.TOP, including the BOTTOM default, places the bubble
             * below the anchor.
             */
            public int gravity = Gravity.BOTTOM;
            /**
             * Defaults to true. False makes the popup neither outside-touchable nor focusable, so
             * only a tap on the bubble closes it.
             */
            public boolean cancelable = true;

            public TooltipBuilder(Context context) {
                this.context = context;
            }

            public Tooltip build() {
                Tooltip tooltip = new Tooltip(context, R.layout.map_tooltip_bubble);
                ((TextView) tooltip.bubbleLayout.findViewById(R.id.tooltip_text)).setText(text);
                tooltip.anchorView = anchorView;
                // The builder yields only two placements: TopMiddle for Gravity.TOP and
                // BottomMiddle for anything else.
                tooltip.placement = gravity == Gravity.TOP ? Placement.TopMiddle : Placement.BottomMiddle;
                tooltip.popupWindow.setOutsideTouchable(cancelable);
                // A focusable popup takes key input, so when cancelable is set the back key can
                // also dismiss it.
                tooltip.popupWindow.setFocusable(cancelable);
                // Offsets are computed here from the measured size of the bubble, after anchorView
                // and placement are set, because updateOffsets returns early without them.
                tooltip.updateOffsets(tooltip.bubbleLayout.getMeasuredWidth(), tooltip.bubbleLayout.getMeasuredHeight());
                return tooltip;
            }
        }

        /**
         * Places the bubble for its size: centred on the anchor for the Middle placements, on its
         * start or end edge otherwise, and above or below it.
         */
        public final void updateOffsets(int width, int height) {
            lastLayoutWidth = width;
            lastLayoutHeight = height;
            // Without an anchor or a placement, only the size is recorded and the earlier offsets
            // stay.
            if (anchorView == null || placement == null) {
                return;
            }
            switch (placement) {
                case TopStart:
                case BottomStart:
                    offsetX = 0;
                    break;
                case TopEnd:
                case BottomEnd:
                    offsetX = anchorView.getWidth() - width;
                    break;
                default:
                    // Any other placement, such as TopMiddle or BottomMiddle, centres the bubble.
                    // Example: an anchor 200 wide and a bubble 120 wide give offsetX (200 - 120) /
                    // 2 = 40, and a bubble wider than the anchor gives a negative offset.
                    offsetX = (anchorView.getWidth() - width) / 2;
                    break;
            }
            // showAsDropDown starts at the bottom of the anchor, so a bubble placed above must
            // move up by the anchor's height plus its own. Example: an anchor 48 high and a bubble
            // 60 high give offsetY -108; placements where isAbove is false use 0.
            offsetY = placement.isAbove() ? -(anchorView.getHeight() + height) : 0;
        }

}
