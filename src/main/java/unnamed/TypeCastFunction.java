/*
 * Narrows an element by type: code 0 returns it only if it is a PrimaryElement, any other code
 * only if it is a SecondaryElement, else null; a null input also yields null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TypeCastFunction implements Function1 {
    public final int type;

    public TypeCastFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        ScopeContext.Element element = (ScopeContext.Element) obj;
        switch (this.type) {
            case 0:
                return element instanceof PrimaryElement ? (PrimaryElement) element : null;
            default:
                return element instanceof SecondaryElement ? (SecondaryElement) element : null;
        }
    }
}
