/*
 * Static int fields named after layout dimensions. Each field holds one fixed number. The values
 * rise in the same order as the names are listed. The fields are not final, so any code can
 * reassign them at runtime.
 */
package unnamed;

public final class DimenResources {
    public static int action_bar_conversation_header_height = 2131165269;
    public static int action_bar_group_header_height = 2131165270;
    public static int action_bar_header_height = 2131165271;
    public static int activity_horizontal_margin = 2131165272;
    public static int activity_horizontal_margin_double = 2131165273;
    public static int activity_horizontal_margin_triple = 2131165274;
    public static int activity_vertical_margin = 2131165275;
    public static int activity_vertical_margin_double = 2131165276;
    public static int dialog_horizontal_margin = 2131165353;
    public static int dialog_margin = 2131165354;
    public static int dialog_vertical_margin = 2131165355;
    public static int fourStatusCardHeight = 2131165367;
    public static int item_horizontal_margin = 2131165459;
    public static int item_vertical_margin = 2131165463;
    public static int letter_tile_circle_thickness = 2131165469;
    public static int letter_tile_size = 2131165470;
    public static int margin_after_caret = 2131166100;
    public static int margin_before_caret = 2131166101;
    public static int margin_full_caret = 2131166102;
    public static int photo_square_size_max = 2131166412;
    public static int roundedButtonHeight = 2131166429;
    public static int roundedButtonMarginSep = 2131166430;
    public static int roundedButtonWidth = 2131166431;
    public static int schoolModeCardHeight = 2131166432;
    public static int textInputHeight = 2131166487;
    public static int tile_letter_font_size = 2131166492;
    public static int trackingActivityRVWidth = 2131166503;
}
