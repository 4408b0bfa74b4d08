/*
 * Converts between JSON text and objects with one shared Gson, which writes and reads
 * LocalDateTime as its ISO text.
 */
package com.mivozo.pro.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDateTime;
import java.util.Map;

public class GsonUtil {

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(LocalDateTime.class,
                    (JsonSerializer<LocalDateTime>) (src, type, context) -> new JsonPrimitive(src.toString()))
            .registerTypeAdapter(LocalDateTime.class,
                    (JsonDeserializer<LocalDateTime>) (json, type, context) -> LocalDateTime.parse(json.getAsString()))
            .create();

    /**
     * json转bean
     * @param json json字符串
     * @param tClass 类
     * @param <T> 返回对应的类
     * @return 实例化的类
     */
    public static <T> T toEntity(String json, Class<T> tClass) {
        return GSON.fromJson(json, tClass);
    }

    /**
     * json转Map
     * @param json json字符串
     * @return 字段名到值的Map
     */
    public static Map<String, Object> toMap(String json) {
        return GSON.fromJson(json, new TypeToken<Map<String, Object>>() { }.getType());
    }

    /**
     * 对象转json
     * @param object 对象
     * @return json字符串
     */
    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
