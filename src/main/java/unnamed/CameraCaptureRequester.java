package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.cybemex.gizmopal.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Gets a picture for a profile: taken with the camera (after the camera permission) or picked
 * from the gallery, or removed. The picture, scaled down, goes to the BitmapCallback given to
 * {@link #onPictureClicked}; a removal or a failure is reported as onLoadFailed.
 * <p>
 * The screens create it once their view exists, after the point where a fragment may register
 * for results, so the launchers are registered with the activity's registry under keys of their
 * own, on first use.
 */
public final class CameraCaptureRequester {
    public final Fragment fragment;
    /** Asks for the camera; the same requester is logged on a denial. */
    public PermissionRequester permissionRequester;
    public PermissionRequester cameraPermission;
    /** Starts the camera; the answer goes to {@link #onImageCaptured()}. */
    public ActivityResultLauncher<Intent> callback;
    public ActivityResultLauncher<Intent> galleryLauncher;
    /** Where the camera writes the picture being taken. */
    public Uri pendingUri;
    public BitmapCallback bitmapCallback;
    /** Shown when the camera is refused; none by default. */
    public SnackbarBuilder snackbar;
    public final ResultCallback resultCallback = new ResultCallback();

    /** Hands a picture, or its absence, to the current BitmapCallback. */
    public final class ResultCallback {
        public void deliver(@Nullable Bitmap bitmap) {
            BitmapCallback target = bitmapCallback;
            if (target == null) {
                return;
            }
            if (bitmap == null) {
                target.onLoadFailed();
            } else {
                target.onBitmapLoaded(bitmap);
            }
        }
    }

    public CameraCaptureRequester(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Offers the camera and the gallery, and the removal when there is a picture already.
     */
    public void onPictureClicked(boolean hasPicture, BitmapCallback callback) {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        this.bitmapCallback = callback;
        registerLaunchers();
        CharSequence[] choices = hasPicture
                ? new CharSequence[]{context.getString(R.string.contacts_picture_camera),
                        context.getString(R.string.contacts_picture_gallery), context.getString(R.string.contacts_picture_remove)}
                : new CharSequence[]{context.getString(R.string.contacts_picture_camera),
                        context.getString(R.string.contacts_picture_gallery)};
        new AlertDialog.Builder(context)
                .setItems(choices, (dialog, which) -> {
                    if (which == 0) {
                        cameraPermission.request(new ResultDispatcher(this, 2));
                    } else if (which == 1) {
                        Intent content = new Intent(Intent.ACTION_GET_CONTENT);
                        content.setType("image/*");
                        Intent chooser = Intent.createChooser(content, "Select Image");
                        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                                new Intent[]{new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)});
                        galleryLauncher.launch(chooser);
                    } else {
                        resultCallback.deliver(null);
                    }
                    dialog.dismiss();
                })
                .show();
    }

    /** The camera has written the picture to pendingUri. */
    public void onImageCaptured() {
        resultCallback.deliver(decode(pendingUri));
    }

    public void registerLaunchers() {
        if (callback != null) {
            return;
        }
        ActivityResultRegistry registry = fragment.requireActivity().getActivityResultRegistry();
        String key = "CameraCaptureRequester#" + System.identityHashCode(this);
        permissionRequester = new PermissionRequester(fragment.requireContext(), new String[]{Manifest.permission.CAMERA});
        permissionRequester.launcher = registry.register(key + ".permission",
                new ActivityResultContracts.RequestMultiplePermissions(), permissionRequester::dispatchResult);
        cameraPermission = permissionRequester;
        callback = registry.register(key + ".camera", new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler4(this, 3));
        galleryLauncher = registry.register(key + ".gallery", new ActivityResultContracts.StartActivityForResult(),
                result -> onGalleryResult(result));
    }

    public void onGalleryResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == android.app.Activity.RESULT_OK && data != null && data.getData() != null) {
            resultCallback.deliver(decode(data.getData()));
        }
    }

    @Nullable
    public Bitmap decode(@Nullable Uri uri) {
        Context context = fragment.getContext();
        if (uri == null || context == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            return bitmap == null ? null : ImageUtils.scaleDownBitmap(bitmap);
        } catch (IOException | SecurityException e) {
            Logger2.error(e, "Error retrieving image");
            return null;
        }
    }
}
