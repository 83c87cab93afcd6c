/*
 * Shows an interview practice chat message, inflating a new content view into the container on
 * each bind. Title and detail come from the message's quiz. If the info or quiz is missing, a
 * default title and an empty detail are used. The action line shows the message summary.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.utils.ReadStatusRenderUtils;
import com.vallenix.android.im.chat.view_holder.ChatViewHolder;
import com.vallenix.android.im.data.custom.InterviewQAInfo;
import com.vallenix.android.im.data.message.InterviewQAMessage;

/**
 * An interview practice card: the quiz title, its description and what to do next.
 */
public class InterviewQAViewHolder extends ChatViewHolder<InterviewQAMessage> {
    public InterviewQAViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindContent(ViewGroup container, InterviewQAMessage message) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.im_message_item_content_interview_qa, container, false);
        InterviewQAInfo info = message.getInterviewQAInfo();
        InterviewQAInfo.InterviewQAQuiz quiz = info == null ? null : info.getInterviewQuiz();
        ((TextView) view.findViewById(R.id.title)).setText(quiz == null ? "面试练习" : quiz.getTitle());
        ((TextView) view.findViewById(R.id.detail)).setText(quiz == null ? "" : quiz.getDesc());
        ((TextView) view.findViewById(R.id.action)).setText(message.getSummary());
        // The bubble side follows the sender: right for the user's own messages, left for all
        // others.
        view.setBackgroundResource(message.isSelf() ? R.drawable.bg_bubble_right_white : R.drawable.bg_bubble_left_white);
        // Shared message wiring through the holder's callback runs before the view is added to the
        // container.
        MessageContentHelper.bind(view, this, message, callback);
        container.addView(view);
    }
}
