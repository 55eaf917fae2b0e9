/*
 * Holds a single static, publicly writable InstanceHolder reference, which starts out null.
 */
package unnamed;

public final class InstanceHolder
{
    public static InstanceHolder instance;
}
