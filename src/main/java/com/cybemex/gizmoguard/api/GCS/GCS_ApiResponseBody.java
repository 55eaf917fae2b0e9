/*
 * Models the JSON bodies the GCS service returns, as Gson-mapped classes nested in one abstract
 * base that holds the shared status and message fields. Single-object replies such as KidProfile,
 * CreateCaregiver or Avatar are filled by Gson's reflection through their SerializedName keys. The
 * three list replies (CaregiverList, InvitationList, KidProfileList) carry their own
 * JsonDeserializer, which turns a top-level JSON array into a list of item objects. The Model*
 * classes are nested sections of one invitation and offer static null-unchecked accessors beside
 * their Lombok getters.
 */
package com.cybemex.gizmoguard.api.GCS;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.norveno.shared.helpers.Date_Time.CalendarDate;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.ToString;

import unnamed.Logger2;
import unnamed.DeviceType;

/**
 * Every subclass inherits _status and _message, so Gson fills them from the same keys whatever the
 * reply type. Because the base is Serializable, every subclass is too.
 */
public abstract class GCS_ApiResponseBody implements Serializable{

    @Getter
    @SerializedName("status")
    private String _status;

    @Getter
    @SerializedName("message")
    private String _message;

    @Override
    public String toString() {
        return "GCS_ApiResponseBody(_status=" + this.get_status() + ", _message=" + this.get_message() + ")";
    }

    @ToString(callSuper = true)
    @Getter
    public static class KidProfile extends GCS_ApiResponseBody {
        @SerializedName("child_id")
        String _id;

        @SerializedName("created_at")
        long _createdAt;

    }

    @ToString(callSuper = true)
    @Getter
    public static class CaregiverList extends GCS_ApiResponseBody {
        // filled by DeserializerJson from the top-level JSON array
        @SerializedName("")
        ArrayList<CaregiverRead> _caregiverList;

        /**
         * Gson calls this only if it is registered for CaregiverList. Items keep the order of the
         * JSON array, and an empty array gives an empty, non-null list.
         */
        public static class DeserializerJson implements JsonDeserializer<CaregiverList> {
            public CaregiverList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

                CaregiverList caregiverList = new CaregiverList();

                // getAsJsonArray throws IllegalStateException when the body is not a JSON array,
                // for example an error object, and Gson passes that to the caller.
                JsonArray jsonArray = json.getAsJsonArray();

                // A plain new Gson is used and the context parameter is ignored, so adapters
                // registered on the outer Gson do not apply to the items.
                Gson gson = new Gson();
                ArrayList<CaregiverRead> arrCaregiverRead = new ArrayList<>();
                for (JsonElement e : jsonArray) {
                    // getAsJsonObject throws IllegalStateException for an element that is not an
                    // object, including JSON null, so one bad element aborts the whole list.
                    CaregiverRead registeredCaregiver = gson.fromJson(e.getAsJsonObject(), CaregiverRead.class);
                    arrCaregiverRead.add(registeredCaregiver);
                }
                caregiverList._caregiverList = arrCaregiverRead;

                return caregiverList;
            }
        }

        @Getter
        public static class CaregiverRead implements Serializable {
            @SerializedName("caregiver_id")
            private String _id;
            @SerializedName("caregiver_name")
            private String _name;
            @SerializedName("mdn")
            private String _mdn;
            /**
             * With AccessLevel.NONE Lombok generates no getter for this flag, so callers can read
             * it only through getMdnAssignment.
             */
            @Getter(AccessLevel.NONE)
            @SerializedName("is_band") // JSON_GCS doesn't provide _mdnAssignment directly!
            private boolean _mdnRelyToBand;
            @SerializedName("avatar_id")
            private String _avatarId;
            @SerializedName("avatar")
            private String _avatar;
            @SerializedName("avatar_url")
            private String _avatarKey;

            @SerializedName("created_at")
            private long _createdAt;
            @SerializedName("updated_at")
            private long _updatedAt;

            /**
             * Maps the boolean to a DeviceType. For example, "is_band": true gives
             * DeviceType.Band, while false or a missing key (Gson leaves the default false) gives
             * DeviceType.Unknown.
             */
            public DeviceType getMdnAssignment() {
                return _mdnRelyToBand ? DeviceType.Band : DeviceType.Unknown;
            }
        }
    }

    @Getter
    public static class CreateCaregiver extends GCS_ApiResponseBody implements Serializable {
        @SerializedName("caregiver_id")
        private String _uid;

        @SerializedName("caregiver_user_id")
        private String _caregiver_user_id;

        @SerializedName("created_at")
        private long _createdAt;
        @SerializedName("updated_at")
        private long _updatedAt;

    }

    @Getter
    public static class UpdateCaregiver extends GCS_ApiResponseBody {
        @SerializedName("avatar_url")
        private String _avatarKey;
    }

    @Getter
    public static class FDP_RegisterDevice extends GCS_ApiResponseBody {
        @SerializedName("device_id")
        private String _deviceUId;

        @SerializedName("created_at")
        private long _createdAt;
        @SerializedName("updated_at")
        private long _updatedAt;
    }

    @ToString(callSuper = true)
    @Getter
    public static class Avatar extends GCS_ApiResponseBody {
        @SerializedName("avatar")
        private String _avatar;
    }
    @ToString(callSuper = true)
    @lombok.Getter
    public static class AvatarList extends GCS_ApiResponseBody {
        @SerializedName("")
        ArrayList<Avatar> _avatarList;

        @lombok.Getter
        public static class Avatar implements Serializable {
            @SerializedName("id")
            private String _id;
            @SerializedName("avatar")
            private String _avatar;
            @SerializedName("created_at")
            private long _createdAt;
            @SerializedName("updated_at")
            private long _updatedAt;
        }
    }


    @ToString(callSuper = true)
    @lombok.Getter
    public static class InvitationList extends GCS_ApiResponseBody {
        // filled by DeserializerJson from the top-level JSON array
        @SerializedName("")
        ArrayList<Invitation> _invitationList;

        /**
         * Works like CaregiverList.DeserializerJson: a fresh Gson, the context unused, item order
         * kept. A non-array body or a non-object element throws IllegalStateException.
         */
        public static class DeserializerJson implements JsonDeserializer<InvitationList>{
            public InvitationList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                InvitationList invitationList = new InvitationList();
                JsonArray jsonArray = json.getAsJsonArray();

                Gson gson = new Gson();
                ArrayList<Invitation> arrInvitations = new ArrayList<>();
                for(JsonElement e : jsonArray) {
                    Invitation invitation = gson.fromJson(e.getAsJsonObject(), Invitation.class);
                    arrInvitations.add(invitation);
                }
                invitationList._invitationList = arrInvitations;

                return invitationList;
            }
        }

        @lombok.Getter
        public static class Invitation implements Serializable {
            @SerializedName("user")
            public ModelUser _user;
            @SerializedName("child")
            public ModelChild _child;
            @SerializedName("child-device")
            private ModelChildDevice _childDevice;
            @SerializedName("caregiver")
            public ModelCaregiver _caregiver;

            /**
             * Writes each section's fields through the static Model* accessors. Those dereference
             * their argument, so every section must be present, or the call throws
             * NullPointerException.
             */
            public void debugDisplay(String tag) {
                Logger2.c("_child._childId = " + ModelChild.getChildId(_child));
                Logger2.c("_child._childName = " + ModelChild.getChildName(_child));
                Logger2.c("_user._userName = " + ModelUser.getUserName(_user));
                Logger2.c("_user._userId = " + ModelUser.getUserId(_user));
                Logger2.c("_childDevice._deviceId = " + ModelChildDevice.getDeviceId(_childDevice));
                Logger2.c("_childDevice._deviceMDM = " + ModelChildDevice.getDeviceMDM(_childDevice));
                Logger2.c("_caregiver._caregiverId = " + ModelCaregiver.getCaregiverId(_caregiver));
                Logger2.c("_caregiver._type = " + ModelCaregiver.getType(_caregiver));
                Logger2.c("_caregiver._relationship = " + ModelCaregiver.getRelationship(_caregiver));
                Logger2.c("_caregiver._invitation = " + ModelCaregiver.getInvitation(_caregiver));

            }
        }
    }

    @Getter
    public static class ModelUser implements Serializable {
        @SerializedName("user_name")
        private String _userName;
        @SerializedName("user_id")
        private String _userId;

        /**
         * Reads the field straight from the argument, so a null modelUser throws
         * NullPointerException. The same holds for every static accessor in the Model* classes.
         */
        public static String getUserName(ModelUser modelUser) {
            return modelUser._userName;
        }
        public static String getUserId(ModelUser modelUser) {
            return modelUser._userId;
        }
    }

    @Getter
    public static class ModelChild implements Serializable {
        @SerializedName("child_id")
        private String _childId;
        @SerializedName("child_name")
        private String _childName;

        public static String getChildId(ModelChild modelChild) {
            return modelChild._childId;
        }
        public static String getChildName(ModelChild modelChild) {
            return modelChild._childName;
        }

    }

    @Getter
    public static class ModelChildDevice implements Serializable {
        @SerializedName("device_id")
        private String _deviceId;
        @SerializedName("device_model")
        private String _deviceModel;
        @SerializedName("device_mdn")
        private String _deviceMDM;
        @SerializedName("can_decline")
        private boolean _invitation_can_decline;

        public static String getDeviceId(ModelChildDevice modelChildDevice) {
            return modelChildDevice._deviceId;
        }
        public static String getDeviceMDM(ModelChildDevice modelChildDevice) {
            return modelChildDevice._deviceMDM;
        }
    }

    /**
     * The "caregiver" section of an invitation. All four values are kept as the raw strings the
     * server sends, with no parsing into enums.
     */
    @Getter
    public static class ModelCaregiver implements Serializable {
        @SerializedName("caregiver_id")
        private String _caregiverId;
        @SerializedName("type")
        private String _type;
        @SerializedName("relationship")
        private String _relationship;
        @SerializedName("invitation")
        private String _invitation;

        public static String getCaregiverId(ModelCaregiver modelCaregiver) {
            return modelCaregiver._caregiverId;
        }
        public static String getType(ModelCaregiver modelCaregiver) {
            return modelCaregiver._type;
        }
        public static String getRelationship(ModelCaregiver modelCaregiver) {
            return modelCaregiver._relationship;
        }
        public static String getInvitation(ModelCaregiver modelCaregiver) {
            return modelCaregiver._invitation;
        }
    }

    @ToString(callSuper = true)
    public static class Void extends GCS_ApiResponseBody {
    }



    @ToString(callSuper = true)
    @Getter
    public static class KidProfileList extends GCS_ApiResponseBody {
        // filled by DeserializerJson from the top-level JSON array
        @SerializedName("")
        ArrayList<ChildProfileRead> _childProfileList = new ArrayList<>();

        /**
         * A fresh Gson parses each element as ChildProfileRead. A non-array body or non-object
         * element throws IllegalStateException, and an empty array gives an empty list.
         */
        public static class DeserializerJson implements JsonDeserializer<KidProfileList>{
            public KidProfileList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                KidProfileList kidProfileList = new KidProfileList();
                JsonArray jsonArray = json.getAsJsonArray();

                Gson gson = new Gson();
                ArrayList<ChildProfileRead> childProfileList = new ArrayList<>();
                for(JsonElement e : jsonArray) {
                    ChildProfileRead childProfileRead = gson.fromJson(e.getAsJsonObject(), ChildProfileRead.class);
                    childProfileList.add(childProfileRead);
                }
                kidProfileList._childProfileList = childProfileList;

                return kidProfileList;
            }
        }
    }


    @Getter
    public static class ChildProfileRead implements Serializable {
        @SerializedName("child_id")
        private String _id;
        @SerializedName("name")
        private String _name;
        @SerializedName("avatar_url")
        private String _avatarKey;
        @SerializedName("avatar")
        private String _avatar;
        @SerializedName("birthdate")
        private CalendarDate _birthDate;
        /**
         * The "authority" value is kept as the raw int the server sends, and absent keys leave it
         * 0.
         */
        @SerializedName("authority")
        private int _isOwnedByAccountCaregiver;
        @SerializedName("relationship_to_child")
        private String _relationship;

        @SerializedName("created_at")
        private long _createdAt;
        @SerializedName("updated_at")
        private long _updatedAt;

    }

}
