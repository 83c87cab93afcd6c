/*
 * Displays a chat message list in a RecyclerView by turning each Message into an integer view type
 * and then into a matching view holder. getItemViewType picks the code, onCreateViewHolder builds
 * the holder for that code, and onBindViewHolder fills it. Presenters are handed to holders when
 * they are created and the menu listener when they are bound, so both need to be set before the
 * list shows.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.kefu.chat.ChatPresenter;
import com.vallenix.android.kefu.chat.EasemobHelper;
import com.vallenix.android.kefu.chat.ImServiceSelectPresenter;
import com.vallenix.android.kefu.chat.viewholder.BaseMsgViewHolder;
import com.vallenix.android.kefu.chat.viewholder.EvaluationViewHolder;
import com.vallenix.android.kefu.util.ContextMenuUtils;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.model.MessageHelper;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DebugLoggable {
    public ChatPresenter chatPresenter;
    public ImServiceSelectPresenter imServicePresenter;
    public ContextMenuUtils.MenuListener menuListener;
    /**
     * Starts empty, so getItemCount returns 0 until setMessages is called.
     */
    public List<Message> messages = new ArrayList<Message>();

    @Override
    public int getItemCount() {
        logDebug("getItemCount:" + messages.size());
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        final Message message = messages.get(position);
        // Custom types are checked first, so an FB_MENU message gets 5000 whatever its base type;
        // any other custom type falls through to the base type checks.
        if (EasemobHelper.getCustomType(message) != null) {
            switch (EasemobHelper.getCustomType(message)) {
                case FB_MENU:
                    return 5000;
            }
        }
        Enum type = messages.get(position).getType();
        switch (messages.get(position).getType()) {
            case TXT:
                logDebug("message ext type:" + MessageHelper.getMessageExtType(message));
                // TXT messages split by ext type: RobotMenuMsg gives 200, EvaluationMsg 1000 and
                // ArticlesMsg 10, and any other ext type falls to 1.
                switch (MessageHelper.getMessageExtType(message)) {
                    case RobotMenuMsg:
                        return 200;
                    case EvaluationMsg:
                        return 1000;
                    case ArticlesMsg:
                        return 10;
                }
                return 1;
            case IMAGE:
                return 100;
        }
        // Types other than TXT and IMAGE are logged and given 9999, which has no case in
        // onCreateViewHolder and so gets a DefaultMsgViewHolder.
        logWarn("kefu", String.format("unknown message type :" + type.toString()));
        return 9999;
    }

    public void setMessages(List<Message> messages) {
        // Stores the caller's list itself rather than a copy, and triggers no refresh here.
        this.messages = messages;
    }

    public void setMenuListener(ContextMenuUtils.MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public void setPresenters(ChatPresenter chatPresenter, ImServiceSelectPresenter imServiceSelectPresenter) {
        this.chatPresenter = chatPresenter;
        this.imServicePresenter = imServiceSelectPresenter;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed from the message rather than read from the holder.
        int viewType = getItemViewType(position);
        final Message message = messages.get(position);
        // BaseMsgViewHolder instances are bound first; the evaluation branch is reached only for a
        // holder outside that type whose code is 1000.
        if (holder instanceof BaseMsgViewHolder) {
            ((BaseMsgViewHolder) holder).bindMessage(message, menuListener);
        } else if (viewType == 1000) {
            ((EvaluationViewHolder) holder).renderMessage(message);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each case must match a code returned by getItemViewType; presenters are passed in here,
        // so setPresenters has to run before holders are built.
        switch (viewType) {
            case 1:
                return new TextMsgViewHolder(parent, chatPresenter);
            case 10:
                return new ArticleMsgViewHolder(parent);
            case 100:
                return new ImageMessageViewHolder(parent);
            case 200:
                return new RobotMenuViewHolder(parent, chatPresenter);
            case 1000:
                return new EvaluationViewHolder(parent, chatPresenter);
            case 5000:
                return new FlowMenuViewHolder(parent, imServicePresenter);
            default:
                break;
        }
        return new DefaultMsgViewHolder(parent);
    }
}
