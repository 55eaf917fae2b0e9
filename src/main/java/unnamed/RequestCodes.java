package unnamed;

/**
 * Request codes for startActivityForResult, one per started activity class.
 */
public final class RequestCodes {

    /**
     * The class name's hash in the lower 16 bits, the range FragmentActivity accepts for a request
     * code.
     */
    public static int of(Class<?> activityClass) {
        return activityClass.getName().hashCode() & 0xFFFF;
    }
}
