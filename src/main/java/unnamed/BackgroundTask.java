/*
 * Runs one of two jobs chosen by kind, each as a background step followed by a post step. Kind 0
 * treats target as the PIN dialog: doInBackground sends the stored access token to a validation
 * endpoint and logs the reply, then onPostExecute signs out and finishes the dialog whatever the
 * reply was. Any other kind treats target as a MediaUploadState: doInBackground prepares the path
 * lists and a cache folder, then starts loading every item. onPostExecute then wraps the collected
 * files as content URIs in a share chooser. target must match kind, or the casts throw
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPAPS.GpapsTokenApi;
import com.cybemex.gizmoguard.flow.main.security_pin.DialogRequestCodePin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public final class BackgroundTask implements AsyncWork {

    /**
     * Cast to DialogRequestCodePin for kind 0 and to MediaUploadState for every other kind; both
     * methods read it instead of passing data through their return value.
     */
    public final Object target;
    public final int kind;

    public BackgroundTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores obj, which doInBackground always returns as null; the media branch reads the
     * uploadedPaths list that doInBackground created, so that step must have run first or the list
     * is null.
     */
    @Override
    public final void onPostExecute(Object obj) {
        switch (kind) {
            case 0: {
                DialogRequestCodePin targetActivity = (DialogRequestCodePin) target;
                // Signing out happens before finish() and does not depend on whether the token
                // validation in doInBackground succeeded.
                TokenSessionManager.signOut(targetActivity);
                targetActivity.finish();
            }
            break;
            default: {
                MediaUploadState state = (MediaUploadState) target;
                // The list is empty when the source had no items or when the media folder could
                // not be created; then nothing is shared.
                if (state.uploadedPaths.isEmpty()) {
                    Logger2.logWarning("No media to share!");
                    return;
                }
                Intent shareIntent;
                // Exactly one path uses ACTION_SEND with a single EXTRA_STREAM; two or more use
                // ACTION_SEND_MULTIPLE with a URI list.
                if (state.uploadedPaths.size() == 1) {
                    // The MIME type comes from the first item of the source list, while the file
                    // comes from the first uploaded path; the code takes them as the same media.
                    MediaGalleryItem item = (MediaGalleryItem) ((List) state.source.items).get(0);
                    shareIntent = new Intent(Intent.ACTION_SEND);
                    if (item.mediaType == GalleryMediaType.VIDEO) {
                        shareIntent.setType("video/*");
                    } else {
                        shareIntent.setType("image/*");
                    }
                    File imageFile1 = new File(state.uploadedPaths.get(0));

                    Logger2.logTrace("SHARE file: %s", imageFile1);
                    // FileProvider turns the cache file into a content URI under the given
                    // authority; it throws IllegalArgumentException if the file lies outside the
                    // paths configured for that provider.
                    Uri imageUri1 = FileProvider.getUriForFile(GizmoApp.application.getApplicationContext(),
                            "com.cybemex.gizmopal.files", imageFile1);
                    Logger2.logTrace("SHARE uri: %s", imageUri1);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri1);
                } else {
                    shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    shareIntent.setType("image/*|video/*");
                    for (int i = 0; i < state.uploadedPaths.size(); i++) {
                        File imageFile = new File(state.uploadedPaths.get(i));
                        Logger2.logTrace("SHARE file: %s", imageFile);
                        Uri imageUri = FileProvider.getUriForFile(GizmoApp.application.getApplicationContext(),
                                "com.cybemex.gizmopal.files", imageFile);
                        Logger2.logTrace("SHARE uri: %s", imageUri);
                        // The URIs collect in state.uploadedUris, which doInBackground created
                        // empty with the same capacity, and the whole list goes out as
                        // EXTRA_STREAM.
                        state.uploadedUris.add(imageUri);
                    }
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, state.uploadedUris);
                }
                // Without this flag the receiving app could not read the content URIs.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Gizmo Backup Sharing");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "");
                // The launcher is read from state.listener and may be null; then the copied files
                // are deleted instead of being shared.
                ActivityResultHelper launcher = state.listener.get();
                if (launcher != null) {
                    // The chooser is started for a result, and the handler gets state, so it can
                    // reach the paths when the chooser returns.
                    launcher.launchWithCallback(Intent.createChooser(shareIntent, "Share media"), new ActivityResultHandler8(state, 1));
                } else {
                    // Only files that still exist are deleted, and a failed delete() is ignored.
                    for (String currentPath : state.uploadedPaths) {
                        File file = new File(currentPath);
                        if (file.exists()) {
                            Logger2.logDebug("> releasing %s ...", file.toString());
                            file.delete();
                        }
                    }
                    Logger2.logWarning("sharing aborted as no longer strong reference on Activity!");
                }
            }
            break;
        }
    }

    /**
     * Runs the blocking part of the chosen job and always returns null; results travel through
     * target instead.
     */
    @Override
    public final Object doInBackground() {
        switch (kind) {
            case 0: {
                final GizmoToken token = TokenSessionManager.getAccessToken();
                // With no stored token the request is skipped entirely, yet onPostExecute still
                // signs out.
                if (token != null) {
                    final String authorizationBearer = NetworkClientHelper.formatAuthorizationBearer(token);
                    final Call request = GpapsTokenApi.getInstance().api.validationRequest(authorizationBearer);
                    ApiResult3 result;
                    try {
                        // Retrofit's execute() blocks, so doInBackground() has to run off the main thread.
                        Response response = request.execute();
                        // A network failure is caught as IOException and stored in the same result
                        // type, so both outcomes are told apart below by checking result.error.
                        result = new ApiResult3<>(request, response);
                    } catch (IOException ex) {
                        result = new ApiResult3<>(request, ex);
                    }
                    final Exception error = result.error;
                    if (error != null) {
                        new ApiResult2<>(error);
                    } else {
                        // Only the successful path logs; the result is wrapped in ApiResult2 for
                        // its string form.
                        Logger2.logVerbose("deviceRequestValidation: " + String.valueOf(new ApiResult2(result)));
                    }
                }
            }
            break;
            default: {
                MediaUploadState state = (MediaUploadState) target;
                MediaRemovalRequest source = state.source;
                // A source without items counts as 0, yet both lists are still created, so
                // onPostExecute() later sees empty lists instead of null.
                int size = !source.hasItems() ? 0 : ((List) source.items).size();
                state.uploadedPaths = new ArrayList<>(size);
                state.uploadedUris = new ArrayList<>(size);
                if (size != 0) {
                    // The sign-in request holder and the application context are read once and
                    // shared by every load below.
                    final StringPairHolder helper = GizmoApp.state.signInRequest;
                    final Context appContext = GizmoApp.application.getApplicationContext();
                    // Files are collected in a "media" folder under the app cache directory, which
                    // the system may clear.
                    File dir = new File(appContext.getCacheDir(), "media");
                    if (!dir.exists()) {
                        // If mkdirs fails, the method returns with empty lists, and onPostExecute() then
                        // only warns.
                        if (!dir.mkdirs()) {
                            // create fails stop right away!
                            Logger2.logError("Unable to create dir %s", dir);
                            return null;
                        }
                    }
                    // Each item's payload URI is loaded with its own MediaFetchCallback, which
                    // receives the state, the URI, the item and the target folder.
                    for (MediaGalleryItem item : (List<MediaGalleryItem>) source.items) {
                        final Uri imgUrl = item.payload;
                        ImageLoader.loadImage(helper, imgUrl, new MediaFetchCallback(state, imgUrl, item, dir));
                    }
                    try {
                        // Blocks this thread until completionLatch reaches zero; an interrupt ends
                        // the wait early and is only logged, and the method returns with whatever
                        // paths exist.
                        state.completionLatch.await();
                    } catch (InterruptedException ex) {
                        Logger2.logThrowable(ex, "the wait was interrupted!");
                    }
                }
            }
            break;
        }
        return null;
    }
}
