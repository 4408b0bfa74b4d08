/*
 * Builds an order number by appending a millisecond timestamp to the given prefix.
 */
package com.mivozo.pro.util;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.concurrent.atomic.AtomicLong;

public class OrderUtil {

    private static final AtomicLong LAST = new AtomicLong();

    /**
     * 生成单号的方法
     * @param prefixStr 单号的头部数据
     * @return 单号
     */
    public static String getOrder(String prefixStr){
        StringBuffer stringBuffer = new StringBuffer(prefixStr);

        // The local clock is read as offset +8, so these millis equal true epoch millis only under
        // a +8 system zone.
        Long stamp = LocalDateTime.now().toInstant(ZoneOffset.of("+8")).toEpochMilli();
        stamp = LAST.accumulateAndGet(stamp, (last, now) -> Math.max(last + 1, now));

        return stringBuffer.append(stamp).toString();
    }
}
