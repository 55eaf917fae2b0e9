/*
 * Base CBOR data item made of a required major type and an optional numeric tag. Equality and
 * hashing both use exactly these two fields.
 */
package unnamed;

import java.util.Objects;

public class CborItem
{
  public CborTag tag;
  public final MajorType majorType;
  
  public CborItem(MajorType majorType)
  {
    this.majorType = majorType;
    // The null check runs after the assignment, but a null major type still makes the constructor
    // throw.
    Objects.requireNonNull(majorType, "majorType is null");
  }
  
  public final void setTag(int tagNumber)
  {
    // Tag numbers below zero are rejected; 0 is allowed.
    if (tagNumber < 0) {
      throw new IllegalArgumentException("tag number must be 0 or greater");
    }
    this.tag = new CborTag(tagNumber);
  }
  
  /**
   * Equal only if the major types are the same and either both tags are null or this tag equals
   * the other's tag.
   */
  public boolean equals(Object other)
  {
    if ((other instanceof CborItem))
    {
      CborItem item = (CborItem)other;
      MajorType otherType = item.majorType;
      if (this.tag != null)
      {
        if ((this.tag.equals(item.tag)) && (this.majorType == otherType)) {
          return true;
        }
      }
      else if ((item.tag == null) && (this.majorType == otherType)) {
        return true;
      }
    }
    return false;
  }
  
  public int hashCode()
  {
    return Objects.hash(new Object[] { this.majorType, this.tag });
  }
}
