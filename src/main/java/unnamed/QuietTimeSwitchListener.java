/*
 * Handles the enable switch of one quiet-time row. It sets the enabled flag on the QuietTimeEntity
 * at the holder's current adapter position, then sends that entity to the device through a
 * QuietTimeUpdateTask shown behind a progress dialog. The stored position field is not read here.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.QuietTimeEntity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class QuietTimeSwitchListener implements CompoundButton.OnCheckedChangeListener {
  public final QuietTimeAdapter adapter;
  public final QuietTimeAdapter.QuietTimeViewHolder holder;
  public final int position;

  public QuietTimeSwitchListener(QuietTimeAdapter adapter, QuietTimeAdapter.QuietTimeViewHolder holder, int position) {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    RecyclerView.ViewHolder viewHolder = this.holder;
    // A position of -1 means the holder is no longer bound. The switch change is then only logged,
    // with no entity change or update.
    if (viewHolder.getBindingAdapterPosition() > -1) {
      QuietTimeAdapter quietAdapter = this.adapter;
      quietAdapter.quietTimes.get(viewHolder.getBindingAdapterPosition()).setEnabled(isChecked);
      DeviceSettingsFragment fragment = quietAdapter.fragment;
      // The flag is set and the entity sent are both read at the current bound position, so they
      // name the same entry even if the list changed since binding.
      QuietTimeEntity entity = quietAdapter.quietTimes.get(viewHolder.getBindingAdapterPosition());
      // getClass() on the fragment fails with NullPointerException here if the adapter has no
      // fragment.
      fragment.getClass();
      Logger2.info("updateQuietTime");
      Context context = fragment.getContext();
      // The context is wrapped and read straight back while the local still holds it, so the
      // dialog receives that same context.
      Reference contextRef = new WeakReference(context);
      DeviceData deviceData = fragment.deviceData;
      QuietTimeToggleTask toggleTask = new QuietTimeToggleTask(fragment, context, entity);
      // The update task gets the changed entity, the fragment's device data and true, with the
      // toggle task passed in after them.
      CommonUtils.showProgressDialogAndRun((Context) contextRef.get(), 0, 0, new QuietTimeUpdateTask(entity, deviceData, true, toggleTask));
    }
    // Logged on every change, including the unbound case.
    Logger2.info("enabledSwitch - setOnCheckedChangeListener");
  }
}
