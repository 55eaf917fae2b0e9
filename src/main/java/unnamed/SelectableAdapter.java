package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over a list of items; subclasses bind the rows and keep the selection.
 */
public abstract class SelectableAdapter<VH extends SelectableAdapter.BaseViewHolder, T> extends RecyclerView.Adapter<VH> {

    public final List<T> items;

    public SelectableAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
