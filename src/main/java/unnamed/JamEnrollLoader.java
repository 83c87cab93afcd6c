/*
 * Loads the user's jam enrollments as one page of items and keeps re-delivering them once per
 * second. fetchJamEnrollMetas makes two requests: one for the enrollments and one for the running
 * status of their ids. It keeps only entries with certain status codes and stamps each with the
 * time of its next change. loadPage runs that fetch off the blocking client, hands the list to the
 * page callback and, for the first page, starts scheduleRefresh. The timer in refreshTimer runs
 * until cancelled, so the owner must call cancelRefreshTimer when done.
 */
package unnamed;

import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallenix.android.essay.feature.jam.data.JamEnroll;
import com.vallenix.android.essay.feature.jam.data.JamEnrollMeta;
import com.vallenix.android.gwy.mkds.data.JamStatusInfo;
import com.vallenix.android.gwy.mkds.data.RunningStatus;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.RequestAbortedException;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class JamEnrollLoader extends PagedViewModel<JamEnrollMeta, Integer> {
    public CountDownTimer refreshTimer;

    public JamEnrollLoader() {
        super(Integer.MAX_VALUE);
    }

    public void cancelRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    /**
     * Any earlier timer is cancelled first so at most one keeps firing; an empty or null list
     * stops there with no new timer. A duration of Long.MAX_VALUE with a one-second interval means
     * the timer in practice never finishes.
     */
    public final void scheduleRefresh(List<JamEnrollMeta> metas, PageCallback<JamEnrollMeta> callback) {
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }

        if (CollectionUtils2.isEmpty(metas)) {
            return;
        }

        refreshTimer = new CountDownTimer(Long.MAX_VALUE, TimeUnit.SECONDS.toMillis(1)) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Sends the same list object again on each tick; nothing is refetched, only the
                // callback runs again.
                callback.onSuccess(metas);
            }

            @Override
            public void onFinish() {

            }
        };
        refreshTimer.start();
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @NonNull
    public final List<JamEnrollMeta> fetchJamEnrollMetas() throws RequestAbortedException, ApiException {
        JamEnroll jamEnroll = new JamEnrollRequest().execute(null);
        // The enrollment ids are joined with commas into one argument for the status request.
        RunningStatus status = JamStatusApi.getInstance().getRunningStatus(TextUtils.join(",", jamEnroll.getEnrollIds()));
        List<JamEnrollMeta> metas = new LinkedList<>();
        // With no running status at all, an empty list is returned even if enrollments exist.
        if (status == null || status.getRunning() == null || status.getRunning().size() <= 0) {
            return metas;
        }
        Map<Integer, JamStatusInfo> statusMap = new HashMap<>();
        // Keyed by id, so a later entry with a duplicate id replaces an earlier one.
        for (JamStatusInfo statusInfo : status.getRunning()) {
            statusMap.put(statusInfo.getId(), statusInfo);
        }
        if (jamEnroll == null || jamEnroll.getJamEnrollMetas() == null || jamEnroll.getJamEnrollMetas().size() <= 0) {
            return metas;
        }
        long now = System.currentTimeMillis();
        for (JamEnrollMeta meta : jamEnroll.getJamEnrollMetas()) {
            // Only enrollments whose status is one of these four codes are kept; all others are
            // dropped.
            if (meta.getStatus() == 11
                    || meta.getStatus() == 12
                    || meta.getStatus() == 13
                    || meta.getStatus() == 20) {

                JamStatusInfo info = statusMap.get(meta.getJamId());
                // A positive delta is turned into an absolute time: with now at 1,000,000 ms and a
                // delta of 5,000, nextTime becomes 1,005,000. Entries with no matching status or a
                // zero delta keep their previous nextTime.
                if (info != null && info.getDeltaTime() > 0) {
                    meta.setNextTime(now + info.getDeltaTime());
                }
                metas.add(meta);
            }
        }
        return metas;
    }

    @Override
    public Integer getNextKey(Integer key, List<JamEnrollMeta> result) {
        return key + 1;
    }

    @Override
    public void loadPage(Integer key, int count, PageCallback<JamEnrollMeta> callback) {
        BlockingApiClient.create(this::fetchJamEnrollMetas)
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<List<JamEnrollMeta>>() {
                    @Override
                    public void onNext(List<JamEnrollMeta> metas) {
                        super.onNext(metas);
                        callback.onSuccess(metas);
                        if (key.equals(getInitialPage())) {
                            scheduleRefresh(metas, callback);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }
}
