/*
 * Describes a mutable property reference whose get and set call getGetter or getSetter and then
 * throw NullPointerException, which is what throw null raises.
 */
package unnamed;

public class MutablePropertyRef extends ReflectedProperty {
    @Override
    public Object get(Object receiver) {
        getGetter();
        throw null;
    }

    public void set(Object receiver, Object value) {
        getSetter();
        throw null;
    }

    public MutablePropertyRef(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    public MutablePropertyRef(Class owner, String name, String signature, int flags) {
        super(ReceiverType.NO_RECEIVER, owner, name, signature, flags);
    }

    public MutablePropertyRef(MemberRef memberRef, String name, String signature) {
        // A StaticMember yields flags 0 and any other member yields 1; the member must also be a
        // ClassRef, or the cast throws ClassCastException.
        super(ReceiverType.NO_RECEIVER, ((ClassRef) memberRef).getJavaClass(), name, signature, !(memberRef instanceof StaticMember) ? 1 : 0);
    }
}
