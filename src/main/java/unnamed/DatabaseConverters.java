/*
 * Room type converters. One turns a JSON string into a list of string and PictureKey pairs through
 * Gson, and the other wraps a string in a PictureKey, with null passing through as null.
 */
package unnamed;

import android.util.Pair;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class DatabaseConverters {

    @TypeConverter
    public static ArrayList<Pair<String, PictureKey>> jsonToPairList(String jsonValue) {
        // The anonymous TypeToken subclass keeps the full generic type, which erasure would
        // otherwise lose.
        Type type = new TypeToken<ArrayList<Pair<String, PictureKey>>>() {
        }.getType();
        return new Gson().fromJson(jsonValue, type);

    }

    @TypeConverter
    public static PictureKey stringToPictureKey(String value) {
        if (value == null) return null;
        return new PictureKey(value);
    }

}
