/*
 * Collects labeled values and appends them to an exception message as a numbered "Exception
 * Context" block. buildMessage writes the original message, then one tab-indented
 * "[n:label=value]" line per entry numbered from 1, and ends with a dashed line. For example,
 * "boom" with one entry id=7 gives "boom", a newline, "Exception Context:", then "[1:id=7]".
 */
package unnamed;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ExceptionContext implements Serializable {

    /**
     * buildMessage casts each element to LabeledValue and each label to String, so other element
     * types throw ClassCastException there.
     */
    public final ArrayList contexts = new ArrayList();

    public final String buildMessage(String originalMessage) {
        StringBuilder stringBuilder = new StringBuilder(256);
        if (originalMessage != null) {
            stringBuilder.append(originalMessage);
        }
        ArrayList arrayList = this.contexts;
        if (!arrayList.isEmpty()) {
            // The separator newline is added only after a non-empty message, so a null message
            // starts directly with the header.
            if (stringBuilder.length() > 0) {
                stringBuilder.append('\n');
            }
            stringBuilder.append("Exception Context:\n");
            Iterator it = arrayList.iterator();
            int i = 0;
            while (it.hasNext()) {
                LabeledValue entry = (LabeledValue) it.next();
                stringBuilder.append("\t[");
                i++;
                stringBuilder.append(i);
                stringBuilder.append(':');
                stringBuilder.append((String) entry.getLabel());
                stringBuilder.append("=");
                Object value = entry.getValue();
                try {
                    // Objects.toString renders a null value as "null". If the value's own toString
                    // throws, its stack trace is appended instead and the remaining entries are
                    // still formatted.
                    stringBuilder.append(Objects.toString(value));
                } catch (Exception e) {
                    stringBuilder.append("Exception thrown on toString(): ");
                    StringWriter stringWriter = new StringWriter();
                    e.printStackTrace(new PrintWriter(stringWriter, true));
                    stringBuilder.append(stringWriter.toString());
                }
                stringBuilder.append("]\n");
            }
            stringBuilder.append("---------------------------------");
        }
        return stringBuilder.toString();
    }
}
