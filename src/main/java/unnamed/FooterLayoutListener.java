/*
 * Stretches the footer row in a PermissionsAdapter layout so that it fills the space down to its
 * parent's bottom edge. On each layout change it records the footer's first measured height as its
 * minimum. It then sets the layout height to that minimum plus any remaining gap, or to
 * WRAP_CONTENT when there is no gap.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.cybemex.gizmopal.R;
import com.cybemex.gizmoguard.flow.manage_contacts.PermissionsAdapter;

public final class FooterLayoutListener implements View.OnLayoutChangeListener {
    public final PermissionsAdapter owner;

    public FooterLayoutListener(PermissionsAdapter thisRef) {
        this.owner = thisRef;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        PermissionsAdapter permissionsAdapter = this.owner;
        // The footer is searched under the view that changed; if it is absent, nothing happens.
        View viewFindViewById = view.findViewById(R.id.footerItemLayer);
        if (viewFindViewById != null) {
            // A minimum of 0 counts as unset, so the base height is captured once and later
            // stretching cannot inflate it.
            if (viewFindViewById.getMinimumHeight() == 0) {
                viewFindViewById.setMinimumHeight(viewFindViewById.getMeasuredHeight());
            }
            ViewGroup.LayoutParams layoutParams = viewFindViewById.getLayoutParams();
            View parentView = (ViewGroup) viewFindViewById.getParent();
            // A parent bottom of 0 means the parent has not been laid out yet, so no gap can be
            // measured.
            if (parentView == null || parentView.getBottom() == 0) {
                return;
            }
            int height = viewFindViewById.getMinimumHeight();
            int bottom = viewFindViewById.getTop() + height;
            int gap = parentView.getBottom() - bottom;
            // Stretches the footer down to the parent's bottom, e.g. top 500, minimum 100, parent
            // bottom 800 gives 300. With no gap it uses WRAP_CONTENT.
            int layoutHeight = gap > 0 ? height + gap : ViewGroup.LayoutParams.WRAP_CONTENT;
            // Layout params are reassigned only on a change, because setLayoutParams requests a
            // new layout that would fire this listener again.
            if (layoutParams.height != layoutHeight) {
                layoutParams.height = layoutHeight;
                viewFindViewById.setLayoutParams(layoutParams);
            }
        }
    }
}
