/*
 * RecyclerView adapter for a chat message list. getItemViewType turns each message into an integer
 * code (its own type, or 10 once it is revoked). onCreateViewHolder maps that code to a holder
 * class and layout, and onBindViewHolder recomputes the message's read status and then picks a
 * binding by holder class. The multi-select state, selectedMessages and editMode, goes to every
 * selectable holder on each bind, and the read-status payload path rebinds a row only when its
 * status changed. No setter here notifies the RecyclerView, so callers must trigger a refresh
 * after changing state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.utils.ReadStatusRenderUtils;
import com.vallenix.android.im.chat.view_holder.ChatViewHolder;
import com.vallenix.android.im.chat.view_holder.SoundViewHolder;
import com.vallenix.android.im.chat.view_holder.Style5ViewHolder;
import com.vallenix.android.im.chat.view_holder.SystemMessageViewHolder;
import com.vallenix.android.im.chat.view_holder.SystemTipsViewHolder;
import com.vallenix.android.im.data.message.CallLogMessage;
import com.vallenix.android.im.data.message.EmoticonMessage;
import com.vallenix.android.im.data.message.FileMessage;
import com.vallenix.android.im.data.message.ImageMessage;
import com.vallenix.android.im.data.message.InterviewQAMessage;
import com.vallenix.android.im.data.message.InvalidMessage;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.data.message.One2OnePromptMessage;
import com.vallenix.android.im.data.message.Style1Message;
import com.vallenix.android.im.data.message.Style2Message;
import com.vallenix.android.im.data.message.Style3Message;
import com.vallenix.android.im.data.message.Style5Message;
import com.vallenix.android.im.data.message.SystemTipsMessage;
import com.vallenix.android.im.data.message.TextMessage;
import com.vallenix.android.im.data.message.VideoMessage;
import com.vallenix.android.im.data.message.VoiceMessage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as the reference passed in; changes to it need a matching notify call, as
     * RecyclerView requires.
     */
    @NonNull
    public final List<Message> messages;
    public final MessageClickListener listener;
    /**
     * The same set instance is given to the selectable holders, so selections made through them
     * land here; membership relies on Message equals and hashCode.
     */
    public final Set<Message> selectedMessages = new HashSet<>();
    public boolean editMode;
    public final boolean groupChat;
    /**
     * Passed with each message and groupChat to ReadStatus.of whenever a read status is worked
     * out.
     */
    public long readTime;

    public MessageListAdapter(@NonNull List<Message> messages, MessageClickListener listener, boolean groupChat) {
        this.messages = messages;
        this.listener = listener;
        this.groupChat = groupChat;
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry falls back to the base view type 0, which onCreateViewHolder maps to
        // InvalidViewHolder.
        Message message = this.messages.get(position);
        if (message != null) {
            // 已撤回的消息统一按类型10展示
            if (message.hasRevoked()) {
                // Revoked messages of every kind share code 10, which onCreateViewHolder pairs
                // with SystemMessageViewHolder; its renderMessage takes a plain Message, so no
                // cast is involved for them.
                return 10;
            }
            // The raw type is used as the view type, so these codes must agree with the cases in
            // onCreateViewHolder; a code with no case gets InvalidViewHolder.
            return message.getType();
        } else {
            return super.getItemViewType(position);
        }
    }

    // 获取多选已选中的消息列表
    public Set<Message> getSelectedMessages() {
        return selectedMessages;
    }

    // 是否在多选编辑模式
    public boolean isEditMode() {
        return editMode;
    }

    // 切换多选编辑模式
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Leaving edit mode empties the selection so the next session starts with nothing
        // selected; entering edit mode keeps the current selection.
        if (!editMode) {
            selectedMessages.clear();
        }
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Message message = messages.get(position);
        // Recomputed on every full bind so the row follows the latest readTime.
        message.setReadStatus(ReadStatusRenderUtils.ReadStatus.of(message, groupChat, readTime));
        // Each cast relies on onCreateViewHolder having built this holder for the message's type.
        // For example, code 7 gets TextMessageViewHolder, so its message must be a TextMessage or
        // the cast throws ClassCastException.
        if (holder instanceof TextMessageViewHolder) {
            ((TextMessageViewHolder) holder).bindSelectable((TextMessage) message, listener, selectedMessages, editMode);
        } else if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bindSelectable((ImageMessage) message, listener, selectedMessages, editMode);
        } else if (holder instanceof SoundViewHolder) {
            ((SoundViewHolder) holder).bindSelectable((VoiceMessage) message, listener, selectedMessages, editMode);
        } else if (holder instanceof FileViewHolder) {
            ((FileViewHolder) holder).bindSelectable((FileMessage) message, listener, selectedMessages, editMode);
        } else if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).bindSelectable((VideoMessage) message, listener, selectedMessages, editMode);
        } else if (holder instanceof SystemMessageViewHolder) {
            ((SystemMessageViewHolder) holder).renderMessage(message, listener);
        } else if (holder instanceof SystemTipsViewHolder) {
            ((SystemTipsViewHolder) holder).renderMessage((SystemTipsMessage) message);
        } else if (holder instanceof InterviewQAViewHolder) {
            // These holders take part in selection only when the message supports forwarding;
            // otherwise bind shows the message without the listener or the selection state. The
            // same choice repeats for the prompt and style holders below.
            if (message.isSupportForward()) {
                ((InterviewQAViewHolder) holder).bindSelectable((InterviewQAMessage) message, listener, selectedMessages, editMode);
            } else {
                ((InterviewQAViewHolder) holder).bind((InterviewQAMessage) message);
            }
        } else if (holder instanceof One2OnePromptViewHolder) {
            if (message.isSupportForward()) {
                ((One2OnePromptViewHolder) holder).bindSelectable((One2OnePromptMessage) message, listener, selectedMessages, editMode);
            } else {
                ((One2OnePromptViewHolder) holder).bind((One2OnePromptMessage) message);
            }
        } else if (holder instanceof Style1MessageViewHolder) {
            if (message.isSupportForward()) {
                ((Style1MessageViewHolder) holder).bindSelectable((Style1Message) message, listener, selectedMessages, editMode);
            } else {
                ((Style1MessageViewHolder) holder).bind((Style1Message) message);
            }
        } else if (holder instanceof Style2ViewHolder) {
            if (message.isSupportForward()) {
                ((Style2ViewHolder) holder).bindSelectable((Style2Message) message, listener, selectedMessages, editMode);
            } else {
                ((Style2ViewHolder) holder).bind((Style2Message) message);
            }
        } else if (holder instanceof Style3ViewHolder) {
            if (message.isSupportForward()) {
                ((Style3ViewHolder) holder).bindSelectable((Style3Message) message, listener, selectedMessages, editMode);
            } else {
                ((Style3ViewHolder) holder).bind((Style3Message) message);
            }
        } else if (holder instanceof Style5ViewHolder) {
            ((Style5ViewHolder) holder).renderMessage((Style5Message) message);
        } else if (holder instanceof CallLogViewHolder) {
            ((CallLogViewHolder) holder).bind((CallLogMessage) message);
        } else if (holder instanceof EmoticonViewHolder) {
            ((EmoticonViewHolder) holder).bindSelectable((EmoticonMessage) message, listener, selectedMessages, editMode);
        } else if (holder instanceof InvalidViewHolder) {
            ((InvalidViewHolder) holder).bind((InvalidMessage) message);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Codes 1 and 7 share the text holder, and 10, 6 and 24 share the system holder. The
        // system, tips and rich-text holders (10/6/24, 16, 25) have their own layouts, and the
        // rest use the common item layout. Any other code, including 0, becomes InvalidViewHolder.
        switch (viewType) {
            case 2:
                return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
            case 3:
                return new SoundViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
            case 1:
            case 7:
                return new TextMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
            case 10:
            case 6:
            case 24:
                return new SystemMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_system_message, parent, false));
            case 16:
                return new SystemTipsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_system_tips, parent, false));
            case 17:
                return new InterviewQAViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
            case 18:
                return new One2OnePromptViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
            case 21:
                return new Style1MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
            case 22:
                return new Style2ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
            case 23:
                return new Style3ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
            case 25:
                return new Style5ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_rich_text, parent, false));
            case 5:
                return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
            case 26:
                return new CallLogViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
            case 12:
                return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
            case 27:
                return new EmoticonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
            default:
                return new InvalidViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is checked, and only "refresh_read_status" on a ChatViewHolder
        // takes the short path.
        if (!CollectionUtils.isEmpty(payloads) && "refresh_read_status"
            .equals(payloads.get(0)) && holder instanceof ChatViewHolder) {
            Message message = messages.get(position);
            ReadStatusRenderUtils.ReadStatus status = ReadStatusRenderUtils.ReadStatus.of(message, groupChat, readTime);
            // 阅读状态变化，全局刷新
            if (message.getReadStatus() != status) {
                message.setReadStatus(status);
                super.onBindViewHolder(holder, position, payloads);
            }
        } else {
            // Any other payload, or none, goes to the base method and so to a full bind.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

}
