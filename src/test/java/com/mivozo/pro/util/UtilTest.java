/*
 * Tests the three jobs through DecodeUtil and OrderUtil, then the error paths DecodeUtil states.
 */
package com.mivozo.pro.util;

import static org.junit.Assert.*;

import java.net.URLEncoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import org.junit.Test;

/**
 * Each test builds a form body or passes raw text, then checks the bean DecodeUtil.decodeToJson
 * returns or the exception it throws; one test checks the shape and uniqueness of
 * OrderUtil.getOrder output.
 */
public class UtilTest {

    public static class Bean {
        String name;
        int qty;
        LocalDateTime at;
    }

    /**
     * Percent-encodes the JSON as UTF-8 behind a data key, so braces, quotes and equals signs
     * travel as one form value.
     */
    private static String form(String json) throws Exception {
        return "data=" + URLEncoder.encode(json, "UTF-8");
    }

    @Test
    public void decodesFormToBean() throws Exception {
        // The name a=b checks that an equals sign inside the encoded value stays part of the
        // value.
        Bean bean = DecodeUtil.decodeToJson(form("{\"name\":\"a=b\",\"qty\":3}"), Bean.class);
        assertEquals("a=b", bean.name);
        assertEquals(3, bean.qty);
    }

    @Test
    public void decodesDateFields() throws Exception {
        Bean bean = DecodeUtil.decodeToJson(
                form("{\"name\":\"x\",\"qty\":7,\"at\":\"2026-12-23T10:15:30\"}"), Bean.class, "at");
        assertEquals(LocalDateTime.of(2026, 12, 23, 10, 15, 30), bean.at);
        assertEquals("x", bean.name);
        assertEquals(7, bean.qty);
    }

    @Test
    public void ordersArePrefixAndMillis() {
        String order = OrderUtil.getOrder("NO");
        assertTrue(order, order.matches("NO\\d{13,}"));
        // 99 back-to-back calls must yield 99 distinct numbers, so calls close together in time
        // must still differ.
        assertEquals(99, java.util.stream.Stream.generate(() -> OrderUtil.getOrder("NO")).limit(99).distinct().count());
    }

    @Test
    public void errorPathsThrow() throws Exception {
        // Text with no data= part is expected to fail with an index error.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> DecodeUtil.decodeToJson("{}", Bean.class));
        // Naming at when the JSON lacks it is expected to fail with a null pointer.
        assertThrows(NullPointerException.class, () -> DecodeUtil.decodeToJson(form("{}"), Bean.class, "at"));
        // A date without a time part is expected to fail LocalDateTime parsing.
        assertThrows(DateTimeParseException.class,
                () -> DecodeUtil.decodeToJson(form("{\"at\":\"2026-12-23\"}"), Bean.class, "at"));
    }
}
