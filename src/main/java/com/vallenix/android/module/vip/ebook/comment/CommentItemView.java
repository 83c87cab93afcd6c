/*
 * Row view that displays one comment. initLayout inflates the row layout into this view and binds
 * its fields. bindComment then fills the avatar, name, member icon, own-comment marker, score,
 * content and time from a CommentBean. Every optional part is set in both directions, shown or
 * hidden, loaded or cleared, so a reused view does not keep the previous comment's state.
 */
package com.vallenix.android.module.vip.ebook.comment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.ui.RatingBar;

import unnamed.ImageUrlBuilder;
import unnamed.CommentBean;
import unnamed.DateFormatter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.StringUtils2;
import unnamed.UserManager;

public class CommentItemView extends FbLinearLayout {

    @BindView(R.id.avatar)
    public ImageView avatar;

    @BindView(R.id.vip_icon)
    public ImageView vipIcon;

    @BindView(R.id.my_comment_tip)
    public ImageView myCommentTip;

    @BindView(R.id.user_name)
    public TextView userName;

    @BindView(R.id.comment_score)
    public RatingBar scoreBar;

    @BindView(R.id.comment_time)
    public TextView timeView;

    @BindView(R.id.comment_content)
    public TextView contentView;

    public CommentItemView(Context context) {
        super(context);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // attachToRoot true makes the inflated children direct members of this layout.
        // ButterKnife.bind must come after inflation so the ids can be found.
        inflater.inflate(R.layout.vip_ebook_comment_item, this, true);
        ButterKnife.bind(this);
    }

    public void bindComment(CommentBean data) {
        if (data == null) return;

        Glide.with(avatar)
                .load(ImageUrlBuilder.buildImageUrl(data.avatar))
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default))
                .into(avatar);
        // Falls back to the numeric user id when the nickname is null or empty. For example, an
        // empty nickname with userId 42 shows "42".
        String displayName = data.nickName;
        if (TextUtils.isEmpty(data.nickName)) {
            displayName = String.valueOf(data.userId);
        }
        userName.setText(displayName);
        // The icon is only loaded when a URL is present. Otherwise any earlier load and image
        // are cleared from vipIcon.
        if (data.memberIconInfo != null && !TextUtils.isEmpty(data.memberIconInfo.getVipIconUrl())) {
            Glide.with(vipIcon).load(data.memberIconInfo.getVipIconUrl()).into(vipIcon);
        } else {
            Glide.with(vipIcon).clear(vipIcon);
            vipIcon.setImageDrawable(null);
        }
        int userId = UserManager.getInstance().getUserId();
        // The marker is shown only when the comment's userId equals the signed-in user's id.
        // INVISIBLE keeps its space so the row layout does not shift.
        myCommentTip.setVisibility(userId == data.userId ? VISIBLE : INVISIBLE);

        // A score of 0 or below hides the rating bar entirely rather than showing empty stars.
        if (data.score > 0) {
            scoreBar.setVisibility(VISIBLE);
            scoreBar.setScore(data.score);
        } else {
            scoreBar.setVisibility(GONE);
        }
        if (StringUtils2.isEmpty(data.content)) {
            contentView.setVisibility(GONE);
        } else {
            contentView.setVisibility(VISIBLE);
            contentView.setText(data.content);
        }
        // createdTime is always formatted, so the time view is never hidden.
        timeView.setText(DateFormatter.format(data.createdTime));
    }
}
