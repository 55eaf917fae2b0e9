/*
 * Immutable value object that holds nullable device and build descriptors and exposes them through
 * getters implementing AndroidClientInfoBase. The constructor stores each argument as given, with
 * no checks, so any field may be null. equals reads the other side only through the base-class
 * getters, so an instance can equal any AndroidClientInfoBase implementation whose getters return
 * equal values. hashCode folds the same twelve fields in declaration order.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class AndroidClientInfo extends AndroidClientInfoBase {
    /**
     * Boxed Integer so it can be null; equals compares it with Integer.equals, not by reference.
     */
    @Nullable
    public final Integer sdkVersion;
    @Nullable
    public final String model;
    @Nullable
    public final String hardware;
    @Nullable
    public final String device;
    @Nullable
    public final String product;
    @Nullable
    public final String osBuild;
    @Nullable
    public final String manufacturer;
    @Nullable
    public final String fingerprint;
    @Nullable
    public final String locale;
    @Nullable
    public final String country;
    @Nullable
    public final String mccMnc;
    @Nullable
    public final String applicationBuild;

    /**
     * Takes all twelve values by position, and eleven of them share the String type, so swapped
     * arguments still compile and only show up as wrong getter values.
     */
    public AndroidClientInfo(@Nullable Integer sdkVersion, @Nullable String model, @Nullable String hardware, @Nullable String device, @Nullable String product, @Nullable String osBuild, @Nullable String manufacturer, @Nullable String fingerprint, @Nullable String locale, @Nullable String country, @Nullable String mccMnc, @Nullable String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * Like every getter here, this returns the stored reference unchanged, possibly null; equals
     * reads another object only through these getters.
     */
    @Override
    @Nullable
    public final Integer getSdkVersion() {
        return this.sdkVersion;
    }

    @Override
    @Nullable
    public final String getModel() {
        return this.model;
    }

    @Override
    @Nullable
    public final String getHardware() {
        return this.hardware;
    }

    @Override
    @Nullable
    public final String getDevice() {
        return this.device;
    }

    @Override
    @Nullable
    public final String getProduct() {
        return this.product;
    }

    @Override
    @Nullable
    public final String getOsBuild() {
        return this.osBuild;
    }

    @Override
    @Nullable
    public final String getManufacturer() {
        return this.manufacturer;
    }

    @Override
    @Nullable
    public final String getFingerprint() {
        return this.fingerprint;
    }

    @Override
    @Nullable
    public final String getLocale() {
        return this.locale;
    }

    @Override
    @Nullable
    public final String getCountry() {
        return this.country;
    }

    @Override
    @Nullable
    public final String getMccMnc() {
        return this.mccMnc;
    }

    @Override
    @Nullable
    public final String getApplicationBuild() {
        return this.applicationBuild;
    }

    /**
     * Null fields print as the text null, because string concatenation converts them that way.
     */
    @Override
    public final String toString() {
        return "AndroidClientInfo{sdkVersion=" + this.sdkVersion + ", model=" + this.model + ", hardware=" + this.hardware + ", device=" + this.device + ", product=" + this.product + ", osBuild=" + this.osBuild + ", manufacturer=" + this.manufacturer + ", fingerprint=" + this.fingerprint + ", locale=" + this.locale + ", country=" + this.country + ", mccMnc=" + this.mccMnc + ", applicationBuild=" + this.applicationBuild + "}";
    }

    /**
     * The same-reference check comes first, so comparing an instance with itself skips all field
     * reads.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any AndroidClientInfoBase is accepted, not only this class, so the comparison must go
        // through getters rather than fields.
        if (!(o instanceof AndroidClientInfoBase)) {
            return false;
        }
        AndroidClientInfoBase androidClientInfo = (AndroidClientInfoBase) o;
        Integer sdkVersion = this.sdkVersion;
        // This null-safe test repeats for each field: a null field matches only a null getter
        // value, otherwise Object.equals decides, and the first mismatch returns false.
        if (sdkVersion == null ? androidClientInfo.getSdkVersion() != null : !sdkVersion.equals(androidClientInfo.getSdkVersion())) {
            return false;
        }
        String model = this.model;
        if (model == null ? androidClientInfo.getModel() != null : !model.equals(androidClientInfo.getModel())) {
            return false;
        }
        String hardware = this.hardware;
        if (hardware == null ? androidClientInfo.getHardware() != null : !hardware.equals(androidClientInfo.getHardware())) {
            return false;
        }
        String device = this.device;
        if (device == null ? androidClientInfo.getDevice() != null : !device.equals(androidClientInfo.getDevice())) {
            return false;
        }
        String product = this.product;
        if (product == null ? androidClientInfo.getProduct() != null : !product.equals(androidClientInfo.getProduct())) {
            return false;
        }
        String osBuild = this.osBuild;
        if (osBuild == null ? androidClientInfo.getOsBuild() != null : !osBuild.equals(androidClientInfo.getOsBuild())) {
            return false;
        }
        String manufacturer = this.manufacturer;
        if (manufacturer == null ? androidClientInfo.getManufacturer() != null : !manufacturer.equals(androidClientInfo.getManufacturer())) {
            return false;
        }
        String fingerprint = this.fingerprint;
        if (fingerprint == null ? androidClientInfo.getFingerprint() != null : !fingerprint.equals(androidClientInfo.getFingerprint())) {
            return false;
        }
        String locale = this.locale;
        if (locale == null ? androidClientInfo.getLocale() != null : !locale.equals(androidClientInfo.getLocale())) {
            return false;
        }
        String country = this.country;
        if (country == null ? androidClientInfo.getCountry() != null : !country.equals(androidClientInfo.getCountry())) {
            return false;
        }
        String mccMnc = this.mccMnc;
        if (mccMnc == null ? androidClientInfo.getMccMnc() != null : !mccMnc.equals(androidClientInfo.getMccMnc())) {
            return false;
        }
        String applicationBuild = this.applicationBuild;
        // Same null-safe rule as above, written out as nested ifs; reaching the end means all
        // twelve fields matched.
        if (applicationBuild == null) {
            if (androidClientInfo.getApplicationBuild() != null) {
                return false;
            }
        } else if (!applicationBuild.equals(androidClientInfo.getApplicationBuild())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer sdkVersion = this.sdkVersion;
        // Stays 0 when applicationBuild is null, matching the 0 used for every other null field.
        int applicationBuildHash = 0;
        // Seeds with the first field's hash XORed with 1000003, then multiplies. Each later line
        // XORs in one field and multiplies by 1000003 again, and int overflow wraps. With every
        // field null the result is 1000003 to the 12th power, wrapped to 32 bits.
        int hash = ((sdkVersion == null ? 0 : sdkVersion.hashCode()) ^ 1000003) * 1000003;
        String model = this.model;
        hash = (hash ^ (model == null ? 0 : model.hashCode())) * 1000003;
        String hardware = this.hardware;
        hash = (hash ^ (hardware == null ? 0 : hardware.hashCode())) * 1000003;
        String device = this.device;
        hash = (hash ^ (device == null ? 0 : device.hashCode())) * 1000003;
        String product = this.product;
        hash = (hash ^ (product == null ? 0 : product.hashCode())) * 1000003;
        String osBuild = this.osBuild;
        hash = (hash ^ (osBuild == null ? 0 : osBuild.hashCode())) * 1000003;
        String manufacturer = this.manufacturer;
        hash = (hash ^ (manufacturer == null ? 0 : manufacturer.hashCode())) * 1000003;
        String fingerprint = this.fingerprint;
        hash = (hash ^ (fingerprint == null ? 0 : fingerprint.hashCode())) * 1000003;
        String locale = this.locale;
        hash = (hash ^ (locale == null ? 0 : locale.hashCode())) * 1000003;
        String country = this.country;
        hash = (hash ^ (country == null ? 0 : country.hashCode())) * 1000003;
        String mccMnc = this.mccMnc;
        hash = (hash ^ (mccMnc == null ? 0 : mccMnc.hashCode())) * 1000003;
        String applicationBuild = this.applicationBuild;
        if (applicationBuild != null) {
            applicationBuildHash = applicationBuild.hashCode();
        }
        // The last field is only XORed in, with no final multiplication.
        return hash ^ applicationBuildHash;
    }
}
