package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A list adapter over its items, with the edit mode the list's rows show their actuators in.
 * setItems and setData replace the items and redraw the list.
 */
public abstract class BaseListAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    public ArrayList<T> items;
    public boolean editMode;

    public BaseListAdapter(ArrayList<T> items) {
        this.items = items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setData(ArrayList<T> items) {
        setItems(items);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class BaseViewHolder extends ItemViewHolder {
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
