/*
 * Six placements, a top or bottom row with start, middle or end; isAbove is true for the three Top
 * values.
 */
package unnamed;

public enum Placement {

    TopStart,

    TopMiddle,

    TopEnd,

    BottomStart,

    BottomMiddle,

    BottomEnd;

    public boolean isAbove(){
        return (this == TopStart) || (this == TopMiddle) || (this == TopEnd);
    }
}
