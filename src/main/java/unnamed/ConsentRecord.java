/*
 * A record of an optional account id, a label, a UserAttributeValue source, three long times, a
 * flag, an optional note and up to three RequestInfo references. It is written to a Parcel as
 * numbered fields 2 through 12 inside one size-prefixed block, and RecordParcelCreator must read
 * the same ids. Most fields are public and mutable, but primaryRef, expiry and tertiaryRef are
 * final once constructed.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class ConsentRecord extends ParcelableBase {
   public static final Parcelable.Creator<ConsentRecord> CREATOR = new RecordParcelCreator();
   @Nullable
   public String accountId;
   public String label;
   public UserAttributeValue source;
   public long timestamp;
   public boolean enabled;
   @Nullable
   public String note;
   @Nullable
   public final RequestInfo primaryRef;
   public long updatedAt;
   @Nullable
   public RequestInfo secondaryRef;
   public final long expiry;
   @Nullable
   public final RequestInfo tertiaryRef;

   /**
    * Shallow copy: the strings, the source and the RequestInfo objects are shared with other, not
    * duplicated, and other is checked for null before any field is read.
    */
   public ConsentRecord(ConsentRecord other) {
      ObjectChecks.checkNotNull(other);
      this.accountId = other.accountId;
      this.label = other.label;
      this.source = other.source;
      this.timestamp = other.timestamp;
      this.enabled = other.enabled;
      this.note = other.note;
      this.primaryRef = other.primaryRef;
      this.updatedAt = other.updatedAt;
      this.secondaryRef = other.secondaryRef;
      this.expiry = other.expiry;
      this.tertiaryRef = other.tertiaryRef;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // Reserves a size slot for the whole record, and finishSizeHeader at the end fills it using
      // the returned start, so these two calls must bracket every field write.
      int start = LibraryUtils.writeSizePlaceholder(20293, parcel);
      LibraryUtils.writeString(parcel, 2, this.accountId, false);
      LibraryUtils.writeString(parcel, 3, this.label, false);
      LibraryUtils.writeParcelable(parcel, 4, this.source, flags, false);
      long timestamp = this.timestamp;
      // For primitive fields, each header call receives the field id and the value's byte width, 8
      // for a long and 4 for the int below, before the raw value is written.
      LibraryUtils.writeHeader(parcel, 5, 8);
      parcel.writeLong(timestamp);
      // The boolean goes out as an int: 1 for true, 0 for false.
      int enabled = this.enabled ? 1 : 0;
      LibraryUtils.writeHeader(parcel, 6, 4);
      parcel.writeInt(enabled);
      LibraryUtils.writeString(parcel, 7, this.note, false);
      LibraryUtils.writeParcelable(parcel, 8, this.primaryRef, flags, false);
      long updatedAt = this.updatedAt;
      LibraryUtils.writeHeader(parcel, 9, 8);
      parcel.writeLong(updatedAt);
      LibraryUtils.writeParcelable(parcel, 10, this.secondaryRef, flags, false);
      long expiry = this.expiry;
      LibraryUtils.writeHeader(parcel, 11, 8);
      parcel.writeLong(expiry);
      LibraryUtils.writeParcelable(parcel, 12, this.tertiaryRef, flags, false);
      LibraryUtils.finishSizeHeader(start, parcel);
   }

   public ConsentRecord(@Nullable String accountId, String label, UserAttributeValue source, long timestamp, boolean enabled, @Nullable String note, @Nullable RequestInfo primaryRef, long updatedAt, @Nullable RequestInfo secondaryRef, long expiry, @Nullable RequestInfo tertiaryRef) {
      this.accountId = accountId;
      this.label = label;
      this.source = source;
      this.timestamp = timestamp;
      this.enabled = enabled;
      this.note = note;
      this.primaryRef = primaryRef;
      this.updatedAt = updatedAt;
      this.secondaryRef = secondaryRef;
      this.expiry = expiry;
      this.tertiaryRef = tertiaryRef;
   }
}
