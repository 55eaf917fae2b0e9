package unnamed;

/**
 * The theme list's selection listener: its target is the ThemeSettingsFragment that a tapped theme
 * is handed to (ClickDispatcher's default kind reads it from ThemeAdapter.themeLoader).
 */
public final class ThemeLoader {
    public final Object target;

    public ThemeLoader(Object target) {
        this.target = target;
    }
}
