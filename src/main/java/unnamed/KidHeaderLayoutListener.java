/*
 * On every global layout pass, copies the header container's measured height into the fragment's
 * headerHeight field, so the value follows the latest layout. The fragment's binding must be set
 * whenever this listener fires.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.cybemex.gizmoguard.flow.main.dashboard_and_kids.KidHeaderBarFragment;

public final class KidHeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final KidHeaderBarFragment fragment;

    public KidHeaderLayoutListener(KidHeaderBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        this.fragment.headerHeight = this.fragment.binding.headerContainer.getMeasuredHeight();
    }
}
