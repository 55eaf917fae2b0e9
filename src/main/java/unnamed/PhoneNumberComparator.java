package unnamed;

import java.util.Comparator;

/**
 * Items whose number is null, or which are null themselves, sort after all others.
 */
public final class PhoneNumberComparator implements Comparator { // ascending order
    public final PhoneNumberExtractor extractor;

    public PhoneNumberComparator(PhoneNumberExtractor extractor) {
        this.extractor = extractor;
    }

    @Override
    public final int compare(Object l1, Object l2) {
        if (l1 == null && l2 == null) { // both null
            return 0;
        }
        if (l2 == null) { // null at end of list
            return -1;
        }
        if (l1 == null) { // null at end of list
            return 1;
        }
        final PhoneNumber n2 = (PhoneNumber) extractor.extract(l1);
        final PhoneNumber n1 = (PhoneNumber) extractor.extract(l2);
        final PhoneNumber ze = PhoneNumber.ZERO_PHONE;


        if (n1 == null && n2 == null) { // both null
            return 0;
        }
        if (n2 == null) { // null at end of list
            return 1;
        }
        if (n1 == null) { // null at end of list
            return -1;
        }

        // Compares numerically, so "0123" equals "123". Empty, non-digit or over-long digits throw
        // NumberFormatException.
        return Long.compare(Long.parseLong(n2.getDigits()), Long.parseLong(n1.getDigits()));
    }
}
