/*
 * Serializable holder for a label and a detail string. The no-argument constructor sets both to
 * empty; the int constructor leaves both null.
 */
package unnamed;

import java.io.Serializable;

public final class StringPairHolder implements Serializable {

    public String label;

    public String detail;

    public StringPairHolder() {
        label = "";
        detail = "";
    }

    public StringPairHolder(int i) {}
}
