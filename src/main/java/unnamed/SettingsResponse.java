/*
 * Gson fills each field from the JSON key named in its SerializedName annotation, not from the
 * field name. A key missing from the payload leaves its field at the default: null for the String,
 * Boolean and List fields, and false for the one primitive boolean. The Boolean wrappers can
 * therefore tell "not sent" apart from false, while showAppRating cannot.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "data" of appsettings.get, and of the app's bundled default settings: the same keys as
 * AppSettings, which is built from it. The pairing timeout and the group size come as text.
 */
public class SettingsResponse {
    @SerializedName("force_update_android_version")
    public String forceUpdateAndroidVersion;
    @SerializedName("mandatory_android_version")
    public String mandatoryAndroidVersion;
    @SerializedName("soft_outage")
    public Boolean softOutage;
    @SerializedName("mobile_android_update_exclusion")
    public String mobileAndroidUpdateExclusion;
    @SerializedName("mandatory_fw_version")
    public String mandatoryFwVersion;
    /**
     * These minimum firmware versions are kept per model, one key per model code, next to the
     * general mandatory_fw_version.
     */
    @SerializedName("mandatory_vc110_fw_version")
    public String mandatoryVc110FwVersion;
    @SerializedName("mandatory_vc200_fw_version")
    public String mandatoryVc200FwVersion;
    @SerializedName("mandatory_qtax53_fw_version")
    public String mandatoryQtax53FwVersion;
    @SerializedName("mandatory_qtax56_fw_version")
    public String mandatoryQtax56FwVersion;
    @SerializedName("mandatory_zw20_fw_version")
    public String mandatoryZw20FwVersion;
    @SerializedName("mandatory_qtax57_fw_version")
    public String mandatoryQtax57FwVersion;
    @SerializedName("mandatory_qtax59_fw_version")
    public String mandatoryQtax59FwVersion;
    @SerializedName("lock_editing_caregiver")
    public Boolean lockEditingCaregiver;
    @SerializedName("smartcom_force_registration_code")
    public Boolean smartcomForceRegistrationCode;
    /**
     * The wire key differs from the field name. Renaming the field leaves the key unchanged, but
     * editing the annotation does not.
     */
    @SerializedName("migration_force_verizon_account_creation")
    public Boolean migrationForceCarrierAccountCreation;
    @SerializedName("marketing_message_id")
    public String marketingMessageId;
    @SerializedName("marketing_message_text")
    public String marketingMessageText;
    @SerializedName("offline_time_to_synch")
    public String offlineTimeToSynch;
    /**
     * This is null when the key is absent.
     */
    @SerializedName("supported_models")
    public List<SupportedModel> supportedModels;
    /**
     * Being primitive, this reads false whenever the key is missing.
     */
    @SerializedName("show_app_rating")
    public boolean showAppRating;
    /**
     * This stays text, as sent, so any reader must parse it into seconds and cope with null or
     * non-numeric values.
     */
    @SerializedName("pairingTimeoutInSeconds")
    public String pairingTimeoutInSeconds;
    @SerializedName("chatGroupMaxNumberOfContacts")
    public String chatGroupMaxNumberOfContacts;
}
