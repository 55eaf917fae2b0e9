/*
 * Room type converter that turns a stored JSON string into a list of weekday values using Gson.
 */
package unnamed;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norveno.shared.helpers.Date_Time.DateTime;

import java.lang.reflect.Type;
import java.util.List;

public final class DateTimeListConverter {
   @TypeConverter
   public static List<DateTime.Weekday> fromJson2(String json) {
      // The anonymous TypeToken keeps the generic element type, so Gson builds Weekday values
      // rather than untyped objects.
      Type type = (new TypeToken<List<DateTime.Weekday>>() {
      }).getType();
      return (List)(new Gson()).fromJson(json, type);
   }
}
