/*
 * Holds integer attribute identifiers as public static fields that other code reads by name; the
 * class has no methods and no other state.
 */
package unnamed;

/**
 * 属性
 *
 */
public final class AttrRes
{
	/**
	 * The fields are not final, so any code can reassign them at run time and every later reader
	 * sees the new value.
	 */
	public static int actuatorLayout = 2130968618;
	public static int actuatorMode = 2130968619;
	public static int actuatorRevealed = 2130968620;
	public static int actuatorWidth = 2130968621;
	public static int allowBack = 2130968629;
	public static int allowClose = 2130968630;
	public static int backStyle = 2130968662;
	public static int closeStyle = 2130968849;
	public static int displayWatchIcon = 2130969069;
	public static int fontPath = 2130969231;
	public static int groupSelection = 2130969263;
	public static int layout = 2130969481;
	public static int max_progress = 2130969786;
	public static int metaButtonBarButtonStyle = 2130969792;
	public static int metaButtonBarStyle = 2130969793;
	public static int min_progress = 2130969801;
	public static int overStyleChecked = 2130969891;
	public static int overStyleDisabled = 2130969892;
	public static int overStyleRegular = 2130969893;
	public static int srcWatchIcon = 2130970074;
	/**
	 * state_highlighted and tsquare_state_highlighted are two separate fields with different
	 * values, so the prefix matters when picking one.
	 */
	public static int state_highlighted = 2130970091;
	public static int state_locked = 2130970095;
	/**
	 * stepsDividerColor through stepsSweepAngle hold the unbroken run 2130970100 to 2130970114,
	 * one value per field in name order.
	 */
	public static int stepsDividerColor = 2130970100;
	public static int stepsDividerDrawFirst = 2130970101;
	public static int stepsDividerDrawLast = 2130970102;
	public static int stepsDividerSize = 2130970103;
	public static int stepsDividerStep = 2130970104;
	public static int stepsEndValue = 2130970105;
	public static int stepsPointEndColor = 2130970106;
	public static int stepsPointSize = 2130970107;
	public static int stepsPointStartColor = 2130970108;
	public static int stepsStartAngle = 2130970109;
	public static int stepsStartValue = 2130970110;
	public static int stepsStrokeCap = 2130970111;
	public static int stepsStrokeColor = 2130970112;
	public static int stepsStrokeWidth = 2130970113;
	public static int stepsSweepAngle = 2130970114;
	public static int text = 2130970187;
	public static int text_color = 2130970266;
	public static int text_inverted_color = 2130970267;
	public static int text_size = 2130970268;
	public static int text_typeface = 2130970269;
	public static int titleLabel = 2130970308;
	public static int titleStyle = 2130970317;
	/**
	 * The tsquare_ fields likewise run without gaps from 2130970368 to 2130970382, fifteen fields
	 * in name order.
	 */
	public static int tsquare_dayBackground = 2130970368;
	public static int tsquare_dayTextColor = 2130970369;
	public static int tsquare_displayAlwaysDigitNumbers = 2130970370;
	public static int tsquare_displayDayNamesHeaderRow = 2130970371;
	public static int tsquare_displayHeader = 2130970372;
	public static int tsquare_dividerColor = 2130970373;
	public static int tsquare_headerTextColor = 2130970374;
	public static int tsquare_state_current_month = 2130970375;
	public static int tsquare_state_highlighted = 2130970376;
	public static int tsquare_state_range_first = 2130970377;
	public static int tsquare_state_range_last = 2130970378;
	public static int tsquare_state_range_middle = 2130970379;
	public static int tsquare_state_selectable = 2130970380;
	public static int tsquare_state_today = 2130970381;
	public static int tsquare_titleTextStyle = 2130970382;
}
