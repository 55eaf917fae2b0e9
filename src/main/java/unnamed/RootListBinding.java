/*
 * Holds the views of a layout with a RelativeLayout root, a RecyclerView list and a TextView named
 * emptyText; getRoot returns the RelativeLayout.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RootListBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout root;
   @NonNull
   public final RecyclerView list;
   @NonNull
   public final TextView emptyText;

   public RootListBinding(@NonNull RelativeLayout root, @NonNull RecyclerView list, @NonNull TextView emptyText) {
      this.root = root;
      this.list = list;
      this.emptyText = emptyText;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
