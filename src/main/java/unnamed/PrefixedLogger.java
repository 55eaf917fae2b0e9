package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * Simple wrapper class designed to simplify logging using the Android logger.
 */
public final class PrefixedLogger {

    /**
     * Either empty or in the form of "[PREFIX1,PREFIX2] ". This will be prefixed to all messages.
     */
    public final String argsPrefix;

    /**
     * Debugging tag to apply to all log messages.
     */
    public final String tag;

    /**
     * Minimum logging level to show logs.
     *
     * @see android.util.Log
     */
    public final int level;

    /**
     * Creates a new PrefixedLogger which logs everything with a prefix followed by the provided message.
     *
     * @param tag         The debugging tag to prepend to each log message.
     * @param prefixItems The collection of items (i.e. debugging flags) which will be prefixed to
     *                    all log messages, joined by commas inside one pair of brackets.
     */
    public PrefixedLogger(final @NonNull String tag,
                          final @NonNull String... prefixItems) {
        // The prefix is built once here. With items "A" and "B" it is "[A,B] "; with no items it
        // is empty.
        final int numArgs = prefixItems.length;
        if (numArgs == 0) {
            argsPrefix = "";
        } else {
            final StringBuilder buffer = new StringBuilder();
            buffer.append('[');
            for (int i = 0; i < numArgs; ++i) {
                final String nextPrefixItem = prefixItems[i];
                // A comma is added only once something follows '[', so an empty first item gets no
                // comma: "" and "B" give "[B] ".
                if (buffer.length() > 1) {
                    buffer.append(",");
                }
                buffer.append(nextPrefixItem);
            }
            buffer.append(']');
            buffer.append(' ');
            argsPrefix = buffer.toString();
        }

        this.tag = tag;
        // Android log tags are limited to 23 characters; a longer tag makes the constructor fail.
        Preconditions2.checkArgument(tag.length() <= 23,
                "tag \"%s\" is longer than the %d character maximum", tag, 23);

        int logLevel;
        // This finds the lowest level that is loggable for the tag. If none is, the loop ends at
        // ASSERT + 1 (8), so verbose never writes.
        for (logLevel = Log.VERBOSE; logLevel <= Log.ASSERT; logLevel++) {
            if (Log.isLoggable(tag, logLevel)) {
                break;
            }
        }

        this.level = logLevel;
    }

    public final void debug(final @NonNull String message, final @NonNull Object... messageArgs) {
        if (level <= Log.DEBUG) {
            // The message is only formatted; nothing is written to the log here.
            format(message, messageArgs);
        }
    }

    public final void errorWithException(final @NonNull String message,
                                         final @NonNull Exception exception,
                                         final @NonNull Object... messageArgs) {
        // error, info and warn always write, whatever the level.
        final String preparedMessage = format(message, messageArgs);
        Log.e(tag, preparedMessage, exception);
    }

    public final void error(final @NonNull String message, final @NonNull Object... messageArgs) {
        final String preparedMessage = format(message, messageArgs);
        Log.e(tag, preparedMessage);
    }

    @NonNull
    public final String format(final @NonNull String message, final @NonNull Object... messageArgs) {
        // Without arguments the message is used as is, so a bare '%' in it is not parsed.
        // Locale.US keeps number formatting independent of the device locale.
        final String updatedMessage =
                ((messageArgs.length <= 0 ) ? message : String.format(Locale.US, message, messageArgs));
        return (argsPrefix + updatedMessage);
    }

    public final void info(final @NonNull String message, final @NonNull Object... messageArgs) {
        final String preparedMessage = format(message, messageArgs);
        Log.i(tag, preparedMessage);
    }

    public final void verbose(final @NonNull String message, final @NonNull Object... messageArgs) {
        // Verbose messages are formatted and written only when the tag is loggable at VERBOSE.
        if (level <= Log.VERBOSE) {
            final String preparedMessage = format(message, messageArgs);
            Log.v(tag, preparedMessage);
        }
    }

    public final void warn(final @NonNull String message, final @NonNull Object... messageArgs) {
        final String preparedMessage = format(message, messageArgs);
        Log.w(tag, preparedMessage);
    }

}
