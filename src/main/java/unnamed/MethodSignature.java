/*
 * Produces a printable method signature. It combines the modifiers in slot, the return type, the
 * declaring type, the method name in label and the parameter types. The flags of the DEFAULT
 * formatter decide which of these parts appear and how class names are formatted.
 */
package unnamed;

import java.lang.reflect.Modifier;

public final class MethodSignature extends CachedStringHolder
{
    public Class[] parameterTypes;
    public Class returnType;
    
    @Override
    public final String computeText() {
        final TypeNameFormatter formatter = TypeNameFormatter.DEFAULT;
        final StringBuffer sb = new StringBuffer();
        final int modifiers = this.slot;
        // A slot of -1 means the modifiers were never set; throw null raises a
        // NullPointerException.
        if (modifiers == -1) {
            throw null;
        }
        String prefix;
        if (formatter.strict) {
            final String modifierText = Modifier.toString(modifiers);
            // Modifier.toString gives text such as "public static", followed here by a space; with
            // no modifiers there is no prefix at all.
            if (modifierText.length() != 0) {
                prefix = modifierText.concat(" ");
            }
            else {
                prefix = "";
            }
        }
        else {
            prefix = "";
        }
        sb.append(prefix);
        if (formatter.verbose) {
            final Class returnType = this.returnType;
            sb.append(TypeNameFormatter.formatClassName(returnType, returnType.getName(), formatter.enabled));
        }
        if (formatter.verbose) {
            sb.append(" ");
        }
        this.type.getClass();
        final Class type = this.type;
        Object name;
        // The declaring type's name is fetched once and stored in text for later calls.
        if ((name = this.text) == null) {
            name = this.type.getName();
            this.text = (String)name;
        }
        sb.append(TypeNameFormatter.formatClassName(type, (String)name, formatter.trace));
        sb.append(".");
        this.label.getClass();
        sb.append(this.label);
        final Class[] parameterTypes = this.parameterTypes;
        // When not verbose, the parameters are shortened to "()" or "(..)". When verbose, each
        // parameter type is listed, separated by ", ", giving a form like "(A, B)".
        if (!formatter.verbose) {
            if (parameterTypes.length == 0) {
                sb.append("()");
            }
            else {
                sb.append("(..)");
            }
        }
        else {
            sb.append("(");
            for (int i = 0; i < parameterTypes.length; ++i) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(TypeNameFormatter.formatClassName(parameterTypes[i], parameterTypes[i].getName(), formatter.enabled));
            }
            sb.append(")");
        }
        return sb.toString();
    }
}
