/*
 * Wraps the IM SDK's callback-based message queries as RxJava observables. getMessages emits one
 * page of messages and completes, or fails with the SDK code. locateMessages finds one message by
 * locator, then chains getMessages from it. It emits that message followed by up to 20 older ones.
 */
package unnamed;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

/**
 * A chat's messages from the IM SDK as observables (newest first, as the SDK gives them).
 */
public class ConversationObservables {

    /**
     * Up to count messages older than last (the newest when last is null).
     */
    public static Observable<List<TIMMessage>> getMessages(TIMConversation conversation, TIMMessage last, int count) {
        // Each subscription issues a new SDK query; a null result is emitted as an empty list, so
        // subscribers never get null.
        return Observable.create(emitter -> conversation.getMessage(count, last, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                emitter.onError(new RuntimeException("getMessage failed: " + code + " " + desc));
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                emitter.onNext(messages == null ? new ArrayList<>() : messages);
                emitter.onComplete();
            }
        }));
    }

    /**
     * The located message and the page of messages before it; fails when the device does not have
     * it.
     */
    public static Observable<List<TIMMessage>> locateMessages(TIMConversation conversation, TIMMessageLocator locator) {
        return Observable.<TIMMessage>create(emitter -> conversation.findMessages(Collections.singletonList(locator), new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                emitter.onError(new RuntimeException("findMessages failed: " + code + " " + desc));
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                // An empty result is an error rather than an empty emission, so the flatMap below
                // runs only with a found message.
                if (messages == null || messages.isEmpty()) {
                    emitter.onError(new IllegalStateException("message not found"));
                    return;
                }
                emitter.onNext(messages.get(0));
                emitter.onComplete();
            }
        })).flatMap(found -> getMessages(conversation, found, 20).map(older -> {
            List<TIMMessage> list = new ArrayList<>();
            list.add(found);
            list.addAll(older);
            return list;
        }));
    }
}
