/*
 * Turns an attribute's text value into an ASN.1 value object, and tests whether two distinguished
 * names hold the same relative names in any order. The comparison copies both arrays of relative
 * names, then lets each entry of the first claim one still-unclaimed equal entry of the second.
 * Two entries are equal when their type-and-value pairs match position by position, type against
 * type and value against value.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ParsingException;

/**
 * Pieces of BouncyCastle's X.500 name handling (value parsing and name comparison) that stood
 * inside AppUtils. Nothing in the app calls them; they stay out of the build with the other
 * BouncyCastle pieces of the tree.
 */
public final class X500NameUtils {

    public static Asn1Object parseAsn1Value(ObjectIdentifier type, String value) {
        if ((value.length() != 0) && (value.charAt(0) == '#')) {
            try {
                // Digits after the '#' are read two at a time, one byte per pair: "#0A0B" has
                // length 5, so (5 - 1) / 2 = 2 bytes come from characters 1-2 and 3-4; with an
                // even length the last digit is left out.
                byte[] bytes = new byte[(value.length() - 1) / 2];
                for (int index = 0; index != bytes.length; index++) {
                    char c1 = value.charAt((index * 2) + 1);
                    char c2 = value.charAt((index * 2) + 2);
                    bytes[index] = (byte) ((CodecSupport.digitValue(c1) << 4) | CodecSupport.digitValue(c2));
                }
                return Asn1Object.fromBytes(bytes);
            } catch (IOException e) {
                // A failure to read the bytes as an encoded object is rethrown as
                // ASN1ParsingException carrying the type's id.
                throw new ASN1ParsingException("can't recode value for oid " + type.id);
            }
        } else {
            if ((value.length() != 0) && (value.charAt(0) == '\\')) {
                // Only one leading backslash is removed, before the type picks the string kind.
                value = value.substring(1);
            }
            if (type.matches(X500Attributes.EMAIL_ADDRESS) || type.matches(X500Attributes.DOMAIN_COMPONENT)) {
                return new Ia5StringValue(value);
            } else if (type.matches(X500Attributes.DATE_OF_BIRTH)) {
                return new GeneralizedTimeValue(value);
            } else if (type.matches(X500Attributes.COUNTRY) || type.matches(X500Attributes.SERIAL_NUMBER)
                    || type.matches(X500Attributes.DN_QUALIFIER) || type.matches(X500Attributes.TELEPHONE_NUMBER)) {
                return new ByteStringValue(value);
            }

            // Any type not listed above gets a UTF-8 string.
            return new Utf8Literal(value);
        }
    }

    public static boolean matchesSignature(DistinguishedName c1, DistinguishedName c2) {
        RelativeName[] clone1 = c1.rdns.clone();
        RelativeName[] clone2 = c2.rdns.clone();

        if (clone1.length != clone2.length) {
            // Names with different counts of relative names never match, so the loops below can
            // require every entry to be consumed.
            return false;
        }

        boolean nullsAppear = (clone1[0].getFirst() != null) && (clone2[0].getFirst() != null);
        // When the first types differ, the second name is searched from its end.
        boolean name = nullsAppear ? !clone1[0].getFirst().type.matches(clone2[0].getFirst().type) : false;

        for (int index = 0; index != clone1.length; index++) {
            RelativeName s1 = clone1[index];
            if (name) {
                boolean found = false;

                for (int cIndex = clone2.length - 1; cIndex >= 0; cIndex--) {
                    if (clone2[cIndex] != null && matchesParameters(s1, clone2[cIndex])) {
                        found = true;
                        // Clearing the claimed entry keeps it from matching twice: first [A, A]
                        // against second [A, B] fails on the second A.
                        clone2[cIndex] = null;
                        break;
                    }
                }

                if (!found) {
                    return false;
                }
            } else {
                boolean found = false;

                for (int cIndex = 0; cIndex != clone2.length; cIndex++) {
                    if (clone2[cIndex] != null && matchesParameters(s1, clone2[cIndex])) {
                        found = true;
                        clone2[cIndex] = null;
                        break;
                    }
                }

                if (!found) {
                    return false;
                }
            }
        }

        return true;
    }

    public static boolean matchesParameters(RelativeName s1, RelativeName s2) {
        // Relative names with different numbers of pairs differ.
        if (s1.values.elements.length != s2.values.elements.length) {
            return false;
        }

        TypeAndValue[] algorithms1 = s1.getTypesAndValues();
        TypeAndValue[] algorithms2 = s2.getTypesAndValues();

        if (algorithms1.length != algorithms2.length) {
            return false;
        }

        for (int index = 0; index != algorithms1.length; index++) {
            TypeAndValue a1 = algorithms1[index];
            TypeAndValue a2 = algorithms2[index];

            // Identical references, including two nulls, count as equal; one null alone does not.
            if (a1 == a2) {
                continue;
            }

            if (a1 == null || a2 == null) {
                return false;
            }

            if (!a1.type.matches(a2.type)) {
                return false;
            }

            // Values are equal when CodecSupport.getDisplayName gives equal strings for them.
            if (!CodecSupport.getDisplayName(a1.value).equals(CodecSupport.getDisplayName(a2.value))) {
                return false;
            }
        }

        return true;
    }
}
