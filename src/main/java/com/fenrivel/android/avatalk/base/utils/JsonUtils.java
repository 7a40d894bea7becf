/*
 * Converts between JSON text and Java objects, mostly with one Gson configuration and partly with
 * org.json. A static GsonBuilder gets a Date deserializer once at class load, and every parse
 * builds a fresh Gson from it through gsonObj, so all Gson-based methods share that date handling.
 * Server responses are read in one of two ways: as a raw Result, whose data part is re-serialised
 * and bound per element by getList, or through type(), which builds a generic type such as
 * Result<clz> at run time for Gson. Almost every method catches its own exceptions and answers
 * null, an empty string or an empty list instead of throwing. Further helpers read JSON text from
 * assets or files, pack request parameters into JSONObject, and pull fields out of push
 * notification bundles.
 */
package com.fenrivel.android.avatalk.base.utils;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.fenrivel.android.avatalk.base.app.BaseApp;
import com.fenrivel.android.avatalk.base.model.Result;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    private static final String TAG = "JsonUtils";
    /**
     * Shared by all calls; the static block registers the Date adapter on it before any method can
     * run, and gsonObj builds every Gson from it.
     */
    private static final GsonBuilder gsonBuilder = new GsonBuilder();

    static {
        gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
            @Override
            public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                // Expects a JSON primitive such as "/Date(123+0800)/". The regex keeps only group
                // 2, the digits, so that input becomes "123" and the offset after '+' is dropped.
                // A value without the wrapper passes through unchanged and must itself be a number
                // of milliseconds.
                final String value = json.getAsJsonPrimitive().getAsString();
                String clean = Pattern.compile("\\/(Date\\((.*?)(\\+.*)?\\))\\/")
                        .matcher(value).replaceAll("$2");

                try {
                    // Any text that is not a long after cleaning ends up here and is rethrown
                    // unchecked, which the calling fromJson methods catch and turn into null.
                    return new Date(new Long(clean));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /**
     * Creates a new Gson on each call, so callers never share a Gson instance, only the builder's
     * registered adapters.
     */
    private static Gson gsonObj() {
        return gsonBuilder.create();
    }

    /**
     * Parses jsonStr as a JSON array and binds each element to class1. Unparseable input yields an
     * empty list. Elements that are not JSON objects (numbers, strings, nested arrays) make
     * getJSONObject throw, are logged and skipped, so the list can be shorter than the array.
     */
    public static <T> ArrayList<T> getList(String jsonStr, Class<T> class1) {
        // Strips one wrapping quote at each end first, so a payload wrapped in one pair of double
        // quotes still parses as an array.
        jsonStr = formatJson(jsonStr);
        ArrayList<T> list = new ArrayList<>();

        JSONArray array = null;

        try {
            array = new JSONArray(jsonStr);
        } catch (Exception e) {
            Log.e(TAG, "Error in getList - " + e);
        }

        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject json = array.getJSONObject(i);
                    list.add(gsonObj().fromJson(json.toString(), class1));
                } catch (Exception e) {
                    Log.e(TAG, "Error in getList - " + e);
                }
            }
        }

        return list;
    }

    /**
     * 将json字符串递归转换为map，数组以下标为key
     *
     * @param jsonStr
     * @return
     */
    @Deprecated
    public static Map<String, Object> jsonToMap(String jsonStr) {
        // Recursively turns JSON into nested maps: objects keep their keys, and arrays use the
        // indexes "0", "1", ... as keys, so ["a",{"b":1}] becomes {"0":"a","1":{"b":1}}. A null
        // string fails at trim and an empty one at charAt(0); neither exception is caught here,
        // since only JSONException is.
        jsonStr = jsonStr.trim();
        Map<String, Object> map = new HashMap<>();
        try {
            char firstChar = jsonStr.charAt(0);
            if (firstChar == '[') {
                JSONArray jsonArr = new JSONArray(jsonStr);
                Object jsonElement;
                for (int i = 0; i < jsonArr.length(); i++) {
                    jsonElement = jsonArr.get(i);
                    if (jsonElement instanceof JSONArray || jsonElement instanceof JSONObject) {
                        map.put("" + i, jsonToMap(jsonElement.toString().trim()));
                    } else {
                        // Non-container array elements go through getString, so numbers in arrays
                        // are stored as text, unlike the object branch below, which keeps Number
                        // values.
                        map.put("" + i, jsonArr.getString(i));
                    }
                }
            } else if (firstChar == '{') {
                JSONObject jsonObj = new JSONObject(jsonStr);
                Iterator<String> keyIter = jsonObj.keys();
                String key;
                Object value;
                while (keyIter.hasNext()) {
                    key = keyIter.next();
                    value = jsonObj.get(key);
                    if (value instanceof JSONArray || value instanceof JSONObject) {
                        map.put(key, jsonToMap(value.toString().trim()));
                        continue;
                    }
                    // Numbers keep their boxed type; every other scalar, including booleans and
                    // JSON null, is stored as its trimmed string form.
                    if (value instanceof Number) {
                        map.put(key, value);
                    } else {
                        map.put(key, value.toString().trim());
                    }

                }
            } else {
                // Input starting with anything other than '[' or '{' is logged and returns an
                // empty map, while malformed JSON returns null from the catch below.
                Log.e("异常", "json2Map: 字符串格式错误");
            }
        } catch (JSONException e) {
            Log.e("异常", "json2Map: ", e);
            map = null;
        }
        return map;
    }

    @Deprecated
    public static String getJsonValueByKey(String loginPost, String key) {
        // Looks only at top-level keys: a nested object or array value is a map and comes back as
        // that map's toString text. Missing, null-valued or empty values all produce "", as do
        // empty inputs and unparseable JSON.
        if (!TextUtils.isEmpty(loginPost) && !TextUtils.isEmpty(key)) {
            Map<String, Object> map = jsonToMap(loginPost);
            if (map != null && map.size() > 0) {
                String result = map.get(key) == null ? "" : String.valueOf(map.get(key));
                if (!TextUtils.isEmpty(result)) {
                    return result;
                }
            }
        }
        return "";
    }

    /**
     * post/get response from remote server。
     *
     * @param jsonStr the input jsonStr
     * @param class1  the model class object for Generic data
     * @param <T>     the class type
     * @return list of items from the data field, or null
     */
    public static <T> ArrayList<T> fromResultArray(String jsonStr, Class<T> class1) {
        // Parses the envelope without a type argument, then re-serialises result.data and hands it
        // to getList so each element is bound to class1. Null is returned when parsing fails or
        // data is absent, and an empty list when data is not an array.
        Result result = fromJson(jsonStr, Result.class);
        ArrayList<T> output = null;
        if (result != null && result.data != null) {
            output = getList(JsonUtils.toJson(result.data), class1);
        }
        return output;
    }

    /**
     * post/get response from remote server。
     *
     * @param jsonStr the input jsonStr
     * @param target  target Result object
     * @param clz     the model class object for Generic data
     * @param <T>     the class type
     * @return Result object
     */
    public static <T> T fromResultJson(String jsonStr, Class<T> target, Class clz) {
        T output = null;
        try {
            // Builds target<clz> at run time, for example Result<User> when target is Result and
            // clz is User, so Gson binds the generic data field to clz.
            ParameterizedType type = type(target, clz);
            output = gsonObj().fromJson(jsonStr, type);

            // Reached only when fromJson did not throw, so failed parses are not logged here; they
            // print a stack trace and return null.
            LogUtils.d(" fromResultJson json string = " + jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return output;
    }

    /**
     * post/get response from remote server。
     *
     * @param jsonStr the input jsonStr
     * @param clz     the model class object for Generic data
     * @param <T>     the class type
     * @return Result object
     */
    public static <T> Result<T> fromResultJson(String jsonStr, Class clz) {
        Result<T> output = null;
        try {
            // Same as the overload above, with Result fixed as the raw type.
            ParameterizedType type = type(Result.class, clz);
            output = gsonObj().fromJson(jsonStr, type);

            LogUtils.d(" fromResultJson json string = " + jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return output;
    }

    /**
     * post/get response from remote server。
     *
     * @param body the response body in bytes array，must not be null
     * @param clz  the model class object for Generic data
     * @param <T>  the class type
     * @return Result object
     */
    public static <T> T fromResultJson(byte[] body, Class<T> target, Class clz) {
        T output = null;
        try {
            ParameterizedType type = type(target, clz);
            // The body is decoded as UTF-8 here and again for the log line. A null body throws
            // inside the try and results in null.
            output = gsonObj().fromJson(new String(body, "UTF-8"), type);

            LogUtils.d(" fromResultJson json string = " + new String(body, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return output;
    }

    /**
     * @param <T>
     * @param jsonarr   json array string
     * @param column    the treat column in the json array
     * @param class1    the model class object for treat column item
     * @param className the target class type
     * @return the target object from the treat column item, it can be null.
     */
    public static <T> T fromJsonArray(String jsonarr, Class<T> className, Class class1, int column) {
        T output = null;
        JSONArray array = null;

        try {
            array = new JSONArray(jsonarr);
        } catch (Exception e) {
            Log.e(TAG, "Error in getList - " + e);
        }

        // Indexes at or past the array end, and negative ones, make getString throw, and the catch
        // turns that into a null result.
        if (array != null && array.length() >= column) {
            try {
                // getString returns the element as JSON text whether it is an object, array or
                // scalar, so Gson can parse it again as className<class1>.
                String jsonStr = array.getString(column);
                LogUtils.d(" output json string = " + jsonStr);
                ParameterizedType type = type(className, class1);
                output = gsonObj().fromJson(jsonStr, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return output;
    }

    public static <T> T fromJson(String json, Class<T> className) {
        // Same quote stripping as getList, so a JSON document wrapped in one pair of quotes is
        // accepted.
        json = formatJson(json);
        T output = null;
        try {
            LogUtils.d(" output json string = " + json);
            output = gsonObj().fromJson(json, className);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return output;
    }

    public static <T> T fromJson(Object object, Class<T> className) {
        if (object == null) return null;

        // Converts between two types by round-tripping through JSON, so only fields whose names
        // and shapes match survive. A String argument serialises to a quoted literal, and
        // formatJson removes those quotes before parsing.
        String json = toJson(object);
        json = formatJson(json);
        T output = null;
        try {
            output = gsonObj().fromJson(json, className);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return output;
    }

    /**
     * Removes at most one leading and one trailing double quote without unescaping anything
     * inside; for example, [1] wrapped in quotes becomes [1]. Null and empty input are returned as
     * given, and a string that is just one quote becomes empty.
     */
    public static String formatJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            if (json.startsWith("\"")) {
                json = json.substring(1);
            }
            if (json.endsWith("\"")) {
                json = json.substring(0, json.length() - 1);
            }
        }

        return json;
    }

    public static <T> T fromJson(JsonElement json, Class<T> className) {
        T output = null;
        try {
            // A null element fails at toString inside the try, so the method returns null rather
            // than throwing.
            LogUtils.d(" output json elem = " + json.toString());
            output = gsonObj().fromJson(json, className);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return output;
    }

    /**
     * post/get response from remote server。
     *
     * @param body      the response body in bytes array
     * @param className the model class object for Generic data
     * @param <T>       the class type
     * @return the parsed object, or null on error
     */
    public static <T> T fromJson(byte[] body, Class<T> className) {
        try {
            // Unlike the String overload, no quote stripping is applied to the decoded body.
            String json = new String(body, "UTF-8");
            LogUtils.d(" output json string = " + json);
            return gsonObj().fromJson(json, className);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String toJson(Object object) {
        String result = null;
        try {
            // Gson writes a null object as the text "null"; null is returned only when
            // serialisation throws.
            result = gsonObj().toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds a ParameterizedType from a raw class and its type arguments, so generic targets like
     * Result<clz> can be described at run time. The owner type is null, which fits top-level
     * classes.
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

    /**
     * 获取关系
     *
     * @param jsonStr
     * @return
     */
    public static String getRelation(String jsonStr) {
        // Expects {"status":int, ...}. Status 0 reads data.relation, and any other status reads
        // the top-level error text. A missing key or malformed JSON leaves the result as "".
        String result = "";
        try {
            JSONObject object = new JSONObject(jsonStr);
            int status = object.getInt("status");
            if (status == 0) {
                // 获取json对象中的数据
                object = object.getJSONObject("data");
                result = object.getString("relation");
            } else {
                // 获取错误信息
                result = object.getString("error");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 获取邀请请求
     *
     * @param getResult
     * @return
     */
    public static String getInviteRequest(String getResult) {
        String result = "";
        try {
            JSONObject object = new JSONObject(getResult);
            // 0为成功,其他为失败
            int status = object.getInt("status");
            // Same status convention as getRelation, with data.friend_request as the success
            // value.
            if (status == 0) {
                // 获取json对象中的数据
                object = object.getJSONObject("data");
                result = object.getString("friend_request");
            } else {
                // 获取错误信息
                result = object.getString("error");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 封装post需要的提交的参数
     *
     * @return 返回请求的json对象
     */
    public static JSONObject getJsonParams(Map<String, Object> params) {
        // Null or empty maps return null rather than an empty object.
        if (params == null || params.size() == 0) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        // 参数封装
        try {
            Set<String> keySet = params.keySet();
            for (String key : keySet) {
                Object o = params.get(key);
                // Entries are copied one by one. If put throws, for a null key or a non-finite
                // number, the object built so far is returned without the remaining entries.
                jsonObject.put(key, o);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 将需要提交的参数封装到请求的json对象中
        return jsonObject;
    }

    /**
     * 封装post需要的提交的参数
     *
     * @return 返回请求的json对象
     */
    public static JSONObject getJsonParams(Object params) {
        if (params == null) {
            return null;
        }
        JSONObject jsonObject = null;
        // 参数封装
        try {
            // Serialises with Gson, then reparses with org.json. An object that serialises to
            // anything other than a JSON object, such as a list, makes the JSONObject constructor
            // throw, and null is returned.
            jsonObject = new JSONObject(toJson(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 将需要提交的参数封装到请求的json对象中
        return jsonObject;
    }

    /**
     * 读取asset下的json文件
     *
     * @param fileName json文件名称
     * @return
     */
    public static String getAssetJsonFile(final String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        StringBuilder result = new StringBuilder();

        // Reads from the app's assets through the application context held by BaseApp, not from
        // the file system.
        AssetManager am = BaseApp.Companion.getContext().getAssets();

        if (am != null) {
            try {
                InputStreamReader inputReader = new InputStreamReader(am.open(fileName), "UTF-8");
                BufferedReader bufReader = new BufferedReader(inputReader);
                String line;
                // readLine drops line terminators, so lines are joined with no separator;
                // whitespace between JSON tokens is lost, but the JSON stays parseable.
                while ((line = bufReader.readLine()) != null)
                    result.append(line);

                bufReader.close();
                inputReader.close();
            } catch (IOException e) {
                // On a read failure, the text gathered so far, possibly empty, is returned.
                e.printStackTrace();
            }
        }
        return result.toString();
    }

    /**
     * Describes List<clazz> with no owner type, the fixed-raw-type counterpart of type(List.class,
     * clazz).
     */
    static class ParameterizedTypeImpl implements ParameterizedType {

        Class clazz;

        public ParameterizedTypeImpl(Class clz) {
            super();
            this.clazz = clz;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{clazz};
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

    }

    /**
     * json 文档文件, 以字符串方式读取
     */
    public static <T> T fromJsonFile(String fileName, Class<T> className) {
        // Reads a JSON file from a file-system path, unlike getAssetJsonFile, and binds it to
        // className. An empty or unreadable file gives null.
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        T output = null;
        // Not null here, because getJsonFileStr only returns null for an empty name, which was
        // ruled out above.
        StringBuilder result = getJsonFileStr(fileName);
        try {
            if (!TextUtils.isEmpty(result.toString())) {
                LogUtils.d(" output json string = " + result.toString());
                output = gsonObj().fromJson(result.toString(), className);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return output;
    }

    public static StringBuilder getJsonFileStr(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        try {
            // On IOException the text read so far is returned, so a missing file yields an empty
            // builder rather than null.
            FileInputStream stream = new FileInputStream(fileName);
            InputStreamReader inputReader = new InputStreamReader(stream, "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line;
            while ((line = bufReader.readLine()) != null)
                result.append(line);

            bufReader.close();
            inputReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 获取华为推送附加参数
     *
     * @param bundle
     * @return
     */
    public static String parseHuaPushParams(Bundle bundle) {
        // Logs every bundle entry first. It then builds a JSON object only when the _hw_from key
        // is present; otherwise it returns "".
        LogUtils.i("HUAWEI_Bundle_Tag", "-----------------------------------------");
        Set<String> sets = bundle.keySet();

        for (String key : sets) {
            LogUtils.i("HUAWEI_Bundle_Tag", "Bundle附带参数：-> [" + key + ", " + bundle.get(key) + "]");
        }
        LogUtils.i("HUAWEI_Bundle_Tag", "-----------------------------------------");
        Object huaweiMsg = bundle.get("_hw_from");
        if (huaweiMsg != null) {
            Map<String, Object> huaweiParams = new HashMap<>();
            LogUtils.i("HUAWEI_Bundle_Tag", "华为推送通知打开");
            String type = bundle.getString("type");
            String action = bundle.getString("action");
            String data = bundle.getString("data");
            // Only non-null extras are added, so a bundle with none of type, action or data yields
            // {}.
            if (type != null) huaweiParams.put("type", type);
            if (action != null) huaweiParams.put("action", action);
            if (data != null) huaweiParams.put("data", data);
            JSONObject jsonObject = new JSONObject(huaweiParams);
            return jsonObject.toString();
        }
        return "";
    }

    /**
     * 获取华为推送的push_pid
     *
     * @param bundle
     * @return
     */
    public static String parseHuaPushParamsPushId(Bundle bundle) {
        // push_pid is read only for bundles carrying _hw_from; others give null, as does a missing
        // push_pid.
        Object huaweiMsg = bundle.get("_hw_from");
        if (huaweiMsg != null) {
            return bundle.getString("push_pid");
        }
        return null;
    }

}
