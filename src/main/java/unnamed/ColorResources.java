/*
 * Holds named integer identifiers, one per field, which other code reads by field name. The fields
 * are public static and not final, so assigning to one changes the value every later reader sees.
 * Read top to bottom, the values are all distinct and strictly ascending.
 */
package unnamed;

public final class ColorResources {
   public static int buttonPrimaryDisabledTint = 0x7f060033;
   public static int buttonPrimaryTint = 0x7f060034;
   public static int buttonSecondaryDisabledTint = 0x7f060035;
   public static int buttonSecondaryTint = 0x7f060036;
   /**
    * Names in two styles sit side by side with different values, for example button_primary and
    * buttonPrimaryTint, so picking a similar-looking name yields a different identifier.
    */
   public static int button_nonary = 0x7f06003c;
   public static int button_primary = 0x7f06003d;
   public static int button_secondary = 0x7f06003e;
   public static int button_selector = 0x7f06003f;
   public static int button_tertiary = 0x7f060040;
   public static int coolGrey1 = 0x7f060067;
   public static int coolGrey10 = 0x7f060068;
   public static int coolGrey3 = 0x7f060069;
   public static int coolGrey5 = 0x7f06006a;
   public static int coolGrey6 = 0x7f06006b;
   public static int coolGrey8 = 0x7f06006c;
   public static int gizmoBackground = 0x7f0600aa;
   public static int gizmoBackgroundTransparence = 0x7f0600ab;
   public static int gizmoBlack = 0x7f0600ac;
   public static int gizmoDarkGrey = 0x7f0600ad;
   public static int gizmoGrey = 0x7f0600af;
   public static int gizmoGreyMsg = 0x7f0600b0;
   public static int gizmoLightGrey = 0x7f0600b1;
   public static int gizmoOrange = 0x7f0600b2;
   public static int gizmoPink = 0x7f0600b3;
   public static int gizmoPurple = 0x7f0600b4;
   public static int gizmoRed = 0x7f0600b5;
   public static int gizmoRed2 = 0x7f0600b6;
   public static int gizmoTeal = 0x7f0600b7;
   public static int gizmoTealTransparent = 0x7f0600b9;
   public static int gizmoWhite = 0x7f0600ba;
   public static int gizmoYellow = 0x7f0600bb;
   public static int gray_400 = 0x7f0600bc;
   public static int gray_600 = 0x7f0600bd;
   public static int letter_color = 0x7f060135;
   public static int light_blue_400 = 0x7f060137;
   public static int light_blue_600 = 0x7f060138;
   public static int paleWhite = 0x7f060497;
   public static int progressGlyphCircles = 0x7f0604a3;
   public static int textHint = 0x7f0604d0;
   public static int textInput = 0x7f0604d1;
   public static int textInputDisabled = 0x7f0604d2;
   /**
    * text_input and textInput are separate fields with different values.
    */
   public static int text_input = 0x7f0604d5;
   public static int toolTipGrey = 0x7f0604e0;
   public static int transparent = 0x7f0604e3;
}
