/*
 * Feed row for a question: the replier's identity, a price or free badge, a title with show-type
 * spans and highlights, optional text and first image, and read, comment and like counts. bind
 * drives everything, calling bindUser first and then filling the content and counters. Each user
 * action goes out through an optional callback on a CommentPageConfig; config may be null, and
 * then callbacks are skipped and feedback is hidden. Comment, content and whole-row taps all run
 * the comment counter's click listener, so changing that listener changes all three.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.R;

import java.text.DecimalFormat;

import unnamed.ArticleTitleSpans;
import unnamed.CommentPageConfig;
import unnamed.ContentHighlighter;
import unnamed.DensityUtils2;
import unnamed.MomentLikeAnimator;
import unnamed.StringUtils;
import unnamed.UserAvatarHelper;
import unnamed.UserRoleViewHelper;
import unnamed.VipIconBinder;
import unnamed.CollectionUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

public class QuestionViewHolder extends RecyclerView.ViewHolder{
    /**
     * Fields stay non-private because QuestionViewHolder_ViewBinding assigns them directly.
     */
    @BindView(R.id.avatar)
    public ImageView avatarView;
    @BindView(R.id.vip_icon)
    public ImageView vipIcon;
    @BindView(R.id.name)
    public TextView nameView;
    @BindView(R.id.auth)
    public TextView authView;
    @BindView(R.id.price_view)
    public TextView priceView;
    @BindView(R.id.free_view)
    public TextView freeView;
    @BindView(R.id.question_item_title)
    public TextView questionTitleView;
    @BindView(R.id.question_content_container)
    public ViewGroup questionContentContainer;
    @BindView(R.id.question_item_img)
    public ImageView questionImgView;
    @BindView(R.id.question_item_content)
    public TextView questionContentView;
    @BindView(R.id.read_count_view)
    public TextView readCountView;
    @BindView(R.id.comment_count_view)
    public TextView commentCountView;
    @BindView(R.id.like_count_view)
    public TextView likeCountView;
    @BindView(R.id.like_anim_view)
    public ImageView likeAnimView;
    @BindView(R.id.vip_icon_land)
    public ImageView vipIconLand;
    @BindView(R.id.feedback)
    public ImageView feedbackView;


    public QuestionViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_question_item_view, parent, false));
    }

    public QuestionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Question question, CommentPageConfig config) {
        bindUser(question.getReplierInfo(), config);
        commentCountView.setOnClickListener(v -> {
            if (config != null && config.commentCallback != null) {
                config.commentCallback.apply(question);
            }
        });
        questionContentView.setOnClickListener(v -> {
            // Runs the comment counter's listener at tap time, so tapping the content or the row
            // opens comments too.
            commentCountView.callOnClick();
        });
        itemView.setOnClickListener(v -> {
            commentCountView.callOnClick();
        });
        if (question.isFree()) {
            freeView.setVisibility(View.VISIBLE);
            priceView.setVisibility(View.GONE);
        } else {
            // DecimalFormat with #.## keeps at most two decimals and drops trailing zeros, so 10.0
            // shows as 10 and 9.5 as 9.5 in the label.
            String price = String.format("价值￥%s", new DecimalFormat("#.##").format(question.getPrice()));
            priceView.setText(price);
            freeView.setVisibility(View.GONE);
            priceView.setVisibility(View.VISIBLE);
        }
        if (config == null || config.feedbackCallback == null) {
            feedbackView.setVisibility(View.GONE);
        } else {
            feedbackView.setVisibility(View.VISIBLE);
            feedbackView.setOnClickListener(v -> {
                config.feedbackCallback.apply(question);
            });
        }
        bindQuestionContent(question);
        readCountView.setText(String.valueOf(question.getReadNum()));
        commentCountView.setText(String.valueOf(question.getCommentNum()));
        likeCountView.setText(String.valueOf(question.getLikeNum()));
        likeCountView.setSelected(question.getIsLiked());
        likeCountView.setOnClickListener(v -> {
            // The question object is not changed here, so the new selection and count are computed
            // from its stored state. For example, a question with 5 likes that is not yet liked
            // shows 6 and selected, and the animation plays only when going from unliked to liked.
            if (!question.getIsLiked()) {
                MomentLikeAnimator.playLikeAnimation(likeAnimView, likeCountView);
            }
            likeCountView.setSelected(!question.getIsLiked());
            likeCountView.setText(String.valueOf(question.getLikeNum() + (question.getIsLiked() ? -1 : 1)));
            if (config != null && config.likeCallback != null) {
                config.likeCallback.apply(question);
            }
        });
    }

    public final void bindQuestionContent(Question question) {
        // Title visibility depends only on blankness, and bindTitle still runs, so a hidden title
        // still receives its text.
        questionTitleView.setVisibility(StringUtils.isBlank(question.getTitle()) ? View.GONE : View.VISIBLE);
        bindTitle(question, questionTitleView);
        boolean isContentShowing = !StringUtils.isBlank(question.getContent());
        if (isContentShowing) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Content highlights use the yellow_default colour and start at offset 0 of a fresh
            // builder.
            ContentHighlighter.appendHighlights(question.getContentHighlights(), questionContentView.getResources().getColor(R.color.yellow_default), spannableStringBuilder, 0, question.getContent());
            questionContentView.setText(spannableStringBuilder);
            questionContentView.setVisibility(View.VISIBLE);
        } else {
            questionContentView.setVisibility(View.GONE);
        }
        boolean isImageShowing = !CollectionUtils.isEmpty(question.getImgUrls());
        if (isImageShowing) {
            // Only the first image url is shown, however many the question has.
            loadImage(questionImgView, question.getImgUrls().get(0));
            questionImgView.setVisibility(View.VISIBLE);
        } else {
            questionImgView.setVisibility(View.GONE);
        }
        // The container collapses only when both the text and the image are absent.
        questionContentContainer.setVisibility(isContentShowing || isImageShowing ? View.VISIBLE : View.GONE);
    }

    /**
     * Center crop runs before rounding, so the 5 dp corners are cut from the final cropped shape.
     * Swapping the two would let the crop cut the rounded corners away.
     */
    public final void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtils2.dpToPx(5.0F))))
                .into(imageView);
    }

    public final void bindTitle(Question question, TextView contentView) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Show-type spans are skipped only for a free question whose show type is 1, so a paid
        // question with show type 1 still gets them.
        if (!question.isFree() || question.getShowType() != 1) {
            ArticleTitleSpans.appendShowType(question.getShowType(), spannableStringBuilder);
        }
        // Highlights start at the builder's current length, so their offsets land after any
        // show-type prefix.
        ContentHighlighter.appendHighlights(question.getTitleHighlights(), contentView.getResources().getColor(R.color.yellow_default), spannableStringBuilder, spannableStringBuilder.length(), question.getTitle());
        contentView.setText(spannableStringBuilder);
    }

    /**
     * userInfo is used without a null check, so bind needs a non-null replier.
     */
    public final void bindUser(UserInfo userInfo, CommentPageConfig config) {
        UserAvatarHelper.loadUserAvatar(userInfo, avatarView);
        UserRoleViewHelper.bindRoleIcon(vipIcon, userInfo.getUserRole());
        avatarView.setOnClickListener(v -> {
            if (config != null && config.avatarCallback != null) {
                config.avatarCallback.apply(userInfo.getUserId());
            }
        });
        // Binds vipIconLand from the member info, separately from the role-based vipIcon above.
        VipIconBinder.bindVipIcon(vipIconLand, userInfo.getMemberInfo(), 10012931L);
        nameView.setText(userInfo.getDisplayName());
        nameView.setTextColor(nameView.getContext().getResources().getColor(userInfo.isShowVip()?
                R.color.moment_name_vip: R.color.moment_name_black));

        // Blank auth info hides the auth line, so stale text from a recycled row is not shown.
        if (!StringUtils.isBlank(userInfo.getAuthInfo())) {
            authView.setVisibility(View.VISIBLE);
            authView.setText(userInfo.getAuthInfo());
        } else {
            authView.setVisibility(View.GONE);
        }
    }
}
