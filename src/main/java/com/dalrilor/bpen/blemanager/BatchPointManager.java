/*
 * Turns one batch frame of pen data into a list of points and hands it to the delegate.
 * receiveBatch decodes 5-byte records starting at offset 2 and drops records whose pressure field
 * holds a page-number or paper-type function code. It then keeps points whose pressure is at or
 * above FUNC_RESERVE_START and turns other records flagged as last into end markers. countpoint
 * and startTime accumulate across calls, while the context and callback passed to the constructor
 * are not kept.
 */
package com.dalrilor.bpen.blemanager;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.dalrilor.bpen.callback.DataCallback;
import com.dalrilor.bpen.common.Constants;
import com.dalrilor.bpen.decode.PenPointDecoder;
import com.dalrilor.bpen.delegate.BlueDelegate;
import com.dalrilor.bpen.model.PointData;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class BatchPointManager {

    public int countpoint=0;
    public BlueDelegate delegate;
    public long startTime=0L;
    public BatchPointManager(Context context, DataCallback callback, BlueDelegate delegate){
        this.delegate=delegate;
    }
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void receiveBatch(byte[] data) throws FileNotFoundException {

        List<PointData> list = new ArrayList<>();
        long timestamp = System.currentTimeMillis()/1000;
        // Record i starts at offset i, and the bound data.length - 5 keeps a whole record in
        // range. A 12-byte frame yields records at 2 and 7, and a trailing partial record is
        // ignored.
        for (int i = 2; i <= data.length - 5; i += 5) {
            PointData model = PenPointDecoder.decodePoint(data, i);
            if (model.getPress() == Constants.FUNC_PAGE_NUM_HIGH_32BITS || model.getPress() >= Constants.FUNC_PAPER_TYPE_MIN && model.getPress() <= Constants.FUNC_PAPER_TYPE_MAX) {
                continue;
            }
            list.add(model);
        }

        List<PointData> batchPoints=new ArrayList<>();
        for (int m=0;m<list.size();m++){

            if(list.get(m).getPress() >= Constants.FUNC_RESERVE_START){
                // A copy is built so the stroke-start flag can be changed without touching the
                // decoded record in list.
                PointData pointData = new PointData(list.get(m).getPaper_type(),list.get(m).getPage_id(), list.get(m).get_x(), list.get(m).get_y(), list.get(m).getPress(), list.get(m).isStroke_start(), list.get(m).getTime_stamp(), list.get(m).isIs_last());
                // When data[1] is zero, only the first record of the filtered list is forced to
                // start a stroke. If that record became an end marker instead, no point gets the
                // flag.
                if(data[1] == 0 && m ==0){
                    pointData.setStroke_start(true);
                }
                batchPoints.add(pointData);
            }
            else{
                if(list.get(m).isIs_last()){
                    PointData endPoint = new PointData(list.get(m).isIs_last());
                    batchPoints.add(endPoint);
                }
            }
        }

        // startTime is set whenever a call begins with countpoint still zero, so an empty first
        // batch leaves it to be reset by the next call.
        if(countpoint==0){
            startTime=System.currentTimeMillis();
        }
        int mcount=batchPoints.size();
        countpoint=countpoint+mcount;
        delegate.notifyBatchPointData(batchPoints);


    }
}
