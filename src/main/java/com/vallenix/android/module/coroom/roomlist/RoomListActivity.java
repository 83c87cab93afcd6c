/*
 * Shows the list of co-study rooms for a lecture and routes to the room, ranking and history
 * screens. onResume calls loadRoomList, which chains two API calls: the first result's id selects
 * the rooms to fetch. showRoomList puts a header item followed by the rooms into
 * StudyRoomListAdapter. The adapter reports user actions through RoomActionListener, which
 * forwards each one to a method here. The convention dialog opens on its own at most once per
 * activity instance, and only while the shared-preference flag has not been cleared through "never
 * remind".
 */
package com.vallenix.android.module.coroom.roomlist;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.coroom.R;
import com.vallenix.android.module.coroom.dailog.AnnouncementDialog;
import com.vallenix.android.module.coroom.data.CoStudyRoom;
import com.vallenix.android.module.coroom.data.CoStudyRoomList;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zixi.common.data.ZixiBriefInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.KeApiFactory;
import unnamed.ShareUrls;
import unnamed.SpaceItemDecoration;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

@Route({"/costudyroom/list"})
public class RoomListActivity extends BaseActivity {
    // Sent with the brief-info request and added as a parameter on every route this screen opens.
    @RequestParam
    public int userLectureId;
    public StudyRoomListAdapter adapter;
    // Set to false after the first automatic convention dialog, so the reloads from later onResume
    // calls do not show it again.
    public boolean conventionPending = true;
    // Null until a list loads; the header's convention entry uses it, and showConvention ignores
    // text that is null or blank.
    public String convention;
    public String title;

    @BindView(R.id.room_list_recycler)
    public RecyclerView studyRoomListRecycler;
    @BindView(R.id.loading)
    public View loading;
    @BindView(R.id.hint)
    public TextView hint;

    // Taken from the last successful load and passed to the room screen; null if nothing has
    // loaded yet.
    public String shareId;

    @Override
    public int getLayoutResId() {
        return R.layout.coroom_room_list_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), 0);
        StatusBarUtils.setLightMode(getWindow());
        // The listener below only delegates, so each header or room click ends in one of this
        // activity's methods.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new StudyRoomListAdapter(new StudyRoomListAdapter.RoomActionListener() {
            @Override
            public void openStudyRoom(@NonNull CoStudyRoom studyRoom) {
                RoomListActivity.this.openStudyRoom(studyRoom);
            }

            @Override
            public void openRankList() {
                RoomListActivity.this.openRankList();
            }

            @Override
            public void openHistory() {
                RoomListActivity.this.openHistory();
            }

            @Override
            public void showConvention() {
                RoomListActivity.this.showConvention(convention);
            }

            @Override
            public void goBack() {
                onBackPressed();
            }
        });
        // The list is laid out vertically, and nested scrolling is turned off for this
        // RecyclerView.
        studyRoomListRecycler.setNestedScrollingEnabled(false);
        studyRoomListRecycler.setLayoutManager(linearLayoutManager);
        studyRoomListRecycler.setAdapter(adapter);
        studyRoomListRecycler.addItemDecoration(new SpaceItemDecoration(0.0f, 5.0f));
    }

    // The list is reloaded every time the screen returns to the foreground, so seat counts are
    // current after coming back from a room.
    @Override
    public void onResume() {
        super.onResume();
        loadRoomList(userLectureId);
    }

    // An error from either chained call reaches onError; only a response with a non-empty lesson
    // list replaces the adapter's items.
    public void loadRoomList(int zixiLectureId) {
        // Fetch the brief info first, then the rooms by its id
        KeApiFactory.createKeApi().listBriefInfos(zixiLectureId)
                .flatMap(rsp -> KeApiFactory.createKeApi().listRooms(rsp.getDataWhenSuccess().getId()))
                .subscribe(new ApiObserverNew<BaseRsp<CoStudyRoomList>>() {
                    @Override
                    public void onData(BaseRsp<CoStudyRoomList> rsp) {
                        // An empty or missing list hides the loading view and shows the hint.
                        if (rsp.getData() != null && CollectionUtils2.isNotEmpty(rsp.getData().getLessons())) {
                            showRoomList(rsp.getData());
                            loading.setVisibility(View.GONE);
                            hint.setVisibility(View.GONE);
                        } else {
                            loading.setVisibility(View.GONE);
                            hint.setText("没有自习室，请联系老师或稍后再试");
                            hint.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ToastUtils.show("自习室已关闭");
                        hint.setText("自习室已关闭");
                        hint.setVisibility(View.VISIBLE);
                        loading.setVisibility(View.GONE);
                    }
                });
    }

    // The header object goes first at position 0, followed by every lesson; the adapter tells rows
    // apart by type. With 3 rooms, the items are [list, room1, room2, room3].
    public void showRoomList(@NonNull CoStudyRoomList studyRoomList) {
        shareId = studyRoomList.getShareId();
        title = studyRoomList.getTitle();
        List<Object> list = new ArrayList<>();
        list.add(studyRoomList);
        list.addAll(studyRoomList.getLessons());
        adapter.setItems(list);
        convention = studyRoomList.getConvention();
        // The flag defaults to true, so the dialog appears until the user chooses "never remind",
        // which writes false under the same file and key.
        SharedPreferences sp = getSharedPreferences("show_prime_study_room_conention", MODE_PRIVATE);
        // The flag is cleared before the dialog is shown, so a second onResume that arrives while
        // the dialog is open cannot open another one.
        if (conventionPending && sp.getBoolean("show_prime_study_room_conention", true)) {
            conventionPending = false;
            showConvention(studyRoomList.getConvention());
        }
    }

    // Also called from the header's convention entry, where it opens regardless of
    // conventionPending or the stored flag.
    public void showConvention(String text) {
        if (CollectionUtils2.hasText(text)) {
            AnnouncementDialog dialog = new AnnouncementDialog(this, getDialogManager(), "学霸自习室公约", text,
                    "知道了", "不再提醒");
            dialog.setListener(new AnnouncementDialog.Callback() {
                // Confirming only closes the dialog; the preference is left alone, so the dialog
                // appears again for the next activity instance.
                @Override
                public void onConfirm() {
                }

                @Override
                public void onNeverRemind() {
                    getSharedPreferences("show_prime_study_room_conention", MODE_PRIVATE)
                            .edit().putBoolean("show_prime_study_room_conention", false).apply();
                }
            });
            dialog.show();
        }
    }

    // Passes the whole room object together with the lecture id and the share id from the last
    // load.
    public final void openStudyRoom(@NonNull CoStudyRoom studyRoom) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/costudyroom");
        builder.addParam("lessonRoom", studyRoom);
        builder.addParam("userLectureId", userLectureId);
        builder.addParam("shareId", shareId);
        Router.getInstance().route(this, builder.build());
    }

    // The title from the last load is sent as the name; it is null if no list has loaded yet.
    public final void openRankList() {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/jingpinban/ranklist");
        builder.addParam("userLectureId", userLectureId);
        builder.addParam("isSingleDay", Boolean.TRUE);
        builder.addParam("name", title);
        builder.addParam("rankType", 2);
        Router.getInstance().route(this, builder.build());
    }

    public final void openHistory() {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/costudyroom/history");
        builder.addParam("userLectureId", userLectureId);
        Router.getInstance().route(this, builder.build());
    }
}
