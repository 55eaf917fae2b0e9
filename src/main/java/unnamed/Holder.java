/*
 * Mutable single-value box; toString prints the value or "null".
 */
package unnamed;

import java.io.Serializable;

public final class Holder<T> implements Serializable
{
    public T value;
    public final String toString()
    {
        return String.valueOf(value);
    }
}
