/*
 * Builds the microphone panel of the video classroom. It inflates one layout, binds its views, and
 * shows either an empty-state text or a RecyclerView that lists speakers. State arrives through
 * the ClassroomSpeakerView callbacks. onGroupChanged and onSpeakersListed both turn a speaker list
 * into calls on the single queueAdapter field, which MicQueueAdapter.create builds or swaps by
 * type. The adapters bind rows through the nested view holders, and all of them except the group
 * adapter put a header at position 0. updateMicUserView is a static helper that fills a
 * current-speaker row, and MicLandBaseView builds on this class.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.GroupInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.data.UserInfo;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.DebugLogHelper;
import unnamed.DebugLoggable;
import unnamed.StringUtils;
import unnamed.SvgaPlayHelper;
import unnamed.TimeUtils2;
import unnamed.UserManager;
import unnamed.ClassroomSpeakerView;
import unnamed.ViewHelper2;
import unnamed.ViewUtils;

public abstract class MicBaseView implements ClassroomSpeakerView, DebugLoggable {

    /**
     * Inflated with a null parent, so the root's layout_ parameters are not applied; getVideoView
     * hands this view to the caller to attach.
     */
    public View rootView;
    public Context context;
    public MicBasePresenter presenter;

    @BindView(R.id.chat_mic_port_teacher_area)
    public ConstraintLayout portTeacherArea;
    @BindView(R.id.chat_mic_curr_user)
    public ConstraintLayout currMicUserArea;
    @BindView(R.id.chat_mic_queue_recycler_view)
    public RecyclerView micQueueRecyclerView;
    @BindView(R.id.chat_mic_queue_empty)
    public TextView micQueueEmptyView;
    @BindView(R.id.chat_mic_status_btn)
    public TextView micStatusBtn;

    /**
     * Shared by onGroupChanged and onSpeakersListed. It stays null until a first non-empty list
     * arrives, and onSpeakersListed replaces it whenever the queue type changes.
     */
    public MicQueueAdapter queueAdapter;

    public MicBaseView(Context context, MicBasePresenter presenter) {
        this.context = context;
        this.presenter = presenter;
        rootView = LayoutInflater.from(context).inflate(R.layout.video_chat_mic_view, null);
        ButterKnife.bind(this, rootView);
        micQueueRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public View getVideoView() {
        return rootView;
    }

    @Override
    public void onGroupChanged(GroupInfo groupInfo, List<Speaker> speakers, int teacherId) {
        // A null group shows the no-group text and returns before any list work. Otherwise the
        // list is made visible, though the emptiness check below may hide it again.
        if (groupInfo == null) {
            micQueueRecyclerView.setVisibility(View.GONE);
            micQueueEmptyView.setVisibility(View.VISIBLE);
            micQueueEmptyView.setText("当前未进入任何分组");
            return;
        }else{
            micQueueEmptyView.setVisibility(View.GONE);
            micQueueRecyclerView.setVisibility(View.VISIBLE);
        }
        //按分组成员顺序排列，老师不在发言列表中时单独补上
        List<Speaker> groupSpeaker = new ArrayList<>();
        // Members are walked in group order, and a member appears only if found in speakers. The
        // exception is the member of type 1 whose id equals teacherId, who gets a new Speaker with
        // mic id 20 and audio open. Example: members [A, T] with only A in speakers gives [A, new
        // T].
        for(UserInfo userInfo : groupInfo.getMembers()){
            Speaker speaker = findSpeaker(userInfo.getId(), speakers);
            if(speaker==null && userInfo.getType() == 1 && userInfo.getId() == teacherId ){
                speaker = new Speaker(userInfo);
                speaker.setMicId(20);
                speaker.setAudioOpen(true);
                groupSpeaker.add(speaker);
            }
            // Looking the member up again in groupSpeaker blocks a second add. This covers both
            // the Speaker just created above and a member id that occurs twice in the group.
            Speaker finded = findSpeaker(userInfo.getId(), groupSpeaker);
            if(speaker != null && finded==null){
                groupSpeaker.add(speaker);
            }
        }

        // An empty result hides the list but leaves micQueueEmptyView with whatever text it last
        // held.
        if (CollectionUtils.isEmpty(groupSpeaker)) {
            micQueueEmptyView.setVisibility(View.VISIBLE);
            micQueueRecyclerView.setVisibility(View.GONE);
        } else {
            micQueueEmptyView.setVisibility(View.GONE);
            micQueueRecyclerView.setVisibility(View.VISIBLE);
            // A type 1 adapter is created only when none exists; an existing adapter of any type
            // is reused. The group name set as title makes the header show that name instead of
            // the type label.
            if (queueAdapter == null) {
                queueAdapter = MicQueueAdapter.create(1);
                micQueueRecyclerView.setAdapter(queueAdapter);
            }
            queueAdapter.setSpeakers(groupSpeaker);
            queueAdapter.setTitle(groupInfo.getName());
            queueAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onSpeakersListed(boolean needFreeMic, int queueType, List<Speaker> speakers) {
        // The empty text is filled only when needFreeMic is true and queueType is 0. Every other
        // combination shows an empty string; for example, needFreeMic true with queueType 1 gives
        // a blank empty view.
        if (CollectionUtils2.isEmpty(speakers)) {
            micQueueRecyclerView.setVisibility(View.GONE);
            micQueueEmptyView.setVisibility(View.VISIBLE);
            micQueueEmptyView.setText((!needFreeMic || queueType != 0) ?
                    "" : "当前无人排队");
            return;
        } else {
            micQueueEmptyView.setVisibility(View.GONE);
            micQueueRecyclerView.setVisibility(View.VISIBLE);
        }

        // A queueType of -1 leaves the adapter and its rows untouched, although the list
        // visibility above has already been switched.
        if(queueType != -1){
            // The adapter is rebuilt when its type differs, because each subclass creates
            // different row holders. Title is reset to null so the header goes back to the type
            // label.
            if (queueAdapter == null || queueAdapter.type != queueType) {
                queueAdapter = MicQueueAdapter.create(queueType);
                micQueueRecyclerView.setAdapter(queueAdapter);
            }
            queueAdapter.setTitle(null);
            queueAdapter.setSpeakers(speakers);
            queueAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onLeaveRoom() {
        currMicUserArea.setVisibility(View.GONE);
    }

    /**
     * Linear scan that returns the first speaker whose id matches. It returns null when nothing
     * matches or when CollectionUtils.isEmpty reports the list empty. It is used against both the
     * incoming speakers and the list being built.
     */
    public final Speaker findSpeaker(int userId, List<Speaker> speakers){
        if(CollectionUtils.isEmpty(speakers)){
            return null;
        }
        Speaker speaker = null;
        for (Speaker s: speakers){
            if(s.getId() == userId){
                speaker = s;
                break;
            }
        }
        return speaker;
    }

    /**
     * Fills any view that has the mic_user_* child ids. countdown is in seconds and is multiplied
     * by 1000 before formatting, so 90 becomes 90000, and its text is hidden when countdown is 0
     * or less. videoMicOpen shows the video icon and videoOpen picks its on or off drawable.
     */
    public static void updateMicUserView(View parentView, String name, boolean audioOpen, boolean videoMicOpen,
                                            boolean videoOpen, int countdown, String pre) {
        ViewHelper2 viewHelper2 = new ViewHelper2(parentView);
        viewHelper2.setText(R.id.mic_user_name, name);
        viewHelper2.setVisible(R.id.mic_user_video_state, videoMicOpen);
        viewHelper2.setImageResource(R.id.mic_user_video_state, videoOpen ? R.drawable.video_mic_video_on : R.drawable.video_mic_video_off);
        viewHelper2.setText(R.id.mic_user_countdown, String.format("%s%s",pre, TimeUtils2.formatClockAuto(countdown * 1000)));
        viewHelper2.setVisible(R.id.mic_user_countdown, countdown > 0);
        SVGAImageView micUserView = parentView.findViewById(R.id.mic_user_audio_anim);
        if(audioOpen){
            viewHelper2.setVisible(R.id.mic_user_audio_anim, true);
            viewHelper2.setVisible(R.id.mic_user_audio_anim_placeholder, false);
            // Starts the speaking animation only if isAnimating() is false, so repeated updates while
            // audio stays on do not restart it.
            if(!micUserView.isAnimating()){
                SvgaPlayHelper.playSvga(micUserView, "video_mic_speaking.svga", 0,  false);
            }
        }else{
            viewHelper2.setVisible(R.id.mic_user_audio_anim, false);
            viewHelper2.setVisible(R.id.mic_user_audio_anim_placeholder, true);
            // Audio off swaps the animation for its placeholder and calls stopAnimation() on the
            // animation view.
            micUserView.stopAnimation();
        }
    }

    /**
     * These three overrides only forward to the ClassroomSpeakerView defaults; MicLandBaseView
     * overrides them with its own state changes.
     */
    @Override
    public void onClassStarted() {
        ClassroomSpeakerView.super.onClassStarted();
    }

    @Override
    public void showHint(String info) {
        ClassroomSpeakerView.super.showHint(info);
    }

    @Override
    public void onClassEnded() {
        ClassroomSpeakerView.super.onClassEnded();
    }

    /**
     * Each DebugLoggable method passes this instance as the first argument to the matching
     * DebugLogHelper call.
     */
    @Override
    public String getDebugTag() {
        return DebugLogHelper.getDebugTag(this);
    }

    @Override
    public void d(String tag, String msg) {
        DebugLogHelper.logDebugWithTag(this, tag, msg);
    }

    @Override
    public void logInfo(String tag, String msg) {
        DebugLogHelper.logInfo(this, tag, msg);
    }

    @Override
    @Deprecated
    public void log(String msg) {
        DebugLogHelper.log(this, msg);
    }

    @Override
    public void e(String tag, String msg) {
        DebugLogHelper.logErrorWithTag(this, tag, msg);
    }

    @Override
    public void logWarn(String tag, String msg) {
        DebugLogHelper.logWarn(this, tag, msg);
    }

    @Override
    public void d(String msg) {
        DebugLogHelper.logDebug(this, msg);
    }

    @Override
    public void e(String msg) {
        DebugLogHelper.logError(this, msg);
    }

    /**
     * Header row for position 0. bindHeadType shows the free-mic label on a blue background when
     * viewType is 1, and the queue label otherwise. bindHeadTitle puts the group-discussion label
     * before a non-empty title.
     */
    public static class QueueHeadViewHolder extends RecyclerView.ViewHolder {

        public QueueHeadViewHolder(ViewGroup parent) {
            super(ViewUtils.inflateView(parent, R.layout.video_chat_mic_queue_head, false));
        }

        public void bindHeadType(int viewType) {
            // The cast requires the head layout's root view to be a TextView.
            TextView tv = (TextView) itemView;
            boolean isFreeMic = viewType == 1;
            tv.setText(isFreeMic ? "多人语音" : "排队");
            tv.setBackgroundResource(isFreeMic ? R.drawable.video_chat_mic_queue_head_bg_blue :
                    R.drawable.video_chat_mic_queue_head_bg);
        }

        public void bindHeadTitle(String title) {
            TextView tv = (TextView) itemView;
            tv.setText(!StringUtils.isEmpty(title) ? "分组讨论 • " + title : "分组讨论");
            tv.setBackgroundResource(R.drawable.video_chat_mic_queue_head_bg_blue);
        }
    }

    /**
     * Row for the free-mic list. The position passed in is the adapter position, which starts at 1
     * after the header, so it also serves as the number shown.
     */
    public static class FreeMicItemViewHolder extends RecyclerView.ViewHolder implements DebugLoggable {

        public FreeMicItemViewHolder(ViewGroup parent) {
            super(ViewUtils.inflateView(parent, R.layout.video_mic_queue_freemic_item_view, false));
        }

        public void bindItem(int position, Speaker speaker) {
            // The current user's own row gets the fixed label and a highlight color in place of
            // the speaker name.
            boolean me = speaker.getId() == UserManager.getInstance().getUserId();
            String name = me ? "我的发言" : speaker.getName();
            TextView nameTextView = itemView.findViewById(R.id.mic_queue_name);
            nameTextView.setText(String.format("%s. %s", position, name));
            nameTextView.setTextColor(me ? 0xFF3C7CFC : 0xFF8A9095);

            ImageView queueIcon = itemView.findViewById(R.id.mic_queue_mic_state);
            View forbiddenView = itemView.findViewById(R.id.mic_queue_status_forbidden);
            SVGAImageView svgaImageView = itemView.findViewById(R.id.mic_queue_svga);
            // All three state views are hidden first because holders are rebound, and then at most
            // one is shown. The animation shows when the speaker has audio permission and open
            // audio, the forbidden mark when there is no permission, and the mic icon when audio
            // is permitted but closed.
            queueIcon.setVisibility(View.GONE);
            forbiddenView.setVisibility(View.GONE);
            svgaImageView.setVisibility(View.GONE);
            if (speaker.hasAudioPermission() && speaker.isAudioOpen()) {
                svgaImageView.setVisibility(View.VISIBLE);
                SvgaPlayHelper.playSvga(svgaImageView, "video_mic_speaking.svga", 0, true);
            } else {
                svgaImageView.stopAnimation();
                if (!speaker.hasAudioPermission()) {
                    forbiddenView.setVisibility(View.VISIBLE);
                } else if (!speaker.isAudioOpen()) {
                    queueIcon.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public String getDebugTag() {
            return DebugLogHelper.getDebugTag(this);
        }

        @Override
        public void d(String tag, String msg) {
            DebugLogHelper.logDebugWithTag(this, tag, msg);
        }

        @Override
        public void logInfo(String tag, String msg) {
            DebugLogHelper.logInfo(this, tag, msg);
        }

        @Override
        @Deprecated
        public void log(String msg) {
            DebugLogHelper.log(this, msg);
        }

        @Override
        public void e(String tag, String msg) {
            DebugLogHelper.logErrorWithTag(this, tag, msg);
        }

        @Override
        public void logWarn(String tag, String msg) {
            DebugLogHelper.logWarn(this, tag, msg);
        }

        @Override
        public void d(String msg) {
            DebugLogHelper.logDebug(this, msg);
        }

        @Override
        public void e(String msg) {
            DebugLogHelper.logError(this, msg);
        }
    }

    /**
     * Plain TextView built in code with no layout file. Single line, end ellipsis and text size
     * are reapplied on every bind, and the number shown is the one the adapter passes.
     */
    public static class SpeakerItemViewHolder extends RecyclerView.ViewHolder {

        public SpeakerItemViewHolder(ViewGroup parent) {
            super(new TextView(parent.getContext()));
        }

        public void bindSpeaker(int position, Speaker speaker) {
            TextView textView = (TextView) itemView;
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            boolean me = speaker.getId() == UserManager.getInstance().getUserId();
            String name = me ? "我的麦序" : speaker.getName();
            textView.setText(String.format("%s. %s", position, name));
            textView.setTextColor(me ? 0xFFFFB21B : 0xFF8A9095);
            // COMPLEX_UNIT_PX is needed because getDimensionPixelSize already returns pixels; the
            // default sp unit would scale the size a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    textView.getResources().getDimensionPixelSize(R.dimen.video_mic_queue_item_text));
        }
    }

    /**
     * Base adapter that holds a copy of the speaker list, an optional header title and a type
     * code. create maps 1 to free-mic, 0 to speaker queue and 2 to group, and returns null for any
     * other value.
     */
    public abstract static class MicQueueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public String title;
        public List<Speaker> speakers = new ArrayList<>();
        public int type;

        public MicQueueAdapter(int type) {
            this.type = type;
        }

        public static MicQueueAdapter create(int type) {
            if (1 == type) {
                return new FreeMicQueueAdapter();
            } else if (type == 0) {
                return new SpeakerQueueAdapter();
            } else if (2 == type) {
                return new GroupQueueAdapter();
            }
            return null;
        }

        @Override
        public int getItemCount() {
            // Adds one row for the header at position 0, so an empty list still yields 1 row;
            // GroupQueueAdapter overrides this to drop the header.
            return speakers.size() + 1;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Copies into the adapter's own list, so later changes to the caller's list are not seen
         * until the next call. Callers must still call notifyDataSetChanged.
         */
        public void setSpeakers(List<Speaker> speakers) {
            this.speakers.clear();
            this.speakers.addAll(speakers);
        }

        // 位置 0 为表头
        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type. onCreateViewHolder therefore sees 0 only for
            // the header, and a holder is reused only for the same position.
            return position;
        }
    }

    public static class FreeMicQueueAdapter extends MicQueueAdapter {

        public FreeMicQueueAdapter() {
            super(1);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return new QueueHeadViewHolder(parent);
            }
            return new FreeMicItemViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // A non-empty title, as set by onGroupChanged, wins over the type label. Item rows
            // read speakers at position - 1 to skip the header.
            if (holder instanceof QueueHeadViewHolder) {
                if (StringUtils.isEmpty(title)) {
                    ((QueueHeadViewHolder) holder).bindHeadType(type);
                } else {
                    ((QueueHeadViewHolder) holder).bindHeadTitle(title);
                }
            } else if (holder instanceof FreeMicItemViewHolder) {
                ((FreeMicItemViewHolder) holder).bindItem(position, speakers.get(position - 1));
            }
        }
    }

    public static class SpeakerQueueAdapter extends MicQueueAdapter {

        public SpeakerQueueAdapter() {
            super(0);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return new QueueHeadViewHolder(parent);
            }
            return new SpeakerItemViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Same header rule as FreeMicQueueAdapter, with SpeakerItemViewHolder rows reading
            // speakers at position - 1.
            if (holder instanceof QueueHeadViewHolder) {
                if (StringUtils.isEmpty(title)) {
                    ((QueueHeadViewHolder) holder).bindHeadType(type);
                } else {
                    ((QueueHeadViewHolder) holder).bindHeadTitle(title);
                }
            } else if (holder instanceof SpeakerItemViewHolder) {
                ((SpeakerItemViewHolder) holder).bindSpeaker(position, speakers.get(position - 1));
            }
        }
    }

    public static class GroupQueueAdapter extends MicQueueAdapter{

        public GroupQueueAdapter() {
            super(2);
        }

        @Override
        public int getItemCount() {
            return speakers.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SpeakerItemViewHolder(parent);
        }

        /**
         * There is no header here, so the count is the list size and rows are numbered with
         * position + 1; the speaker at position 0 is shown as 1.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((SpeakerItemViewHolder) holder).bindSpeaker(position+1, speakers.get(position));
        }
    }

}
