package unnamed;

/**
 * The three tutorial panels shown over the tabs screen, in the order they are shown.
 */
public enum TutorialType {
    TUTO_DASHBOARD,
    TUTO_CONTACTS,
    TUTO_DEVICES
}
