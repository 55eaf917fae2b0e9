/*
 * Packs a target object and an integer action code into one Runnable, so a single class can carry
 * many small deferred callbacks. The constructor stores both values, and run switches on the code,
 * casts the target to the type that branch expects and makes one call on it. Most branches pass
 * the target to a static helper on its own class. Case 13 opens the about screen from a tabs
 * activity, and case 6 finishes a device locate request for a map fragment.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.instabug.bug.view.InstabugThanksActivity;
import com.instabug.library.internal.storage.cache.db.InstabugDBInsertionListener;
import com.instabug.library.util.threading.PoolProvider;
import com.mapbox.maps.renderer.RenderHandlerThread;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.kid.KidDataEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;
import com.cybemex.gizmoguard.flow.main.AboutActivity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupDetailsActivity;

import java.io.IOException;

import org.webrtc.EglBase14Impl;
import org.webrtc.VideoFileRenderer;

/**
 * Runs one of several deferred actions on {@code target}, selected by {@code action}.
 */
public final class SwitchRunnable2 implements Runnable {
    /**
     * Selects the branch in run. Codes with no case of their own, such as 0, 1 or 12, all fall to
     * the default branch.
     */
    public final int action;
    /**
     * Object the chosen branch acts on. Its runtime type must match the cast in that branch, or
     * run throws ClassCastException.
     */
    public final Object target;

    public SwitchRunnable2(Object object, int n) {
        this.action = n;
        this.target = object;
    }

    @Override
    public final void run() {
        switch (this.action) {
            // Catches every code not listed below, so a code without its own case runs this branch
            // with whatever target was supplied.
            default: {
                com.instabug.library.sessionreplay.monitoring.l.d((com.instabug.library.sessionreplay.monitoring.l)this.target);
                return;
            }
            case 17: {
                com.instabug.library.user.e.k((InstabugDBInsertionListener)this.target);
                return;
            }
            case 16: {
                com.instabug.apm.fragment.d.d((com.instabug.apm.fragment.d)this.target);
                return;
            }
            case 15: {
                com.instabug.featuresrequest.ui.addcomment.c.b((com.instabug.featuresrequest.ui.addcomment.c)this.target);
                return;
            }
            case 14: {
                VideoFileRenderer.c((VideoFileRenderer)this.target);
                return;
            }
            case 13: {
                TabsActivity tabsActivity = (TabsActivity)this.target;
                TabsActivity instance = TabsActivity.instance;
                // Starts the about screen, using the tabs activity itself as the launching
                // Context.
                tabsActivity.startActivity(new Intent(tabsActivity, AboutActivity.class));
                return;
            }
            case 11: {
                RenderHandlerThread.a((Function0)this.target);
                return;
            }
            case 10: {
                PoolProvider.d((Runnable)this.target);
                return;
            }
            case 9: {
                ((ContactViewModel)this.target).updateSectionUi();
                return;
            }
            case 7: {
                InstabugThanksActivity.w((InstabugThanksActivity)this.target);
                return;
            }
            case 6: {
                GMapFragment gMapFragment = (GMapFragment)this.target;
                int n = GMapFragment.NO_VALUE;
                // Looks up the kid by the fragment's index. If that kid has no data record,
                // nothing is changed and only a warning is logged.
                KidDataEntity kidDataEntity = GizmoApp.getRepository().getKid(gMapFragment.kidIndex).getKidData();
                if (kidDataEntity != null) {
                    // Failures while inspecting or deleting the location are logged, not rethrown,
                    // so the locating flag below is still cleared.
                    try {
                        TrackingViewModel.DeviceEntry deviceEntry = gMapFragment.selectedEntry;
                        if (deviceEntry != null) {
                            DeviceData deviceData = deviceEntry.deviceData;
                            // Only a location whose reason is an approximated manual locate is
                            // deleted; any other last location stays in the database.
                            if (deviceData != null && deviceData.getLastSuccessfulLocation() != null && gMapFragment.selectedEntry.deviceData.getLastSuccessfulLocation().getReason() == LocationEntity.LocationReason.MANUAL_LOCATE_APPROXIMATED) {
                                FamilyRepository repository = GizmoApp.getRepository();
                                LocationEntity lastSuccessfulLocation = gMapFragment.selectedEntry.deviceData.getLastSuccessfulLocation();
                                repository.database.devicesDao().deleteLocation(lastSuccessfulLocation);
                            }
                        }
                    }
                    catch (Exception exception) {
                        Logger2.error(exception.getMessage());
                    }
                    // Clearing the flag and writing the record back through the repository ends
                    // the locate state for this kid.
                    kidDataEntity.setLocating(false);
                    GizmoApp.getRepository().updateKidData(kidDataEntity);
                } else {
                    Logger2.warn("Locate status was not updated!");
                }
                return;
            }
            case 3: {
                EglBase14Impl.EglConnection.a((EglBase14Impl.EglConnection)this.target);
                return;
            }
        }
    }
}
