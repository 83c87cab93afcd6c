/*
 * Shows the summary of one recite study-room lesson. onCreate sets up the screen and the avatar
 * row, loadLesson fetches the room detail and picks the lesson with the routed id, and
 * bindLessonView fills in title, time range, score, user and room avatars. An AtomicReference
 * carries the detail from the mapping step to onData, because the stream itself only emits the
 * lesson. A failed response or a missing lesson finishes the activity.
 */
package com.vallenix.android.module.zixi.playback;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zixi.common.data.ZixiDetail;
import com.vallenix.android.zixi.common.data.ZixiLesson;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.DensityUtils;
import unnamed.KeApiFactory;
import unnamed.TimeFormatter;
import unnamed.UserAvatarAdapter;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ViewHelper2;
import unnamed.StatusBarUtils;

@Route("/recite/studyroom/playback/{zixiId}/{lessonId}")
public class RecitePlaybackActivity extends BaseActivity {
    @RequestParam
    public String tiCourse;

    /**
     * Both path ids are read once, in onCreate, to load the lesson.
     */
    @PathVariable
    public long zixiId;
    @PathVariable
    public long lessonId;
    @BindView(R.id.users)
    public RecyclerView usersView;

    @Override
    public int getLayoutResId() {
        return R.layout.zixi_recite_playback_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made translucent with color 0, which is fully transparent, so the
        // layout draws behind it.
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), 0);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        usersView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        usersView.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Overlap the avatars, except after the last one
                if (parent.getAdapter() != null &&
                        parent.getChildAdapterPosition(view) < parent.getAdapter().getItemCount() - 1) {
                    // With four avatars, positions 0 to 2 get their right offset reduced by 25 dp,
                    // so each next avatar is drawn over the previous one, and position 3 keeps its
                    // normal offset.
                    outRect.right = outRect.right - DensityUtils.dp2px(25.0F);
                }
            }
        });
        ViewGroup container = findViewById(R.id.container);
        ViewHelper2 helper = new ViewHelper2(container);
        helper.setImageResource(R.id.room_icon, R.drawable.zixi_recite_room_logo);
        helper.setText(R.id.report, "复习背诵");

        loadLesson(zixiId, lessonId);
    }

    public final void loadLesson(long zixiId, long lessonId) {
        final AtomicReference<ZixiDetail> detailAtomicReference = new AtomicReference<>();
        KeApiFactory.createKeApi().getZixiDetail(zixiId)
                .map(zixiDetailBaseRsp -> {
                    // A response with a non-success code becomes ApiRspContentException with its
                    // code and message, which reaches handleError and closes the screen.
                    if (!zixiDetailBaseRsp.isSuccess()) {
                        throw new ApiRspContentException(zixiDetailBaseRsp.getCode(), zixiDetailBaseRsp.getMessage());
                    }
                    ZixiDetail detail = zixiDetailBaseRsp.getData();
                    // Stored before the lesson search, so the detail is available whenever onData
                    // runs.
                    detailAtomicReference.set(detail);
                    // The first lesson whose id equals lessonId wins; if none matches, the generic
                    // exception also ends the stream in handleError.
                    for (ZixiLesson lesson : detail.lessonList) {
                        if (lesson.getId() == lessonId) {
                            return lesson;
                        }
                    }
                    throw new Exception("Can not find correct lesson");
                })
                .subscribe(new ApiObserverNew<ZixiLesson>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        RecitePlaybackActivity.this.finish();
                    }

                    @Override
                    public void onData(ZixiLesson zixiLesson) {
                        bindLessonView(detailAtomicReference.get(), zixiLesson);
                    }
                });
    }

    public final void bindLessonView(ZixiDetail detail, ZixiLesson lesson) {
        ViewGroup container = findViewById(R.id.container);
        ZixiStudyRoom room = lesson.getStudyRoom();

        ViewHelper2 helper = new ViewHelper2(container);
        helper.setText(R.id.room_title, room.getShortTitle());
        helper.setText(R.id.room_info, TimeFormatter.formatTimeRange(room.getStartTime(), room.getEndTime()));
        helper.setOnClickListener(R.id.report, v -> {
            // The sheet id is read on click and put into the path, e.g. 42 gives
            // /recite/study/room/42, opened with the click time as startTime and liveMode off.
            int paperId = lesson.getStudyRoom().getStudyRoomSheet().getTikuSheetId();
            Router.getInstance().open(v.getContext(), new RouteRequest.RouteRequestBuilder()
                    .uri(String.format("/recite/study/room/%s", paperId))
                    .param("startTime", System.currentTimeMillis())
                    .param("liveMode", false)
                    .build());
        });
        helper.setOnClickListener(R.id.playback, v -> {
            PrefixEpisode episode = room.getEpisode();
            Router.getInstance().open(this, new RouteRequest.RouteRequestBuilder()
                    .uri(String.format("/%s/lecture/%s/episode/%s/video", episode.getKePrefix(), 0, episode.getId()))
                    .param("bizId", episode.getBizId())
                    .param("bizType", episode.getBizType())
                    .build());
        });
        // INVISIBLE keeps the share button's space in the layout while hiding it.
        helper.setVisibility(R.id.share, View.INVISIBLE);
        SpanUtils span = new SpanUtils();
        if (lesson.getExercise() != null) {
            // The ratio is scaled to a percent and truncated: 0.857 gives "85"; no exercise shows
            // "0". The number is bold and the following "%" is two-thirds size.
            span.append(String.valueOf((int) (lesson.getExercise().getScoreRatio() * 100)));
        } else {
            span.append("0");
        }
        span.setBold();
        span.append("%");
        span.setFontProportion(0.66666669f);
        helper.loadImage(R.id.user_avatar, detail.user.getAvatarUrl());
        helper.setText(R.id.finish_ratio, span.create());
        helper.setText(R.id.user_name, detail.user.getNickName());

        // Show at most 8 room users
        List<ZixiStudyRoom.RoomUser> showUsers = room.getRoomUsers();
        // With 12 users only the first 8 are passed; subList is a view of the room's list, not a
        // copy.
        if (showUsers.size() > 8) {
            showUsers = showUsers.subList(0, 8);
        }
        usersView.setAdapter(new UserAvatarAdapter(showUsers));
    }
}
