/*
 * Holds a flat table of public static int values, one per name, with no methods. Entries are
 * listed by name in character order, not by value: uppercase names sort before lowercase ones, and
 * "EnhancedButtonLayer" comes before "EnhancedButton_Nonary" because 'L' sorts before '_'. The
 * values are neither contiguous nor in declaration order; EnhancedButtonLayer is 2132017593, while
 * the entry after it is 2132017576.
 */
package unnamed;

public final class StyleResource {
    /**
     * The fields are not final, so each read happens at run time instead of being inlined as a
     * constant, and any code can reassign a value for the whole process.
     */
    public static int AlertDialogButtonBar = 2132017154;
    public static int AlertDialogTitle = 2132017155;
    public static int AlertDialogTitleTextAppearance = 2132017156;
    public static int AlertDialogView = 2132017157;
    public static int AlertDialogViewBottom = 2132017158;
    /**
     * BoldText at 2132017506 follows AlertDialogViewBottom at 2132017158, a gap of 348, so a value
     * cannot be worked out from a name's position in the table.
     */
    public static int BoldText = 2132017506;
    public static int ChatGroupLogo = 2132017519;
    public static int ChatGroupMembers = 2132017520;
    public static int ChatGroupMembersPelleted = 2132017521;
    public static int CustomSpinner_Relationship = 2132017532;
    public static int DS_Bold = 2132017533;
    public static int DS_Bold_12_White = 2132017534;
    public static int DS_Bold_14_Black = 2132017535;
    public static int DS_Bold_18_Black = 2132017536;
    public static int DS_Bold_18_Teal = 2132017537;
    public static int DS_Bold_20_Black = 2132017538;
    public static int DS_Bold_25_Black = 2132017539;
    public static int DS_Bold_28_Black = 2132017540;
    public static int DS_Reg = 2132017541;
    public static int DS_Reg_14_Black = 2132017542;
    public static int DS_Reg_14_CoolGrey6 = 2132017543;
    public static int DS_Reg_14_White = 2132017544;
    public static int DS_Reg_16_Black = 2132017545;
    public static int DS_Reg_16_Grey = 2132017546;
    public static int DS_Reg_18_Black = 2132017547;
    public static int DS_Reg_18_Grey = 2132017548;
    public static int DS_Reg_18_Purple = 2132017549;
    public static int DS_Reg_18_Teal = 2132017550;
    public static int DS_Reg_24_Black = 2132017551;
    public static int DateRangeSelector = 2132017552;
    public static int DialogTitleBar = 2132017560;
    public static int DialogTitleBar_close = 2132017561;
    public static int DialogTitleBar_title = 2132017562;
    /**
     * EnhancedButton is 2132017571, while its _Primary, _Secondary and _Tertiary entries are
     * 2132017577, 2132017583 and 2132017587, so related names do not get adjacent values.
     */
    public static int EnhancedButton = 2132017571;
    public static int EnhancedButtonLayer = 2132017593;
    public static int EnhancedButton_Nonary = 2132017576;
    public static int EnhancedButton_Primary = 2132017577;
    public static int EnhancedButton_Secondary = 2132017583;
    public static int EnhancedButton_Tertiary = 2132017587;
    public static int Font_Display_Bold = 2132017602;
    public static int Font_Display_Regular = 2132017603;
    public static int HeaderActionBar = 2132017611;
    public static int HeaderActionBarConversation = 2132017612;
    public static int HeaderActionBarConversation_title = 2132017613;
    public static int HeaderActionBarForContacts = 2132017614;
    public static int HeaderActionBarForContacts_title = 2132017615;
    public static int HeaderActionBarGroup = 2132017616;
    public static int HeaderActionBarGroupManageMembers = 2132017617;
    public static int HeaderActionBarGroupManageMembers_title = 2132017618;
    public static int HeaderActionBarGroup_title = 2132017619;
    public static int HeaderActionBarMediaGroup = 2132017620;
    public static int HeaderActionBarMediaRegular = 2132017621;
    public static int HeaderActionBarMediaRegular_title = 2132017622;
    public static int HeaderActionBarSecondary = 2132017623;
    public static int HeaderActionBar_back = 2132017624;
    public static int HeaderActionBar_cross = 2132017625;
    public static int HeaderActionBar_title = 2132017626;
    public static int HeaderActionBar_titleOneLine = 2132017627;
    public static int LabelledSpinnerLayout_Hint = 2132017722;
    public static int LabelledSpinnerLayout_Spinner = 2132017723;
    public static int LiteText = 2132017724;
    public static int MediumText = 2132017751;
    public static int RegularText = 2132017823;
    public static int TX_Bold = 2132017947;
    public static int TX_Bold_10_White = 2132017948;
    public static int TX_Bold_12_Black = 2132017949;
    public static int TX_Bold_14_Black = 2132017950;
    public static int TX_Bold_14_White = 2132017951;
    public static int TX_Bold_16_Black = 2132017952;
    public static int TX_Bold_16_CoolGrey6 = 2132017953;
    public static int TX_Bold_18_Black = 2132017954;
    public static int TX_Bold_20_Black = 2132017955;
    public static int TX_Bold_24_Black = 2132017956;
    public static int TX_Reg = 2132017957;
    public static int TX_Reg_12_Black = 2132017958;
    public static int TX_Reg_12_Black20p = 2132017959;
    public static int TX_Reg_12_CoolGrey6 = 2132017960;
    public static int TX_Reg_12_Grey = 2132017961;
    public static int TX_Reg_12_Red = 2132017962;
    public static int TX_Reg_12_White = 2132017963;
    public static int TX_Reg_14_Black = 2132017964;
    public static int TX_Reg_14_Black20p = 2132017965;
    public static int TX_Reg_14_Grey = 2132017966;
    public static int TX_Reg_14_Red2 = 2132017967;
    public static int TX_Reg_14_White = 2132017968;
    public static int TX_Reg_15_White = 2132017969;
    public static int TX_Reg_16_Black = 2132017970;
    public static int TX_Reg_16_Black20p = 2132017971;
    public static int TX_Reg_16_DarkGrey = 2132017972;
    public static int TX_Reg_16_White = 2132017973;
    public static int TX_Reg_18_Black = 2132017974;
    /**
     * Text45 to Text75 are four consecutive values, 2132017975 to 2132017978, directly after
     * TX_Reg_18_Black at 2132017974.
     */
    public static int Text45 = 2132017975;
    public static int Text55 = 2132017976;
    public static int Text65 = 2132017977;
    public static int Text75 = 2132017978;
    /**
     * Text_DS_Bold sorts after Text75 because '_' comes after digits, and its value 2132018140
     * jumps well past the Text entries.
     */
    public static int Text_DS_Bold = 2132018140;
    public static int ToastView = 2132018372;
    /**
     * The three lowercase names close the table because lowercase letters sort after every
     * uppercase letter and after '_'.
     */
    public static int simpletooltip_default = 2132018807;
    public static int spinnerChoiceStyle = 2132018808;
    public static int spinnerListItemStyle = 2132018809;
}
