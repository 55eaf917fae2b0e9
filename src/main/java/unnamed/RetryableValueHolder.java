/*
 * Property-reference subclass that passes all five constructor arguments straight to
 * AbstractPropertyReference2.
 */
package unnamed;

public final class RetryableValueHolder extends AbstractPropertyReference2 {

    public RetryableValueHolder(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
