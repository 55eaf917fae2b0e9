/*
 * Shows a list of integers as day items, and setItems replaces the list and redraws every row.
 * Each holder is wired once when it is created, with a layout listener for its width and a click
 * dispatcher. Binding therefore only sets the text, the color and the selection circle.
 * selectedIndex and darkTheme are read at bind time, so a change to either shows only after the
 * rows are rebound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's history timeline: one item per day (its day of month), the selected one marked.
 * Item clicks go through ClickDispatcher3 kind 21 to the fragment held by itemClickListener.
 */
public final class TimelineAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final int screenWidth;
    public List<Integer> items = new ArrayList<>();
    public int selectedIndex;
    public boolean darkTheme;
    // Measured width of an item, kept by WidthUpdateListener.
    public int itemWidth;
    public DelegatingCallback3 itemClickListener;

    public TimelineAdapter(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public final void setItems(List<Integer> items) {
        // A null list becomes an empty one, so getItemCount and binding never see null.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_timeline_day, parent, false));
        // Added once per holder at creation rather than per bind, so a recycled holder does not
        // pile up listeners.
        holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new WidthUpdateListener(this, holder));
        holder.itemView.setOnClickListener(new ClickDispatcher3(this, 21));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.title.setText(String.valueOf(items.get(position)));
        boolean selected = position == selectedIndex;
        holder.title.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                darkTheme || selected ? ColorResources.gizmoWhite : ColorResources.gizmoBlack));
        // Hidden through alpha rather than visibility, so the circle keeps its space and items do
        // not shift when the selection moves.
        holder.circle.setAlpha(selected ? 1f : 0f);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
