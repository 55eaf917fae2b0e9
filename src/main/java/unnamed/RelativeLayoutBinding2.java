/*
 * View binding whose only view is a RelativeLayout; getRoot returns it, and no child views are
 * bound.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeLayoutBinding2 implements ViewBinding
{
    @NonNull
    public final RelativeLayout rootLayout;
    
    public RelativeLayoutBinding2(@NonNull final RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
