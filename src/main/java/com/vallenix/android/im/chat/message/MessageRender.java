/*
 * Drives the chat message list: it owns the Message list shown by MessageListAdapter, sends text,
 * voice, image, file and emoticon messages through MessageRequestManager, and reacts to SDK events
 * from GroupTipsManager and to item clicks from the adapter. setupConversation must run first,
 * because it creates the request manager and adapter that the other methods use, wires the
 * RecyclerView, and starts the initial history load. Each message carries the timestamp of the one
 * before it, so append, prepend and remove all rewrite that link on neighbours. Scrolling to the
 * top pages in older history, and the first visible message is reported back to the host.
 */
package com.vallenix.android.im.chat.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.input.emoticon.Emoticon;
import com.vallenix.android.im.data.message.EmoticonMessage;
import com.vallenix.android.im.data.message.FileMessage;
import com.vallenix.android.im.data.message.ImageMessage;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.data.message.MessageLocatorExt;
import com.vallenix.android.im.data.message.TextMessage;
import com.vallenix.android.im.data.message.VoiceMessage;
import com.vallenix.android.im.timchat.model.ConversationConfig;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.pickimage.ViewImagesFragment;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ChatHost;
import unnamed.ChatListScrollHelper;
import unnamed.CollectionUtils;
import unnamed.ConversationUtils;
import unnamed.DensityUtils;
import unnamed.FileUtils3;
import unnamed.GroupTipsListener;
import unnamed.GroupTipsManager;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import unnamed.MessageClickListener;
import unnamed.MessageFactory;
import unnamed.MessageListAdapter;
import unnamed.MessageShareHelper;
import unnamed.MultiChoicePopupHelper;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UnreadNavigator;

public class MessageRender implements GroupTipsListener, MessageClickListener, LifecycleObserver {
    /**
     * Pixel offsets used by the item decoration in setupConversation: 13dp above each item, 18dp
     * above the first item instead, and 18dp below the last.
     */
    public static final int itemSpacing = DensityUtils.dpToPx(13.0F);
    public static final int firstItemTopSpacing = DensityUtils.dpToPx(18.0F);
    public static final int lastItemBottomSpacing = DensityUtils.dpToPx(18.0F);

    public final ChatHost host;
    public final RecyclerView recyclerView;
    public final MultiChoicePopupHelper selectionManager;

    /**
     * Both stay null until setupConversation creates them, so every method that uses them requires
     * that call first.
     */
    public MessageListAdapter adapter;
    public MessageRequestManager requestManager;
    /**
     * Backing list handed to the adapter and kept oldest first, so index i here is adapter
     * position i in every notify call.
     */
    public final List<Message> messages = new ArrayList<>();
    public final UnreadNavigator unreadNavigator;

    public MessageRender(ChatHost host, RecyclerView recyclerView) {
        this.host = host;
        this.recyclerView = recyclerView;
        this.unreadNavigator = new UnreadNavigator(recyclerView);
        this.selectionManager = new MultiChoicePopupHelper(host.getHostActivity());
    }

    /**
     * Skips, with a toast, paths that fail the existence check or exceed 28 MiB (29,360,128
     * bytes), then sends all accepted files as one batch in list order. An empty batch still
     * reaches sendMessages, where the request manager returns early.
     */
    public void sendFiles(final List<String> paths) {
        List<Message> filesMessages = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            if (!file.exists() && file.length() <= 0) {
                ToastUtils.showRes(R.string.chat_file_not_exist);
                continue;
            }

            if (file.length() > 28 * 1024 * 1024) {
                ToastUtils.showRes(R.string.chat_file_too_large);
                continue;
            }

            FileMessage message = new FileMessage(file.getPath(),
                    file.getName(),
                    5);
            filesMessages.add(message);
        }
        sendMessages(filesMessages);
    }

    public void sendEmoticon(Emoticon emoticon) {
        EmoticonMessage message = new EmoticonMessage(emoticon);
        sendMessages(Collections.singletonList(message));
    }

    /**
     * Same filter as sendFiles but with a 10 MiB cap: a 12,000,000-byte image exceeds 10,485,760
     * and is skipped. isOriginal is passed to every ImageMessage in the batch.
     */
    public void sendImages(final List<String> paths, boolean isOriginal) {
        List<Message> imageMessages = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            if (!file.exists() && file.length() <= 0) {
                ToastUtils.showRes(R.string.chat_file_not_exist);
                continue;
            }

            if (file.length() > 10 * 1024 * 1024) {
                ToastUtils.showRes(R.string.chat_file_too_large);
                continue;
            }

            ImageMessage message = new ImageMessage(path,
                    isOriginal,
                    2);
            imageMessages.add(message);
        }
        sendMessages(imageMessages);
    }

    /**
     * Shows every message locally first, then sends them; each send result rebinds its row through
     * refreshMessage, which finds it by id.
     */
    public final void sendMessages(List<Message> messages) {
        for (Message message : messages) {
            appendMessage(message);
        }

        requestManager.sendMessages(messages, sentMessage -> {
            refreshMessage(sentMessage);
            if (!sentMessage.isSendFail() &&
                    sentMessage.getType() == 3) {
                // Type 3 is the value sendVoice gives VoiceMessage; the recorded file is deleted
                // only after a successful send, so a failed voice message keeps the file that
                // toResendMessage later reuses.
                TIMSoundElem soundElem = (TIMSoundElem) sentMessage.getTimMessage().getElement(0);
                if (FileUtils3.isFileExists(soundElem.getPath())) {
                    FileUtils3.delete(soundElem.getPath());
                }
            }
        });
    }

    public void sendText(CharSequence text) {
        TextMessage messageInfo = TextMessage.buildFromCharSequence(text);
        sendMessages(Collections.singletonList(messageInfo));
    }

    public void sendVoice(long duration, String audioPath) {
        // Accepts 1 to 60 inclusive: 0 is too short, 60 is sent, 61 is too long.
        if (duration < 1) {
            ToastUtils.showRes(R.string.chat_audio_too_short);
        } else if (duration > 60) {
            ToastUtils.showRes(R.string.chat_audio_too_long);
        } else {
            VoiceMessage audioMessage = new VoiceMessage(duration, audioPath,
                    3);
            sendMessages(Collections.singletonList(audioMessage));
        }
    }

    /**
     * Switches the adapter's edit mode and rebinds every row so all visible items reflect it.
     */
    public final void setSelectionMode(boolean editMode) {
        adapter.setEditMode(editMode);
        adapter.notifyDataSetChanged();
    }

    /**
     * Expects newMessages newest first: each item is inserted at index 0, so the last one ends up
     * at the top. Trace with existing [d] and input [c, b, a]: d gets c's timestamp, c gets b's, b
     * gets a's, and the list becomes [a, b, c, d]; a keeps whatever link it had. startPosition
     * counts only items actually inserted, so the range notification matches.
     */
    public final void prependMessages(List<Message> newMessages) {
        int startPosition = 0;
        for (int i = 0; i < newMessages.size(); i++) {
            Message item = newMessages.get(i);
            if (item == null || item.getTimMessage() == null) {
                continue;
            }
            // Only the old head needs relinking, to the newest message of the batch.
            if (i == 0 && !messages.isEmpty()) {
                messages.get(0).setLastMessageTimestamp(item.getTimMessage().timestamp());
            }
            if (i < newMessages.size() - 1) {
                Message next = newMessages.get(i + 1);
                item.setLastMessageTimestamp(next.getTimMessage().timestamp());
            }
            messages.add(0, item);
            startPosition += 1;
        }
        adapter.notifyItemRangeInserted(0, startPosition);
    }

    /**
     * Adds to the bottom, linked to the previous last message's timestamp, or 0 when the list is
     * empty. Needs the LinearLayoutManager installed by setupConversation; with any other manager
     * it does nothing.
     */
    public final void appendMessage(Message newMessage) {
        if (newMessage == null || newMessage.getTimMessage() == null) {
            return;
        }

        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }

        // Measured before the add, so it auto-scrolls only if the user was already at the last
        // row. With an empty list both sides are -1 (NO_POSITION and 0 - 1), so the first message
        // scrolls too.
        boolean needScrollToBottom = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()
                == (messages.size() - 1);
        long lastMessageTimestamp = 0;
        if (!messages.isEmpty()) {
            lastMessageTimestamp = messages.get(messages.size() - 1).getTimMessage().timestamp();
        }
        newMessage.setLastMessageTimestamp(lastMessageTimestamp);
        messages.add(newMessage);
        adapter.notifyItemInserted(messages.size() - 1);

        if (needScrollToBottom) {
            recyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    /**
     * Removes the last entry with a matching id and relinks the following message to the one
     * before the gap, or to 0 when the removed entry was first. Example: in [a, b, c], removing b
     * sets c's link to a's timestamp. A full data-set change is sent because the neighbour's row
     * changes as well.
     */
    public final void removeMessage(Message message) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (!StringUtils.isEqual(message.getId(), messages.get(i).getId())) {
                continue;
            }
            if (i < messages.size() - 1) {
                Message next = messages.get(i + 1);
                if (i > 0) {
                    next.setLastMessageTimestamp(messages.get(i - 1).getTimMessage().timestamp());
                } else {
                    next.setLastMessageTimestamp(0);
                }
            }
            messages.remove(i);
            adapter.notifyDataSetChanged();
            break;
        }
    }

    /**
     * Scans from the bottom, where freshly sent messages sit, and rebinds only the first match.
     */
    public final void refreshMessage(Message message) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (!StringUtils.isEqual(messages.get(i).getId(), message.getId())) {
                continue;
            }
            adapter.notifyItemChanged(i);
            break;
        }
    }

    /**
     * The row itself is not changed here; onMessageRevoked marks rows when a revoke event arrives.
     */
    @Override
    public boolean onMessageLongClick(View view, Message message) {
        requestManager.revokeMessage(message);
        return true;
    }

    /**
     * toResendMessage returns null for unsupported types or old voice files, and then nothing
     * changes and the failed row stays. Otherwise the old message is deleted in the conversation
     * and removed from the list before the copy is appended and sent.
     */
    @Override
    public void onMessageResend(Message oldMessage) {
        Message resendMessage = MessageRequestManager.toResendMessage(oldMessage);
        if (resendMessage != null) {
            requestManager.deleteMessage(oldMessage);
            removeMessage(oldMessage);
            sendMessages(Collections.singletonList(resendMessage));
        }
    }

    /**
     * Copies the message summary to the clipboard as plain text with an empty label, then shows a
     * toast.
     */
    @Override
    public boolean onAvatarClick(View view, Message message) {
        ClipboardManager clipboard = (ClipboardManager) host.getHostActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", message.getSummary());
        clipboard.setPrimaryClip(clip);
        ToastUtils.show("已复制");
        return true;
    }

    @Override
    public boolean onContentClick(View view, Message message) {
        MessageShareHelper.getInstance().share(host.getHostActivity(), message);
        return true;
    }

    /**
     * Opens an image viewer over every image message in the list, newest first, starting at the
     * tapped one. Example: for [imgA, text, imgB] tapped on imgA, the loop adds imgB then imgA, so
     * select is 1. Matching is by reference, so message must be the instance held in this list. An
     * Image left without a path is still added, which keeps indexes aligned.
     */
    @Override
    public void onMessageDelete(Message message) {
        ArrayList<Image> images = new ArrayList<>();
        int select = 0;
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (m instanceof ImageMessage && m.getTimMessage() != null) {
                if (m == message) {
                    select = images.size();
                }
                TIMMessage timMessage = m.getTimMessage();
                TIMImageElem imageElem = (TIMImageElem) timMessage.getElement(0);
                Image image = new Image();
                // Images still sending or failed have no server URLs yet, so the local file is
                // used when it exists; otherwise the first Original or Thumb entry in the
                // element's list wins.
                if (timMessage.status() == TIMMessageStatus.Sending
                        || timMessage.status() == TIMMessageStatus.SendFail) {
                    if (imageElem != null && FileUtils3.isFileExists(imageElem.getPath())) {
                        image.setPath(imageElem.getPath());
                    }
                } else {
                    for (TIMImage timImage : imageElem.getImageList()) {
                        if (timImage == null) {
                            continue;
                        }
                        if (timImage.getType() == TIMImageType.Original) {
                            image.setPath(timImage.getUrl());
                            break;
                        } else if (timImage.getType() == TIMImageType.Thumb) {
                            image.setPath(timImage.getUrl());
                            break;
                        }
                    }
                }
                images.add(image);
            }
        }
        ViewImagesFragment.Builder builder =
                new ViewImagesFragment.Builder(host.getHostActivity().getSupportFragmentManager());
        builder.setImages(images);
        builder.setInitIndex(select);
        builder.setAction("save");
        builder.show();
    }

    /**
     * Deletes the message in the conversation and drops its row.
     */
    @Override
    public boolean onStatusClick(View view, Message message) {
        requestManager.deleteMessage(message);
        removeMessage(message);
        return true;
    }

    /**
     * Enters multi-select and shows the popups, whose result goes to shareSelectedMessages.
     */
    @Override
    public boolean onReferenceClick(View view, Message message) {
        setSelectionMode(true);
        selectionManager.showPopups(this::shareSelectedMessages);
        return true;
    }

    @Override
    public void onMessageRecalled(Message oldMessage) {
        host.handleRecalledMessage(oldMessage);
    }

    /**
     * Pairs with addListener in setupConversation; it fires because setupConversation registers
     * this object as an observer of the host activity's lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        GroupTipsManager.getInstance().removeListener(this);
    }

    /**
     * Marks only the first message whose SDK message matches the locator, then rebinds that row.
     */
    @Override
    public void onMessageRevoked(TIMMessageLocator locator) {
        for (int i = 0; i < messages.size(); i++) {
            Message m = messages.get(i);
            if (m.getTimMessage().checkEquals(locator)) {
                m.setRevoked(true);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Messages for the open peer and conversation type are appended, cached at the front of the
     * request manager's list, whose tail anchors paging, and marked read. Messages from other C2C
     * or group conversations are only counted. Example: one for this chat and two from other chats
     * give one append and onOtherConversationMessages(2); other conversation types are ignored.
     */
    @Override
    public void onNewMessages(List<TIMMessage> list) {
        int count = 0;
        for (TIMMessage msg : list) {
            if (msg == null) {
                continue;
            }
            String identifier = msg.getConversation().getPeer();
            int type = ConversationUtils.typeToInt(msg.getConversation().getType());
            if (identifier.equals(host.getPeerId()) && type == host.getConversationType()) {
                Message imMessage = MessageFactory.createMessage(msg);
                appendMessage(imMessage);
                requestManager.addFirstMessage(msg);
                requestManager.markAsRead();
            } else if (msg.getConversation().getType() == TIMConversationType.C2C ||
                    msg.getConversation().getType() == TIMConversationType.Group) {
                count += 1;
            }
        }
        if (count > 0) {
            host.onOtherConversationMessages(count);
        }
    }

    /**
     * Takes the latest receipt time for this peer, converting seconds to milliseconds: receipts at
     * 5 and 8 give 8000. Receipts are matched by peer id only. With no match nothing is refreshed;
     * otherwise every row is rebound with a payload that lets the adapter tell this partial update
     * apart.
     */
    @Override
    public void onRecvReceipt(List<TIMMessageReceipt> list) {
        long newReadTime = 0;
        for (TIMMessageReceipt receipt : list) {
            String identifier = receipt.getConversation().getPeer();
            if (StringUtils.isEqual(identifier, host.getPeerId())) {
                newReadTime = Math.max(receipt.getTimestamp() * 1000,
                        newReadTime);
            }
        }
        if (newReadTime != 0) {
            adapter.setReadTime(newReadTime);
            adapter.notifyItemRangeChanged(0,
                    adapter.getItemCount(),
                    "refresh_read_status");
        }
    }

    /**
     * Returns true only when it actually left multi-select; before setup, or outside that mode, it
     * returns false.
     */
    public boolean exitSelectionMode() {
        if (adapter != null && adapter.isEditMode()) {
            selectionManager.dismissPopups();
            setSelectionMode(false);
            return true;
        }
        return false;
    }

    /**
     * Cancel just leaves multi-select. On confirm, the selected messages are copied into a local
     * list that shadows the field, sorted oldest first with the SDK random value breaking ties
     * between equal timestamps, and shared together.
     */
    public final void shareSelectedMessages(boolean isConfirmed) {
        if (!isConfirmed) {
            setSelectionMode(false);
            return;
        }

        if (!CollectionUtils.isEmpty(adapter.getSelectedMessages())) {
            ArrayList<Message> messages = new ArrayList<>(adapter.getSelectedMessages());
            Collections.sort(messages,
                    (o1, o2) -> o1.getTimMessage().timestamp() != o2.getTimMessage().timestamp() ?
                            Long.compare(o1.getTimMessage().timestamp(), o2.getTimMessage().timestamp()) :
                            Long.compare(o1.getTimMessage().getRand(), o2.getTimMessage().getRand()));
            MessageShareHelper.getInstance().shareAll(host.getHostActivity(), messages);
        }
        setSelectionMode(false);
    }

    /**
     * Must run once before anything else uses the adapter or request manager. The request manager
     * and adapter are built before the RecyclerView receives them, and the initial load starts
     * last, after all listeners are in place. s2cTime seeds the adapter's read time.
     */
    public void setupConversation(ConversationConfig config, MessageLocatorExt messageLocator, long s2cTime) {
        FbActivity hostActivity = host.getHostActivity();
        hostActivity.getLifecycle().addObserver(this);
        GroupTipsManager.getInstance().addListener(this);

        TIMConversationType conversationType = ConversationUtils.intToType(host.getConversationType());
        TIMConversation conversation = TIMManager.getInstance()
                .getConversation(conversationType, host.getPeerId());

        // The unread count comes from the SDK conversation; the navigator moves the list through
        // scrollToPosition.
        unreadNavigator.bind((int) conversation.getUnreadMessageNum(), recyclerView::scrollToPosition);

        requestManager = new MessageRequestManager(hostActivity, conversation);
        adapter = new MessageListAdapter(messages, this, config.isDisplayReadStatus());
        adapter.setReadTime(s2cTime);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                LinearLayoutManager.VERTICAL,
                false));
        recyclerView.setAdapter(adapter);

        // Offsets depend on position and item count, so they go stale when rows change; the
        // observer below invalidates them.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                outRect.top = position == 0 ? firstItemTopSpacing : itemSpacing;
                outRect.bottom = (position == adapter.getItemCount() - 1 ? lastItemBottomSpacing : 0);
            }
        });

        // Invalidation is posted so it runs after the current change is handled. Only full changes
        // and inserts are covered; removals reach onChanged because removeMessage calls
        // notifyDataSetChanged.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                recyclerView.post(recyclerView::invalidateItemDecorations);
            }


            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                recyclerView.post(recyclerView::invalidateItemDecorations);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Ensures the full bottom-to-top report happens only once per listener.
            public boolean initialScroll = true;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (MessageRender.this.recyclerView.getLayoutManager() == null) {
                    return;
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager =
                            (LinearLayoutManager) MessageRender.this.recyclerView
                                    .getLayoutManager();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // Reaching the top row requests an older page; loadMoreMessages ignores the
                    // call while a load runs or after the end was reached.
                    if (firstVisibleItemPosition == 0) {
                        requestManager.loadMoreMessages(MessageRender.this::prependMessages);
                    }
                    if (firstVisibleItemPosition >= 0) {
                        // Clamped to the last index before it is used to read messages.
                        firstVisibleItemPosition = Math.min(messages.size() - 1,
                                                            firstVisibleItemPosition);
                        // on the first idle state, report every message from the bottom up to the first visible one
                        if (initialScroll) {
                            initialScroll = false;
                            for (int i = messages.size() - 1; i >= firstVisibleItemPosition; i--) {
                                host.onMessageShown(messages.get(i));
                            }
                        }
                        // After the initial report this repeats the first visible message; later
                        // idle states report only it.
                        host.onMessageShown(messages.get(firstVisibleItemPosition));
                        unreadNavigator.onFirstVisibleChanged(firstVisibleItemPosition);
                    }
                }
            }
        });

        new ChatListScrollHelper(recyclerView).attach();
        // Returning false leaves the event to the RecyclerView, so scrolling still works.
        recyclerView.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                host.onMessageListTouched();
            }
            return false;
        });

        // The loading dialog is shown through a posted task, and each dismissal is posted too, so
        // it runs after the show.
        recyclerView.post(() -> {
            hostActivity.getDialogManager().showDialog(hostActivity, "");
        });
        // Inside the lambda, messages is the loaded page, not the field. Without a locator the
        // list scrolls to index messages.size() - 1 of the page, which is the bottom when the list
        // started empty; with a locator the position is left as is.
        requestManager.loadMessagesAround(messageLocator, messages -> {
            if (CollectionUtils.isEmpty(messages)) {
                recyclerView.post(() -> hostActivity.getDialogManager().dismissDialog());
                return;
            }
            prependMessages(messages);

            recyclerView.post(() -> {
                if (messageLocator == null) {
                    recyclerView.smoothScrollToPosition(messages.size() - 1);
                }
                hostActivity.getDialogManager().dismissDialog();
            });
        });
    }
}
