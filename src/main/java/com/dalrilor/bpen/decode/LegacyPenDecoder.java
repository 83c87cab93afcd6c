/*
 * Decodes pen frames one command byte at a time. Pressure packets become points, and paper-type,
 * page-id and timestamp packets are folded into static decoder state. The four static fields are
 * shared by both decode methods and persist across calls, so frames must be fed in arrival order
 * and reset() must be called before a new stream. Calls from several threads would interleave that
 * state. The byte at offset is either pen pressure, at or above MIN_PRESSURE_VALUE, or a control
 * code followed by a four-byte payload. decodePoint scales coordinates to floats, while
 * decodeRecord keeps raw integers.
 */
package com.dalrilor.bpen.decode;

import androidx.annotation.RequiresApi;

import com.dalrilor.bpen.common.ByteCodec;
import com.dalrilor.bpen.common.Constants;
import com.dalrilor.bpen.model.PenRecord;
import com.dalrilor.bpen.model.PointData;

/**
 * BPen 点笔解码类
 * */
public class LegacyPenDecoder{


    /**
     * The paper-type packet sets the low 32 bits and the high-half packet sets the upper 32.
     */
    public static long pageId; //页面ID
    /**
     * Holds the stroke bits of the previous point, 0 to 3. After a page packet it is -1, which no
     * masked value can match, so the next point always starts a stroke.
     */
    public static int lastStroke=-1; //上一次开始/结束为位，用于判断笔画开始/结束；
    public static int paperType;// 点阵 页信息 编号

    /**
     * Set when a page packet changes pageId, and cleared by the next point or timestamp. While
     * set, it forces a stroke start and tells the high-half packet that the low half was just
     * replaced.
     */
    public static boolean pageChanged = false;

    /**
     * Restores all four fields so that page id and stroke tracking from an earlier stream cannot
     * leak into the first points of the next one.
     */
    public static void reset() {
        paperType = 0;
        pageId = 0;
        lastStroke =-1;
        pageChanged = false;
    }

    /**
     * 解码当前点信息
     * @param bytes 一帧数据
     * @param offset 偏移量，用于获取单纯一帧的数据
     * @return pointData data
     */
    @RequiresApi(api = 26)
    public static PointData decodePoint(byte[] bytes, int offset){
        PointData data = new PointData();
        int pressHaloutStart = offset;
        int xptHaloutStart   = offset+1;
        int yptHaloutStart   = offset+3;
        // The byte at offset+1 is shared: its low two bits are the stroke flag and its upper six
        // bits are the lowest X bits.
        int strokeHaloutStart   = offset+1;
        int timestampHaloutStart   = offset+1;

        int paperIdHaloutStart     = offset+1;
        int pageIdHaloutStart      = offset+1;

        int press_i = ByteCodec.toUnsignedInt(bytes[pressHaloutStart + 0]);
        if(press_i >= Constants.MIN_PRESSURE_VALUE){
            // This tests the index, not a byte value, so the buffer is logged only when offset is
            // above 509; decoding goes on either way.
            if(yptHaloutStart >512){
                ByteCodec.logBytes(bytes," errordata ");
            }
            // X = (b3 & 0x1) << 14 | b2 << 6 | b1 >> 2
            int xz_s1 = (ByteCodec.toUnsignedInt(bytes[yptHaloutStart]) & 0x1)<<14;
            int xz_s2 = ByteCodec.toUnsignedInt(bytes[xptHaloutStart+1])<<6;
            int xz_s3 = ByteCodec.toUnsignedInt(bytes[xptHaloutStart])>>2;
            // Example: bytes 0x08, 0x01, 0x03 at offset+1..offset+3 give (1<<14)|(1<<6)|(0x08>>2)
            // = 16450, which scaled by 0.021167 is about 348.2. The result has 15 bits, so at most
            // 32767.
            int xz = xz_s1 | xz_s2 | xz_s3;
            float x = xz * 0.021167F;
            data.setX(x);

            // Y = b4 << 7 | (b3 & 0xfe) >> 1
            int yz_s1 =   ByteCodec.toUnsignedInt(bytes[yptHaloutStart+1])<<7;
            int yz_s2 =   (ByteCodec.toUnsignedInt(bytes[yptHaloutStart])& 0xfe)>>1;
            // With 0x03 at offset+3 and 0x02 at offset+4 this gives (2<<7)|(0x02>>1) = 257. Bit 0
            // of offset+3 belongs to X.
            int yz = yz_s1 | yz_s2;
            float y = yz * 0.021167F;
            data.setY(y);
            data.setPress(press_i);
            int __stroke = ByteCodec.toUnsignedInt(bytes[strokeHaloutStart])&3;
            // A stroke starts when the stroke bits differ from the previous point's, or when they
            // match but a page packet changed the page since the last point.
            if(__stroke == lastStroke ){
                if(pageChanged) {
                    data.setStroke_start(true);
                }else{
                    data.setStroke_start(false);
                }
            }else{
                data.setStroke_start(true);
            }
            lastStroke = ByteCodec.toUnsignedInt(bytes[strokeHaloutStart]) & 3;
            pageChanged = false;
        }else{
            if(Constants.FUNC_PAPER_TYPE_MIN<=press_i&&press_i<=Constants.FUNC_PAPER_TYPE_MAX ){
                paperType = press_i;
                // The payload is little-endian: offset+1 is the lowest byte of the low page-id
                // half and offset+4 the highest.
                long pidh1 = (long) (bytes[paperIdHaloutStart+3] & 0xff)<<24;
                long pidh2 = (long) (bytes[paperIdHaloutStart+2] & 0xff)<<16;
                long pidh3 = (long) (bytes[paperIdHaloutStart+1] & 0xff)<<8;
                long pidh4 = (long) (bytes[paperIdHaloutStart] & 0xff);
                long pageid = pidh1 | pidh2 | pidh3 | pidh4;
                pageChanged = true;
                // An equal low half keeps pageId whole. A different one replaces pageId with the
                // low half alone, zeroing the upper 32 bits until a high-half packet arrives.
                if((int)(pageId & 0x00000000ffffffffL) == pageid ){
                    pageChanged = false;
                }else{
                    pageId = pageid;
                    pageChanged = true;
                }

                lastStroke = -1;
            }else{
                if(Constants.FUNC_PAGE_NUM_HIGH_32BITS == press_i){
                    long pid1 = (long) (bytes[pageIdHaloutStart+3] & 0xff)<<24;
                    long pid2 = (long) (bytes[pageIdHaloutStart+2] & 0xff)<<16;
                    long pid3 = (long) (bytes[pageIdHaloutStart+1] & 0xff)<<8;
                    long pid4 = (long) (bytes[pageIdHaloutStart] & 0xff);
                    long pageid = pid1 | pid2 | pid3 |pid4;
                    long newPid =  pageid << 32;
                    // When pageChanged is set, as after a paper-type packet that zeroed the upper
                    // bits, the high half is OR-ed in. Otherwise it is compared and swapped in
                    // only when it differs, keeping the low half.
                    if(pageChanged){
                        pageId = pageId | newPid;
                        pageChanged = true;
                    }else{
                        if(newPid == (pageId & 0xffffffff00000000L) ){
                            pageChanged = false;
                        }else{
                            pageId = (pageId & 0x00000000ffffffffL) | newPid;
                            pageChanged = true;
                        }
                    }

                    lastStroke = -1;
                }else{
                    if(Constants.FUNC_TIME_STAMEP == press_i){
                        // The payload bytes are passed highest-index first and 28800 (8*60*60) is
                        // subtracted. Clearing pageChanged means a timestamp between a page packet
                        // and the next point cancels that point's forced stroke start.
                        data.setTime_stamp(ByteCodec.bytesToInt(bytes[timestampHaloutStart + 3], bytes[timestampHaloutStart + 2], bytes[timestampHaloutStart + 1], bytes[timestampHaloutStart]) - 8*60*60);
                        pageChanged = false;
                    }
                }
            }
        }
        // Every result carries the current paperType and pageId, including control packets and
        // unrecognised bytes, which get nothing else.
        data.setPaper_type(paperType);
        data.setPage_id(pageId);
        return data;
    }


    /**
     * 解码当前PenRecord信息
     * @param bytes 一帧数据
     * @param offset 偏移量，用于获取单纯一帧的数据
     * @return PenRecord data
     */
    @RequiresApi(api = 26)
    public static PenRecord decodeRecord(byte[] bytes, int offset){
        // Reads the same layout and updates the same static fields as decodePoint, so mixing the
        // two on one stream shares stroke and page tracking. X and Y stay as raw 15-bit counts.
        PenRecord data = new PenRecord();
        int pressHaloutStart = offset;
        int xptHaloutStart   = offset+1;
        int yptHaloutStart   = offset+3;
        int strokeHaloutStart   = offset+1;
        int timestampHaloutStart   = offset+1;

        int paperIdHaloutStart     = offset+1;
        int pageIdHaloutStart      = offset+1;

        int press_i = ByteCodec.toUnsignedInt(bytes[pressHaloutStart + 0]);
        if(press_i >= Constants.MIN_PRESSURE_VALUE){
            if(yptHaloutStart >512){
                ByteCodec.logBytes(bytes," errordata ");
            }
            // X = (b3 & 0x1) << 14 | b2 << 6 | b1 >> 2
            int xz_s1 = (ByteCodec.toUnsignedInt(bytes[yptHaloutStart]) & 0x1)<<14;
            int xz_s2 = ByteCodec.toUnsignedInt(bytes[xptHaloutStart+1])<<6;
            int xz_s3 = ByteCodec.toUnsignedInt(bytes[xptHaloutStart])>>2;
            int xz = xz_s1 | xz_s2 | xz_s3;
            // The raw count is stored, so the example bytes above give 16450 here.
            data.setX(xz);

            // Y = b4 << 7 | (b3 & 0xfe) >> 1
            int yz_s1 =   ByteCodec.toUnsignedInt(bytes[yptHaloutStart+1])<<7;
            int yz_s2 =   (ByteCodec.toUnsignedInt(bytes[yptHaloutStart])& 0xfe)>>1;
            int yz = yz_s1 | yz_s2;
            data.setY(yz);
            data.setPress(press_i);
            int __stroke = ByteCodec.toUnsignedInt(bytes[strokeHaloutStart])&3;
            if(__stroke == lastStroke ){
                if(pageChanged) {
                    data.setStrokeStart(true);
                }else{
                    data.setStrokeStart(false);
                }
            }else{
                data.setStrokeStart(true);
            }
            lastStroke = ByteCodec.toUnsignedInt(bytes[strokeHaloutStart]) & 3;
            pageChanged = false;
        }else{
            if(Constants.FUNC_PAPER_TYPE_MIN<=press_i&&press_i<=Constants.FUNC_PAPER_TYPE_MAX ){
                paperType = press_i;
                long pidh1 = (long) (bytes[paperIdHaloutStart+3] & 0xff)<<24;
                long pidh2 = (long) (bytes[paperIdHaloutStart+2] & 0xff)<<16;
                long pidh3 = (long) (bytes[paperIdHaloutStart+1] & 0xff)<<8;
                long pidh4 = (long) (bytes[paperIdHaloutStart] & 0xff);
                long pageid = pidh1 | pidh2 | pidh3 | pidh4;
                pageChanged = true;
                if((int)(pageId & 0x00000000ffffffffL) == pageid ){
                    pageChanged = false;
                }else{
                    pageId = pageid;
                    pageChanged = true;
                }

                lastStroke = -1;
            }else{
                if(Constants.FUNC_PAGE_NUM_HIGH_32BITS == press_i){
                    long pid1 = (long) (bytes[pageIdHaloutStart+3] & 0xff)<<24;
                    long pid2 = (long) (bytes[pageIdHaloutStart+2] & 0xff)<<16;
                    long pid3 = (long) (bytes[pageIdHaloutStart+1] & 0xff)<<8;
                    long pid4 = (long) (bytes[pageIdHaloutStart] & 0xff);
                    long pageid = pid1 | pid2 | pid3 |pid4;
                    long newPid =  pageid << 32;
                    if(pageChanged){
                        pageId = pageId | newPid;
                        pageChanged = true;
                    }else{
                        if(newPid == (pageId & 0xffffffff00000000L) ){
                            pageChanged = false;
                        }else{
                            pageId = (pageId & 0x00000000ffffffffL) | newPid;
                            pageChanged = true;
                        }
                    }

                    lastStroke = -1;
                }else{
                    if(Constants.FUNC_TIME_STAMEP == press_i){
                        data.setTimeStamp(ByteCodec.bytesToInt(bytes[timestampHaloutStart + 3], bytes[timestampHaloutStart + 2], bytes[timestampHaloutStart + 1], bytes[timestampHaloutStart]) - 8*60*60);
                        pageChanged = false;
                    }
                }
            }
        }
        data.setPaperType(paperType);
        data.setPageId(pageId);
        return data;
    }
}
