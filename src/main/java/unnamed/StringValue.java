package unnamed;

/**
 * String value of type UNICODE_STRING whose equality, hash and text all come from the wrapped
 * string, with null allowed.
 */
public final class StringValue extends ValueBase {
    public final String stringValue;

    public StringValue(String str) {
        super(ValueType.UNICODE_STRING);
        this.stringValue = str;
    }

    @Override
    public final boolean equals(Object obj) {
        // The parent must also report equality, so both the type check and the base class's own
        // comparison apply.
        if (!(obj instanceof StringValue) || !super.equals(obj)) {
            return false;
        }
        String str = ((StringValue) obj).stringValue;
        String str2 = this.stringValue;
        // Two null strings compare equal, but a null string never equals a non-null one.
        if (str2 != null) {
            return str2.equals(str);
        }
        if (str == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.stringValue;
        // A null string hashes to 0 without adding the parent hash. Equal values still hash alike,
        // since equal null values both give 0.
        return str != null ? str.hashCode() + super.hashCode() : 0;
    }

    @Override
    public final String toString() {
        String str = this.stringValue;
        // A null string prints as the text "null".
        return str == null ? "null" : str;
    }
}
