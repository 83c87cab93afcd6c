/*
 * Collects chat and room events from a BaseEngine and passes them on to registered
 * MessageListeners and an optional PenStatusListener view. The constructor observes the owner's
 * lifecycle and calls initSubscriptions. That method builds two Rx pipelines: one batches incoming
 * messages onto the main thread into a full list and a list without userType 2, and one throttles
 * user counts before they reach the view. Engine callbacks also track a top message and an @
 * message, and push ban status to listeners. pause and resume choose which list listeners display,
 * refreshListeners replays the whole current state, and onDestroy disposes both pipelines.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import androidx.lifecycle.Lifecycle;

import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.EngineCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.CollectionUtils2;
import io.reactivex.disposables.Disposable;
import unnamed.FixedSizeList;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ListUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.MessageListener;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import unnamed.PenStatusListener;
import io.reactivex.schedulers.Schedulers;
import unnamed.UserManager;

public class MessagePresenter implements unnamed.LifecycleObserver {
    /**
     * Set only once the message pipeline is subscribed; while it is null, onChatMessagedReceived
     * still updates top and @ state but the message never reaches the lists.
     */
    public ObservableEmitter<Message> messageEmitter;
    public Disposable messageDisposable;
    public ObservableEmitter<Integer> userCountEmitter;
    public Disposable userCountDisposable;
    /**
     * When true, listeners display filteredMessages instead of normalMessages; the flag is also
     * passed to the view through onConnectionChanged.
     */
    public boolean paused;
    public List<MessageListener> listeners;
    /**
     * Last message whose messageType is 1; replayed by refreshListeners and cleared only by
     * onTopMessageCanceled.
     */
    public Message topMessage;
    /**
     * Last message that mentions the current user; replayed by refreshListeners and cleared by
     * clearTopMessage.
     */
    public Message atMessage;
    // 最新500条的消息
    public FixedSizeList<Message> normalMessages;
    // 不含 userType 为 2 的消息
    public FixedSizeList<Message> filteredMessages;

    public BaseEngine engine;
    public PenStatusListener view;

    /**
     * engine must be assigned before initSubscriptions runs, because that method registers a
     * callback on it.
     */
    public MessagePresenter(LifecycleOwner owner, BaseEngine engine) {
        paused = false;
        listeners = new ArrayList();
        normalMessages = new FixedSizeList(500);
        filteredMessages = new FixedSizeList(500);
        this.engine = engine;
        // Observing the lifecycle is what makes onDestroy run on ON_DESTROY.
        owner.getLifecycle().addObserver(this);
        initSubscriptions();
    }

    /**
     * 注册 listener, 默认直接刷新
     */
    @Deprecated
    public void registerListener(MessageListener listener) {
        addListener(listener);
    }

    /**
     * 注册 listener, 默认直接刷新
     */
    public void addListener(MessageListener listener) {
        listeners.add(listener);
        // Every registered listener, not only the new one, gets the full current state again.
        refreshListeners();
    }

    /**
     * 清除 @ 消息
     */
    public void clearTopMessage() {
        // Only the @ message is cleared here; topMessage is kept and still shown by later
        // refreshListeners calls.
        atMessage = null;
        for (MessageListener messageListener : listeners) {
            messageListener.hideAtMessage();
        }
    }

    public void resume() {
        paused = false;
        for (MessageListener x : listeners) {
            // Listeners get the full list back in place of the filtered one they held while
            // paused.
            x.setMessages(normalMessages.toList());
            x.notifyMessagesChanged();
        }
        if (view != null) {
            view.onConnectionChanged(paused);
        }
    }

    public void clearMessages() {
        // Both lists are cleared together so the filtered list stays a subset of the full one.
        normalMessages.clear();
        filteredMessages.clear();

        if (unnamed.ListUtils.isEmpty(listeners)) {
            return;
        }

        for (MessageListener messageListener : listeners) {
            messageListener.notifyMessagesChanged();
        }
    }

    public void pause() {
        paused = true;
        for (MessageListener messageListener : listeners) {
            // While paused, listeners display only messages whose userType is not 2.
            messageListener.setMessages(filteredMessages.toList());
            messageListener.notifyMessagesChanged();
        }
        if (view != null) {
            view.onConnectionChanged(paused);
        }
    }

    public final void initSubscriptions() {
        // The create lambda runs when the chain is subscribed, on the io scheduler, so
        // messageEmitter is assigned asynchronously after construction.
        messageDisposable = Observable.<Message>create(emitter -> {
            MessagePresenter.this.messageEmitter = emitter;
        }).buffer(300L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(messages -> {
            // Windows with no messages still emit an empty batch, which is dropped here.
            if (CollectionUtils2.isEmpty(messages)) {
                return;
            }
            for (Message msg : messages) {
                normalMessages.add(msg);
                if (2 != msg.getUserType()) {
                    filteredMessages.add(msg);
                }
            }

            if (!ListUtils.isEmpty(listeners)) {
                for (MessageListener messageListener : listeners) {
                    messageListener.notifyMessagesChanged();
                }
            }
        });
        // Same pattern as above: the emitter is captured on subscription and stays null until
        // then.
        userCountDisposable = Observable.<Integer>create(emitter -> {
            MessagePresenter.this.userCountEmitter = emitter;
        }).throttleLast(300L, TimeUnit.MICROSECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            if (view != null) {
                // The user count reaches the view through onBatteryChanged.
                view.onBatteryChanged(integer);
            }
        });
        engine.addEngineCallback(new EngineCallback() {
            @Override
            public void onChatMessagedReceived(Message message) {
                // A type-1 message is shown as the top message at once, without waiting for the
                // buffer, and is also queued into the lists below.
                if (1 == message.getMessageType()) {
                    topMessage = message;
                    for (MessageListener messageListener : listeners) {
                        messageListener.showTopMessage(message);
                    }
                }
                if (messageEmitter != null) {
                    messageEmitter.onNext(message);
                }

                // The @ check does not depend on the message type, so one message can be both top
                // and @.
                if (message.isAtSomebody(UserManager.getInstance().getUserIdOrZero())) {
                    atMessage = message;
                    for (MessageListener messageListener : listeners) {
                        messageListener.showAtMessage(message);
                    }
                }
            }

            @Override
            public void onSystemMessage(Message message) {
                // System messages take exactly the same path as chat messages.
                onChatMessagedReceived(message);
            }

            @Override
            public void onTopMessageCanceled() {
                topMessage = null;
                for (MessageListener messageListener : listeners) {
                    messageListener.hideTopMessage();
                }
            }

            @Override
            public void onRoomInfo(RoomInfo info) {
                if (info != null) {
                    if (userCountEmitter != null) {
                        userCountEmitter.onNext(info.getUserCount());
                    }
                    for (MessageListener messageListener : listeners) {
                        // The user counts as banned if the whole room is muted or the current user
                        // is muted individually.
                        messageListener.setChatBanned(info.isBanAllMessage() || info.isUserChatBanned(UserManager.getInstance().getUserIdOrZero()));
                    }
                }
            }

            @Override
            public void onAllUserBanned() {
                for (MessageListener messageListener : listeners) {
                    messageListener.setChatBanned(true);
                }
            }

            @Override
            public void onAllUserUnBanned() {
                // Without room info the ban state stays as it is; otherwise only the per-user ban
                // is applied, since the room-wide ban was just lifted.
                if (engine.getRoomInfo() != null) {
                    for (MessageListener messageListener : listeners) {
                        messageListener.setChatBanned(engine.getRoomInfo().isUserChatBanned(UserManager.getInstance().getUserIdOrZero()));
                    }
                }
            }

            @Override
            public void onUserBanned(int userId) {
                // Bans on other users do not change what listeners show.
                if (UserManager.isCurrentUser(userId)) {
                    for (MessageListener messageListener : listeners) {
                        messageListener.setChatBanned(true);
                    }
                }
            }

            @Override
            public void onUserUnBanned(int userId) {
                // Handled only for the current user, and only when room info exists to read the
                // remaining per-user ban.
                if (engine.getRoomInfo() != null && UserManager.isCurrentUser(userId)) {
                    for (MessageListener messageListener : listeners) {
                        messageListener.setChatBanned(engine.getRoomInfo().isUserChatBanned(UserManager.getInstance().getUserIdOrZero()));
                    }
                }
            }

            @Override
            public void onSyncUserCount(int userCount) {
                if (userCountEmitter != null) {
                    userCountEmitter.onNext(userCount);
                }
            }
        });
    }

    public boolean isPaused() {
        return this.paused;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The isDisposed checks make repeated destroy calls harmless.
        if (messageDisposable != null && !messageDisposable.isDisposed()) {
            messageDisposable.dispose();
        }
        if (userCountDisposable != null && !userCountDisposable.isDisposed()) {
            userCountDisposable.dispose();
        }
    }

    public final void refreshListeners() {
        // Each listener is told explicitly to show or hide, so a new listener matches the current
        // top state.
        if (topMessage == null) {
            for (MessageListener messageListener : listeners) {
                messageListener.hideTopMessage();
            }
        } else {
            for (MessageListener messageListener : listeners) {
                messageListener.showTopMessage(topMessage);
            }
        }
        if (engine.getRoomInfo() != null) {
            for (MessageListener messageListener : listeners) {
                if (view != null) {
                    // This sits inside the listener loop, so the view gets the same count once per
                    // listener, and not at all when there are no listeners.
                    view.onBatteryChanged(engine.getRoomInfo().getUserCount());
                }
                messageListener.setChatBanned(engine.getRoomInfo().isBanAllMessage() || engine.getRoomInfo().isUserChatBanned(UserManager.getInstance().getUserIdOrZero()));
            }
        }
        for (MessageListener listener : listeners) {
            // Uses the same paused-to-list choice as pause and resume.
            listener.setMessages((paused ? filteredMessages : normalMessages).toList());
            listener.notifyMessagesChanged();
        }
        if (view != null) {
            view.onConnectionChanged(paused);
        }
        // The @ message is replayed last, after the message list has been reset.
        if (atMessage != null) {
            for (MessageListener messageListener : listeners) {
                messageListener.showAtMessage(atMessage);
            }
        }
    }

    public void setView(PenStatusListener view) {
        this.view = view;
    }
}
