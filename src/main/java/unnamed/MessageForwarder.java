/*
 * Forwards chat messages to one or more conversations. openForwardList copies the chosen messages
 * into pendingMessages and opens the conversation picker. forwardToConversations, called later
 * with the picked targets, sends every pending message to every target and reports the outcome
 * through a toast, the progress dialog and the callback. The shared singleton keeps
 * pendingMessages between those two calls.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.data.conversation.Conversation;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.timchat.logic.IMLogic;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageForwarder {

    public static MessageForwarder instance;
    /**
     * Set by openForwardList and cleared only after a successful forward. A failed forward leaves
     * it in place.
     */
    public List<Message> pendingMessages;

    public static MessageForwarder getInstance() {
        if (instance == null) {
            synchronized (MessageForwarder.class) {
                if (instance == null) {
                    instance = new MessageForwarder();
                }
            }
        }
        return instance;
    }

    public final SingleSource<List<Message>> sendMessages(TIMConversation target, List<Message> messages) {
        // Sends each message as its own Single and gathers the results into one list.
        // flatMapSingle does not keep input order, and any failed send fails the whole list.
        return Observable.fromIterable(messages)
                .flatMapSingle(message -> sendMessage(target, message))
                .toList();
    }

    public final SingleSource<Message> sendMessage(TIMConversation target, Message message) {
        // The Single finishes when MessageSendCallback signals through the emitter it is given.
        return Single.create(emitter ->
                target.sendMessage(message.getTimMessage(), new MessageSendCallback(this, message, emitter))
        );
    }

    public void forwardToConversations(FbActivity activity,
                                       List<Conversation> targets,
                                       Consumer<Boolean> callback) {
        // Both checks return before the dialog is shown, so no dialog is left open.
        if (CollectionUtils.isEmpty(pendingMessages)) {
            Toast.makeText(activity, "转发失败：消息不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        if (CollectionUtils.isEmpty(targets)) {
            Toast.makeText(activity, "转发失败：会话不存在", Toast.LENGTH_SHORT).show();
            return;
        }

        activity.getDialogManager().showDialog(activity, "发送中");
        // Each target receives the full pending list. Sends start on the io scheduler, and both
        // result handlers run on the main-thread scheduler.
        Observable.fromIterable(targets)
                .flatMapSingle(target -> sendMessages(target.getTimConversation(), pendingMessages))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(uMessages -> {
                            ViewStateHelper.toast("转发成功");
                            activity.getDialogManager().dismissDialog();
                            callback.accept(true);
                            pendingMessages = null;
                        },
                        throwable -> {
                            activity.getDialogManager().dismissDialog();
                            ViewStateHelper.toast("转发失败");
                            callback.accept(false);
                        });
    }

    public void openForwardSingle(Context context, Message message) {
        openForwardList(context, Collections.singletonList(message));
    }

    public void openForwardList(Context context, List<Message> messages) {
        // Any earlier pending list is replaced, even when messages is empty or null.
        pendingMessages = new ArrayList<>();
        if (!CollectionUtils.isEmpty(messages)) {
            for (Message message : messages) {
                // Each message is copied into a new TIMMessage and wrapped again by
                // MessageFactory, so the pending list holds copies rather than the messages passed
                // in.
                TIMMessage sourceMessage = new TIMMessage();
                sourceMessage.copyFrom(message.getTimMessage());
                Message tempMessage = MessageFactory.createMessage(sourceMessage);
                pendingMessages.add(tempMessage);
            }
        }

        // The picker route opens with forwardMode set, and teacherMode is taken from the IM
        // test-environment flag.
        Router.getInstance()
                .navigate(context, new RouteRequest.RouteRequestBuilder()
                        .uri("/im/friendGroupList")
                        .addParam("teacherMode",
                                IMLogic.getInstance().isTestEnvironment())
                        .addParam("forwardMode", true)
                        .build());
    }
}
