/*
 * Shows an exam-preparation screen as a RecyclerView list: a header built from ExamPrepareData,
 * followed by steps whose step type selects a row for a video, a device check, drawing lots or
 * entering the exam. getItemViewType maps each item to a view type, onCreateViewHolder turns that
 * type into a holder, and onBindViewHolder casts the item and hands it to that holder's bind
 * method. The rows compare each step's status and times with the current clock to pick active,
 * plain or disabled button styles. Taps are reported through PrepareActionListener. The video
 * playback position lives in one static field shared by every adapter and video row.
 */
package com.vallenix.android.module.interview_jams.prepare;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.prepare.data.ExamPrepareData;
import com.vallenix.android.module.interview_jams.prepare.data.InterviewJam;
import com.vallenix.android.videoplayer.FbVideoPlayerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.ToastUtils;
import unnamed.RouteRequest;
import unnamed.TimeFormatUtils;
import com.bumptech.glide.Glide;
import unnamed.Router;
import androidx.constraintlayout.widget.ConstraintSet;
import unnamed.CollectionUtils2;
import unnamed.AudioPlayerCallback;

public class PrepareListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The header holder reads this once, when it is created, while the drawing and exam holders
     * read it on every bind. setListener must therefore come before the rows are created if the
     * header is to see it.
     */
    public PrepareActionListener listener;
    /**
     * Passed to TitleBar.setBackable of every header holder this adapter creates.
     */
    public final boolean showBack;

    /**
     * A mixed list: an ExamPrepareData header plus ExamPrepareData.PrepareStep entries. Null is
     * treated as an empty list.
     */
    public List<Object> items;
    /**
     * Static, so the last position reported by any video row survives recycling and becomes the
     * start position of the next setVideo call, across all adapter instances.
     */
    public static int videoProgress;

    public static int getVideoProgress() {
        return videoProgress;
    }

    /**
     * Stores the value and returns it unchanged.
     */
    public static int setVideoProgress(int progress) {
        videoProgress = progress;
        return videoProgress;
    }

    public PrepareListAdapter(boolean showBack) {
        this.showBack = showBack;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so getItemViewType and onBindViewHolder are never called
        // before setItems.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a PrepareStep, the header included, gets view type 0. A step
        // returns its own step type unchanged, e.g. 10, which onCreateViewHolder turns into a
        // device-check row.
        Object item = items.get(position);
        int viewType = 0;
        if (item instanceof ExamPrepareData.PrepareStep) {
            viewType = ((ExamPrepareData.PrepareStep) item).getStepType();
        }
        return viewType;
    }

    public PrepareListAdapter setListener(PrepareActionListener listener) {
        this.listener = listener;
        return this;
    }

    public void setItems(List<Object> items) {
        // Keeps the caller's list by reference without copying it. notifyDataSetChanged rebinds
        // every row, so later edits to the list need another setItems or notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // The header is matched by item type and the other rows by holder type. The step casts
        // assume the view type chosen for this position produced this holder. A non-step item that
        // is not ExamPrepareData still gets a header holder, but it matches no branch and is left
        // unbound.
        if (item instanceof ExamPrepareData) {
            ((HeaderViewHolder) holder).bind(((ExamPrepareData) item));
        } else if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).bind(((ExamPrepareData.PrepareStep) item));
        } else if (holder instanceof EntryDeviceCheckViewHolder) {
            ((EntryDeviceCheckViewHolder) holder).bind(((ExamPrepareData.PrepareStep) item));
        } else if (holder instanceof EntryDrawingViewHolder) {
            ((EntryDrawingViewHolder) holder).bind(((ExamPrepareData.PrepareStep) item), listener);
        } else if (holder instanceof EntryExamViewHolder) {
            ((EntryExamViewHolder) holder).bind(((ExamPrepareData.PrepareStep) item), listener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any other type falls to the exam row, e.g. a step type of 30 or -1 creates an
        // EntryExamViewHolder.
        switch (viewType) {
            case 0:
                return new HeaderViewHolder(parent, listener, showBack);
            case 1:
                return new VideoViewHolder(parent);
            case 10:
                return new EntryDeviceCheckViewHolder(parent);
            case 20:
                return new EntryDrawingViewHolder(parent);
            default:
                return new EntryExamViewHolder(parent);
        }
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by each subclass's bind. It is null until the first bind, which the click handlers
         * and getTimeRange check for.
         */
        public ExamPrepareData.PrepareStep step;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Each of the three styles sets visibility, clickability, background, text color, text and
         * gravity, so a recycled view keeps nothing from an earlier style. Active is the only
         * style that leaves the view clickable.
         */
        public static void applyActiveStyle(@NonNull TextView view, String txt) {
            view.setVisibility(View.VISIBLE);
            view.setClickable(true);
            view.setBackgroundResource(R.drawable.interview_jams_orange_rounded_bg);
            view.setTextColor(0xffffffff);
            view.setText(txt);
            view.setGravity(Gravity.CENTER);
        }

        /**
         * A non-clickable label with no background and right-aligned text, used for final states
         * such as a confirmed check or a draw time that has passed.
         */
        public static void applyPlainStyle(@NonNull TextView view, String txt) {
            view.setVisibility(View.VISIBLE);
            view.setClickable(false);
            view.setBackground(null);
            view.setTextColor(0xff9ea5bb);
            view.setText(txt);
            view.setGravity(Gravity.RIGHT);
        }

        /**
         * Turns clickability off. A non-clickable view does not pass taps to its OnClickListener,
         * so a caller that still wants taps to reach the handler must call setClickable(true)
         * after this.
         */
        public static void applyDisabledStyle(@NonNull TextView view, String txt) {
            view.setVisibility(View.VISIBLE);
            view.setClickable(false);
            view.setBackgroundResource(R.drawable.interview_jams_gray_rounded_bg);
            view.setTextColor(0xffc7c8d1);
            view.setText(txt);
            view.setGravity(Gravity.CENTER);
        }

        /**
         * Formats the bound step's start and end times as one range string. Returns null before
         * the first bind.
         */
        public String getTimeRange() {
            if (step != null) {
                return TimeFormatUtils.formatTimeRange(step.getStartTime(), step.getEndTime());
            }
            return null;
        }

        public int getStatus() {
            // Returns 1 when no step is bound.
            return step != null ? step.getStatus() : 1;
        }
    }

    public static class VideoViewHolder extends BaseViewHolder {
        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.expend_icon)
        public ImageView expend;

        @BindView(R.id.video_wrapper)
        public View viewWrapper;

        @BindView(R.id.video)
        public FbVideoPlayerView video;

        @BindView(R.id.loading)
        public View loading;

        public VideoViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.interview_jams_prepare_video_item, parent, false));
            ButterKnife.bind(this, itemView);
            // Sets the local cover image straight away, so the player shows a cover before bind
            // loads the remote one.
            video.getCoverView().setImageResource(R.drawable.interview_jams_prepare_video_cover);
            expend.setOnClickListener(v -> {
                // When the wrapper is visible, hides it and resets the icon's rotation; otherwise
                // shows it and turns the icon 180 degrees. The wrapper's visibility itself serves
                // as the toggle state, so a recycled row keeps whatever state its wrapper was left
                // in.
                if (viewWrapper.getVisibility() == View.VISIBLE) {
                    expend.setRotation(0f);
                    viewWrapper.setVisibility(View.GONE);
                } else {
                    expend.setRotation(180f);
                    viewWrapper.setVisibility(View.VISIBLE);
                }
                // Every click handler in this adapter passes its view to the Sensors Data
                // auto-track helper on each exit path, early returns included.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void bind(@NonNull ExamPrepareData.PrepareStep step) {
            this.step = step;
            this.title.setText(step.getTitle());

            // Only a VideoDetail payload sets up the player. Any other payload changes just the
            // title.
            if (step.getPayload() instanceof ExamPrepareData.VideoDetail) {
                ExamPrepareData.VideoDetail videoDetail = (ExamPrepareData.VideoDetail) step.getPayload();
                // Starting at getVideoProgress resumes from the position that any video row last
                // reported. onProgress writes its second argument back into that static field.
                video.setVideo("", videoDetail.getVideoUrl(), PrepareListAdapter.getVideoProgress(), new AudioPlayerCallback() {
                    @Override
                    public void onPrepared() {
                        loading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onBuffering(boolean buffering) {
                        // The loading view is shown while the player buffers, and hidden when
                        // buffering ends or the video is prepared.
                        loading.setVisibility(buffering ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onProgress(int cost, int progress) {
                        PrepareListAdapter.setVideoProgress(progress);
                    }
                });
                // The placeholder and the error image are both the local cover, so a missing or
                // failing cover URL still leaves an image in place.
                Glide.with(video).load(videoDetail.getVideoCoverUrl())
                        .placeholder(R.drawable.interview_jams_prepare_video_cover)
                        .error(R.drawable.interview_jams_prepare_video_cover)
                        .into(video.getCoverView());
            }
        }
    }

    public static class EntryDeviceCheckViewHolder extends BaseViewHolder {
        @BindView(R.id.content)
        public TextView content;

        @BindView(R.id.test_device)
        public TextView testDevice;

        public EntryDeviceCheckViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.interview_jams_prepare_device_check_item, parent, false));
            ButterKnife.bind(this, itemView);
            testDevice.setOnClickListener(v -> {
                // Does nothing until a step is bound. After that, it opens the device-test route
                // with request code 2100 and passes the camera and microphone failure messages as
                // parameters.
                if (this.step != null) {
                    Router.getInstance().open(itemView.getContext(), new RouteRequest.RouteRequestBuilder()
                            .path("/device/test")
                            .requestCode(2100)
                            .addParam("cameraTestFailedMsg", "请进入手机设置确认系统摄像头权限是否已打开，若打开后还无法显示，建议更换手机设备或通过青禾pc端参加模考")
                            .addParam("microphoneTestFailedMsg", "如果听不到，请进入手机设置确认系统麦克风权限是否开启，也可尝试调整音量或插入/拔出耳机，若打开后还无法显示，建议更换手机设备或通过青禾pc端参加模考")
                            .build());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void bind(ExamPrepareData.PrepareStep step) {
            this.step = step;
            // Status below 5 shows a disabled "test now" button, 5 to 9 an active one, and 10 or
            // more lets the DeviceCheckDetail test result decide. E.g. status 12 with result -1
            // gives an active "check again" button, and result 1 gives a plain "confirmed" label.
            if (step.getStatus() < 5) {
                applyDisabledStyle(testDevice, "立即测试");
            } else if (step.getStatus() < 10) {
                applyActiveStyle(testDevice, "立即测试");
            } else if (step.getPayload() instanceof ExamPrepareData.DeviceCheckDetail) {
                ExamPrepareData.DeviceCheckDetail checkDetail = (ExamPrepareData.DeviceCheckDetail) step.getPayload();
                switch (checkDetail.getTestResult()) {
                    case -1:
                        applyActiveStyle(testDevice, "重新检测");
                        break;
                    case 0:
                        applyActiveStyle(testDevice, "立即测试");
                        break;
                    case 1:
                        applyPlainStyle(testDevice, "已确认");
                        break;
                    // Other results apply no style, and neither does a status of 10 or more with a
                    // non-DeviceCheckDetail payload. In both cases the button keeps the look from
                    // this view's previous bind.
                    default:
                        break;
                }
            }

        }
    }

    public static class EntryDrawingViewHolder extends BaseViewHolder {
        @BindView(R.id.content)
        public TextView content;

        @BindView(R.id.hint)
        public TextView hint;

        @BindView(R.id.start_draw)
        public TextView startDrawBtn;

        @BindView(R.id.group_views)
        public Group groupViews;

        @BindView(R.id.number_views)
        public Group numberViews;

        @BindView(R.id.group)
        public TextView drawGroup;

        @BindView(R.id.number)
        public TextView drawNumber;

        @BindView(R.id.number_hint)
        public TextView number_hint;

        /**
         * Cast from itemView, so the root of the item layout must be a ConstraintLayout. Every
         * ConstraintSet in bind is applied to it.
         */
        public ConstraintLayout rootLayout;

        /**
         * Replaced from the adapter's listener on each bind.
         */
        public PrepareActionListener listener;

        public EntryDrawingViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.interview_jams_prepare_entry_drawing_item, parent, false));
            rootLayout = (ConstraintLayout) itemView;
            ButterKnife.bind(this, itemView);
            startDrawBtn.setOnClickListener(v -> {
                if (step != null) {
                    // The checks run in order. Before the step's start time the user is told to
                    // draw lots during the time range. Otherwise, below status 5, they are told to
                    // finish the device check first. Only after both checks does onDrawLots run.
                    // With no step bound, both checks are skipped and the listener is called
                    // directly.
                    if (System.currentTimeMillis() < step.getStartTime()){
                        ToastUtils.show("请在" + getTimeRange() + "期间抽签");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    } else if (step.getStatus() < 5) {
                        ToastUtils.show("请先完成设备检测");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                }
                if (listener != null) {
                    listener.onDrawLots();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void bind(@NonNull ExamPrepareData.PrepareStep step, PrepareActionListener listener) {
            this.step = step;
            this.listener = listener;
            content.setText(step.getTitle());
            hint.setVisibility(View.VISIBLE);
            // Reloading the constraints from the layout resource undoes what a previous bind did
            // to this recycled row, namely the cleared left constraint of content and the
            // reconnected number_hint. The branches below then apply their own changes.
            ConstraintSet builder = new ConstraintSet();
            builder.load(itemView.getContext(), R.layout.interview_jams_prepare_entry_drawing_item);
            builder.applyTo(rootLayout);

            // Status below 5 gets the disabled look but is made clickable again, so a tap reaches
            // the handler and shows a toast instead of doing nothing.
            if (step.getStatus() < 5) {
                applyDisabledStyle(startDrawBtn, "立即抽签");
                startDrawBtn.setClickable(true);
            } else if (step.getStatus() < 10) {
                // Status 5 to 9 is active until the step's end time. After that it shows a plain
                // "drawing time has passed" label and hides the hint.
                if (System.currentTimeMillis() < step.getEndTime()) {
                    applyActiveStyle(startDrawBtn, "立即抽签");
                } else {
                    applyPlainStyle(startDrawBtn, "抽签时间已过");
                    hint.setVisibility(View.GONE);
                }
            } else {
                // Status 10 or more: with a user draw, the drawn number replaces the button and
                // hint. Without a DrawLotsDetail payload, the plain "time has passed" label is
                // shown.
                if (step.getPayload() instanceof ExamPrepareData.DrawLotsDetail) {
                    ExamPrepareData.DrawLotsDetail drawLotsDetail = ((ExamPrepareData.DrawLotsDetail) step.getPayload());
                    // A DrawLotsDetail with no user draw stops here, with the title and hint
                    // already set and the button not restyled.
                    if (drawLotsDetail.getUserDraw() == null) { return; }

                    startDrawBtn.setVisibility(View.GONE);
                    hint.setVisibility(View.GONE);
                    drawNumber.setText(drawLotsDetail.getUserDraw().getDisDrawIndex());
                    numberViews.setVisibility(View.VISIBLE);

                    // Clears the content view's left constraint.
                    builder.clone(rootLayout);
                    builder.clear(content.getId(), ConstraintSet.LEFT);
                    builder.applyTo(rootLayout);

                    // When showRoomDraw is true, the room group is shown with its display text
                    // alongside the number.
                    if (drawLotsDetail.getUserDraw().isShowRoomDraw()) {
                        groupViews.setVisibility(View.VISIBLE);
                        drawGroup.setText(drawLotsDetail.getUserDraw().getDisRoomDraw());
                    } else {
                        groupViews.setVisibility(View.GONE);
                        // Cloning again picks up the constraints just applied, so this change
                        // builds on the cleared left constraint.
                        builder.clone(rootLayout);
                        // Arguments 7 and 0 are ConstraintSet.END and ConstraintSet.PARENT_ID, so
                        // number_hint's end is pinned to the parent's end while the room group is
                        // hidden.
                        builder.connect(number_hint.getId(), 7, 0, 7, 0);
                        builder.applyTo(rootLayout);
                    }

                } else {
                    applyPlainStyle(startDrawBtn, "抽签时间已过");
                }
            }
        }
    }

    public static class EntryExamViewHolder extends BaseViewHolder {
        @BindView(R.id.content)
        public TextView content;

        @BindView(R.id.view_question_time)
        public TextView viewQuestionsTime;

        @BindView(R.id.exam_time)
        public TextView examTime;

        @BindView(R.id.view_examination)
        public TextView viewExamination;

        @BindView(R.id.exam_entry)
        public TextView examEntry;

        @BindView(R.id.hint)
        public TextView hint;

        /**
         * Holds the payload from the last bind that had an ExamDetail. Both click handlers pass it
         * to the listener, and both do nothing while it or the listener is null.
         */
        public ExamPrepareData.ExamDetail examDetail;

        public PrepareActionListener listener;

        @BindView(R.id.question_views_wrapper)
        public View viewExaminationWrapper;

        @BindView(R.id.hint_icon)
        public View hintIcon;

        public EntryExamViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.interview_jams_prepare_entry_exam_item, parent, false));
            ButterKnife.bind(this, itemView);
            viewExamination.setOnClickListener(v -> {
                if (listener != null && examDetail != null) {
                    listener.onViewExamination(examDetail);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            examEntry.setOnClickListener(v -> {
                if (listener != null && examDetail != null) {
                    // Only an exam status of -1 is stopped here. Every other status goes to
                    // onEnterExam, whatever the bound step's status is.
                    if (examDetail.getStatus() == -1) {
                        // 迟到不能参加模考
                        ToastUtils.show("您已迟到，错过本次模考");
                    } else {
                        listener.onEnterExam(examDetail);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void bind(ExamPrepareData.PrepareStep step, PrepareActionListener listener) {
            this.step = step;
            this.listener = listener;
            this.content.setText(step.getTitle());
            // Both buttons start disabled and so ignore taps. The checks below make each one
            // active only when its time or status allows.
            applyDisabledStyle(viewExamination, "查看考题");
            applyDisabledStyle(examEntry, "进入考场");
            if (step.getPayload() instanceof ExamPrepareData.ExamDetail) {
                examDetail = ((ExamPrepareData.ExamDetail) step.getPayload());
                // The hint text and its icon are shown or hidden together, depending on whether
                // CollectionUtils2.isEmpty reports the user hint as empty.
                if (CollectionUtils2.isEmpty(examDetail.getUserHint())) {
                    hint.setVisibility(View.GONE);
                    hintIcon.setVisibility(View.GONE);
                } else {
                    hint.setText(examDetail.getUserHint());
                    hint.setVisibility(View.VISIBLE);
                    hintIcon.setVisibility(View.VISIBLE);
                }

                examTime.setText(TimeFormatUtils.formatDateTimeRange(examDetail.getExamStartTime(), examDetail.getExamEndTime()));
                ExamPrepareData.JamSheet jamSheet = examDetail.getJamSheet();
                long now = System.currentTimeMillis();
                // With no JamSheet, the question-viewing wrapper keeps its earlier visibility and
                // the view button stays disabled.
                if (jamSheet != null) {
                    if (jamSheet.isShowBeforeExam()) {
                        viewExaminationWrapper.setVisibility(View.VISIBLE);
                    } else {
                        viewExaminationWrapper.setVisibility(View.GONE);
                    }
                    viewQuestionsTime.setText(TimeFormatUtils.formatDateTimeRange(jamSheet.getViewStartTime(), jamSheet.getViewEndTime()));
                    // Only the viewing start time is compared here. The viewing end time is just
                    // displayed.
                    if (now >= jamSheet.getViewStartTime()) {
                        applyActiveStyle(viewExamination, "查看考题");
                    }
                }
                // Entry becomes active once the step status reaches 10 or the clock passes the
                // step's start time, e.g. status 5 at any moment after startTime. The button label
                // comes from getStatusHint.
                if (step.getStatus() >= 10 || System.currentTimeMillis() > step.getStartTime()) {
                    applyActiveStyle(examEntry, examDetail.getStatusHint());
                }
            }
        }
    }

    /**
     * The header row is not a BaseViewHolder: it has no step and is bound with the whole
     * ExamPrepareData.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_bar)
        public TitleBar titleBar;

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.subtitle)
        public TextView subTitle;

        @BindView(R.id.time)
        public TextView time;

        @BindView(R.id.time_wrapper)
        public View timeWrapper;

        public PrepareActionListener listener;

        /**
         * A static accessor the anonymous title-bar listener uses to read the holder's listener at
         * click time.
         */
        public static PrepareActionListener getListener(HeaderViewHolder holder) {
            return holder.listener;
        }

        public HeaderViewHolder(@NonNull ViewGroup parent, PrepareActionListener listener, boolean showBack) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.interview_jams_prepare_header_item, parent, false));
            ButterKnife.bind(this, itemView);
            this.listener = listener;
            // Runs after ButterKnife.bind, which fills titleBar. Reversing the order would
            // dereference a null field.
            titleBar.setBackable(showBack);
            titleBar.setListener(new TitleBar.TitleBarListener() {
                @Override
                public boolean onBackClick() {
                    if (HeaderViewHolder.getListener(HeaderViewHolder.this) != null) {
                        HeaderViewHolder.getListener(HeaderViewHolder.this).onBack();
                    }
                    // Returns true even when no listener is set.
                    return true;
                }
            });
        }

        public void bind(@NonNull ExamPrepareData examPrepareData) {
            // The title and subtitle change only when an InterviewJam is present. The time line
            // always shows getHint.
            if (examPrepareData.getInterviewJam() != null) {
                InterviewJam jam = examPrepareData.getInterviewJam();
                title.setText(jam.getTitle());
                subTitle.setText(jam.getSubTitle());
            }

            time.setText(examPrepareData.getHint());
        }
    }

    /**
     * Callbacks raised by the rows: onBack from the header's title bar, onDrawLots from the
     * drawing row, and onEnterExam and onViewExamination from the exam row with its ExamDetail.
     */
    public interface PrepareActionListener {
        void onBack();

        void onEnterExam(@NonNull ExamPrepareData.ExamDetail examDetail);

        void onDrawLots();

        void onViewExamination(@NonNull ExamPrepareData.ExamDetail examDetail);
    }
}
