/*
 * Stores and reads single values and LinkedLists in SharedPreferences, picking the storage form
 * from the runtime class's simple name. String, Integer, Boolean, Float and Long use the typed
 * editor and getter calls, and any other class is kept as a Gson JSON string. putData pairs with
 * getData, and putListData with getListData; each pair needs the same key and value type on both
 * sides.
 */
package com.fenrivel.android.im.uikit.util;

import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.LinkedList;

public class SharedPreferenceUtils {
    /**
     * 通用存入数据的模式
     *
     * @param sp 本地存储对象
     */
    public static boolean putData(SharedPreferences sp, String key, Object object) {
        boolean isSuccess = false;
        SharedPreferences.Editor editor = sp.edit();
        // Dispatch is by simple name, so a null object throws here, outside the try, and reaches
        // the caller. An unlisted class such as Double 1.5 or int[] {1,2} takes the JSON branch
        // and is stored as the text "1.5" or "[1,2]".
        String type = object.getClass().getSimpleName();
        try {
            switch (type) {
                case "String":
                    editor.putString(key, (String) object);
                    break;
                case "Integer":
                    editor.putInt(key, (Integer) object);
                    break;
                case "Boolean":
                    editor.putBoolean(key, (Boolean) object);
                    break;
                case "Float":
                    editor.putFloat(key, (Float) object);
                    break;
                case "Long":
                    editor.putLong(key, (Long) object);
                    break;
                default:
                    editor.putString(key, new Gson().toJson(object));
            }
            isSuccess = true;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs even after a caught exception. Because apply() writes to disk in the background,
        // true only means that the editor calls did not throw.
        editor.apply();
        return isSuccess;
    }

    /**
     * 获取通用数据
     */
    public static Object getData(SharedPreferences sp, String key, Object defObject) {
        Object object = null;
        String type = defObject.getClass().getSimpleName();
        // A null defObject throws just above, outside the try. If the key holds a different type
        // from the default, the typed getter throws ClassCastException; that is caught, so null is
        // returned rather than the default.
        try {
            switch (type) {
                case "String":
                    object = sp.getString(key, (String) defObject);
                    break;
                case "Integer":
                    object = sp.getInt(key, (Integer) defObject);
                    break;
                case "Boolean":
                    object = sp.getBoolean(key, (Boolean) defObject);
                    break;
                case "Float":
                    object = sp.getFloat(key, (Float) defObject);
                    break;
                case "Long":
                    object = sp.getLong(key, (Long) defObject);
                    break;
                default:
                    Gson gson = new Gson();
                    String objectJson = sp.getString(key, "");
                    // A missing key reads as "" and returns the default. Otherwise the text is
                    // decoded into defObject.getClass(), so Gson does not know any generic type
                    // arguments, and malformed JSON is caught and yields null.
                    if (objectJson.equals("") || objectJson.length() <= 0) {
                        return defObject;
                    }
                    object = gson.fromJson(objectJson, defObject.getClass());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Writes a Uri as its string form and rebuilds it with Uri.parse; only the list methods
     * register it.
     */
    public static class UriSerializer implements JsonSerializer<Uri>, JsonDeserializer<Uri> {
        @Override
        public JsonElement serialize(Uri src, Type typeOfSrc,
                                     JsonSerializationContext context) {
            return new JsonPrimitive(src.toString());
        }

        @Override
        public Uri deserialize(JsonElement json, Type typeOfT,
                               JsonDeserializationContext context) throws JsonParseException {
            return Uri.parse(json.getAsString());
        }
    }

    /**
     * 存入通用的LinkedList数据结构
     */
    public static <T> boolean putListData(SharedPreferences sp, String key, LinkedList<T> linkedList) {
        boolean isSuccess = false;
        SharedPreferences.Editor editor = sp.edit();
        JsonArray array = new JsonArray();
        // An empty list still overwrites the key with "[]", which getListData reads back as an
        // empty list, yet false is returned.
        if (linkedList.size() <= 0) {
            editor.putString(key, array.toString());
            editor.apply();
            return false;
        }
        //拿到该对象的类型
        String type = linkedList.get(0).getClass().getSimpleName();
        try {
            switch (type) {
                case "String":
                    for (int i = 0; i < linkedList.size(); i++) {
                        array.add((String) linkedList.get(i));
                    }
                    break;
                case "Integer":
                    for (int i = 0; i < linkedList.size(); i++) {
                        array.add((Integer) linkedList.get(i));
                    }
                    break;
                case "Boolean":
                    for (int i = 0; i < linkedList.size(); i++) {
                        array.add((Boolean) linkedList.get(i));
                    }
                    break;
                case "Float":
                    for (int i = 0; i < linkedList.size(); i++) {
                        array.add((Float) linkedList.get(i));
                    }
                    break;
                case "Long":
                    for (int i = 0; i < linkedList.size(); i++) {
                        array.add((Long) linkedList.get(i));
                    }
                    break;
                default:
                    Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriSerializer()).create();
                    for (int i = 0; i < linkedList.size(); i++) {
                        array.add(gson.toJsonTree(linkedList.get(i)));
                    }
            }
            editor.putString(key, array.toString());
            isSuccess = true;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        editor.apply();
        return isSuccess;
    }

    /**
     * 获取通用的LinkedList数据结构
     */
    public static <T> LinkedList<T> getListData(SharedPreferences sp, String key, Class<T> clazz) {
        LinkedList<T> result = new LinkedList<>();
        String data = sp.getString(key, "");
        // A missing key returns an empty list. Any other text must be a JSON array, because parse
        // and getAsJsonArray errors are not caught and reach the caller.
        if (data.equals("") || data.length() <= 0) return result;
        final Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriSerializer()).create();
        JsonParser parser = new JsonParser();
        JsonArray Jarray = parser.parse(data).getAsJsonArray();
        for (JsonElement obj : Jarray) {
            // Decodes with the same Uri adapter used for writing, so a stored ["a","b"] read with
            // String.class gives "a" then "b".
            result.add(gson.fromJson(obj, clazz));
        }
        return result;
    }
}
