/*
 * Fetches a byte range as video data by running a FetchBinaryMessageWT for the stored start and
 * end on the calling thread. It returns the decoded content on success and null otherwise.
 */
package unnamed;

import com.cybemex.gizmoguard.db.task.FetchBinaryMessageWT;

public final class VideoFetchTask extends TimedCallable<byte[]> {
    public final long rangeStart;
    public final long rangeEnd;

    public VideoFetchTask(long rangeStart, long rangeEnd) {
        // The label is handed to TimedCallable.
        super("getVideoWT");
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public final byte[] processCommand() {
        FetchBinaryMessageWT.Response response = new FetchBinaryMessageWT(this.rangeStart, this.rangeEnd).processCommand();
        // Any unsuccessful response yields null, so callers must handle a missing result.
        if (response.response.isSuccess()) {
            return response.getContentAsVideo();
        }
        return null;
    }
}
