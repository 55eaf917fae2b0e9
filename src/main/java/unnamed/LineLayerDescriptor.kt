package unnamed

import androidx.annotation.UiThread

/**
 * The line layer descriptor.
 *
 * @property layerId Layer id.
 * @param sourceId Source id.
 */
@UiThread
class LineLayerDescriptor(
    @JvmField val layerId: String,
    sourceId: String
) : StyleLayer() {

    init {
        // sourceId belongs to StyleLayer and is assigned once at construction.
        this.sourceId = sourceId
    }

    override fun getLayerId(): String = layerId

    /**
     * "line" is the type string this layer reports.
     */
    override fun getType(): String = "line"
}
