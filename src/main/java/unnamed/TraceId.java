/*
 * Defines a trace identifier whose instances are all interchangeable. equals, compareTo and
 * hashCode ignore any state, and toString prints a 32-character id built by HexUtils.
 */
package unnamed;

public final class TraceId implements Comparable {
    public static final TraceId INVALID = new TraceId(0);

    public TraceId() {
    }

    public TraceId(int i) {
    }

    /**
     * Throws NullPointerException for null and ClassCastException for other types; any two
     * TraceIds compare as equal.
     */
    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        ((TraceId) obj).getClass();
        return 0;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TraceId) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = 0;
        // Always 961, that is (0 + 31) * 31 + 0, which agrees with equals treating every TraceId
        // as equal.
        return ((i + 31) * 31) + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TraceId{traceId=");
        char[] cArr = new char[32];
        HexUtils.writeZeroHex(cArr, 0);
        HexUtils.writeZeroHex(cArr, 16);
        return CompositeAdapter.appendPair(sb, new String(cArr), "}");
    }
}
