/*
 * Holds compiled regular expressions (here a single one built from the constructor string) and
 * prints them. The constructor rejects a null or empty expression with an IllegalArgumentException
 * that names its index. toString lists the pattern sources inside braces, separated by commas.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class RegexValidator implements Serializable {
    public final Pattern[] patterns;

    public RegexValidator(String str) {
        String[] strArr = {str};
        this.patterns = new Pattern[1];
        // The array has one element, so the index shown in an error message is always 0.
        for (int i = 0; i < 1; i++) {
            String str2 = strArr[i];
            if (str2 != null) {
                if (str2.length() != 0) {
                    // Flags 0 compiles with default matching, and an invalid expression throws
                    // PatternSyntaxException from here.
                    this.patterns[i] = Pattern.compile(strArr[i], 0);
                } else {
                    throw new IllegalArgumentException(MultiHelper2.formatInt(i, "Regular expression[", "] is missing"));
                }
            } else {
                throw new IllegalArgumentException(MultiHelper2.formatInt(i, "Regular expression[", "] is missing"));
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RegexValidator{");
        int i = 0;
        while (true) {
            Pattern[] patternArr = this.patterns;
            if (i < patternArr.length) {
                if (i > 0) {
                    sb.append(",");
                }
                // With a single pattern \d+ the result is RegexValidator{\d+}, and a comma goes
                // only between patterns.
                sb.append(patternArr[i].pattern());
                i++;
            } else {
                sb.append("}");
                return sb.toString();
            }
        }
    }
}
