/*
 * Declares requesting and removing location updates that are delivered to a PendingIntent for a
 * given client. Both methods return a PendingResult of Status, and requesting needs coarse or fine
 * location permission.
 */
package unnamed;

import android.app.PendingIntent;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

@Deprecated
public interface LocationUpdatesApi {

  @NonNull
  @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
  PendingResult<Status> requestLocationUpdates(@NonNull com.google.android.gms.common.api.c client, @NonNull LocationRequest request, @NonNull PendingIntent callbackIntent);

  @NonNull
  PendingResult<Status> removeLocationUpdates(@NonNull com.google.android.gms.common.api.c client, @NonNull PendingIntent callbackIntent);
}
