/*
 * Runs a shared video study room screen for a room handed in through the route request. The room
 * is bound to a view model whose live engine reports room, mic, chat, video-frame and moderation
 * events through one engine callback, which this activity turns into seat-grid updates, hints and
 * dialogs. Seats sit in a horizontally paged grid of two rows by three columns: refreshSeats
 * reorders the view model's user list before giving it to the adapter, and a one-second interval
 * repaints study times on visible seats. Taking a seat goes through a permission request, a
 * one-time demo gallery and a study-target dialog; a null toast value from the view model then
 * starts recording and a five-minute upload timer. Leaving goes through a back-press handler that
 * may prompt, upload the recording, open a report route and finish.
 */
package com.vallenix.android.module.coroom.coroom;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.coroom.R;
import com.vallenix.android.module.coroom.dailog.ConfirmCancelDialog;
import com.vallenix.android.module.coroom.dailog.StudyTimeTargetDialog;
import com.vallenix.android.module.coroom.data.CoStudyRoom;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.share.utils.ShareUtils;
import com.vallenix.android.module.video.data.GeneralMessage;
import com.vallenix.android.module.video.data.KickUserMessage;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.data.RoomExtraInfo;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.RotationBitmap;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.data.UserInfo;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.hhl.recyclerviewindicator.CirclePageIndicator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.ChatInputView;
import unnamed.CoStudyExitListener;
import unnamed.CollectionUtils2;
import unnamed.ConfirmCancelListener;
import io.reactivex.Single;
import unnamed.DensityUtils2;
import unnamed.ListenerFactory;
import unnamed.MainThreadScheduler;
import unnamed.MessageListener;
import io.reactivex.Observable;
import unnamed.PermissionRequest;
import unnamed.PermissionResultCallback;
import unnamed.ResultFunction;
import unnamed.RouteRequest;
import unnamed.Router;
import io.reactivex.disposables.Disposable;
import com.blankj.utilcode.util.ScreenUtils;
import unnamed.SeatItemDecoration;
import unnamed.SeatPagerSnapHelper;
import unnamed.DelegatingShareCallback;
import unnamed.ShareTarget;
import unnamed.ShareUrls;
import unnamed.SpeakerStateModel;
import unnamed.StatusBarUtils;
import unnamed.StudyRoomInformListener;
import unnamed.TimeFormatter;
import unnamed.TimeUtils2;
import unnamed.ToastUtils;
import android.widget.Toast;
import unnamed.UserManager;
import unnamed.VideoRecorder;
import unnamed.VideoUploadApi;
import androidx.lifecycle.ViewModelProvider;
import io.reactivex.schedulers.Schedulers;

@Route({"/costudyroom"})
public class CoStudyRoomActivity extends BaseActivity {
    @BindView(R.id.room_already_hold_seat_group)
    public Group alreadyHoldSeatViews;
    @BindView(R.id.co_study_room_comment_entry)
    public View commentEntry;
    @BindView(R.id.hint)
    public TextView hint;
    @BindView(R.id.co_study_room_seat)
    public TextView holdSeat;
    // The room's id keys both the recorder and the upload API; its capacity, dispatched count and
    // episode drive the header set in initViews.
    @RequestParam
    public CoStudyRoom lessonRoom;
    @BindView(R.id.loading)
    public View loading;
    // Built in initViews with 2 rows and 3 columns; refreshSeats replaces its users, and
    // findPosition and getDataIndex map between users and adapter positions.
    public SeatGridAdapter seatAdapter;
    @BindView(R.id.co_study_room_new_comment_point)
    public View newCommentPoint;
    public CoStudyRoomMessagePresenter messagePresenter;
    @BindView(R.id.co_study_room_time)
    public TextView openTime;
    // Created in initData and replaced in restartUpload; set to null after a successful upload,
    // which stops updateSeatVideo from adding frames.
    public VideoRecorder videoRecorder;
    @BindView(R.id.co_study_room_page_indicator)
    public CirclePageIndicator pagerIndicator;
    public GridLayoutManager layoutManager;
    public Disposable seatRefreshDisposable;
    @BindView(R.id.co_study_room_pager)
    public RecyclerView seatPager;
    @BindView(R.id.co_study_room_share_entry)
    public View shareBtn;
    @RequestParam
    public String shareId;
    // Holds the pending five-minute Single from scheduleUpload; uploadVideo disposes it once an
    // upload is started.
    public Disposable uploadTimer;
    @BindView(R.id.co_study_room_toolbar)
    public TitleBar titleBar;
    // The current user's id, compared in updateSeatVideo to pick whose frames are recorded.
    public int userId;
    public CoStudyRoomViewModel viewModel;
    // Becomes true only in the upload success callback; after that an exiting uploadVideo call
    // skips the upload and just reports and finishes.
    public boolean uploaded;
    @RequestParam
    public long userLectureId;
    // While false, each incoming chat message shows the new-comment dot; onChatHidden sets it back
    // to false.
    public boolean chatOpen = false;

    // Called from onCreate after initViews; the engine callback and LiveData observers installed
    // here use seatAdapter, layoutManager and the bound views.
    public final void initData() {
        this.viewModel = new ViewModelProvider(this).get(CoStudyRoomViewModel.class);
        this.viewModel.setSourceId(this.userLectureId);
        this.viewModel.initEngine(this);
        this.messagePresenter = new CoStudyRoomMessagePresenter(this, this.viewModel.getLiveEngine());
        this.messagePresenter.addListener(ListenerFactory.get(MessageListener.class));
        this.userId = UserManager.getInstance().getUserId();
        // A recorder starts for the room id right away, before any seat is held; restartUpload
        // swaps in a fresh one once the seat is taken.
        this.videoRecorder = new VideoRecorder(this.lessonRoom.getId());
        this.videoRecorder.start();
        this.viewModel.getLiveEngine().addEngineCallback(new EngineCallback() {
            @Override
            public void onStartClass(long serverTime) {
                Log.d("onRoomInfo", "" + serverTime);
            }

            @Override
            public void onRunAsync(long id) {
                Log.d("onRoomInfo", "");
                // The id is posted to the UI thread and handed back to the engine's invokeAsync
                // there, not run on the engine's calling thread.
                CoStudyRoomActivity.this.runOnUiThread(
                        () -> CoStudyRoomActivity.this.viewModel.getLiveEngine().invokeAsync(id));
            }

            @Override
            public void onChatMessagedReceived(Message msg) {
                if (!CoStudyRoomActivity.this.chatOpen) {
                    CoStudyRoomActivity.this.newCommentPoint.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRoomInfo(RoomInfo roomInfo) {
                // Each room snapshot adds its speaking users to the view model, rebuilds the seat
                // order and restarts the one-second time ticker.
                List<Speaker> speakingUserList = roomInfo.getSpeakingUserList();
                CoStudyRoomActivity.this.viewModel.addSpeakers(speakingUserList);
                CoStudyRoomActivity.this.refreshSeats();
                CoStudyRoomActivity.this.refreshSeatTimes();
            }

            @Override
            public void onMicApproved(UserInfo user, int micIndex, boolean micDisabled, boolean videoEnabled, boolean audioMuted, boolean videoMuted) {
                CoStudyRoomActivity.this.viewModel.addUser(user);
                CoStudyRoomActivity.this.refreshSeats();
            }

            @Override
            public void onMicCanceled(int id, int targetUserId) {
                CoStudyRoomActivity.this.viewModel.removeUser(targetUserId);
                CoStudyRoomActivity.this.refreshSeats();
            }

            @Override
            public void onRoomExtraInfo(RoomExtraInfo roomExtraInfo) {
                // The per-user duration map updates entry times, which refreshSeatTimes subtracts
                // from the current time to show each seat's study time.
                CoStudyRoomActivity.this.viewModel.updateEntryTimes(roomExtraInfo.getUserDurationMap());
            }

            @Override
            public void onVideoYUV(int format, int id, SpeakerStateModel.SpeakerState speakerState) {
                // Each frame goes to updateSeatVideo, which draws it on that user's seat when
                // bound and records it when it is the current user's.
                CoStudyRoomActivity.this.updateSeatVideo(id, speakerState);
            }

            @Override
            public void onError(int reason) {
                ToastUtils.show("Live error, code: " + reason);
                CoStudyRoomActivity.this.loading.setVisibility(View.GONE);
                CoStudyRoomActivity.this.holdSeat.setVisibility(View.GONE);
                CoStudyRoomActivity.this.hint.setVisibility(View.VISIBLE);
                CoStudyRoomActivity.this.hint.setText("请稍后再试：" + reason);
            }

            @Override
            public void onGeneralMsgPkt(GeneralMessage msg) {
                User user = UserManager.getInstance().getCurrentUser();
                List<Integer> targetUserIds = msg.targetUserIds;
                // Example: targetUserIds null means a broadcast, shown to everyone; [7, 9] with
                // current user 9 is shown; any list while no user is logged in is ignored.
                if (!(targetUserIds == null || (user != null && targetUserIds.contains(Integer.valueOf(user.getId()))))) {
                    return;
                }
                String value;
                // An empty message falls back to a built-in conduct warning, so a targeted message
                // always opens a dialog.
                if (CollectionUtils2.isNotEmpty(msg.message)) {
                    value = msg.message;
                } else {
                    value = "老师发现你违反了自习室公约。请检视自己的行为，注意发言素质，保证画面合规，认真学习哟～";
                }
                CoStudyRoomActivity.this.showMessageDialog(value);
            }

            @Override
            public void onKickUserPkt(KickUserMessage msg) {
                User user = UserManager.getInstance().getCurrentUser();
                UserInfo targetUser = msg.targetUser;
                // Only a kick aimed at the current user opens the dialog; both the target and the
                // current user must be non-null.
                if (targetUser != null && user != null && targetUser.getId() == user.getId()) {
                    CoStudyRoomActivity.this.showKickedDialog();
                }
            }
        });
        // A ticket from the view model enters the room and swaps the loading view for the
        // take-seat button.
        this.viewModel.getTicketLiveData().observe(this, ticket -> {
            this.viewModel.enterRoom(ticket);
            this.holdSeat.setVisibility(View.VISIBLE);
            this.loading.setVisibility(View.GONE);
        });
        this.viewModel.getErrorLiveData().observe(this, throwable -> {
            ToastUtils.show("" + throwable.getMessage());
            this.loading.setVisibility(View.GONE);
        });
        this.viewModel.getToastLiveData().observe(this, message -> {
            // A null value is handled as a successful seat hold: the take-seat button gives way to
            // the seated views, the grid is rebuilt, and recording restarts with the five-minute
            // upload timer; any other value is a long toast.
            if (message == null) {
                this.holdSeat.setVisibility(View.GONE);
                this.alreadyHoldSeatViews.setVisibility(View.VISIBLE);
                refreshSeats();
                restartUpload();
            } else {
                ToastUtils.show(message, Toast.LENGTH_LONG);
            }
        });
        if (this.lessonRoom != null) {
            this.viewModel.bindStudyRoom(this.lessonRoom);
        }
        // The screen finishes in both branches; a null throwable first opens the report route, a
        // non-null one shows its message.
        this.viewModel.getRoomErrorLiveData().observe(this, throwable -> {
            if (throwable == null) {
                reportUser();
            } else {
                ToastUtils.show("" + throwable.getMessage());
            }
            finish();
        });
        // Seat-full text goes to showMessageDialog, which drops empty text.
        this.viewModel.getSeatFullLiveData().observe(this, this::showMessageDialog);
    }

    // The gallery shows while the preference (file and key share one name) is true, its default;
    // confirming clears it and opens the target dialog, so later attempts skip the gallery, while
    // cancelling closes the screen.
    public final void showDemoOrTargetDialog() {
        if (getSharedPreferences("show_co_study_demo_gallery_dialog", 0).getBoolean("show_co_study_demo_gallery_dialog", true)) {
            new ShowImageListDialog(this, getDialogManager(), new ConfirmCancelListener() {
                @Override
                public void onCancel() {
                    CoStudyRoomActivity.this.finish();
                }

                @Override
                public void onPositiveClick() {
                    CoStudyRoomActivity.this.showStudyTargetDialog();
                    CoStudyRoomActivity.this.getSharedPreferences("show_co_study_demo_gallery_dialog", 0).edit().putBoolean("show_co_study_demo_gallery_dialog", false).apply();
                }
            }).show();
        } else {
            showStudyTargetDialog();
        }
    }

    // A null user is ignored; the dialog gets the user's id, avatar and name plus a
    // StudyRoomInformListener tied to this activity.
    public final void showInformDialog(UserInfo user) {
        if (user != null) {
            new InformUserDialog(this, getDialogManager(), user.getId(), user.getAvatar(), user.getName(), new StudyRoomInformListener(this)).show();
        }
    }

    public final void showMessageDialog(@NonNull String tips) {
        // Empty tips open nothing; the dialog has one button and no listener.
        if (!CollectionUtils2.isEmpty(tips)) {
            new ConfirmCancelDialog(this, getDialogManager(), tips, null, "知道了", null).show();
        }
    }

    // Both dialog callbacks finish the screen, so a kicked user cannot stay in the room.
    public final void showKickedDialog() {
        new ConfirmCancelDialog(this, getDialogManager(), "由于严重违法自习室公约，你被系统移出自习室", null, "知道了", new ConfirmCancelListener() {
            @Override
            public void onCancel() {
                CoStudyRoomActivity.this.finish();
            }

            @Override
            public void onPositiveClick() {
                CoStudyRoomActivity.this.finish();
            }
        }).show();
    }

    // minutes is the elapsed count from the back-press handler; onCancel uploads with exitAfter
    // true, which ends in finish, and onPositiveClick calls handleBackPress.
    public final void showLeaveAfterGoalDialog(long minutes) {
        new ConfirmCancelDialog(this, getDialogManager(), "你已经自习了" + minutes + "分钟，完成设定的目标，何不趁热打铁继续学习呢？", "确定退出", "继续自习", new ConfirmCancelListener() {
            @Override
            public void onCancel() {
                CoStudyRoomActivity.this.uploadVideo(true);
            }

            @Override
            public void onPositiveClick() {
                CoStudyRoomActivity.this.handleBackPress();
            }
        }).show();
    }

    // minutes is the remaining count from the back-press handler; the callbacks match
    // showLeaveAfterGoalDialog.
    public final void showLeaveBeforeGoalDialog(long minutes) {
        new ConfirmCancelDialog(this, getDialogManager(), "还差" + minutes + "分钟就达到你的自习目标了，确定要退出吗？", "确定退出", "继续自习", new ConfirmCancelListener() {
            @Override
            public void onCancel() {
                CoStudyRoomActivity.this.uploadVideo(true);
            }

            @Override
            public void onPositiveClick() {
                CoStudyRoomActivity.this.handleBackPress();
            }
        }).show();
    }

    public final void showStudyTargetDialog() {
        new StudyTimeTargetDialog(this, false, new StudyTimeTargetDialog.TargetListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onTargetSet(int minutes, boolean shareable) {
                // The target goes to holdSeat; the outcome comes back through the toast LiveData
                // observed in initData, where null means the seat is held.
                CoStudyRoomActivity.this.viewModel.holdSeat(minutes);
                if (shareable) {
                    // Sharing posts a moment whose title carries the formatted target and whose
                    // single image is the share URL built from shareId.
                    String title = "我在#精品班#学霸自习室计划自习" + TimeFormatter.formatDurationCn(minutes) + "，一起加入吧";
                    String shareUrl = ShareUrls.quanziShareUrl(CoStudyRoomActivity.this.shareId);
                    CoStudyRoomActivity.this.postMoment(shareUrl, title);
                }
            }
        }).show();
    }

    public final void initViews() {
        // The pager's height is screen width times 32/27; for a 1080 px wide screen that is 1080 /
        // 27 * 32 = 1280 px.
        this.seatPager.getLayoutParams().height = (int) ((((float) ScreenUtils.getScreenWidth()) / 27.0f) * 32.0f);
        // Span count 2 with orientation 0 (horizontal) makes spans act as rows, so items fill two
        // rows top to bottom, then move across; the snap helper pages by 2 x 3 = 6 seats.
        this.layoutManager = new GridLayoutManager(this, 2, 0, false);
        this.seatPager.setLayoutManager(this.layoutManager);
        // The teacher id, or -1 when unknown, goes to the adapter; tapping a seat's user opens the
        // inform dialog.
        this.seatAdapter = new SeatGridAdapter(2, 3, getTeacherUserId(), userInfo -> showInformDialog(userInfo));
        this.seatPager.setAdapter(this.seatAdapter);
        this.seatPager.addItemDecoration(new SeatItemDecoration());
        SeatPagerSnapHelper snapHelper = new SeatPagerSnapHelper();
        snapHelper.setRow(2);
        snapHelper.setColumn(3);
        snapHelper.attachToRecyclerView(this.seatPager);
        this.pagerIndicator.setRecyclerView(this.seatPager);
        // Three page columns match the snap helper, so the indicator counts pages of six seats.
        this.pagerIndicator.setPageColumn(3);
        this.holdSeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The seat flow only starts once the permissions are granted; the click is also
                // passed to the analytics tracker.
                CoStudyRoomActivity.this.requestPermissions(CoStudyRoomActivity.this, new Runnable() {
                    @Override
                    public void run() {
                        CoStudyRoomActivity.this.showDemoOrTargetDialog();
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if (this.lessonRoom != null) {
            // When capacity is at or below the dispatched count the button is disabled and
            // restyled; capacity 6 with 6 dispatched counts as full.
            if (this.lessonRoom.getUserCapacity() <= this.lessonRoom.getDispatchedUserCount()) {
                this.holdSeat.setText("座位已满");
                this.holdSeat.setBackgroundResource(R.drawable.coroom_study_room_no_seat_bg);
                this.holdSeat.setClickable(false);
            }
            if (this.lessonRoom.getEpisode() != null) {
                BaseEpisode episode = this.lessonRoom.getEpisode();
                if (episode.getTitle() != null) {
                    // Titles longer than six characters are cut; an eight-character title becomes
                    // its first six plus "...".
                    if (episode.getTitle().length() > 6) {
                        this.titleBar.setTitle(episode.getTitle().substring(0, 6) + "...");
                    } else {
                        this.titleBar.setTitle(episode.getTitle());
                    }
                }
                this.openTime.setText(TimeFormatter.formatTime(episode.getStartTime()) + "-" + TimeFormatter.formatTime(episode.getEndTime()));
            }
            // setCompoundDrawables uses the drawable's own bounds, so the dot is given an explicit
            // 6 dp square before it is set.
            Drawable pointDrawable = getResources().getDrawable(R.drawable.coroom_study_room_title_point);
            pointDrawable.setBounds(0, 0, DensityUtils2.dp2px(6.0f), DensityUtils2.dp2px(6.0f));
            this.titleBar.getRightTextView().setCompoundDrawables(pointDrawable, null, null, null);
            this.titleBar.getRightTextView().setCompoundDrawablePadding(DensityUtils2.dp2px(5.0f));
            this.titleBar.getRightTextView().setTextColor(-5327166);
            // The dispatched count is a first value; refreshSeats overwrites it once room info
            // arrives.
            updateOnlineCount(this.lessonRoom.getDispatchedUserCount());
        }
        this.commentEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening chat clears the new-message dot; the input view is attached to the
                // chat_view container and sends through the message presenter.
                CoStudyRoomActivity.this.newCommentPoint.setVisibility(View.GONE);
                new ChatInputView(CoStudyRoomActivity.this.messagePresenter, (ViewGroup) CoStudyRoomActivity.this.findViewById(R.id.chat_view)).show(CoStudyRoomActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        this.shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share title uses the elapsed minutes read at click time.
                CoStudyRoomActivity.showShareDialog(ShareUrls.studyingShareUrl(CoStudyRoomActivity.this.shareId), "我已在#精品班#学霸自习室学习了" + TimeFormatter.formatDurationCn(CoStudyRoomActivity.this.viewModel.getElapsedMinutes()) + "，一起加入吧～", CoStudyRoomActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    // Audio, camera and storage permissions are requested together; the result goes to a
    // PermissionResultCallback built with this activity and onGranted.
    public final void requestPermissions(FbActivity activity, Runnable onGranted) {
        PermissionRequest request = PermissionRequest.with(activity);
        request.permissions("android.permission.RECORD_AUDIO", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        request.request(new PermissionResultCallback(this, onGranted, activity));
    }

    // When granted, the deferred action runs at once; otherwise a non-cancelable alert offers to
    // request again or exit, with its buttons handled by CoStudyExitListener, which also receives
    // onGranted.
    public void handlePermissionResult(Runnable onGranted, FbActivity activity, boolean granted) {
        if (granted) {
            onGranted.run();
            return;
        }
        AlertDialog.AlertBuilder alertBuilder = new AlertDialog.AlertBuilder(activity);
        alertBuilder.setManager(activity.getDialogManager());
        alertBuilder.setMessage("此功能需要允许录音、存储和视频权限");
        alertBuilder.setCancelable(false);
        alertBuilder.setPositiveText("申请权限");
        alertBuilder.setNegativeText("退出");
        alertBuilder.setCallback(new CoStudyExitListener(this, activity, onGranted));
        alertBuilder.build().show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.coroom_study_room_activity;
    }

    // Passes the reported user's id and description to the view model's informStudent.
    public void informUser(long userId, String desc) {
        this.viewModel.informStudent(userId, desc);
    }

    public void onChatHidden() {
        this.chatOpen = false;
    }

    public void updateOnlineCount(int count) {
        // The count is formatted into the string resource and rendered through Html.fromHtml, so
        // markup in that resource is applied.
        this.titleBar.getRightTextView().setText(Html.fromHtml(getString(R.string.coroom_list_on_study_number, count)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened without a room there is nothing to show or record; the screen closes.
        if (this.lessonRoom == null) {
            showIllegalCallAndFinish();
            return;
        }
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setColor(getWindow(), 0);
        StatusBarUtils.setLightMode(getWindow());
        initViews();
        initData();
        // The back-press handler is registered once the view model exists, since the handler reads
        // its minutes.
        handleBackPress();
    }

    @Override
    public void onDestroy() {
        if (this.seatRefreshDisposable != null) {
            this.seatRefreshDisposable.dispose();
        }
        super.onDestroy();
    }

    // Example: remaining 15 shows the before-goal dialog with 15 and returns true; remaining 0 and
    // elapsed 0 returns false and lets back go on; remaining 0 and elapsed 70 shows the after-goal
    // dialog with 70.
    public final void handleBackPress() {
        addBackPressHandler(() -> {
            if (this.viewModel.getRemainingMinutes() > 0) {
                showLeaveBeforeGoalDialog(this.viewModel.getRemainingMinutes());
                return true;
            } else if (this.viewModel.getElapsedMinutes() <= 0) {
                return false;
            } else {
                showLeaveAfterGoalDialog(this.viewModel.getElapsedMinutes());
                return true;
            }
        });
    }

    // Updates the study time shown on the visible seats once per second.
    public final void refreshSeatTimes() {
        // Each call disposes the previous interval before starting a new one, so only one
        // one-second interval runs, and it is disposed in onDestroy.
        if (this.seatRefreshDisposable != null) {
            this.seatRefreshDisposable.dispose();
        }
        this.seatRefreshDisposable = Observable.interval(1L, TimeUnit.SECONDS).observeOn(MainThreadScheduler.getScheduler()).map(aLong -> {
            // Layout reads happen inside map, which runs on the main thread, as does setDuration.
            int firstVisible = this.layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastVisible = this.layoutManager.findLastCompletelyVisibleItemPosition();
            ArrayMap<SeatGridAdapter.SeatViewHolder, String> map = new ArrayMap<>();
            // Positions first to last are visited, so every completely visible seat is updated.
            // Index 0 is skipped, so the first user entry gets no ticking time.
            for (int p = firstVisible; p <= lastVisible; p++) {
                int index = this.seatAdapter.getDataIndex(p);
                // Adapter positions go through getDataIndex first; indexes at or past the user
                // count are skipped as well as index 0.
                if (index > 0 && index < this.seatAdapter.getUserCount()) {
                    UserInfo user = this.seatAdapter.getUsers().valueAt(index);
                    if (user != null) {
                        // findViewHolderForAdapterPosition gives null for a position that is not
                        // laid out, and the instanceof check then skips it.
                        RecyclerView.ViewHolder viewHolder = this.seatPager.findViewHolderForAdapterPosition(p);
                        if (viewHolder instanceof SeatGridAdapter.SeatViewHolder) {
                            // The shown time is now minus entry time; a user who entered 3,725,000
                            // ms ago passes 3725000 to formatClockAuto.
                            map.put((SeatGridAdapter.SeatViewHolder) viewHolder, TimeUtils2.formatClockAuto(System.currentTimeMillis() - user.getEntryTime()));
                        }
                    }
                }
            }
            return map;
        }).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler()).subscribe(map -> {
            // Each pair sets one seat's duration text; the error handler does nothing, so a failed
            // tick just ends this interval.
            for (int i = 0; i < map.size(); i++) {
                map.keyAt(i).setDuration(map.valueAt(i));
            }
        }, throwable -> {
        });
    }

    // Static so any FbActivity can open it; targets are offered in the order 5, 0, 1, 2, 4.
    public static void showShareDialog(String url, String title, @NonNull FbActivity activity) {
        ResultFunction<Integer, ShareTarget.ShareInfoProvider> provider = new ResultFunction<Integer, ShareTarget.ShareInfoProvider>() {
            @Override
            public ShareTarget.ShareInfoProvider apply(final Integer targetId) {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setTitle(title);
                // The QR flag is false only for target 5 and true for every other target.
                shareInfo.setImageUrl(ShareUtils.withShowQr(url, !targetId.equals(Integer.valueOf(5))));
                return ShareHelper.providerOf(shareInfo, targetId.intValue());
            }
        };
        new ShareDialog(activity, activity.getDialogManager(), provider, new int[]{5, 0, 1, 2, 4}) {
            @Override
            public ShareTarget.ShareTargetItem createShareCallback(int targetId) {
                return new DelegatingShareCallback(super.createShareCallback(targetId)) {
                    @Override
                    public void onSuccess(ShareInfo shareInfo) {
                        super.onSuccess(shareInfo);
                    }
                };
            }
        }.showDialog(false);
    }

    // Routes to the quiet moment-create page with the title, one image (the share URL), a link
    // back to the room list and request code 10000.
    public final void postMoment(@NonNull String shareUrl, String title) {
        List<String> images = new ArrayList<>();
        images.add(shareUrl);
        Router router = Router.getInstance();
        RouteRequest.Builder routeRequestBuilder = new RouteRequest.Builder();
        routeRequestBuilder.path("/moment/post/create/quiet");
        routeRequestBuilder.addParam("text", title);
        routeRequestBuilder.addParam("linkText", "精品班");
        // Locale.US keeps %d as ASCII digits on any device; userLectureId 42 gives
        // "/coroom/list?userLectureId=42&source=" plus the source text.
        routeRequestBuilder.addParam("link", String.format(Locale.US, "/coroom/list?userLectureId=%d&source=圈子", this.userLectureId));
        routeRequestBuilder.addParam("images", images);
        routeRequestBuilder.requestCode(10000);
        router.route(this, routeRequestBuilder.build());
    }

    // A fresh recorder for the same room id replaces the current one and starts, then the
    // five-minute upload is scheduled.
    public final void restartUpload() {
        if (this.lessonRoom != null) {
            this.videoRecorder = new VideoRecorder(this.lessonRoom.getId());
            this.videoRecorder.start();
            scheduleUpload();
        }
    }

    // Uploads the recorded video after five minutes of studying.
    public final void scheduleUpload() {
        // When the timer fires it calls uploadVideo(false): upload with no progress dialog and no
        // finish; a timer error shows as a toast.
        this.uploadTimer = Single.timer(5L, TimeUnit.MINUTES).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler())
                .subscribe(aLong -> uploadVideo(false), throwable -> ToastUtils.show("Message: " + throwable.getMessage()));
    }

    public final void uploadVideo(final boolean exitAfter) {
        // With exitAfter false the upload runs whenever a recorder exists; with exitAfter true it
        // runs only if nothing was uploaded yet, else the user is reported and the screen closes.
        if (!exitAfter || !this.uploaded) {
            if (this.videoRecorder != null) {
                if (exitAfter) {
                    this.dialogManager.showDialog(this, "正在上传视频集锦");
                }
                this.videoRecorder.upload(VideoUploadApi.forRoom(this.lessonRoom.getId()), new RspObserver<Boolean>() {
                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        // An exiting upload that fails still dismisses the progress dialog and
                        // finishes, but skips the report route.
                        if (exitAfter) {
                            CoStudyRoomActivity.this.dialogManager.dismissDialog();
                            ToastUtils.show("视频生成失败");
                            CoStudyRoomActivity.this.finish();
                        }
                    }

                    @Override
                    public void onFailure(BaseRsp<Boolean> data) {
                        if (exitAfter) {
                            CoStudyRoomActivity.this.dialogManager.dismissDialog();
                            ToastUtils.show("视频上传失败");
                            CoStudyRoomActivity.this.finish();
                        }
                    }

                    @Override
                    public void onRspData(@NonNull Boolean data) {
                        // Success drops the recorder, so frames stop being recorded and a later
                        // exit skips straight to report and finish.
                        CoStudyRoomActivity.this.uploaded = true;
                        CoStudyRoomActivity.this.videoRecorder = null;
                        if (exitAfter) {
                            CoStudyRoomActivity.this.reportUser();
                            CoStudyRoomActivity.this.dialogManager.dismissDialog();
                            CoStudyRoomActivity.this.finish();
                        }
                    }
                });
                // The timer is disposed right after the upload starts, not when it ends, so a
                // manual upload is not followed by the timed one.
                if (this.uploadTimer != null && !this.uploadTimer.isDisposed()) {
                    this.uploadTimer.dispose();
                }
            }
        } else {
            reportUser();
            finish();
        }
    }

    // Opens the report route with userLectureId and the room's studyRoomId; with no room it does
    // nothing.
    public final void reportUser() {
        if (this.lessonRoom != null) {
            RouteRequest.Builder routeRequestBuilder = new RouteRequest.Builder();
            routeRequestBuilder.path("/costudyroom/user/report");
            routeRequestBuilder.addParam("userLectureId", Long.valueOf(this.userLectureId));
            routeRequestBuilder.addParam("studyRoomId", Long.valueOf(this.lessonRoom.getStudyRoomId()));
            RouteRequest request = routeRequestBuilder.build();
            Router.getInstance().route(this, request);
        }
    }

    // Returns -1 when the room, its episode or the episode's teacher is missing.
    public final long getTeacherUserId() {
        if (this.lessonRoom == null || this.lessonRoom.getEpisode() == null || this.lessonRoom.getEpisode().getTeacher() == null) {
            return -1;
        }
        return this.lessonRoom.getEpisode().getTeacher().getUserId();
    }

    // Skipped until the engine has room info; the view model's own list is cleared and refilled in
    // the new order before the adapter gets it.
    public void refreshSeats() {
        RoomInfo roomInfo = this.viewModel.getLiveEngine().getRoomInfo();
        if (roomInfo != null) {
            List<UserInfo> videoUsers = new ArrayList<>();
            List<UserInfo> userList = new ArrayList<>();
            List<UserInfo> list = this.viewModel.getUserList();
            for (UserInfo user : list) {
                Speaker speaker = roomInfo.getSpeakerByUid(user.getId());
                // Type 1 users go to the front, each new one at index 0, then users with open
                // video in list order, then the rest; [A video, B type 1, C no speaker] becomes
                // [B, A, C].
                if (user.getType() == 1) {
                    videoUsers.add(0, user);
                } else if (speaker == null || !speaker.isVideoOpen()) {
                    userList.add(user);
                } else {
                    videoUsers.add(user);
                }
            }
            list.clear();
            list.addAll(videoUsers);
            list.addAll(userList);
            this.seatAdapter.setUsers(list);
            // One entry is left out of the online count, floored at 0: five users show 4, and one
            // user shows 0.
            updateOnlineCount(list.size() > 1 ? list.size() - 1 : 0);
        }
    }

    // Users with no seat (findPosition below 0) and seats not bound on screen are skipped, so
    // frames for off-page seats are neither drawn nor recorded.
    public final void updateSeatVideo(int userId, SpeakerStateModel.SpeakerState speaker) {
        int position = this.seatAdapter.findPosition(userId);
        if (position >= 0) {
            RecyclerView.ViewHolder viewHolder = this.seatPager.findViewHolderForAdapterPosition(position);
            if (viewHolder instanceof SeatGridAdapter.SeatViewHolder) {
                SeatGridAdapter.SeatViewHolder holder = (SeatGridAdapter.SeatViewHolder) viewHolder;
                holder.renderFrame(speaker);
                // Only the current user's frames are added to the recorder, with rotation 0 and
                // the holder's bitmap, and only while a recorder exists.
                if (userId == this.userId && this.videoRecorder != null) {
                    this.videoRecorder.addFrame(new RotationBitmap(0, holder.getVideoBitmap()));
                }
            }
        }
    }
}
