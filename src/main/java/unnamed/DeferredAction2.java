/*
 * Runs one of two deferred actions chosen by `kind`. It either tells an expandable adapter that a
 * row changed and children were added after it, or passes `index` and `count` to
 * `SurfaceViewRenderer.a`.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import org.webrtc.SurfaceViewRenderer;

public final class DeferredAction2 implements Runnable {

    public final int kind;
    public final Object target;
    public final int index;
    public final int count;

    public DeferredAction2(Object target, int index, int count, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.count = count;
    }

    @Override
    public void run() {
        switch(this.kind) {
        case 0: {
            RecyclerView.Adapter adapter = (ExpandableItemAdapter) this.target;
            // The row at `index` is refreshed first, then `count` rows are announced right after
            // it. For example, index 2 and count 3 insert positions 3 to 5.
            adapter.notifyItemChanged(this.index);
            adapter.notifyItemRangeInserted(this.index + 1, this.count);
            break;
        }
        default:
            SurfaceViewRenderer.a((SurfaceViewRenderer)this.target, this.index, this.count);
        }

    }
}
