package unnamed;

import android.net.Uri;

/**
 * One row of the dynamic privacy list: a title and description, and either a link opened in the
 * browser or a content text shown in its own screen.
 */
public final class PrivacyItem {
    public final String title;
    public final String description;
    public final String content;
    public final Uri link;

    public PrivacyItem(String title, String description, String content, Uri link) {
        this.title = title;
        this.description = description;
        this.content = content;
        this.link = link;
    }
}
