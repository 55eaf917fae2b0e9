/*
 * Palette of 21 group chat colors, each bound to a color resource; the ordinal serves as the
 * color's stored index. parseFrom maps any int to a constant.
 */
package unnamed;

import androidx.annotation.ColorRes;

import com.cybemex.gizmopal.R;

public enum GroupChatColor {

    COLOR0(R.color.group_chat_color),
    COLOR1(R.color.group_chat_color1),
	COLOR2(R.color.group_chat_color2),
	COLOR3(R.color.group_chat_color3),
	COLOR4(R.color.group_chat_color4),
	COLOR5(R.color.group_chat_color5),
	COLOR6(R.color.group_chat_color6),
	COLOR7(R.color.group_chat_color7),
	COLOR8(R.color.group_chat_color8),
	COLOR9(R.color.group_chat_color9),
	COLOR10(R.color.group_chat_color10),
	COLOR11(R.color.group_chat_color11),
	COLOR12(R.color.group_chat_color12),
	COLOR13(R.color.group_chat_color13),
	COLOR14(R.color.group_chat_color14),
	COLOR15(R.color.group_chat_color15),
	COLOR16(R.color.group_chat_color16),
	COLOR17(R.color.group_chat_color17),
	COLOR18(R.color.group_chat_color18),
	COLOR19(R.color.group_chat_color19),
	COLOR20(R.color.group_chat_color20);

    @ColorRes
    final int _colorId;

    GroupChatColor(@ColorRes int colorId) {
        this._colorId = colorId;
    }

    public static GroupChatColor parseFrom(int index) {
        // Negative indexes fall back to COLOR0.
        if(index < 0)
            return COLOR0;
        // Indexes past the end wrap through COLOR1..COLOR20 only, never COLOR0. With 21 values,
        // index 21 gives (0 % 20) + 1 = COLOR1, 40 gives COLOR20, and 41 wraps to COLOR1 again.
        if (index >= values().length)
            return values()[((index - values().length) % (values().length - 1)) + 1];
        return values()[index];
    }

    public int getColorIndex() {
        // The index is the ordinal, so reordering or inserting constants changes the index of
        // existing colors and how stored values parse.
        return ordinal();
    }

    @ColorRes
    public int getColorResource() {
        return _colorId;
    }
}
