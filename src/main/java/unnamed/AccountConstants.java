/*
 * Holds a single int constant, NONE, which a static initializer sets to zero.
 */
package unnamed;

public final class AccountConstants extends AccountService2.AccountServiceStub {
    public static final int NONE;

    static {
        NONE = 0;
    }
}
