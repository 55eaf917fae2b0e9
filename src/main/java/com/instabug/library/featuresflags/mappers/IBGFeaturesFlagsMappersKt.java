/*
 * Converts feature flags between JSON, display strings and database rows. A flag travels as a JSON
 * object with "key" and "value" fields, and a set of flags travels as an array of such objects.
 * The helpers build one such object from a flag, turn an array into readable strings or into one
 * flat key-to-value object, and read per-session arrays from a cursor. Checked JSON errors in the
 * builders are rethrown unchecked through sneakyThrow.
 */
package com.instabug.library.featuresflags.mappers;

import com.instabug.library.featuresflags.model.IBGFeatureFlag;
import com.instabug.library.internal.storage.cache.dbv2.IBGCursor;
import com.instabug.library.util.extenstions.CursorExtKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IBGFeaturesFlagsMappersKt {

    public static final JSONObject asJsonObject(IBGFeatureFlag featureFlag) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("key", featureFlag.getKey());
            jsonObject.put("value", featureFlag.getValue());
            return jsonObject;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public static final List<String> featuresFlagsAsExperiments(JSONArray ffArray) {
        ArrayList arrayList = new ArrayList();
        int length = ffArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject featureFlagObject = ffArray.optJSONObject(i);
            String key = featureFlagObject.optString("key");
            String value = featureFlagObject.optString("value");
            // optString returns an empty string for a missing value, so {"key":"dark"} yields
            // "dark" while {"key":"dark","value":"on"} yields "dark -> on".
            if (value.length() == 0) {
                arrayList.add(key);
            } else {
                arrayList.add(key + " -> " + featureFlagObject.optString("value"));
            }
        }
        return arrayList;
    }

    public static final JSONObject featuresFlagsAsJson(JSONArray ffArray) {
        try {
            JSONObject jsonObject = new JSONObject();
            int length = ffArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject featureFlagObject = ffArray.optJSONObject(i);
                // Flags that share a key collapse into one entry, and the later value replaces the
                // earlier one.
                jsonObject.put(featureFlagObject.optString("key"), featureFlagObject.optString("value"));
            }
            return jsonObject;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public static final Map<Long, JSONArray> toSessionsFeaturesFlags(IBGCursor cursor) throws JSONException {
        HashMap hashMap = new HashMap();
        while (cursor.moveToNext()) {
            long sessionSerial = CursorExtKt.getLong(cursor, "session_serial");
            JSONArray jsonArray = new JSONArray(CursorExtKt.getString(cursor, "features_flags_array"));
            // When a session serial repeats, only the array from the last row read is kept.
            hashMap.put(Long.valueOf(sessionSerial), jsonArray);
        }
        // The cursor is read to its end and closed here, so callers must not reuse it.
        cursor.close();
        return hashMap;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The RuntimeException return type lets callers write "throw sneakyThrow(e)", so the
        // compiler sees every path end; the method itself never returns.
        throw (T) throwable;
    }
}
