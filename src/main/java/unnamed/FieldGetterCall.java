/*
 * Property reference that passes receiver, owning class, name, signature and flags to
 * AbstractPropertyReference. The constructors differ only in where the receiver and class come
 * from.
 */
package unnamed;

/**
 * A getter of a field.
 */
public class FieldGetterCall
extends AbstractPropertyReference
{
  public FieldGetterCall(Class owner,
                         String name,
                         String type,
                         int flags)
  {
    super(CallableRef.NO_RECEIVER, owner, name, type, flags);
  }

  public FieldGetterCall(Object receiver,
                         Class owner,
                         String name,
                         String signature,
                         int flags)
  {
    super(receiver, owner, name, signature, flags);
  }

  /**
   * The class comes from casting o to ClassRef; flags are 0 for a StaticMember and 1 otherwise.
   */
  public FieldGetterCall(MemberRef o, String name, String erase) {
    super(CallableRef.NO_RECEIVER,
        ((ClassRef) o).getJavaClass(),
        name, erase, !(o instanceof StaticMember) ? 1 : 0);
  }

  @Override
  public Object get() {
    getGetter();
    throw null;
  }
}
