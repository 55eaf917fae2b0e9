/*
 * Displays saved places as rows in a RecyclerView. Each row is inflated from a layout that must
 * contain description, title, icon and item views. Callers set the public places list and actuated
 * flag, and every bind reveals or hides the row's actuator to match actuated. Each holder routes
 * actuator and container clicks through dispatcher objects that hold the holder, and the adapter
 * keeps the listener passed in.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norveno.shared.widget.ActuableItemLayout;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;

public final class LocationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Entries may be null, in which case that row's text views are not set.
     */
    public final ArrayList<GeoPlaceEntity> places = new ArrayList<>();
    /**
     * Applied to every row through animateReveal, so a change shows once rows are bound again.
     */
    public boolean actuated = false;
    public final SavedLocationsFragment.LocationCallback itemListener;

    public LocationsAdapter(SavedLocationsFragment.LocationCallback listener) {
        itemListener = listener;
    }

    public final class LocationViewHolder extends RecyclerView.ViewHolder {
        public final ActuableItemBinding3 binding;
        /**
         * Lets the click dispatchers reach the enclosing adapter through the holder.
         */
        public final LocationsAdapter this$0 = LocationsAdapter.this;

        public LocationViewHolder(ActuableItemBinding3 actuableItemBinding) {
            super(actuableItemBinding.itemLayout);
            binding = actuableItemBinding;
            actuableItemBinding.itemLayout.setOnActuatorListener(new ClickDispatcher6(this, 13));
            actuableItemBinding.container.setOnClickListener(new ItemClickListener(this, 17));
        }
    }

    @Override
    public final int getItemCount() {
        return places.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast matches the only view type this
        // adapter makes.
        LocationViewHolder holder1 = (LocationViewHolder) holder;
        GeoPlaceEntity place = places.get(position);
        if (place != null) {
            // The name goes into subtitleView and the address into titleView.
            holder1.binding.subtitleView.setText(place.getName());
            holder1.binding.titleView.setText(place.getAddress());
        }
        holder1.binding.itemLayout.animateReveal(actuated);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Each lookup records its id first, so a missing view throws a NullPointerException naming
        // it. For example, a layout without icon reports the android icon id's name.
        View inflate = ViewInflater.inflate(viewGroup, R.layout.layout_saved_locations_item, null, false);
        int i2 = R.id.description;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.description);
        if (textView != null) {
            i2 = R.id.genericTitle;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.genericTitle);
            if (textView2 != null) {
                i2 = android.R.id.icon;
                if (((ImageView) ViewBindings.findChildViewById(inflate, android.R.id.icon)) != null) {
                    i2 = R.id.locationItem;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.locationItem);
                    if (relativeLayout != null) {
                        // The root layout itself is the ActuableItemLayout that receives the
                        // actuator listener in the holder. The icon is checked but not kept.
                        return new LocationViewHolder(new ActuableItemBinding3((ActuableItemLayout) inflate, textView, textView2, relativeLayout));
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
