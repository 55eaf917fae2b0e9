package unnamed;

/**
 * Wearer features named in privacy events; the key is the feature's name in the device settings.
 */
public enum FeatureType {
    MEDICAL_ID("medical_id");

    final String _key;

    FeatureType(String key) {
        _key = key;
    }
}
