/*
 * Handles a toggle on an app or game row by looking up that row's rule. It then hands the rule and
 * the new checked state to ManageAppsTask, which runs behind a progress dialog.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import com.cybemex.gizmopal.R;

import java.util.List;

public final class ManageAppsCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final AppGameAdapter adapter;
   public final AppGameAdapter.AppGameViewHolder holder;

   public ManageAppsCheckListener(AppGameAdapter adapter, AppGameAdapter.AppGameViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      AppGameAdapter adapter = this.adapter;
      List<TimeRule> items = adapter.items;
      AppGameAdapter.AppGameViewHolder holder = this.holder;
      // The position is read when the event fires, so it matches the row the holder is bound to
      // now rather than when the listener was made.
      TimeRule item = items.get(holder.getBindingAdapterPosition());
      Context context = holder.enabledToggle.getContext();
      ManageAppsTask task = new ManageAppsTask(adapter, item, isChecked, holder);
      // The change is not applied here. A task that carries the new checked state runs behind a
      // progress dialog.
      CommonUtils.showProgressDialogAndRun(context, R.string.manage_apps_dialog_title, R.string.manage_apps_dialog_text, task);
   }
}
