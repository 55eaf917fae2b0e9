/*
 * Adds equal insets around one kind of item in a media gallery list, using a spacing converted to
 * pixels once per instance; items of other types keep outRect exactly as RecyclerView passed it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryAdapter;

public final class MediaBackupItemDecoration extends RecyclerView.ItemDecoration {
   public final float itemSpacing = DimensionUtils.dpToPx(8);

   public MediaBackupItemDecoration(int type) {
   }

   @Override
   public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
      int position = parent.getChildAdapterPosition(view);
      // Views that are being removed report RecyclerView.NO_POSITION, which is negative, and get
      // no offsets.
      if (position >= 0) {
         // The cast requires the list's adapter to be a MediaGalleryAdapter; any other adapter
         // type throws ClassCastException.
         MediaGalleryAdapter adapter = (MediaGalleryAdapter)parent.getAdapter();
         // Items of view type 1 get half the spacing on every side.
         if (adapter != null && 1 == adapter.getItemViewType(position)) {
            // Neighbours each add half, so two adjacent items sit one full spacing apart; a
            // spacing of 21 px, for example, halves to 10.5 and truncates to 10.
            int halfSpacing = (int)(this.itemSpacing / 2.0F);
            outRect.top = halfSpacing;
            outRect.left = halfSpacing;
            outRect.right = halfSpacing;
            outRect.bottom = halfSpacing;
         }
      }

   }
}
