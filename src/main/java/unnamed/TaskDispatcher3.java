package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.location.Address;
import android.text.TextUtils;
import android.os.Bundle;
import android.util.Log;

import androidx.core.util.Supplier;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.encoders.EncodingException;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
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
import com.cybemex.gizmopal.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * One class serving many callback interfaces. delegate is cast to whatever type the called method
 * expects. Only some methods branch on kind, and the others cast without checking, so each
 * instance works only through the interface it was built for.
 */
public final class TaskDispatcher3 implements VoidRunnable, AnnotationView.h, ObjectConstructor, Sink, ProgressListener, AddressGeocoder.ReverseGeocodeTask.ReverseGeocodeListener, StyleDataLoadedCallback, Supplier, ReturnableRunnable, InitCallback, OnCompleteListener {
    public final int kind;
    public final Object delegate;

    /**
     * text is ignored. Kind 7 sends onAddressResolved to its LocationHistoryFragment branch.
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
        // Only kind 0 goes to APM. Every other kind goes to Surveys.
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

    @Override
    public void a(Path canvasPath, Path canvasMaskPath) {
        AnnotationLayout.d((AnnotationLayout) delegate, canvasPath, canvasMaskPath);
    }

    @Override
    public void accept(Object obj) {
        // Kind 5 expects a SessionState argument. Any other kind expects a Boolean.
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
    public void showTutorial(Context context) {
        // The step is recorded as TUTO_DEVICES even when shouldShow is false and no banner
        // appears.
        TutorialManager.setStep(TutorialType.TUTO_DEVICES);
        if (TutorialManager.shouldShow()) {
            Banner banner = Banners.make(context, BannerStyle.Yellow);
            // In android.view.Gravity terms, 81 is BOTTOM (80) | CENTER_HORIZONTAL (1). 5000 ms
            // keeps the banner up for five seconds.
            banner.gravity = 81;
            banner.setDuration(5000L);
            banner.textRes = R.string.turn_on_guide_message;
            banner.text = null;
            banner.show();
        }
    }

    /**
     * Sends one gzipped JSON batch by POST and turns the outcome into a BackendResponse. A failure
     * to connect becomes code 500, and a failure to encode becomes 400, instead of an exception. A
     * redirect carries its Location URL. Only a 200 carries a wait time read from the body.
     */
    public CctTransportBackend.BackendResponse sendRequest(CctTransportBackend.BackendRequest backendRequest) throws IOException {
        CctTransportBackend backend = (CctTransportBackend) delegate;
        URL url = backendRequest.url;
        String tag = "TRuntime.".concat("CctTransportBackend");
        // Level 4 is Log.INFO, which matches the Log.i call.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30 s. The read timeout comes from the backend.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed here. A 301, 302 or 307 is handed back to the caller instead.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = backendRequest.apiKey;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Write the gzipped JSON body.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream stream = new GZIPOutputStream(outputStream)) {
            DataEncoder dataEncoder = backend.dataEncoder;
            LogBatch requestBody = backendRequest.requestBody;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            JsonEncoderConfig config = (JsonEncoderConfig) dataEncoder.encoder;
            JsonEncoderContext context = new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders,
                    config.fallbackEncoder, config.ignoreNulls);
            context.encode(requestBody);
            context.finish();
            context.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            Logging.error(e, "CctTransportBackend", "Couldn't open connection, returning with 500");
            return new CctTransportBackend.BackendResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Logging.error(e, "CctTransportBackend", "Couldn't encode request, returning with 400");
            return new CctTransportBackend.BackendResponse(400, null, 0L);
        }
        // An IOException from here on is not caught and propagates to the caller.
        int responseCode = connection.getResponseCode();
        String statusTag = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        Logging.debug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        Logging.debug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String location = connection.getHeaderField("Location");
            return new CctTransportBackend.BackendResponse(responseCode, new URL(location), 0L);
        }
        // Any other non-200 code returns with no URL and a wait of 0.
        if (responseCode != 200) {
            return new CctTransportBackend.BackendResponse(responseCode, null, 0L);
        }
        try (InputStream inputStream = connection.getInputStream();
             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream) : inputStream) {
            long waitMillis = LogResponse.parse(new BufferedReader(new InputStreamReader(stream))).waitMillis;
            return new CctTransportBackend.BackendResponse(responseCode, null, waitMillis);
        }
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        return ConstructorConstructor.m((Type) delegate);
    }

    @Override
    public void onAddressResolved(Address address) {
        // Kind 6 fills the AddLocationFragment form. Every other kind, including 7, treats
        // delegate as a LocationHistoryFragment.
        switch (kind) {
            case 6: {
                AddLocationFragment fragment = (AddLocationFragment) delegate;
                // A null address leaves the form, the place and the map state unchanged.
                if (address != null) {
                    fragment.binding.searchTitleLabel.setText(address.getAddressLine(0));
                    GeoPlaceEntity entity = fragment.savedPlace;
                    // A place that already has a name keeps that name and takes the new camera
                    // centre and address. Otherwise a new place is made with an empty name.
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
                if (address != null) {
                    addressText = AddressGeocoder.formatAddress(address);
                } else {
                    // A null address becomes "", so an empty address is still stored. Only a null
                    // from format skips the save.
                    addressText = "";
                }
                if (addressText != null) {
                    fragment.location.setAddress(addressText);
                    // The save runs on the I/O pool. The window title is rebuilt straight away
                    // on this thread and does not wait for it.
                    Executor executor = AppExecutors.io();
                    DispatchRunnable task = new DispatchRunnable(fragment, 9);
                    ((ThreadPoolExecutor) executor).execute(task);
                }
                KidProfileEntity kid = fragment.kidProfile;
                fragment.updateWindowTitle(fragment.location, kid != null && !TextUtils.isEmpty(kid.getName()) ? kid.getName() : "");
                break;
            }
        }
    }

    @Override
    public void receive(Object obj) {
        ((InstabugRatingCallback) delegate).refresh();
    }

    @Override
    public Object get() {
        return ((RatingProductActivity) delegate).binding.ratingBar.getRating();
    }

    @Override
    public void onComplete(Task task) {
        com.instabug.survey.utils.d.b((com.instabug.survey.a) delegate, task);
    }

    @Override
    public void run(StyleDataLoaded styleDataLoaded) {
        MapController.e((MapController) delegate, styleDataLoaded);
    }

    @Override
    public Object execute() {
        // Kind 10 reads replies from a Bundle. Any other kind reads from a File.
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
