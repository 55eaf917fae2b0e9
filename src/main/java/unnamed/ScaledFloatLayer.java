/*
 * Float layer that passes its CBOR major type and float value straight to FloatLayerBase.
 */
package unnamed;

public final class ScaledFloatLayer extends FloatLayerBase {
    public ScaledFloatLayer(CborMajorType cborMajorType, float f) {
        super(cborMajorType, f);
    }
}
