/*
 * Holds the views of a collapsible section layout: a title TextView, a RecyclerView, an
 * EnhancedButton and the CollapsibleSection used as root. Each reference is stored once in the
 * constructor, and getRoot returns the CollapsibleSection, which is the view a caller attaches to
 * a parent.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmoguard.widget.CollapsibleSection;

public final class CollapsibleSectionBinding2 implements ViewBinding {
   @NonNull
   public final CollapsibleSection collapsibleSection;
   @NonNull
   public final EnhancedButton button;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final TextView title;

   /**
    * Argument order differs from field order: callers pass the title first and the root section
    * last.
    */
   public CollapsibleSectionBinding2(@NonNull TextView title, @NonNull RecyclerView recyclerView, @NonNull EnhancedButton button, @NonNull CollapsibleSection collapsibleSection) {
      this.collapsibleSection = collapsibleSection;
      this.button = button;
      this.recyclerView = recyclerView;
      this.title = title;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.collapsibleSection;
   }
}
