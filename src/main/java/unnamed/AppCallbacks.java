/*
 * Bundles small static string and collection helpers with single-method implementations of several
 * library callback interfaces. Each callback forwards its argument straight to one static call in
 * another library. No state is kept, so one instance can serve as any of these callbacks.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.room.util.TableInfo;

import com.google.android.gms.internal.measurement.zzbk;
import com.google.android.gms.internal.measurement.zzh;
import com.instabug.library.apichecker.VoidRunnable;
import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.RecordUtils;
import com.mapbox.maps.FeatureStateOperationCallback;
import com.mapbox.maps.MapLoadingError;
import com.mapbox.maps.MapLoadingErrorDelegate;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.NativeObserver;
import com.mapbox.maps.Snapshotter;
import com.mapbox.maps.SourceAdded;
import com.mapbox.maps.SourceAddedCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppCallbacks implements
        PictureKeyResolver, VoidRunnable,
        FeatureStateOperationCallback, SourceAddedCallback, MapLoadingErrorDelegate, com.instabug.apm.di.e {
    /**
     * Passes the type's name, i and the list to zzh.zza before reading, but the element returned
     * comes from index i2, not i; List.get throws IndexOutOfBoundsException when i2 is out of
     * range.
     */
    public static Object checkedListGet(zzbk type, int i, List list, int i2) {
        zzh.zza(type.name(), i, list);
        return list.get(i2);
    }

    public static String concatWithFragment(String s, Fragment frag, String s2) {
        // StringBuilder.append(Object) uses the fragment's toString and writes "null" when frag is
        // null.
        return new StringBuilder(s).append(frag).append(s2).toString();
    }

    public static String concat3(String s, String s1, String s2) {
        return s + s1 + s2;
    }

    public static StringBuilder buildDescription(String s, int i, String s1, int i1, String desc) {
        return new StringBuilder(s).append(i).append(s1).append(i1).append(desc);
    }

    /**
     * Stores the column under key, then returns a new empty set; size is only its initial
     * capacity, so the set starts with no elements.
     */
    public static HashSet putAndCreateSet(HashMap map, String key, TableInfo.Column column, int size) {
        map.put(key, column);
        return new HashSet(size);
    }

    public static void appendFieldString(StringBuilder builder, String field, String suffix) {
        builder.append(RecordUtils.fieldToString(field));
        builder.append(suffix);
    }

    @Override
    public PictureKey resolve(String key) {
        // A null key yields null without reaching the image cache.
        return key != null ? ImageCacheManager.INSTANCE.provideFromPath(key) : null;
    }

    @Override
    public Object invoke() {
        return com.instabug.apm.di.g.t();
    }

    @Override
    public void run() {
        com.instabug.library.sessioncontroller.a.e();
    }

    @Override
    public void sendMapLoadingError(MapLoadingError error) {
        Snapshotter.g(error);
    }

    @Override
    public void run(Expected expected) {
        MapboxMap.d(expected);
    }

    @Override
    public void run(SourceAdded added) {
        NativeObserver.d(added);
    }
}
