package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cybemex.gizmopal.R;
import com.norveno.shared.interactBoxes.InteractBoxDialog;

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
        InteractBoxDialog.Builder builder = new InteractBoxDialog.Builder(context);
        builder.setCustomLayoutId(R.layout.dialog_select_photo);
        InteractBoxDialog dialog = builder.create();
        dialog.show();
        // Each option's tag is its ImageSourceChoice ordinal; the removal is offered only when
        // there is a picture.
        int[] options = {R.id.dlgChoice1, R.id.dlgChoice2, R.id.dlgChoice3};
        int[] texts = {R.string.contacts_picture_camera, R.string.contacts_picture_gallery, R.string.contacts_picture_remove};
        for (ImageSourceChoice choice : ImageSourceChoice.values()) {
            Button option = dialog.findViewById(options[choice.ordinal()]);
            option.setText(texts[choice.ordinal()]);
            option.setTag(choice.ordinal());
            option.setOnClickListener(new ClickActionListener(1, new DispatchingCallback2(this, 4), dialog));
        }
        dialog.findViewById(R.id.dlgChoice3).setVisibility(hasPicture ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.dlgClose).setOnClickListener(v -> dialog.dismiss());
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
