/*
 * Stores the startup panel's views as they are passed in; the constructor only keeps the two
 * references. getRoot hands back rootView, the outer layout, rather than the panel held in
 * layoutAtStartup.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the dashboard's startup panel (layoutAtStartup), shown while the page loads.
 */
public final class StartupLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout layoutAtStartup;

    public StartupLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutAtStartup) {
        this.rootView = rootView;
        this.layoutAtStartup = layoutAtStartup;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
