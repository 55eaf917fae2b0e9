/*
 * Forwards to FunctionReferenceBase, using the fixed NO_RECEIVER in the first two constructors and
 * a caller-given receiver in the third.
 */
package unnamed;

public class FunctionReferenceAdapter extends FunctionReferenceBase {
    public FunctionReferenceAdapter(int i, MemberRef memberRef, String name, String signature) {
        // memberRef must also be a ClassRef to supply the owner class. The last argument is 0 for
        // a StaticMember and 1 otherwise.
        super(i, ReceiverType.NO_RECEIVER, ((ClassRef) memberRef).getOwnerClass(), name, signature, !(memberRef instanceof StaticMember) ? 1 : 0);
    }

    public FunctionReferenceAdapter(int i, Class ownerClass, String name, String signature, int id) {
        super(i, ReceiverType.NO_RECEIVER, ownerClass, name, signature, id);
    }

    public FunctionReferenceAdapter(int id, Object receiver, Class ownerClass, String name, String sigLevel, int i2) {
        super(id, receiver, ownerClass, name, sigLevel, i2);
    }
}
