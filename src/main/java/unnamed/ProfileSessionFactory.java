/*
 * Builds a ProfileSession from the stored ProfileSessionStore and the second argument of a
 * three-argument call.
 */
package unnamed;

public final class ProfileSessionFactory implements ThreeArgFunction {
    public final ProfileSessionStore store;

    public ProfileSessionFactory(ProfileSessionStore profileSessionStore) {
        this.store = profileSessionStore;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument must be a ProfileRequestFactory or null, otherwise the cast throws
        // ClassCastException.
        ProfileRequestFactory factory = (ProfileRequestFactory) obj;
        return new ProfileSession(this.store, obj2);
    }
}
