/*
 * Shows Address search results in a RecyclerView, one two-line platform row per entry. Callers
 * fill the public addresses list and set listener directly, and the list size drives the row
 * count. Each holder keeps its adapter and sets its click listener once, when it is created, not
 * at each bind.
 */
package unnamed;

import android.location.Address;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The address search results of the add-place screen: each row shows a place's name and address;
 * a click hands the address to the listener's fragment.
 */
public final class PlaceResultsAdapter extends RecyclerView.Adapter<PlaceResultsAdapter.ViewHolder> {
    /**
     * Starts empty, so no rows show until a caller fills it. This class raises no change
     * notification itself.
     */
    public List<Address> addresses = new ArrayList<>();
    public DispatchingCallback2 listener;

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Address address = addresses.get(position);
        holder.titleView.setText(address.getFeatureName());
        holder.addressView.setText(AddressGeocoder.formatAddress(address));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final PlaceResultsAdapter adapter;
        public final TextView titleView;
        public final TextView addressView;

        public ViewHolder(PlaceResultsAdapter adapter, @NonNull View view) {
            super(view);
            this.adapter = adapter;
            // text1 and text2 are the two TextViews of simple_list_item_2. They are looked up once
            // here, not at each bind.
            this.titleView = view.findViewById(android.R.id.text1);
            this.addressView = view.findViewById(android.R.id.text2);
            view.setOnClickListener(new ActionClickListener3(this, 19));
        }
    }
}
