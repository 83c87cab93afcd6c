// Stand-in for com.aliyun.sls.android.producer.LogProducerCallback (Aliyun SLS Android producer
// SDK, not served): result of each send.
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {

    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
