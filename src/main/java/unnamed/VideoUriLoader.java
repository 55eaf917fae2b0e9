/*
 * Model loader for MediaStore video URIs that serves small thumbnails. handles accepts URIs whose
 * path contains a video segment, and buildLoadData returns a URI-keyed fetcher only for qualifying
 * sizes. Factory2 creates a loader from the context it was given.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

public final class VideoUriLoader implements ModelLoader {
  public final Context context;

  public VideoUriLoader(@NonNull Context context) {
    super();
    // Only the application context is kept, so the loader does not hold on to an activity.
    this.context = context.getApplicationContext();
  }

  @Override
  public final boolean handles(@NonNull Object model) {
    Uri uri = (Uri)model;
    return MediaStoreUris.isMediaUri(uri) && uri.getPathSegments().contains("video");
  }

  @Override
  @Nullable
  public final ModelLoader.LoadData buildLoadData(@NonNull Object object, int width, int height, @NonNull LoadOptions options) {
    Uri uri = (Uri)object;
    // Only small thumbnails without an explicit frame time are served here.
    if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
      Long duration = options.get(VideoFrameOptions.FRAME_TIME);
      // The frame-time option must be exactly -1; a missing option or any other time returns null.
      if (duration == null || duration != -1L) {
        return null;
      }
    } else {
      // Reached when either size is Integer.MIN_VALUE, the width is over 512 or the height is over
      // 384; for example, 512x384 passes and 513x384 does not.
      return null;
    }

    // The URI alone is the key, so the same video requested at any accepted size shares one key.
    ObjectKey key = new ObjectKey(uri);
    Object queryDefaults = ((ThumbnailFetcher.VideoQuery) null).defaults;
    ContentResolver resolver = this.context.getContentResolver();
    ThumbnailFetcher fetcher = ThumbnailFetcher.create(this.context, uri, new ThumbnailFetcher.VideoQuery(resolver));
    return new ModelLoader.LoadData<>(key, fetcher);
  }

  public static final class Factory2 implements ModelLoaderFactory<Uri, InputStream> {
    @NonNull
    public final Context context;

    @Override
    @NonNull
    public final ModelLoader<Uri, InputStream> factory(ModelLoaderRegistry registry) {
      return new VideoUriLoader(this.context);
    }

    public Factory2(@NonNull Context context) {
      super();
      this.context = context;
    }
  }
}
