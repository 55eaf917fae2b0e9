/*
 * Parcelable holding a version, a title and a two-level map from tag to label to SpecDescriptor.
 * The constructor builds the map from a list of SafeParcelBundle entries, each carrying a tag and
 * a list of ActivityRecord label/descriptor pairs. writeToParcel rebuilds a list of the same shape
 * from the map. Every descriptor gets this object as its parent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class NestedMapParcel extends ParcelableBase {
  public static final Parcelable.Creator<NestedMapParcel> CREATOR = new PayloadCreator();

  public final HashMap<String, HashMap<String, PairMap.SpecDescriptor>> groups;

  public final int version;

  public final String title;

  public NestedMapParcel(
      ArrayList list,
      int version,
      String title) {
    super();
    this.version = version;
    HashMap map = new HashMap();
    int size = list.size();

    // A duplicate tag replaces the earlier inner map, and a duplicate label within one bundle
    // keeps the last descriptor.
    for(int i = 0; i < size; ++i) {
      SafeParcelBundle item = (SafeParcelBundle)list.get(i);
      String tag = item.tag;
      ArrayList items = item.items;
      HashMap entriesByLabel = new HashMap();
      Preconditions2.checkNotNull(items);
      int itemCount = items.size();

      for(int j = 0; j < itemCount; ++j) {
        ActivityRecord entry = (ActivityRecord)items.get(j);
        String label = entry.label;
        PairMap.SpecDescriptor details = entry.details;
        entriesByLabel.put(label, details);
      }

      map.put(tag, entriesByLabel);
    }

    this.groups = map;
    Preconditions2.checkNotNull(title);
    this.title = title;
    // This pass runs only after the whole map is built, so each descriptor points at the finished
    // object.
    Iterator it = this.groups.keySet().iterator();

    // Link every descriptor back to the map that holds it.
    while(it.hasNext()) {
      Map category = (Map)this.groups.get((String) it.next());
      Iterator entries = category.keySet().iterator();

      while(entries.hasNext()) {
        PairMap.SpecDescriptor descriptor = (PairMap.SpecDescriptor)category.get((String)entries.next());
        descriptor.parent = this;
      }
    }

  }

  public final String toString() {
    StringBuilder builder = new StringBuilder();
    HashMap groupMap = this.groups;
    // HashMap iteration order is unspecified, so the order of groups and fields in this text can
    // vary between instances.
    Iterator groupKeys = groupMap.keySet().iterator();

    while(groupKeys.hasNext()) {
      String group = (String)groupKeys.next();
      builder.append(group);
      builder.append(":\n");
      Map fields = (Map)groupMap.get(group);
      Iterator fieldKeys = fields.keySet().iterator();

      while(fieldKeys.hasNext()) {
        String field = (String)fieldKeys.next();
        // Each field is written as two spaces, the label and ": ", followed by the descriptor's
        // own string.
        ViewInflater.appendAll(builder, "  ", field, ": ");
        builder.append(fields.get(field));
      }
    }

    return builder.toString();
  }

  public final void writeToParcel(Parcel parcel, int i) {
    int pos = LibraryUtils.writeSizePlaceholder(20293, parcel);
    // Field 1 holds the version as an int.
    LibraryUtils.writeHeader(parcel, 1, 4);
    parcel.writeInt(this.version);
    ArrayList ordinaryList = new ArrayList();
    HashMap nestedMap = this.groups;
    Iterator keys = nestedMap.keySet().iterator();

    while(keys.hasNext()) {
      String it = (String)keys.next();
      Map key = (Map)nestedMap.get(it);
      // Each tag and its inner map become one SafeParcelBundle, mirroring what the constructor
      // takes apart.
      SafeParcelBundle parcelBundle = new SafeParcelBundle(it, key);
      ordinaryList.add(parcelBundle);
    }

    LibraryUtils.writeParcelableList(parcel, 2, ordinaryList, false);
    LibraryUtils.writeString(parcel, 3, this.title, false);
    // The block's size is filled in at the recorded start position once all fields are written.
    LibraryUtils.finishSizeHeader(pos, parcel);
  }
}
