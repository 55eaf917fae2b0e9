/*
 * Removes a kid profile on the server in doInBackground and reports in onPostExecute, with the
 * four fields shared between the two calls. The local profile is deleted after a 200, 204 or 404
 * reply, and true is returned after success or 404. In its other role, built with the no-argument
 * constructor, toAnnotation turns the same fields into a LineAnnotation.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.mapbox.geojson.LineString;
import com.mapbox.maps.MapboxAnnotationException;
import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GCS.GCSResponse;
import com.cybemex.gizmoguard.api.GCS.GCS_LIB;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.concurrent.RejectedExecutionException;

/**
 * Async task to remove a kid profile from GCS. The same fields also hold the
 * options of a line annotation: geometry, color, opacity and width.
 */
public final class KidProfileRemoveTask implements AsyncWork, MapAnnotationOptions {
    /**
     * As a task these hold the entity, handler, API response and failure; as annotation options,
     * kidProfile is opacity, callback width, result the LineString and error the color.
     */
    public Object kidProfile;
    public Object callback;
    public Object result;
    public Serializable error;

    public KidProfileRemoveTask(KidProfileEntity kidProfile, ErrorDialogHandler callback) {
        this.kidProfile = kidProfile;
        this.callback = callback;
        this.result = null;
        this.error = null;
    }

    @Override
    public MapAnnotation toAnnotation(String id, MapAnnotationManager annotationManager) {
        LineString geometry = (LineString) this.result;
        // Only valid when result holds a LineString; on a task instance the API response would
        // fail the cast.
        if(geometry == null) {
            throw new MapboxAnnotationException("geometry field is required");
        }

        JsonObject properties = new JsonObject();
        String lineColor = (String) error;
        // Null options are left out: only a width of 2.0 yields properties {"line-width": 2.0}.
        if (lineColor != null) {
            properties.addProperty("line-color", lineColor);
        }

        Double lineOpacity = (Double) kidProfile;
        if (lineOpacity != null) {
            properties.addProperty("line-opacity", lineOpacity);
        }

        Double lineWidth = (Double) callback;
        if (lineWidth != null) {
            properties.addProperty("line-width", lineWidth);
        }

        LineAnnotation annotation = new LineAnnotation(id, annotationManager, properties, geometry);
        properties.add("custom_data", null);
        return annotation;
    }

    @Override
    public void onPostExecute(Object value) {
        // A null or false value means failure, and both null-returning paths in doInBackground set error
        // first. Only a true result reaches onSuccess.
        Boolean success = (Boolean) value;
        ErrorDialogHandler handler = (ErrorDialogHandler) callback;
        if (success == null || !success) {
            Throwable failure = (Throwable) error;
            if(failure instanceof AuthenticationException) {
                handler.onLoading();
            } else {
                // Non-authentication failures are wrapped in a new GCSResponse for the handler.
                handler.onError(new GCSResponse<>(failure));
            }
        } else {
            handler.onSuccess(null);
        }
    }

    @Override
    public @Nullable Object doInBackground() {

        KidProfileEntity userToRemove = (KidProfileEntity) kidProfile;
        GizmoToken token = TokenSessionManager.getAccessToken();
        if (token == null) {
            // An AuthenticationException here makes onPostExecute call onLoading.
            error = new AuthenticationException();
            return null;
        }

        ApiResult2 removeResult = GCS_LIB.removeKidProfile(token, userToRemove);
        result = removeResult;
        // On 404 the local profile is removed, and error is left unset; the removal then counts
        // as done.
        if(removeResult.matchStatus(HttpURLConnection.HTTP_NOT_FOUND)) {
            // Device no longer exist on server,
            // We remove it from the app DB.
            GizmoApp.getDataManager().deleteKidProfile(userToRemove);
        }
        else if(((GCSResponse<Void>)result).matchStatus(HttpURLConnection.HTTP_UNAUTHORIZED)) {
            // A 401 becomes a RejectedExecutionException with the status, so onPostExecute reports
            // it through onError, not onLoading.
            error = new RejectedExecutionException(((GCSResponse<?>)result).getStatus());
            return null;
        }
        else {
            // For any other status error takes the response's system exception.
            error = ((GCSResponse<?>)result).systemException;
        }
        // A 404 was already handled above, so this covers only 200 and 204.
        if (((GCSResponse<Void>)result).matchStatus(HttpURLConnection.HTTP_OK) || ((GCSResponse<Void>)result).matchStatus(HttpURLConnection.HTTP_NO_CONTENT))
            GizmoApp.getDataManager().deleteKidProfile(userToRemove);
        // 404 counts as success here: it returns true while error is still null.
        return ((GCSResponse<Void>)result).isSuccess() || removeResult.matchStatus(HttpURLConnection.HTTP_NOT_FOUND);
    }

    /**
     * Leaves all four fields null, ready for the annotation role.
     */
    public KidProfileRemoveTask() {}
}
