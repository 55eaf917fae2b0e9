/*
 * Receives image-loading events for one media item in the gallery adapter and posts every
 * resulting view change to the main thread through AppUtils. A start event hands the media and
 * video view holder to a TaskDispatcher. Loaded bytes are decoded into a bitmap and passed with
 * the holder to a UiUpdateTask. Empty data or a failure logs the media's snapshot value and posts
 * a ThumbnailPlaceholderRunnable.
 */
package com.cybemex.gizmoguard.flow.manage_media_backup;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;

import unnamed.AppUtils;
import unnamed.ImageLoader;
import unnamed.ImageUtils;
import unnamed.Logger2;
import unnamed.ThumbnailPlaceholderRunnable;
import unnamed.MediaGalleryItem;
import unnamed.TaskDispatcher;
import unnamed.UiUpdateTask;

public final class MediaLoadCallback implements ImageLoader.ImageLoadCallback {

	public final MediaGalleryItem media;
    public final MediaGalleryAdapter.VideoViewHolder callback;
    public final MediaGalleryAdapter host;


	public MediaLoadCallback(MediaGalleryAdapter  host, MediaGalleryItem media, MediaGalleryAdapter.VideoViewHolder callback) {
        this.host   = host;
		this.media    = media;
		this.callback = callback;

	}

	@Override
	public void onStart() {
		AppUtils.runOnMainThread(new TaskDispatcher(this, this.media, this.callback));
	}

	@Override
	public void onImageReady(ByteArrayOutputStream bytes) {
		// An empty stream maps to null, so zero bytes and a failed load end on the same
		// placeholder path.
		byte[] body = (bytes.size() > 0 ?
				bytes.toByteArray() :
				null);

		if (body != null && body.length > 0) {
			Bitmap image = ImageUtils.bitmapFromBytes(body);
			AppUtils.runOnMainThread(new UiUpdateTask(this, 2, image, this.callback));
		} else {
			Logger2.E("Unable to load media from specified path (%s) !", this.media.snapshot);
			AppUtils.runOnMainThread(new ThumbnailPlaceholderRunnable(this, 9));
		}
	}

	@Override
	public void onFailure(@NonNull Exception cause) {
		Logger2.E("Failed to load media from specified path (%s) !", this.media.snapshot);
		AppUtils.runOnMainThread(new ThumbnailPlaceholderRunnable(this, 9));
	}
}
