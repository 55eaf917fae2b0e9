/*
 * Parcelable value holding three optional byte-string fields and a protocol number. equals and
 * hashCode both use all four fields, so equal instances hash alike. toString encodes each byte
 * field through ByteUtils. writeToParcel writes the fields under ids 1 to 4 inside a size header,
 * and CREATOR rebuilds instances from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.fido.zzgx;
import com.google.android.gms.internal.fido.zzhp;

import java.util.Arrays;

public final class HmacSecretExtension extends ParcelableBase {

    public static final Parcelable.Creator<HmacSecretExtension> CREATOR = new AuthenticatorDataCreator();
    @Nullable
    public final zzgx coseKeyAgreement;
    @Nullable
    public final zzgx saltEnc;
    @Nullable
    public final zzgx saltAuth;
    /**
     * Stored as a plain int, unlike the three nullable byte fields.
     */
    public final int pinUvAuthProtocol;

    static {
        zzhp.zzg(1L);
        zzhp.zzg(2L);
        zzhp.zzg(3L);
        zzhp.zzg(4L);
    }

    public HmacSecretExtension(@Nullable zzgx coseKeyAgreement, @Nullable zzgx saltEnc, @Nullable zzgx saltAuth, int pinUvAuthProtocol) {
        this.coseKeyAgreement = coseKeyAgreement;
        this.saltEnc = saltEnc;
        this.saltAuth = saltAuth;
        this.pinUvAuthProtocol = pinUvAuthProtocol;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (!(object instanceof HmacSecretExtension)) {
            return false;
        } else {
            HmacSecretExtension other = (HmacSecretExtension)object;
            // Two instances are equal only when all three byte fields and the protocol number
            // match. Any object that is not a HmacSecretExtension, including null, is unequal.
            return ObjectUtil.areEqual(this.coseKeyAgreement, other.coseKeyAgreement) && ObjectUtil.areEqual(this.saltEnc, other.saltEnc) && ObjectUtil.areEqual(this.saltAuth, other.saltAuth) && this.pinUvAuthProtocol == other.pinUvAuthProtocol;
        }
    }

    @Override
    public int hashCode() {
        int protocol = this.pinUvAuthProtocol;
        // Boxed so the protocol can join the Object array passed to Arrays.hashCode, together with
        // the same fields equals compares.
        Integer boxedProtocol = protocol;
        Object[] values = new Object[]{this.coseKeyAgreement, this.saltEnc, this.saltAuth, boxedProtocol};
        return Arrays.hashCode(values);
    }

    @Override
    public String toString() {
        // A null field is passed to the encoder as null instead of calling zzm on it.
        String coseKeyAgreementText = ByteUtils.encode(this.coseKeyAgreement == null ? null : this.coseKeyAgreement.zzm());
        String saltEncText = ByteUtils.encode(this.saltEnc == null ? null : this.saltEnc.zzm());
        String saltAuthText = ByteUtils.encode(this.saltAuth != null ? this.saltAuth.zzm() : null);
        return StringUtil.appendAndBuild(BuilderUtil.startBuilder("HmacSecretExtension{coseKeyAgreement=", coseKeyAgreementText,
                ", saltEnc=", saltEncText, ", saltAuth=").append(saltAuthText)
                .append(", getPinUvAuthProtocol="), this.pinUvAuthProtocol, "}");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The returned position is handed to finishSizeHeader at the end, so that call must come
        // after every field is written.
        int writerPosition = LibraryUtils.writeSizePlaceholder(20293, out);
        LibraryUtils.writeByteArray(out, 1, this.coseKeyAgreement == null ? null : this.coseKeyAgreement.zzm(), false);
        LibraryUtils.writeByteArray(out, 2, this.saltEnc == null ? null : this.saltEnc.zzm(), false);
        LibraryUtils.writeByteArray(out, 3, this.saltAuth == null ? null : this.saltAuth.zzm(), false);
        // Field 4 gets an explicit header with size 4, matching the single writeInt that must
        // follow it directly.
        LibraryUtils.writeHeader(out, 4, 4);
        out.writeInt(this.pinUvAuthProtocol);
        LibraryUtils.finishSizeHeader(writerPosition, out);
    }
}
