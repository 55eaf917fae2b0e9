/*
 * An entry tagged "tsas" with an empty body: readPayload consumes nothing and getPayload yields a
 * zero-length buffer. With no state, every two instances are equal and share hash code 41.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class TsasMessage extends TaggedPayloadEntry {
    @Override
    public String getTag() {
        return "tsas";
    }

    @Override
    public void readPayload(ByteBuffer byteBuffer) {

    }

    @Override
    public ByteBuffer getPayload() {
        return ByteBuffer.allocate(0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TsasMessage.class != o.getClass()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 41;
    }
}
