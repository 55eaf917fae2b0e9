/*
 * RecyclerView holder that looks up a row's title, circle and item layout once, so later binds
 * reuse them without further findViewById calls.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmopal.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final RelativeLayout circle;
    public final RelativeLayout itemLayout;

    public ItemViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id missing from the row layout, leaving that field
        // null.
        title = (TextView) itemView.findViewById(R.id.tv_item);
        circle = (RelativeLayout) itemView.findViewById(R.id.item_circle);
        itemLayout = (RelativeLayout) itemView.findViewById(R.id.layout_item);
    }
}
