package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmopal.R;

/**
 * The two fields hold different types depending on the use: a Resources and a package name, a
 * GeoPlaceEntity and a CallbackAdapter4, or a ServiceOwner and a TaskCompletionSource.
 */
public final class SaveLocationTask implements ResultCallback5, OnCompleteListener
{
    public final Object resources;
    public final Object packageName;
    
    public SaveLocationTask(final Object resources, final Object packageName) {
        this.resources = resources;
        this.packageName = packageName;
    }
    
    @Nullable
    public String findStringResource(@NonNull final String s) {
        final String s2 = (String)this.packageName;
        final Resources resources = (Resources)this.resources;
        final int identifier = resources.getIdentifier(s, "string", s2);
        String string;
        // getIdentifier returns 0 when no string with that name exists, and null is returned in
        // that case.
        if (identifier == 0) {
            string = null;
        }
        else {
            string = resources.getString(identifier);
        }
        return string;
    }
    
    @Override
    public void onResult(final Object o) {
        final Boolean result = (Boolean)o;
        final CallbackAdapter4 callbackAdapter4 = (CallbackAdapter4)this.packageName;
        final boolean booleanValue = result;
        final AddLocationFragment addLocationFragment = (AddLocationFragment)callbackAdapter4.target;
        // The result is ignored unless the fragment is still added, not detached, and attached to
        // an activity.
        if (addLocationFragment.isAdded() && !addLocationFragment.isDetached() && addLocationFragment.getActivity() != null) {
            if (booleanValue) {
                // This is set before the back press so the fragment can leave without saving
                // again.
                addLocationFragment.skipSave = true;
                addLocationFragment.getActivity().getOnBackPressedDispatcher().onBackPressed();
            }
            else {
                final GenericMessageDialog create = AppToast.create(addLocationFragment.getContext(), ToastStyle.Yellow);
                create.messageResId = R.string.location_save_failure;
                create.messageArgs = null;
                create.setShortDuration();
                create.show();
            }
        }
    }
    
    @Override
    public Object doInBackground() {
        return SavedLocationManager.saveLocation((GeoPlaceEntity)this.resources);
    }
    
    @Override
    public void onComplete(final Task task) {
        final ServiceOwner serviceOwner = (ServiceOwner)this.resources;
        final TaskCompletionSource taskCompletionSource = (TaskCompletionSource)this.packageName;
        // The source is removed under the owner's lock so concurrent changes to pendingSources do
        // not interleave.
        synchronized (serviceOwner.lock) {
            serviceOwner.pendingSources.remove(taskCompletionSource);
        }
    }
    
    public SaveLocationTask(@NonNull final Context context) {
        Preconditions2.checkNotNull(context);
        this.resources = context.getResources();
        // The package name is taken from a known resource, so lookups resolve in the package that
        // owns these resources.
        this.packageName = ((Resources)this.resources).getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }
}
