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

import androidx.annotation.LayoutRes;

import com.daasuu.bl.BubbleLayout;

public final class Tooltip {
        public final BubbleLayout bubbleLayout;
        public final PopupWindow popupWindow;
        public int offsetY;
        public int offsetX;
        public View anchorView;
        /**
         * A value of -1 means no layout pass of the popup content has been recorded yet.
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
            // Measured once before showing, so the bubble's natural size is known even before any
            // layout pass.
            bubbleLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            PopupWindow popupWindow = new PopupWindow(context);
            popupWindow.setContentView(bubbleLayout);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            // A transparent background keeps only the bubble's own shape visible. An outside touch
            // then closes the popup.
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
            // Safe to call repeatedly; it does nothing when the popup is not showing.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }

        /**
         * Show the popup window
         */
        public final void show() {
            // anchorView must be set before calling this. Calling while already showing does
            // nothing.
            if (popupWindow != null && !popupWindow.isShowing()) {
                // An anchor that is not on screen gives no popup, only a log line.
                if (anchorView.isShown()) {
                    popupWindow.showAsDropDown(anchorView, offsetX, offsetY, Gravity.NO_GRAVITY);
                } else {
                    Logger2.warn("Tooltip cannot be shown, root view is invalid or has been closed.");
                }
            }
        }

}
