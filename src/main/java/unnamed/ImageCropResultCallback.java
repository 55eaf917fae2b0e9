/*
 * Handles the result of the image crop activity for a CameraCaptureRequester. It decodes the
 * cropped image from its Uri, converts a hardware bitmap to a software one, scales it down and
 * passes it to the requester's result callback. The requester's fragment supplies the Context for
 * decoding and for formatting the size log. On RESULT_OK the callback is always called, with null
 * when the crop result is missing or decoding fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.text.format.Formatter;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.IOException;

public final class ImageCropResultCallback implements ActivityResultCallback {
    public final CameraCaptureRequester owner;


    public ImageCropResultCallback(CameraCaptureRequester cameraCaptureRequester) {
        this.owner = cameraCaptureRequester;
    }


    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        Bitmap bitmap = null;
        ActivityResult activityResult = (ActivityResult) obj;
        CameraCaptureRequester cameraCaptureRequester = this.owner;
        Fragment fragment = cameraCaptureRequester.fragment;
        // Without a Context there is no ContentResolver to decode from, so the result is dropped
        // and the callback is never called.
        if (fragment.getContext() == null) {
            Logger2.warn("Error cropping image: getContext() is null!");
        } else {
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                try {
                    Intent data = activityResult.getData();
                    CropImageView.CropResult bVar = null;
                    if (data != null) {
                        bVar = (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                    }
                    // A missing Intent or crop extra becomes an IOException, so it takes the same
                    // logged path as a decode failure and delivers null.
                    if (bVar == null) {
                        throw new IOException("CropImage : Missing Activity Result!");
                    }
                    Uri uri = bVar.getUri();
                    ImageDecoder.Source createSource = ImageDecoder.createSource(fragment.getContext().getContentResolver(), uri);
                    bitmap = ImageDecoder.decodeBitmap(createSource);
                    // Hardware bitmaps live only in graphics memory and their pixels can't be read
                    // directly. They are therefore copied to an immutable ARGB_8888 bitmap before
                    // scaling.
                    if (bitmap.getConfig().compareTo(Bitmap.Config.HARDWARE) == 0) {
                        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                    }
                    bitmap = ImageUtils.scaleDownBitmap(bitmap);
                    Logger2.debugFormat(">> total number of bytes the bitmap occupies in memory: %s", new Object[]{Formatter.formatFileSize(fragment.getContext(), bitmap.getByteCount())});
                } catch (IOException e) {
                    Logger2.error(e, "Caught:");
                    Logger2.error("Error retrieving image");
                }
                // Reached both after success and after a caught IOException, so the callback must
                // accept null.
                cameraCaptureRequester.resultCallback.deliver(bitmap);
                return;
            }
            // Code 204 is logged as a crop error. Any other non-OK code, such as a cancel, ends
            // without calling back.
            if (activityResult.getResultCode() == 204) {
                Logger2.error("Error cropping image: CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE");
            }
        }
    }
}
