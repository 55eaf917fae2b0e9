/*
 * Maps a device's model string to a fixed set of known models and answers, per model, its family
 * and group, display label resource, command version and how many contacts, alerts and quiet times
 * it can hold. parseFromModel turns raw text into a constant and falls back to UNKNOWN, while the
 * static instanceBelongsTo helpers put a null check in front of the matching instance methods.
 * Families are fixed arrays matched by identity, whereas the legacy flag is set per constant
 * through the four-argument constructor.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.norveno.shared.legacy.enums.KizonCommandVersion;

public enum DeviceModel
{
    /**
     * UNKNOWN has a null label, so parseFromModel never matches it by text (equalsIgnoreCase(null)
     * is false); it is only returned as the fallback.
     */
    UNKNOWN(null, StringIds.device_unknown),
    GP3("QTAX53", StringIds.device_gp3_to_display),
    GP3L("GP3", StringIds.device_gp3_to_display),
    GP3DW("QTAX53DW", StringIds.device_gp3_to_display),
    GP3DWB("QTAX53DWB", StringIds.device_gp3_to_display),
    GP3DWG("QTAX53DWG", StringIds.device_gp3_to_display),
    GP3P("QTAX53P", StringIds.device_gp3_to_display),
    GP3B("QTAX53B", StringIds.device_gp3_to_display),
    ZW20("ZW20", StringIds.device_zw20_to_display),
    ZW20B("ZW20B", StringIds.device_zw20_to_display),
    ZW20P("ZW20P", StringIds.device_zw20_to_display),
    DW("QTAX56", StringIds.device_dw_to_display),
    GW3("QTAX57", StringIds.device_gw3_to_display),
    GW3E("QTAX59", StringIds.device_gw3e_to_display),
    FPLX26("FPLX26", StringIds.device_fplx_26),
    /**
     * TABLET is marked legacy but passes command version 0, so useCommand returns false for it.
     */
    TABLET("TABLET", 0, StringIds.device_gt, true),

    /* LEGACIES */
    VC100("VC100", KizonCommandVersion.G1, StringIds.device_k1, true),
    /**
     * The VC models take their command version from KizonCommandVersion; useCommand is true for
     * them only if that value is above 0.
     */
    VC110("VC110", KizonCommandVersion.G2B, StringIds.device_k2b, true),
    VC200("VC200", KizonCommandVersion.G2P, StringIds.device_k2p, true),
    /**
     * TRACKER and SMART_LOCATOR are legacy but sit in no family array, so belongsToVCFamily is
     * false for them.
     */
    TRACKER("TRACKER", 0, StringIds.device_tracker_to_display, true),
    /**
     * This label contains a space; parseFromModel trims only the ends, so the inner spacing must
     * match exactly, though letter case need not.
     */
    SMART_LOCATOR("Smart Locator", 0, StringIds.device_smart_locator_to_display, true);

    /**
     * FamilyGW3 holds DW and FPLX26 as well as GW3 and GW3E, so hasSchoolMode is true for all
     * four.
     */
    public static final DeviceModel[] FamilyVC = {VC100, VC110, VC200};
    public static final DeviceModel[] FamilyGP3 = {GP3, GP3L, GP3DW, GP3DWB, GP3DWG, GP3P, GP3B};
    public static final DeviceModel[] FamilyZW20 = {ZW20, ZW20B, ZW20P};
    public static final DeviceModel[] FamilyGW3 = {DW, GW3, GW3E, FPLX26};
    private final String _modelLabel;
    private final int _displayLabelRes;
    private final int _commandCodeDeviceVersion;
    /**
     * Set only through the four-argument constructor; the two-argument one always sets false.
     */
    private final boolean _belongToLegacy;

    public static boolean instanceBelongsTo(@Nullable DeviceModel theInstance, @NonNull DeviceModel... values)
    {
        return theInstance != null && theInstance.belongsTo(values);
    }

    public static boolean instanceBelongsToGP3Family(@Nullable DeviceModel device)
    {
        return device != null && device.belongsToGP3Family();
    }

    public static boolean instanceBelongsToLegacies(@Nullable DeviceModel device)
    {
        return device != null && device.belongsToLegacies();
    }

    /**
     * A null device yields false; UNKNOWN is not legacy, so it qualifies only through the separate
     * belongsTo(UNKNOWN) check.
     */
    public static boolean instanceBelongsToLegaciesOrUnknown(@Nullable DeviceModel device)
    {
        return device != null && (device.belongsToLegacies() || device.belongsTo(UNKNOWN));
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public static boolean instanceBelongsToRegulars(@Nullable DeviceModel device)
    {
        // Null yields false here too, so negating this is not the same as
        // instanceBelongsToLegacies: a null device is in neither group.
        return device != null && !device.belongsToLegacies();
    }

    public static boolean instanceBelongsToZW20Family(@Nullable DeviceModel device)
    {
        return device != null && device.belongsToZW20Family();
    }

    /**
     * Trims the input and compares it case-insensitively with each constant's label in declaration
     * order, returning the first match; for example " gp3 " becomes "gp3" and matches GP3L, whose
     * label is "GP3". Null, blank or unmatched input is logged and yields UNKNOWN rather than
     * null.
     */
    public static DeviceModel parseFromModel(@Nullable String model)
    {
        final String modelTrimmed = model != null ? model.trim() : null;

        if (modelTrimmed != null && !modelTrimmed.isEmpty()) {
            for (DeviceModel it : values()) {
                if (modelTrimmed.equalsIgnoreCase(it._modelLabel)) {
                    return it;
                }
            }
        }

        // Only null takes the warning branch; an empty or blank string reaches the WTF branch with
        // the untrimmed text in the message.
        if (model == null) {
            Logger2.logWarning("Unable to parse empty model for DeviceSpec!");
        } else {
            Logger2.Holder.logger.log(LogPriority.WTF, null, "Unable to parse '" + model + "' as model for DeviceSpec!", null);
        }

        return UNKNOWN;
    }

    /**
     * Regular models: not legacy and command version 0.
     */
    DeviceModel(String modelLabel, @StringRes int displayLabelRes)
    {
        _belongToLegacy = false;
        _modelLabel = modelLabel;
        _displayLabelRes = displayLabelRes;
        _commandCodeDeviceVersion = 0;
    }

    DeviceModel(String modelLabel, int commandCodeDeviceVersion, @StringRes int displayLabelRes, boolean belongToLegacy)
    {
        _belongToLegacy = belongToLegacy;
        _modelLabel = modelLabel;
        _displayLabelRes = displayLabelRes;
        _commandCodeDeviceVersion = commandCodeDeviceVersion;
    }

    /**
     * Tells you if this instance belongs to one of the passed values.
     */
    public boolean belongsTo(@NonNull DeviceModel... values)
    {
        // Identity comparison is enough because each enum constant exists once; a null array
        // simply yields false.
        if (values != null) {
            for (DeviceModel it : values) {
                if (it == this) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean belongsToGP3Family()
    {
        return belongsTo(FamilyGP3);
    }

    /**
     * Tells if this instance belongs to the GW3 family
     */
    public boolean belongsToGW3Family()
    {
        return belongsTo(FamilyGW3);
    }

    /**
     * Tells you if this instance belongs to the legacies group.
     */
    public boolean belongsToLegacies()
    {
        return _belongToLegacy;
    }

    /**
     * Tells if this instance belongs to the regular devices group.
     */
    public boolean belongsToRegular()
    {
        return !_belongToLegacy;
    }

    public boolean belongsToVCFamily()
    {
        return belongsTo(FamilyVC);
    }

    public boolean belongsToZW20Family()
    {
        return belongsTo(FamilyZW20);
    }

    /**
     * Returns the version needed to use device commands. Value will be 0 if device does not use the commands system.
     */
    public int getCommandCodeDeviceVersion()
    {
        return _commandCodeDeviceVersion;
    }

    /**
     * Allows you to retrieve the capacity for device contacts book.
     */
    public int getContactsBookCapacity()
    {
        // Models not listed here, namely UNKNOWN, TABLET and SMART_LOCATOR, fall to the default
        // and report Integer.MAX_VALUE.
        switch (this) {
            case VC200:
            case DW:
            case ZW20:
            case ZW20P:
            case ZW20B:
            case GP3L:
            case GP3:
            case GP3DW:
            case GP3DWB:
            case GP3DWG:
            case GP3P:
            case GP3B:
            case TRACKER:
                return 10;
            case VC110:
            case VC100:
                return 4;
            case GW3E:
            case GW3:
            case FPLX26:
                return 20;
            default:
                return Integer.MAX_VALUE;
        }
    }

    @StringRes
    public int getDisplayLabelResource()
    {
        return _displayLabelRes;
    }

    public String getDisplayLabelString(@NonNull Context appContext)
    {
        return appContext.getString(_displayLabelRes);
    }

    public String getDisplayLabelString(@NonNull Resources resources)
    {
        return resources.getString(_displayLabelRes);
    }

    /**
     * Allows you to retrieve the capacity for device location alerts.
     */
    public int getLocationAlertCapacity()
    {
        // Only VC100 reports 0; every other model, UNKNOWN included, reports 5.
        switch (this) {
            case VC100:
                return 0;
            default:
                return 5;
        }
    }

    @NonNull
    public String getModelLabel()
    {
        return _modelLabel;
    }

    /**
     * Allows you to retrieve the capacity for device quiet times.
     */
    public int getQuietTimeCapacity()
    {
        return 10;
    }

    public boolean supportsRealTimeTracking()
    {
        return true;
    }

    /**
     * Allows you to retrieve the capacity for device time alerts.
     */
    public int getTimeAlertCapacity()
    {
        // The three VC models differ from the rest: VC110 and VC200 allow 10, while VC100 reports
        // Integer.MAX_VALUE; all others, UNKNOWN included, get 20.
        switch (this) {
            case VC200:
            case VC110:
                return 10;
            case VC100:
                return Integer.MAX_VALUE;
            default:
                return 20;
        }
    }

    public int getTimeRangeAlertMaximumDurationInMinutes()
    {
        // 360 minutes is six hours, the same for every model.
        return 360;
    }

    public boolean hasSchoolMode()
    {
        return belongsToGW3Family();
    }

    public boolean needsIndexOnTask()
    {
        // These are the same three models as FamilyVC, but they are tested directly rather than
        // through belongsToVCFamily.
        return this == VC100 || this == VC110 || this == VC200;
    }

    public boolean needsSmsCommandBefore()
    {
        return this == VC100 || this == VC110 || this == VC200;
    }

    public boolean supportsLocating()
    {
        return true;
    }

    public boolean supportsOverlappedGeofences()
    {
        return false;
    }

    public boolean useCommand()
    {
        // Zero or negative means the model does not use commands; for example TRACKER passes 0, so
        // this returns false.
        return _commandCodeDeviceVersion > 0;
    }

    public boolean useGizmoEmoji()
    {
        // False only for GW3, GW3E and FPLX26; DW, although it is in FamilyGW3, returns true.
        return ! (this == GW3 || this == GW3E || this == FPLX26);
    }
}
