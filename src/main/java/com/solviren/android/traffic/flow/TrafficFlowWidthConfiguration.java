package com.solviren.android.traffic.flow;

/**
 * Calculates the width for the polyline that represents traffic flow based on the zoom level
 */
public class TrafficFlowWidthConfiguration {

    public final static int CLOSE = 6;
    public final static int FAR = 2;
    public final static int TRAFFIC_POLYLINE_WIDTH_PIXELS = 4;

    /**
     * Zoom above 15 gives 6 and below 10 gives 2. Zoom 10 through 15 inclusive gives 4, so 15.0
     * gives 4 and 15.1 gives 6.
     */
    public static int getWidthForZoom(double zoom) {
        if(zoom > 15 ) return CLOSE;
        if(zoom < 10) return FAR;

        return TRAFFIC_POLYLINE_WIDTH_PIXELS;
    }
}
