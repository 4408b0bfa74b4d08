/*
 * Turns URL-encoded form bodies shaped like key=json into beans by decoding, keeping the text
 * after the first '=', and parsing it with GsonUtil. The varargs overload first parses into a map
 * and replaces each named field with a LocalDateTime, then re-serializes and parses again.
 */
package com.mivozo.pro.util;

import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.util.Map;

public class DecodeUtil {

    /**
     * URL编码的json转bean
     * @param json URL编码的表单数据（形如 key=json）
     * @param tClass 类
     * @param <T> 返回对应的类
     * @return 返回需要的对象
     * @throws Exception decode异常
     */
    public static <T> T decodeToJson(String json, Class<T> tClass) throws Exception {
        // Decoding runs before the split, so an encoded '=' inside the JSON reaches the value
        // intact. Limit 2 keeps later '=' signs, and input with no '=' throws
        // ArrayIndexOutOfBoundsException.
        json = URLDecoder.decode(json,"UTF-8").split("=", 2)[1];
        return GsonUtil.toEntity(json,tClass);
    }

    /**
     * 将json转换为bean，并将其中需要时间字段设置为LocalDateTime
     * @param json URL编码的表单数据（形如 key=json）
     * @param tClass 需要的类
     * @param dateFieldNames 需要设置为时间的字段名（可变类型）
     * @param <T> 返回对应的类
     * @return 实例化的类
     * @throws Exception decode异常
     */
    public static <T> T decodeToJson(String json, Class<T> tClass, String... dateFieldNames) throws Exception {
        json = URLDecoder.decode(json,"UTF-8").split("=", 2)[1];
        Map<String,Object> map = GsonUtil.toMap(json);
        for (String dateFieldName : dateFieldNames) {
            // A listed field missing from the map gives null here and throws NullPointerException.
            // The value must be ISO local date-time text, or parse throws DateTimeParseException.
            String dateValue = map.get(dateFieldName).toString();
            LocalDateTime localDateTime = LocalDateTime.parse(dateValue);
            map.remove(dateFieldName);
            map.put(dateFieldName,localDateTime);
        }

        json = GsonUtil.toJson(map);
        return GsonUtil.toEntity(json,tClass);
    }

}
