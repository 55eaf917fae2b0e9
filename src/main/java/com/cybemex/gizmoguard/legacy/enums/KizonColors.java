/*
 * Converts Color constants to integer positions and back, and tests whether a string names a
 * constant of an enum. The two position methods use different bases: zero-based from a color,
 * one-based to a color.
 */
package com.cybemex.gizmoguard.legacy.enums;

public class KizonColors {

    public static enum Color {
        /**
         * The switches below assign positions by name, so reordering these constants does not
         * change any position; the zero-based positions currently equal ordinal().
         */
        Blue, DarkGreen,Green,LightPink,NavyBlue,Orange,Pink,Purple,Red,Teal, Yellow;
    }

    public static enum Type {
        Default, Girl, Boy, Picture;
    }

    public static int getColorPositionFromEnum(Color color){
        // A null color yields -1, which is outside the valid range 0..10.
        if(color == null) return -1;
        switch(color) {
            case Blue:
                return 0;
            case DarkGreen:
                return 1;
            case Green:
                return 2;
            case LightPink:
                return 3;
            case NavyBlue:
                return 4;
            case Orange:
                return 5;
            case Pink:
                return 6;
            case Purple:
                return 7;
            case Red:
                return 8;
            case Teal:
                return 9;
            case Yellow:
                return 10;
            // Every current Color has its own case, so this is reached only by a constant added
            // without one, which then maps to 0 like Blue.
            default:
                return 0;
        }
    }

    // Positions here are one-based, unlike getColorPositionFromEnum
    public static Color getColorFromPositionInEnum(int position){
        switch(position) {
            case 1:
                return Color.Blue;
            case 2:
                return Color.DarkGreen;
            case 3:
                return Color.Green;
            case 4:
                return Color.LightPink;
            case 5:
                return Color.NavyBlue;
            case 6:
                return Color.Orange;
            case 7:
                return Color.Pink;
            case 8:
                return Color.Purple;
            case 9:
                return Color.Red;
            case 10:
                return Color.Teal;
            case 11:
                return Color.Yellow;
            // Any position outside 1..11, including 0 and negatives, returns Purple; for example,
            // 12 gives the same color as 8.
            default:
                return Color.Purple;
        }
    }

    /**
     * Returns true only when valueToCheck exactly matches a constant name, case included: "Teal"
     * is true for Color but "teal" is false. Unknown names make Enum.valueOf throw
     * IllegalArgumentException, which is caught and leaves contains false.
     */
    public static <E extends Enum<E>> boolean checkIfEnumContains(Class<E> clazz, String valueToCheck) {
        boolean contains = false;
        try {
            Enum.valueOf(clazz, valueToCheck);
            contains = true;
        } catch (IllegalArgumentException e) { }
        return contains;
    }
}
