package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.mapbox.maps.ViewAnnotationOptions;
import com.mapbox.maps.viewannotation.ViewAnnotationManagerImpl;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.QuietTimeEntity;
import com.cybemex.gizmoguard.db.task.DeviceTask;

/**
 * One class serves two unrelated callbacks. The meaning of owner, context and payload depends on
 * which method is called, and each cast fails if the object was built for a different one.
 */
public final class QuietTimeToggleTask implements Sink, AsyncLayoutInflater.OnInflateFinishedListener {
    public final Object owner;
    public final Object context;
    public final Object payload;

    public QuietTimeToggleTask(Object target, Object context, Object payload) {
        this.owner = target;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public void receive(Object ue) {
        final DeviceSettingsFragment host = (DeviceSettingsFragment) this.owner;
        Context context = (Context) this.context;
        QuietTimeEntity quietTime = (QuietTimeEntity) this.payload;
        // A request the device accepted changes nothing more.
        if (!((SettingChangeResult) ue).success) {
            DeviceData deviceData = host.deviceData;
            CommonDialogs.cantReachGizmoDialog(context, deviceData).show2();
            // The switch's change is undone in memory first, then persisted on the background executor.
            quietTime.setEnabled(!quietTime.isEnabled());

            FamilyRepository repository = GizmoApp.getRepository();
            new DeviceTask.QuietTimeInsertOrUpdateTask(repository.database.devicesDao(), quietTime)
                    .executeOnExecutor(BackgroundExecutors.getExecutor(), new Void[0]);
        }
    }

    @Override
    public void onInflateFinished(View view, int layoutRes,  ViewGroup parent) {
        ViewAnnotationManagerImpl.b(
                (ViewAnnotationManagerImpl) this.owner, (ViewAnnotationOptions) this.context,
                (Function1) this.payload, view, layoutRes, parent);
    }
}
