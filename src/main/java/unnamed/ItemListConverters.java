/*
 * A Room type converter that reads a JSON array string into a List of SupportedModel using Gson.
 */
package unnamed;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public final class ItemListConverters {
    @TypeConverter
    public static List<SupportedModel> fromJsonList(String value) {
        // The anonymous TypeToken keeps the generic element type, so Gson builds SupportedModel
        // objects.
        Type listType = new TypeToken<List<SupportedModel>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }
}
