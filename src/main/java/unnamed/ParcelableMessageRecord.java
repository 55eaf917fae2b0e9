/*
 * Carries a message record's fields and writes them into an Android Parcel as numbered fields,
 * with CREATOR supplying the object that rebuilds records. Two constructors fill the same 31
 * fields: one stores its arguments unchanged, and the other first passes the message id to a
 * precondition check and turns an empty title into null. writeToParcel opens a block, writes each
 * field behind its field number, and closes the block with the value the opening call returned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableMessageRecord extends ParcelableBase {
   /**
    * Android looks up this static CREATOR field by name when rebuilding records from a parcel.
    */
   public static final Parcelable.Creator<ParcelableMessageRecord> CREATOR = new ParcelDataCreator();
   @Nullable
   public final String messageId;
   @Nullable
   public final String title;
   @Nullable
   public final String senderId;
   /**
    * The long timing fields, such as sentTime, ttl, ttlMillis, expiration, receivedAt and
    * notifyTime, are stored as given, with no unit conversion or range check in this class.
    */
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
    * Stores every argument as given with no checks, so an empty title stays empty and messageId
    * may be null. Its parameters follow the field-number order of writeToParcel, with sentTime
    * after silent, while the other constructor takes sentTime fourth. Positional arguments must
    * therefore be matched to the right signature.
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
    * Checked constructor: here sentTime is the fourth parameter, and recipients is typed as List
    * rather than ArrayList.
    */
   public ParcelableMessageRecord(@Nullable String messageId, @Nullable String title, @Nullable String senderId, long sentTime, @Nullable String collapseKey, long ttl, long deliveryDelay, @Nullable String category, boolean urgent, boolean silent, @Nullable String packageName, long expiration, int messageType, boolean hasNotification, boolean delivered, @Nullable Boolean analyticsEnabled, long ttlMillis, @Nullable List recipients, String rawData, String fromAddress, @Nullable String errorMessage, boolean ackRequired, long receivedAt, int retryCount, String topic, int flags, long notifyTime, @Nullable String imageUrl, String linkUrl, long sequence, int version) {
      Preconditions2.checkNotEmpty(messageId);
      this.messageId = messageId;
      String titleOrNull = title;
      // TextUtils.isEmpty treats null and "" alike, so a title of "" is stored as null, while " "
      // (one space) is kept as is.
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
      // The value returned here goes back to finishSizeHeader at the end, so every field write
      // must sit between those two calls.
      int start = LibraryUtils.writeSizePlaceholder(20293, parcel);
      LibraryUtils.writeString(parcel, 2, this.messageId, false);
      LibraryUtils.writeString(parcel, 3, this.title, false);
      LibraryUtils.writeString(parcel, 4, this.senderId, false);
      LibraryUtils.writeString(parcel, 5, this.collapseKey, false);
      // Each fixed-width field gets a header with its field number and a size: 8 before each
      // writeLong and 4 before each writeInt, the byte widths of those values. Field numbers rise
      // through the method, with 13, 17, 19, 20, 24 and 33 left unused.
      LibraryUtils.writeHeader(parcel, 6, 8);
      parcel.writeLong(this.ttl);
      LibraryUtils.writeHeader(parcel, 7, 8);
      parcel.writeLong(this.deliveryDelay);
      LibraryUtils.writeString(parcel, 8, this.category, false);
      LibraryUtils.writeHeader(parcel, 9, 4);
      // Each of the five primitive flags is written as an int, 1 for true and 0 for false, reusing
      // value. For example, urgent=true and silent=false write 1 and then 0.
      int value;
      if (this.urgent) {
         value = 1;
      } else {
         value = 0;
      }

      parcel.writeInt(value);
      LibraryUtils.writeHeader(parcel, 10, 4);
      if (this.silent) {
         value = 1;
      } else {
         value = 0;
      }

      parcel.writeInt(value);
      LibraryUtils.writeHeader(parcel, 11, 8);
      parcel.writeLong(this.sentTime);
      LibraryUtils.writeString(parcel, 12, this.packageName, false);
      LibraryUtils.writeHeader(parcel, 14, 8);
      parcel.writeLong(this.expiration);
      LibraryUtils.writeHeader(parcel, 15, 4);
      parcel.writeInt(this.messageType);
      LibraryUtils.writeHeader(parcel, 16, 4);
      if (this.hasNotification) {
         value = 1;
      } else {
         value = 0;
      }

      parcel.writeInt(value);
      LibraryUtils.writeHeader(parcel, 18, 4);
      if (this.delivered) {
         value = 1;
      } else {
         value = 0;
      }

      parcel.writeInt(value);
      // analyticsEnabled is a nullable Boolean, so it goes through writeBoolean with no separate
      // header call, unlike the primitive flags.
      LibraryUtils.writeBoolean(parcel, 21, this.analyticsEnabled);
      LibraryUtils.writeHeader(parcel, 22, 8);
      parcel.writeLong(this.ttlMillis);
      // The whole recipients list goes to writeStringList as one numbered field.
      LibraryUtils.writeStringList(parcel, 23, this.recipients);
      LibraryUtils.writeString(parcel, 25, this.rawData, false);
      LibraryUtils.writeString(parcel, 26, this.fromAddress, false);
      LibraryUtils.writeString(parcel, 27, this.errorMessage, false);
      LibraryUtils.writeHeader(parcel, 28, 4);
      if (this.ackRequired) {
         value = 1;
      } else {
         value = 0;
      }

      parcel.writeInt(value);
      LibraryUtils.writeHeader(parcel, 29, 8);
      parcel.writeLong(this.receivedAt);
      LibraryUtils.writeHeader(parcel, 30, 4);
      parcel.writeInt(this.retryCount);
      LibraryUtils.writeString(parcel, 31, this.topic, false);
      LibraryUtils.writeHeader(parcel, 32, 4);
      parcel.writeInt(this.flags);
      LibraryUtils.writeHeader(parcel, 34, 8);
      parcel.writeLong(this.notifyTime);
      LibraryUtils.writeString(parcel, 35, this.imageUrl, false);
      LibraryUtils.writeString(parcel, 36, this.linkUrl, false);
      LibraryUtils.writeHeader(parcel, 37, 8);
      parcel.writeLong(this.sequence);
      LibraryUtils.writeHeader(parcel, 38, 4);
      parcel.writeInt(this.version);
      LibraryUtils.finishSizeHeader(start, parcel);
   }
}
