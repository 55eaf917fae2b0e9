/*
 * Wraps an InputStream and counts the bytes consumed through read and skip. When the wrapped
 * stream first returns end of stream, it reports the running total once to a listener. mark and
 * reset move the count back together with the wrapped stream's position.
 */
package com.instabug.apm.networkinterception.utils;

import java.io.IOException;
import java.io.InputStream;

public class ByteCountingInputStream extends InputStream {
    private final InputStream inputStream;
    private long position = 0;
    private int markPosition = -1;
    /**
     * Guards the callback so it fires at most once, even if reads continue after end of stream.
     */
    private boolean endReported = false;
    public interface StreamEndListener {
        void onStreamEnd(long totalBytes);
    }
    private final StreamEndListener listener;

    public ByteCountingInputStream(InputStream inputStream, StreamEndListener listener) {
        this.inputStream = inputStream;
        this.listener = listener;
    }

    public String getLabel() {
        return null;
    }

    @Override
    public void close() throws IOException {
        // Closing does not notify the listener; only reaching end of stream through read does.
        inputStream.close();
    }

    @Override
    public void mark(int readlimit) {
        inputStream.mark(readlimit);
        markPosition = (int) position;
    }

    @Override
    public int read() throws IOException {
        int result = inputStream.read();
        if (result != -1) {
            position++;
        } else if (!endReported) {
            endReported = true;
            // The total includes skipped bytes, so reading 10 bytes and then skipping 5 reports
            // 15.
            listener.onStreamEnd(position);
        }
        return result;
    }

    @Override
    public void reset() throws IOException {
        if (inputStream.markSupported()) {
            // reset needs a prior mark on this wrapper. With a mark at 4 and then 6 more bytes
            // read, reset sets the count back to 4.
            if (markPosition != -1) {
                inputStream.reset();
                position = markPosition;
            } else {
                throw new IOException("Mark not set");
            }
        } else {
            throw new IOException("Mark not supported");
        }
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = inputStream.skip(n);
        // skip may move fewer than n bytes, so only the amount actually skipped is added.
        position += skipped;
        return skipped;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int result = inputStream.read(b, off, len);
        if (result != -1) {
            // A read of zero bytes leaves the count unchanged and does not signal the end.
            position += result;
        } else if (!endReported) {
            endReported = true;
            listener.onStreamEnd(position);
        }
        return result;
    }
}
