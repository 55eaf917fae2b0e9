/*
 * A descriptor for tag 0x14 (20) that carries one value, a profile level indication index read
 * from a single byte. equals and hashCode depend only on that index, and toString prints it in
 * hex.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

@DescriptorTag(tags = {20})
public final class ProfileLevelIndicationDescriptor extends BaseTagAnnotated {

    public int profileLevelIndicationIndex;

    public ProfileLevelIndicationDescriptor() {
        // Sets the tag field to the same 0x14 that getTag returns and that the annotation lists as
        // 20.
        tag = 0x14;
    }

    @Override
    public int getTag() {
        return 0x14;
    }

    @Override
    public void readFromBuffer(ByteBuffer input) throws IOException {
        // Consumes exactly one byte from the buffer and moves its position forward by one.
        this.profileLevelIndicationIndex = LibraryUtils2.toUnsignedByte(input.get());
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ProfileLevelIndicationDescriptor that = (ProfileLevelIndicationDescriptor) o;

        return profileLevelIndicationIndex == that.profileLevelIndicationIndex;
    }

    @Override
    public int hashCode() {
        // Returning the index itself keeps the hash consistent with equals.
        return profileLevelIndicationIndex;
    }

    @Override
    public String toString() {
        // The index is shown in hex, so 20 prints as "14".
        return "ProfileLevelIndicationDescriptor{" +
                "profileLevelIndicationIndex=" + Integer.toHexString(profileLevelIndicationIndex) +
                '}';
    }
}
