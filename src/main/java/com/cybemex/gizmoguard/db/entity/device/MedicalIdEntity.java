/*
 * Stores one child's medical ID as a Room row in medical_id, keyed by childId, and as Gson-mapped
 * JSON. Room builds rows through the no-argument constructor and the setters. The other
 * constructors create a blank record or a fully filled record, or read a server JSON object by
 * hand and fill missing fields with defaults. Birth dates are kept as strings produced by
 * CalendarDate.toCompactString.
 */
package com.cybemex.gizmoguard.db.entity.device;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.norveno.shared.helpers.Date_Time.CalendarDate;

@Entity(tableName = "medical_id", indices = {
        @Index(value = "childId")
})
public class MedicalIdEntity {

    // Primary key, serialized as "id", so there is one row per child.
    @SerializedName("id")
    @PrimaryKey
    @NonNull
    protected String childId;

    @SerializedName("updated_at")
    protected String updatedAt;
    @SerializedName("created_at")
    protected String createdAt;
    @SerializedName("first_name")
    protected String firstName;
    @SerializedName("last_name")
    protected String lastName;
    @SerializedName("display_birthdate")
    protected boolean displayBirthDate;
    @SerializedName("birthdate")
    protected String birthDate;

    @SerializedName("height")
    protected int height;
    @SerializedName("weight")
    protected int weight;
    @SerializedName("blood_type")
    protected String bloodType;
    @SerializedName("notes")
    protected String notes;
    @SerializedName("medicine_detail")
    protected String medicineDetail;

    // Room's constructor, the only one without @Ignore; Room then fills the fields through the
    // setters.
    public MedicalIdEntity(){}

    @Ignore
    public MedicalIdEntity(@NonNull String childId, CalendarDate createdDate) {
        this.childId = childId;
        this.firstName = "";
        this.lastName = "";
        this.displayBirthDate = false;
        this.birthDate = createdDate.toCompactString();
        this.bloodType = "";
        this.height = 0;
        this.weight = 0;
        this.notes = "";
        this.medicineDetail = "";
    }

    @Ignore
    public MedicalIdEntity(@NonNull String childId, String firstName, String lastName, boolean isDisplayBirthDate, CalendarDate date,
                           int height, int weight, String bloodType, String notes, String medicineDetail) {
        this.childId = childId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.displayBirthDate = isDisplayBirthDate;
        this.birthDate = date.toCompactString();
        this.height = height;
        this.weight = weight;
        this.bloodType = bloodType;
        this.notes = notes;
        this.medicineDetail = medicineDetail;
    }

    // Reads the JSON by hand. A missing or JSON-null key yields null for id, names, notes and
    // medicine detail, an empty birthdate, "Don't know" for blood type and 0 for the numbers.
    // display_birthdate is read as a number, so 1 gives true and 0 or absence gives false.
    // created_at and updated_at are not read here and stay null.
    @Ignore
    public MedicalIdEntity(JsonElement json) {
        JsonObject data = json.getAsJsonObject();
        childId = getAsString(data, "id", null);
        firstName = getAsString(data, "first_name", null);
        lastName = getAsString(data, "last_name", null);
        displayBirthDate = getAsInt(data, "display_birthdate") != 0;
        birthDate = getAsString(data, "birthdate", "");
        height = getAsInt(data, "height");
        weight = getAsInt(data, "weight");
        bloodType = getAsString(data, "blood_type", "Don't know");
        notes = getAsString(data, "notes", null);
        medicineDetail = getAsString(data, "medicine_detail", null);
    }

    @Ignore
    private String getAsString(JsonObject data, String key, String defaultValue) {
        if (data.get(key) != null && !data.get(key).isJsonNull())
            return data.get(key).getAsString();
        else
            return defaultValue;
    }

    @Ignore
    private int getAsInt(JsonObject data, String key) {
        if (data.get(key) != null && !data.get(key).isJsonNull())
            return data.get(key).getAsNumber().intValue();
        else
            return 0;
    }

    @NonNull
    public String getChildId() {
        return childId;
    }

    public void setChildId(@NonNull String childId) {
        // Explicit check, because the annotation alone does not stop a null at run time.
        if (childId == null) {
            throw new NullPointerException("childId is marked non-null but is null");
        }
        this.childId = childId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public boolean isDisplayBirthDate() {
        return displayBirthDate;
    }

    public void setDisplayBirthDate(boolean displayBirthDate) {
        this.displayBirthDate = displayBirthDate;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getMedicineDetail() {
        return medicineDetail;
    }

    public void setMedicineDetail(String medicineDetail) {
        this.medicineDetail = medicineDetail;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }
}
