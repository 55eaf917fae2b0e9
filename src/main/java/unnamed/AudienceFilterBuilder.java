/*
 * Collects per-filter results for one app id into two bit sets, a map of single longs and a map of
 * long lists, then packs them into a measurement message. The short constructor starts with empty
 * state and marks the result partial. The long constructor takes existing bit sets and a long map,
 * wraps each long into a one-element list, keeps the source info and marks the result not partial.
 * update() folds one FilterResult into this state under its match type, and buildFilter() copies
 * the state into nested builders. The long constructor stores the caller's bit sets and long map
 * by reference, so later updates also change the caller's objects.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.google.android.gms.internal.measurement.zzhf;
import com.google.android.gms.internal.measurement.zzhg;
import com.google.android.gms.internal.measurement.zzhp;
import com.google.android.gms.internal.measurement.zzhq;
import com.google.android.gms.internal.measurement.zzih;
import com.google.android.gms.internal.measurement.zzii;
import com.google.android.gms.internal.measurement.zzij;
import com.google.android.gms.internal.measurement.zzik;
import com.google.android.gms.internal.measurement.zzpu;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AudienceFilterBuilder {

    @NonNull
    public final String appId;
    /**
     * True only for objects made by the short constructor; buildFilter writes it into the output.
     */
    public final boolean isPartial;
    @NonNull
    public final BitSet boolValues;
    @NonNull
    public final BitSet boolSet;
    @NonNull
    public final ArrayMap<Integer, Long> longValues;
    @NonNull
    public final ArrayMap<Integer, List<Long>> listValues;
    public final MeasurementComponent host;
    /**
     * Null unless the long constructor supplied it; buildFilter attaches it only when it is set.
     */
    public zzii sourceInfo;

    public AudienceFilterBuilder(MeasurementComponent host, @NonNull String appId) {
        this.host = host;
        this.appId = appId;
        this.isPartial = true;
        this.boolValues = new BitSet();
        this.boolSet = new BitSet();
        this.longValues = new ArrayMap<>();
        this.listValues = new ArrayMap<>();
    }

    public AudienceFilterBuilder(MeasurementComponent host, @NonNull String appId, zzii sourceInfo, @NonNull BitSet boolValues, @NonNull BitSet boolSet, @NonNull ArrayMap<Integer, Long> longValues, @NonNull ArrayMap<Integer, Long> list) {
        this.host = host;
        this.appId = appId;
        this.boolValues = boolValues;
        this.boolSet = boolSet;
        this.longValues = longValues;
        this.listValues = new ArrayMap<>();
        // Each entry becomes a new list holding just that value, so {3: 1500} turns into {3:
        // [1500]}.
        for (Integer i : list.keySet()) {
            List<Long> longs1 = new ArrayList<>();
            longs1.add(list.get(i));
            this.listValues.put(i, longs1);
        }
        this.isPartial = false;
        this.sourceInfo = sourceInfo;
    }

    public final void update(@NonNull FilterResult filterResult) {
        Integer valueOf = filterResult.getMatchType();
        Boolean bool = filterResult.cachedBoolean;
        // Only the presence of cachedBoolean matters here: a non-null true or false both set the
        // bit in boolSet.
        if (bool != null) {
            this.boolSet.set(valueOf, true);
        }
        Boolean bool2 = filterResult.cachedNegatedBoolean;
        // This bit takes the negated boolean's actual value, so a later result can clear a bit
        // that was set earlier.
        if (bool2 != null) {
            this.boolValues.set(valueOf, bool2.booleanValue());
        }
        if (filterResult.cachedLong != null) {
            Map<Integer, Long> map = this.longValues;
            Long l = map.get(valueOf);
            // Integer division by 1000 drops the remainder, so 1699999 becomes 1699. The map keeps
            // only the largest scaled value seen for each key.
            long longValue = filterResult.cachedLong.longValue() / 1000;
            if (l == null || longValue > l.longValue()) {
                map.put(valueOf, Long.valueOf(longValue));
            }
        }
        if (filterResult.cachedLongAlt != null) {
            Integer num = valueOf;
            Map<Integer, List<Long>> map2 = this.listValues;
            List list = map2.get(num);
            if (list == null) {
                list = new ArrayList();
                map2.put(num, list);
            }
            // A negated result discards every earlier value for this key before the new one is
            // added.
            if (filterResult.isNegated()) {
                list.clear();
            }
            zzpu.zza();
            MeasurementService service = (MeasurementService) this.host.service;
            MeasurementConfig config = service.config;
            ConfigFlag flag = ConfigFlags.DEDUPLICATE_TIMESTAMPS;
            // When the flag is on, an enabled result also empties the list first.
            if (config.isFlagEnabled(this.appId, flag) && filterResult.isEnabled()) {
                list.clear();
            }
            zzpu.zza();
            // When the flag is on, a scaled value is added only if it is absent, so 2500 and 2999
            // both become 2 and are stored once. When the flag is off, duplicates are kept.
            if (service.config.isFlagEnabled(this.appId, flag)) {
                Long valueOf2 = Long.valueOf(filterResult.cachedLongAlt.longValue() / 1000);
                if (!list.contains(valueOf2)) {
                    list.add(valueOf2);
                }
            } else {
                list.add(Long.valueOf(filterResult.cachedLongAlt.longValue() / 1000));
            }
        }
    }

    @NonNull
    public final zzhg buildFilter(int i) {
        zzhf filterBuilder = zzhg.zzh();
        filterBuilder.zza(i);
        filterBuilder.zzd(this.isPartial);
        zzii info = this.sourceInfo;
        if (info != null) {
            filterBuilder.zzc(info);
        }
        zzih resultsBuilder = zzii.zzi();
        resultsBuilder.zzc(NumberUtils.bitSetToLongs(this.boolValues));
        resultsBuilder.zza(NumberUtils.bitSetToLongs(this.boolSet));
        Map<Integer, Long> map = this.longValues;
        List clear = null;
        if (map == null) {
            clear = null;
        } else {
            ArrayList arrayList = new ArrayList(map.size());
            for (Integer num : this.longValues.keySet()) {
                int intValue = num.intValue();
                Long l = this.longValues.get(num);
                if (l != null) {
                    zzhp timestampBuilder = zzhq.zze();
                    timestampBuilder.zza(intValue);
                    timestampBuilder.zzb(l.longValue());
                    arrayList.add((zzhq) timestampBuilder.zzbc());
                }
            }
            clear = arrayList;
        }
        if (clear != null) {
            resultsBuilder.zze(clear);
        }
        List arrayList2;
        Map<Integer, List<Long>> map2 = this.listValues;
        if (map2 == null) {
            arrayList2 = Collections.EMPTY_LIST;
        } else {
            arrayList2 = new ArrayList(map2.size());
            for (Integer num2 : this.listValues.keySet()) {
                zzij listBuilder = zzik.zzf();
                listBuilder.zza(num2.intValue());
                List<Long> list = this.listValues.get(num2);
                if (list != null) {
                    // The sort happens in place, so the stored list stays sorted after this call
                    // returns.
                    Collections.sort(list);
                    listBuilder.zzb(list);
                }
                arrayList2.add((zzik) listBuilder.zzbc());
            }
        }
        resultsBuilder.zzg(arrayList2);
        filterBuilder.zzb(resultsBuilder);
        return (zzhg) filterBuilder.zzbc();
    }
}
