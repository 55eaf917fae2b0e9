/*
 * Feeds a RecyclerView with saved locations, keeping its own list and one edit-mode flag that
 * every bound row reflects. Rows report taps and delete-actuator presses back through
 * ItemActionListener with the item at the row's current position.
 */
package com.cybemex.gizmoguard.flow.main.kids.locations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norveno.shared.widget.ActuableItemLayout;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;

import unnamed.SavedLocation;

public class SavedLocationsAdapter extends RecyclerView.Adapter<SavedLocationsAdapter.ViewHolder> {

    public interface ItemActionListener {
        void onItemOpen(SavedLocation item);
        void onItemDelete(SavedLocation item);
    }

    public final ItemActionListener listener;

    public final ArrayList<SavedLocation> items = new ArrayList<>();
    public boolean editMode = false;

    public SavedLocationsAdapter(ItemActionListener _listener) {
        listener = _listener;
    }

    /**
     * Copies the entries into the adapter's own list, so adding or removing entries in the
     * caller's list shows only on the next call; the argument must not be null. An empty list also
     * turns edit mode off: toggling on with no entries and then calling this leaves editMode
     * false.
     */
    public void setItems(ArrayList<SavedLocation> _items) {
        items.clear();
        if (_items.size() > 0) {
            items.addAll(_items);
        } else {
            editMode = false;
        }
        notifyDataSetChanged();
    }

    public void toggleEditMode() {
        editMode = !editMode;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_saved_locations_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SavedLocation item = items.get(position);
        // A null entry still gets edit mode applied but keeps whatever text the recycled row
        // showed before.
        if (item != null) {
            holder.title.setText(item.getTitle());
            holder.description.setText(item.getDescription());
        }
        final ActuableItemLayout itemLayout = holder.getItemLayout();
        itemLayout.setEditMode(editMode);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ViewHolder for locations item row
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.genericTitle)
        public TextView title;

        @BindView(R.id.description)
        public TextView description;

        @BindView(R.id.locationItem)
        public View itemContent;

        /**
         * Binds the three fields, then attaches handlers. Both handlers skip when
         * getBindingAdapterPosition is below zero, as for a removed row. Only the content tap is
         * blocked by edit mode, so delete still works while editing.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            getItemLayout().setOnActuatorListener(v -> {
                if(listener == null || getBindingAdapterPosition() < 0) {
                    return;
                }
                listener.onItemDelete(getItem(getBindingAdapterPosition()));
            });
            itemContent.setOnClickListener(v -> {
                if(listener == null || editMode || getBindingAdapterPosition() < 0) {
                    return;
                }
                listener.onItemOpen(getItem(getBindingAdapterPosition()));
            });
        }

        /**
         * The row layout's root must be an ActuableItemLayout, since itemView is cast directly.
         */
        public ActuableItemLayout getItemLayout() {
            return (ActuableItemLayout)itemView;
        }
    }

    public final SavedLocation getItem(int index) {
        return items.get(index);
    }
}
