package unnamed;

import java.util.regex.Pattern;

/**
 * What the SMS code receiver (SmsRetrieverReceiver) reads the code with: the pattern whose first
 * group is the code, and the verification screen waiting for it.
 */
public final class SmsCodeListener {
    public static ListenerHolder listenerHolder;

    public static final class PatternCallback implements SmsRetrieverReceiver.SmsCallback {
        public final Pattern codePattern;

        public PatternCallback(Pattern codePattern) {
            this.codePattern = codePattern;
        }
    }
}
