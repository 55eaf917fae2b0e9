/*
 * Picks a logger at runtime. On a VM whose java.vm.name is Dalvik, it returns an AndroidLogger
 * tagged with the class's simple name. Otherwise it returns a JavaLogger wrapping the
 * java.util.logging Logger of that name. Callers use only the three abstract log methods.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class AppLogger {
    public static AppLogger create(Class<?> cls) {
        String vmName = System.getProperty("java.vm.name");
        if (vmName.equalsIgnoreCase("Dalvik")) {
            String simpleName = cls.getSimpleName();
            AndroidLogger androidLogger = new AndroidLogger();
            androidLogger.tag = simpleName;
            return androidLogger;
        } else {
            // Non-Android JVM
            String simpleName = cls.getSimpleName();
            JavaLogger javaLogger = new JavaLogger();
            javaLogger.delegate = Logger.getLogger(simpleName);
            return javaLogger;
        }
    }

    public abstract void logDebug(String message);

    public abstract void logInfo(String message);

    public abstract void logWarning(String message);
}
