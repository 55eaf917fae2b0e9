package unnamed;

/**
 * Analytics: a screen (or page) the user opened, under its name.
 */
public final class ScreenEvent extends AnalyticsEvent {

    public ScreenEvent() {
    }

    public ScreenEvent(String name) {
        this.name = name;
    }
}
