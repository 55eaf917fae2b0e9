package unnamed;

/**
 * Identifies a legacy band by its number; an empty value means the band's own preferences carry
 * the number.
 */
public final class BandIdentifier {

    private final String value;

    public BandIdentifier(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
