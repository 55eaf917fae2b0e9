/*
 * Holds one downloadable watch image: name, full and thumbnail URLs, an id, a list index and a
 * preloaded flag, with URL getters that percent-encode whitespace on each call.
 */
package com.cybemex.gizmoguard.legacy.model;

/**
 * Instances of this class are immutable.
 */
public class WatchImage {
  private final int mId;
  private final boolean mPreloaded;
  private final int mIndex;
  private final String mImageThumbUrl;
  private final String mName;
  private final String mImageUrl;

  public WatchImage(final String name, final String url, final String urlThumb, final int id, final int index,
                    final boolean preloaded) {
    this.mName = name;
    this.mImageUrl = url;
    this.mImageThumbUrl = urlThumb;
    this.mId = id;
    this.mIndex = index;
    this.mPreloaded = preloaded;
  }

  public int getId() {
    return mId;
  }

  public String getImageThumbUrl() {
    // Every whitespace character, not only spaces, becomes %20, for example "my face.png" gives
    // "my%20face.png"; the stored field is unchanged.
    if (mImageThumbUrl != null) {
      // Replaces empty url spaces
      return mImageThumbUrl.replaceAll("\\s", "%20");
    }
    return null;
  }

  public String getImageUrl() {
    if (mImageUrl != null) {
      // Replaces empty url spaces
      return mImageUrl.replaceAll("\\s", "%20");
    }
    return null;
  }

  /**
   * User.getWatchImageByIndex looks images up by this value, not by id.
   */
  public int getIndex() {
    return mIndex;
  }

  public String getName(){
    return mName;
  }

  public boolean isPreloaded() {
    return mPreloaded;
  }
}
