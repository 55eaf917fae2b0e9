package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Message record written as numbered fields between a size header and its closing length. CREATOR
 * must read back the same field numbers and sizes.
 */
public final class ParcelableMessageRecord extends ParcelableBase {
   public static final Parcelable.Creator<ParcelableMessageRecord> CREATOR = new ParcelDataCreator();
   @Nullable
   public final String messageId;
   @Nullable
   public final String title;
   @Nullable
   public final String senderId;
   public final long sentTime;
   @Nullable
   public final String collapseKey;
   public final long ttl;
   public final long deliveryDelay;
   @Nullable
   public final String category;
   public final boolean urgent;
   public final boolean silent;
   @Nullable
   public final String packageName;
   public final long expiration;
   public final int messageType;
   public final boolean hasNotification;
   public final boolean delivered;
   @Nullable
   public final Boolean analyticsEnabled;
   public final long ttlMillis;
   @Nullable
   public final List recipients;
   public final String rawData;
   public final String fromAddress;
   @Nullable
   public final String errorMessage;
   public final boolean ackRequired;
   public final long receivedAt;
   public final int retryCount;
   public final String topic;
   public final int flags;
   public final long notifyTime;
   @Nullable
   public final String imageUrl;
   public final String linkUrl;
   public final long sequence;
   public final int version;

   /**
    * Stores every argument as given, with no checks. The argument order differs from the other
    * constructor: sentTime comes after silent here, so long arguments are easy to misplace.
    */
   public ParcelableMessageRecord(@Nullable String messageId, @Nullable String title, @Nullable String senderId, @Nullable String collapseKey, long ttl, long deliveryDelay, @Nullable String category, boolean urgent, boolean silent, long sentTime, @Nullable String packageName, long expiration, int messageType, boolean hasNotification, boolean delivered, @Nullable Boolean analyticsEnabled, long ttlMillis, @Nullable ArrayList recipients, String rawData, String fromAddress, String errorMessage, boolean ackRequired, long receivedAt, int retryCount, String topic, int flags, long notifyTime, @Nullable String imageUrl, String linkUrl, long sequence, int version) {
      this.messageId = messageId;
      this.title = title;
      this.senderId = senderId;
      this.sentTime = sentTime;
      this.collapseKey = collapseKey;
      this.ttl = ttl;
      this.deliveryDelay = deliveryDelay;
      this.category = category;
      this.urgent = urgent;
      this.silent = silent;
      this.packageName = packageName;
      this.expiration = expiration;
      this.messageType = messageType;
      this.hasNotification = hasNotification;
      this.delivered = delivered;
      this.analyticsEnabled = analyticsEnabled;
      this.ttlMillis = ttlMillis;
      this.recipients = recipients;
      this.rawData = rawData;
      this.fromAddress = fromAddress;
      this.errorMessage = errorMessage;
      this.ackRequired = ackRequired;
      this.receivedAt = receivedAt;
      this.retryCount = retryCount;
      this.topic = topic;
      this.flags = flags;
      this.notifyTime = notifyTime;
      this.imageUrl = imageUrl;
      this.linkUrl = linkUrl;
      this.sequence = sequence;
      this.version = version;
   }

   /**
    * Validating constructor: messageId must be non-empty, and an empty title is stored as null.
    */
   public ParcelableMessageRecord(@Nullable String messageId, @Nullable String title, @Nullable String senderId, long sentTime, @Nullable String collapseKey, long ttl, long deliveryDelay, @Nullable String category, boolean urgent, boolean silent, @Nullable String packageName, long expiration, int messageType, boolean hasNotification, boolean delivered, @Nullable Boolean analyticsEnabled, long ttlMillis, @Nullable List recipients, String rawData, String fromAddress, @Nullable String errorMessage, boolean ackRequired, long receivedAt, int retryCount, String topic, int flags, long notifyTime, @Nullable String imageUrl, String linkUrl, long sequence, int version) {
      Preconditions2.checkNotEmpty(messageId);
      this.messageId = messageId;
      String titleOrNull = title;
      // Both null and "" end up as null, so readers of title only need a null check.
      if (TextUtils.isEmpty(title)) {
         titleOrNull = null;
      }

      this.title = titleOrNull;
      this.senderId = senderId;
      this.sentTime = sentTime;
      this.collapseKey = collapseKey;
      this.ttl = ttl;
      this.deliveryDelay = deliveryDelay;
      this.category = category;
      this.urgent = urgent;
      this.silent = silent;
      this.packageName = packageName;
      this.expiration = expiration;
      this.messageType = messageType;
      this.hasNotification = hasNotification;
      this.delivered = delivered;
      this.analyticsEnabled = analyticsEnabled;
      this.ttlMillis = ttlMillis;
      this.recipients = recipients;
      this.rawData = rawData;
      this.fromAddress = fromAddress;
      this.errorMessage = errorMessage;
      this.ackRequired = ackRequired;
      this.receivedAt = receivedAt;
      this.retryCount = retryCount;
      this.topic = topic;
      this.flags = flags;
      this.notifyTime = notifyTime;
      this.imageUrl = imageUrl;
      this.linkUrl = linkUrl;
      this.sequence = sequence;
      this.version = version;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int parcelableFlags) {
      // Reserves a size slot and keeps its start position. finishSizeHeader fills in the total
      // length, so every field write must sit between the two calls.
      int start = CommonUtils.writeSizePlaceholder(20293, parcel);
      CommonUtils.writeString(parcel, 2, this.messageId, false);
      CommonUtils.writeString(parcel, 3, this.title, false);
      CommonUtils.writeString(parcel, 4, this.senderId, false);
      CommonUtils.writeString(parcel, 5, this.collapseKey, false);
      // Each primitive is a header carrying its field number and byte size, then the raw value.
      // The size must match the write that follows: 8 for long, 4 for int and boolean.
      CommonUtils.writeHeader(parcel, 6, 8);
      parcel.writeLong(this.ttl);
      CommonUtils.writeHeader(parcel, 7, 8);
      parcel.writeLong(this.deliveryDelay);
      CommonUtils.writeString(parcel, 8, this.category, false);
      CommonUtils.writeHeader(parcel, 9, 4);
      // Booleans go out as int 1 or 0 in a 4-byte slot. This variable is reused for every flag.
      int value;
      if (this.urgent) {
         value = 1;
      } else {
         value = 0;
      }

      parcel.writeInt(value);
      CommonUtils.writeHeader(parcel, 10, 4);
      if (this.silent) {
         value = 1;
      } else {
         value = 0;
      }

      parcel.writeInt(value);
      CommonUtils.writeHeader(parcel, 11, 8);
      // sentTime uses field 11 even though it is declared earlier. Field numbers, not declaration
      // order, define the layout.
      parcel.writeLong(this.sentTime);
      CommonUtils.writeString(parcel, 12, this.packageName, false);
      // Numbers 13, 17, 19, 20, 24 and 33 are never written. Existing numbers must keep their
      // meaning, or older data is read into the wrong fields.
      CommonUtils.writeHeader(parcel, 14, 8);
      parcel.writeLong(this.expiration);
      CommonUtils.writeHeader(parcel, 15, 4);
      parcel.writeInt(this.messageType);
      CommonUtils.writeHeader(parcel, 16, 4);
      if (this.hasNotification) {
         value = 1;
      } else {
         value = 0;
      }

      parcel.writeInt(value);
      CommonUtils.writeHeader(parcel, 18, 4);
      if (this.delivered) {
         value = 1;
      } else {
         value = 0;
      }

      parcel.writeInt(value);
      // analyticsEnabled is a nullable Boolean, so it goes through writeBoolean instead of a fixed
      // 4-byte header.
      CommonUtils.writeBoolean(parcel, 21, this.analyticsEnabled);
      CommonUtils.writeHeader(parcel, 22, 8);
      parcel.writeLong(this.ttlMillis);
      CommonUtils.writeStringList(parcel, 23, this.recipients);
      CommonUtils.writeString(parcel, 25, this.rawData, false);
      CommonUtils.writeString(parcel, 26, this.fromAddress, false);
      CommonUtils.writeString(parcel, 27, this.errorMessage, false);
      CommonUtils.writeHeader(parcel, 28, 4);
      if (this.ackRequired) {
         value = 1;
      } else {
         value = 0;
      }

      parcel.writeInt(value);
      CommonUtils.writeHeader(parcel, 29, 8);
      parcel.writeLong(this.receivedAt);
      CommonUtils.writeHeader(parcel, 30, 4);
      parcel.writeInt(this.retryCount);
      CommonUtils.writeString(parcel, 31, this.topic, false);
      CommonUtils.writeHeader(parcel, 32, 4);
      parcel.writeInt(this.flags);
      CommonUtils.writeHeader(parcel, 34, 8);
      parcel.writeLong(this.notifyTime);
      CommonUtils.writeString(parcel, 35, this.imageUrl, false);
      CommonUtils.writeString(parcel, 36, this.linkUrl, false);
      CommonUtils.writeHeader(parcel, 37, 8);
      parcel.writeLong(this.sequence);
      CommonUtils.writeHeader(parcel, 38, 4);
      parcel.writeInt(this.version);
      CommonUtils.finishSizeHeader(start, parcel);
   }
}
