/*
 * Property reference that serves as its own reflected form: computeReflected returns this object.
 * getDelegate and getGetter go through getReflected(), which is cast to ReflectedProperty.
 */
package unnamed;

public abstract class ReflectedPropertyReference extends PropertyReferenceBase implements ReflectedProperty {

    public ReflectedPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        return this;
    }

    @Override
    public final Object getDelegate() {
        return ((ReflectedProperty) getReflected()).getDelegate();
    }

    @Override
    public final ReflectedPropertyBase.Getter getGetter() {
        ((ReflectedProperty) getReflected()).getGetter();
        return null;
    }

    @Override
    public final Object invoke() {
        // Invoking the reference with no arguments is the same as reading its value through get().
        return get();
    }
}
