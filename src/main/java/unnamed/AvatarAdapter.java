/*
 * Adapter for a row of avatars with names, where at most one row is shown as selected.
 * onCreateViewHolder inflates the row layout and binds its three required child views.
 * onBindViewHolder fills them from the AvatarItem at that position and styles the selected row.
 * The ChannelCallbacks methods report whether the list is empty and whether a selection exists,
 * and let a caller clear the selection. selectedPosition is the shared state, with -1 meaning no
 * selection.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedImageView;
import com.norveno.shared.widget.AvatarView;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Objects;

public final class AvatarAdapter extends RecyclerView.Adapter implements ChannelCallbacks {
    /**
     * Listener handed in through attach.
     */
    public DrawableTranscoder changeListener;
    /**
     * Backing list; getItemCount and hasPending read its size, so it must be set before the
     * adapter is bound to a RecyclerView.
     */
    public AvatarList items;
    /**
     * Index into items of the highlighted row, or -1 for none; isActive and release rely on this
     * sentinel.
     */
    public int selectedPosition;
    public CaregiverHost selectionModel;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        int i2;
        AvatarViewHolder avatarViewHolder = (AvatarViewHolder) viewHolder;
        AvatarItem avatarItem = this.items.get(i);
        avatarViewHolder.binding.title.setText(avatarItem.name);
        AvatarItemBinding2 avatarItemBinding2 = avatarViewHolder.binding;
        EnhancedImageView enhancedImageView = avatarItemBinding2.avatar;
        ImageView imageView = avatarItemBinding2.icon;
        TextView textView = avatarItemBinding2.title;
        PictureKey pictureKey = avatarItem.avatar;
        // The bitmap is looked up by name and picture key; AvatarItem substitutes "Unknown" for
        // empty names, so the name passed here is never empty.
        enhancedImageView.setImageBitmap(AvatarLoader.getCachedOrCircled(avatarItem.name, pictureKey));
        avatarItemBinding2.avatar.setWatchIconVisible(avatarItem.watchIconVisible);
        // Selection is recomputed on every bind, so a recycled view never keeps a stale highlight.
        avatarViewHolder.itemView.setSelected(this.selectedPosition == i);
        // A selected row gets teal text and a visible icon. Other rows get dark grey text and a
        // gone icon.
        if (avatarViewHolder.itemView.isSelected()) {
            textView.setTextColor(ContextCompat.getColor(avatarViewHolder.itemView.getContext(), R.color.gizmoTeal));
            i2 = View.VISIBLE;
        } else {
            textView.setTextColor(ContextCompat.getColor(avatarViewHolder.itemView.getContext(), R.color.gizmoDarkGrey));
            i2 = View.GONE;
        }
        imageView.setVisibility(i2);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent, because RecyclerView adds the item view
        // itself.
        View inflate = ViewInflater.inflate(viewGroup, R.layout.layout_avatars_hall_item, null, false);
        // i2 tracks the ID being looked up, so the exception below names the first child that was
        // not found.
        int i2 = R.id.itemHighlighter;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.itemHighlighter);
        if (imageView != null) {
            i2 = R.id.itemLabel;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.itemLabel);
            if (textView != null) {
                i2 = R.id.itemPicture;
                AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(inflate, R.id.itemPicture);
                if (avatarView != null) {
                    return new AvatarViewHolder(new AvatarItemBinding2((LinearLayout) inflate, imageView, textView, avatarView));
                }
            }
        }
        // Reached only when one of the three required children is missing from the inflated
        // layout.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // unnamed.ChannelCallbacks
    public final void attach(@NonNull DrawableTranscoder drawableTranscoder) {
        this.changeListener = drawableTranscoder;
    }

    @Override // unnamed.ChannelCallbacks
    public final boolean hasPending() {
        // True exactly when the list is empty.
        return this.items.size() == 0;
    }

    @Override // unnamed.ChannelCallbacks
    public final boolean isActive() {
        return this.selectedPosition != -1;
    }

    @Override // unnamed.ChannelCallbacks
    @SuppressLint({"NotifyDataSetChanged"})
    public final void release() {
        // -1 matches no position, so the full redraw below renders every row unselected.
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Value object for one avatar row; equals and hashCode both use all six fields, so two items
     * holding the same data compare equal.
     */
    public static final class AvatarItem extends BaseValue {
        public final PictureKey avatar;
        public final PhoneNumber phoneNumber;
        public final boolean highlighted;
        public final String key;
        public final String name;
        public final boolean watchIconVisible;

        public AvatarItem(String key, String name, PictureKey avatar, PhoneNumber phoneNumber, boolean watchIconVisible, boolean highlighted) {
            // Null or empty names are stored as "Unknown", and equals compares the replaced value.
            this.name = TextUtils.isEmpty(name) ? "Unknown" : name;
            this.key = key;
            this.avatar = avatar;
            this.phoneNumber = phoneNumber;
            this.watchIconVisible = watchIconVisible;
            this.highlighted = highlighted;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj instanceof AvatarItem) {
                AvatarItem avatarItem = (AvatarItem) obj;
                return this.watchIconVisible == avatarItem.watchIconVisible && this.highlighted == avatarItem.highlighted && Objects.equals(this.key, avatarItem.key) && Objects.equals(this.name, avatarItem.name) && Objects.equals(this.avatar, avatarItem.avatar) && Objects.equals(this.phoneNumber, avatarItem.phoneNumber);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Folds the same six fields as equals with factor 31, in the order watchIconVisible,
            // highlighted, key, name, avatar, phoneNumber.
            return Objects.hashCode(this.phoneNumber) + ((Objects.hashCode(this.avatar) + ((Objects.hashCode(this.name) + ((Objects.hashCode(this.key) + ((Boolean.hashCode(this.highlighted) + (Boolean.hashCode(this.watchIconVisible) * 31)) * 31)) * 31)) * 31)) * 31);
        }

        @Override
        public final String toString() {
            Boolean watchIcon = this.watchIconVisible;
            Boolean highlight = this.highlighted;
            Object[] values = new Object[6];
            int i = 0;
            values[0] = this.key;
            values[1] = this.name;
            values[2] = this.avatar;
            values[3] = this.phoneNumber;
            values[4] = watchIcon;
            values[5] = highlight;
            String[] fieldNames;
            // The label string is a literal, so the split branch always runs and yields six
            // one-letter labels paired by index with values, e.g. "AvatarItem[b=k1, c=Unknown,
            // ...]".
            if ("b;c;d;e;f;g".length() == 0) {
                fieldNames = new String[0];
            } else {
                fieldNames = "b;c;d;e;f;g".split(";");
            }
            StringBuilder builder = new StringBuilder();
            builder.append(AvatarItem.class.getSimpleName());
            builder.append("[");
            for (; i < fieldNames.length; i++) {
                builder.append(fieldNames[i]);
                builder.append("=");
                builder.append(values[i]);
                // Puts a separator between pairs but not after the last one.
                if (i != fieldNames.length - 1) {
                    builder.append(", ");
                }
            }
            return builder.append("]").toString();
        }
    }

    public final class AvatarViewHolder extends RecyclerView.ViewHolder {
        public final AvatarItemBinding2 binding;
        /**
         * Reference to the enclosing adapter, reachable from the click listener through this
         * holder.
         */
        public final AvatarAdapter adapter = AvatarAdapter.this;

        public AvatarViewHolder(AvatarItemBinding2 avatarItemBinding2) {
            super(avatarItemBinding2.rootView);
            this.binding = avatarItemBinding2;
            // The click listener is installed once when the holder is created, not on each bind.
            this.itemView.setOnClickListener(new DispatchingClickListener(this, 0));
        }
    }

    /**
     * Named list type for the adapter's items.
     */
    public static final class AvatarList extends ArrayList<AvatarItem> {
    }
}
