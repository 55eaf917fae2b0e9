/*
 * Mutable holder for an attachment's kind, Uri, display name, byte size, MIME type and title.
 */
package unnamed;

import android.net.Uri;

public final class AttachmentInfo {
    public int kind;
    public Uri uri;
    public String displayName;
    public long sizeBytes;
    public String mimeType;
    public String title;
}
