/*
 * Bundles the parameters of a media request: the fetch scope, an optional media id, a one-per-year
 * flag and a slice count. The slice count comes from an integer resource read once per class and
 * copied into each instance.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MediaRequester {
    /**
     * Read during class initialisation, so AppContext must already provide resources when the
     * class is first used.
     */
    public static final int sliceCount = AppContext.getResources().getInteger(ItemResources.itemsSliceCount);
    public final MediaScope fetchRequester;
    @Nullable
    public final Long mediaId;
    public final boolean onePerYear;
    public final int resolvedSliceCount;

    public MediaRequester(MediaScope fetchRequester, @Nullable Long mediaId, boolean onePerYear) {
        this.fetchRequester = fetchRequester;
        this.mediaId = mediaId;
        this.onePerYear = onePerYear;
        this.resolvedSliceCount = sliceCount;
    }

    @Override
    @NonNull
    public final String toString() {
        StringBuilder builder = new StringBuilder("Requester{_fetchRequester=").append(this.fetchRequester).append(", mediaId=").append(this.mediaId).append(", _onePerYear=").append(this.onePerYear).append(", _sliceCount=");
        // appendIntAndChar ends the text with the slice count and the closing brace.
        return CompositeHelper.appendIntAndChar(builder, this.resolvedSliceCount, '}');
    }
}
