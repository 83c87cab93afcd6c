/*
 * Drives the chat screen's input bar. One InputMode value decides which of the voice, text,
 * emoticon and "more" panels is showing, and switchMode moves between them by first undoing the
 * old mode in leaveInputMode and then applying the new one. The constructor wires child renderers
 * onto sub-views and resolves the conversation. startSession then binds click and text listeners,
 * restores the saved draft and registers for activity lifecycle events; when group self info is
 * given, it also applies the mute state and subscribes to group tips. Mute state flows through
 * showShutUpLabel, which disables the whole root view and may start a per-minute countdown kept in
 * shutUpTimer; the lifecycle callback saves the draft on stop and cancels that timer on destroy.
 */
package com.vallenix.android.im.chat.input;

import android.Manifest;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.input.emoticon.EmoticonRender;
import com.vallenix.android.im.data.UserFunction;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.data.message.TextMessage;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMGroupTipsType;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.GroupMemberUtils;
import unnamed.GroupService;
import android.os.CountDownTimer;
import unnamed.ViewEnableUtils;
import unnamed.StatisticsLogger;
import unnamed.ToastUtils;
import unnamed.StringUtils2;
import unnamed.UserSession;
import unnamed.MessageSpanUtils;
import unnamed.PermissionRequest;
import unnamed.ChatHost;
import unnamed.PermissionSettings;
import unnamed.TextInputRender;
import unnamed.CollectionUtils;
import unnamed.VoiceRecordController;
import androidx.lifecycle.LifecycleEventObserver;
import unnamed.BroadcastListener;
import unnamed.GroupTipsDispatcher;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ChatTimeFormatUtils;
import unnamed.ConversationUtils;

/**
 * 聊天页输入区渲染器.
 */
public class InputRender implements BroadcastListener, LifecycleEventObserver {

    //region field
    @BindView(R.id.voice) public ImageView btnVoice;
    @BindView(R.id.emoticon) public ImageView btnEmoticon;
    @BindView(R.id.more) public ImageView btnMore;
    @BindView(R.id.send) public TextView btnSend;

    @BindView(R.id.edit_panel) public FrameLayout editPanel;
    @BindView(R.id.voice_panel) public TextView voicePanel;
    @BindView(R.id.more_panel) public RecyclerView morePanel;
    @BindView(R.id.emoticon_panel) public View emoticonPanel;
    @BindView(R.id.shut_up_label) public TextView shutUpLabelView;

    /**
     * NONE means no panel or keyboard is open. It is the starting mode and the target of
     * resetInputMode and of a second tap on the plus button.
     */
    public enum InputMode {TEXT, VOICE, EMOTICON, MORE, NONE}

    public final ChatHost host;
    public final TIMConversation conversation;
    public final View rootView;
    public final TextInputRender textInput;
    public final VoiceRecordController voiceInput;
    public final PermissionSettings morePanelRender;
    public final EmoticonRender emoticonRender;
    public final PromptInputRender promptRender;
    /**
     * Holds the running mute countdown so a new one can cancel it first and ON_DESTROY can stop
     * it; null when no countdown has been started or after destroy.
     */
    public CountDownTimer shutUpTimer;

    /**
     * Current mode. Only switchMode writes it, and leaveInputMode reads it to know which panel to
     * tear down.
     */
    public InputMode inputMode = InputMode.NONE;
    //endregion


    //region construct
    public InputRender(ChatHost host, View view) {
        this.host = host;
        this.rootView = view;
        // Binding must come before anything touches the @BindView fields; ButterKnife fills them
        // through InputRender_ViewBinding.
        ButterKnife.bind(this, view);

        //子组件创建
        EditText editView = view.findViewById(R.id.edit);
        this.textInput = new TextInputRender(host, editView);

        TextView voicePanelTextView = view.findViewById(R.id.voice_panel);
        this.voiceInput = new VoiceRecordController(host, voicePanelTextView);

        RecyclerView morePanelRecyclerView = view.findViewById(R.id.more_panel);
        this.morePanelRender = new PermissionSettings(host, morePanelRecyclerView);

        View emoticonPanelView = view.findViewById(R.id.emoticon_panel);
        this.emoticonRender = new EmoticonRender(host, emoticonPanelView);

        View promptPanelView = view.findViewById(R.id.prompt_panel);
        this.promptRender = new PromptInputRender(host, promptPanelView);

        // Resolved once and reused for reading the draft in startSession and writing it on
        // ON_STOP.
        conversation = ConversationUtils.getTIMConversation(host.getConversationType(), host.getPeerId());
    }
    //endregion

    //region public
    public void resetInputMode() {
        switchMode(InputMode.NONE);
    }

    public void fillFromMessage(Message message) {
        // Only text messages backed by a TIM message are copied; anything else leaves the edit box
        // untouched. Every element is collected in order and converted together, and the result
        // replaces the current input rather than being appended.
        if (message instanceof TextMessage && message.getTimMessage() != null) {
            List<TIMElem> timElems = new ArrayList<>();
            for (int i = 0; i < message.getTimMessage().getElementCount(); ++i) {
                timElems.add(message.getTimMessage().getElement(i));
            }
            CharSequence text = MessageSpanUtils.toSpannableOptions(timElems, false, true, 1.3f);
            textInput.setText(text);
        }
    }

    /**
     * 不带群信息开始会话
     */
    public void enterChat(boolean validGroup, UserFunction function) {
        startSession(validGroup, function, null, null);
    }

    /**
     * 开始会话.
     *
     * @param validGroup 是否属于合法群.
     * @param function   用户功能.
     * @param group      群信息，可以获取禁言信息，未提交查询则传入null.
     * @param profile    TIM中的用户信息.
     */
    public void startSession(boolean validGroup, UserFunction function, TIMGroupSelfInfo group,
                             TIMUserProfile profile) {
        // 验证群是否合法
        if (!validGroup) {
            // A seconds value of -1 still counts as limited, so the input is cleared and the input
            // area disabled, but no countdown starts because -1 is not positive. Returning here
            // also skips listener binding and lifecycle registration, so no draft is saved for
            // this session.
            showShutUpLabel("会话结束了", -1);
            return;
        }

        bindClickListeners();

        // 文本输入框模拟按钮，点击时【切换】到文本模式.
        textInput.setListeners(
                editText -> switchMode(InputMode.TEXT),
                this::updateButtons
        );

        voiceInput.bindTouchListener();

        // 表情选择面板
        emoticonRender.bindEmoticons(this::onEmoticonPicked);

        // 快捷键
        promptRender.loadPrompt();

        // 恢复输入框中的草稿
        CharSequence draft = ConversationUtils.getDraftText(conversation);
        if (!TextUtils.isEmpty(draft)) {
            textInput.setText(draft);
        }

        // From here on onStateChanged receives the activity's events, which is how the draft gets
        // saved and the timer cancelled.
        host.getActivity().getLifecycle().addObserver(this);

        // A null group means the mute state was not queried, so only the plain more panel is shown
        // and no group-tips listener is added.
        if (group != null) {
            // 加号面板的按钮
            morePanelRender.setupItems(function, GroupMemberUtils.getMemberState(group, profile),
                    GroupMemberUtils.getSelfState(group));
            // 显示禁言状态
            updateSilenceState(group);
            // 订阅群通知消息，监听禁言
            GroupTipsDispatcher.getInstance().addListener(this);
        } else {
            morePanelRender.showMorePanel(function);
        }
    }
    //endregion

    //region click
    /**
     * 为 view 绑定相关的监听器
     */
    public final void bindClickListeners() {
        // Leaving voice goes straight to text. Entering voice waits for the record-audio
        // permission result in onRecordPermissionResult, so a denied request keeps the current
        // mode and only shows a toast.
        btnVoice.setOnClickListener(v -> { //语音按钮【切换】
            if(inputMode == InputMode.VOICE) {
                switchMode(InputMode.TEXT);
            } else {
                // 点击语音时权限检查
                PermissionRequest.with(host.getActivity())
                        .permission(Manifest.permission.RECORD_AUDIO)
                        .request(this::onRecordPermissionResult);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        btnEmoticon.setOnClickListener(v -> { //表情按钮【切换】
            // Tapping while in EMOTICON returns to TEXT and raises the keyboard; tapping in any
            // other mode opens the emoticon panel.
            InputMode target = this.inputMode == InputMode.EMOTICON
                    ? InputMode.TEXT
                    : InputMode.EMOTICON;
            switchMode(target);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        btnMore.setOnClickListener(v -> { //加号按钮【切换】
            // The plus button alternates between MORE and NONE, so a second tap closes the panel
            // without raising the keyboard.
            InputMode target = this.inputMode == InputMode.MORE
                    ? InputMode.NONE
                    : InputMode.MORE;
            switchMode(target);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        btnSend.setOnClickListener(v -> { //发送按钮
            // Sends the current text through the host and then empties the box. The send button is
            // visible only while the box is non-empty (see updateButtons).
            host.sendText(textInput.getText());
            textInput.clear();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
    //endregion

    //region audio
    public void onRecordPermissionResult(boolean granted) {
        if (granted) {
            switchMode(InputMode.VOICE);
        } else {
            ToastUtils.show("请允许录音权限申请");
        }
    }
    //endregion

    //region Input
    /**
     * 在离开当前输入模式时调用，如进行一些资源的收尾工作、清理等
     */
    public final void leaveInputMode() {
        // Undoes only what switchMode did when entering the same mode, and NONE has no case
        // because entering NONE shows nothing. For example, leaving VOICE hides the voice panel,
        // shows the edit panel again and puts back the voice icon that entering VOICE had replaced
        // with the keyboard icon.
        switch (inputMode) {
            case VOICE:
                voicePanel.setVisibility(View.GONE);
                editPanel.setVisibility(View.VISIBLE);
                btnVoice.setImageResource(R.drawable.im_input_voice);
                break;
            case TEXT:
                textInput.hideKeyboard();
                break;
            case MORE:
                morePanel.setVisibility(View.GONE);
                break;
            case EMOTICON:
                btnEmoticon.setImageResource(R.drawable.im_input_emoticon);
                emoticonPanel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 插入文字
     */
    public void insertText(String masked,String origin) {
        textInput.insertText(masked,origin,true);
    }

    /**
     * Send and plus share one slot. One typed character (length 1) shows send and hides plus;
     * clearing the box (length 0) reverses that.
     */
    public final void updateButtons(Editable s) {
        boolean canSend = s.length() > 0;
        btnSend.setVisibility(canSend ? View.VISIBLE : View.GONE);
        btnMore.setVisibility(canSend ? View.GONE : View.VISIBLE);
    }

    /**
     * @param emoticon 为 null 时不做处理
     */
    public final void onEmoticonPicked(int input, Bitmap emoticon) {
        // A null bitmap returns before the statistics event, so only real picks are counted and
        // inserted.
        if (emoticon == null) return;
        StatisticsLogger.track("face.normal");
        textInput.insertEmoticon(input, emoticon);
    }
    //endregion

    //region lifecycle
    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        // Saving on each stop keeps the draft even if the activity is later destroyed;
        // startSession reads it back the next time.
        if (event == Lifecycle.Event.ON_STOP) { //保存草稿
            ConversationUtils.setDraftFromEditable(conversation, textInput.getText());
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Undoes what startSession and startShutUpCountdown set up, so no tips callback or
            // timer tick reaches the views of a destroyed activity.
            GroupTipsDispatcher.getInstance().removeListener(this);
            if (shutUpTimer != null) {
                shutUpTimer.cancel();
                shutUpTimer = null;
            }
        }
    }
    //endregion

    //region group tips
    @Override
    public void onGroupTipsReceived(TIMGroupTipsElem groupTipsElem) {
        // Only group tips of type ModifyMemberInfo whose user list contains the signed-in user's
        // id get past these checks. A null or empty user list also stops here.
        if (groupTipsElem.getType() != TIMElemType.GroupTips) return;
        if (groupTipsElem.getTipsType() != TIMGroupTipsType.ModifyMemberInfo) return;
        if (CollectionUtils.isEmpty(groupTipsElem.getUserList())) return;
        if (!groupTipsElem.getUserList().contains(UserSession.getInstance().getUserId())) return;

        // The new mute end is fetched again as fresh self info and fed back through
        // updateSilenceState via the static helper.
        GroupService.getSelfInfo(host.getPeerId())
                .subscribe(new BaseObserver<TIMGroupSelfInfo>(host.getActivity()) {
                    @Override
                    public void onData(@NonNull TIMGroupSelfInfo groupSelfInfo) {
                        refreshSilence(InputRender.this, groupSelfInfo);
                    }
                });
    }
    //endregion

    //region silence
    public final void updateSilenceState(TIMGroupSelfInfo groupSelfInfo) {
        if (groupSelfInfo == null) return;

        // The mute end is compared with epoch seconds, and 0 means not muted. For example, a mute
        // ending at now + 100 gives shutUpSeconds = 102, and both the toast text and the countdown
        // use 102 seconds. An end already in the past takes the else branch, which hides the label
        // and re-enables input with no toast, because the text is empty.
        long nowSec = System.currentTimeMillis() / 1000;
        if (groupSelfInfo.getSilenceSeconds() != 0
                && groupSelfInfo.getSilenceSeconds() > nowSec) {
            long shutUpSeconds = groupSelfInfo.getSilenceSeconds() - nowSec + 2;
            String shutUpText = String.format("你被禁言%s",
                    ChatTimeFormatUtils.formatDuration(shutUpSeconds * 1000));
            showShutUpLabel(shutUpText, shutUpSeconds);
        } else {
            showShutUpLabel("", 0);
        }
    }

    /**
     * 更新禁言状态.
     *
     * @param text    禁言文本，非空时弹出提示.
     * @param seconds 被禁言秒数，0 表示未被禁言.
     */
    public final void showShutUpLabel(String text, long seconds) {
        if (StringUtils2.isNotBlank(text)) {
            ToastUtils.show(text);
        }

        // Any non-zero value counts as muted, including the -1 used for an ended session.
        boolean limited = seconds != 0;

        if (limited) {
            textInput.clear();  // 清空编辑框
            textInput.hideKeyboard();  // 关闭键盘
        }

        // The enabled state is set on the whole root view, so a mute disables every input control
        // at once, and a call with 0 seconds enables them again.
        ViewEnableUtils.setEnabled(rootView, !limited);
        shutUpLabelView.setVisibility(limited ? View.VISIBLE : View.GONE);
        shutUpLabelView.setText(text);

        // 限制秒数小于等于0时，不启动计时器刷新文本
        if (seconds > 0) {
            startShutUpCountdown(seconds);
        }
    }

    // 开始【每分钟】刷新一次的倒计时.
    public final void startShutUpCountdown(long leftSeconds) {
        // Cancelling first means only one countdown ever writes to the label. The timer runs
        // leftSeconds * 1000 ms; for example, 102 seconds becomes 102000 ms, and each tick passes
        // the remaining milliseconds to the label text.
        if (shutUpTimer != null) shutUpTimer.cancel();
        CountDownTimer timer = new CountDownTimer(leftSeconds * 1000, 60000) { //更新颗粒度为一分钟
            @Override
            public void onFinish() {
                // On finish, showShutUpLabel is called with 0, which shows this toast, hides the
                // label, re-enables input and starts no new timer.
                applyShutUpText(InputRender.this, "你被解除禁言", 0);
            }

            @Override
            public void onTick(long l) {
                shutUpLabelView.setText(String.format("禁言中，约%s后解禁",
                        ChatTimeFormatUtils.formatDuration(l)));
            }
        };
        timer.start();
        shutUpTimer = timer;
    }

    /**
     * Static forwarders that the anonymous observer and timer call to reach the instance methods.
     */
    public static void refreshSilence(InputRender render, TIMGroupSelfInfo group) {
        render.updateSilenceState(group);
    }

    public static void applyShutUpText(InputRender render, String con, long delay) {
        render.showShutUpLabel(con, delay);
    }
    //endregion

    //region switch
    public final void switchMode(InputMode target) {
        // Re-selecting the current mode does nothing, so the toggle buttons close a panel only by
        // picking a different target.
        if (target == this.inputMode) return;
        leaveInputMode();
        this.inputMode = target;

        // NONE has no case, so switching to it only performs the teardown in leaveInputMode.
        switch (inputMode) {
            case VOICE:
                StatisticsLogger.track("chat.voice");
                voicePanel.setVisibility(View.VISIBLE);
                editPanel.setVisibility(View.GONE);
                btnVoice.setImageResource(R.drawable.im_input_keyboard);
                break;
            case TEXT:
                StatisticsLogger.track("chat.word");
                textInput.showKeyboard(); //【弹起键盘】
                break;
            case MORE:
                StatisticsLogger.track("chat.other");
                morePanel.setVisibility(View.VISIBLE);
                break;
            case EMOTICON:
                StatisticsLogger.track("chat.face");
                btnEmoticon.setImageResource(R.drawable.im_input_keyboard);
                emoticonPanel.setVisibility(View.VISIBLE);
                break;
        }
    }
    //endregion

    @Override
    public void onGroupTipsAdded(TIMGroupTipsElem tipsElem) {
        // These three group-tip callbacks defer to BroadcastListener's default behaviour; only
        // onGroupTipsReceived reacts to tips here.
        BroadcastListener.super.onGroupTipsAdded(tipsElem);
    }

    @Override
    public void onGroupTipsRemoved(TIMGroupTipsElem tipsElem) {
        BroadcastListener.super.onGroupTipsRemoved(tipsElem);
    }

    @Override
    public void onGroupTipsChanged(TIMGroupTipsElem tipsElem) {
        BroadcastListener.super.onGroupTipsChanged(tipsElem);
    }
}
