/*
 * Describes one device as a Room row in table devices, with an index on childId: its model,
 * identifiers, phone number, the current user's access to it and a set of feature-support flags.
 * The full constructor derives the model from a version string and never leaves the access object
 * null. parse builds entities from incoming fields and replaces an unknown model with a fixed
 * fallback. Instance helpers answer role and model-family questions, and the static variants take
 * a possibly null entity and answer false or PermissionLevel.Unknown instead of dereferencing it.
 */
package com.cybemex.gizmoguard.db.entity.device;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.norveno.shared.helpers.DeviceAccess;

import java.util.Locale;

import lombok.Getter;
import lombok.Setter;

import unnamed.DeviceModel;
import unnamed.Logger2;
import unnamed.PermissionLevel;
import unnamed.PhoneNumber;

@Entity(
        tableName = "devices",
        indices = {
                @Index(value = "childId")
        }
)
public class DeviceEntity {

    // Primary key, also the value both matchUID methods compare against.
    @NonNull
    @PrimaryKey
    @Getter
    @Setter
    String id;

    // Indexed so queries filtering by childId avoid a full table scan.
    @Getter
    @Setter
    String childId;
    // Not passed in directly: the constructor computes it from the version string, or sets UNKNOWN
    // for the placeholder id.
    @Getter
    @Setter
    DeviceModel deviceSpec;
    @Getter
    @Setter
    String manufacturer;
    @Getter
    @Setter
    int maxNumberOfContacts;
    @Getter
    @Setter
    PhoneNumber mdn;
    // Nullable, and parse always passes null for it.
    @Getter
    @Setter
    @Nullable
    String securityNumber;
    @Setter
    @Getter
    boolean isUserOwner;
    @Getter
    @Setter
    boolean isPaired;
    // The constructor replaces a null argument with a new DeviceAccess, and getUserRole depends on
    // that object being present.
    @Getter
    @Setter
    DeviceAccess userDeviceAccess;
    @Getter
    @Setter
    String iccid;
    @Getter
    @Setter
    String imei;
    @Getter
    @Setter
    boolean supportedWebRTCCall;
    @Getter
    @Setter
    boolean supportedMessageReadout;
    @Getter
    @Setter
    boolean supportedChatGroup;
    @Getter
    @Setter
    boolean supportedMediaBackup;
    @Getter
    @Setter
    boolean supportedFotaAutoUpdate;
    @Getter
    @Setter
    boolean supportedDeviceStore;

    // Builds a placeholder whose id and childId are "INVALID"; that id makes the full constructor
    // set UNKNOWN instead of parsing the null version.
    public DeviceEntity() {
        this("INVALID", "INVALID", null, null, null,
                0, false, false, null, null,
                null, null, false, false, false, false, false, false);
    }

    public DeviceEntity(@NonNull String id, String childId, PhoneNumber mdn, String version, String manufacturer,
                        int maxNumberOfContacts, boolean isUserOwner, boolean isPaired, @Nullable DeviceAccess userDeviceAccess,
                        @Nullable String securityNumber, String iccid, String imei,
                        boolean supportedWebRTCCall, boolean supportedMessageReadout,
                        boolean supportedChatGroup, boolean supportedMediaBackup,
                        boolean supportedFotaAutoUpdate, boolean supportedDeviceStore) {
        this.id = id;
        this.childId = childId;
        // Only the literal placeholder id skips parsing; every other id has its version string
        // parsed into a model.
        this.deviceSpec = "INVALID".equals(id) ? DeviceModel.UNKNOWN : DeviceModel.parseFromModel(version);
        this.manufacturer = manufacturer;
        this.maxNumberOfContacts = maxNumberOfContacts;
        this.mdn = mdn;
        this.securityNumber = securityNumber;
        this.isUserOwner = isUserOwner;
        this.isPaired = isPaired;
        this.userDeviceAccess = userDeviceAccess == null ? new DeviceAccess() : userDeviceAccess;
        this.iccid = iccid;
        this.imei = imei;
        this.supportedWebRTCCall = supportedWebRTCCall;
        this.supportedMessageReadout = supportedMessageReadout;
        this.supportedChatGroup = supportedChatGroup;
        this.supportedMediaBackup = supportedMediaBackup;
        this.supportedFotaAutoUpdate = supportedFotaAutoUpdate;
        this.supportedDeviceStore = supportedDeviceStore;
    }

    // Builds an entity with no security number. If the parsed model is UNKNOWN, it logs an error,
    // forces the model to GP3 and logs a warning, so callers of parse never get UNKNOWN back. For
    // example, an id of "INVALID" also yields UNKNOWN first and ends as GP3.
    @NonNull
    @Ignore
    public static DeviceEntity parse(@NonNull String id, String childId, PhoneNumber mdn,
                                     String version, String manufacturer, int maxNumberOfContacts,
                                     boolean isUserOwner, boolean isPaired,
                                     @Nullable DeviceAccess userDeviceAccess, String iccid, String imei,
                                     boolean supportedWebRTCCall, boolean supportedMessageReadout,
                                     boolean supportedChatGroup, boolean supportedMediaBackup,
                                     boolean supportedFotaAutoUpdate, boolean supportedDeviceStore) {
        DeviceEntity deviceEntity = new DeviceEntity(id, childId, mdn, version, manufacturer,
                maxNumberOfContacts, isUserOwner, isPaired, userDeviceAccess, null, iccid, imei,
                supportedWebRTCCall, supportedMessageReadout, supportedChatGroup, supportedMediaBackup,
                supportedFotaAutoUpdate, supportedDeviceStore);
        if (deviceEntity.getDeviceSpec() == DeviceModel.UNKNOWN) {
            Logger2.error("The device with phone number %s has an invalid model!", mdn);
            deviceEntity.setDeviceSpec(DeviceModel.GP3);
            Logger2.warn("The device with phone number %s is now forcibly set as model QTAX53.", mdn);
        }
        return deviceEntity;
    }

    // Tests this device's model against the given models; the family logic lives in
    // DeviceModel.instanceBelongsTo.
    public boolean belongsTo(DeviceModel... specs) {
        return DeviceModel.instanceBelongsTo(getDeviceSpec(), specs);
    }

    // An owner counts as a parent whatever role the access object holds; only non-owners are
    // checked for a guardian role.
    public boolean currentUserHasParentRole() {
        if (isUserOwner()) {
            return true;
        }
        return getUserRole().isGuardian();
    }

    /**
     * @return the command-code device version of this device's spec
     */
    public int getCommandDeviceVersion() {
        return getDeviceSpec().getCommandCodeDeviceVersion();
    }

    /**
     * @return the device label resource value
     */
    @StringRes
    @Deprecated
    public int getDeviceLabelResource() {
        return getDeviceSpec().getDisplayLabelResource();
    }

    // Reads the role from the access object, which the constructor guarantees is non-null.
    public PermissionLevel getUserRole() {
        return getUserDeviceAccess().get_role();
    }

    @Override
    @NonNull
    public String toString() {
        Locale.getDefault();
        // Produces the id in square brackets followed by the model's string form.
        return "[" + id + "] " + deviceSpec;
    }

    // A null or empty argument never matches; otherwise contentEquals does an exact,
    // case-sensitive comparison with this id.
    public boolean matchUID(String deviceId) {
        return !TextUtils.isEmpty(deviceId) && this.id.contentEquals(deviceId);
    }

    // Unlike the instance version, this also returns false when the first id is null or empty.
    public static boolean matchUID(String id, String deviceId) {
        return !TextUtils.isEmpty(id) && !TextUtils.isEmpty(deviceId) && id.contentEquals(deviceId);
    }

    // A missing entity maps to PermissionLevel.Unknown rather than throwing.
    public static PermissionLevel getUserRole(@Nullable DeviceEntity deviceEntity) {
        if (deviceEntity == null) return PermissionLevel.Unknown;
        return deviceEntity.getUserRole();
    }

    // A missing entity answers false; otherwise ownership or a guardian role gives true.
    public static boolean currentUserHasGuardianRole(@Nullable DeviceEntity deviceEntity) {
        if (deviceEntity == null) return false;
        return deviceEntity.currentUserHasParentRole();
    }

    public static boolean deviceBelongsToVCFamily(DeviceEntity deviceEntity) {
        if (deviceEntity == null) return false;
        return deviceEntity.getDeviceSpec().belongsToVCFamily();
    }

    public static boolean deviceBelongsToLegacies(DeviceEntity deviceEntity) {
        if (deviceEntity == null) return false;
        return DeviceModel.instanceBelongsToLegacies(deviceEntity.getDeviceSpec());
    }

    // For a non-null entity this is the exact opposite of deviceBelongsToLegacies; for null both
    // return false.
    public static boolean deviceBelongsToRegulars(DeviceEntity deviceEntity) {
        if (deviceEntity == null) return false;
        return !DeviceModel.instanceBelongsToLegacies(deviceEntity.getDeviceSpec());
    }

    // Null-safe form of belongsTo, giving false when there is no entity.
    public static boolean deviceBelongsTo(DeviceEntity deviceEntity, DeviceModel... specs) {
        if (deviceEntity == null) return false;
        return DeviceModel.instanceBelongsTo(deviceEntity.getDeviceSpec(), specs);
    }

}
