/*
 * Defines the Room entity for the app_settings table. It holds one settings record, whose primary
 * key starts as "APP", with version thresholds, feature flags, marketing text, a pairing timeout
 * and a supported-models list. getDefault builds a fresh instance in which every String field
 * except key is "0", the flags have fixed values and the model list is filled in. Callers read the
 * values through the getters. The only getter that computes anything is
 * getPairingTimeoutInSeconds, which turns the stored text into a number of seconds with a
 * fallback.
 */
package com.cybemex.gizmoguard.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.norveno.shared.db.entity.a;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.cc3;

@Entity(tableName = "app_settings")
public class AppSettingsEntity {

    /**
     * The field initializer sets the key to "APP", so every new instance, including the one from
     * getDefault, carries that primary key unless a caller reassigns it.
     */
    @NonNull
    @PrimaryKey
    public String key = "APP";

    /**
     * The version thresholds below are kept as text, and nothing in this class parses or compares
     * them.
     */
    @cc3("force_update_android_version")
    public String forceUpdateAndroidVersion;
    @cc3("mandatory_android_version")
    public String mandatoryAndroidVersion;
    @cc3("mobile_android_update_exclusion")
    public String mobileAndroidUpdateExclusion;
    @cc3("mandatory_fw_version")
    public String mandatoryFwVersion;
    @cc3("mandatory_vc110_fw_version")
    public String mandatoryVC110FwVersion;
    @cc3("mandatory_vc200_fw_version")
    public String mandatoryVC200FwVersion;
    @cc3("mandatory_qtax53_fw_version")
    public String mandatoryQtax53FwVersion;
    @cc3("mandatory_zw20_fw_version")
    public String mandatoryZW20FwVersion;
    @cc3("mandatory_qtax56_fw_version")
    public String mandatoryQtax56FwVersion;
    @cc3("mandatory_qtax57_fw_version")
    public String mandatoryQtax57FwVersion;
    /**
     * Stored as text. getPairingTimeoutInSeconds is the only place that reads it as a number.
     */
    @cc3("pairing_timeout")
    public String pairingTimeout;

    /**
     * These flags are boxed Booleans, so a loaded row may leave them null. Their getters return
     * them unchanged, and a caller that unboxes one has to handle null.
     */
    @cc3("lock_editing_caregiver")
    public Boolean editingCaregiverLocked;
    @cc3("smartcom_force_registration_code")
    public Boolean smartcomRegistrationCodeForced;
    @cc3("migration_force_verizon_account_creation")
    public Boolean migrationVerizonAccountCreationForced;
    @cc3("marketing_message_id")
    public String marketingMessageId;
    @cc3("marketing_message_text")
    public String marketingMessageText;
    @cc3("offline_time_to_synch")
    public String offlineTimeToSynch;

    @cc3("supported_models")
    public List<a> supportedModels;

    /**
     * This flag is a primitive, so it can never be null and defaults to false. It is also the only
     * flag with an is-style getter.
     */
    @cc3("show_app_rating")
    public boolean showAppRating;
    @cc3("soft_outage")
    public Boolean softOutage;

    public boolean isShowAppRating() {
        return showAppRating;
    }

    @Ignore
    public static AppSettingsEntity getDefault() {
        AppSettingsEntity app = new AppSettingsEntity();

        app.forceUpdateAndroidVersion = "0";
        app.mandatoryAndroidVersion = "0";
        app.mobileAndroidUpdateExclusion = "0";
        app.mandatoryFwVersion = "0";
        app.mandatoryVC110FwVersion = "0";
        app.mandatoryVC200FwVersion = "0";
        app.mandatoryQtax53FwVersion = "0";
        app.mandatoryZW20FwVersion = "0";
        app.mandatoryQtax56FwVersion = "0";
        app.mandatoryQtax57FwVersion = "0";

        app.editingCaregiverLocked = false;
        app.smartcomRegistrationCodeForced = true;
        app.migrationVerizonAccountCreationForced = false;
        app.marketingMessageId = "0";
        app.marketingMessageText = "0";
        app.offlineTimeToSynch = "0";

        // Arrays.asList on its own gives a fixed-size list whose add and remove throw
        // UnsupportedOperationException. Copying it into an ArrayList keeps the list resizable. It
        // holds 20 entries, each built with false and a single-element string array, using three
        // distinct tag strings.
        app.supportedModels = new ArrayList<>(Arrays.asList(
                new a("LG","VC100",false, new String[]{"GizmoHub"}),
                new a("LG","VC110",false, new String[]{"GizmoHub"}),
                new a("LG","VC200",false, new String[]{"GizmoHub"}),
                new a("Quanta","QTAX53",false, new String[]{"GizmoHub"}),
                new a("Quanta","QTAX53P",false, new String[]{"GizmoHub"}),
                new a("Quanta","QTAX53B",false, new String[]{"GizmoHub"}),
                new a("Quanta","QTAX53DW",false, new String[]{"GizmoHub"}),
                new a("Quanta","QTAX53DWB",false, new String[]{"GizmoHub"}),
                new a("ZTE","ZW20",false, new String[]{"GizmoHub"}),
                new a("ZTE","ZW20B",false, new String[]{"GizmoHub"}),
                new a("ZTE","ZW20P",false, new String[]{"GizmoHub"}),
                new a("Quanta","QTAX53SE",false, new String[]{"MPERS"}),
                new a("Quanta","QTAX53SEB",false, new String[]{"MPERS"}),
                new a("Quanta","QTAX53SEP",false, new String[]{"MPERS"}),
                new a("Quanta","QTAX53SEPU",false, new String[]{"MPERS"}),

                new a("Franklin Wireless","LT700",false, new String[]{"SmartLocator"}),
                new a("Franklin Wireless","LT70A",false, new String[]{"SmartLocator"}),
                new a("Franklin Wireless","LT70B",false, new String[]{"SmartLocator"}),
                new a("Franklin Wireless","LT70BP",false, new String[]{"SmartLocator"}),
                new a("Franklin Wireless","CLOE",false, new String[]{"SmartLocator"})
        ));
        app.showAppRating = false;
        app.softOutage = false;
        // The default "0" parses cleanly, so a default instance reports a pairing timeout of 0
        // seconds, not the 180-second fallback.
        app.pairingTimeout = "0";

        return app;
    }

    public Boolean getEditingCaregiverLocked() {
        return editingCaregiverLocked;
    }

    public String getForceUpdateAndroidVersion() {
        return forceUpdateAndroidVersion;
    }

    public String getMandatoryAndroidVersion() {
        return mandatoryAndroidVersion;
    }

    public String getMandatoryFwVersion() {
        return mandatoryFwVersion;
    }

    public String getMandatoryQtax53FwVersion() {
        return mandatoryQtax53FwVersion;
    }

    public String getMandatoryQtax56FwVersion() {
        return mandatoryQtax56FwVersion;
    }

    public String getMandatoryQtax57FwVersion() {
        return mandatoryQtax57FwVersion;
    }

    public String getMandatoryVC110FwVersion() {
        return mandatoryVC110FwVersion;
    }

    public String getMarketingMessageId() {
        return marketingMessageId;
    }

    public String getMarketingMessageText() {
        return marketingMessageText;
    }

    public Boolean getMigrationVerizonAccountCreationForced() {
        return migrationVerizonAccountCreationForced;
    }

    public String getMobileAndroidUpdateExclusion() {
        return mobileAndroidUpdateExclusion;
    }

    public String getOfflineTimeToSynch() {
        return offlineTimeToSynch;
    }

    /**
     * Parses pairingTimeout as a whole number of seconds, for example "120" gives 120. If the text
     * is null, empty or not numeric, such as "abc", parseLong throws NumberFormatException and the
     * result falls back to 3 minutes, which is 180. No range check is applied, so "-5" comes back
     * as -5.
     */
    public long getPairingTimeoutInSeconds() {

        long timeout;

        try {
            timeout = Long.parseLong(pairingTimeout);
        } catch (NumberFormatException e) {
            timeout = TimeUnit.MINUTES.toSeconds(3);
        }

        return timeout;
    }

    public Boolean getSmartcomRegistrationCodeForced() {
        return smartcomRegistrationCodeForced;
    }

    public Boolean getSoftOutage() {
        return softOutage;
    }

    public List<a> getSupportedModels() {
        return supportedModels;
    }

    public String getMandatoryVC200FwVersion() {
        return mandatoryVC200FwVersion;
    }

    public String getMandatoryZW20FwVersion() {
        return mandatoryZW20FwVersion;
    }
}
