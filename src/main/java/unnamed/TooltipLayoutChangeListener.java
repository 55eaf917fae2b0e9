package unnamed;

import android.view.View;

/**
 * Follows the size of a tooltip's content: when it changes, the offsets are computed again and a
 * showing popup is moved to them.
 */
public final class TooltipLayoutChangeListener implements View.OnLayoutChangeListener {
    public final Tooltip tooltip;

    public TooltipLayoutChangeListener(Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int width = right - left;
        int height = bottom - top;
        if (width == tooltip.lastLayoutWidth && height == tooltip.lastLayoutHeight) {
            return;
        }
        tooltip.updateOffsets(width, height);
        if (tooltip.popupWindow.isShowing() && tooltip.anchorView != null) {
            tooltip.popupWindow.update(tooltip.anchorView, tooltip.offsetX, tooltip.offsetY, -1, -1);
        }
    }
}
