/*
 * Turns one frame of pen bytes into a PointData per call. Paper type, page id, previous stroke
 * bits and a page-change flag are held in static fields of this class. Those fields survive
 * between calls, so frames must arrive in stream order and reset() should run before a new stream.
 * The command byte at offset selects one of five cases: a point, a paper-type packet carrying the
 * low page-id half, a high-half packet, a timestamp, or an end marker for anything else.
 */
package com.dalrilor.bpen.decode;

import androidx.annotation.RequiresApi;

import com.dalrilor.bpen.common.ByteCodec;
import com.dalrilor.bpen.common.Constants;
import com.dalrilor.bpen.model.PointData;

/**
 * BPen 点笔解码类
 * */
public class PenStreamDecoder {

    public static long pageId; //页面ID
    /**
     * Starts at -1 and returns to -1 on an unknown command. Point stroke bits are masked to 0..3,
     * so -1 never matches them.
     */
    public static int lastStroke=-1; //上一次开始/结束为位，用于判断笔画开始/结束；
    public static int paperType;// 点阵 页信息 编号

    public static boolean pageChanged = false;

    /**
     * 重置解码状态
     */
    public static void reset() {
        paperType = 0;
        pageId = 0;
        lastStroke =-1;
        pageChanged = false;
    }

    /**
     * 解码当前点信息
     *
     * @param bytes  一帧数据
     * @param offset 偏移量，用于获取单纯一帧的数据
     * @return pointData data
     */
    @RequiresApi(api = 26)
    public static PointData decodePoint(byte[] bytes, int offset) {
        PointData data = new PointData();


        int pressHaloutStart = offset;
        int xptHaloutStart = offset + 1;
        int yptHaloutStart = offset + 3;
        int strokeHaloutStart = offset + 1;
        int timestampHaloutStart = offset + 1;



        int paperIdHaloutStart = offset + 1;
        int pageIdHaloutStart = offset + 1;


        int press_i = ByteCodec.toUnsignedInt(bytes[pressHaloutStart + 0]);
        data.setPress(press_i);
        // Points need a command byte of at least MIN_PRESSURE_VALUE. The byte at offset+1 is split
        // between X, in its upper six bits, and the stroke flag, in its lower two.
        if (press_i >= Constants.MIN_PRESSURE_VALUE) {

            // X = (b3 & 0x1) << 14 | b2 << 6 | b1 >> 2
            int xz_s1 = (ByteCodec.toUnsignedInt(bytes[yptHaloutStart]) & 0x1) << 14;
            int xz_s2 = ByteCodec.toUnsignedInt(bytes[xptHaloutStart + 1]) << 6;
            int xz_s3 = ByteCodec.toUnsignedInt(bytes[xptHaloutStart]) >> 2;
            int xz = xz_s1 | xz_s2 | xz_s3;
            // Example: a raw X of 1000 becomes 1000 * 0.021167 = 21.167; Y uses the same factor.
            float x = xz * 0.021167F;
            data.setX(x);


            // Y = b4 << 7 | (b3 & 0xfe) >> 1
            int yz_s1 = ByteCodec.toUnsignedInt(bytes[yptHaloutStart + 1]) << 7;
            int yz_s2 = (ByteCodec.toUnsignedInt(bytes[yptHaloutStart]) & 0xfe) >> 1;
            int yz = yz_s1 | yz_s2;
            float y = yz * 0.021167F;
            data.setY(y);
            data.setPress(press_i);
            int __stroke = ByteCodec.toUnsignedInt(bytes[strokeHaloutStart]) & 3;
            // Matching stroke bits continue the stroke unless a page change is pending, which
            // forces a start.
            if (__stroke == lastStroke) {
                if (pageChanged) {
                    data.setStroke_start(true);
                } else {
                    data.setStroke_start(false);
                }
            } else {
                data.setStroke_start(true);
            }
            String xy = "pointxy" + "   " + xz + "  " + yz;
            lastStroke = ByteCodec.toUnsignedInt(bytes[strokeHaloutStart]) & 3;
            pageChanged = false;
        } else if (Constants.FUNC_PAPER_TYPE_MIN <= press_i && press_i <= Constants.FUNC_PAPER_TYPE_MAX) {
            paperType = press_i;
            long pidh1 = (long) (bytes[paperIdHaloutStart + 3] & 0xff) << 24;
            long pidh2 = (long) (bytes[paperIdHaloutStart + 2] & 0xff) << 16;
            long pidh3 = (long) (bytes[paperIdHaloutStart + 1] & 0xff) << 8;
            long pidh4 = (long) (bytes[paperIdHaloutStart] & 0xff);
            long pageid = pidh1 | pidh2 | pidh3 | pidh4;
            pageChanged = true;
            if ((pageId & 0x00000000ffffffffL) == pageid) {
                pageChanged = false;
            } else {
                pageId = pageid;
                pageChanged = true;
            }
        } else if (Constants.FUNC_PAGE_NUM_HIGH_32BITS == press_i) {
            long pid1 = (long) (bytes[pageIdHaloutStart + 3] & 0xff) << 24;
            long pid2 = (long) (bytes[pageIdHaloutStart + 2] & 0xff) << 16;
            long pid3 = (long) (bytes[pageIdHaloutStart + 1] & 0xff) << 8;
            long pid4 = (long) (bytes[pageIdHaloutStart] & 0xff);
            long pageid = pid1 | pid2 | pid3 | pid4;
            long newPid = pageid << 32;
            // A pending low-half change leaves the upper bits zero, so the high half is OR-ed in
            // directly. Otherwise it replaces the upper bits only when they differ.
            if (pageChanged) {
                pageId = pageId | newPid;
                pageChanged = true;
            } else {
                if (newPid == (pageId & 0xffffffff00000000L)) {
                    pageChanged = false;
                } else {
                    pageId = (pageId & 0x00000000ffffffffL) | newPid;
                    pageChanged = true;
                }
            }

            // Later comparisons see this converted id, not the assembled halves.
            pageId = ByteCodec.convertPageId(pageId);

        } else if (Constants.FUNC_TIME_STAMEP == press_i) {
            int sec1 = (bytes[timestampHaloutStart + 3] & 0xff) << 24;
            int sec2 = (bytes[timestampHaloutStart + 2] & 0xff) << 16;
            int sec3 = (bytes[timestampHaloutStart + 1] & 0xff) << 8;
            int sec4 = bytes[timestampHaloutStart] & 0xff;
            // Payload 0x00, 0x01, 0x00, 0x00 gives 256. Only this branch sets a time stamp.
            int time_stamp = sec1 | sec2 | sec3 | sec4;
            data.setTime_stamp(time_stamp);
            pageChanged = false;
        } else {
            // Unknown command bytes end the stroke and flag the result as last.
            lastStroke = -1;
            data.setIs_last(true);
        }
        // Control packets also report the paper type and page they leave in place.
        data.setPaper_type(paperType);
        data.setPage_id(pageId);
        String re_p = "Decode __realtime_paper_type " + paperType + "  " + pageId;
        return data;
    }
}
