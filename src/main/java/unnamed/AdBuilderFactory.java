/*
 * Static factory methods that each return a new, empty Android ad-services builder, one for
 * AdSelectionFromOutcomesConfig and one for FrequencyCapFilters.
 */
package unnamed;

import android.adservices.adselection.AdSelectionFromOutcomesConfig;
import android.adservices.common.FrequencyCapFilters;

public final class AdBuilderFactory {
    public static AdSelectionFromOutcomesConfig.Builder newOutcomesConfigBuilder() {
        return new AdSelectionFromOutcomesConfig.Builder();
    }

    public static FrequencyCapFilters.Builder newFrequencyCapBuilder() {
        return new FrequencyCapFilters.Builder();
    }
}
