/*
 * Shows the playback page for one study-room lesson: it resolves the lesson, fills in the room
 * header, the exercise-report button, the avatar strip and the snapshot clip, and offers sharing.
 * onCreate sets up the status bar and the avatar list, then calls loadLesson. loadLesson either
 * wraps the lesson it was given or fetches the room detail and picks the lesson by id. On success
 * it stores the lesson, then runs requestSnapshotUpload, renderStudyRoom and loadExerciseReport in
 * that order; any failure closes the activity. The nested SnapshotPlayer drives the clip player
 * inside the same container, hiding the title bar, room details and play button while it plays.
 */
package com.vallenix.android.module.zixi.playback;

import androidx.transition.TransitionManager;
import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Explode;
import androidx.transition.Transition;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.playback.snapshot.SnapshotUploadUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.videoplayer.FbVideoView;
import com.vallenix.android.zixi.common.data.ZixiDetail;
import com.vallenix.android.zixi.common.data.ZixiLesson;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.AudioPlayerCallback;
import unnamed.Consumer;
import unnamed.DensityUtils;
import unnamed.DownloadPermissionListener;
import unnamed.FileUtils3;
import com.bumptech.glide.Glide;
import unnamed.KeApiFactory;
import unnamed.ExerciseApi;
import io.reactivex.Observable;
import unnamed.PermissionRequest;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SnapshotPathProvider;
import unnamed.StatusBarUtils;
import unnamed.StoragePermissionCallback;
import unnamed.TimeFormatter;
import unnamed.ToastUtils;
import unnamed.UserAvatarAdapter;
import unnamed.VideoDownloadTask;
import unnamed.ViewHelper2;

/**
 * zixiId and lessonId come from the path segments. loadLesson treats a null zixiLesson, or one
 * whose id differs from lessonId, as absent and fetches the lesson instead.
 */
@Route({"/studyroom/playback/{zixiId}/{lessonId}"})
public class ZixiPlaybackActivity extends BaseActivity {

    // usersView and videoView are assigned by ZixiPlaybackActivity_ViewBinding from R.id.users and
    // R.id.player.
    @BindView(R.id.users)
    public RecyclerView usersView;
    @BindView(R.id.player)
    public FbVideoView videoView;

    // Overwritten in loadLesson's onData with the resolved lesson, so onActivityResult reloads the
    // report for the lesson actually shown.
    @RequestParam
    public ZixiLesson zixiLesson;
    @PathVariable
    public long zixiId;
    @PathVariable
    public long lessonId;
    // Read only when building the VideoDownloadTask in shareVideo.
    @RequestParam
    public String tiCourse;

    // With permission, opens the download dialog for the lesson. Without it, shows a cancelable
    // alert whose DownloadPermissionListener receives the same lesson, so the flow can continue
    // once the user asks for the permission.
    public void shareVideo(ZixiLesson lesson, boolean hasPermission) {
        if (hasPermission) {
            new VideoDownloadTask(this, dialogManager, lesson, tiCourse).showDialog(false);
        } else {
            AlertDialog.AlertBuilder alertBuilder = new AlertDialog.AlertBuilder(this);
            alertBuilder.setManager(getDialogManager());
            alertBuilder.setMessage("下载视屏后才能分享，下载视频需要允许存储权限");
            alertBuilder.setCancelable(true);
            alertBuilder.setPositiveText("申请权限");
            alertBuilder.setNegativeText("退出");
            alertBuilder.setCallback(new DownloadPermissionListener(this, lesson));
            alertBuilder.build().show();
        }
    }

    // Returns silently when there is no study room or no room sheet, leaving the report button as
    // renderStudyRoom set it. Otherwise it requests the exercise for the sheet's tiku prefix and
    // sheet id. When data arrives, the consumer relabels R.id.report and replaces the click
    // listener renderStudyRoom installed, so the handler the user ends up with depends on this
    // asynchronous result.
    public final void loadExerciseReport(ZixiLesson lesson) {
        if (lesson == null || lesson.getStudyRoom() == null) {
            return;
        }

        ZixiStudyRoom.RoomSheet sheet = lesson.getStudyRoom().getStudyRoomSheet();
        if (sheet == null) {
            return;
        }
        ViewGroup container = findViewById(R.id.container);
        final ViewHelper2 helper = new ViewHelper2(container);
        final Consumer<Exercise> consumer = exercise -> {
            // 设置报告
            helper.setText(R.id.report, exercise.isSubmitted() ? "练习报告" : "去做练习");
            // Submitted exercises open the report page. Others open the exercise with request code
            // 1122, so onActivityResult can refresh this button once the user comes back.
            helper.setOnClickListener(R.id.report, v -> {
                if (exercise.isSubmitted()) { // 跳转报告页面
                    RouteRequest.Builder builder = new RouteRequest.Builder();
                    // Example: prefix "abc" and exercise id 42 give "/abc/exercise/42/report".
                    builder.uri(String.format("/%s/exercise/%s/report", sheet.getTikuPrefix(), exercise.getId()));
                    Router.getInstance().open(this, builder.build());
                } else { // 跳转做题
                    RouteRequest.Builder builder = new RouteRequest.Builder();
                    builder.uri(String.format(Locale.CHINESE, "/%s/exercise/%d", sheet.getTikuPrefix(), exercise.getId()));
                    builder.requestCode(1122);
                    RouteRequest request = builder.build();
                    Router.getInstance().open(this, request);
                }
            });
        };
        // The result reaches the consumer only through onRspData; failures are left to
        // RspObserver's own handling, and the button keeps its earlier state.
        ExerciseApi.get().submitRoomExercise(sheet.getTikuPrefix(), sheet.getTikuSheetId(), 115, "ubb")
                .subscribe(new RspObserver<Exercise>(this) {
                    @Override
                    public void onRspData(@NonNull Exercise exercise) {
                        consumer.accept(exercise);
                    }
                });

    }

    // The lesson passed in is used only when it is non-null and its id equals lessonId. Otherwise
    // the room detail for zixiId is fetched and lessonList is scanned for the first lesson with
    // that id. A failed response becomes ApiRspContentException and a missing lesson becomes a
    // plain Exception; both end in handleError.
    public final void loadLesson(long zixiId, long lessonId, ZixiLesson zixiLesson) {
        Observable<ZixiLesson> observable;
        if (zixiLesson == null || zixiLesson.getId() != lessonId) {
            observable = KeApiFactory.createKeApi().getZixiDetail(zixiId)
                    .map((BaseRsp<ZixiDetail> rsp) -> {
                        if (rsp.isSuccess()) {
                            for (ZixiLesson l : rsp.getData().lessonList) {
                                if (l.getId() == lessonId) {
                                    return l;
                                }
                            }
                            // Reached when no lesson matches, which includes an empty lessonList.
                            throw new Exception("Can not find correct lesson");
                        } else {
                            throw new ApiRspContentException(rsp.getCode(), rsp.getMessage());
                        }
                    });
        } else {
            observable = Observable.just(zixiLesson);
        }
        observable.subscribe(new ApiObserverNew<ZixiLesson>(this) {
            @Override
            public void handleError(Throwable e) {
                // After the base error handling the activity finishes, since every later step
                // needs a lesson.
                super.handleError(e);
                ZixiPlaybackActivity.this.finish();
            }

            @Override
            public void onData(ZixiLesson data) {
                // Stored before rendering so that a later onActivityResult reloads the report for
                // this exact lesson.
                ZixiPlaybackActivity.this.zixiLesson = data;

                // requestSnapshotUpload receives zixiId as the room id. Rendering then uses the
                // lesson's snapshot media as delivered, not anything the upload produces.
                ZixiPlaybackActivity.this.requestSnapshotUpload(zixiId, data);
                renderStudyRoom(data);
                loadExerciseReport(data);
            }
        });
    }

    // Expects a non-null study room, teacher and room-user list, since none of them is
    // null-checked here. Sets the header text, installs the report, playback and share handlers,
    // prepares the snapshot area, and fills the avatar strip.
    public final void renderStudyRoom(final ZixiLesson lesson) {
        ViewGroup container = findViewById(R.id.container);
        final ZixiStudyRoom studyRoom = lesson.getStudyRoom();

        ViewHelper2 helper = new ViewHelper2(container);
        helper.setText(R.id.room_title, studyRoom.getShortTitle());
        // room_info is the teacher name, one space, then the formatted start-to-end time range.
        helper.setText(R.id.room_info, String.format("%s %s", studyRoom.getTeacher().getName(),
                TimeFormatter.formatTimeRange(studyRoom.getStartTime(),
                        studyRoom.getEndTime())));


        // Acts as a fallback that loadExerciseReport later replaces. It refuses with a toast when
        // there is no exercise or the tiku exercise id is zero or negative.
        helper.setOnClickListener(R.id.report, v -> {
            if (lesson.getExercise() == null || lesson.getExercise().getTikuExerciseId() <= 0) {
                ToastUtils.show("练习未生成");
                return;
            }
            RouteRequest.Builder builder = new RouteRequest.Builder();
            builder.uri(String.format("/%s/report", lesson.getExercise().getTikuPrefix()));
            builder.addParam("exerciseId", lesson.getExercise().getTikuExerciseId());
            Router.getInstance().open(this, builder.build());
        });

        // Example: ke prefix "k" and episode id 7 build "/k/lecture/0/episode/7/video". The
        // lecture segment is always 0, and the biz type is passed as a parameter.
        helper.setOnClickListener(R.id.playback, v -> {
            PrefixEpisode episode = studyRoom.getEpisode();
            RouteRequest.Builder builder = new RouteRequest.Builder();
            builder.uri(String.format("/%s/lecture/%s/episode/%s/video",
                    episode.getKePrefix(), 0, episode.getId()));
            builder.addParam("bizType", episode.getBizType());
            Router.getInstance().open(this, builder.build());
        });

        helper.setOnClickListener(R.id.share, v -> checkPermissionAndShare(lesson));

        // if there is no snapshot associated with the lesson
        // use the default snapshot image instead
        if (lesson.getSnapshotMedia() != null) {
            // Binding happens at once, but playback starts one second later. Only then is the play
            // button given a handler here, so taps on it before that do nothing through this code.
            final SnapshotPlayer snapshotPlayer = new SnapshotPlayer(container);
            snapshotPlayer.bindSnapshot(lesson.getSnapshotMedia().getUrl(), lesson.getDefaultSnapshotImageUrl());
            // usersView only serves to post the delayed start on the UI thread.
            usersView.postDelayed(() -> {
                helper.setOnClickListener(R.id.play, v -> snapshotPlayer.play());
                snapshotPlayer.play();
            }, TimeUnit.SECONDS.toMillis(1));
        } else {
            // Without snapshot media, the player and play button are hidden and the default image
            // is shown. Tapping it only shows a toast that the clip is not ready.
            helper.loadImage(R.id.default_snapshot, lesson.getDefaultSnapshotImageUrl());
            helper.setVisibility(R.id.player, View.GONE);
            helper.setVisibility(R.id.play, View.GONE);
            helper.setVisibility(R.id.default_snapshot, View.VISIBLE);
            helper.setOnClickListener(R.id.default_snapshot, v -> ToastUtils.show("剪辑还没有生成"));
        }

        // show up to 8 avatars at most
        List<ZixiStudyRoom.RoomUser> users = studyRoom.getRoomUsers();
        // subList returns a view backed by the lesson's list, not a copy. For example, 12 users
        // are cut to positions 0 to 7.
        if (users.size() > 8) {
            users = users.subList(0, 8);
        }
        usersView.setAdapter(new UserAvatarAdapter(users));
    }

    // When the lesson already has a non-empty clip URL, deletes this room's local snapshot
    // directory and returns. Otherwise it uploads the clip through SnapshotUploadUtils, signing
    // with the room and lesson ids. A true result shows a toast that the clip is being generated.
    public final void requestSnapshotUpload(final long studyroomId, ZixiLesson lesson) {
        if (lesson.getSnapshotMedia() != null && !TextUtils.isEmpty(lesson.getSnapshotMedia().getUrl())) {
            FileUtils3.delete(SnapshotPathProvider.getRoomDir(studyroomId));
            return;
        }
        SnapshotUploadUtils.uploadClipAndSign(
                studyroomId,
                SnapshotUploadUtils.createSignApi(studyroomId, lesson.getId()),
                new RspObserver<Boolean>() {
                    @Override
                    public void onRspData(@NonNull Boolean success) {
                        if (success) {
                            ToastUtils.show("剪辑正在生成中，请稍后查看");
                        }
                    }

                    // Empty override, so a failed upload shows the user nothing.
                    @Override
                    public void onError(Throwable e) {
                    }
                }, false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.zixi_playback_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only 1122, the code used when opening an unsubmitted exercise, is handled here; every
        // other code goes to the base class.
        switch (requestCode) {
            case 1122:
                // A cancelled exercise leaves the report button unchanged.
                if (resultCode == RESULT_OK) {
                    loadExerciseReport(zixiLesson); // 重新加载 练习报告
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // loadLesson runs last, after usersView has its layout manager and decoration, because
    // renderStudyRoom sets its adapter.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), 0);

        findViewById(R.id.back).setOnClickListener(v -> ZixiPlaybackActivity.this.finish());

        usersView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        usersView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                    @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item except the last has its right offset reduced by 25dp. The negative
                // inset makes neighbouring avatars overlap. Example: with 3 items, positions 0 and
                // 1 overlap the next one and position 2 keeps its full width.
                if (parent.getAdapter() != null && parent
                        .getChildAdapterPosition(view) < parent.getAdapter().getItemCount() - 1) {
                    outRect.right -= DensityUtils.dp2px(25.0F);
                }
            }
        });

        loadLesson(zixiId, lessonId, zixiLesson);
    }

    @Override
    public void onDestroy() {
        // Releases the player before the base teardown runs.
        videoView.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Playback stops whenever the activity leaves the foreground. No onResume override here
        // restarts it.
        videoView.pause();
        super.onPause();
    }

    // Looks up all of its views inside the given container. The container must therefore hold
    // player, title_bar, room_detail, play, loading and default_snapshot.
    public static class SnapshotPlayer {
        public final ViewGroup container;
        public final FbVideoView player;
        public final View titleBar;
        public final View roomDetail;
        public final View playButton;
        /**
         * A single Explode transition is reused for every animateControls call; only its
         * interpolator changes.
         */
        public final Transition transition;
        public View loadingView;
        public ImageView snapshotView;

        /**
         * Set only when bindSnapshot receives a non-empty path. While it is null, play() does
         * nothing.
         */
        public String videoPath;

        public SnapshotPlayer(ViewGroup container) {
            this.container = container;
            player = container.findViewById(R.id.player);
            titleBar = container.findViewById(R.id.title_bar);
            roomDetail = container.findViewById(R.id.room_detail);
            playButton = container.findViewById(R.id.play);
            loadingView = container.findViewById(R.id.loading);
            snapshotView = container.findViewById(R.id.default_snapshot);

            // Only the title bar and room detail are targets, so the play button changes
            // visibility without the explode effect.
            transition = new Explode();
            transition.addTarget(titleBar);
            transition.addTarget(roomDetail);
            transition.setInterpolator(new AccelerateInterpolator());
        }

        /**
         * The cover image is loaded first in every case. An empty path hides the player, play
         * button and loading view, and a tap on the cover shows a toast that the clip is not
         * generated. A non-empty path registers the listener below and hands the path to the
         * player.
         */
        public void bindSnapshot(String videoPath, String cover) {
            snapshotView.setVisibility(View.VISIBLE);
            Glide.with(container).load(cover).into(snapshotView);
            if (TextUtils.isEmpty(videoPath)) {
                player.setVisibility(View.GONE);
                playButton.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                snapshotView.setOnClickListener(v -> ToastUtils.show("剪辑还没有生成"));
            } else {
                this.videoPath = videoPath;
                player.setMediaListener(new AudioPlayerCallback() {
                    @Override
                    public void onPlayStarted() {
                        super.onPlayStarted();
                        // The cover is hidden only once playback has really started, so it keeps
                        // covering the player while loading.
                        snapshotView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onPaused() {
                        super.onPaused();
                        animateControls(View.VISIBLE);
                    }

                    @Override
                    public void onProgress(int position, int duration) {
                        super.onProgress(position, duration);
                        // A positive duration shows the media has loaded and removes the spinner;
                        // progress with a zero duration leaves it showing.
                        if (duration > 0) {
                            loadingView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        animateControls(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the controls come back, the spinner hides and a
                        // playback-failed toast appears.
                        super.onError(e);
                        animateControls(View.VISIBLE);
                        loadingView.setVisibility(View.GONE);
                        ToastUtils.show("播放失败");
                    }
                });
                player.setVideoPath(videoPath);
            }
        }

        /**
         * After this call, a tap anywhere on the container toggles between pause and resume. The
         * call also shows the spinner, starts playback from the beginning, and hides the controls.
         */
        public void play() {
            if (TextUtils.isEmpty(videoPath)) {
                return;
            }
            container.setOnClickListener(v -> {
                if (player.isPlaying()) {
                    // Pausing makes the play button unclickable, so resuming goes through this
                    // container listener, which hides the controls again.
                    playButton.setClickable(false);
                    player.pause();
                } else {
                    player.start();
                    animateControls(View.GONE);
                }
            });
            // start the playback
            playButton.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            // a player that is not idle is restarted from the beginning
            if (player.getPlayer().getPlaybackState() != 1) {
                // setPlayWhenReady is set before seekTo(0), so the restart plays as soon as the
                // seek completes.
                player.getPlayer().setPlayWhenReady(true);
                player.getPlayer().seekTo(0L);
            } else {
                player.play();
            }
            animateControls(View.GONE);
        }

        /**
         * Uses an accelerating interpolator when hiding and a decelerating one when showing.
         * beginDelayedTransition must run before the visibility changes so that it captures both
         * the start and end states.
         */
        public final void animateControls(int visibility) {
            transition.setInterpolator(visibility == View.GONE ? new AccelerateInterpolator() : new DecelerateInterpolator());
            TransitionManager.beginDelayedTransition(container, transition);
            playButton.setVisibility(visibility);
            roomDetail.setVisibility(visibility);
            titleBar.setVisibility(visibility);

        }
    }

    // Checks only that snapshot media exists, not that its URL is non-empty. The permission result
    // and the lesson go to StoragePermissionCallback.
    public final void checkPermissionAndShare(ZixiLesson lesson) {
        if (lesson.getSnapshotMedia() == null) {
            ToastUtils.show("没有生成剪辑");
            return;
        }
        // 检查权限
        PermissionRequest request = PermissionRequest.with(this);
        request.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        request.request(new StoragePermissionCallback(this, lesson));
    }
}
