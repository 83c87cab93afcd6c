/*
 * Detects which answer options were filled in on answer-card areas by mapping pen points onto a
 * grid of sample cells laid over each option area. The constructor fixes the grid from the first
 * area's aspect ratio. loadPointsAndRecognize replays stored local points and paged server points,
 * and startRecognition subscribes live pen points once that replay completes. onPointRecognized
 * records each touched cell as one bit of a per-option mark in AnswerCardStorage; an option whose
 * mark reaches 30 bits counts as selected, and the listener then receives the question's selected
 * options. On destroy, a lifecycle observer disposes the replay and unsubscribes the pen callback.
 */
package com.vallenix.android.smartpen.recognizer.answercard;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.smartpen.data.OptionAreaInfo;
import com.vallenix.android.smartpen.data.PageAreaInfo;
import com.vallenix.android.smartpen.table.FbPointBean;
import com.vallenix.android.smartpen.table.PointServerBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AnswerCardPointForwarder;
import unnamed.AppContextHolder;
import unnamed.BookApi;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.SmartPenDatabaseHelper;
import unnamed.PenCallback;
import unnamed.CurrentPenManager;
import unnamed.PointSyncDao;
import unnamed.SmartPenApiFactory;
import unnamed.UserManager;
import retrofit2.Call;
import io.reactivex.disposables.Disposable;
import androidx.lifecycle.DefaultLifecycleObserver;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.LifecycleOwner;

public class AnswerCardRecognizer {

    // rows = 60 / columns
    public int columns;
    /**
     * Cell centres in millimetres from an area's top-left corner, ordered row by row and left to
     * right, which is the order the binary search in onPointRecognized relies on.
     */
    public PointF[] optionCenters;

    public PageAreaInfo.PageAreaIndex pageAreaInfo;
    public PenCallback penListener;
    public AnswerResultListener resultListener;
    public Disposable recognizeDisposable;

    /**
     * Requires a non-empty list. The grid comes from the first area only and is shared by every
     * area, while hit tolerances later use each area's own size.
     */
    public AnswerCardRecognizer(LifecycleOwner lifecycleOwner, List<OptionAreaInfo> areaInfos) {
        pageAreaInfo = new PageAreaInfo.PageAreaIndex<OptionAreaInfo>(areaInfos, OptionAreaInfo.class);
        OptionAreaInfo sub = areaInfos.get(0);
        columns = calcColumnCount(sub, 60);

        float widthMM = sub.widthMm();
        float heightMM = sub.heightMm();

        optionCenters = computeOptionPoints(widthMM, heightMM, columns, 60 / columns);
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                if (recognizeDisposable != null) {
                    recognizeDisposable.dispose();
                }
                if (penListener != null) {
                    CurrentPenManager.getInstance().removeDelegate(penListener);
                }
                penListener = null;
            }
        });
    }

    /**
     * 按用户和页面保存点位同步游标与选项标记
     */
    public static class AnswerCardStorage {
        private static final String NS = "recognizer.answercard.item";

        /**
         * Keys combine the namespace, the current user id, the page id and the page type, so
         * cursors and marks are kept apart per user; a missing key reads as 0, meaning no cursor
         * and no marked cells.
         */
        public static String buildPageKey(long pageId, int pageType) {
            int userId = UserManager.getInstance().getUserIdOrZero();
            return String.format("%s-%s-%s-%s", NS, userId, pageId, pageType);
        }

        public static String buildOptionKey(long pageId, int pageType, long questionId, int optionIndex) {
            int userId = UserManager.getInstance().getUserIdOrZero();
            return String.format("%s-%s-%s-%s-%s-%s", NS, userId, pageId, pageType, questionId, optionIndex);
        }

        public static long getPageCursor(long pageId, int pageType) {
            String key = buildPageKey(pageId, pageType);
            return SmartPenDatabaseHelper.getInstance().getKeyValueStore().getLong(key, 0L);
        }

        public static long getOptionMark(long pageId, int pageType, long questionId, int optionIndex) {
            String key = buildOptionKey(pageId, pageType, questionId, optionIndex);
            return SmartPenDatabaseHelper.getInstance().getKeyValueStore().getLong(key, 0L);
        }

        public static void savePageCursor(long pageId, int pageType, long cursor) {
            String key = buildPageKey(pageId, pageType);
            SmartPenDatabaseHelper.getInstance().getKeyValueStore().putLong(key, cursor);
        }

        public static void saveOptionMark(long pageId, int pageType, long questionId, int optionIndex, long mark) {
            String key = buildOptionKey(pageId, pageType, questionId, optionIndex);
            SmartPenDatabaseHelper.getInstance().getKeyValueStore().putLong(key, mark);
        }
    }

    /**
     * Spreads columns × rows centres evenly, leaving one spacing of margin on each side. For a 30
     * × 20 mm area with 10 columns and 6 rows, the spacing is 30/11 ≈ 2.73 by 20/7 ≈ 2.86, so
     * index 13 (row 1, column 3) sits at about (10.9, 5.71).
     */
    public static PointF[] computeOptionPoints(float widthMM, float heightMM, int columns, int rows) {
        int total = columns * rows;
        PointF[] options = new PointF[total];
        float wOffset = widthMM / (columns + 1);
        float hOffset = heightMM / (rows + 1);
        for (int i = 0; i < total; i++) {
            PointF pointF = new PointF();
            pointF.x = (i % columns + 1) * wOffset;
            // i / columns is already integer division, so ceil leaves it unchanged and the result
            // is the zero-based row.
            pointF.y = (((int) Math.ceil(i / columns)) + 1) * hOffset;
            options[i] = pointF;
        }
        return options;
    }

    /**
     * Picks the divisor of maxCount whose column/row ratio i / (maxCount / i) is closest to the
     * area's width/height ratio. Divisors are walked in rising ratio order, stopping at the first
     * ratio at or above the area's. For a 30 × 20 mm area (ratio 1.5), 6/10 is the last ratio
     * below (delta 0.9) and 10/6 the first above (delta about 0.17), so the result is 10 columns
     * and 6 rows.
     */
    public static int calcColumnCount(OptionAreaInfo sub, int maxCount) {
        int columns = 0;
        float rate = sub.widthMm() / sub.heightMm();
        int prev = 0;
        float minDelta = Integer.MAX_VALUE;
        for (int i = 1; i < maxCount; i++) {
            if (maxCount % i > 0) {
                continue;
            }
            float r = i * 1.f / (maxCount / i);
            if (rate > r) {
                minDelta = Math.abs(r - rate);
                prev = i;
            } else {
                if (Math.abs(r - rate) < minDelta) {
                    columns = i;
                } else {
                    columns = prev;
                }
                break;
            }
        }
        // Reached when the area is wider than every candidate ratio, that is above 30/2 = 15 for
        // maxCount 60; 59 columns then gives 60 / 59 = 1 row.
        if (columns == 0) {
            // no candidate ratio fits the area
            columns = 59;
        }
        return columns;
    }

    /**
     * The screen change and pen-point subscription happen only after the replay completes, so an
     * error in the replay skips both. The forwarder is created once and reused on later calls.
     */
    public void startRecognition(Runnable startScreenChange) {
        loadPointsAndRecognize(() -> {
            if (startScreenChange != null) {
                startScreenChange.run();
            }
            if (penListener == null) {
                penListener = new AnswerCardPointForwarder(this);
            }
            CurrentPenManager.getInstance().addDelegate(penListener);
        });
    }

    /**
     * A replay in flight is disposed first, which also cancels its network request. Local points
     * for each page are queried at once on the calling thread. Server points are fetched on the io
     * scheduler in pages of 1000, starting from the saved cursor. Every point is handled by
     * onPointRecognized on the computation scheduler.
     */
    public final void loadPointsAndRecognize(Runnable startScreenChange) {
        if (recognizeDisposable != null) {
            recognizeDisposable.dispose();
        }

        List<Observable<FbPointBean>> observables = new ArrayList<>();
        AtomicBoolean cancelFlag = new AtomicBoolean(false);

        Map<Long, OptionAreaInfo[]> pageAreaMap = this.pageAreaInfo.getAreasByPage();
        for (long pageId : pageAreaMap.keySet()) {
            OptionAreaInfo[] areaInfos = pageAreaMap.get(pageId);
            OptionAreaInfo areaInfo = areaInfos[0];
            int pageType = areaInfo.pageType;
            long bookId = areaInfo.bookId;
            int pageIndex = areaInfo.pageIndex;

            // query local
            Observable<FbPointBean> localSource = Observable.fromIterable(
                    PointSyncDao.queryByPageAndType(pageId, pageType));
            observables.add(localSource);

            // query page point with page cursor
            long initCursor = AnswerCardStorage.getPageCursor(pageId, pageType);
            BookApi service = SmartPenApiFactory.createSmartPenApi();
            AtomicReference<Call> callRef = new AtomicReference<>();
            // Loops until it is cancelled, an IOException occurs, the response is null or empty,
            // or a page comes back short. The cursor moves to the last returned serverPointId and
            // is saved after the loop, so the next replay resumes from there.
            Observable<FbPointBean> remoteSource = Observable.<FbPointBean>create((emitter) -> {
                long cursor = initCursor;
                while (!cancelFlag.get()) {
                    Call<BaseRsp<List<PointServerBean>>> call =
                            service.getPointsByPage(bookId, pageIndex, cursor, 1000);
                    callRef.set(call);
                    BaseRsp<List<PointServerBean>> body;
                    try {
                        body = call.execute().body();
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }
                    if (body == null) {
                        break;
                    }
                    List<PointServerBean> beanList = body.getDataWhenSuccess();
                    if (CollectionUtils2.isEmpty(beanList)) {
                        break;
                    }
                    cursor = beanList.get(beanList.size() - 1).serverPointId;
                    for (PointServerBean item : beanList) {
                        emitter.onNext(item);
                    }
                    if (beanList.size() < 1000) {
                        break;
                    }
                }
                AnswerCardStorage.savePageCursor(pageId, pageType, cursor);
                emitter.onComplete();
            }).doOnDispose(() -> {
                cancelFlag.set(true);
                if (callRef.get() != null) {
                    callRef.get().cancel();
                }
            });
            observables.add(remoteSource);
        }
        recognizeDisposable = Observable.merge(observables)
                .doOnComplete(() -> {
                    if (startScreenChange != null) {
                        startScreenChange.run();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(this::onPointRecognized, Throwable::printStackTrace);
    }

    /**
     * Moves the point into the matched area's local coordinates and binary-searches the cell
     * centres. A centre matches when it is within half a cell spacing on both axes; otherwise
     * entries are ordered by row, then by column. On a 30 × 20 mm area with the 10 × 6 grid, the
     * tolerances are about 1.36 and 1.43 mm. A point outside every cell gives a negative index and
     * is dropped.
     */
    public void onPointRecognized(FbPointBean item) {
        OptionAreaInfo area = (OptionAreaInfo) pageAreaInfo.findArea(item);
        if (area == null) {
            return;
        }

        float wOffset = area.widthMm() / (columns + 1) / 2;
        float hOffset = area.heightMm() / (60 / columns + 1) / 2;
        float mapX = item.x - area.startXMm;
        float mapY = item.y - area.startYMm;
        PointF current = new PointF(mapX, mapY);
        int index = Arrays.binarySearch(optionCenters, current, (lhs, rhs) -> {
            boolean xWithIn = Math.abs(rhs.x - lhs.x) <= wOffset;
            boolean yWithIn = Math.abs(rhs.y - lhs.y) <= hOffset;
            if (xWithIn && yWithIn) {
                return 0;
            }
            if (yWithIn) {
                return lhs.x > rhs.x ? 1 : -1;
            } else {
                return lhs.y > rhs.y ? 1 : -1;
            }
        });
        if (index < 0) {
            return;
        }
        long mark = AnswerCardStorage.getOptionMark(
                area.pageId, area.pageType, area.questionId, area.optionIndex);
        // Sets the bit for the touched cell; there are at most 60 cells, so the bit fits in a
        // long. Hitting an already set bit changes nothing and skips the storage write and the
        // callback.
        long newMark = mark | 1L << index;
        if (mark != newMark) {
            AnswerCardStorage.saveOptionMark(
                    area.pageId, area.pageType, area.questionId, area.optionIndex, newMark);
            // Fires only when the mark gained a bit and is at or over the threshold; the reported
            // list checks option indices 0 to 3 of the same question.
            if (isOptionSelected(newMark)) {
                if (resultListener != null) {
                    List<Integer> marks = new ArrayList<>();
                    for (int i = 0; i < 4; i += 1) {
                        long i_mark = AnswerCardStorage.getOptionMark(
                                area.pageId, area.pageType, area.questionId, i);
                        if (isOptionSelected(i_mark)) {
                            marks.add(i);
                        }
                    }
                    AppContextHolder.getInstance().runOnUiThread(() -> {
                        resultListener.onOptionsChanged(
                                area.questionId, CollectionUtils.toIntArray(marks), area.optionIndex);
                    });
                }
            }
        }
    }

    /**
     * Counts the set bits among the low 60; 30 or more, half of a 60-cell grid, counts as
     * selected.
     */
    public static boolean isOptionSelected(long mark) {
        int count = 0;
        for (int i = 0; i < 60; i += 1) {
            count += ((mark >> i) & 1L) == 1L ? 1 : 0;
        }
        return count >= 30;
    }

    public void setResultListener(AnswerResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public interface AnswerResultListener {
        void onOptionsChanged(long questionId, int[] marks, int option);
    }
}
