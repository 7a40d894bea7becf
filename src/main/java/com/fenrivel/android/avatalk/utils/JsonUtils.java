/*
 * Converts between JSON text and Java objects with Gson, plus two small helpers built on org.json.
 * Every Gson-based parse catches its own exceptions and returns null, so callers must check for
 * null. fromJson and toJson create a Gson from the shared static builder, which carries a Date
 * deserializer for the wrapped millisecond form. fromResuultJson instead uses a plain Gson and
 * passes it a generic Result type built by type(). getRelation and getJsonParams read and write
 * JSONObject directly.
 */
package com.fenrivel.android.avatalk.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.model.Result;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    private static final String TAG = "JsonUtils";
    /**
     * Shared by all calls; the static block registers the Date adapter before any method can call
     * create(), so every Gson made from it parses dates the same way.
     */
    private static final GsonBuilder gsonb = new GsonBuilder();

    static {
        //自定义解析date类型
        gsonb.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
            @Override
            public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                String v = json.getAsJsonPrimitive().getAsString();
                // Strips the wrapper. For "/Date(1500000000000+0800)/", group 2 is "1500000000000"
                // and the offset group is dropped, so the Date is plain epoch milliseconds and the
                // offset is ignored. A value that does not match is left unchanged, so a bare
                // number string also parses.
                String regex = "\\/(Date\\((.*?)(\\+.*)?\\))\\/";
                Pattern pattern = Pattern.compile(regex);
                Matcher m = pattern.matcher(v);
                v = m.replaceAll("$2");
                try {
                    return new Date(new Long(v));
                } catch (Exception e) {
                    // A non-numeric value ends here; the fromJson methods catch the error and
                    // return null.
                    throw new RuntimeException(e);
                }
            }
        });
    }

    public static <T> T fromJson (String JSONString, Class<T> classOfT){
        Gson gson = gsonb.create();
        T obj = null;


        try {
            LogUtils.d(" output json string = " + JSONString);
            obj = gson.fromJson(JSONString, classOfT);
        }catch (Exception e){
            e.printStackTrace();
            obj = null;
        }
        return obj;

    }

    public static <T> T fromJson (byte[] JSONString, Class<T> classOfT){
        Gson gson = gsonb.create();
        T obj = null;


        try {
            LogUtils.d(" output json string = " + new String(JSONString,"UTF-8"));
            obj = gson.fromJson(new String(JSONString,"UTF-8"), classOfT);
        }catch (Exception e){
            e.printStackTrace();
            obj = null;
        }
        return obj;

    }

    /**
     * The adapter only deserializes, so Date fields are written in Gson's default format, not the
     * wrapped form.
     */
    public static String toJson(Object src) {
        Gson gson = gsonb.create();
        String output = gson.toJson(src);
        return output;
    }

    public static Result fromResuultJson(String json, Class clazz) {
        Result result = null;
        try{
            // Builds Result<clazz>, e.g. Result<User> for User.class; this Gson has no Date
            // adapter registered.
            result = new Gson().fromJson(json, type(Result.class, clazz));
        }catch (Exception e){
            e.printStackTrace();
            result = null;
        }


        return result;
    }

    public static Result fromResuultJson(String json, Class clazz,Boolean isList) {
        Result result = null;
        try{
            // Nests the types, so User.class yields Result<List<User>>.
            result = new Gson().fromJson(json, type(Result.class, type(List.class, clazz)));
        }catch (Exception e){
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Hand-built ParameterizedType that lets Gson see generic arguments erased at runtime; the
     * owner is null because both raw types are top-level.
     */
    static ParameterizedType type(final Class raw, final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }

    public static String getRelation(String jsonString){
        String relation = "";
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonString);
            // A missing status or data key, or text that is not JSON, throws JSONException and
            // yields "". Example: {"status":1,"error":"busy"} returns "busy".
            int status = jsonObject.getInt("status");
            if (status == 0){
                relation = jsonObject.getJSONObject("data").getString("relation");
            }else {
                relation = jsonObject.getString("error");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            relation = "";
        }

        return relation;
    }

    public static JSONObject getJsonParams(Map<String, Object> paramsMap) {
        if (paramsMap == null)
            return null;

        JSONObject jsonParams = new JSONObject();
        try {

            Iterator<String> iterator = paramsMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // JSONObject.put rejects a null key or a non-finite number; the loop then stops
                // and the entries already added are returned.
                jsonParams.put(key, paramsMap.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonParams;
    }

}
