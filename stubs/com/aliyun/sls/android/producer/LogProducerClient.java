// Stand-in for com.aliyun.sls.android.producer.LogProducerClient (Aliyun SLS Android producer SDK,
// not served). There is no log service here: logs are accepted and dropped, and each add reports
// LOG_PRODUCER_OK to the callback.
package com.aliyun.sls.android.producer;

public class LogProducerClient {

    private final LogProducerConfig config;
    private final LogProducerCallback callback;
    private boolean destroyed;

    public LogProducerClient(LogProducerConfig config) {
        this(config, null);
    }

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    public LogProducerResult addLog(Log log) {
        if (destroyed || log == null) {
            return LogProducerResult.LOG_PRODUCER_INVALID;
        }
        if (callback != null) {
            // The callback runs at once on the caller's thread, with empty ids and zero byte
            // counts, while the real SDK calls back after each upload.
            callback.onCall(LogProducerResult.LOG_PRODUCER_OK.ordinal(), "", "", 0, 0);
        }
        return LogProducerResult.LOG_PRODUCER_OK;
    }

    public void destroyLogProducer() {
        destroyed = true;
    }
}
