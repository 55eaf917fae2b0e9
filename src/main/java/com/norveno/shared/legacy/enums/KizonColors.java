/*
 * Defines a colour enum and a picture-type enum, plus two static helpers: one tests whether a
 * string names a constant of a given enum, the other maps a Color to its position in the colour
 * list.
 */
package com.norveno.shared.legacy.enums;

public class KizonColors {
    public enum Color {
        Blue,
        DarkGreen,
        Green,
        LightPink,
        NavyBlue,
        Orange,
        Pink,
        Purple,
        Red,
        Teal,
        Yellow
    }

    public enum Type {
        Default,
        Girl,
        Boy,
        Picture
    }

    /**
     * @param enumClass  - Enum class which will be checked
     * @param enumStatus - value which will be checked
     * @return true if ENUM contains value otherwise false.
     */
    public static <E extends Enum<E>> boolean checkIfEnumContains(Class<E> enumClass, String enumStatus) {
        try {
            // Enum.valueOf needs the exact constant name, case included, so "Blue" gives true and
            // "blue" gives false; only IllegalArgumentException is caught here.
            Enum.valueOf(enumClass, enumStatus);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static int getColorPositionFromEnum (Color color) {
        if (null == color) {
            return -1;
        }
        // Each case returns the constant's place in declaration order, so Purple, the eighth
        // constant, gives 7.
        switch (color) {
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
        }
        // Null has already returned -1, so this 0 is reached only by a constant that has no case
        // above.
        return 0;
    }
}
