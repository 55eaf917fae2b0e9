/*
 * Implements nine callback interfaces and forwards each callback to a static method or a field of
 * one delegate object. The delegate's type depends on which callback is called and, for four of
 * the methods, on kind. Each method casts delegate to the type it expects, so an instance must be
 * built with the delegate and kind that match the callback it will receive, or the cast throws
 * ClassCastException. onAddressResolved is the only method with its own logic: it updates either a
 * location-adding screen or a location-history screen from a geocoded address.
 */
package unnamed;

import android.graphics.Path;
import android.location.Address;
import android.text.TextUtils;
import android.os.Bundle;

import androidx.core.util.Supplier;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.instabug.apm.APM;
import com.instabug.bug.invocation.invoker.ScreenRecordingFab;
import com.instabug.chat.Replies;
import com.instabug.chat.annotation.AnnotationLayout;
import com.instabug.chat.annotation.AnnotationView;
import com.instabug.library.OnUsageExceededReady;
import com.instabug.library.apichecker.ReturnableRunnable;
import com.instabug.library.apichecker.VoidRunnable;
import com.instabug.library.internal.video.InternalAutoScreenRecorderHelper;
import com.instabug.library.model.session.SessionState;
import com.instabug.library.visualusersteps.VisualUserStepsHelper;
import com.instabug.survey.Surveys;
import com.mapbox.maps.MapController;
import com.mapbox.maps.StyleDataLoaded;
import com.mapbox.maps.StyleDataLoadedCallback;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmoguard.flow.notification.LocationHistoryFragment;
import com.cybemex.gizmoguard.flow.product_rating.RatingProductActivity;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public final class TaskDispatcher3 implements VoidRunnable, AnnotationView.h, Sink, ProgressListener, AddressGeocoder.ReverseGeocodeTask.ReverseGeocodeListener, StyleDataLoadedCallback, Supplier, ReturnableRunnable, OnCompleteListener {
    /**
     * run, accept, onAddressResolved and run_2 each test one kind value and send every other kind
     * to their default branch. For example, kind 7 from the LocationHistoryFragment constructor
     * reaches the default branch of onAddressResolved.
     */
    public final int kind;
    public final Object delegate;

    /**
     * text is neither stored nor read.
     */
    public TaskDispatcher3(LocationHistoryFragment fragment, String text) {
        this.kind = 7;
        this.delegate = fragment;
    }

    public TaskDispatcher3(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        // Only kind 0 takes the first branch. Any other kind casts delegate to
        // OnUsageExceededReady.
        switch (kind) {
            case 0: {
                APM.d((com.instabug.apm.model.e) delegate);
                break;
            }
            default: {
                Surveys.b((OnUsageExceededReady) delegate);
                break;
            }
        }
    }

    /**
     * Ignores kind. delegate must be an AnnotationLayout, and both paths are passed on unchanged.
     */
    @Override
    public void a(Path canvasPath, Path canvasMaskPath) {
        AnnotationLayout.d((AnnotationLayout) delegate, canvasPath, canvasMaskPath);
    }

    @Override
    public void accept(Object obj) {
        // Kind 5 expects a SessionState argument and any other kind a Boolean, so an argument of
        // the other type fails the cast.
        switch (kind) {
            case 5: {
                InternalAutoScreenRecorderHelper.b((InternalAutoScreenRecorderHelper) delegate, (SessionState) obj);
                break;
            }
            default: {
                ScreenRecordingFab.c((ScreenRecordingFab) delegate, (Boolean) obj);
                break;
            }
        }
    }

    @Override
    public void onAddressResolved(Address address) {
        switch (kind) {
            case 6: {
                AddLocationFragment fragment = (AddLocationFragment) delegate;
                // For kind 6, a null address leaves the fragment unchanged.
                if (address != null) {
                    fragment.binding.searchTitleLabel.setText(address.getAddressLine(0));
                    GeoPlaceEntity entity = fragment.savedPlace;
                    if (entity != null && entity.getName() != null) {
                        fragment.savedPlace.update(new GeoPlaceEntity(fragment.mapboxMap.getCameraState().getCenter().latitude(),
                                fragment.mapboxMap.getCameraState().getCenter().longitude(), address.getAddressLine(0),
                                fragment.savedPlace.getName()));
                    } else {
                        fragment.savedPlace = new GeoPlaceEntity(fragment.mapboxMap.getCameraState().getCenter().latitude(),
                                fragment.mapboxMap.getCameraState().getCenter().longitude(), address.getAddressLine(0), "");
                    }
                    fragment.updateInputs(null, address.getAddressLine(0));
                }
                break;
            }
            default: {
                LocationHistoryFragment fragment = (LocationHistoryFragment) delegate;
                String addressText;
                // A null address becomes an empty string, so the save below still runs for it.
                // Only a null from formatAddress skips setting the address and the save.
                if (address != null) {
                    addressText = AddressGeocoder.formatAddress(address);
                } else {
                    addressText = "";
                }
                if (addressText != null) {
                    fragment.location.setAddress(addressText);
                    // The save runs on the I/O pool. The window title is rebuilt straight away
                    // on this thread and does not wait for it.
                    Executor executor = AppExecutors.io();
                    // Kind 9 picks the DispatchRunnable branch for this fragment. The cast below
                    // throws if AppExecutors.io() returns any executor other than a
                    // ThreadPoolExecutor.
                    DispatchRunnable task = new DispatchRunnable(fragment, 9);
                    ((ThreadPoolExecutor) executor).execute(task);
                }
                // The title is rebuilt whether or not the address was saved. It uses the kid
                // profile's name, or an empty string when there is no profile or its name is
                // empty.
                KidProfileEntity kid = fragment.kidProfile;
                fragment.updateWindowTitle(fragment.location, kid != null && !TextUtils.isEmpty(kid.getName()) ? kid.getName() : "");
                break;
            }
        }
    }

    @Override
    public void receive(Object obj) {
        // Kind 4: the school mode request has been answered; the dashboard re-evaluates its toast.
        ((DashboardTabFragment) delegate).updateQuietModeToast();
    }

    @Override
    public Object get() {
        // Ignores kind. The float rating is autoboxed to a Float to satisfy Supplier.
        return ((RatingProductActivity) delegate).binding.ratingBar.getRating();
    }

    @Override
    public void onComplete(Task task) {
        // Ignores kind and passes the finished task on unchanged.
        com.instabug.survey.utils.d.b((com.instabug.survey.a) delegate, task);
    }

    @Override
    public void run(StyleDataLoaded styleDataLoaded) {
        MapController.e((MapController) delegate, styleDataLoaded);
    }

    @Override
    public Object run_2() {
        // Kind 10 treats delegate as a Bundle, and any other kind treats it as a File.
        switch (kind) {
            case 10: {
                return Replies.a((Bundle) delegate);
            }
            default: {
                return VisualUserStepsHelper.c((File) delegate);
            }
        }
    }
}
