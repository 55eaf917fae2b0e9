/*
 * Displays a list of avatars with labels and tracks one selected row. A row click updates
 * selectedPosition through setSelectedPosition, which asks the RecyclerView to rebind the old and
 * new rows, and then reports the avatar to the listener. onBindViewHolder derives each row's
 * selected look from selectedPosition alone. setAvatars swaps in a new list and redraws all rows
 * without changing the selection index.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.gizmopal.R;

import java.util.ArrayList;

import unnamed.AvatarLoader;

public class AvatarsHallAdapter extends RecyclerView.Adapter<AvatarsHallAdapter.AvatarViewHolder> {
  public interface OnAvatarClickListener {
    void onAvatarClick(Avatar avatar, View view, int position);
  }

  public static class AvatarList extends ArrayList<Avatar> {
  }

  public static class Avatar {
    public final String name;
    public final String label;
    public final Uri photoUri;

    public Avatar(String label, String name, Uri avatarImage) {
      // An empty or null name becomes "???", so the label and the avatar drawable always get some
      // text.
      this.name = TextUtils.isEmpty(name) ? "???" : name;
      this.label = label;
      this.photoUri = avatarImage;
    }
  }

  public class AvatarViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.itemLabel)
    public TextView name;
    @BindView(R.id.itemPicture)
    public ImageView photo;
    @BindView(R.id.itemHighlighter)
    public View highlighter;

    public AvatarViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      itemView.setOnClickListener(view -> {
        // Selection is updated before the listener runs, so the listener already sees the new
        // selectedPosition.
        setSelectedPosition(getLayoutPosition());
        if (listener != null)
          listener.onAvatarClick(avatars.get(getLayoutPosition()), view, getLayoutPosition());
      });
    }
  }

  /**
   * -1 means no row is selected.
   */
  public int selectedPosition = -1;
  public Avatar selectedAvatar;
  public OnAvatarClickListener listener;

  @Override
  public void onBindViewHolder(@NonNull AvatarViewHolder holder, int position) {
    Avatar avatar = avatars.get(position);
    // Takes the avatar at the first position bound while selectedAvatar is still null; nothing
    // else in this class reassigns it.
    if (selectedAvatar == null)
      selectedAvatar = avatar;
    holder.name.setText(avatar.name);
    holder.photo.setImageDrawable(AvatarLoader.createAvatarDrawable(avatar.photoUri, avatar.name));

    // Selected rows get the teal label and a visible highlighter, and all others get dark grey and
    // a GONE highlighter, so a recycled row never keeps an old highlight.
    holder.itemView.setSelected(selectedPosition == position);
    if (holder.itemView.isSelected()) {
      holder.name.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.gizmoTeal));
      holder.highlighter.setVisibility(View.VISIBLE);
    } else {
      holder.name.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.gizmoDarkGrey));
      holder.highlighter.setVisibility(View.GONE);
    }
  }

  @NonNull
  @Override
  public AvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    final View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.layout_avatars_hall_item, parent, false);
    return new AvatarViewHolder(itemView);
  }

  public void clearSelection() {
    setSelectedPosition(-1);
  }

  public void setSelectedPosition(int selectedPosition) {
    // Both the old and the new row are rebound. With row 2 selected, a click on row 5 notifies
    // rows 2 and 5; clearSelection from row 5 notifies only row 5.
    if (this.selectedPosition >= 0) { // Not NO_POSITION
      notifyItemChanged(this.selectedPosition);
    }
    this.selectedPosition = selectedPosition;
    if (this.selectedPosition >= 0) { // Not NO_POSITION
      notifyItemChanged(this.selectedPosition);
    }
  }

  public void setListener(OnAvatarClickListener listener) {
    this.listener = listener;
  }

  public void setAvatars(AvatarList avatars) {
    this.avatars = avatars;
    notifyDataSetChanged();
  }

  public AvatarList avatars = new AvatarList();

  @Override
  public int getItemCount() {
    return avatars.size();
  }
}
