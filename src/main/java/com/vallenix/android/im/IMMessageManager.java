package com.vallenix.android.im;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Unread IM messages of the signed-in user.
 */
public class IMMessageManager {
    public static final IMMessageManager instance = new IMMessageManager();

    public static IMMessageManager getInstance() {
        return instance;
    }

    /**
     * Sums the unread messages of all conversations and reports the total on the main thread.
     * Nothing is reported when the IM SDK cannot be read.
     */
    public void queryUnreadCount(UnreadCountCallback callback) {
        Observable.fromCallable(() -> {
            long total = 0;
            for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
                total += conversation.getUnreadMessageNum();
            }
            return total;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    if (callback != null) {
                        callback.onUnreadCount(count);
                    }
                }, throwable -> {
                });
    }

    /**
     * Unread messages of the one-to-one conversation with this peer, reported on the main thread.
     */
    public void getUnreadCount(String peer, UnreadCountCallback callback) {
        Observable.fromCallable(() -> {
            TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer);
            return conversation == null ? 0L : conversation.getUnreadMessageNum();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    if (callback != null) {
                        callback.onUnreadCount(count);
                    }
                }, throwable -> {
                });
    }

    /**
     * The text of the last message of the conversation with this peer, reported on the main
     * thread; nothing is reported when there is no text message.
     */
    public void listenLastMessage(String peer, LastMessageCallback callback) {
        Observable.fromCallable(() -> {
            TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer);
            TIMMessage message = conversation == null ? null : conversation.getLastMsg();
            StringBuilder text = new StringBuilder();
            if (message != null) {
                for (int i = 0; i < message.getElementCount(); i++) {
                    TIMElem elem = message.getElement(i);
                    if (elem instanceof TIMTextElem) {
                        text.append(((TIMTextElem) elem).getText());
                    }
                }
            }
            return text.toString();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> {
                    if (callback != null && text.length() > 0) {
                        callback.onLastMessage(text);
                    }
                }, throwable -> {
                });
    }

    public interface LastMessageCallback {
        /**
         * @return whether the message was taken
         */
        boolean onLastMessage(CharSequence message);
    }

    public interface UnreadCountCallback {
        /**
         * @return whether the count was taken
         */
        boolean onUnreadCount(long count);
    }
}
