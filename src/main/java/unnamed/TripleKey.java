/*
 * Bundles a label, a CommandPacket and an options array as one value, with equality, hashing and a
 * readable toString over all three fields.
 */
package unnamed;

import java.util.Objects;

public final class TripleKey {

    public final String label;
    public final CommandPacket config;
    public final String[] options;

    public TripleKey(String label, CommandPacket config, String[] options) {
        this.label = label;
        this.config = config;
        this.options = options;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TripleKey)) {
            return false;
        }
        TripleKey other = (TripleKey) obj;
        // Objects.equals lets a null field match only a null field.
        return Objects.equals(this.label, other.label) && Objects.equals(this.config, other.config) && Objects.equals(this.options, other.options);
    }

    @Override
    public final int hashCode() {
        // Works out as label×961 + config×31 + options. For example, field hashes 1, 2 and 3 give
        // 961 + 62 + 3 = 1026.
        return Objects.hashCode(this.options) + ((Objects.hashCode(this.config) + (Objects.hashCode(this.label) * 31)) * 31);
    }

    @Override
    public final String toString() {
        Object[] values = {this.label, this.config, this.options};
        String[] names;
        // Names come from the fixed semicolon-separated string, one per value in the same order.
        // The loop relies on there being exactly as many names as values.
        if ("b;c;d".length() == 0) {
            names = new String[0];
        } else {
            names = "b;c;d".split(";");
        }
        StringBuilder sb = new StringBuilder();
        sb.append(TripleKey.class.getSimpleName());
        sb.append("[");
        for (int i = 0; i < names.length; i++) {
            sb.append(names[i]);
            sb.append("=");
            sb.append(values[i]);
            // No separator is added after the last pair.
            if (i != names.length - 1) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
