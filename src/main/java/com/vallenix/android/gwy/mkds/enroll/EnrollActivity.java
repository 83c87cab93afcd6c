/*
 * Lists the user's mock-exam enrollments for a course and drives their actions. onResume calls
 * refreshEnrollInfo, which runs fetchEnrollInfo on an IO thread and, back on the main thread,
 * shows an empty layout, a retry view or renderEnrollList. Rendering builds a new RecyclerView and
 * EnrollAdapter and starts one CountDownTimer per item. Those timers are tracked in
 * countDownTimers and cancelled in onPause and before each new batch. Enrolling either calls
 * enrollJam, which reloads the whole list on success, or opens an enrollment page;
 * onActivityResult patches that page's result for request code 3 into the adapter's items.
 */
package com.vallenix.android.gwy.mkds.enroll;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.gwy.mkds.R;
import com.vallenix.android.gwy.mkds.data.JamEnrollInfo;
import com.vallenix.android.gwy.mkds.data.JamEnrollItem;
import com.vallenix.android.gwy.mkds.data.JamEnrollPosition;
import com.vallenix.android.gwy.mkds.data.JamEnrollPositionMeta;
import com.vallenix.android.gwy.mkds.data.JamStatusInfo;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.Consumer;
import unnamed.DataUrlBuilder;
import unnamed.DensityUtils;
import unnamed.EnrollAdapter;
import unnamed.EnrollPageLauncher;
import unnamed.MkdsAlarmManager;
import unnamed.MkdsApiFactory;
import unnamed.Router;
import unnamed.ViewUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.Response;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

@Route(value = {"/{tiCourse}/mkds/enroll/list",
                "/{tiCourse}/mkds/home",
                "/mkds/home"})
public class EnrollActivity extends BaseActivity {

    // Course prefix taken from the route. onCreate replaces an empty value with the current
    // course, and every API call and route path here is built from it.
    @PathVariable
    public String tiCourse;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.content)
    public ViewGroup contentView;

    @BindView(R.id.fail_content)
    public ViewGroup failContentView;

    // Timers owned by this screen. startCountDowns fills the list and cancelCountDowns stops and
    // empties it, so at most one batch runs at a time.
    public List<CountDownTimer> countDownTimers = new ArrayList<>();

    // Replaced on every render; onActivityResult edits its items in place.
    public EnrollAdapter adapter;

    // Builds the enrollment data from three dependent requests. First comes the enroll list, then
    // the running status for all its jam ids joined by commas (ids 5 and 8 give "5,8"), then one
    // getJam per item at the running status's jam version. Each jam's start and end time, plus the
    // matching running entry's delta time, are written onto the JamEnrollItem with the same id.
    // The same JamEnrollInfo is emitted once all jam calls finish. The maps and the list are
    // created per call and shared by the later lambdas.
    public static Observable<JamEnrollInfo> fetchEnrollInfo(final String tiCourse) {
        final Map<Integer, JamEnrollItem> enrollMap = new HashMap<>();
        final Map<Integer, JamStatusInfo> receivedRunningMap = new HashMap<>();
        // Carries the first response forward, because the second flatMap only receives the running
        // status.
        final List<JamEnrollInfo> jamEnrollInfos = new ArrayList<>();
        // 查询我的报名
        return MkdsApiFactory.createApi(tiCourse).fetchEnrollList()
                .flatMap(jamEnrollInfo -> {
                    jamEnrollInfos.add(jamEnrollInfo);
                    // 查询报名联考的动态状态
                    List<Integer> jamIdsToReceiveStatus = new ArrayList<>();
                    for (JamEnrollItem jamEnrollItem : jamEnrollInfo.getEnrollList()) {
                        jamIdsToReceiveStatus.add(jamEnrollItem.getJamId());
                    }
                    return MkdsApiFactory.createApi(tiCourse).getRunningStatus(
                        TextUtils.join(",", jamIdsToReceiveStatus));
                })
                .flatMap(runningJamStatus -> {
                    // Reads the enroll info stored by the previous step.
                    JamEnrollInfo jamEnrollInfo = jamEnrollInfos.get(0);
                    for (JamEnrollItem jamEnrollItem : jamEnrollInfo.getEnrollList()) {
                        enrollMap.put(jamEnrollItem.getJamId(), jamEnrollItem);
                    }
                    // Items without a running entry keep whatever delta time they already had.
                    for (JamStatusInfo jamStatusInfo : runningJamStatus.getRunning()) {
                        receivedRunningMap.put(jamStatusInfo.getId(), jamStatusInfo);
                    }
                    // getJam replies may arrive in any order through flatMap, so each reply is
                    // matched back to its item by jam id. The toList result is discarded and the
                    // mutated jamEnrollInfo is emitted. With an empty enroll list, fromIterable
                    // completes at once and the empty toList still lets it through.
                    return Observable
                            .fromIterable(jamEnrollInfo.getEnrollList())
                            .flatMap(jamEnrollItem -> DataUrlBuilder
                                    .createApi(tiCourse)
                                    .getJam(jamEnrollItem.getJamId(),
                                            runningJamStatus.getJamVersion()))
                            .map(jam -> {
                                JamEnrollItem jamEnrollItem = enrollMap
                                        .get(jam.getId());
                                if (jamEnrollItem != null) {
                                    jamEnrollItem.startTime = jam.getStartTime();
                                    jamEnrollItem.endTime = jam.getEndTime();
                                    if (receivedRunningMap.containsKey(jam.getId())) {
                                        JamStatusInfo jamStatusInfo = receivedRunningMap
                                                .get(jam.getId());
                                        jamEnrollItem.setDeltaTime(
                                                jamStatusInfo.getDeltaTime());
                                    }
                                }
                                return jamEnrollItem;
                            })
                            .toList().toObservable().map(list -> jamEnrollInfo);
                });
    }

    // The null checks tolerate empty slots. The list is cleared so that stopped timers are not
    // cancelled again on the next call.
    public final void cancelCountDowns() {
        for (CountDownTimer countDownTimer : countDownTimers) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        countDownTimers.clear();
    }

    // Blocks the screen with a dialog while enrolling. Success reloads the whole list instead of
    // patching one item; an error only dismisses the dialog after the base observer's handling.
    public final void enrollJam(int jamId) {
        getDialogManager().showDialog(getSelf(), "");
        MkdsApiFactory.createApi(tiCourse).enrollJam(jamId)
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new ApiObserver<Response<Void>>() {
                          @Override
                          public void onApiException(ApiException exception) {
                              super.onApiException(exception);
                              getDialogManager().dismissDialog();
                          }

                          @Override
                          public void onData(Response<Void> data) {
                              getDialogManager().dismissDialog();
                              refreshEnrollInfo();
                          }
                      });
    }

    // Network work runs on an IO thread and results arrive on the main thread, because the
    // callbacks touch views. A null result or an empty enroll list shows the empty layout; an API
    // error shows the retry view.
    public final void refreshEnrollInfo() {
        getDialogManager().showDialog(this, "");
        fetchEnrollInfo(tiCourse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<JamEnrollInfo>() {
                    @Override
                    public void onApiException(ApiException exception) {
                        super.onApiException(exception);
                        getDialogManager().dismissDialog();
                        showFailView();
                    }

                    @Override
                    public void onData(JamEnrollInfo data) {
                        getDialogManager().dismissDialog();
                        if (data == null || CollectionUtils.isEmpty(data.getEnrollList())) {
                            showEmptyView();
                        } else {
                            renderEnrollList(data);
                        }
                    }
                });
    }

    // Hides the retry view and swaps in a new RecyclerView on each call, so nothing from an
    // earlier render survives. The first callback handles jams that are open for enrollment or can
    // be entered; the second handles jams already enrolled.
    public final void renderEnrollList(final JamEnrollInfo info) {
        failContentView.setVisibility(View.GONE);
        RecyclerView recyclerView =
                new RecyclerView(getSelf());
        contentView.removeAllViews();
        adapter = new EnrollAdapter(
                tiCourse, info,
                new Consumer<JamEnrollItem>() {
                    @Override
                    public void accept(JamEnrollItem jamEnrollItem) {
                        if (jamEnrollItem.getStatus()
                                == JamStatusInfo.STATUS_ENROLL_UNDERWAY_NOT_ENROLLED) { // 报名中
                            // Modes 0 and 1 enroll directly. Modes 2 and 3 open an enrollment page
                            // with 3 as the last argument, the request code that onActivityResult
                            // checks. Any other mode does nothing.
                            switch (jamEnrollItem.getEnrollMode()) {
                                case 0:
                                case 1:
                                    enrollJam(jamEnrollItem.getJamId());
                                    break;
                                case 2:
                                case 3:
                                    EnrollPageLauncher.startEnroll(getSelf(), tiCourse,
                                            jamEnrollItem.getJamId(),
                                            jamEnrollItem.getSubject(),
                                            jamEnrollItem.getStatus(),
                                            jamEnrollItem.getEnrollMode(), 1, 3);
                                    break;
                            }
                        } else if (jamEnrollItem.getStatus()
                                == JamStatusInfo.STATUS_EXAM_IN_PROGRESS // 考试中
                                || jamEnrollItem.getStatus()
                                == JamStatusInfo.STATUS_ENTER_EXAM_AHEAD) { // 未开始考试
                            // Status 20 or 13 opens the question page; course abc and jam 42 give
                            // /abc/mkds/42/question.
                            Router.getInstance().open(getSelf(), String.format("/%s/mkds/%s/question",
                                    tiCourse, jamEnrollItem.getJamId()));
                        }
                    }
                },
                new Consumer<JamEnrollItem>() {
                    @Override
                    public void accept(JamEnrollItem jamEnrollItem) {
                        // Only statuses 11 and 12 react. With at least one position meta, the
                        // position page receives the list, and the cast requires that list to be
                        // an ArrayList; otherwise the plain enrollment page opens.
                        if (jamEnrollItem.getStatus() == JamStatusInfo.STATUS_ENROLLED ||
                                jamEnrollItem.getStatus() == JamStatusInfo.STATUS_LOAD_DATA_ENABLE) { // 已报名
                            JamEnrollPosition jamEnrollPosition = jamEnrollItem
                                    .getJamEnrollPosition();
                            if (jamEnrollPosition != null && jamEnrollPosition.getMetas() != null
                                    && jamEnrollPosition.getMetas().size() > 0) {
                                EnrollPageLauncher.startPositionEnroll(
                                        getSelf(),
                                        tiCourse,
                                        jamEnrollItem.getJamId(),
                                        jamEnrollItem.getSubject(),
                                        jamEnrollItem.getStatus(),
                                        jamEnrollItem.getEnrollMode(),
                                        (ArrayList<JamEnrollPositionMeta>) jamEnrollPosition
                                                .getMetas(),
                                        1,
                                        3);
                            } else {
                                EnrollPageLauncher.startEnroll(getSelf(), tiCourse,
                                        jamEnrollItem.getJamId(),
                                        jamEnrollItem.getSubject(),
                                        jamEnrollItem.getStatus(),
                                        jamEnrollItem.getEnrollMode(), 1, 3);
                            }
                        }
                    }
                });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getSelf()));
        // The first item gets 10dp above, the last gets 10dp above and 15dp below, and the others
        // get nothing. With a single item, position 0 equals lastPosition, but the first branch
        // wins, so no bottom gap is added.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int lastPosition = parent.getAdapter().getItemCount() - 1;

                if (position == 0) {
                    outRect.top += DensityUtils.dpToPx(10f);
                } else if (position == lastPosition) {
                    outRect.top += DensityUtils.dpToPx(10f);
                    outRect.bottom += DensityUtils.dpToPx(15f);
                }
            }
        });
        // The timers change items of the same info object that was handed to the adapter.
        startCountDowns(info, adapter);
        ViewUtils.addMatchParentView(contentView, recyclerView);
    }

    // Leaves the current content in place and shows the retry view over it. Each click reruns
    // refreshEnrollInfo, and the listener is set again on every call.
    public final void showFailView() {
        failContentView.setVisibility(View.VISIBLE);
        failContentView.findViewById(R.id.fail_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshEnrollInfo();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    // Clears the list and inflates the empty layout directly into contentView.
    public final void showEmptyView() {
        failContentView.setVisibility(View.GONE);
        contentView.removeAllViews();
        LayoutInflater.from(this).inflate(R.layout.mkds_enroll_empty, contentView);
    }

    @Override
    public String getPageName() {
        return "mocksignup";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mkds_enroll_activity;
    }

    // Handles only request code 3 with RESULT_OK and a nonzero jam_id. The first item with that id
    // is marked enrolled. Mode 2 rebuilds its position as a single meta from the position_id,
    // position_id_str and position_name extras; mode 3 takes the parcelable position_meta extra if
    // it is present. The reminder dialog is posted 200 ms later on contentView. Android calls this
    // before onResume, whose refreshEnrollInfo then reloads the list, so this patch shows only
    // until that reload finishes.
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (3 == requestCode) {
            if (Activity.RESULT_OK == resultCode && data != null) {
                final int jamId = data.getIntExtra("jam_id", 0);
                if (jamId == 0) {
                    return;
                }
                for (JamEnrollItem itemData : adapter.getItems()) {
                    if (itemData.getJamId() == jamId) {
                        itemData.setStatus(JamStatusInfo.STATUS_ENROLLED);
                        if (itemData.getEnrollMode() == 2) {
                            long positionId = data.getLongExtra("position_id", 0);
                            String positionIdStr = data.getStringExtra("position_id_str");
                            String positionName = data.getStringExtra("position_name");
                            JamEnrollPosition jamEnrollPosition = new JamEnrollPosition();
                            List<JamEnrollPositionMeta> jamEnrollPositionMetas = new ArrayList<>();
                            JamEnrollPositionMeta jamEnrollPositionMeta = new JamEnrollPositionMeta();
                            jamEnrollPositionMeta.setPositionName(positionName);
                            jamEnrollPositionMeta.setPositionId(positionId);
                            jamEnrollPositionMeta.setPositionIdStr(positionIdStr);
                            jamEnrollPositionMetas.add(jamEnrollPositionMeta);
                            jamEnrollPosition.setMetas(jamEnrollPositionMetas);
                            itemData.setJamEnrollPosition(jamEnrollPosition);
                        } else if (itemData.getEnrollMode() == 3) {
                            Parcelable jamEnrollPositionParcelable = data
                                    .getParcelableExtra(
                                            "position_meta");
                            if (jamEnrollPositionParcelable != null) {
                                itemData.setJamEnrollPosition((JamEnrollPosition)
                                        jamEnrollPositionParcelable);
                            }
                        }
                        // 设置报名后提醒
                        contentView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MkdsAlarmManager.getInstance().showEnrollDialog(
                                        getSelf(),
                                        tiCourse,
                                        itemData,
                                        false
                                );
                            }
                        }, 200L);
                        break;
                    }
                }
                // Runs even when no item matched, redrawing the unchanged list.
                adapter.notifyDataSetChanged();
            }
        }
    }

    // After super, falls back to the current course prefix when the route gave none. The title
    // bar's right action opens /{tiCourse}/mkds/history.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (CollectionUtils2.isEmpty(tiCourse)) {
            tiCourse = CourseManager.getInstance().getCurrentPrefix();
        }
        titleBar.setListener(
                new TitleBar.TitleBarListener() {
                    @Override
                    public void onRightClick() {
                        Router.getInstance().open(EnrollActivity.this.getSelf(),
                                String.format("/%s/mkds/history", EnrollActivity.this.tiCourse));
                    }
                }
        );
    }

    // Stops the timers so none fire while the screen is hidden; the refresh in onResume rebuilds
    // them.
    @Override
    public void onPause() {
        super.onPause();
        cancelCountDowns();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshEnrollInfo();
    }

    // Starts one timer per item that lasts the item's delta time in milliseconds; for example,
    // 60000 finishes after about a minute, and the ticks do nothing. On finish, statuses 11 and 12
    // become 13, and status 20 removes the item, showing the empty layout once none remain. Other
    // statuses are left as they are. A delta of 0 or less makes CountDownTimer call onFinish at
    // once.
    public final void startCountDowns(final JamEnrollInfo jamEnrollInfo,
                                      final RecyclerView.Adapter adapter) {
        cancelCountDowns();
        for (final JamEnrollItem item : jamEnrollInfo.getEnrollList()) {
            CountDownTimer timer = new CountDownTimer(item.getDeltaTime(), 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    if (item.getStatus() == JamStatusInfo.STATUS_ENROLLED ||
                        item.getStatus() == JamStatusInfo.STATUS_LOAD_DATA_ENABLE) {
                        item.setStatus(JamStatusInfo.STATUS_ENTER_EXAM_AHEAD);
                        adapter.notifyDataSetChanged();
                    } else if (item.getStatus() == JamStatusInfo.STATUS_EXAM_IN_PROGRESS) {
                        // 考试中，倒计时结束后考试也就结束了
                        jamEnrollInfo.getEnrollList().remove(item);
                        if (CollectionUtils.isEmpty(jamEnrollInfo.getEnrollList())) {
                            showEmptyView();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            };
            countDownTimers.add(timer);
            timer.start();
        }
    }
}
