/*
 * Stores remote app configuration as a Room row in app_settings and builds it from a parsed
 * SettingsResponse. loadDefault reads the bundled raw JSON resource byte by byte, has Gson parse
 * it into a SettingsResponse and hands that to the copying constructor. That constructor copies
 * most fields as they are and turns the two numeric strings into ints, with fixed fallbacks. Room
 * uses the no-argument constructor, while the @Ignore one is only for code.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

@Entity(tableName = "app_settings")
public class AppSettings {
    /**
     * Every instance made here keeps this value, so all of them share one primary key in the
     * table.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "key")
    public String appKey = "APP";

    /**
     * Strings and boxed Booleans may be null when the source left them out, so readers must check
     * before unboxing; showAppRating and the two int fields always hold a value.
     */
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
    /**
     * Assigned by reference from the SettingsResponse, so both objects share the same list.
     */
    @SerializedName("supported_models")
    public List<SupportedModel> supportedModels;
    @SerializedName("show_app_rating")
    public boolean showAppRating;
    /**
     * Seconds; the copying constructor always sets it, for example "45" gives 45 and "abc" gives
     * 180.
     */
    @SerializedName("pairingTimeoutInSeconds")
    public int pairingTimeoutInSeconds;
    @SerializedName("chatGroupMaxNumberOfContacts")
    public int chatGroupMaxNumberOfContacts;

    /**
     * Room builds rows through this constructor. Fields keep their Java defaults and appKey stays
     * "APP".
     */
    public AppSettings() {}

    /**
     * Loads the default settings bundled in the raw app_settings resource.
     */
    @Ignore
    public static AppSettings loadDefault() {
        // The resource is opened from the app-wide Resources and read to the end before any
        // parsing.
        final InputStream inputStream = AppContext.getResources().openRawResource(AppResourceIds.app_settings);
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // read returns one byte as 0 to 255, or -1 at end of stream, which ends the loop.
            int ctr = inputStream.read();
            while (ctr != -1) {
                byteArrayOutputStream.write(ctr);
                ctr = inputStream.read();
            }
            inputStream.close();
        } catch (IOException e) {
            // After a read error, whatever bytes were collected so far are still parsed below.
            AppLog.logException(e, "Caught:");
        }

        final Gson gson = new Gson();
        // toString decodes the bytes with the platform default charset before Gson maps the JSON
        // keys onto SettingsResponse.
        final SettingsResponse responseBody = gson.fromJson(byteArrayOutputStream.toString(), SettingsResponse.class);
        return new AppSettings(responseBody);
    }

    /**
     * Requires a non-null response; appKey keeps its "APP" default since it is not copied.
     */
    @Ignore
    public AppSettings(@NonNull SettingsResponse settingsResponse) {

        this.forceUpdateAndroidVersion = settingsResponse.forceUpdateAndroidVersion;
        this.mandatoryAndroidVersion = settingsResponse.mandatoryAndroidVersion;
        this.softOutage = settingsResponse.softOutage;
        this.mobileAndroidUpdateExclusion = settingsResponse.mobileAndroidUpdateExclusion;
        this.mandatoryFwVersion = settingsResponse.mandatoryFwVersion;
        this.mandatoryVc110FwVersion = settingsResponse.mandatoryVc110FwVersion;
        this.mandatoryVc200FwVersion = settingsResponse.mandatoryVc200FwVersion;
        this.mandatoryQtax53FwVersion = settingsResponse.mandatoryQtax53FwVersion;
        this.mandatoryQtax56FwVersion = settingsResponse.mandatoryQtax56FwVersion;
        this.mandatoryZw20FwVersion = settingsResponse.mandatoryZw20FwVersion;
        this.mandatoryQtax57FwVersion = settingsResponse.mandatoryQtax57FwVersion;
        this.mandatoryQtax59FwVersion = settingsResponse.mandatoryQtax59FwVersion;
        this.lockEditingCaregiver = settingsResponse.lockEditingCaregiver;
        this.smartcomForceRegistrationCode = settingsResponse.smartcomForceRegistrationCode;
        this.migrationForceCarrierAccountCreation = settingsResponse.migrationForceCarrierAccountCreation;
        this.marketingMessageId = settingsResponse.marketingMessageId;
        this.marketingMessageText = settingsResponse.marketingMessageText;
        this.offlineTimeToSynch = settingsResponse.offlineTimeToSynch;
        this.supportedModels = settingsResponse.supportedModels;
        this.showAppRating = settingsResponse.showAppRating;
        // Missing or non-numeric values fall back to the defaults
        int defaultValue = 180;
        try {
            // Integer.parseInt throws NumberFormatException for null too, and accepts negatives,
            // so "-5" would be stored as -5.
            defaultValue = Integer.parseInt(settingsResponse.pairingTimeoutInSeconds);
        } catch (NumberFormatException numberFormatException) {
            defaultValue = 180;
        }
        this.pairingTimeoutInSeconds = defaultValue;

        // Same pattern with fallback 10: "25" gives 25, "ten" gives 10.
        defaultValue = 10;
        try {
            defaultValue = Integer.parseInt(settingsResponse.chatGroupMaxNumberOfContacts);
        } catch (NumberFormatException numberFormatException) {
            defaultValue = 10;
        }
        this.chatGroupMaxNumberOfContacts = defaultValue;
    }
}
