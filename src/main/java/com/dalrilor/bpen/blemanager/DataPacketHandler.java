/*
 * Turns one real-time point packet into a list of decoded points and passes that list to the
 * delegate in a single call.
 */
package com.dalrilor.bpen.blemanager;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.dalrilor.bpen.callback.DataCallback;
import com.dalrilor.bpen.common.Constants;
import com.dalrilor.bpen.decode.PenStreamDecoder;
import com.dalrilor.bpen.delegate.BlueDelegate;
import com.dalrilor.bpen.model.PointData;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Real-time point packets (0x00 0x01): five-byte frames from byte 2 on, the last byte a packet
 * counter.
 */
public class DataPacketHandler {
    public DataCallback callback;
    public BlueDelegate delegate;

    public DataPacketHandler(Context context, DataCallback callback, BlueDelegate delegate) {
        this.callback = callback;
        this.delegate = delegate;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void handlePacket(byte[] data) throws FileNotFoundException {
        List<PointData> points = new ArrayList<>();
        // The bound keeps every five-byte frame before the final counter byte. For a 13-byte
        // packet, i takes 2 and 7, so bytes 2–6 and 7–11 are read and byte 12 is left alone.
        for (int i = 2; i <= data.length - 1 - 5; i += 5) {
            PointData point = PenStreamDecoder.decodePoint(data, i);
            // Keeps pen points whose pressure is at least MIN_PRESSURE_VALUE, and pen-up markers
            // whatever their pressure; every other frame is dropped.
            if (point.getPress() >= Constants.MIN_PRESSURE_VALUE || point.isIs_last()) {
                points.add(point);
            }
        }
        // An empty list is never reported, so a packet with no kept frame makes no delegate call.
        if (!points.isEmpty() && delegate != null) {
            delegate.notifyRealTimePointData(points);
        }
    }
}
