/*
 * Shows a live study room as a three-column grid whose first row is a full-width teacher view
 * carrying slides and pen strokes, followed by one seat per user. onCreate reads the room id and
 * view model, and onActivityCreated then builds the chat presenter, loads questions, registers an
 * engine callback and fetches the room detail, in that order. After that, engine events drive the
 * screen: page and keynote events reload strokes for the page, room info refreshes speakers and
 * may start the elapsed-time clock, and mic and device events update seat holders and the audio
 * button. The clock is stopped in onPause and restarted from lastUpdateTime in onResume.
 */
package com.vallenix.android.module.zixi.gridroom.analysis;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.KeynoteInfo;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.data.RoomEvent;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.data.Stroke;
import com.vallenix.android.module.video.data.UserInfo;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.gridroom.base.RoomBaseFragment;
import com.vallenix.android.module.zixi.gridroom.chat.RoomMessagePresenter;
import com.vallenix.android.module.zixi.gridroom.widget.ViewExamQuestionsDialog;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.zixi.common.data.ZixiDetail;
import com.vallenix.android.zixi.common.data.ZixiLesson;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;
import com.google.gson.JsonElement;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ChatPanel;
import unnamed.CollectionUtils2;
import unnamed.JsonUtils2;
import unnamed.KeApiFactory;
import unnamed.LiveApiProvider;
import unnamed.MainThreadScheduler;
import unnamed.MessageListener;
import io.reactivex.Observable;
import unnamed.RoomItemDecoration;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import unnamed.ListenerFactory;
import unnamed.SpeakerStateModel;
import unnamed.StrokeParser;
import unnamed.TimeUtils2;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.ZixiRoomManager;

public class GridLayoutRoomFragment extends RoomBaseFragment {

    public GridlayoutRoomViewModel viewModel;
    public GridLayoutRoomAdapter adapter;
    public long zixiId;
    /**
     * A clock is running while this is non-null and not disposed; startTimer checks this so it
     * never subscribes twice.
     */
    public Disposable timerDisposable;
    /**
     * The stroke load in flight for the current page; it is disposed before a new load so a late
     * response for an older page is not delivered.
     */
    public Disposable strokeDisposable;

    /**
     * The id is stored under "zixiId" and read back in onCreate; without arguments zixiId stays 0.
     */
    public static GridLayoutRoomFragment newInstance(long zixiId) {
        GridLayoutRoomFragment fragment = new GridLayoutRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("zixiId", zixiId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Scans for the entry whose id equals retryCount, the logged-in user id set in onCreate, and
     * sets paused to the inverse of its audio permission. A null list, or a list without that
     * user, leaves paused unchanged; if several entries match, the last one wins.
     */
    public void updateSpeakers(List<Speaker> speakers) {
        if (speakers == null) {
            return;
        }
        for (Speaker s : speakers) {
            if (s.getId() == retryCount) {
                paused = !s.hasAudioPermission();
            }
        }

    }

    /**
     * Does nothing when position 0 has no bound holder, for example while it is scrolled off
     * screen.
     */
    public final void drawStroke(Stroke stroke) {
        GridLayoutRoomAdapter.TeacherLiveViewHolder viewHolder = getTeacherHolder();
        if (viewHolder != null) {
            viewHolder.addStroke(stroke);
        }
    }

    public final void clearAllStrokes() {
        GridLayoutRoomAdapter.TeacherLiveViewHolder viewHolder = getTeacherHolder();
        if (viewHolder != null) {
            viewHolder.clearStrokes();
        }
    }

    @Nullable
    public final GridLayoutRoomAdapter.TeacherLiveViewHolder getTeacherHolder() {
        // Position 0 is the full-width teacher item (see the span lookup).
        // findViewHolderForAdapterPosition returns null when the item is not laid out, so callers
        // must handle null.
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(0);
        if (viewHolder instanceof GridLayoutRoomAdapter.TeacherLiveViewHolder) {
            return  (GridLayoutRoomAdapter.TeacherLiveViewHolder) viewHolder;
        }
        return null;
    }

    @Nullable
    public final GridLayoutRoomAdapter.SeatViewHolder getSeatHolder(int userId) {
        // A negative index means the user has no seat in the adapter.
        int index = adapter.indexOfUserId(userId);
        if (index >= 0) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index);
            if (holder instanceof GridLayoutRoomAdapter.SeatViewHolder) {
                return (GridLayoutRoomAdapter.SeatViewHolder) holder;
            }
        }
        return null;
    }

    /**
     * Only the first lesson of the detail is used. The room is stored in doOnNext before the
     * switch to the main thread, so it is set before onData runs; any error shows a toast and
     * finishes the host activity.
     */
    public final void loadRoomDetail(long zixiId) {
        KeApiFactory
                .createKeApi()
                .getZixiDetail(zixiId)
                .observeOn(Schedulers.io())
                .doOnNext(rsp -> {
                    ZixiDetail zixiDetail = rsp.getData();
                    if (zixiDetail != null) {
                        List<ZixiLesson> zixiLessons = zixiDetail.lessonList;
                        // 初始化
                        if (zixiLessons != null && zixiLessons.size() > 0) {
                            if (zixiLessons.get(0).getStudyRoom() != null) {
                                viewModel.setRoom(zixiLessons.get(0).getStudyRoom());
                            }
                        }
                    }
                })
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserverNew<BaseRsp<ZixiDetail>>() {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        ToastUtils.showTextRes(R.string.load_data_fail);
                        requireActivity().finish();
                    }

                    @Override
                    public void onData(BaseRsp<ZixiDetail> zixiDetailBaseRsp) {
                        // Runs even when the response has no data, so the seat list is filled from
                        // the view model in every successful case.
                        adapter.setUsers(viewModel.getUserList());
                        if (zixiDetailBaseRsp.getData() != null && CollectionUtils2.isNotEmptyCollection(zixiDetailBaseRsp.getData().lessonList)) {
                            ZixiStudyRoom room = zixiDetailBaseRsp.getData().lessonList.get(0).getStudyRoom();
                            if (room != null) {
                                titleBar.setTitle(room.getShortTitle());
                            }
                            viewModel.setEpisode(zixiDetailBaseRsp.getData().lessonList.get(0).episode);
                            adapter.setEpisode(zixiDetailBaseRsp.getData().lessonList.get(0).episode);
                        }
                    }
                });
    }

    /**
     * Runs in two steps: the first request returns a URL for the page's stroke file, and the
     * second downloads it as a JSON list. An empty URL skips the second request, and an
     * unsuccessful first response becomes an ApiRspContentException that ends in the error toast.
     */
    public final void loadStrokeData(int keynoteIndex, long courseId, long zixiId, int productId) {
        if (strokeDisposable != null) {
            strokeDisposable.dispose();
        }
        strokeDisposable = LiveApiProvider.createLiveApi().getStrokeDataUrl(courseId, keynoteIndex, zixiId, productId)
                .flatMap(rsp -> {
                    if (rsp.isSuccess()) {
                        String strokeUrl = rsp.getData().url;
                        if (CollectionUtils2.isEmptyString(strokeUrl)) {
                            return Observable.just(new BaseRsp<List<JsonElement>>());
                        } else {
                            return LiveApiProvider.createLiveApi().getListByUrl(strokeUrl);
                        }
                    } else {
                        throw new ApiRspContentException(rsp.getCode(), rsp.getMessage());
                    }
                })
                .flatMap(rsp -> {
                    // No data gives an empty list, so the teacher holder is cleared of strokes
                    // rather than left unchanged.
                    if (CollectionUtils2.isEmptyCollection(rsp.getData())) {
                        return Observable.just(Collections.<Stroke>emptyList());
                    } else {
                        List<Stroke> outputList = new LinkedList<>();
                        for (JsonElement jsonElement : rsp.getData()) {
                            // Each element is serialized back to text and parsed into one Stroke,
                            // keeping the server's order.
                            Stroke e = StrokeParser.parse(jsonElement.toString());
                            outputList.add(e);
                        }
                        return Observable.just(outputList);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(this::applyStrokes,
                        error -> {
                            ApiObserverNew.showError(error, false);
                        });
    }

    /**
     * Adds one callback to the engine on each call; it is called once from onActivityCreated.
     */
    public void registerEngineCallback() {
        viewModel.getEngine().addEngineCallback(new EngineCallback() {
            @Override
            public void onPageTo(int pageIndex) {
                Log.e("Liveinfo", "onPageTo: " + pageIndex);
                // mode keeps the current page so the pptPaths observer can pass it to the adapter.
                mode = pageIndex;
                applyTeacherState(pageIndex);
                loadStrokeData(pageIndex, viewModel.courseId, viewModel.bizId, viewModel.bizType);
            }

            @Override
            public void onStartClass(long startTime) {
                startTimer(startTime);
                // loading set to true is what lets the audio button act; until then it only shows
                // a toast.
                loading = true;
                Log.e("Liveinfo", "startTime：" + startTime);
            }

            @Override
            public void onEndClass() {
                // Refreshes the teacher item, opens the comment editor, and returns RESULT_OK to
                // the caller before closing the activity.
                adapter.notifyItemChanged(0);
                viewModel.openCommentEdit(requireActivity(), "online");
                requireActivity().setResult(Activity.RESULT_OK);
                requireActivity().finish();
            }

            @Override
            public void onChatMessagedReceived(Message message) {
                Log.e("Liveinfo", "onChatMessagedReceived");
                // started is true once the chat panel has been opened, and then no unread count is
                // kept. pageIndex serves as the unread counter: with a count of 2, a new message
                // shows "3".
                if (started) return;
                pageIndex += 1;
                imUnreadNum.setVisibility(View.VISIBLE);
                imUnreadNum.setText(String.valueOf(pageIndex));
            }

            @Override
            public void onRunAsync(long time) {
                // Skipped while the fragment is not resumed; otherwise it is posted to the UI
                // thread so invokeAsync runs there.
                if (isResumed()) {
                    requireActivity().runOnUiThread(() -> viewModel.getEngine().invokeAsync(time));
                }
            }

            @Override
            public void onUserEntered(int userId) {
                Log.e("Liveinfo", "onUserEntered：" + userId);
            }

            @Override
            public void onUserQuited(int userId) {
                Log.e("Liveinfo", "onUserQuited：" + userId);
            }

            @Override
            public void onMicApproved(UserInfo user, int id, boolean mirror, boolean permissions, boolean opened, boolean micPaused) {
                Log.e("Liveinfo", "onMicApproved：" + id + " uid: " + user.getId());
                // When the approved user is the local user, the local mic is muted right away.
                if (user.getId() == retryCount) {
                    viewModel.getEngine().muteLocalMic();
                }
            }

            @Override
            public void onMicCanceled(int id, int userId) {
                adapter.setUserOnline(userId, false);
                Log.e("Liveinfo", "onMicCanceled：" + id + " " + userId);
            }

            @Override
            public void onVideoYUV(int channel, int userId, SpeakerStateModel.SpeakerState speakerState) {
                renderSeatVideo(userId, speakerState);
            }

            @Override
            public void onDeviceEvent(int id, boolean audioEnabled, boolean videoEnabled) {
                Log.e("Liveinfo", "onDeviceEvent: " + adapter.indexOfUserId(id) + " audio " + audioEnabled + " video: " + videoEnabled);
                updateSeatVideo(id, audioEnabled, videoEnabled);
            }

            @Override
            public void onMuteMic(int id, boolean status) {
                // Only the local user's mute status updates paused; every user's seat is updated
                // below.
                if (id == retryCount) {
                    paused = status;
                }
                updateSeatAudio(id, status, true);
                Log.e("Liveinfo", "onMicMute：" + id + " " + status);
            }

            @Override
            public void onRoomInfo(RoomInfo roomInfo) {
                Log.e("Liveinfo", "onRoomInfo");
                // Speakers are applied to the view model and to paused on an io thread; the
                // adapter refresh and listener binding then run on the main thread.
                Single.create(emitter -> {
                    List<Speaker> speakers = roomInfo.getSpeakingUserList();
                    viewModel.applySpeakers(speakers);
                    updateSpeakers(speakers);
                    emitter.onSuccess(true);
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.getScheduler())
                        .subscribe(s -> {
                            adapter.notifyDataSetChanged();
                            bindClickListeners();
                            // When joining a class that has already started, the clock counts from
                            // the room's start time; startTimer ignores this if a clock is already
                            // running.
                            if (roomInfo.isClassStart()) {
                                loading = true;
                                startTimer(roomInfo.getStartTime());
                            }
                        });

            }

            @Override
            public void onKeynoteInfo(KeynoteInfo keynoteInfo) {
                Log.e("Liveinfo", "onKeynoteInfo: " + keynoteInfo.getId());
                // A keynote change behaves like a page change: it records the page and reloads
                // that page's strokes.
                mode = keynoteInfo.getCurrentPageIndex();
                viewModel.setKeynote(keynoteInfo);
                loadStrokeData(keynoteInfo.getCurrentPageIndex(), viewModel.courseId, viewModel.bizId, viewModel.bizType);
            }

            @Override
            public void onSyncStroke(Stroke stroke) {
                drawStroke(stroke);
            }

            @Override
            public void onEraseStroke(int action) {
                // The action value is not read; every erase event clears all strokes.
                clearAllStrokes();
            }

            @Override
            public void onError(int code) {
                Log.e("Liveinfo", "startTime：" + lastUpdateTime);
                ToastUtils.showText("Live error, code: " + code);
            }

            @Override
            public void onRoomEvent(RoomEvent roomEvent) {
                Log.e("Liveinfo", "onRoomEvent: " + roomEvent.extra);
                // Only events of type 2 with a non-empty extra are handled. Extra is parsed as a
                // Boolean array for loadQuestions, and a parse failure is only logged.
                if (roomEvent.type == 2 && CollectionUtils2.isNotEmpty(roomEvent.extra)) {
                        try {
                            Boolean[] answers = JsonUtils2.fromJson(roomEvent.extra, Boolean[].class);
                            viewModel.loadQuestions(answers, true);
                        } catch (Exception e) {
                            Log.e("OnRoomEvent:", e.getMessage());
                        }
                }

            }
        });
    }

    /**
     * Like drawStroke, this does nothing unless the teacher item is bound.
     */
    public final void applyTeacherState(int pageIndex) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
        if (holder instanceof GridLayoutRoomAdapter.TeacherLiveViewHolder) {
            ((GridLayoutRoomAdapter.TeacherLiveViewHolder) holder).setPptPage(pageIndex);
        }
    }

    /**
     * Binds the audio, question and chat buttons and the two LiveData observers. It runs on each
     * room info event, and each run replaces the click listeners.
     */
    public void bindClickListeners() {
        audioBtn.setOnClickListener((view) -> {
            // The checks run in order: class not started, then muted by the teacher, and only then
            // the toggle.
            if (!loading) {
                ToastUtils.showText("课程开始可开启麦克风");
                return;
            }
            if (paused) {
                ToastUtils.showText("你已被老师禁言，无法操作。");
                return;
            }
            // updateSeatAudio sets chatVisible to the local user's muted state, so a press while
            // muted unmutes and a press while unmuted mutes.
            if (chatVisible) {
                viewModel.getEngine().unMuteLocalMic();
            } else {
                viewModel.getEngine().muteLocalMic();
            }
        });
        viewQuestion.setOnClickListener(v -> showExamQuestions());
        chat.setOnClickListener(v -> {
            if (messagePresenter == null) {
                return;
            }
            // Opening chat resets the unread count and hides the badge. Setting started stops
            // further counting, and each click builds a new ChatPanel.
            pageIndex = 0;
            started = true;
            imUnreadNum.setVisibility(View.GONE);
            unreadHelper = new ChatPanel(messagePresenter, (ViewGroup) getView().findViewById(R.id.chat_view), null);
            unreadHelper.show((FbActivity) requireActivity(), this);
        });
        // Both observers are bound to this fragment's lifecycle, so they stop delivering once it
        // is destroyed.
        viewModel.getPptPaths().observe(this, paths -> adapter.setPptInfo(paths, mode));
        viewModel.getQuestionsLive().observe(this, s -> showExamQuestions());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.zixi_room_grid_layout_fragment, container, false);
        ButterKnife.bind(this, root);
        titleBar.setRightTextColor(R.color.zixi_room_time_color);
        ViewGroup.LayoutParams layoutParams = titleBar.getRightImgageView().getLayoutParams();
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) layoutParams).setMargins(0, 0, 0, 0);
            titleBar.getRightImgageView().setLayoutParams(layoutParams);
        }
        // Uses three columns. The lookup below gives position 0 all three spans and every other
        // item one; with 7 items that is one teacher row and two rows of three seats.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GridLayoutRoomAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RoomItemDecoration());
        return root;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs the viewModel from onCreate. The callback is registered before loadRoomDetail so
        // engine events arriving during the load are handled.
        messagePresenter = new RoomMessagePresenter((FbActivity) requireActivity(), viewModel.getEngine().getEngine());
        messagePresenter.registerListener(ListenerFactory.get(MessageListener.class));
        viewModel.loadQuestions(null, false);
        registerEngineCallback();
        loadRoomDetail(zixiId);
    }

    @Override
    public void onPause() {
        // Only the subscription is stopped and lastUpdateTime is kept, so onResume can restart the
        // clock from the same start time.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        viewModel.getEngine().pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // lastUpdateTime is above zero only after startTimer has run, so the clock is not started
        // before the class begins.
        if (lastUpdateTime > 0) {
            startTimer(lastUpdateTime);
        }
        viewModel.getEngine().play();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            zixiId = getArguments().getLong("zixiId");
        }
        // The view model comes from ZixiRoomManager for the host activity and is cast to
        // GridlayoutRoomViewModel.
        viewModel = (GridlayoutRoomViewModel) ZixiRoomManager.getInstance(requireActivity()).getRoomViewModel(requireActivity());
        if (UserManager.getInstance().isLoggedIn()) {
            // retryCount holds the logged-in user id used in every own-user comparison; when
            // logged out it keeps its previous value.
            retryCount = UserManager.getInstance().getUserId();
        }
    }

    public final void applyStrokes(List<Stroke> strokes) {
        GridLayoutRoomAdapter.TeacherLiveViewHolder viewHolder = getTeacherHolder();
        if (viewHolder != null) {
            viewHolder.setStrokes(strokes);
        }
    }

    /**
     * The dialog is created once and reused. Its questions are reset from the LiveData on every
     * call, and it is shown only if it is not already visible.
     */
    public final void showExamQuestions() {
        if (examQuestionsDialog == null) {
            examQuestionsDialog = new ViewExamQuestionsDialog(requireContext(), ((BaseActivity) requireActivity()).getDialogManager(), false);
        }
        examQuestionsDialog.setQuestions(viewModel.getQuestionsLive().getValue());
        if (!examQuestionsDialog.isShowing()) {
            examQuestionsDialog.show();
        }
    }

    /**
     * A no-op while a clock is running, so a later call with a different start time has no effect
     * until the clock is disposed.
     */
    public void startTimer(long startTime) {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            return;
        }
        lastUpdateTime = startTime;
        timerDisposable = Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(seconds -> {
                    // Elapsed time comes from the wall clock, not from the tick count, so restarts
                    // do not drift. If startTime was 90000 ms ago, diff is 90000 and is passed to
                    // formatClockAuto.
                    long diff = System.currentTimeMillis() - startTime;
                    String gap = TimeUtils2.formatClockAuto(diff);
                    titleBar.setRightText(gap);
                });
    }

    /**
     * Acts only when the seat is bound; the audio state is updated as muted = !audioEnable, so
     * audio enabled means not muted.
     */
    public final void updateSeatVideo(int userId, boolean audioEnable, boolean videoEnable) {
        GridLayoutRoomAdapter.SeatViewHolder holder = getSeatHolder(userId);
        if (holder != null) {
            holder.setVideoActive(videoEnable);
            updateSeatAudio(userId, !audioEnable, true);
        }
    }

    /**
     * For the local user, chatVisible stores the muted flag that the audio button reads, and the
     * icon is swapped to match. This happens even when that user's seat is not on screen.
     */
    public final void updateSeatAudio(int userId, boolean muted, boolean fromUser) {
        if (userId == retryCount) {
            chatVisible = muted;
            if (muted) {
                audioBtn.setImageResource(R.drawable.zixi_audio_off_icon);
            } else {
                audioBtn.setImageResource(R.drawable.zixi_audio_open_icon);
            }
        }
        GridLayoutRoomAdapter.SeatViewHolder holder = getSeatHolder(userId);
        if (holder != null) {
            holder.setMuted(muted);
        }
    }

    /**
     * Uses the same lookup as getSeatHolder; frames for users without a bound seat are not drawn.
     */
    public final void renderSeatVideo(int id, SpeakerStateModel.SpeakerState speakerState) {
        int index = adapter.indexOfUserId(id);
        if (index >= 0) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index);
            if (holder instanceof GridLayoutRoomAdapter.SeatViewHolder) {
                ((GridLayoutRoomAdapter.SeatViewHolder) holder).renderVideo(
                        speakerState
                );
            }
        }
    }
}
