/*
 * Subscribes a stored target to Instabug core events, with eventType choosing which of two static
 * handlers receives each one.
 */
package unnamed;

import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.core.eventbus.eventpublisher.Subscriber;

public final class EventSubscriber implements Subscriber {
    public final int eventType;

    public final Object target;

    public EventSubscriber(Object targett, int eventTypee) {
        this.eventType = eventTypee;
        this.target = targett;
    }

    // Forwards the event to one of two Instabug handlers, chosen by eventType.
    public final void onNewEvent(Object event) {
        int i = this.eventType;
        Object obj = this.target;
        switch (i) {
            case 0:
                // The target and event are cast here, so a target of the wrong class for the
                // chosen branch throws ClassCastException.
                com.instabug.bug.invocation.d.b((com.instabug.bug.invocation.d) obj, (IBGSdkCoreEvent) event);
                return;
            default:
                com.instabug.bug.invocation.invoker.e.a((com.instabug.bug.invocation.invoker.e) obj, (IBGSdkCoreEvent) event);
        }
    }
}
