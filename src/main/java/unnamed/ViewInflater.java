package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/**
 * Inflates a layout with the inflater of the given view's context.
 */
public final class ViewInflater {
    public static View inflate(ViewGroup context, @LayoutRes int layoutRes, ViewGroup parent, boolean attachToParent) {
        return LayoutInflater.from(context.getContext()).inflate(layoutRes, parent, attachToParent);
    }
}
