/*
 * Inflates one comment row and fills it through a fresh ViewHelper2 on each bind, so every field
 * of a recycled row is written again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.R;
import com.vallenix.android.ke.detail.contents.LectureComment;
import com.vallenix.android.ui.RatingBar;

/**
 * One comment of a lecture: the commenter, the time, the score and the text.
 */
public class LectureCommentViewHolder extends RecyclerView.ViewHolder {

    public LectureCommentViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ke_comment_item, parent, false));
    }

    public void bind(LectureComment comment) {
        ViewHelper2 helper = new ViewHelper2(itemView);
        helper.setText(R.id.user_name, comment.getNickName());
        helper.setImageUrl(R.id.user_avatar, comment.getAvatar(), R.drawable.user_avatar_default, true);
        helper.setText(R.id.comment_time, DateUtils.formatDateTime(comment.getCreatedTime()));
        // Empty text hides the content view, while non-empty text shows it again. That matters
        // because a recycled row may have been hidden by an earlier empty comment.
        helper.setVisible(R.id.comment_content, !StringUtils.isEmpty(comment.getComment()));
        helper.setText(R.id.comment_content, comment.getComment());
        helper.apply(R.id.score_bar, (RatingBar ratingBar) -> ratingBar.setScore(comment.getFiveGradeScore()));
        helper.apply(R.id.user_vip_icon, (ImageView icon) -> VipIconBinder.bindVipIcon(icon, comment.getMemberInfo(), 10012932L));
        // Lecture comments cannot be liked.
        helper.setVisible(R.id.like_btn, false);
    }
}
