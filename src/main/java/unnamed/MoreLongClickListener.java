package unnamed;

import android.view.View;

import com.cybemex.gizmoguard.flow.main.tabsCradle.NavigationBarFragment;

public final class MoreLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    public final NavigationBarFragment fragment;

    public MoreLongClickListener(NavigationBarFragment fragment) {
        this.fragment = fragment;
    }
}
