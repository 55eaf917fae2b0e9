/*
 * Holds one downloadable watch sound: name, URL, id, list index and preloaded flag; getUrl
 * percent-encodes whitespace in the URL on each call.
 */
package com.cybemex.gizmoguard.legacy.model;

/**
 * Instances of this class are immutable.
 */
public class WatchSound {
  private final int mId;
  private final boolean mPreloaded;
  private final int mIndex;
  private final String mName;
  private final String mUrl;

  public WatchSound(final String name, final String url, final int id, final int index, final boolean preloaded) {
    this.mName = name;
    this.mUrl = url;
    this.mId = id;
    this.mIndex = index;
    this.mPreloaded = preloaded;
  }

  public int getId() {
    return mId;
  }

  public int getIndex() {
    return mIndex;
  }

  public String getName() {
    return mName;
  }

  public String getUrl() {
    // Each whitespace character, tabs and newlines included, becomes %20, so "bell ring.mp3" comes
    // back as "bell%20ring.mp3".
    if (mUrl != null) {
      // Replaces empty url spaces
      return mUrl.replaceAll("\\s", "%20");
    }
    return null;
  }

  public boolean isPreloaded() {
    return mPreloaded;
  }
}
