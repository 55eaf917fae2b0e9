/*
 * Describes display text that is either unset, a literal string or a string resource id, and
 * resolves it to text only when getText is called. EMPTY is the shared unset value.
 */
package unnamed;

import androidx.annotation.StringRes;

public interface TextConstants {
    /**
     * One shared unset instance; because its textRes is -1 and its text is null, getText on it
     * returns null.
     */
    static public final TextValue EMPTY = new TextValue();

    final class TextValue {
        public final Boolean unset;
        public final String text;
        public final @StringRes int textRes;

        public TextValue() {
            this.unset = true;
            this.text = null;
            this.textRes = -1;
        }

        public boolean isSet() { return !unset; }

        public String getText() {
            // -1 marks "no resource". A resource id is resolved through the application context at
            // call time.
            if (textRes == -1) {
                return text;
            }
            return  AppContext.getContext().getString(textRes);
        }

        public TextValue(String text) {
            this.unset = false;
            this.text = text;
            this.textRes = -1;
        }

        /**
         * Passing -1 here makes the value look as if it has no resource, so getText returns the
         * null text instead of looking up a resource.
         */
        public TextValue(@StringRes int textRes) {
            this.unset = false;
            this.text = null;
            this.textRes = textRes;
        }
    }
}
