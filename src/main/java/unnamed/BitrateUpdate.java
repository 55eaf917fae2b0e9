/*
 * Holds one sample-group entry of bitrate data and converts it between its binary form and its
 * fields. readFrom parses a leading 16-bit count kept in format. A count of 1 is followed by a
 * single short rate, stored in singleRate. Any other count is followed by that many 6-byte
 * BitrateEntry records, appended to entries. Both forms end with two 32-bit times and a flag byte.
 * toByteBuffer writes the same layout back, and equals and hashCode cover exactly the fields those
 * two methods carry.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedList;

public final class BitrateUpdate extends SampleGroupEntry {
    /**
     * Filled only when format is not 1; each element is a BitrateEntry kept in stream order.
     */
    public final LinkedList entries = new LinkedList();
    public short flags;
    /**
     * Doubles as the entry count: 1 selects the single-rate layout and any other value is the
     * number of entries, so 0 reads no entries and no rate.
     */
    public short format;
    public int startTime;
    public short singleRate;
    public int endTime;

    @Override
    public final String getTypeName() {
        return "rash";
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || BitrateUpdate.class != object.getClass()) {
            return false;
        }
        BitrateUpdate other = (BitrateUpdate)object;
        LinkedList li = this.entries;
        // Every serialized field takes part, so two entries that write the same bytes compare
        // equal; entries are compared element by element in list order.
        if (this.flags != other.flags || this.startTime != other.startTime || this.endTime != other.endTime || this.format != other.format || this.singleRate != other.singleRate || !(li != null ? li.equals(other.entries) : other.entries == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n = (this.format * 31 + this.singleRate) * 31;
        LinkedList li = this.entries;
        int n2 = li != null ? li.hashCode() : 0;
        return (((n + n2) * 31 + this.startTime) * 31 + this.endTime) * 31 + this.flags;
    }

    @Override
    public final void readFrom(ByteBuffer byteBuffer) {
        // The count is a signed short, so a stored value above 32767 comes out negative and the
        // loop below reads no entries.
        this.format = (short)byteBuffer.getShort();
        short s = this.format;
        if (s != 1) {
            short s2 = s;
            while (s2 > 0) {
                --s2;
                // Each record is an unsigned 32-bit bitrate passed through
                // LibraryUtils.toIntChecked, followed by a 16-bit share.
                int n = LibraryUtils.toIntChecked(LibraryUtils2.readUInt32(byteBuffer));
                short s3 = byteBuffer.getShort();
                BitrateEntry bitrateEntry = new BitrateEntry();
                bitrateEntry.availableBitrate = n;
                bitrateEntry.targetRateShare = s3;
                this.entries.add(bitrateEntry);
            }
        } else {
            this.singleRate = (short)byteBuffer.getShort();
        }
        this.startTime = LibraryUtils.toIntChecked(LibraryUtils2.readUInt32(byteBuffer));
        this.endTime = LibraryUtils.toIntChecked(LibraryUtils2.readUInt32(byteBuffer));
        // The byte goes through LibraryUtils2.unsignedByte before the cast; toByteBuffer writes
        // back only the low 8 bits of flags.
        this.flags = (short)LibraryUtils2.unsignedByte(byteBuffer.get());
    }

    @Override
    public final ByteBuffer toByteBuffer() {
        // count, then either one short rate or 6 bytes per entry, then two ints and a flag byte
        int capacity = this.format == 1 ? 13 : this.format * 6 + 11;
        // For format 3 the buffer is 2 + 3*6 + 4 + 4 + 1 = 29 bytes; for format 1 it is 2 + 2 + 4
        // + 4 + 1 = 13. A buffer sized from format fits the records only when entries holds
        // exactly format elements.
        ByteBuffer byteBuffer = ByteBuffer.allocate(capacity);
        byteBuffer.putShort(this.format);
        if (this.format != 1) {
            LinkedList linkedList = this.entries;
            Iterator iterator = linkedList.iterator();
            while (iterator.hasNext()) {
                BitrateEntry bitrateEntry = (BitrateEntry)iterator.next();
                byteBuffer.putInt(bitrateEntry.availableBitrate);
                byteBuffer.putShort(bitrateEntry.targetRateShare);
            }
        } else {
            byteBuffer.putShort(this.singleRate);
        }
        byteBuffer.putInt(this.startTime);
        byteBuffer.putInt(this.endTime);
        byteBuffer.put((byte)(this.flags & 0xFF));
        ((Buffer) byteBuffer).rewind();
        return byteBuffer;
    }

    /**
     * One record of the multi-entry form: a 32-bit bitrate and a 16-bit share, compared and hashed
     * by both fields.
     */
    public static final class BitrateEntry {
        public int availableBitrate;
        public short targetRateShare;

        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || BitrateEntry.class != object.getClass()) {
                return false;
            }
            BitrateEntry bitrateEntry = (BitrateEntry)object;
            if (this.availableBitrate != bitrateEntry.availableBitrate) {
                return false;
            }
            return this.targetRateShare == bitrateEntry.targetRateShare;
        }

        public final int hashCode() {
            // For example, bitrate 1000 with share 5 hashes to 1000 * 31 + 5 = 31005.
            return this.availableBitrate * 31 + this.targetRateShare;
        }

        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder("{availableBitrate=");
            stringBuilder.append(this.availableBitrate).append(", targetRateShare=");
            return CompositeHelper.appendIntAndChar(stringBuilder, this.targetRateShare, '}');
        }
    }
}
