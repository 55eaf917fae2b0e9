/*
 * A zero-argument property reference that serves as its own reflected form. Reading it as a
 * function returns the property's value, and delegate lookup goes through whatever getReflected
 * returns.
 */
package unnamed;

public abstract class AbstractPropertyReference extends BasePropertyRef implements ReflectedProperty0 {
    public AbstractPropertyReference() {
    }

    @Override
    public Object getDelegate() {
        return ((ReflectedProperty0) getReflected()).getDelegate();
    }

    @Override
    public ReflectedCallable computeReflected() {
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public ReflectedProperty0.Getter getGetter() {
        ((ReflectedProperty0) getReflected()).getGetter();
        return null;
    }

    @Override
    public Object invoke() {
        // Calling the reference with no arguments simply reads its current value through get.
        return get();
    }

    public ReflectedProperty.Getter getGetterAlias() {
        getGetter();
        return null;
    }

    public AbstractPropertyReference(Object obj) {
        super(obj);
    }

    public AbstractPropertyReference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
