/*
 * Renders the post being forwarded inside a given item view: the author name and text with a tail
 * link, the images, at most one question, article or lecture card, and extra cards. A null post
 * switches the view to a removed-post state instead. Callers set the horizontal margin before
 * bindData, because bindImages reads it when laying out pictures. A tap on the card, or on its
 * text, runs the presenter's detail action for the post.
 */
package com.vallenix.android.moment.post.forward;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Lecture;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.business.moment.utils.PostImageUtil;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ForwardSecondArticleView;
import com.vallenix.android.moment.home.feed.viewholder.PostBaseContentView;
import com.vallenix.android.moment.lecture.LectureContentView;
import com.vallenix.android.moment.post.question.QuestionPostViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AppContext;
import unnamed.CommentContent;
import unnamed.PostContentUtils;
import unnamed.PostPresenter;
import unnamed.PostTailLinkSpans;
import unnamed.ExtraCardHelper;

public class ForwardPostViewHolder extends RecyclerView.ViewHolder {

    /**
     * One decoration instance is added to the image list in the constructor and passed again to
     * bindPics on each bind.
     */
    public final PostBaseContentView.GridSpacingItemDecoration imageDecoration =
            new PostBaseContentView.GridSpacingItemDecoration(PostImageUtil.gutterSize);

    /**
     * Starts at 0 and changes only through setHorizontalMargin; its value is read when images are
     * bound.
     */
    public int horizontalMargin;


    @BindView(R.id.origin_post_content)
    public TextView originPostContent;

    @BindView(R.id.origin_post_images)
    public RecyclerView originImagesView;

    @BindView(R.id.origin_post_removed)
    public View originPostRemovedView;

    @BindView(R.id.origin_question)
    public View originQuestionContainer;

    @BindView(R.id.forward_second_article_view)
    public ForwardSecondArticleView originArticleView;

    @BindView(R.id.origin_lecture_view)
    public LectureContentView originLectureView;

    @BindView(R.id.origin_extra_container)
    public View originExtraView;

    @BindView(R.id.origin_jpb_extra_container)
    public View originJpbExtraView;

    public ForwardPostViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        originImagesView.addItemDecoration(imageDecoration);
    }

    public void bindData(Post post, PostPresenter postPresenter) {
        // With a null post, the question, article, lecture and extra-card views are hidden.
        if (post == null) {
            originPostContent.setVisibility(View.GONE);
            originImagesView.setVisibility(View.GONE);
            bindQuestion(null);
            bindArticle(null);
            bindLecture(null);
            originExtraView.setVisibility(View.GONE);
            originJpbExtraView.setVisibility(View.GONE);
            originPostRemovedView.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(null);
            return;
        }

        bindContent(post);
        bindImages(post, postPresenter);
        // Type 3 shows a question, 4 an article and 5 a lecture. For other types those views are
        // hidden.
        bindQuestion(null);
        bindArticle(null);
        bindLecture(null);
        if (post.getPostType() == 3) {
            bindQuestion(post.getQuestion());
        } else if (post.getPostType() == 4) {
            bindArticle(post.getArticleSummary());
        } else if (post.getPostType() == 5) {
            bindLecture(post.getLecture());
        }
        // Extra cards are bound for every non-null post, whatever its type.
        ExtraCardHelper.bindExtraCard(post, originExtraView, originJpbExtraView, null);

        originPostRemovedView.setVisibility(View.GONE);
        itemView.setOnClickListener(v -> {
            Boolean isTransformed = postPresenter.detailAction.apply(post);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setHorizontalMargin(int horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
    }

    public final void bindArticle(Article article) {
        if (article == null) {
            originArticleView.setVisibility(View.GONE);
            return;
        }

        originArticleView.setVisibility(View.VISIBLE);
        originArticleView.bind(article);
    }

    public final void bindContent(Post post) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // Both spans are set before the body is appended and exclude text added at their end, so
        // only the name prefix is bold black, e.g. the first four characters for the name "Ann".
        sb.append(post.getUserInfo().getDisplayName()).append("：");
        sb.setSpan(new ForegroundColorSpan(AppContext.get().getResources().getColor(R
                        .color.fb_black)), 0,
                sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.setSpan(new StyleSpan(Typeface.BOLD), 0, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        CommentContent commentContent = PostContentUtils.createCommentContent(post);
        sb.append(commentContent.toText());

        // Link movement makes clickable spans such as the tail link respond to taps.
        originPostContent.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder res = PostTailLinkSpans.appendTailLink(post, sb, "转发");
        // With tail text present the content shows every line; otherwise it is cut to three lines.
        if (post.getTailInfo() != null && !TextUtils.isEmpty(post.getTailInfo().getText())) {
            originPostContent.setMaxLines(Integer.MAX_VALUE);
        } else {
            originPostContent.setMaxLines(3);
        }
        // A tap on the text is passed on as a click on the item view, so it runs the same detail
        // action.
        originPostContent.setOnClickListener(view -> {
            itemView.performClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        originPostContent.setVisibility(View.VISIBLE);
        originPostContent.setText(res);
    }

    public final void bindImages(Post post, PostPresenter postPresenter) {
        // Pictures are laid out with the stored horizontal margin and open through the presenter's
        // image action.
        PostBaseContentView.bindPics(originImagesView, post, imageDecoration, itemView, horizontalMargin,
                postPresenter.imageViewAction);
    }

    public final void bindLecture(Lecture lecture) {
        if (lecture == null) {
            originLectureView.setVisibility(View.GONE);
            return;
        }
        originLectureView.setVisibility(View.VISIBLE);
        originLectureView.bindLecture(lecture);
    }

    public final void bindQuestion(Question question) {
        if (question == null) {
            originQuestionContainer.setVisibility(View.GONE);
            return;
        }
        originQuestionContainer.setVisibility(View.VISIBLE);
        // A new QuestionPostViewHolder is built over the container on every call and bound to the
        // question.
        QuestionPostViewHolder questionViewHolder = new QuestionPostViewHolder(originQuestionContainer);
        questionViewHolder.bind(question);
    }
}
