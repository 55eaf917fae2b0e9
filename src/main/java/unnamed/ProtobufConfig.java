/*
 * Mutable builder for a tag and an integer encoding, which build turns into ProtobufAnnotation, an
 * object implementing the SigningConfig annotation interface with value-based equality.
 * createDefault starts from the DEFAULT encoding and leaves tag at 0.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class ProtobufConfig {
    public SigningConfig.SigningMode intEncoding;
    public int tag;

    public static ProtobufConfig createDefault() {
        ProtobufConfig protobufConfig = new ProtobufConfig();
        protobufConfig.intEncoding = SigningConfig.SigningMode.DEFAULT;
        return protobufConfig;
    }

    /**
     * The annotation copies the current tag and encoding, so later changes to this builder do not
     * alter annotations already built.
     */
    public final ProtobufAnnotation build() {
        return new ProtobufAnnotation(this.tag, this.intEncoding);
    }

    public static final class ProtobufAnnotation implements SigningConfig {

        public final int tag;

        public final SigningConfig.SigningMode intEncoding;

        public ProtobufAnnotation(int tag, SigningConfig.SigningMode intEncoding) {
            this.tag = tag;
            this.intEncoding = intEncoding;
        }

        @Override
        public final Class<? extends Annotation> annotationType() {
            // Reporting SigningConfig as the annotation type lets this object stand in for that
            // annotation.
            return SigningConfig.class;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof SigningConfig) {
                ProtobufAnnotation protobufAnnotation = (ProtobufAnnotation) ((SigningConfig) other);
                if (this.tag == protobufAnnotation.tag && this.intEncoding.equals(protobufAnnotation.intEncoding)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // This uses the same two fields as equals, so equal annotations hash alike. The
            // constants are fixed, so given values always give the same result; for example, tag 0
            // contributes 0xde0d66.
            return (this.intEncoding.hashCode() ^ 0x79ad669e) + (this.tag ^ 0xde0d66);
        }

        @Override
        public final String toString() {
            return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + this.intEncoding + ")";
        }
    }
}
