/*
 * Buffers log records and uploads them to an Aliyun log store through the SLS producer library.
 * The constructor builds a lazy loader that fetches store details from ILogStore and creates the
 * producer, and loadLogger subscribes to it in the background. addLog queues each record in a
 * bounded queue, starting the load and an UploadWorker thread if needed. The worker drains the
 * queue into the producer once it exists. When the producer reports an unauthorized send, the
 * callback fetches fresh credentials and resets them on the shared config; logStoreDisposable is
 * the guard that lets only one fetch run at a time.
 */
package com.vallenix.android.log.aliyun;

import android.content.Context;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerCallback;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerResult;

import java.io.Serializable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class AliLogClient {

    public static final int BUFFER_SIZE = 255;

    public LogProducerClient logClient;
    public Observable<LogProducerClient> logClientLoader;
    /**
     * Non-null while a producer load or a credential refresh is in flight; both paths check it
     * first and null it when they finish.
     */
    public Disposable logStoreDisposable;
    public LogProducerConfig config;
    public LinkedBlockingQueue<TopicLog> buffer = new LinkedBlockingQueue<>(BUFFER_SIZE);
    public UploadWorker worker;
    /**
     * Equals 50: a full queue of 255 is trimmed to 255 - 50 = 205 entries before the new record is
     * added.
     */
    public static final int CLEAR_SIE = BUFFER_SIZE - 205;

    public AliLogClient(Context context, final ILogStore logStore) {
        this(context, logStore, 0);
    }

    public AliLogClient(final Context context, final ILogStore logStore, int projectTimeout) {
        // Runs after each send attempt by the producer; code 0 means success and needs nothing
        // further.
        LogProducerCallback callback = (code, requestId, errorMessage, logBytes, compressedBytes) -> {
            boolean success = code == 0;
            if (success) {
                return;
            }

            // The unlocked check skips the lock in the common case, and the re-check inside the
            // lock stops two failing sends from both starting a refresh.
            if (LogProducerResult.fromInt(code) == LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED
                    && logStoreDisposable == null) {
                synchronized (AliLogClient.class) {
                    if (logStoreDisposable != null) {
                        return;
                    }
                    logStoreDisposable = logStore.getLogStore()
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(info -> {
                                        // Updates the existing config in place, so the producer
                                        // keeps running and later sends use the new token.
                                        config.resetSecurityToken(info.accessKeyId,
                                                info.accessKeySecret,
                                                info.securityToken);
                                        logStoreDisposable = null;
                                    },
                                    throwable -> {
                                        android.util.Log.d("Aliyun", "refresh token fail: " + throwable.getMessage());
                                        logStoreDisposable = null;
                                    });
                }
            } else {
                android.util.Log.d("Aliyun", String.format("log producer error code:%s, message:%s", code, errorMessage));
            }
        };

        // Cold observable: nothing is fetched until loadLogger subscribes, and each subscription
        // builds a new config and producer.
        logClientLoader = logStore.getLogStore()
                .map(storeInfo -> {
                    config = new LogProducerConfig(context,
                            storeInfo.endpoint,
                            storeInfo.project,
                            storeInfo.logStore,
                            storeInfo.accessKeyId,
                            storeInfo.accessKeySecret,
                            storeInfo.securityToken);
                    config.resetSecurityToken(
                            storeInfo.accessKeyId,
                            storeInfo.accessKeySecret,
                            storeInfo.securityToken);
                    // A zero or negative timeout keeps the producer's default packet timeout.
                    if (projectTimeout > 0) {
                        config.setPacketTimeout(projectTimeout);
                    }
                    // The assignment is the side effect that matters; the worker and addLog watch
                    // logClient, not the emitted value.
                    return logClient = new LogProducerClient(config, callback);
                })
                .doOnError(throwable -> android.util.Log.d("Aliyun", "refresh token fail: " + throwable.getMessage()));
        loadLogger();
    }

    private synchronized void loadLogger() {
        if (logStoreDisposable != null) {
            return;
        }

        // Results come back on the main thread; the subscriber only clears the guard so a later
        // addLog can retry after a failure.
        logStoreDisposable = logClientLoader
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(logProducerClient -> logStoreDisposable = null,
                        throwable -> {
                            logStoreDisposable = null;
                            throwable.printStackTrace();
                        });
    }

    public void addLog(Log log) {
        addLog("", log);
    }

    /**
     * Synchronized so trimming, the enqueue and the worker start are not interleaved between
     * callers; an empty topic is what the one-argument overload passes.
     */
    public synchronized void addLog(String topic, Log log) {
        if (buffer.size() >= BUFFER_SIZE) {
            // Buffer full: drop the oldest logs until CLEAR_SIE slots are free
            while (buffer.size() > BUFFER_SIZE - CLEAR_SIE) {
                try {
                    // Each poll waits at most ten microseconds; on interrupt the trimming stops
                    // early and the new record is still added.
                    buffer.poll(10, TimeUnit.MICROSECONDS);
                } catch(InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
        buffer.add(new TopicLog(topic, log));

        // Retries the load while no producer exists; loadLogger returns at once if a load or
        // refresh is already pending.
        if (logClient == null) {
            loadLogger();
        }

        // A worker that was stopped by destroy is replaced, so addLog after destroy restarts
        // uploading.
        if (worker == null || worker.isStop()) {
            worker = new UploadWorker();
            worker.start();
        }

    }

    /**
     * The worker only sees the stop flag on its next loop, up to about 500 ms later, which is why
     * the producer is destroyed under the same lock the worker takes before adding.
     */
    public void destroy() {
        if (worker != null) {
            worker.stopWorker();
        }

        if (logStoreDisposable != null) {
            logStoreDisposable.dispose();
        }

        synchronized (this) {
            if (logClient != null) {
                logClient.destroyLogProducer();
                logClient = null;
            }
        }
    }

    public static class TopicLog implements Serializable {
        public final String topic;
        public final Log log;

        public TopicLog(String topic, Log log) {
            this.topic = topic;
            this.log = log;
        }
    }

    /**
     * Single consumer of the buffer; it runs until stopWorker sets the flag.
     */
    public class UploadWorker extends Thread {

        public boolean stop;

        private UploadWorker() {
        }

        public boolean isStop() {
            return stop;
        }

        @Override
        public void run() {
            while (!stop) {
                // Waits in 500 ms steps for the producer, leaving queued records in place
                // meanwhile.
                if (logClient == null) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                try {
                    // The timed poll lets the loop re-check the stop flag at least every 500 ms
                    // when the queue is empty.
                    TopicLog topicLog = buffer.poll(500, TimeUnit.MILLISECONDS);
                    if(topicLog == null) {
                        continue;
                    }
                    topicLog.log.putContent("topic", topicLog.topic);
                    // Rechecks logClient under the client lock because destroy may have cleared it
                    // after the earlier check; a record taken at that moment is dropped.
                    synchronized (AliLogClient.this) {
                        if (logClient != null) {
                            logClient.addLog(topicLog.log);
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            stop = true;
        }

        public void stopWorker() {
            stop = true;
        }
    }

    /**
     * Destination and credentials emitted by ILogStore; the constructor uses all six fields and a
     * credential refresh uses the last three.
     */
    public static class LogStoreInfo implements Serializable {
        public final String endpoint;
        public final String project;
        public final String logStore;
        public final String accessKeyId;
        public final String accessKeySecret;
        public final String securityToken;

        public LogStoreInfo(String endpoint, String project, String logStore, String accessKeyId, String accessKeySecret, String securityToken) {
            this.endpoint = endpoint;
            this.project = project;
            this.logStore = logStore;
            this.accessKeyId = accessKeyId;
            this.accessKeySecret = accessKeySecret;
            this.securityToken = securityToken;
        }
    }
}
