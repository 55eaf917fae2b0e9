/*
 * Orders byte arrays by length first, so any shorter array sorts before any longer one. Arrays of
 * equal length are then ordered by their first differing byte.
 */
package unnamed;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator<byte[]> {
    @Override // java.util.Comparator
    public final int compare(byte[] bArr, byte[] bArr2) {
        if (bArr.length < bArr2.length) {
            return -1;
        }
        if (bArr.length > bArr2.length) {
            return 1;
        }
        for (int i = 0; i < bArr.length; i++) {
            byte b3 = bArr[i];
            byte b4 = bArr2[i];
            // Bytes compare as signed values, so 0x80 (-128) sorts before 0x01.
            if (b3 < b4) {
                return -1;
            }
            if (b3 > b4) {
                return 1;
            }
        }
        return 0;
    }
}
