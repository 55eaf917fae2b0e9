/*
 * RecyclerView adapter that lists title and description entries taken from its own items list.
 * onCreateViewHolder inflates each row and checks for three required child views, then wraps them
 * in a binding held by the view holder. onBindViewHolder fills both texts from the item at that
 * position and gives the row a click listener that carries the adapter and that item.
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

import com.cybemex.gizmopal.R;

import java.util.ArrayList;

public final class PrivacyDynamicAdapter extends RecyclerView.Adapter {

    public static final class PrivacyItemViewHolder extends RecyclerView.ViewHolder {

        public final PrivacyDynamicItemBinding binding;

        public PrivacyItemViewHolder(@NonNull PrivacyDynamicItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * The row count and every bound position index straight into this list, so it must not change
     * between the count and the bind.
     */
    public final ArrayList<PrivacyItem> items = new ArrayList<>();
    public ExecutorCallbacks clickListener;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // This cast holds because onCreateViewHolder returns only this holder type.
        final PrivacyItemViewHolder holder = (PrivacyItemViewHolder) viewHolder;
        final PrivacyItem item = this.items.get(position);

        holder.binding.entryTitle.setText(item.title);
        holder.binding.entryDesc.setText(item.description);
        // A new listener is set on each bind, replacing the one a recycled row held for its old
        // item.
        holder.itemView.setOnClickListener(new DialogClickListener(2, this, item));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null parent argument is passed with attach set to false, so the row is not added to a
        // parent here.
        final View view = ViewUtils.inflate(parent, R.layout.layout_privacy_dynamic_item, null, false);
        // id of the first required child that is not found, reported below
        int missingId = R.id.entry_caret;
        // The caret must exist, but it is not stored in the binding.
        if (ViewBindings.<ImageView>findChildViewById(view, R.id.entry_caret) != null) {
            missingId = R.id.entryDesc;
            final TextView entryDesc = ViewBindings.findChildViewById(view, R.id.entryDesc);
            if (entryDesc != null) {
                missingId = R.id.entryTitle;
                final TextView entryTitle = ViewBindings.findChildViewById(view, R.id.entryTitle);
                if (entryTitle != null) {
                    // Assumes the layout root is a RelativeLayout; any other root throws
                    // ClassCastException.
                    final RelativeLayout root = (RelativeLayout) view;
                    final PrivacyDynamicItemBinding binding = new PrivacyDynamicItemBinding(root, entryDesc, entryTitle);
                    return new PrivacyItemViewHolder(binding);
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(missingId);
        // Reached only when one of the three required children is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
