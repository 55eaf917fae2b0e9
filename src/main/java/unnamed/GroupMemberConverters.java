package unnamed;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Room converters for the chat_group member columns, which hold JSON written with Gson.
 */
public class GroupMemberConverters {

    @TypeConverter
    public static GroupOwner stringToOwner(String value) {
        return value == null ? null : new Gson().fromJson(value, GroupOwner.class);
    }

    @TypeConverter
    public static List<GroupWearer> stringToWearers(String value) {
        return value == null ? null : new Gson().fromJson(value, new TypeToken<List<GroupWearer>>() {}.getType());
    }

    @TypeConverter
    public static List<OtherMember> stringToOthers(String value) {
        return value == null ? null : new Gson().fromJson(value, new TypeToken<List<OtherMember>>() {}.getType());
    }
}
