/*
 * Holds Android layout resource ids as static int fields, one per layout, for code that inflates
 * these dialogs, header bars, toasts and the tooltip.
 */
package unnamed;

public final class LayoutResources {
    /**
     * These fields are not final, so any assignment at runtime changes the id for every reader
     * that comes after it.
     */
    public static int dialog_generic_header = 2131558534;
    public static int dialog_generic_layout = 2131558535;
    public static int layout_endless_waiting2 = 2131558806;
    public static int layout_header_action_bar = 2131558817;
    public static int layout_header_action_bar_conversation = 2131558818;
    public static int layout_header_action_bar_group = 2131558819;
    public static int layout_header_action_bar_media_backup = 2131558820;
    public static int layout_header_action_bar_media_backup_selecting = 2131558821;
    public static int layout_toast_alert = 2131558861;
    public static int layout_toast_alert_error = 2131558863;
    public static int layout_toast_alert_success = 2131558864;
    public static int layout_toast_in_blue = 2131558865;
    public static int layout_toast_in_red = 2131558866;
    public static int layout_toast_in_yellow = 2131558867;
    public static int layout_toast_old_school = 2131558869;
    public static int layout_tooltip = 2131558870;

}
