/*
 * Shared numeric codes for pen frames. The function codes sit in ascending ranges below
 * MIN_PRESSURE_VALUE, and the paper types span 1 to 25 inclusive.
 */
package com.dalrilor.bpen.common;

/**
 * Paper type codes follow the paper table of the app (FbPointBean.paper_config). Codes of the first byte of a five-byte pen frame: codes from MIN_PRESSURE_VALUE up are pen
 * points carrying their pressure; the lower codes are function frames.
 */
public class Constants {
    public static final int FUNC_PAPER_TYPE_MIN = 1;
    public static final int FUNC_PAPER_TYPE_MAX = 25;
    public static final int FUNC_PAGE_NUM_HIGH_32BITS = 26;
    public static final int FUNC_TIME_STAMEP = 27;
    public static final int FUNC_RESERVE_START = 28;
    /**
     * DataPacketHandler drops any decoded point whose pressure is below this value, unless the
     * point is a pen-up marker.
     */
    public static final int MIN_PRESSURE_VALUE = 32;

    /**
     * 0: acks for status packets are sent at once; otherwise the last ack is kept for the caller.
     * 2: status packets are stored offline as PenRecords instead of being reported.
     */
    public static int ackmode = 0;
}
