/*
 * Combines a run() that calls one of two Instabug entry points depending on kind, a phone-number
 * extractor returning a kid record's first linked device MDN, and static string and arithmetic
 * helpers with no shared state.
 */
package unnamed;

import com.instabug.library.Instabug;
import com.instabug.library.apichecker.VoidRunnable;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.db.entity.kid.KidData;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared implementation of several single-method interfaces plus small static helpers; kind selects the run() behaviour.
 */
public final class MultiHelper2 implements VoidRunnable, PhoneNumberExtractor {
    public final int kind;

    public MultiHelper2(int i) {
        this.kind = i;
    }

    /**
     * Returns sin(d) scaled by d2 and shifted by d3; for example, d = π/2, d2 = 3 and d3 = 1 give
     * 4.
     */
    public static double sinScaled(double d, double d2, double d3) {
        return (Math.sin(d) * d2) + d3;
    }

    @Override // com.instabug.library.apichecker.VoidRunnable
    public final void run() {
        switch (this.kind) {
            // Only kind 6 takes this branch; every other value, including 0, runs the default.
            case 6:
                Instabug.l();
                return;
            default:
                Instabug.p();
                return;
        }
    }

    @Override // unnamed.PhoneNumberExtractor
    public final Object extract(Object obj) {
        // The argument must be a KidData; anything else throws ClassCastException.
        return ((KidData) obj).getFirstLinkedDeviceMdn();
    }

    public static int hashChain(List list, int i, int i2) {
        // Adds i to the list's hash before multiplying, with int overflow wrapping around; a hash
        // of 1 with i = 2 and i2 = 31 gives 93.
        return (list.hashCode() + i) * i2;
    }

    public static Object getFromEnd(int i, ArrayList arrayList) {
        // i counts back from the end: 1 is the last element, and 0 or a value above the size
        // throws IndexOutOfBoundsException.
        return arrayList.get(arrayList.size() - i);
    }

    public static void appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str).append(str2).append(str3).append(str4);
    }

    /**
     * Appends onto the caller's builder, so any earlier contents are part of the returned string.
     */
    public static String appendChar(char c, String str, StringBuilder sb) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static String formatInt(int i, String str, String str2) {
        // formatInt(3, "a", "b") gives "a3b".
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    public static String concatResponse(String str, GPALSResponse gPALSResponse) {
        return new StringBuilder(str).append(gPALSResponse).toString();
    }

    public static String appendLongChar(StringBuilder sb, long j, char c) {
        sb.append(j);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder newIntBuilder(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }
}
