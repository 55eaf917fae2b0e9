/*
 * Shows one combined list of group members being added and removed. Positions 0 to
 * addedItems.size()-1 map to the added list, and the rest map to the removed list offset by that
 * size. Each row shows the item's label, an avatar from AvatarLoader, a band state from its
 * schedule, and an "Added" or "Removed" tag styled black or red. Both lists are copied in the
 * constructor, so later changes to the caller's lists do not show up.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norveno.shared.widget.ActuableItemLayout;
import com.norveno.shared.widget.AvatarView;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;

public final class GroupCandidateAdapter extends RecyclerView.Adapter {
    @NonNull
    public final ArrayList addedItems = new ArrayList();
    @NonNull
    public final ArrayList removedItems;

    public static final class CandidateViewHolder extends RecyclerView.ViewHolder {
        public final ItemBinding binding;

        public CandidateViewHolder(ItemBinding itemBinding) {
            super(itemBinding.rootLayout);
            this.binding = itemBinding;
        }
    }

    public GroupCandidateAdapter(ArrayList added, ArrayList removed) {
        this.addedItems.addAll(added);
        ArrayList removedList = new ArrayList();
        this.removedItems = removedList;
        removedList.addAll(removed);
    }

    @Override
    public final int getItemCount() {
        // Example: 2 added and 3 removed items give 5 rows.
        return this.removedItems.size() + this.addedItems.size();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CandidateViewHolder holder = (CandidateViewHolder) viewHolder;
        ChatGroupSettings item = null;
        ArrayList added = this.addedItems;
        // Example with 2 added and 3 removed: position 1 reads addedItems[1], and position 3 reads
        // removedItems[3 - 2] = removedItems[1]. A position outside 0..4 leaves item null.
        if (position >= 0 && position <= getItemCount() - 1) {
            if (position < added.size()) {
                item = (ChatGroupSettings) this.addedItems.get(position);
            } else {
                item = (ChatGroupSettings) this.removedItems.get(position - this.addedItems.size());
            }
        }
        // Items from the first list are shown as added, the rest as removed
        boolean isAdded = false;
        if (position >= 0 && position < added.size()) {
            isAdded = true;
        }
        // A null item falls back to a label built by IntFormatter from the position and "item #".
        String formatted = item == null ? IntFormatter.format(position, "item #") : item.label;
        ItemBinding itemBinding = holder.binding;
        AvatarView avatarView = itemBinding.avatarView;
        TextView displayNameView = itemBinding.subtitleView;
        TextView addedRemovedView = itemBinding.titleView;
        displayNameView.setText(formatted);
        PictureKey pictureKey = item != null ? item.avatar : null;
        // The avatar is looked up by the label text and the item's avatar key, which is null when
        // there is no item.
        Bitmap cachedOrCircled = AvatarLoader.getCachedOrCircled(formatted, pictureKey);
        avatarView.setImageBitmap(cachedOrCircled);
        DeviceType deviceType;
        if (item == null) {
            // Missing items show the Unknown band state.
            deviceType = DeviceType.Unknown;
        } else {
            deviceType = item.schedule;
        }
        avatarView.updateBandState(deviceType);
        // The early return keeps the removed text and red style from overwriting the added ones.
        if (isAdded) {
            addedRemovedView.setText("Added");
            new ViewStyleApplier(addedRemovedView).applyStyle(StyleResource.TX_Reg_12_Black);
            return;
        }
        addedRemovedView.setText("Removed");
        new ViewStyleApplier(addedRemovedView).applyStyle(StyleResource.TX_Reg_12_Red);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_group_candidate_change_item, viewGroup, false);
        // missingId is advanced before each lookup, so if a lookup returns null it names the view
        // that was not found.
        int missingId = R.id.addedRemoved;
        TextView addedRemovedView = (TextView) ViewBindings.findChildViewById(view, R.id.addedRemoved);
        if (addedRemovedView != null) {
            missingId = R.id.displayName;
            TextView displayNameView = (TextView) ViewBindings.findChildViewById(view, R.id.displayName);
            if (displayNameView != null) {
                missingId = R.id.itemContainer;
                // itemContainer and status are only checked for presence; they are not kept in the
                // binding.
                if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.itemContainer)) != null) {
                    missingId = R.id.roundedPhoto;
                    AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, R.id.roundedPhoto);
                    if (avatarView != null) {
                        missingId = R.id.status;
                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.status)) != null) {
                            ItemBinding itemBinding = new ItemBinding((ActuableItemLayout) view, addedRemovedView, displayNameView, avatarView);
                            return new CandidateViewHolder(itemBinding);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Raised when the inflated layout lacks one of the five required ids; the message gives
        // that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
