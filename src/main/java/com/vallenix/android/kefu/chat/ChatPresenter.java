/*
 * Drives a customer-service chat screen: it logs the current user into the helpdesk client, loads
 * the conversation, keeps an in-memory message list and reports each change to a ChatView2. The
 * flow starts with init, which on success sets toUser and conversation, registers the listeners,
 * prepends history and binds the chat; the send methods and loadMoreMessages rely on those fields.
 * Outgoing messages pass through dispatchMessage, which shows them locally before sending.
 * Incoming messages, recall commands and queue counts arrive through the listeners and are handed
 * to the view on the UI thread. Listeners and the init subscription are released when the
 * lifecycle owner is destroyed.
 */
package com.vallenix.android.kefu.chat;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.kefu.CauseException;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.Message;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.model.AgentIdentityInfo;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.hyphenate.helpdesk.model.QueueIdentityInfo;
import com.hyphenate.helpdesk.model.ToCustomServiceInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.hyphenate.util.EMLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import unnamed.KefuAccountHelper;
import unnamed.ChatSettings;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.UserManager;
import androidx.lifecycle.OnLifecycleEvent;
import unnamed.ToastUtils;
import unnamed.AppContextHolder;
import unnamed.Router;
import unnamed.DebugLoggable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import unnamed.CollectionUtils2;
import androidx.lifecycle.LifecycleObserver;
import unnamed.RobotMenuViewHolder;
import androidx.lifecycle.LifecycleOwner;
import unnamed.JsonUtils2;
import androidx.core.util.Consumer;
import unnamed.KefuModule;

public class ChatPresenter implements RobotMenuViewHolder.OnMenuItemClickListener, DebugLoggable, LifecycleObserver {
    public final ChatView2 view;
    public final Context context;

    /**
     * Written by listener callbacks, UI calls and the removal loops; a CopyOnWriteArrayList lets
     * those loops call remove while iterating, because each iterator walks a snapshot and does not
     * throw ConcurrentModificationException.
     */
    public final List<Message> messages = new CopyOnWriteArrayList<>();

    public QueueIdentityInfo queueInfo;
    public AgentIdentityInfo agentInfo;
    public VisitorInfo visitorInfo;
    /**
     * Recipient of every outgoing message; init sets it only after a logged-in user is found, so
     * it is null before that.
     */
    public String toUser;

    /**
     * Stays null until login succeeds; loadMessages and deleteMessage check it and then skip the
     * stored conversation.
     */
    public Conversation conversation;

    /**
     * Kept so onDestroy can cancel a login that is still running.
     */
    private Disposable initDisposable;

    /**
     * Receives ordinary incoming chat messages from the helpdesk ChatManager.
     */
    public final ChatManager.MessageListener messageListener = new ChatManager.MessageListener() {
        @Override
        public void onMessage(List<Message> list) {
            d("onMessage:" + JsonUtils2.toJson(list));
            for (Message message : list) {
                if (CollectionUtils2.isEmptyMap(message.ext())) {
                    // An empty ext only skips the attribute logging; the message is still appended
                    // below with the rest of the batch.
                    continue;
                }
                try {
                    if (message.ext().containsKey("weichat")) {
                        d("message attribute weichat: " + message.getStringAttribute("weichat"));
                    }
                    if (message.ext().containsKey("msgtype")) {
                        d("message attribute msgtype: " + message.getStringAttribute("msgtype"));
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
            // The whole batch is appended at the end, and the view is told through runOnUiThread.
            ChatPresenter.this.messages.addAll(list);
            AppContextHolder.getInstance().runOnUiThread(view::onNewMessage);
        }

        @Override
        public void onCmdMessage(List<Message> list) {
            d("onCmdMessage:" + JsonUtils2.toJson(list));
        }

        @Override
        public void onMessageStatusUpdate() {
            d("onMessageStatusUpdate");
        }

        @Override
        public void onMessageSent() {
            d("onMessageSent");
        }
    };

    /**
     * Only command messages are handled; the other EMClient callbacks do nothing.
     */
    public final EMMessageListener emMessageListener = new EMMessageListener() {
        @Override
        public void onMessageRecalled(List<EMMessage> list) {
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
            d("onCmdMessageReceived:" + JsonUtils2.toJson(list));
            for (EMMessage message : list) {
                if (!(message.getBody() instanceof EMCmdMessageBody)) {
                    continue;
                }
                // Two command actions matter: a queue transfer notifies the view, and a recall
                // removes the recalled message; any other action is skipped.
                boolean isRecall = "KEFU_MESSAGE_RECALL".equals(((EMCmdMessageBody) message.getBody()).action());
                if ("ServiceSessionTransferedToAgentQueueEvent".equals(((EMCmdMessageBody) message.getBody()).action())) {
                    AppContextHolder.getInstance().runOnUiThread(view::onQueueTransfer);
                }
                if (!isRecall) {
                    continue;
                }
                // 处理撤回事件
                Object recallMessageId = ((Map) JsonUtils2.fromJsonWithType(Objects.requireNonNull(message.ext().get("weichat")).toString(), new TypeToken<HashMap<String, Object>>() {
                }.getType())).get("recall_msg_id");
                // The recalled id is read as recall_msg_id from the weichat attribute parsed as a
                // JSON map; if the key is absent nothing is removed, and requireNonNull throws
                // NullPointerException when a recall has no weichat attribute at all.
                if (!CollectionUtils2.isNull(recallMessageId)) {
                    removeMessage(recallMessageId.toString());
                }
            }
        }

        @Override
        public void onMessageReceived(List<EMMessage> list) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object o) {
        }
    };

    /**
     * Forwards the queue waiting count to the view on the UI thread.
     */
    public final ChatManager.VisitorWaitListener visitorWaitListener = (waitNum) -> {
        d("wait num:" + waitNum);
        // 排队人数
        AppContextHolder.getInstance().runOnUiThread(() -> ChatPresenter.this.view.onWaitNumChanged(waitNum));
    };

    public ChatPresenter(Context context, LifecycleOwner lifecycleOwner, ChatView2 view) {
        this.context = context;
        this.view = view;
        // Registering as observer is what makes onDestroy run on ON_DESTROY; without it the
        // listeners would stay attached.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * 发送拓展消息，必要的字段需要自行添加
     */
    public void sendOrderMessage(ChatActivity.OrderInfo order) {
        // 封装订单消息外层的拓展卡片消息
        OrderInfo info = ContentFactory.createOrderInfo(null);
        // 此消息为文本消息，外层拓展卡片需要标题或其他信息（可根据实际自行添加删除）
        info.title(order.title)
                .price(String.format("%.2f￥", order.price))
                .imageUrl(order.productName)
                .itemUrl(order.orderNo);
        // 创建文本消息
        Message message = Message.createTxtSendMessage(order.title, toUser);
        // 在文本消息中添加卡片信息
        message.addContent(info);
        // 发送消息
        sendMessage(message);
    }

    /**
     * 发送文本消息
     */
    public void sendText(String text) {
        sendMessage(Message.createTxtSendMessage(text, toUser));
    }

    /**
     * 转人工，创建一个排队内容的对象，
     */
    public void transferToKefu(ToCustomServiceInfo customServiceInfo) {
        // Goes through dispatchMessage like any other send, so agent or queue and visitor info are
        // attached and the message is shown locally first.
        dispatchMessage(Message.createTranferToKefuMessage(toUser, customServiceInfo), false);
    }

    @Override
    public void onItemClick(String menuId, String menuTitle) {
        Message message = Message.createTxtSendMessage(menuTitle, toUser);
        Map<String, Object> choice = new HashMap<>();
        choice.put("menuid", menuId);
        Map<String, Object> msgType = new HashMap<>();
        msgType.put("choice", choice);
        // The visible text is the menu title, and the choice travels as msgtype
        // {"choice":{"menuid":menuId}}; e.g. id "7" titled "Refunds" sends the text Refunds with
        // menuid 7.
        message.setAttribute("msgtype", new JSONObject(msgType));
        sendMessage(message);
    }

    public void addMessage(Message message) {
        addMessages(Collections.singletonList(message));
    }

    /**
     * 在本地插入假消息
     */
    public void addMessages(List<Message> messages) {
        // Appends at the end without sending anything; dispatchMessage also uses this to show an
        // outgoing message before it is sent.
        this.messages.addAll(messages);
        AppContextHolder.getInstance().runOnUiThread(view::onNewMessage);
    }

    public void deleteMessage(Message message) {
        if (conversation != null) {
            // Removes from the stored conversation only when one exists, then from the in-memory
            // list either way.
            conversation.removeMessage(message.messageId(), true);
        }
        messages.remove(message);
        AppContextHolder.getInstance().runOnUiThread(view::onMessagesChanged);
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void init(String toUser, String queueName, String agentName, Runnable runnable) {
        d("init start");
        view.onInit();
        User user = UserManager.getInstance().getUser();
        // Without a logged-in user the login screen opens and init stops, so toUser, conversation
        // and listeners stay unset and onInitFailed is not called.
        if (user == null) {
            Router.getInstance().open(context, "/login/router");
            return;
        }
        this.toUser = toUser;
        ChatSettings.setImAccount(toUser);
        // 设置用户信息
        visitorInfo = ContentFactory.createVisitorInfo(null);
        visitorInfo.nickName(KefuAccountHelper.getNickName(UserManager.getInstance().getAccount()))
                .phone(user.getPhone())
                .email(user.getEmail())
                .description("AppVersion:" + FbAppConfig.getInstance().getVersionName());
        // 设置队列信息，不需要队列信息则不传
        if (CollectionUtils2.isEmptyText(queueName)) {
            // An empty queue or agent name clears the field, so a repeated init does not keep an
            // old value; dispatchMessage then attaches the other one or neither.
            queueInfo = null;
        } else {
            queueInfo = ContentFactory.createQueueIdentityInfo(null);
            queueInfo.queueName(queueName);
        }
        // 设置客服信息，不需要客服信息则不传
        if (CollectionUtils2.isEmptyText(agentName)) {
            agentInfo = null;
        } else {
            agentInfo = ContentFactory.createAgentIdentityInfo(null);
            agentInfo.agentName(agentName);
        }
        EMLog.debugMode = true;
        initDisposable = new KefuAccountHelper().login(context, UserManager.getInstance().getAccount())
                .map(code -> {
                    // Any non-zero login code becomes a CauseException, which sends the chain to
                    // the error branch below carrying that code.
                    if (code != 0) {
                        throw new CauseException(code);
                    }
                    // Login and conversation lookup run on the io scheduler; both subscribe
                    // branches run on the main thread.
                    return ChatClient.getInstance().chatManager().getConversation(toUser);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(conversation -> {
                    this.conversation = conversation;
                    d("init succ");
                    // 注册消息监听
                    ChatClient.getInstance().chatManager().addMessageListener(messageListener);
                    EMClient.getInstance().chatManager().addMessageListener(emMessageListener);
                    List<Message> historyMessages = loadMessages(null, 100);
                    // History is inserted at index 0, ahead of messages added locally before
                    // login, and then messages for which EasemobHelper.getCustomType is non-null
                    // are dropped from the whole list.
                    this.messages.addAll(0, historyMessages);
                    removeUnknownMessages();
                    view.onMessagesChanged();
                    view.onMessageListReady();
                    //排队人数监听
                    ChatClient.getInstance().chatManager().addVisitorWaitListener(visitorWaitListener);
                    // bindChat follows the wait-listener registration; onDestroy reverses it with
                    // unbindChat.
                    ChatClient.getInstance().chatManager().bindChat(toUser);
                    // 开始会话
                    view.onChatStarted();
                    if (runnable != null) {
                        // The callback runs last, after the chat is bound, so a message it sends
                        // goes to the bound toUser.
                        runnable.run();
                    }
                }, e -> {
                    // A CauseException shows its code and message in the toast and log; any other
                    // error shows a generic text. Both paths end in onInitFailed.
                    if (e instanceof CauseException) {
                        String errorMessage = String.format("errorCode:%s, errorMessage:%s", ((CauseException) e).getErrCode(), ((CauseException) e).getErrMessage());
                        ToastUtils.show(errorMessage);
                        logInfo("kefu", String.format("init %s", errorMessage));
                    } else {
                        ToastUtils.show("init fail");
                        logInfo("kefu", String.format("init error"));
                    }
                    e.printStackTrace();
                    view.onInitFailed(e);
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (initDisposable != null) {
            // Disposing keeps a pending login from reaching the success branch and registering
            // listeners after destruction.
            initDisposable.dispose();
        }
        // 移除消息监听
        if (ChatClient.getInstance().chatManager() != null) {
            // The ChatClient listeners are removed only when its chat manager exists; the EMClient
            // listener below is removed in every case.
            ChatClient.getInstance().chatManager().removeMessageListener(messageListener);
            ChatClient.getInstance().chatManager().removeVisitorWaitListener(visitorWaitListener);
            ChatClient.getInstance().chatManager().unbindChat();
        }
        EMClient.getInstance().chatManager().removeMessageListener(emMessageListener);
    }


    public final List<Message> loadMessages(String startMsgId, int num) {
        if (conversation == null) {
            return new ArrayList<>();
        }
        List<Message> historyMessages = conversation.loadMessages(startMsgId, num);
        // Reverses whatever order the conversation returns before handing the list back.
        Collections.reverse(historyMessages);
        return historyMessages;
    }

    public void loadMoreMessages() {
        if (messages.isEmpty()) {
            return;
        }
        // The current first message anchors the next page of 25; with an empty list there is no
        // anchor, so nothing loads.
        Message firstMessage = messages.get(0);
        List<Message> historyMessages = loadMessages(firstMessage.messageId(), 25);
        if (historyMessages.isEmpty()) {
            return;
        }
        messages.addAll(0, historyMessages);
        // The view receives the number of items inserted at the top.
        AppContextHolder.getInstance().runOnUiThread(() -> view.onHistoryLoaded(historyMessages.size()));
    }

    public final void removeMessage(String messageId) {
        for (Message message : messages) {
            // Removes every entry whose non-empty id matches, not just the first; the view is
            // notified even when nothing matched.
            if (CollectionUtils2.isNotEmptyText(message.messageId()) && messageId.equals(message.messageId())) {
                messages.remove(message);
            }
        }
        AppContextHolder.getInstance().runOnUiThread(view::onMessagesChanged);
    }

    public void removeUnknownMessages() {
        for (Message message : messages) {
            // Unlike removeMessage this does not notify the view, which is why init calls
            // onMessagesChanged right after.
            if (EasemobHelper.getCustomType(message) != null) {
                messages.remove(message);
            }
        }
    }

    public void removeMessagesAboveLevel(int level) {
        for (Message message : messages) {
            // Removes the given level and deeper: with level 2, messages at menu level 2, 3 and up
            // go while level 1 stays. The view is not notified here.
            if (EasemobHelper.getMenuLevel(message) >= level) {
                messages.remove(message);
            }
        }
    }

    /**
     * 发送满意度评价
     */
    public void sendEvaluation(Message message, int score, Consumer<Boolean> callback) {
        try {
            // The score is sent as a string with an empty comment. The callback gets true on
            // success and false on error or when sendEvalMessage throws; progress is only logged,
            // and a null callback is allowed.
            MessageHelper.sendEvalMessage(message.messageId(), String.valueOf(score), "", new Callback() {
                @Override
                public void onSuccess() {
                    d("sendEvaluationMsg onSuccess");
                    if (callback != null) {
                        callback.accept(true);
                    }
                }

                @Override
                public void onError(int i, String s) {
                    d("sendEvaluationMsg onError");
                    if (callback != null) {
                        callback.accept(false);
                    }
                }

                @Override
                public void onProgress(int i, String s) {
                    d("sendEvaluationMsg onProgress");
                }
            });
        } catch (Exception e) {
            if (callback != null) {
                callback.accept(false);
            }
        }
    }

    public void sendImage(String path) {
        sendMessage(Message.createImageSendMessage(path, true, toUser));
    }

    public final void sendMessage(Message message) {
        dispatchMessage(message, true);
    }

    public final void dispatchMessage(Message message, boolean addSelf) {
        // 在发送消息时附加上排队或者客服的信息
        if (agentInfo != null) {
            message.addContent(agentInfo);
        } else if (queueInfo != null) {
            message.addContent(queueInfo);
        }
        // 同时可在发送消息时添加用户信息
        if (visitorInfo != null) {
            message.addContent(visitorInfo);
        }

        // The message is added locally before the send starts, so it appears at once; the send
        // result is only logged and never changes the list.
        addMessage(message);

        KefuModule.sendMessage(message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((status) -> {
                    d("send message ret: " + status);
                }, throwable -> {
                    d("send message fail");
                });
    }

    /**
     * Calls made through runOnUiThread or the init subscription arrive on the UI thread; onInit
     * runs on the thread that calls init, and onImageClick comes from InputView.
     */
    public interface ChatView2 {
        void onQueueTransfer();

        void onImageClick();

        void onWaitNumChanged(int waitNum);

        void onInit();

        void onInitFailed(Throwable throwable);

        void onMessageListReady();

        void onHistoryLoaded(int historyCount);

        void onNewMessage();

        void onMessagesChanged();

        void onChatStarted();
    }
}
