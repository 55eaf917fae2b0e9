package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_dashboard's root. DashboardTabFragment builds it when it inflates the
 * page.
 */
public final class DashboardBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public DashboardBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
