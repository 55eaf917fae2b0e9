/*
 * Routes one activity result to one of four handlers, chosen by the kind number given at
 * construction. Kind 0 answers a call-permission request by dialling the target number. Kind 1
 * closes the group member editor on result code 4. Kind 2 answers a permission request by opening
 * the record screen. Any other kind handles media picked for the record screen. The target must be
 * the type its branch casts to, and the result must be a Boolean for kinds 0 and 2 and an
 * ActivityResult otherwise. A mismatch throws ClassCastException. The media branch resolves the
 * picked uri to a path or stream, classifies it as video or image, and hands it to the record
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.flow.message.RecordActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditMembersActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

public final class CallResultCallback implements ActivityResultCallback {
    /**
     * Values other than 0, 1 and 2 all take the media-picking branch.
     */
    public final int kind;
    /**
     * The object the result is delivered to. Its required type depends on kind.
     */
    public final Object target;

    public CallResultCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                CallController videoCallParams = (CallController) this.target;
                Boolean bool = (Boolean) obj;
                Context context = videoCallParams.context;
                // True means the permission request was granted. False only shows a long yellow
                // toast, and no call is placed.
                if (bool.booleanValue()) {
                    Intent intent = new Intent("android.intent.action.CALL");
                    TelephonyManager telephonyManager;
                    // While roaming, dial the number with an international prefix
                    if (context != null && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null && telephonyManager.isNetworkRoaming()) {
                        PhoneNumber phoneNumber = videoCallParams.targetNumber;
                        String countryCode = phoneNumber.countryCode;
                        // An empty country code falls back to 1.
                        String str = TextUtils.isEmpty(countryCode) ? "1" : countryCode;
                        String str2 = phoneNumber.getDigits();
                        // With no country code and digits 0612345678, the uri is tel:+33612345678.
                        // With country code 44 and digits 2071234567, it is tel:+442071234567.
                        // With no country code and digits 5551234, the fallback gives
                        // tel:+15551234.
                        intent.setData(Uri.parse("tel:".concat(TextUtils.isEmpty(countryCode) && str2.startsWith("0") ? "+33" + str2.substring(1) : "+" + str + str2)));
                    } else {
                        // When not roaming, or when the context or TelephonyManager is
                        // unavailable, the stored digits are dialled unchanged.
                        intent.setData(Uri.parse("tel:" + videoCallParams.targetNumber.getDigits()));
                    }
                    context.startActivity(intent);
                    return;
                }
                GenericMessageDialog toast = AppToast.create(context, ToastStyle.Yellow);
                toast.messageText = "You have rejected permission ...";
                toast.setLongDuration();
                toast.show();
                return;
            case 1:
                ChatGroupEditMembersActivity chatGroupEditMembersActivity = (ChatGroupEditMembersActivity) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                // Only result code 4 from the launched screen closes this editor, passing result 3
                // back to its own caller. Any other code leaves the editor open.
                if (activityResult.getResultCode() != 4) {
                    return;
                }
                chatGroupEditMembersActivity.setResult(3);
                chatGroupEditMembersActivity.finish();
                return;
            case 2:
                MessageFragment messageFragment = (MessageFragment) this.target;
                Boolean bool2 = (Boolean) obj;
                if (bool2.booleanValue()) {
                    messageFragment.viewBinding.ivPictureVideo.setEnabled(false);
                    Activity activity = messageFragment.getActivity();
                    // Navigation needs both a host activity and a selected device. Without either,
                    // only a debug line is logged.
                    if (activity != null && messageFragment.device != null) {
                        Intent intent2 = new Intent(activity, RecordActivity.class);
                        // The record screen receives the selected device's id and fromGroup set to
                        // false.
                        intent2.putExtra("deviceId", messageFragment.device.getDevice().getId());
                        intent2.putExtra("fromGroup", false);
                        activity.startActivity(intent2);
                        return;
                    }
                    Logger2.debug("cannot navigate to record activity device is null or activity null");
                    return;
                }
                // A denied permission shows a yellow toast with the default duration and does not
                // open the record screen.
                GenericMessageDialog permissionToast = AppToast.create(messageFragment.getActivity(), ToastStyle.Yellow);
                permissionToast.messageText = "Permissions denied!";
                permissionToast.show();
                return;
            default:
                RecordActivity recordActivity = (RecordActivity) this.target;
                ActivityResult activityResult2 = (ActivityResult) obj;
                // The picking flag is cleared and the play/record button re-enabled before the
                // result code is checked, so both happen for every result.
                recordActivity.isPickingMedia = false;
                recordActivity.binding.playRecordButton.setEnabled(true);
                Logger2.debug("result " + activityResult2.getResultCode());
                // Any other code drops to the end and reopens the camera.
                if (activityResult2.getResultCode() == Activity.RESULT_OK) {
                    // The camera preview and the placeholder are hidden while the picked media
                    // loads.
                    recordActivity.binding.textureView.setVisibility(View.INVISIBLE);
                    recordActivity.binding.videoView.setVisibility(View.INVISIBLE);
                    Uri data = activityResult2.getData().getData();
                    String path = data.getPath();
                    // The media kind comes from the path's file name. A recognized type starting
                    // with video gives video, and any other recognized type, even a non-media one,
                    // gives image. When no type is recognized, the path text is searched for video
                    // and then image. If neither is found, the kind is empty.
                    String contentType = URLConnection.guessContentTypeFromName(path);
                    String str3 = contentType != null ? contentType.startsWith("video") ? "video" : "image" : path.contains("video") ? "video" : path.contains("image") ? "image" : "";
                    System.out.println("try to fetch the matching concrete path for " + data.toString());
                    // Resolve the picked uri to a file system path
                    String str4 = null;
                    // Document uris are resolved by provider authority. An unknown authority
                    // leaves the path null, which leads to the stream branch below.
                    if (DocumentsContract.isDocumentUri(recordActivity, data)) {
                        if ("com.android.externalstorage.documents".equals(data.getAuthority())) {
                            // External storage document ids have the form volume:relative path,
                            // and only the primary volume is mapped. For example,
                            // primary:DCIM/a.jpg becomes the external storage root plus
                            // /DCIM/a.jpg.
                            String[] split = DocumentsContract.getDocumentId(data).split(":");
                            if ("primary".equalsIgnoreCase(split[0])) {
                                str4 = Environment.getExternalStorageDirectory() + "/" + split[1];
                            }
                        } else if ("com.android.providers.downloads.documents".equals(data.getAuthority())) {
                            // A numeric downloads document id is looked up in the public
                            // downloads. Any other id asks the picked uri's own provider.
                            String documentId = DocumentsContract.getDocumentId(data);
                            try {
                                str4 = MediaStoreWriter.getDataColumn(recordActivity, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId)), null, null);
                            } catch (NumberFormatException e) {
                                str4 = MediaStoreWriter.getDataColumn(recordActivity, data, null, null);
                            }
                        } else if ("com.android.providers.media.documents".equals(data.getAuthority())) {
                            // Media document ids have the form kind:row id. For example, video:42
                            // queries the external video table for _id 42.
                            String[] split2 = DocumentsContract.getDocumentId(data).split(":");
                            String str5 = split2[0];
                            String str6 = split2[1];
                            Uri uri = null;
                            if ("image".equals(str5)) {
                                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            } else if ("video".equals(str5)) {
                                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            } else if ("audio".equals(str5)) {
                                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            }
                            String[] strArr = {str6};
                            str4 = MediaStoreWriter.getDataColumn(recordActivity, uri, "_id=?", strArr);
                            // When the external table returns no path, the same id is looked up in
                            // the internal table of the same kind.
                            if (str4 == null) {
                                Uri uri2 = null;
                                if ("image".equals(str5)) {
                                    uri2 = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                                } else if ("video".equals(str5)) {
                                    uri2 = MediaStore.Video.Media.INTERNAL_CONTENT_URI;
                                } else if ("audio".equals(str5)) {
                                    uri2 = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
                                }
                                str4 = MediaStoreWriter.getDataColumn(recordActivity, uri2, "_id=?", strArr);
                            }
                        }
                    } else if ("content".equalsIgnoreCase(data.getScheme())) {
                        // Plain content uris are queried directly for their data column.
                        str4 = MediaStoreWriter.getDataColumn(recordActivity, data, null, null);
                    } else if ("file".equalsIgnoreCase(data.getScheme())) {
                        // File uris already carry the path.
                        str4 = data.getPath();
                    }
                    Logger2.debug("media path " + str4);
                    // A resolved path must name an existing file. Any exception in this check
                    // logs, restarts the camera and ends handling.
                    if (str4 != null) {
                        try {
                            File file = new File(str4);
                            if (!file.exists()) {
                                throw new FileNotFoundException("File '" + str4 + "' not exist!");
                            } else if ("image".equalsIgnoreCase(str3)) {
                                file.getName();
                            } else {
                                RecordActivity.buildPhotoFileName(Bitmap.CompressFormat.PNG);
                            }
                        } catch (Exception e) {
                            Logger2.debug("cannot get media from gallery " + e.getMessage());
                            // Closing before reopening restarts the camera preview that was hidden
                            // above.
                            recordActivity.closeCamera();
                            recordActivity.openCameraIfReady();
                            return;
                        }
                        // Video and image each set all four mode flags together. Video goes to
                        // reduceVideo and image to loadPictureFromGallery. An empty kind only logs
                        // a warning.
                        if ("video".equalsIgnoreCase(str3)) {
                            recordActivity.isVideoSelected = true;
                            recordActivity.isImageMode = false;
                            recordActivity.isPhotoMode = false;
                            recordActivity.isVideoMode = true;
                            recordActivity.reduceVideo(str4);
                            return;
                        } else if ("image".equalsIgnoreCase(str3)) {
                            recordActivity.isImageMode = true;
                            recordActivity.isVideoSelected = false;
                            recordActivity.isPhotoMode = true;
                            recordActivity.isVideoMode = false;
                            recordActivity.loadPictureFromGallery(str4);
                            return;
                        } else {
                            Logger2.warn("the media has not been recognized, so it will not be available!");
                            return;
                        }
                    }
                    // No local path: media picked from Google Photos is read through its stream
                    String type = recordActivity.getContentResolver().getType(data);
                    String uri3 = data.toString();
                    Logger2.debug("media url " + uri3);
                    // Only Google Photos content uris are handled without a local path. Any other
                    // such uri returns with no further action.
                    if (uri3.startsWith("content://com.google.android.apps.photos.content")) {
                        try {
                            InputStream openInputStream = recordActivity.getContentResolver().openInputStream(data);
                            if (openInputStream != null) {
                                // A type without image in it is handled as video.
                                if (!type.contains("image")) {
                                    recordActivity.isVideoSelected = true;
                                    recordActivity.isImageMode = false;
                                    recordActivity.isPhotoMode = false;
                                    recordActivity.isVideoMode = true;
                                    // The stream is copied in 128-byte chunks into a temporary
                                    // file marked for deletion on VM exit, because reduceVideo
                                    // takes a file path.
                                    File createTempFile = File.createTempFile("mediaplayertmp", "dat");
                                    createTempFile.deleteOnExit();
                                    String absolutePath = createTempFile.getAbsolutePath();
                                    FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
                                    byte[] bArr = new byte[128];
                                    while (true) {
                                        int read = openInputStream.read(bArr);
                                        // read returns -1 at end of stream. A return of 0 would
                                        // also end the copy.
                                        if (read <= 0) {
                                            break;
                                        }
                                        fileOutputStream.write(bArr, 0, read);
                                    }
                                    // Close failures are ignored, and the copied file is used
                                    // either way.
                                    try {
                                        openInputStream.close();
                                        fileOutputStream.close();
                                    } catch (IOException unused) {
                                    }
                                    Logger2.debug("temp path video " + absolutePath);
                                    recordActivity.reduceVideo(absolutePath);
                                } else {
                                    recordActivity.isImageMode = true;
                                    recordActivity.isVideoSelected = false;
                                    recordActivity.isPhotoMode = true;
                                    recordActivity.isVideoMode = false;
                                    Logger2.debug("decoding image... ");
                                    // Images are decoded straight from the stream into
                                    // capturedBitmap, so loadPictureFromGallery receives null
                                    // instead of a path.
                                    recordActivity.capturedBitmap = BitmapFactory.decodeStream(openInputStream);
                                    recordActivity.loadPictureFromGallery(null);
                                }
                            }
                            return;
                        } catch (Exception e2) {
                            // Failures while opening, copying or decoding are logged twice, once
                            // as a debug line and once as an exception, and handling ends without
                            // restarting the camera.
                            Logger2.debug("Exception when selecting media from Gphotos " + e2.getMessage());
                            Logger2.logException(e2, "Caught:");
                            return;
                        }
                    }
                    return;
                }
                recordActivity.closeCamera();
                recordActivity.openCameraIfReady();
                return;
        }
    }
}
