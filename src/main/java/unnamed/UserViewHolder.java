/*
 * Binds one user row: selection and enabled state go onto the item view, then the avatar, the
 * display name and a reply count whose number is colored.
 */
package unnamed;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.R;

public class UserViewHolder extends ViewHolder<UserInfo> {

    public UserViewHolder(@NonNull ViewGroup parent, int disabledLayoutId) {
        super(parent, disabledLayoutId);
    }

    @Override
    public void bindItem(@NonNull UserInfo userInfo) {
        itemView.setSelected(userInfo.isSelected());
        itemView.setEnabled(userInfo.isEnable());
        // 头像
        UserAvatarHelper.loadUserAvatar(userInfo, itemView.findViewById(R.id.avatar));
        // 昵称
        TextView name = itemView.findViewById(R.id.name);
        name.setText(userInfo.getDisplayName());
        // 回答

        TextView answerCount = itemView.findViewById(R.id.answer_count);
        String answerCountText = userInfo.getReplyNum() + " 回答";
        SpannableStringBuilder builder = new SpannableStringBuilder(answerCountText);
        // Colors only the number. The suffix " 回答" is three characters (a space plus two), so
        // length minus 3 stops before it. For 12 replies, "12 回答" has length 5 and the span covers
        // 0 to 2.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6600")), 0, answerCountText.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        answerCount.setText(builder);
    }
}
