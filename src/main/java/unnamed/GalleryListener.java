package unnamed;

/**
 * Listener of the wearer list of the media backup (GalleryAdapter): a row click opens that
 * wearer's gallery from target.
 */
public final class GalleryListener {
    public final MediaSortFragment target;

    public GalleryListener(MediaSortFragment target) {
        this.target = target;
    }
}
