/*
 * Wraps one ComponentRegistrar so it can be handed out through the Provider2 interface; get()
 * returns that same instance on every call.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

public final class ComponentRegistrarSupplier implements Provider2 {
    public final ComponentRegistrar registrar;

    public ComponentRegistrarSupplier(ComponentRegistrar componentRegistrar) {
        this.registrar = componentRegistrar;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        return registrar;
    }
}
