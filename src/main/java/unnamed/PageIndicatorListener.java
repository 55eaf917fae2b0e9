package unnamed;

import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewpager2.widget.ViewPager2;

import com.cybemex.gizmoguard.GizmoApp;

/**
 * Keeps the indicator image for the selected page active and shows all the others as inactive.
 */
public final class PageIndicatorListener extends ViewPager2.OnPageChangeCallback {
    public final ImageView[] views;

    public PageIndicatorListener(ImageView[] views) {
        this.views = views;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // Every indicator is reset on each selection, so exactly one is active while position is
        // within the array. A position at or beyond views.length leaves all of them inactive.
        for (int i = 0; i < this.views.length; i++) {
            if (i == position) {
                this.views[i].setImageDrawable(AppCompatResources.getDrawable(GizmoApp.instance.getApplicationContext(), DrawableIds.active_page_indicator));
            } else {
                this.views[i].setImageDrawable(AppCompatResources.getDrawable(GizmoApp.instance.getApplicationContext(), DrawableIds.inactive_page_indicator));
            }
        }
    }
}
