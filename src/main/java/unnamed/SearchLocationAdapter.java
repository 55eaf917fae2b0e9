/*
 * Shows geo places as rows with a name and an address. Callers assign the places list and the
 * listener after construction. Each row's view holder installs a click handler, code 17, that
 * refers back to itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmopal.R;

import java.util.List;

public final class SearchLocationAdapter extends RecyclerView.Adapter {

    /**
     * Must be set before the adapter is attached, because getItemCount reads it directly.
     */
    public List<GeoPlaceEntity> places;
    public CallbackDispatcher2 listener;

    public SearchLocationAdapter() {
        throw null;
    }

    /**
     * The argument is ignored; both fields stay null until assigned.
     */
    public SearchLocationAdapter(int i) {
    }

    @Override
    public final int getItemCount() {
        return places.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
        GeoPlaceEntity geoPlaceEntity = places.get(position);
        // A null entry leaves the recycled row showing whatever it last displayed.
        if (geoPlaceEntity != null) {
            locationViewHolder.titleView.setText(geoPlaceEntity.getName());
            locationViewHolder.addressView.setText(geoPlaceEntity.getAddress());
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = ViewInflater.inflate(viewGroup, R.layout.layout_search_location_item, viewGroup, false);
        return new LocationViewHolder(inflate);
    }

    // nested types

    public final class LocationViewHolder extends BaseListAdapter.BaseViewHolder {
        public final TextView titleView;
        public final TextView addressView;

        public LocationViewHolder(@NonNull View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.genericTitle);
            this.addressView = (TextView) view.findViewById(R.id.description);

            // Clicks on the whole row go through a ViewClickHandler with code 17 that holds this
            // holder.
            view.setOnClickListener(new ViewClickHandler(this, 17));
        }
    }

}
