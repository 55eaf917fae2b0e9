/*
 * Fixed set of contact relationships, each tied to a string resource for its display text. Static
 * helpers compare, index and parse values, treat null as Other in several places, and fall back to
 * Other on bad input. The ordinal is the shared key: parcels carry it, createFromParcel reads it
 * back, and serverKey adds one to it. Reordering or inserting constants therefore changes every
 * parcelled or server value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public enum ContactRelationship implements Parcelable
{
    Mom(StringIds.contact_relationship_00), 
    Mama(StringIds.contact_relationship_01), 
    Dad(StringIds.contact_relationship_02), 
    Papa(StringIds.contact_relationship_03), 
    Grandma(StringIds.contact_relationship_04), 
    Grandpa(StringIds.contact_relationship_05), 
    Brother(StringIds.contact_relationship_06), 
    Sister(StringIds.contact_relationship_07), 
    Uncle(StringIds.contact_relationship_08), 
    Aunt(StringIds.contact_relationship_09), 
    Nanny(StringIds.contact_relationship_10), 
    Neighbor(StringIds.contact_relationship_11), 
    Friend(StringIds.contact_relationship_12), 
    Other(StringIds.contact_relationship_13), 
    Mommy(StringIds.contact_relationship_14), 
    Daddy(StringIds.contact_relationship_15), 
    Home(StringIds.contact_relationship_16), 
    School(StringIds.contact_relationship_17), 
    Teacher(StringIds.contact_relationship_18), 
    Coach(StringIds.contact_relationship_19), 
    StepMom(StringIds.contact_relationship_20), 
    StepDad(StringIds.contact_relationship_21), 
    Nana(StringIds.contact_relationship_22), 
    Cousin(StringIds.contact_relationship_23), 
    Babysitter(StringIds.contact_relationship_24), 
    GroupLeader(StringIds.contact_relationship_25), 
    TroopLeader(StringIds.contact_relationship_26), 
    Son(StringIds.contact_relationship_27), 
    Daughter(StringIds.contact_relationship_28), 
    Buddy(StringIds.contact_relationship_29);

    @StringRes
    final int _res;
    public static final Parcelable.Creator<ContactRelationship> CREATOR;
    
    private ContactRelationship(@StringRes final int res) {
        this._res = res;
    }
    
    public static boolean areIdentical(@Nullable final ContactRelationship contactRelationship, @Nullable final ContactRelationship contactRelationship2) {
        // True for two nulls or for the same constant; a null paired with any constant gives
        // false.
        return (contactRelationship == null && contactRelationship2 == null) || (contactRelationship != null && contactRelationship2 != null && contactRelationship == contactRelationship2);
    }
    
    public static boolean areSimilar(@Nullable final ContactRelationship contactRelationship, @Nullable final ContactRelationship contactRelationship2) {
        // Like areIdentical, but null also matches Other in either position; for example (null,
        // Other) is true while (null, Friend) is false.
        return (contactRelationship == null && contactRelationship2 == ContactRelationship.Other) || (contactRelationship2 == null && contactRelationship == ContactRelationship.Other) || (contactRelationship == null && contactRelationship2 == null) || (contactRelationship != null && contactRelationship2 != null && contactRelationship == contactRelationship2);
    }
    
    public static int indexOf(@Nullable final ContactRelationship contactRelationship) {
        int ordinal;
        if (contactRelationship == null) {
            // Null maps to Other's position, 13.
            ordinal = ContactRelationship.Other.ordinal();
        }
        else {
            ordinal = contactRelationship.ordinal();
        }
        return ordinal;
    }
    
    public static ContactRelationship valueFrom(final int n) {
        try {
            return values()[n];
        }
        catch (Exception ex) {
            return ContactRelationship.Other;
        }
    }
    
    public static ContactRelationship valueFrom(final String s) {
        try {
            // Spaces are removed first, so "Step Mom" parses as StepMom; a null or unknown name
            // throws and yields Other.
            return valueOf(s.replace(" ", ""));
        }
        catch (Exception ex) {
            return ContactRelationship.Other;
        }
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @NonNull
    public String displayValue() {
        // Resolves the resource through the context from AppContext.get(), so the text follows
        // that context's configuration.
        return AppContext.get().getString(this._res);
    }
    
    public int serverKey() {
        // One-based: Mom gives 1 and Buddy gives 30.
        return this.ordinal() + 1;
    }
    
    @NonNull
    @Override
    public String toString() {
        // Returns the constant name, not the localized text from displayValue.
        return this.name();
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeInt(this.ordinal());
    }
    
    static {
        CREATOR = (Parcelable.Creator)new Parcelable.Creator<ContactRelationship>() {
            public ContactRelationship createFromParcel(final Parcel parcel) {
                // Reads back the ordinal written by writeToParcel.
                return ContactRelationship.values()[parcel.readInt()];
            }
            
            public ContactRelationship[] newArray(final int n) {
                return new ContactRelationship[n];
            }
        };
    }
}
