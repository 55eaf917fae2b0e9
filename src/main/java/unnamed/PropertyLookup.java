/*
 * Looks up a string property in three places and returns the first non-null value: Security
 * properties first, then the calling thread's override map, then System properties. Both global
 * reads run inside AccessController.doPrivileged. Returns null when none of the three defines the
 * key.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.Security;
import java.util.Map;

/**
 * Get's a property from the Security, System, or Thread Local properties.
 */
public final class PropertyLookup
{
    /**
     * Holds a per-thread Map of property overrides; a thread that never set one skips this step.
     */
    public static final ThreadLocal threadLocalOverrides = new ThreadLocal();

    static public String getProperty(final String key)
    {
        String propertyValue;

        // try security properties provider
        propertyValue = (String) AccessController.doPrivileged(
            new PrivilegedAction()
            {
                @Override
                public Object run()
                {
                    return Security.getProperty(key);
                }
            }
        );

        // A Security property wins even over a thread-local override, so a key set in both places
        // returns the Security value.
        if (propertyValue != null)
        {
            return propertyValue;
        }

        Map overrides = (Map) threadLocalOverrides.get();
        if (overrides != null)
        {
            // Map values are cast to String, so a value of any other type throws
            // ClassCastException.
            propertyValue = (String) overrides.get(key);
            if (propertyValue != null)
            {
                return propertyValue;
            }
        }

        // try system properties
        return (String) AccessController.doPrivileged(
            new PrivilegedAction()
            {
                @Override
                public Object run()
                {
                    return System.getProperty(key);
                }
            }
        );
    }
}
