// Stand-in for the map module's MapStyleType (see stubs/com/pelvatix/location/maps/MapView): the
// map styles the screens switch between.
package unnamed;

public enum MapStyleType {
    VERIZON_DAY,
    VERIZON_SAT
}
