/*
 * Keeps every message in allMessages and the filtered list in shownMessages, which is what the
 * RecyclerView shows. setMessages, showAll and showTeacherOnly rebuild shownMessages through
 * refilter, while addMessage appends to both lists and inserts one row. Port only swaps the view
 * holder type used for rows.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.refact.webrtc.explore.view.message.MessageViewHolder;
import com.vallenix.android.module.video.refact.webrtc.explore.view.message.PortMessageViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat messages of the explore player, all of them or only those not sent by students (teachers,
 * assistants, admins). Port draws the rows of the portrait message panel.
 */
public class ExploreMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * allMessages keeps every message in arrival order; shownMessages can always be rebuilt from
     * it and teacherOnly.
     */
    public final List<Message> allMessages = new ArrayList<>();
    public final List<Message> shownMessages = new ArrayList<>();
    public boolean teacherOnly = false;

    public void setMessages(List<Message> messages) {
        allMessages.clear();
        if (messages != null) {
            allMessages.addAll(messages);
        }
        refilter();
    }

    public void addMessage(Message message) {
        allMessages.add(message);
        // Only a message that passes the current filter is shown, and only its new last row is
        // notified, so the rest of the list is not rebound.
        if (accepts(message)) {
            shownMessages.add(message);
            notifyItemInserted(shownMessages.size() - 1);
        }
    }

    public int indexOf(Message message) {
        return shownMessages.indexOf(message);
    }

    public boolean isTeacherOnly() {
        return teacherOnly;
    }

    public void showAll() {
        teacherOnly = false;
        refilter();
    }

    public void showTeacherOnly() {
        teacherOnly = true;
        refilter();
    }

    public final boolean accepts(Message message) {
        // With teacherOnly false every message passes; otherwise only messages whose user type is
        // 2 are left out.
        return !teacherOnly || message.getUserType() != 2;
    }

    public final void refilter() {
        shownMessages.clear();
        // Rebuilding from allMessages keeps the original order of the messages that pass.
        for (Message message : allMessages) {
            if (accepts(message)) {
                shownMessages.add(message);
            }
        }
        // A full notify is used because any number of rows may have appeared or gone.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shownMessages.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageViewHolder(parent);
    }

    /**
     * The cast holds because onCreateViewHolder above always creates a MessageViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MessageViewHolder) holder).bind(shownMessages.get(position));
    }

    public static class Port extends ExploreMessageAdapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Create and bind are overridden together so bind's cast matches the holder type
            // created here.
            return new PortMessageViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((PortMessageViewHolder) holder).bind(shownMessages.get(position));
        }
    }
}
