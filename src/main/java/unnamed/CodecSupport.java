/*
 * Holds unrelated static helpers plus one ValueSupplier implementation. The helpers append values
 * to a builder, and escape, unescape and normalize distinguished-name attribute values. They also
 * check radix and hex digits, convert stored strings to StoredState for Room, and map enrollment
 * records and sign-in credentials to other forms. The static methods share no state. Instances are
 * chosen by kind through the five supplier constants and produce values in produce().
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.google.android.gms.internal.firebase_auth_api.zzahy;
import com.google.android.gms.internal.firebase_auth_api.zzaiz;
import com.google.android.gms.internal.firebase_auth_api.zzajb;
import com.google.android.gms.internal.measurement.zzow;
import com.google.android.gms.internal.measurement.zzpc;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.bouncycastle.util.encoders.DecoderException;

public class CodecSupport implements ValueSupplier {
    /**
     * Selects the branch in produce(). The constants use 8 to 12, and any value other than 8 to 11
     * takes the default branch.
     */
    public final int kind;
    public static final CodecSupport intSupplier = new CodecSupport(8);
    public static final CodecSupport listSupplier = new CodecSupport(9);
    public static final CodecSupport flagSupplier = new CodecSupport(10);
    public static final CodecSupport stringSupplier = new CodecSupport(11);
    public static final CodecSupport defaultSupplier = new CodecSupport(12);

    public CodecSupport(int i) {
        this.kind = i;
    }

    public static ValueHolder create() {
        return new ValueHolder(null);
    }

    /**
     * A transform, when given, takes priority. Otherwise null and CharSequence values go in as
     * they are (StringBuilder writes null as "null"), a Character adds its char, and anything else
     * adds its toString().
     */
    public static void appendValue(StringBuilder sb, Object obj, Function1 transform) {
        if (transform != null) {
            sb.append((CharSequence) transform.invoke(obj));
        } else if (obj == null ? true : obj instanceof CharSequence) {
            sb.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            sb.append(((Character) obj).charValue());
        } else {
            sb.append((CharSequence) obj.toString());
        }
    }

    /**
     * The attribute type's name comes from the hashtable when it has one, and from its identifier
     * otherwise. The escaped value follows, so a mapped name CN with value a,b gives CN=a\,b.
     */
    public static void appendNameAndValue(StringBuffer stringBuffer, TwoFieldSequence pair, Hashtable hashtable) {
        String str = (String) hashtable.get(pair.firstElement);
        if (str == null) {
            str = pair.firstElement.identifier;
        }
        stringBuffer.append(str);
        stringBuffer.append('=');
        stringBuffer.append(toEscapedString(pair.secondElement));
    }

    /**
     * Builds a comparison form of a value. A value escaped as '#' plus hex is decoded, and its
     * text is used when it is a string type. The result is lower-cased in ASCII, escaped spaces at
     * either end are removed, and runs of spaces are collapsed to one.
     */
    public static String getDisplayName(ASN1Encodable value) {
        String escapedString = toEscapedString(value);
        if (escapedString.length() > 0 && escapedString.charAt(0) == '#') {
            byte[] decoded;
            try {
                decoded = HexCodec.ENCODER.decode(escapedString.length() - 1, escapedString);
            } catch (Exception e) {
                DecoderException decoderException = new DecoderException("exception decoding Hex string: " + e.getMessage());
                decoderException.b = e;
                throw decoderException;
            }
            AsnPrimitive primitive;
            try {
                primitive = AsnPrimitive.fromByteArray(decoded);
            } catch (IOException e) {
                throw new IllegalStateException("unknown encoding in name: " + e);
            }
            if (primitive instanceof AsnString) {
                escapedString = ((AsnString) primitive).getString();
            }
        }
        String lowerAscii = Utf8Util.toLowerAscii(escapedString);
        int length = lowerAscii.length();
        // Strings of zero or one character cannot hold an escaped-space pair, so they are returned
        // as they are.
        if (length < 2) {
            return lowerAscii;
        }
        int end = length - 1;
        int start = 0;
        // Skips leading escaped spaces. For "\ \ ab", start moves from 0 to 2 to 4.
        while (start < end && lowerAscii.charAt(start) == '\\' && lowerAscii.charAt(start + 1) == ' ') {
            start += 2;
        }
        // Skips trailing escaped spaces from the end. For "ab\ ", end moves from 3 to 1, and the
        // substring becomes "ab".
        while (end > start + 1 && lowerAscii.charAt(end - 1) == '\\' && lowerAscii.charAt(end) == ' ') {
            end -= 2;
        }
        if (start > 0 || end < length - 1) {
            lowerAscii = lowerAscii.substring(start, end + 1);
        }
        // The string is rebuilt only when two spaces in a row exist. The loop skips any space that
        // follows a space, so "a   b" becomes "a b".
        if (lowerAscii.indexOf("  ") < 0) {
            return lowerAscii;
        }
        StringBuffer stringBuffer = new StringBuffer();
        char charAt = lowerAscii.charAt(0);
        stringBuffer.append(charAt);
        for (int i = 1; i < lowerAscii.length(); i++) {
            char nextChar = lowerAscii.charAt(i);
            if (charAt != ' ' || nextChar != ' ') {
                stringBuffer.append(nextChar);
                charAt = nextChar;
            }
        }
        return stringBuffer.toString();
    }

    public static void checkRadix(int i) {
        // Accepts radix values from 2 through 36 inclusive; any other value throws.
        if (2 <= i && i < 37) {
            return;
        }
        throw new IllegalArgumentException("radix " + i + " was not in valid range " + new IntSpan(2, 36, 1));
    }

    /**
     * '0' to '9' give 0 to 9. Lowercase 'a' to 'f' subtract 'W' (87), so 'a' gives 10. Anything
     * else subtracts '7' (55), so 'A' gives 10 and 'F' gives 15. Callers must pass a hex digit,
     * because other characters are not rejected.
     */
    public static int digitValue(char c) {
        if ('0' <= c && c <= '9') {
            return c - '0';
        }
        return 'a' <= c && c <= 'f' ? c - 'W' : c - '7';
    }

    public static final boolean charsEqual(char c, char c2, boolean ignoreCase) {
        if (c == c2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Compares the upper-case forms, then the lower-case of those forms, so characters that
        // match only after a second case mapping still count as equal.
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(c2);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    @TypeConverter
    public static StoredState convertToEnum(String str) {
        // Null or empty maps to UNKNOWN. Any other string must match a constant name exactly, or
        // valueOf throws IllegalArgumentException.
        return (str == null || str.isEmpty()) ? StoredState.UNKNOWN : StoredState.valueOf(str);
    }

    public static final SegmentNode getSegment(Object obj) {
        // CLOSED_MARKER is a sentinel, not a segment, so it is rejected here instead of failing
        // the cast.
        if (obj != LibraryUtils.CLOSED_MARKER) {
            return (SegmentNode) obj;
        }
        throw new IllegalStateException("Does not contain segment");
    }

    public static final boolean isEmptySentinel(Object obj) {
        return obj == LibraryUtils.CLOSED_MARKER;
    }

    public static final boolean isWhitespaceChar(char c) {
        // Covers both Java whitespace and Unicode space characters, so a non-breaking space, which
        // isWhitespace rejects, also counts.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static String unescapeString(String str) {
        // With no backslash (92) and no double quote (34) there is nothing to unescape, so the
        // string is only trimmed.
        if (str.length() == 0 || (str.indexOf(92) < 0 && str.indexOf(34) < 0)) {
            return str.trim();
        }
        char[] charArray = str.toCharArray();
        StringBuffer stringBuffer = new StringBuffer(str.length());
        boolean escaped = false;
        int i = 0;
        boolean quoted = false;
        boolean nonWhitespaceSeen = false;
        char firstHexDigit = 0;
        int lastEscaped = 0;
        // A leading \# stays escaped in the output, so the value still reads as a literal '#' and
        // not as hex form.
        if (charArray[0] == '\\' && charArray[1] == '#') {
            stringBuffer.append("\\#");
            i = 2;
        }
        while (i != charArray.length) {
            char current = charArray[i];
            // Once the first non-space is seen, later spaces are kept. Unescaped spaces before
            // that point fail the check below and are dropped.
            nonWhitespaceSeen |= current != ' ';
            // An unescaped quote toggles quoted mode and is not copied; an escaped quote is copied
            // literally.
            if (current == '\"') {
                if (!escaped) {
                    quoted = !quoted;
                } else {
                    stringBuffer.append(current);
                }
                escaped = false;
            } else if (current == '\\' && !escaped && !quoted) {
                lastEscaped = stringBuffer.length();
                escaped = true;
            } else if (current != ' ' || escaped || nonWhitespaceSeen) {
                // After a backslash, a non-hex character is copied literally. Two hex digits are
                // combined into one character: \2C gives 2*16+12 = 44, a comma.
                if (!escaped || (('0' > current || current > '9') && (('a' > current || current > 'f') && ('A' > current || current > 'F')))) {
                    stringBuffer.append(current);
                    escaped = false;
                } else if (firstHexDigit == 0) {
                    // first digit of an escaped hex pair; wait for the second
                    firstHexDigit = current;
                } else {
                    stringBuffer.append((char) ((digitValue(firstHexDigit) * 16) + digitValue(current)));
                    firstHexDigit = 0;
                    escaped = false;
                }
            }
            i++;
        }
        if (stringBuffer.length() > 0) {
            // Trailing spaces are removed only until the last character is the one placed by the
            // last escape, so an escaped trailing space survives.
            while (stringBuffer.charAt(stringBuffer.length() - 1) == ' ' && lastEscaped != stringBuffer.length() - 1) {
                stringBuffer.setLength(stringBuffer.length() - 1);
            }
        }
        return stringBuffer.toString();
    }

    public static String toEscapedString(ASN1Encodable value) {
        StringBuffer stringBuffer = new StringBuffer();
        // Non-string values, and octet strings, are written as '#' plus the hex of their DER
        // encoding. A string value whose text starts with '#' gets a backslash, so it is not read
        // as hex.
        if (!(value instanceof AsnString) || (value instanceof OctetStringPrimitive)) {
            try {
                byte[] encoded = value.toPrimitive().getEncoded("DER");
                stringBuffer.append('#');
                stringBuffer.append(Utf8Util.bytesToLatin1(HexCodec.encode(encoded, encoded.length)));
            } catch (IOException e) {
                throw new IllegalArgumentException("Other value has no encoded form");
            }
        } else {
            String string = ((AsnString) value).getString();
            if (string.length() > 0 && string.charAt(0) == '#') {
                stringBuffer.append('\\');
            }
            stringBuffer.append(string);
        }
        int length = stringBuffer.length();
        // Escaping starts after a leading \#, so that backslash is not doubled.
        int i = (stringBuffer.length() < 2 || stringBuffer.charAt(0) != '\\' || stringBuffer.charAt(1) != '#') ? 0 : 2;
        while (i != length) {
            char charAt = stringBuffer.charAt(i);
            // Each of " \ + , ; < = > gets a backslash in front of it. i then skips both the
            // inserted backslash and the character, so a,b becomes a\,b.
            if (charAt != '\"' && charAt != '\\' && charAt != '+' && charAt != ',') {
                switch (charAt) {
                    case ';':
                    case '<':
                    case '=':
                    case '>':
                        break;
                    default:
                        i++;
                        continue;
                }
            }
            stringBuffer.insert(i, "\\");
            i += 2;
            length++;
        }
        int leading = 0;
        if (stringBuffer.length() > 0) {
            // Each leading space gets a backslash before it, so "  x" becomes "\ \ x".
            while (stringBuffer.length() > leading && stringBuffer.charAt(leading) == ' ') {
                stringBuffer.insert(leading, "\\");
                leading += 2;
            }
        }
        // Each trailing space gets a backslash before it. The insert pushes the space right, so
        // the next step lands on the preceding character: "x  " becomes "x\ \ ".
        for (int trailing = stringBuffer.length() - 1; trailing >= 0 && stringBuffer.charAt(trailing) == ' '; trailing--) {
            stringBuffer.insert(trailing, '\\');
        }
        return stringBuffer.toString();
    }

    public static int indexToValue(int i) {
        // Maps indexes 0 to 5 onto 1 to 6; any other index, including a negative one, falls back
        // to 1.
        for (int value : new int[]{1, 2, 3, 4, 5, 6}) {
            if (value - 1 == i) {
                return value;
            }
        }
        return 1;
    }

    @Nullable
    public static EnrolledFactor toCredential(zzahy enrollment) {
        if (enrollment == null) {
            return null;
        }
        if (!TextUtils.isEmpty(enrollment.zze())) {
            String enrollmentId = enrollment.zzd();
            String displayName = enrollment.zzc();
            long enrolledAt = enrollment.zza();
            String detail = enrollment.zze();
            Preconditions2.checkNotEmpty(detail);
            return new DeviceRecord(enrollmentId, displayName, enrolledAt, detail);
        } else if (enrollment.zzb() != null) {
            String enrollmentId = enrollment.zzd();
            String displayName = enrollment.zzc();
            long enrolledAt = enrollment.zza();
            zzaiz totpInfo = enrollment.zzb();
            Preconditions2.checkNotNull(totpInfo, "totpInfo cannot be null.");
            return new DeviceStepsRecord(enrollmentId, displayName, enrolledAt, totpInfo);
        } else {
            return null;
        }
    }

    @NonNull
    public static zzajb toProtoCredential(SignInCredential credential, @Nullable String str) {
        // Each supported credential type fills different slots of the same nine-argument zzajb
        // constructor with a fixed provider string, and str always goes in the seventh slot. An
        // OAuth credential that already carries a built zzajb returns it unchanged, without str.
        // Any other type throws IllegalArgumentException.
        if (credential instanceof GoogleSignInCredential) {
            GoogleSignInCredential googleCredential = (GoogleSignInCredential) credential;
            return new zzajb(googleCredential.idToken, googleCredential.accessToken, "google.com", null, null, null, str, null, null);
        } else if (credential instanceof FacebookOrigin) {
            return new zzajb(null, ((FacebookOrigin) credential).domain, "facebook.com", null, null, null, str, null, null);
        } else {
            if (credential instanceof TwitterSignInCredential) {
                TwitterSignInCredential twitterCredential = (TwitterSignInCredential) credential;
                return new zzajb(null, twitterCredential.token, "twitter.com", null, twitterCredential.secret, null, str, null, null);
            } else if (credential instanceof GithubCredentialParcel) {
                return new zzajb(null, ((GithubCredentialParcel) credential).token, "github.com", null, null, null, str, null, null);
            } else {
                if (credential instanceof PlayGamesLink) {
                    return new zzajb(null, null, "playgames.google.com", null, null, ((PlayGamesLink) credential).accountName, str, null, null);
                }
                if (credential instanceof OAuthSignInCredential) {
                    OAuthSignInCredential oauthCredential = (OAuthSignInCredential) credential;
                    zzajb prebuilt = oauthCredential.prebuiltCredential;
                    if (prebuilt != null) {
                        return prebuilt;
                    }
                    return new zzajb(oauthCredential.idToken, oauthCredential.accessToken, oauthCredential.providerId, null, oauthCredential.secret, null, str, oauthCredential.pendingToken, oauthCredential.nonce);
                }
                throw new IllegalArgumentException("Unsupported credential type.");
            }
        }
    }

    public static ArrayList toCredentials(List list) {
        // Null or empty input gives a new empty list. Enrollments that convert to null are
        // dropped, so the result can be shorter than the input.
        if (list != null && !list.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            for (zzahy enrollment : (List<zzahy>) list) {
                EnrolledFactor credential = toCredential(enrollment);
                if (credential != null) {
                    arrayList.add(credential);
                }
            }
            return arrayList;
        }
        return new ArrayList();
    }

    @Override
    public Object produce() {
        // each case reads the flag list so its class is initialized first
        switch (this.kind) {
            case 8: {
                List flags = FlagDefinitions.all;
                return Integer.valueOf((int) zzpc.zzao());
            }
            case 9: {
                List flags = FlagDefinitions.all;
                return zzpc.zzL();
            }
            case 10: {
                List flags = FlagDefinitions.all;
                return zzpc.zzF();
            }
            case 11: {
                List flags = FlagDefinitions.all;
                return zzpc.zzg();
            }
            default: {
                List flags = FlagDefinitions.all;
                return zzow.zza();
            }
        }
    }

    public static String granularityName(int i) {
        // Only 0, 1 and 2 have names; any other value throws IllegalArgumentException without a
        // message.
        if (i == 0) {
            return "GRANULARITY_PERMISSION_LEVEL";
        }
        if (i == 1) {
            return "GRANULARITY_COARSE";
        }
        if (i == 2) {
            return "GRANULARITY_FINE";
        }
        throw new IllegalArgumentException();
    }
}
