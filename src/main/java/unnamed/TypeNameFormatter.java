/*
 * Formats a Class as a readable name and offers a shared DEFAULT instance with its flags preset.
 */
package unnamed;

public final class TypeNameFormatter {
    public boolean enabled;
    public boolean verbose;
    public boolean strict;
    public boolean trace;

    public static String formatClassName(Class cls, String name, boolean compact) {
        // A null class gives "ANONYMOUS". An array recurses on its component class's own name and
        // appends "[]" per dimension, so the name argument is unused for arrays.
        if (cls == null) return "ANONYMOUS";
        if (cls.isArray()) {
            Class component = cls.getComponentType();
            return formatClassName(component, component.getName(), compact) + "[]";
        }
        // The compact form drops everything up to the last '.', and '$' becomes '.' either way:
        // "a.b.Outer$Inner" gives "Outer.Inner" in compact form, otherwise "a.b.Outer.Inner".
        if (compact) {
            int last = name.lastIndexOf(46);
            if (last != -1) name = name.substring(last + 1);
            return name.replace('$', '.');
        }
        return name.replace('$', '.');
    }

    public static final TypeNameFormatter DEFAULT;
    static {
        DEFAULT = new TypeNameFormatter();
        DEFAULT.enabled = true;
        DEFAULT.verbose = true;
        DEFAULT.strict = false;
        DEFAULT.trace = false;
    }
}
