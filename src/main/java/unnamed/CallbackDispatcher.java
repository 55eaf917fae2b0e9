package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One class served several library callbacks, chosen by kind.
 */
public final class CallbackDispatcher implements Function1 {
    public final int kind;

    public final Object payload;

    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Every kind this class merged (Room's relation fetches of AccountProfileDao_Impl and
     * NotificationDao_Impl, DataStore's corruption handler, WorkManager's status and work spec
     * reads) runs from those classes' own code, so no kind has work left here.
     */
    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
