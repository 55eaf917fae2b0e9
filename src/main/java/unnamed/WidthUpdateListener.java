/*
 * Copies the width of a timeline item's view into the adapter's itemWidth after each global layout
 * pass.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class WidthUpdateListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final TimelineAdapter owner;
   public final ItemViewHolder holder;

   public WidthUpdateListener(TimelineAdapter target,
                              ItemViewHolder holder) {
      this.owner = target;
      this.holder = holder;
   }

   @Override
   public final void onGlobalLayout() {
      TimelineAdapter target = this.owner;
      // Before the view is laid out, getWidth() returns 0. The last holder to finish layout sets
      // the value.
      target.itemWidth = this.holder.itemView.getWidth();
   }
}
