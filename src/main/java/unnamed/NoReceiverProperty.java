/*
 * Property reference with no bound receiver, built either from a member reference or from an
 * explicit owner class, name, signature and flags.
 */
package unnamed;

public class NoReceiverProperty extends PropertyRefBase {
    public NoReceiverProperty(MemberRef memberRef, String name, String signature) {
        // The flags argument is 1 unless memberRef is a StaticMember, in which case it is 0.
        super(ReceiverType.NO_RECEIVER, ((ClassRef) memberRef).getJavaClass(), name, signature, !(memberRef instanceof StaticMember) ? 1 : 0);
    }

    @Override
    public Object get(Object receiver) {
        getGetter();
        throw null;
    }

    public NoReceiverProperty(Class owner, String name, String signature, int flags) {
        super(ReceiverType.NO_RECEIVER, owner, name, signature, flags);
    }

    public NoReceiverProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
