package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * AppLogger off Android: hands on to the java.util.logging logger AppLogger.create gives it.
 */
public final class JavaLogger extends AppLogger {
    public Logger delegate;

    @Override
    public void logDebug(String message) {
        delegate.log(Level.FINE, message);
    }

    @Override
    public void logInfo(String message) {
        delegate.log(Level.INFO, message);
    }

    @Override
    public void logWarning(String message) {
        delegate.log(Level.WARNING, message);
    }
}
