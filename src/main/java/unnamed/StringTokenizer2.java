/*
 * Splits input into tokens at a delimiter character. A delimiter inside double quotes or after a
 * backslash does not split, and the quotes and backslashes stay in the tokens. position is shared
 * by hasMoreTokens and nextToken and starts at -1, so a tokenizer on "" still yields one empty
 * token.
 */
package unnamed;

public final class StringTokenizer2 {
    public final StringBuffer buffer = new StringBuffer();
    public final String input;
    public final char delimiter;
    /**
     * Index of the delimiter that ended the previous token, or -1 before the first call. It equals
     * input.length() once the input is used up.
     */
    public int position;

    public StringTokenizer2(String input, char delimiter) {
        this.input = input;
        position = -1;
        this.delimiter = delimiter;
    }

    public final boolean hasMoreTokens() {
        return position != input.length();
    }

    public final String nextToken() {
        if (position == input.length()) return null;

        // Steps past the previous delimiter. Splitting "a,b" on ',' returns "a" with position 1,
        // then "b" with position 3, after which hasMoreTokens is false. A trailing delimiter, as
        // in "a,", gives a final empty token.
        int p = ++position;
        StringBuffer buffer = this.buffer;

        boolean escaped = false;
        boolean quoted = false;

        buffer.setLength(0);

        for (; p != input.length(); ++p) {
            char c = input.charAt(p);

            // An unescaped quote toggles quoted mode, and an escaped quote is kept without
            // toggling. Inside quotes, every character, backslash included, is taken as it is. So
            // "x\,y,z" on ',' yields "x\,y" and then "z".
            if (c == '\"') {
                if (!escaped)
                    quoted = !quoted;
                escaped = false;
            } else if (escaped || quoted) {
                escaped = false;
            } else if (c == '\\') {
                escaped = true;
                buffer.append(c);
                continue;
            } else if (c == delimiter)
                break;
            buffer.append(c);
        }
        position = p;

        // The shared buffer is cleared on each call, and toString returns a new String, so earlier
        // tokens are unaffected by later calls.
        return buffer.toString();
    }
}
