package unnamed;

import java.util.List;

/**
 * Provides access to boxes.
 */
public interface BoxProvider {

    /**
     * Returns a list of all boxes
     *
     * @return the list of qualifying items
     */
    List<Mp4Box> getBoxes();

    /**
     * Returns a list of boxes of the specified type
     *
     * @param cls          the box type
     * @param <T>          the box generic type
     * @return the list of qualifying items
     */
    <T extends Mp4Box> List<T> getBoxes(Class<T> cls, boolean checkTopOnly);
}
