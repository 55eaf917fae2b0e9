/*
 * Reads a GIF's signature, screen descriptor, global color table and per-frame metadata from
 * buffer into header, without decoding any pixels. parseHeader runs readHeaderContinueGlobalHeader
 * and then readContents, which walks the blocks up to the trailer. The read helpers advance the
 * shared buffer position and turn any underflow into a nonzero header.status. Each stage checks
 * hasError, so the first failure stops parsing and the partly filled header is returned. buffer
 * and header must both be set before parseHeader is called.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class GifHeaderParser {

    // constants & static
    private static final String TAG = "GifHeaderParser";

    // parser state
    public final byte[] block = new byte[256];
    /**
     * Length that readBlock last put in block; the application-extension loop stops when it
     * reaches zero.
     */
    public int blockSize = 0;
    /**
     * Filled in by every step; status 0 means no error, and any other value stops parsing.
     */
    public GifHeaderInfo header;
    public ByteBuffer buffer;

    @NonNull
    public final GifHeaderInfo parseHeader() {

        if (this.buffer == null) {
            throw new IllegalStateException("You must call setData() before parseHeader()");
        } else if (this.hasError()) {
            // A header that has already failed is returned without reading anything.
            return this.header;
        } else {
            this.readHeaderContinueGlobalHeader();
            if (!this.hasError()) {
                this.readContents();
                if (this.header.frameCount < 0) {
                    this.header.status = 1;
                }
                return this.header;
            } else {
                return this.header;
            }
        }
    }

    private void readHeaderContinueGlobalHeader() {
        StringBuilder id = new StringBuilder();

        int i;
        for (i = 0; i < 6; ++i) {
            id.append((char) this.readByte());
        }

        if (!id.toString().startsWith("GIF")) {
            this.header.status = 1;
        } else {
            this.header.width = this.readShort();
            this.header.height = this.readShort();
            i = this.readByte();
            this.header.hasGlobalColorTable = (i & 128) != 0;
            // The low three bits give the size as a power of two: bits 011 give 2 << 3 = 16
            // colors, and 111 gives 256.
            this.header.globalColorTableSize = 2 << (i & 7);
            this.header.backgroundIndex = this.readByte();
            this.readByte();
            if (this.header.hasGlobalColorTable && !this.hasError()) {
                this.header.globalColorTable = this.readColorTable(this.header.globalColorTableSize);
                if (!this.hasError()) {
                    // backgroundIndex is at most 255 and readColorTable allocates 256 entries, so
                    // this lookup stays in range for any table size.
                    this.header.backgroundColor = this.header.globalColorTable[this.header.backgroundIndex];
                }
            }

        }
    }


    /**
     * Each case consumes its whole block, so the next byte read is the next introducer. The loop
     * ends on the trailer (59); an unknown code or a read failure ends it through hasError.
     */
    private void readContents() {
        boolean done = false;

        while (!done && !this.hasError() && this.header.frameCount <= Integer.MAX_VALUE) {
            int code = this.readByte();
            switch (code) {
                default:
                    this.header.status = 1;
                    break;
                case 33:
                    switch (this.readByte()) {
                        case 1:
                            // Skip the extension's data blocks
                            this.skipBlock();
                            break;
                        // Graphic control extension: its values go into a new currentFrame that
                        // the next image descriptor completes.
                        case 249:
                            this.header.currentFrame = new GifFrameInfo();
                            this.readByte();
                            int packed = this.readByte();
                            // Disposal sits in bits 2-4: packed 0x09 gives 8 >> 2 = 2, and bit 0
                            // makes transparent true; a disposal of 0 is stored as 1.
                            this.header.currentFrame.disposal = (packed & 28) >> 2;
                            if (this.header.currentFrame.disposal == 0) {
                                this.header.currentFrame.disposal = 1;
                            }

                            this.header.currentFrame.transparent = (packed & 1) != 0;
                            int delayInHundredthsOfASecond = this.readShort();
                            // The delay is in hundredths of a second; below 2 it becomes 10, and
                            // it is then turned into milliseconds, so 0 gives 100 ms and 5 gives
                            // 50 ms.
                            if (delayInHundredthsOfASecond < 2) {
                                delayInHundredthsOfASecond = 10;
                            }
                            this.header.currentFrame.delay = delayInHundredthsOfASecond * 10;
                            this.header.currentFrame.transparentIndex = this.readByte();
                            this.readByte();
                            break;
                        case 254:
                            this.skipBlock();
                            break;
                        case 255:
                            this.readBlock();
                            StringBuilder app = new StringBuilder();

                            int netscapeExtension;
                            for (netscapeExtension = 0; netscapeExtension < 11; ++netscapeExtension) {
                                app.append((char) this.block[netscapeExtension]);
                            }

                            // The 11-byte identifier from the first sub-block decides the path.
                            // For NETSCAPE2.0 the sub-blocks are read until a zero-size block or
                            // an error; any other identifier is skipped.
                            if (app.toString().equals("NETSCAPE2.0")) {
                                do {
                                    this.readBlock();
                                    if (this.block[0] == 1) {
                                        byte b1 = this.block[1];
                                        byte b2 = this.block[2];
                                        this.header.getClass();
                                    }
                                } while (this.blockSize > 0 && !this.hasError());
                            } else {
                                this.skipBlock();
                            }
                            break;
                        default:
                            this.skipBlock();
                    }
                    break;
                case 44:
                    // A currentFrame made by an earlier graphic control extension is completed
                    // here; a new one is made only if none exists.
                    if (this.header.currentFrame == null) {
                        this.header.currentFrame = new GifFrameInfo();
                    }

                    this.header.currentFrame.x = this.readShort();
                    this.header.currentFrame.y = this.readShort();
                    this.header.currentFrame.width = this.readShort();
                    this.header.currentFrame.height = this.readShort();
                    int packed = this.readByte();
                    boolean isLocalColorTableFromPreviousFrame = (packed & 128) != 0;
                    // Bit 7 of packed flags a local color table of 2 << (packed & 7) colors, and
                    // bit 6 flags interlacing.
                    int toCopy = 2 << (packed & 7);
                    this.header.currentFrame.interlaced = (packed & 64) != 0;
                    if (isLocalColorTableFromPreviousFrame) {
                        this.header.currentFrame.localColorTable = this.readColorTable(toCopy);
                    } else {
                        this.header.currentFrame.localColorTable = null;
                    }

                    // dataStart marks the LZW minimum code size byte, which the next read
                    // consumes; the image data sub-blocks are then skipped, not decoded.
                    this.header.currentFrame.dataStart = this.buffer.position();
                    this.readByte();
                    this.skipBlock();
                    if (!this.hasError()) {
                        ++this.header.frameCount;
                        this.header.frames.add(this.header.currentFrame);
                    }
                    break;
                case 59:
                    done = true;
            }
        }
    }

    public final boolean hasError() {
        return this.header.status != 0;
    }


    /**
     * Skips size-prefixed sub-blocks up to and including the zero-size terminator, clamping to
     * limit so that an oversized length can't throw. Sizes 3 then 0 skip three bytes and stop; at
     * the end of the buffer readByte returns 0, which also stops the loop.
     */
    public final void skipBlock() {
        int blockSize;
        do {
            blockSize = this.readByte();
            int newPosition = Math.min(this.buffer.position() + blockSize, this.buffer.limit());
            ((Buffer) this.buffer).position(newPosition);
        } while (blockSize > 0);

    }


    /**
     * Reads one sub-block into block; its size byte is at most 255, so the data always fits the
     * 256-byte array.
     */
    public final void readBlock() {
        this.blockSize = this.readByte();
        if (this.blockSize > 0) {
            try {
                int i = 0;

                for (int count = 0; i < this.blockSize; i += count) {
                    count = this.blockSize - i;
                    this.buffer.get(this.block, i, count);
                }
            } catch (Exception e) {
                Log.isLoggable(TAG, Log.DEBUG);
                this.header.status = 1;
            }
        }

    }

    /**
     * Converts ncolors RGB triples to opaque ARGB, so the bytes 255, 0, 0 give 0xFFFF0000; the
     * result always has 256 entries, and unused ones stay 0. If fewer than 3 * ncolors bytes
     * remain, get throws before tab is created, so null is returned with status 1.
     */
    @Nullable
    public final int[] readColorTable(int ncolors) {
        int nbytes = 3 * ncolors;
        int[] tab = null;
        byte[] c = new byte[nbytes];

        try {
            this.buffer.get(c);
            tab = new int[256];
            int i = 0;

            for (int j = 0; i < ncolors; ++i) {
                int r = c[j++] & 255;
                int g = c[j++] & 255;
                int b = c[j++] & 255;
                tab[i] = 255 << 24 | r << 16 | g << 8 | b;
            }
        } catch (BufferUnderflowException e) {
            Log.isLoggable(TAG, Log.DEBUG);
            this.header.status = 1;
        }

        return tab;
    }

    /**
     * Returns the next byte unsigned, from 0 to 255; any failure sets status 1 and yields 0.
     */
    public final int readByte() {
        try {
            return this.buffer.get() & 0xFF;
        } catch (Exception consumed) {
            this.header.status = 1;
            return 0;
        }
    }

    /**
     * Reads a signed short in the buffer's byte order; on underflow it returns 0 and sets status
     * 1.
     */
    private short readShort() {
        try {
            return this.buffer.getShort();
        } catch (BufferUnderflowException e) {
            this.header.status = 1;
            return 0;
        }
    }
}
