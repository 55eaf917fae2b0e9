/*
 * Opens the Uri for reading as an AssetFileDescriptor through the content resolver held by the
 * base class. MediaStoreUtils is used for MediaStore Uris when allowed, and closeResource closes
 * the descriptor.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ext.SdkExtensions;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class OpenAssetFileDescriptorHandler extends UriResourceOpener {
  @Override
  @NonNull
  public final Class<AssetFileDescriptor> getType() {
    return AssetFileDescriptor.class;
  }

  @Override
  public final void closeResource(Object target) throws IOException {
    ((AssetFileDescriptor) target).close();
  }

  @Override
  public final Object openFile(ContentResolver resolver, Uri uri)
      throws FileNotFoundException {
    final AssetFileDescriptor afd;
    // All three must hold: the useMediaStore flag, a MediaStore Uri, and SDK extension version 17
    // or higher for API level 30. Otherwise the plain resolver opens the Uri in "r" mode.
    if (useMediaStore && MediaStoreUris.isMediaStoreUri(uri)
        && SdkExtensions.getExtensionVersion(30) >= 17) {
      afd = MediaStoreUtils.openAssetFileDescriptor(contentResolver, uri);
    } else {
      // Uses the inherited contentResolver field, not the resolver argument.
      afd = contentResolver.openAssetFileDescriptor(uri, "r");
    }

    // openAssetFileDescriptor can return null; turning that into FileNotFoundException gives
    // callers a single failure type.
    if (null == afd) {
      throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }

    return afd;
  }

  public OpenAssetFileDescriptorHandler(
      ContentResolver contentResolver, Uri uri, boolean useMediaStore) {
    super(contentResolver, uri, useMediaStore);
  }
}
