package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The app settings as the backend (appsettings.get) and the bundled raw app_settings resource give
 * them. The two numbers come as text; AppSettings parses them.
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
    @SerializedName("migration_force_verizon_account_creation")
    public Boolean migrationForceCarrierAccountCreation;
    @SerializedName("marketing_message_id")
    public String marketingMessageId;
    @SerializedName("marketing_message_text")
    public String marketingMessageText;
    @SerializedName("offline_time_to_synch")
    public String offlineTimeToSynch;
    @SerializedName("supported_models")
    public List<SupportedModel> supportedModels;
    @SerializedName("show_app_rating")
    public boolean showAppRating;
    @SerializedName("pairingTimeoutInSeconds")
    public String pairingTimeoutInSeconds;
    @SerializedName("chatGroupMaxNumberOfContacts")
    public String chatGroupMaxNumberOfContacts;
}
