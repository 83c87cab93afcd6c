/*
 * Wraps one SDK conversation for the message list: it pages history, loads the window around a
 * located message, sends messages one after another, revokes and deletes, and rebuilds failed
 * messages for resend. Loaded SDK messages accumulate in cachedMessages, whose tail anchors the
 * next page, while incoming ones go to the front. The loading and reachedEnd flags, set by the
 * shared load observer, gate further requests. requestLimit records what the current load asked
 * for, so the end check can tell a normal page from a located one.
 */
package com.vallenix.android.im.chat.message;

import com.vallenix.android.im.data.message.EmoticonMessage;
import com.vallenix.android.im.data.message.FileMessage;
import com.vallenix.android.im.data.message.ImageMessage;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.data.message.MessageLocatorExt;
import com.vallenix.android.im.data.message.VoiceMessage;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import unnamed.Consumer;
import androidx.lifecycle.LifecycleOwner;
import io.reactivex.disposables.Disposable;
import unnamed.ToastUtils;
import unnamed.MainThreadScheduler;
import unnamed.UserManager;
import unnamed.VoiceMessageUtils;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.MessageFactory;
import unnamed.CollectionUtils;
import io.reactivex.Observer;
import io.reactivex.Single;
import unnamed.ImApiFactory;
import unnamed.ConversationObservables;
import unnamed.SendMessageCallback;
import unnamed.ConversationUtils;

public class MessageRequestManager {
    /**
     * Page size for history requests; reachedEnd is judged only against loads that asked for
     * exactly this size.
     */
    private static final int REQUEST_PEER_LIMIT = 20;

    public final LinkedList<TIMMessage> cachedMessages = new LinkedList<>();
    public final TIMConversation conversation;
    public final LifecycleOwner host;

    /**
     * 0 for a located load, REQUEST_PEER_LIMIT for normal pages, or the server-provided count on
     * the fallback path.
     */
    public int requestLimit;
    public boolean loading;
    public boolean reachedEnd;

    public MessageRequestManager(LifecycleOwner host, TIMConversation conversation) {
        this.host = host;
        this.conversation = conversation;
    }


    /**
     * Called after every successful load and for each incoming message of the open chat.
     */
    public void markAsRead() {
        conversation.setReadMessage(null, null);
    }

    /**
     * Anchors on the tail of cachedMessages, or on null for the first page. Returns at once while
     * a load runs or once a short page has been seen.
     */
    public void loadMoreMessages(Consumer<List<Message>> consumer) {
        if (reachedEnd || loading) {
            return;
        }

        final TIMMessage lastMessage;
        if (cachedMessages.isEmpty()) {
            lastMessage = null;
        } else {
            lastMessage = cachedMessages.getLast();
        }

        requestLimit = REQUEST_PEER_LIMIT;

        ConversationObservables.getMessages(conversation, lastMessage, REQUEST_PEER_LIMIT)
                .subscribe(createLoadObserver(consumer));
    }

    /**
     * With a locator, asks the SDK for messages around it; if that fails, takes a count from the
     * server's message context call and loads that many from the newest. Without a locator,
     * fetches the newest page. Only the loading flag gates this, not reachedEnd.
     */
    public void loadMessagesAround(MessageLocatorExt messageLocator, Consumer<List<Message>> consumer) {
        if (loading) {
            return;
        }

        Observable<List<TIMMessage>> request;
        if (messageLocator != null) {
            requestLimit = 0;
            TIMMessageLocator locator = new TIMMessageLocator();
            // Locator times are milliseconds, while the SDK locator takes seconds: 1,500,000
            // becomes 1500.
            locator.setTimestamp(messageLocator.getMsgTime() / 1000);
            locator.setSelf(messageLocator.isSelf());
            locator.setSeq(messageLocator.getMsgSeq());
            locator.setRand(messageLocator.getMsgRandom());

            request = ConversationObservables.locateMessages(conversation, locator)
                    .onErrorResumeNext(ImApiFactory.getApi().getMessageContext(messageLocator.getConversationId(),
                            messageLocator.getMsgIdInDb())
                            .flatMap(contextRsp -> {
                                // Replaces the 0 set above, so the end check in the load observer
                                // uses the server count.
                                requestLimit = contextRsp.getData();
                                return ConversationObservables.getMessages(conversation, null, requestLimit);
                            }));
        } else {
            requestLimit = REQUEST_PEER_LIMIT;
            request = ConversationObservables.getMessages(conversation, null, REQUEST_PEER_LIMIT);
        }

        request.subscribe(createLoadObserver(consumer));
    }

    /**
     * Error code 10031 gets its own toast, and any other error shows its code. On success the
     * revoke is also reported to the server, with group_id for conversation type 1 and
     * to_identifier otherwise, and the message seq as its id; the response and any error are
     * ignored.
     */
    public void revokeMessage(Message m) {
        TIMMessage message = m.getTimMessage();
        conversation.revokeMessage(message, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (code == 10031) {
                    ToastUtils.show("发送时间超过两分钟的消息，不能被撤回");
                } else {
                    ToastUtils.show("撤回消息失败 " + code);
                }
            }

            @Override
            public void onSuccess() {
                HashMap<String, String> map = new HashMap<>();
                String targetId = conversation.getPeer();
                int conversationType = ConversationUtils.typeToInt(conversation.getType());
                map.put("conversation_type", String.valueOf(conversationType));
                map.put("from_identifier", String.valueOf(UserManager.getInstance().getUserIdOrZero()));
                if (conversationType == 1) {
                    map.put("group_id", targetId);
                } else {
                    map.put("to_identifier", targetId);
                }
                map.put("message_id", String.valueOf(m.getTimMessage().getSeq()));
                ImApiFactory.getApi().revokeMessage(map).subscribe(rsp -> {
                }, error -> {
                });
            }
        });
    }

    public void deleteMessage(Message m) {
        conversation.deleteMessages(Collections.singletonList(m.getTimMessage()), null);
    }

    /**
     * concatMapSingle sends strictly in list order, starting the next send only after
     * SendMessageCallback completes the previous Single. The chain is subscribed on the io
     * scheduler, and each result is delivered through MainThreadScheduler's scheduler to
     * showMessage.
     */
    public void sendMessages(List<Message> messages, Consumer<Message> showMessage) {
        if (CollectionUtils.isEmpty(messages)) {
            return;
        }

        Observable.fromIterable(messages)
                .concatMapSingle(m -> Single.<Message>create(emitter -> conversation.sendMessage(m.getTimMessage(), new SendMessageCallback(this, m, emitter))))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserverNew<Message>(host) {
                    @Override
                    public void onData(Message message) {
                        showMessage.accept(message);
                    }
                });
    }

    /**
     * Shared by both load paths: loading turns true on subscribe and false on data or error. On
     * data the page is cached, marked read and converted, the consumer runs, and only then is
     * reachedEnd updated. Example: a normal page of 12 sets reachedEnd, a page of 20 does not, and
     * a located load with limit 0 never does.
     */
    public final Observer<List<TIMMessage>> createLoadObserver(Consumer<List<Message>> callback) {
        return new ApiObserverNew<List<TIMMessage>>(host) {
            @Override
            public void handleError(Throwable e) {
                loading = false;
                super.handleError(e);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                loading = true;
            }

            @Override
            public void onData(List<TIMMessage> timMessages) {
                loading = false;
                markAsRead();
                cachedMessages.addAll(timMessages);
                List<Message> chatMessages = toMessages(timMessages);
                callback.accept(chatMessages);
                reachedEnd = requestLimit == MessageRequestManager.REQUEST_PEER_LIMIT
                        && timMessages.size() < MessageRequestManager.REQUEST_PEER_LIMIT;
            }
        };
    }

    /**
     * Drops SDK messages that MessageFactory cannot map, so the result may be shorter than the
     * input.
     */
    public static List<Message> toMessages(List<TIMMessage> timMessages) {
        List<Message> rsp = new ArrayList<>();
        for (TIMMessage m : timMessages) {
            Message message = MessageFactory.createMessage(m);
            if (message != null) {
                rsp.add(message);
            }
        }
        return rsp;
    }

    /**
     * Types 1 and 7 copy the SDK message as a whole. Types 3, 2, 5 and 27 build a new message from
     * the old element's local path or emoticon, and images are never resent as original. A voice
     * file whose path lacks the recording prefix cannot be resent. Any other type shows a toast
     * and returns null, which onMessageResend treats as nothing to do.
     */
    public static Message toResendMessage(Message message) {
        if (message.getType() == 1
            || message.getType() == 7) {
                TIMMessage timMessage = new TIMMessage();
                timMessage.copyFrom(message.getTimMessage());
                return MessageFactory.createMessage(timMessage);
        } else if (message.getType() == 3) {
            TIMSoundElem soundElem = (TIMSoundElem) message.getTimMessage().getElement(0);
            if (soundElem == null || !soundElem.getPath().contains(VoiceMessageUtils.recordAudioPrefix)) {
                ToastUtils.show("老版本app生成的语音消息无法重发");
                return null;
            }
            return new VoiceMessage(soundElem.getDuration(),
                    soundElem.getPath(),
                    3);
        } else if (message.getType() == 2) {
            TIMImageElem img = (TIMImageElem) message.getTimMessage().getElement(0);
            return new ImageMessage(img.getPath(), false, 2);
        } else if (message.getType() == 5) {
            TIMFileElem fileElem = (TIMFileElem) message.getTimMessage().getElement(0);
            return new FileMessage(fileElem.getPath(), fileElem.getFileName(), 5);
        } else if (message.getType() == 27) {
            return new EmoticonMessage(((EmoticonMessage) message).getEmoticon());
        }
        ToastUtils.show("暂不支持重发该消息类型");
        return null;
    }

    /**
     * Puts incoming messages at the head, so the tail used by loadMoreMessages stays the same.
     */
    public void addFirstMessage(TIMMessage msg) {
        cachedMessages.add(0, msg);
    }
}
