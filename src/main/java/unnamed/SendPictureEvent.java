/*
 * An AnalyticsEvent subclass with no extra fields, built only through the parent constructor.
 */
package unnamed;

public final class SendPictureEvent extends AnalyticsEvent {

    public SendPictureEvent() {
        super();
    }

}
