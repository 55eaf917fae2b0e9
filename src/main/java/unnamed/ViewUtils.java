package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/**
 * Inflates a row layout with the parent's context.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * parent only supplies the context. With attach true and a non-null root, inflate returns root
     * rather than the new row.
     */
    public static View inflate(ViewGroup parent, @LayoutRes int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
