/*
 * Shows one row per wearer, with an avatar, a name, a file-count or status line, a cloud status
 * icon and a storage warning. updateItems replaces the backing list, and onBindViewHolder derives
 * each row's enabled state, texts, icons and click handler from its item. onCreateViewHolder
 * inflates the row layout, checks that every required child view exists and then wraps them in a
 * holder. Rows that can be opened get a ClickHandler3 built with this adapter and the row
 * position; every other row has its click handler removed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.cynovia.library.widgets.EnhancedImageView;
import com.cynovia.library.widgets.EnhancedTextView;
import com.norveno.shared.widget.AvatarView;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;

/**
 * Adapter for gallery rows. Each GalleryWearerItem in items is bound to a ContactRowBinding2 through
 * ItemViewHolder.
 */
public final class GalleryAdapter extends RecyclerView.Adapter {
    /**
     * Raw list whose elements onBindViewHolder casts to GalleryWearerItem, so any other element
     * type fails when its row is bound.
     */
    public final ArrayList items = new ArrayList<>();
    public GalleryListener listener = null;

    @SuppressLint({"NotifyDataSetChanged"})
    public final void updateItems(ArrayList newItems) {
        this.items.clear();
        // The list is cleared and a full refresh is signalled first, so null or empty input leaves
        // the adapter empty. Otherwise the new items are copied in and positions 0 to size-1 are
        // reported as changed.
        notifyDataSetChanged();
        if (newItems != null && !newItems.isEmpty()) {
            this.items.addAll(newItems);
            notifyItemRangeChanged(0, newItems.size());
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder vh = (ItemViewHolder) holder;
        Resources resources = vh.binding.root.getResources();
        GalleryWearerItem item = (GalleryWearerItem) this.items.get(position);
        ContactRowBinding2 binding = vh.binding;
        EnhancedImageView avatar = binding.avatar;
        View secondaryLayer = binding.secondaryLayer;
        ImageView trailingIcon = binding.trailingIcon;
        View mainLayer = binding.root;
        EnhancedTextView analyzeArrow = binding.tertiaryText;
        ImageView contactStatus = binding.icon;
        EnhancedTextView secondaryText = binding.secondaryText;
        PictureKey key = item.wearerAvatar;
        ActivationState state = item.backupStatus;
        int count = item.filesCount;
        String name = item.wearerName;
        avatar.setImageBitmap(AvatarLoader.getCachedOrCircled(name, key));
        binding.primaryText.setText(name);
        boolean allowed = item.allowed;
        if (allowed) {
            // An allowed item is greyed out as not supported only when it has no files and backup
            // is not supported. For example, count 0 with a null state is disabled, while count 0
            // with a supported state stays enabled and reads "no file".
            if (count <= 0 && (state == null || !state.isFeatureSupported())) {
                avatar.setEnabled(false);
                binding.primaryText.setEnabled(false);
                secondaryText.setEnabled(false);
                secondaryText.setText(R.string.gallery_select_item_not_supported);
            } else {
                avatar.setEnabled(true);
                binding.primaryText.setEnabled(true);
                secondaryText.setEnabled(true);
                if (count == 0) {
                    secondaryText.setText(resources.getString(R.string.gallery_select_item_no_file));
                } else {
                    // The plural form is chosen from count, and count is then formatted into that
                    // string.
                    secondaryText.setText(String.format(resources.getQuantityString(R.plurals.gallery_select_item_file_count, count), new Object[]{Integer.valueOf(count)}));
                }
            }
        } else {
            avatar.setEnabled(false);
            binding.primaryText.setEnabled(false);
            secondaryText.setEnabled(false);
            secondaryText.setText(R.string.gallery_select_item_not_allowed);
        }
        // Matches the enabled test above: only rows that are allowed and have files or a supported
        // backup state get the secondary layer and a click handler. All other rows fall through to
        // the reset at the end.
        if (allowed && (count > 0 || state != null && state.isFeatureSupported())) {
            secondaryLayer.setVisibility(View.VISIBLE);
            mainLayer.setOnClickListener(new ClickHandler3(this, position, 0));
            if (state == null) {
                // Resource id 0 clears the icon; only the Activated and Deactivated states show a
                // cloud image.
                contactStatus.setImageResource(0);
            } else {
                switch (state) {
                    case Activated:
                        contactStatus.setImageResource(R.drawable.ic_cloud_on);
                        break;
                    case Deactivated:
                        contactStatus.setImageResource(R.drawable.ic_cloud_off);
                        break;
                    default:
                        contactStatus.setImageResource(0);
                        break;
                }
            }
            // f is the used fraction of total storage; a total of 0 leaves f at 0, so no division
            // happens and no warning shows.
            float totalBytes = item.totalBytes;
            float f = 0.0f;
            if (totalBytes != 0.0f) {
                f = item.usedBytes / totalBytes;
            }
            // Below 0.9 only the cloud icon shows. From 0.9 up to just under 1 the warning shows a
            // truncated percent, e.g. 15 of 16 bytes gives 0.9375 and 93. At 1 or more the paused
            // text shows instead.
            if (f < 0.9f) {
                contactStatus.setVisibility(View.VISIBLE);
                analyzeArrow.setVisibility(View.GONE);
                trailingIcon.setVisibility(View.GONE);
                return;
            }
            contactStatus.setVisibility(View.GONE);
            analyzeArrow.setVisibility(View.VISIBLE);
            if (f < 1.0f) {
                analyzeArrow.setText(mainLayer.getResources().getString(R.string.gallery_storage_warning, Integer.valueOf((int) (f * 100.0f))));
            } else {
                analyzeArrow.setText(R.string.gallery_storage_paused);
            }
            trailingIcon.setVisibility(View.VISIBLE);
            return;
        }
        // Resets every view the branch above may have changed, because a recycled holder can still
        // carry the state of an earlier row.
        secondaryLayer.setVisibility(View.INVISIBLE);
        mainLayer.setOnClickListener((View.OnClickListener) null);
        contactStatus.setVisibility(View.VISIBLE);
        analyzeArrow.setVisibility(View.GONE);
        trailingIcon.setVisibility(View.GONE);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without being attached to the parent; the binding later casts its
        // root to RelativeLayout.
        View itemView = ViewInflater.inflate(parent, R.layout.layout_manage_gallery_item, null, false);
        // missingId is set to each id just before that view is looked up, so when a lookup returns
        // null it names the view that was missing.
        int missingId = R.id.avatar;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(itemView, R.id.avatar);
        if (avatarView != null) {
            missingId = R.id.btLearnMore;
            EnhancedButton enhancedButton = (EnhancedButton) ViewBindings.findChildViewById(itemView, R.id.btLearnMore);
            if (enhancedButton != null) {
                missingId = R.id.btnContinue;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.btnContinue);
                if (imageView != null) {
                    missingId = R.id.cloud;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(itemView, R.id.cloud);
                    if (imageView2 != null) {
                        missingId = R.id.digest;
                        EnhancedTextView enhancedTextView = (EnhancedTextView) ViewBindings.findChildViewById(itemView, R.id.digest);
                        if (enhancedTextView != null) {
                            missingId = R.id.endLayer;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(itemView, R.id.endLayer);
                            if (relativeLayout != null) {
                                missingId = R.id.labelsContainer;
                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(itemView, R.id.labelsContainer);
                                if (relativeLayout2 != null) {
                                    missingId = R.id.name;
                                    EnhancedTextView enhancedTextView2 = (EnhancedTextView) ViewBindings.findChildViewById(itemView, R.id.name);
                                    if (enhancedTextView2 != null) {
                                        missingId = R.id.quotaWarning;
                                        EnhancedTextView enhancedTextView3 = (EnhancedTextView) ViewBindings.findChildViewById(itemView, R.id.quotaWarning);
                                        if (enhancedTextView3 != null) {
                                            missingId = R.id.warning;
                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(itemView, R.id.warning);
                                            if (imageView3 != null) {
                                                ContactRowBinding2 contactRowBinding = new ContactRowBinding2((RelativeLayout) itemView, avatarView, imageView2, enhancedTextView, relativeLayout, enhancedTextView2, enhancedTextView3, imageView3);
                                                return new ItemViewHolder(contactRowBinding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing view for the
        // exception message.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Keeps the row binding so bind calls reach the row's views without looking them up again; the
     * binding's root becomes the holder's item view.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ContactRowBinding2 binding;

        public ItemViewHolder(ContactRowBinding2 binding2) {
            super(binding2.root);
            this.binding = binding2;
        }
    }
}
