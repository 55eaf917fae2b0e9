package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout listener of the dashboard: on a dashboard page it follows the height of the device
 * content and has the kid selector lay out again when it changes; on the kid selector it fits the
 * pager to the height of the page it shows.
 */
public final class DashboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public int lastHeight = -1;

    public DashboardLayoutListener(DashboardTabFragment fragment) {
        this.target = fragment;
    }

    public DashboardLayoutListener(KidSelectorFragment fragment) {
        this.target = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (target instanceof DashboardTabFragment) {
            DashboardTabFragment fragment = (DashboardTabFragment) target;
            if (fragment.contentBinding == null) {
                return;
            }
            int height = fragment.contentBinding.layoutWithDevice.getHeight();
            if (height != lastHeight) {
                lastHeight = height;
                fragment.resizeParentFragment();
            }
            return;
        }
        KidSelectorFragment fragment = (KidSelectorFragment) target;
        if (fragment.binding == null) {
            return;
        }
        RecyclerView pages = (RecyclerView) fragment.binding.pager.getChildAt(0);
        RecyclerView.ViewHolder holder = pages == null ? null
                : pages.findViewHolderForAdapterPosition(fragment.binding.pager.getCurrentItem());
        if (holder == null) {
            return;
        }
        View page = holder.itemView;
        page.measure(View.MeasureSpec.makeMeasureSpec(page.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = page.getMeasuredHeight();
        ViewGroup.LayoutParams params = fragment.binding.pager.getLayoutParams();
        if (height > 0 && params.height != height) {
            params.height = height;
            fragment.binding.pager.setLayoutParams(params);
        }
    }
}
