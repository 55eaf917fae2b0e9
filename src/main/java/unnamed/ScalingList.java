package unnamed;

import java.io.IOException;

/**
 * Represents a scaling list read from a bitstream.
 */
public final class ScalingList {
    public int[] scalingList;
    public boolean useDefaultScalingMatrixFlag;

    /**
     * Reads a scaling list from the input bitstream and stores it in a new ScalingList object.
     *
     * @param in stream to read from
     * @param sizeOfScalingList number of elements in the scaling list
     */
    public static ScalingList read(BitStreamReader in, int sizeOfScalingList) throws IOException {
        ScalingList scalingList = new ScalingList();
        scalingList.scalingList = new int[sizeOfScalingList];

        // Both start at 8. The first delta is applied to 8, and lastScale is what gets repeated
        // once nextScale reaches 0.
        int lastScale = 8;
        int nextScale = 8;
        for (int j = 0; j < sizeOfScalingList; j++) {

            if (nextScale != 0) {
                int deltaScale = in.readSignedExpGolomb("deltaScale");
                // Wraps into 0..255, e.g. lastScale 8 with delta -10 gives 254.
                nextScale = (lastScale + deltaScale + 256) % 256;
                // True only when the first read yields 0. After nextScale is 0 no more deltas are
                // read and every later entry repeats lastScale.
                scalingList.useDefaultScalingMatrixFlag = (j == 0 && nextScale == 0);
            }
            scalingList.scalingList[j] = (nextScale == 0) ? lastScale : nextScale;
            lastScale = scalingList.scalingList[j];
        }

        return scalingList;
    }

    @Override
    public final String toString() {
        return "ScalingList{" +
                "scalingList=" + scalingList +
                ", useDefaultScalingMatrixFlag=" + useDefaultScalingMatrixFlag +
                '}';
    }
}
