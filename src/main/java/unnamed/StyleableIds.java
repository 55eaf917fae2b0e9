/*
 * Each int[] lists the attribute ids of one styleable in ascending order. Each Name_attr int is
 * that attribute's position in the Name array. It is used to read the value from a TypedArray
 * obtained with the same array. None of the fields is final, and reassigning any of them would
 * misread attributes.
 */
package unnamed;

/**
 * Attribute ids and attribute indices of the app's styleable declarations.
 */
public final class StyleableIds {
    /**
     * Index 0 reads id 2130968629 and index 1 reads id 2130970308.
     */
    public static int[] ActionBarFragment = new int[]{2130968629, 2130970308};
    public static int ActionBarFragment_allowBack = 0;
    public static int ActionBarFragment_titleLabel = 1;
    public static int[] ActuableItemLayout = new int[]{2130968618, 2130968619, 2130968620, 2130968621};
    public static int ActuableItemLayout_actuatorLayout = 0;
    public static int ActuableItemLayout_actuatorMode = 1;
    public static int ActuableItemLayout_actuatorRevealed = 2;
    public static int ActuableItemLayout_actuatorWidth = 3;
    public static int[] AvatarView = new int[]{2130969069, 2130970074};
    public static int AvatarView_displayWatchIcon = 0;
    public static int AvatarView_srcWatchIcon = 1;
    public static int[] ButtonBarContainerTheme = new int[]{2130969792, 2130969793};
    public static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
    public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;
    /**
     * 16842964 is the smallest id, so android_background sits at index 0 ahead of the tsquare
     * attributes.
     */
    public static int[] CalendarPickerView = new int[]{16842964, 2130970368, 2130970369, 2130970370, 2130970371, 2130970372, 2130970373, 2130970374, 2130970382};
    public static int CalendarPickerView_android_background = 0;
    public static int CalendarPickerView_tsquare_dayBackground = 1;
    public static int CalendarPickerView_tsquare_dayTextColor = 2;
    public static int CalendarPickerView_tsquare_displayAlwaysDigitNumbers = 3;
    public static int CalendarPickerView_tsquare_displayDayNamesHeaderRow = 4;
    public static int CalendarPickerView_tsquare_displayHeader = 5;
    public static int CalendarPickerView_tsquare_dividerColor = 6;
    public static int CalendarPickerView_tsquare_headerTextColor = 7;
    public static int CalendarPickerView_tsquare_titleTextStyle = 8;
    /**
     * Fifteen ids, matched by indices 0 to 14 in the order of the field names.
     */
    public static int[] CustomStep = new int[]{2130970100, 2130970101, 2130970102, 2130970103, 2130970104, 2130970105, 2130970106, 2130970107, 2130970108, 2130970109, 2130970110, 2130970111, 2130970112, 2130970113, 2130970114};
    public static int CustomStep_stepsDividerColor = 0;
    public static int CustomStep_stepsDividerDrawFirst = 1;
    public static int CustomStep_stepsDividerDrawLast = 2;
    public static int CustomStep_stepsDividerSize = 3;
    public static int CustomStep_stepsDividerStep = 4;
    public static int CustomStep_stepsEndValue = 5;
    public static int CustomStep_stepsPointEndColor = 6;
    public static int CustomStep_stepsPointSize = 7;
    public static int CustomStep_stepsPointStartColor = 8;
    public static int CustomStep_stepsStartAngle = 9;
    public static int CustomStep_stepsStartValue = 10;
    public static int CustomStep_stepsStrokeCap = 11;
    public static int CustomStep_stepsStrokeColor = 12;
    public static int CustomStep_stepsStrokeWidth = 13;
    public static int CustomStep_stepsSweepAngle = 14;
    /**
     * titleLabel reads 2130970308 here at index 3, the same id that ActionBarFragment reads at
     * index 1.
     */
    public static int[] DialogHeaderTitleBar = new int[]{2130968630, 2130968849, 2130969481, 2130970308, 2130970317};
    public static int DialogHeaderTitleBar_allowClose = 0;
    public static int DialogHeaderTitleBar_closeStyle = 1;
    public static int DialogHeaderTitleBar_layout = 2;
    public static int DialogHeaderTitleBar_titleLabel = 3;
    public static int DialogHeaderTitleBar_titleStyle = 4;
    /**
     * A single-id array, so its only index is 0.
     */
    public static int[] EnhancedChoices = new int[]{2130969263};
    public static int EnhancedChoices_groupSelection = 0;
    public static int[] EnhancedTextInputLayout = new int[]{2130970091, 2130970095};
    public static int EnhancedTextInputLayout_state_highlighted = 0;
    public static int EnhancedTextInputLayout_state_locked = 1;
    /**
     * android_layout is 0 and allowBack is 1 because 16842994 sorts before 2130968629. The indices
     * follow id order, not the order of the fields below.
     */
    public static int[] HeaderActionBar = new int[]{16842994, 2130968629, 2130968662, 2130970308, 2130970317};
    public static int HeaderActionBar_allowBack = 1;
    public static int HeaderActionBar_android_layout = 0;
    public static int HeaderActionBar_backStyle = 2;
    public static int HeaderActionBar_titleLabel = 3;
    public static int HeaderActionBar_titleStyle = 4;
    /**
     * This array shares 2130968629 and 2130970308 with ActionBarFragment but holds them at 0 and
     * 2. An index is only valid with its own styleable's array.
     */
    public static int[] HeaderBar = new int[]{2130968629, 2130969481, 2130970308, 2130970317};
    public static int HeaderBar_allowBack = 0;
    public static int HeaderBar_layout = 1;
    public static int HeaderBar_titleLabel = 2;
    public static int HeaderBar_titleStyle = 3;
    /**
     * Seven ids, read through indices 0 to 6.
     */
    public static int[] InvertedTextProgressbar = new int[]{2130969786, 2130969801, 2130970187, 2130970266, 2130970267, 2130970268, 2130970269};
    public static int InvertedTextProgressbar_max_progress = 0;
    public static int InvertedTextProgressbar_min_progress = 1;
    public static int InvertedTextProgressbar_text = 2;
    public static int InvertedTextProgressbar_text_color = 3;
    public static int InvertedTextProgressbar_text_inverted_color = 4;
    public static int InvertedTextProgressbar_text_size = 5;
    public static int InvertedTextProgressbar_text_typeface = 6;
    /**
     * Seven cell state ids, indexed 0 to 6.
     */
    public static int[] calendar_cell = new int[]{2130970375, 2130970376, 2130970377, 2130970378, 2130970379, 2130970380, 2130970381};
    public static int calendar_cell_tsquare_state_current_month = 0;
    public static int calendar_cell_tsquare_state_highlighted = 1;
    public static int calendar_cell_tsquare_state_range_first = 2;
    public static int calendar_cell_tsquare_state_range_last = 3;
    public static int calendar_cell_tsquare_state_range_middle = 4;
    public static int calendar_cell_tsquare_state_selectable = 5;
    public static int calendar_cell_tsquare_state_today = 6;

}
