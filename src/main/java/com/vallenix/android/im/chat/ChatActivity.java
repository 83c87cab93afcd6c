package com.vallenix.android.im.chat;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.input.InputRender;
import com.vallenix.android.im.chat.input.emoticon.Emoticon;
import com.vallenix.android.im.chat.message.MessageRender;
import com.vallenix.android.im.chat.quick_ask.QuickAskPreSendRender;
import com.vallenix.android.im.chat.utils.CallPhoneUtils;
import com.vallenix.android.im.data.UserFunction;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.data.message.MessageLocatorExt;
import com.vallenix.android.im.timchat.logic.IMLogic;
import com.vallenix.android.im.timchat.model.ConversationConfig;
import com.vallenix.android.im.timchat.ui.BaseActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.ImApiFactory;
import unnamed.ChatHost;
import unnamed.MainThreadScheduler;
import unnamed.StringUtils;
import unnamed.ViewEnableUtils;
import unnamed.ViewStateHelper;

/**
 * A chat with one person (type 2) or in a group (type 1): the title bar, the message list and
 * the input. The chat needs the IM service to be signed in; otherwise it shows that state and
 * takes no input.
 */
@Route({"/im/chat/{identify}", "/im/quickAsk/chat/{identify}"})
public class ChatActivity extends BaseActivity implements ChatHost {
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_PRIVATE = 2;

    @PathVariable
    public String identify;
    @RequestParam
    public int type = TYPE_PRIVATE;
    @RequestParam
    public String name;
    @RequestParam
    public String highlightText;
    @RequestParam
    public MessageLocatorExt locator;
    @RequestParam
    public boolean fromConversationList;

    public ViewGroup messageContainer;
    public MessageRender messageRender;
    public InputRender inputRender;
    public TextView titleView;
    public TextView otherUnreadView;
    public int otherUnreadCount;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_chat;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = findViewById(R.id.bar_title);
        titleView.setText(StringUtils.isEmpty(name) ? identify : name);
        findViewById(R.id.bar_back).setOnClickListener(v -> onBackPressed());
        otherUnreadView = findViewById(R.id.other_unread_count);
        otherUnreadView.setVisibility(View.GONE);
        messageContainer = findViewById(R.id.chat_message_container);
        RecyclerView messageList = findViewById(R.id.chat_message_list);
        messageRender = new MessageRender(this, messageList);
        // A quick-ask chat (opened with the question's ids) asks for the question first.
        new QuickAskPreSendRender(this).showPreSendDialog();
        if (StringUtils.isEmpty(identify) || !IMLogic.getInstance().isLoggedIn()) {
            // Signed out of IM: nothing of the chat can be read or sent.
            View input = findViewById(R.id.chat_input);
            ViewEnableUtils.setEnabled(input, false);
            TextView label = input.findViewById(R.id.shut_up_label);
            label.setVisibility(View.VISIBLE);
            label.setText("聊天服务未连接");
            ViewStateHelper.showEmpty(messageContainer, "聊天服务未连接，请稍后再试");
            return;
        }
        inputRender = new InputRender(this, findViewById(R.id.chat_input));
        loadConversation();
    }

    public final void loadConversation() {
        Observable.zip(ImApiFactory.getApi().getConversationConfig(), ImApiFactory.getApi().getUserFunctions(),
                (config, functions) -> {
                    IMLogic.getInstance().userFunction = functions.getData();
                    return config;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserverNew<BaseRsp<ConversationConfig>>(this) {
                    @Override
                    public void onData(BaseRsp<ConversationConfig> rsp) {
                        messageRender.setupConversation(rsp.getData(), locator, 0);
                        inputRender.enterChat(true, IMLogic.getInstance().userFunction);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        inputRender.enterChat(false, null);
                        ViewStateHelper.showEmpty(messageContainer, "消息加载失败");
                    }
                });
    }

    @Override
    public void onBackPressed() {
        if (messageRender != null && messageRender.exitSelectionMode()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (messageRender != null) {
            messageRender.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public FbActivity getActivity() {
        return this;
    }

    @Override
    public FbActivity getHostActivity() {
        return this;
    }

    @Override
    public int getConversationType() {
        return type;
    }

    @Override
    public int getChatType() {
        return type;
    }

    @Override
    public String getPeerId() {
        return identify;
    }

    @Override
    public String getGroupId() {
        return type == TYPE_GROUP ? identify : null;
    }

    @Override
    public void sendText(CharSequence text) {
        messageRender.sendText(text);
    }

    @Override
    public void sendImages(List<String> paths, boolean original) {
        messageRender.sendImages(paths, original);
    }

    @Override
    public void sendFiles(List<String> paths) {
        messageRender.sendFiles(paths);
    }

    @Override
    public void insertPhrase(String phrase) {
        if (inputRender != null) {
            inputRender.insertText(phrase, null);
        }
    }

    @Override
    public void openPhone() {
        CallPhoneUtils.callPhone(this, identify);
    }

    @Override
    public void sendVoiceMessage(long duration, String path) {
        messageRender.sendVoice(duration, path);
    }

    @Override
    public void onEmoticonSelected(Emoticon emoticon) {
        messageRender.sendEmoticon(emoticon);
    }

    @Override
    public void handleRecalledMessage(Message message) {
        if (inputRender != null) {
            inputRender.fillFromMessage(message);
        }
    }

    @Override
    public void onMessageListTouched() {
        if (inputRender != null) {
            inputRender.resetInputMode();
        }
    }

    @Override
    public void onMessageShown(Message message) {
    }

    @Override
    public void onOtherConversationMessages(int count) {
        otherUnreadCount += count;
        otherUnreadView.setVisibility(View.VISIBLE);
        otherUnreadView.setText(String.valueOf(otherUnreadCount));
    }
}
