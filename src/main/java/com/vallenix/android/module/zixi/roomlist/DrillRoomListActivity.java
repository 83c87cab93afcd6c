/*
 * Shows the study rooms of one user lecture and routes the user into a lesson. onCreate builds the
 * views, then loadRooms fetches the room data. onRoomsLoaded stores the room id, forbidden state
 * and convention, picks the selected topic and fills the adapter through updateRoomList. Room and
 * match clicks first pass through showForbiddenDialog, then go to requestRoomEntry, joinRoom or
 * fetchLessonData, which all end in onLessonLoaded opening the room with REQUEST_CODE_ENTER_ROOM.
 * Returning from a room, pulling to refresh or picking a topic reloads everything. The roomId,
 * topicId and topicIndex from the latest load feed the later requests.
 */
package com.vallenix.android.module.zixi.roomlist;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.VerticalAlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.gridroom.drill.LessonData;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.PullRefreshUtil;
import unnamed.CanRefreshChecker;
import unnamed.CollectionUtils2;
import unnamed.DrillRoomAdapter;
import unnamed.CountdownAlertDialog;
import unnamed.KeApiFactory;
import unnamed.MainThreadScheduler;
import unnamed.RouteRequest;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.SpaceItemDecoration;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

@Route("/zixi/room/list")
public class DrillRoomListActivity extends BaseActivity {

    @RequestParam
    public int userLectureId;

    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;

    @BindView(R.id.list_view)
    public RecyclerView studyRoomListRecycler;

    @BindView(R.id.loading)
    public View loading;

    @BindView(R.id.hint)
    public TextView hint;

    public DrillRoomAdapter adapter;

    /**
     * Rebuilt by updateRoomList on each load and passed to the adapter as the same list instance.
     */
    public List<Object> items = new ArrayList<>();

    public String convention;

    /**
     * Cleared the first time the convention dialog is shown, so later reloads of this screen do
     * not show it again.
     */
    public boolean conventionPending = true;

    /**
     * Index of the selected topic tab. onRoomsLoaded clamps it to the last topic when the server
     * returns fewer topics.
     */
    public int topicIndex = 0;

    /**
     * Keeps its previous value when the selected topic has no topic object, and is sent with
     * matchLesson.
     */
    public long topicId = 0;

    /**
     * Id of the loaded room data. It is used for the ongoing-lesson and match requests and for the
     * rank and history routes.
     */
    public long roomId;

    /**
     * Written in the map step of loadRooms on the io thread and read in onRoomsLoaded on the main
     * thread.
     */
    public boolean hasLessons = false;

    /**
     * Makes the ongoing-lesson check in onRoomsLoaded run only after the first successful load.
     */
    public boolean firstLoad = true;

    public RoomsData.ForbiddenInfo forbiddenInfo;

    /**
     * Compared with System.currentTimeMillis in showForbiddenDialog, so it is in the same
     * milliseconds.
     */
    public long forbiddenEndTime;

    public static final int REQUEST_CODE_ENTER_ROOM = 400;

    @Override
    public int getLayoutResId() {
        return R.layout.load_list_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightMode(getWindow());
        initViews();
        loadRooms(userLectureId);
    }

    /**
     * hasLessons is reset on each load, so a topic list that lost all its lessons clears it. It
     * becomes true as soon as any topic has at least one lesson, and it stays false when the data
     * is null.
     */
    public void loadRooms(int userLectureId) {
        KeApiFactory.createKeApi()
                .listRooms(userLectureId)
                .map(listRsp -> {
                    hasLessons = false;
                    RoomsData roomsData = listRsp.getData();
                    if (roomsData == null) {
                        return listRsp;
                    }
                    if (roomsData.getTopicRoom() != null) {
                        for (RoomsData.TopicRoom topicRoom : roomsData.getTopicRoom()) {
                            if (topicRoom != null && CollectionUtils2.isNotEmpty(topicRoom.getLessons())) {
                                hasLessons = true;
                                break;
                            }
                        }
                    }
                    return listRsp;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserverNew<BaseRsp<RoomsData>>() {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        ptrFrameLayout.refreshComplete();
                        loading.setVisibility(View.GONE);
                        // The error text is shown only when the list is empty, so a failed refresh
                        // keeps the rows already on screen.
                        if (adapter.getItemCount() <= 0) {
                            hint.setText(e.toString());
                            hint.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onData(BaseRsp<RoomsData> data) {
                        // On this path refreshComplete is left to onRoomsLoaded.
                        if (data.getData() != null) {
                            onRoomsLoaded(data.getData());
                            loading.setVisibility(View.GONE);
                        } else {
                            ptrFrameLayout.refreshComplete();
                            loading.setVisibility(View.GONE);
                            if (adapter.getItemCount() <= 0) {
                                hint.setText("没有自习室，请联系老师或稍后再试");
                                hint.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Returns true when a dialog was shown, and the click handlers then stop. Type 2 shows the
     * permanent message. Any other type shows a countdown while the end time is still ahead: an
     * end time 60000 ms from now shows a one-minute countdown, and an end time already passed
     * returns false.
     */
    public final boolean showForbiddenDialog() {
        if (forbiddenInfo != null) {
            if (forbiddenInfo.getType() == 2) {
                String message = getString(R.string.zixi_forbidden_permanent_message);

                VerticalAlertDialog.VerticalAlertBuilder builder =
                        new VerticalAlertDialog.VerticalAlertBuilder(this);
                builder.setManager(getDialogManager());
                builder.setMessage(Html.fromHtml(message));
                builder.setPositiveText("知道了");
                builder.setNegativeText(null);
                builder.setCancelable(false);
                builder.build().show();
                return true;
            }
            if (forbiddenEndTime - System.currentTimeMillis() > 0) {
                CountdownAlertDialog.CountdownAlertDialogBuilder alertBuilder = new CountdownAlertDialog.CountdownAlertDialogBuilder(this);
                alertBuilder.setDeadline(forbiddenEndTime);
                alertBuilder.setMessage(" ");
                alertBuilder.setManager(getDialogManager());
                alertBuilder.setPositiveText("知道了");
                alertBuilder.setNegativeText(null);
                alertBuilder.setCancelable(false);
                alertBuilder.build().show();
                return true;
            }
        }
        return false;
    }

    public final void onRoomsLoaded(@NonNull RoomsData roomsData) {
        ptrFrameLayout.setVisibility(View.VISIBLE);
        ptrFrameLayout.refreshComplete();
        roomId = roomsData.getId();

        // The first load checks for a lesson already in progress. With a null room, only the
        // return-to-classroom dialog can appear.
        if (firstLoad) {
            firstLoad = false;
            requestRoomEntry(null);
        }

        forbiddenInfo = roomsData.getForbiddenInfo();
        forbiddenEndTime = roomsData.forbiddenFinishTime();
        convention = roomsData.getConvention();
        if (CollectionUtils2.isNotEmpty(roomsData.getTopicRoom())) {
            // For example topicIndex 3 with two topics becomes 1. With no topics, updateRoomList
            // is skipped and the adapter keeps its old items.
            if (topicIndex >= roomsData.getTopicRoom().size()) {
                topicIndex = roomsData.getTopicRoom().size() - 1;
            }
            RoomsData.TopicRoom topicRoom = roomsData.getTopicRoom().get(topicIndex);
            if (topicRoom.getTopic() != null) {
                topicId = topicRoom.getTopic().getId();
            }
            updateRoomList(roomsData, topicRoom.getLessons());
        }

        SharedPreferences conventionPrefs = getSharedPreferences("show_drill_study_room_conention", Context.MODE_PRIVATE);
        // showForbiddenDialog runs first on every load, so a forbidden user sees it after each
        // refresh. The convention dialog appears only when no forbidden dialog shows and the user
        // has not opted out.
        if (!showForbiddenDialog() && conventionPending && conventionPrefs.getBoolean("show_drill_study_room_conention", true)) {
            conventionPending = false;
            showConventionDialog(roomsData.getConvention());
        }
        // The not-started hint needs all three conditions: the room is closed now, no topic has
        // lessons, and the adapter is empty.
        if (!roomsData.isOpen(System.currentTimeMillis()) && !hasLessons && adapter.getItemCount() <= 0) {
            hint.setVisibility(View.VISIBLE);
            hint.setPadding(0, 500, 0, 0);
            hint.setText("自习室暂未开始");
        } else {
            hint.setVisibility(View.GONE);
        }
    }

    /**
     * Dismisses the progress dialog that joinRoom shows; other callers reach here with none shown.
     */
    public final void onLessonLoaded(BaseRsp<LessonData> roomResponse) {
        dialogManager.dismissDialog();
        LessonData roomData = roomResponse.getData();
        // A lesson counts as full when its capacity is at most the current user count. For example
        // capacity 6 with 6 users shows the toast and stops.
        if (roomData != null && roomData.getUsers() != null && roomData.getUserCapacity() <= roomData.getUsers().size()) {
            ToastUtils.showShortToast("自习室已满员");
            return;
        }
        // Without lesson data or an episode, nothing is opened and no message shows.
        if (roomResponse.getData() != null && roomResponse.getData().getEpisode() != null) {
            LessonData lessonData = roomResponse.getData();
            PrefixEpisode prefixEpisode = lessonData.getEpisode();

            // The lesson id fills both path segments, for example id 88 gives "/zixi/room/88/88".
            String path = String.format(Locale.CHINESE, "/zixi/room/%d/%d", lessonData.getId(), lessonData.getId());
            RouteRequest.Builder builder = new RouteRequest.Builder();
            builder.setPath(path);
            builder.addParam("kePrefix", prefixEpisode.getKePrefix());
            builder.addParam("episodeId", prefixEpisode.getId());
            builder.addParam("bizId", prefixEpisode.getBizId());
            builder.addParam("bizType", prefixEpisode.getBizType());
            builder.addParam("replayDataVersion", prefixEpisode.getReplayDataVersion());
            builder.addParam("type", 1);
            builder.addParam("userLectureId", userLectureId);
            // The request code makes onActivityResult reload the list after the room closes.
            builder.setRequestCode(REQUEST_CODE_ENTER_ROOM);
            Router.getInstance().open(this, builder.build());
        }
    }

    public final void fetchLessonData() {
        // Matches with the topicId and roomId from the last load. Errors get only the default
        // handling of ApiObserverNew.
        KeApiFactory.createKeApi().matchLesson(
                userLectureId,
                topicId,
                roomId
        ).subscribe(new ApiObserverNew<BaseRsp<LessonData>>() {
            @Override
            public void onData(BaseRsp<LessonData> data) {
                onLessonLoaded(data);
            }
        });
    }

    /**
     * A null room only checks for a lesson in progress. If a lesson in progress is not the clicked
     * room, the user is asked first: returning enters that lesson, and giving up joins the clicked
     * room if there is one. If it is the same room, the lesson opens directly. With no lesson in
     * progress, the clicked room is joined.
     */
    public final void requestRoomEntry(@Nullable RoomsData.Room room) {
        KeApiFactory.createKeApi().getOngoingLesson(
                userLectureId,
                roomId
        ).subscribe(new ApiObserverNew<BaseRsp<LessonData>>() {
            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
            }

            @Override
            public void onData(BaseRsp<LessonData> data) {
                if (data.getData() != null) {
                    // Another lesson is still running: ask whether to go back to it
                    if (room == null || room.getId() != data.getData().getId()) {
                        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(DrillRoomListActivity.this);
                        builder.setManager(getDialogManager());
                        builder.setMessage("您有正在进行的自习，是否回到教室？");
                        builder.setNegativeText("放弃");
                        builder.setPositiveText("返回教室");
                        builder.setCancelable(false);
                        builder.setCallback(new AlertDialog.AlertButtonCallback() {
                            @Override
                            public void onNegativeClick() {
                                if (room != null) {
                                    joinRoom(room.getId());
                                }
                            }

                            @Override
                            public void onPositiveClick() {
                                onLessonLoaded(data);
                            }

                            @Override
                            public void onCancel() {
                                AlertDialog.AlertButtonCallback.super.onCancel();
                            }

                            @Override
                            public void onDismiss() {
                                AlertDialog.AlertButtonCallback.super.onDismiss();
                            }
                        });
                        builder.build().show();
                    } else {
                        onLessonLoaded(data);
                    }
                } else {
                    if (room != null) {
                        joinRoom(room.getId());
                    }
                }
            }
        });
    }

    public final void joinRoom(long roomId) {
        // The progress dialog is dismissed either in handleError or by onLessonLoaded.
        dialogManager.showDialog(DrillRoomListActivity.this, null);
        KeApiFactory.createKeApi().enterRoom(userLectureId, roomId)
                .subscribe(new ApiObserverNew<BaseRsp<LessonData>>() {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        dialogManager.dismissDialog();
                    }

                    @Override
                    public void onData(BaseRsp<LessonData> data) {
                        onLessonLoaded(data);
                    }
                });
    }

    public void initViews() {
        PullRefreshUtil.bindPullRefresh(this, ptrFrameLayout, null);
        // A pull-to-refresh reloads all rooms with the current topicIndex.
        ptrFrameLayout.setPtrHandler(new CanRefreshChecker() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadRooms(userLectureId);
            }
        });

        adapter = new DrillRoomAdapter(new DrillRoomAdapter.Listener() {
            @Override
            public void onMatchClick() {
                // Match and room clicks are both blocked while a forbidden dialog applies.
                if (showForbiddenDialog()) {
                    return;
                }
                fetchLessonData();
            }

            @Override
            public void onRoomClick(@NonNull RoomsData.Room room) {
                if (showForbiddenDialog()) {
                    return;
                }
                requestRoomEntry(room);
            }

            @Override
            public void onConventionClick() {
                showConventionDialog(convention);
            }

            @Override
            public void onTopicSelected(RoomsData.TopicRoom topicRoom, int topicIndex) {
                // The topic switch is applied by reloading from the server; onRoomsLoaded then
                // picks the rooms at this index.
                DrillRoomListActivity.this.topicIndex = topicIndex;
                loadRooms(userLectureId);
            }

            @Override
            public void onRankClick() {
                RouteRequest.Builder builder = new RouteRequest.Builder();
                builder.setPath("/jingpinban/ranklist");
                builder.addParam("userLectureId", userLectureId);
                // The rank route gets the room id as its lectureId.
                builder.addParam("lectureId", roomId);
                builder.addParam("rankType", 3);
                Router.getInstance().open(DrillRoomListActivity.this, builder.build());
            }

            @Override
            public void onHistoryClick() {
                RouteRequest.Builder builder = new RouteRequest.Builder();
                builder.setPath("/zixi/history/exercise/room");
                builder.addParam("userLectureId", userLectureId);
                builder.addParam("roomId", roomId);
                Router.getInstance().open(DrillRoomListActivity.this, builder.build());
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(DrillRoomListActivity.this, RecyclerView.VERTICAL, false);
        studyRoomListRecycler.setNestedScrollingEnabled(false);
        studyRoomListRecycler.setLayoutManager(layoutManager);
        studyRoomListRecycler.setAdapter(adapter);
        studyRoomListRecycler.addItemDecoration(new SpaceItemDecoration(0.0F, 5.0F));

        Drawable iconEmpty = getResources().getDrawable(R.drawable.load_empty_icon);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the drawable's own
        // minimum size is set first.
        iconEmpty.setBounds(0, 0, iconEmpty.getMinimumWidth(), iconEmpty.getMinimumHeight());
        hint.setCompoundDrawables(null, iconEmpty, null, null);
    }

    public final void showConventionDialog(String convention) {
        // Does nothing when the convention has no text.
        if (CollectionUtils2.hasText(convention)) {
            VerticalAlertDialog.VerticalAlertBuilder builder = new VerticalAlertDialog.VerticalAlertBuilder(DrillRoomListActivity.this);
            builder.setManager(getDialogManager());
            builder.setTitle("自由教室说明");
            builder.setMessage(convention);
            builder.setPositiveText("知道了");
            builder.setNegativeText("不再提醒");
            builder.setLayoutRes(R.layout.zixi_alert_dialog);
            builder.setCancelable(false);
            builder.setCallback(new VerticalAlertDialog.VerticalAlertCallback() {
                @Override
                public void onNegativeClick() {
                    // Stores the opt-out that onRoomsLoaded reads before showing the dialog. The
                    // same string serves as both the preferences file name and the key.
                    getSharedPreferences("show_drill_study_room_conention", Context.MODE_PRIVATE)
                            .edit().putBoolean("show_drill_study_room_conention", false).apply();
                }
            });
            builder.build().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ENTER_ROOM) {
            // Reloads 3000 ms after returning from a room, whatever the result code.
            getWindow().getDecorView().postDelayed(() -> {
                loadRooms(userLectureId);
            }, 3000);
        }
    }

    public final void updateRoomList(@NonNull RoomsData roomsData, List<RoomsData.Room> rooms) {
        if (roomsData == null) {
            return;
        }
        // After clearing, items holds the room data, then the topic list when there is one, then
        // the rooms. For example two topics and three rooms give five items.
        items.clear();
        items.add(roomsData);
        if (CollectionUtils2.isNotEmpty(roomsData.getTopicRoom())) {
            items.add(roomsData.getTopicRoom());
        }
        if (rooms != null) {
            items.addAll(rooms);
        }
        adapter.setData(items, topicIndex);
    }

}
