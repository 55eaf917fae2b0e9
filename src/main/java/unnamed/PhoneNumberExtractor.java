package unnamed;

/**
 * Gives the phone number that PhoneNumberComparator sorts an item by.
 */
public interface PhoneNumberExtractor {
    Object extract(Object item);
}
