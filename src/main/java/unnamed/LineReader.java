/*
 * Reads US-ASCII lines from a file stream through an 8192-byte buffer, where pos and end bound the
 * unread bytes. readLine returns the text up to each line feed, minus one carriage return before
 * it. It throws EOFException once the stream ends, even when a final unterminated line is pending.
 * Both methods lock on the stream, and close nulls buffer, which later readLine calls detect.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class LineReader
implements Closeable {
    public final FileInputStream stream;
    public final Charset charset;
    public byte[] buffer;
    public int pos;
    public int end;

    /**
     * Only US-ASCII is accepted, and a null charset throws NullPointerException.
     */
    public LineReader(FileInputStream inputStream, Charset charset) {
        if (charset == null) {
            throw new NullPointerException();
        }
        if (!charset.equals(StandardCharsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = inputStream;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    @Override
    public void close() throws IOException {
        InputStream inputStream = this.stream;
        synchronized (inputStream) {
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }

    public String readLine() throws IOException {
        InputStream inputStream = this.stream;
        synchronized (inputStream) {
            int index;
            int start;
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            }
            if (this.pos >= this.end) {
                int count = this.stream.read(this.buffer, 0, this.buffer.length);
                if (count == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = count;
            }
            // Fast path for a line that lies wholly in the buffer. For bytes "ab\r\nc", index
            // stops at 3, lineEnd is 2, the line is "ab" and pos moves to 4.
            for (index = start = this.pos; index != this.end; ++index) {
                if (this.buffer[index] != 10) continue;
                // Drop a trailing carriage return before the line feed
                int lineEnd = start != index && this.buffer[index - 1] == 13 ? index - 1 : index;
                String line = new String(this.buffer, start, lineEnd - start, this.charset.name());
                this.pos = index + 1;
                return line;
            }
            // Slow path when the buffer holds no line feed: leftover bytes build up here, with 80
            // spare bytes of capacity, while more is read.
            ByteArrayOutputStream lineBuffer = new ByteArrayOutputStream(this.end - this.pos + 80){

                @Override
                public String toString() {
                    // The carriage return is stripped here because it may have arrived in an
                    // earlier read than the line feed that follows it.
                    int length = this.count > 0 && this.buf[this.count - 1] == 13 ? this.count - 1 : this.count;
                    try {
                        return new String(this.buf, 0, length, charset.name());
                    }
                    catch (UnsupportedEncodingException e) {
                        throw new AssertionError((Object)e);
                    }
                }
            };
            while (true) {
                lineBuffer.write(this.buffer, this.pos, this.end - this.pos);
                // end becomes -1 before reading, so that if read throws, pos >= end forces a
                // refill and the bytes just copied are not returned again.
                this.end = -1;
                int read = this.stream.read(this.buffer, 0, this.buffer.length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
                for (int i = 0; i != this.end; ++i) {
                    if (this.buffer[i] != 10) continue;
                    // pos is 0 here, so the write is skipped when the line feed is the first byte
                    // of the new chunk.
                    if (i != this.pos) {
                        lineBuffer.write(this.buffer, this.pos, i - this.pos);
                    }
                    this.pos = i + 1;
                    return lineBuffer.toString();
                }
            }
        }
    }
}
