package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener the {@code _ViewBinding} classes set: ButterKnife's
 * {@link DebouncingOnClickListener}, which lets one click through per frame. Bindings override
 * either {@code doClick} or {@code onDebouncedClick}.
 */
public abstract class DebouncedClickListener extends DebouncingOnClickListener {

    @Override
    public void doClick(View v) {
        onDebouncedClick(v);
    }

    public void onDebouncedClick(View v) {
    }
}
