/*
 * Room converters that store a list of ModelComponentItem as a JSON array text, using a new Gson
 * instance on each call.
 */
package com.cybemex.gizmoguard.db.typeconverter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cybemex.gizmoguard.flow.message.ModelComponentItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MessageComponentTypeConverter {
    @TypeConverter
    public static List<ModelComponentItem> toComponentList(String value) {
        // The anonymous TypeToken keeps the element type, so Gson builds ModelComponentItem
        // objects instead of generic maps.
        Type listType = new TypeToken<List<ModelComponentItem>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String toString(List<ModelComponentItem> componentList) {
        // A null list is stored as "[]", so it reads back as an empty list rather than null.
        if (componentList == null) {
            componentList = new ArrayList<>();
        }
        return new Gson().toJson(componentList);
    }
}
