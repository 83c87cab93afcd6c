/*
 * Renders one question as a RecyclerView row and routes taps on it. The constructors inflate the
 * row layout and fill the @BindView fields through ButterKnife. bind then attaches fresh click
 * listeners that capture the given question and config, and fills the row through bindTitle,
 * bindStatus and the count views. bindTitle draws the title, highlighted content and first image,
 * and bindTitleText builds the title prefix. bindStatus switches colours, the status line and the
 * action bar on the question's status. Nothing here calls a setter on the question; like and open
 * taps are handed to callbacks held in the CommentPageConfig.
 */
package com.vallenix.android.moment.post.homepage.question;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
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
import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.CenteredImageSpan2;
import unnamed.ArticleTitleSpans;
import unnamed.CommentPageConfig;
import unnamed.DensityUtils2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.MomentLikeAnimator;
import unnamed.ResultFunction;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.ContentHighlighter;
import unnamed.UserManager;
import unnamed.StringUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.ToastUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import unnamed.CollectionUtils;

public class QuestionContentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.question_item_title)
    public TextView questionTitleView;
    @BindView(R.id.question_content_container)
    public ViewGroup questionContentContainer;
    @BindView(R.id.question_item_img)
    public ImageView questionImgView;
    @BindView(R.id.question_item_content)
    public TextView questionContentView;

    @BindView(R.id.status_text)
    public TextView statusView;
    @BindView(R.id.actions_container)
    public View actionsContainer;
    @BindView(R.id.read_count_view)
    public TextView readCountView;
    @BindView(R.id.comment_count_view)
    public TextView commentCountView;
    @BindView(R.id.like_count_view)
    public TextView likeCountView;
    @BindView(R.id.like_anim_view)
    public ImageView likeAnimView;

    public QuestionContentViewHolder(ViewGroup parent) {
        // Inflates without attaching to the parent, since RecyclerView adds the item view itself;
        // the view then goes to the other constructor.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_question_user_item_view, parent, false));
    }

    public QuestionContentViewHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind locates the matching _ViewBinding class and runs its constructor, which
        // assigns every @BindView field above; the fields stay null until this call.
        ButterKnife.bind(this, itemView);
    }

    public void bind(final Question question, final CommentPageConfig commentPageConfig) {
        // Listeners are replaced on every bind, so a recycled holder acts on the question it now
        // shows rather than one captured by an earlier bind.
        itemView.setOnClickListener(v -> {
            // Treats the viewer as the replier when the replier's user id equals the current user
            // id; both the analytics event and the routing below depend on this.
            boolean isMe = question.getReplierInfo().getUserId() == UserManager.getInstance().getUserIdOrZero();
            if(isMe){
                // Only the replier's clicks are logged, with the status mapped to a questiontype
                // value: 1 gives "1", 2 gives "4", 3, 4 and 6 give "3", 5 gives "2"; any other
                // status logs nothing.
                switch (question.getStatus()) {
                    case 1:
                        StatisticsLogger.trackWithId(30060012L, "questiontype", "1");
                        break;
                    case 2:
                        StatisticsLogger.trackWithId(30060012L, "questiontype", "4");
                        break;
                    case 3:
                    case 4:
                    case 6:
                        StatisticsLogger.trackWithId(30060012L, "questiontype", "3");
                        break;
                    case 5:
                        StatisticsLogger.trackWithId(30060012L, "questiontype", "2");
                        break;
                    default:
                        break;
                }
            }
            // Statuses 3, 4 and 6 stop with a toast for every viewer, while 2 and 1 stop only for
            // the replier. Each early exit records the click before returning. A status 2 question
            // tapped by someone else, for example, falls through to the comment callback.
            if (question.getStatus() == 3) {
                String msg;
                if (isMe) {
                    msg = "抱歉，您已关闭该问题";
                } else {
                    msg = "抱歉，该问题已被答主关闭";
                }
                ToastUtils.show(msg);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else if (question.getStatus() == 4) {
                ToastUtils.show("抱歉，该问题已超时");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else if (question.getStatus() == 6) {
                ToastUtils.show("抱歉，该问题未通过审核");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else if (question.getStatus() == 2 && isMe) {
                ToastUtils.show("小粉笔正在审核，请耐心等待~");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else if (question.getStatus() == 1 && isMe) {
                RouteRequest.RouteRequestBuilder routeBuilder = new RouteRequest.RouteRequestBuilder();
                // Locale.US keeps the id digits ASCII whatever the device locale; the question id
                // is the last path segment.
                routeBuilder.setPath(String.format(Locale.US,"/moment/question/answer/%d", question.getId()));
                Router.getInstance().navigate(itemView.getContext(), routeBuilder.build());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Reached for status 5, for unlisted statuses, and for statuses 1 or 2 when the viewer
            // is not the replier; with no config or no comment callback the tap is only recorded.
            ResultFunction<Question, Boolean> clickCallback = commentPageConfig != null ? commentPageConfig.commentCallback : null;
            if (null != clickCallback) {
                clickCallback.apply(question);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        questionContentView.setOnClickListener(v -> {
            // Forwards taps on the content text to the row listener so they follow the same status
            // routing; the click is recorded for both this view and the row.
            itemView.callOnClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        //dynamic content
        bindTitle(question);
        bindStatus(question);
        readCountView.setText(String.valueOf(question.getReadNum()));
        commentCountView.setText(String.valueOf(question.getCommentNum()));
        likeCountView.setText(String.valueOf(question.getLikeNum()));
        likeCountView.setSelected(question.getIsLiked());
        // Toggles the view at once from the question's current state without waiting for the
        // callback. With likeNum 10 and isLiked false it shows 11 and selected; with isLiked true
        // it shows 9 and unselected. The question object is not changed here, which leaves that to
        // the like callback.
        likeCountView.setOnClickListener(v -> {
            if (!question.getIsLiked()) {
                // The animation plays only on a change from not liked to liked.
                MomentLikeAnimator.playLikeAnimation(likeAnimView, likeCountView);
            }

            // update view directly
            likeCountView.setSelected(!question.getIsLiked());
            int incr = question.getIsLiked() ? -1 : 1;
            likeCountView.setText(String.valueOf(question.getLikeNum() + incr));

            ResultFunction<Question, Boolean> likeCallback = commentPageConfig != null ? commentPageConfig.likeCallback : null;
            if (null != likeCallback) {
                likeCallback.apply(question);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * The content text is built from the content field with its highlights applied; the content
     * field also decides whether that text is shown.
     */
    public final void bindTitle(Question question) {
        // The title view is hidden when the title is empty, but bindTitleText still sets its text,
        // so stale text from a recycled row is replaced.
        questionTitleView.setVisibility(StringUtils.isEmpty(question.getTitle()) ? View.GONE : View.VISIBLE);
        bindTitleText(question, questionTitleView);

        //question has content
        boolean isQuestionContentExist = !StringUtils.isEmpty(question.getContent());
        if (isQuestionContentExist) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Passes 0 as the position because nothing precedes the content in the fresh builder;
            // highlights use the yellow_default colour.
            ContentHighlighter.appendHighlights(question.getContentHighlights(),
                                 questionContentView.getResources().getColor(R.color.yellow_default),
                                 builder,
                                 0,
                    question.getContent());
            questionContentView.setText(builder);
            questionContentView.setVisibility(View.VISIBLE);
        } else {
            questionContentView.setVisibility(View.GONE);
        }

        //question has image
        boolean isQuestionImageExist = !CollectionUtils.isEmpty(question.getImgUrls());
        if (isQuestionImageExist) {
            // Only the first URL is loaded, however many the list holds.
            loadImage(questionImgView, question.getImgUrls().get(0));
            questionImgView.setVisibility(View.VISIBLE);
        } else {
            questionImgView.setVisibility(View.GONE);
        }
        // The container collapses only when both content and image are absent.
        questionContentContainer.setVisibility(isQuestionContentExist || isQuestionImageExist ? View.VISIBLE : View.GONE);
    }

    @SuppressWarnings("ConstantConditions")
    public final void loadImage(ImageView imgView, String url) {
        // The image is centre-cropped first and then given 5 dp rounded corners, so the corners
        // are cut on the cropped frame.
        Glide.with(imgView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(DensityUtils2.dpToPixels(5.0F))))
                .into(imgView);
    }

    /**
     * Status 1, 2, 4, 6 and the default case set the text colours. Status 3 does not, so a
     * recycled view keeps whatever colours it had before.
     */
    public final void bindStatus(Question question) {
        // Same replier check as the click handler; it chooses between the viewer-specific texts in
        // cases 1 and 2.
        boolean isMe = question.getReplierInfo().getUserId() == UserManager.getInstance().getUserIdOrZero();

        // Each listed case hides the action bar and shows the status line, and the default case
        // does the reverse, so the two are never visible together.
        switch (question.getStatus()) {
            case 1:
                questionTitleView.setTextColor(Color.parseColor("#3C464F"));
                questionContentView.setTextColor(Color.parseColor("#8A9095"));
                actionsContainer.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
                statusView.setTextColor(Color.parseColor("#FF7052"));
                // formatDuration treats the rest time as milliseconds; viewers other than the
                // replier see a fixed label instead of the countdown.
                statusView.setText(isMe ? String.format("剩余回答时间：%s",
                        formatDuration(question.getRestTime())) : "待解答");
                break;
            case 4:
            case 6:
                // Statuses 4 and 6 share one grey look for the title, content and status text.
                questionTitleView.setTextColor(Color.parseColor("#B1B5B9"));
                questionContentView.setTextColor(Color.parseColor("#B1B5B9"));
                actionsContainer.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
                statusView.setTextColor(Color.parseColor("#B1B5B9"));
                statusView.setText("已关闭");
                break;
            case 2:
                questionTitleView.setTextColor(Color.parseColor("#3C464F"));
                questionContentView.setTextColor(Color.parseColor("#8A9095"));
                actionsContainer.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
                statusView.setTextColor(Color.parseColor("#FF7052"));
                statusView.setText(isMe ? "待审核" : "待解答");
                break;
            case 3:
                actionsContainer.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
                statusView.setTextColor(Color.parseColor("#FF6600"));

                String masterRejectReasonIndex = question.getRejectReasonStr();
                String masterRejectReasonText = question.getRejectReasonText();

                // The reason string always follows the label, and the detail text is added in
                // full-width brackets only when it is non-empty.
                String text = "被拒绝：" + masterRejectReasonIndex;
                if (!StringUtils.isEmpty(masterRejectReasonText)) {
                    text += "（" + masterRejectReasonText + "）";
                }

                // 添加拒绝状态图标
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // 1. 图标部分
                Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.moment_question_status_reject);
                // A drawable's bounds start empty, so they are set to its intrinsic size before
                // the span draws it.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                CenteredImageSpan2 span = new CenteredImageSpan2(drawable);
                // The icon span needs a character to cover, so a single space is appended and
                // spanned. The exclusive end keeps the text appended next outside the span, and
                // the extra leading space separates icon from text.
                builder.append(" ");
                builder.setSpan(span, 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // 2. 文字部分
                builder.append(" " + text);
                statusView.setText(builder);
                break;
            default:
                // Reached for status 5 and for any status not listed above.
                questionTitleView.setTextColor(Color.parseColor("#3C464F"));
                questionContentView.setTextColor(Color.parseColor("#8A9095"));
                actionsContainer.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Formats a millisecond length as its largest unit plus at most one smaller unit, truncating
     * rather than rounding. For example, 5,400,000 gives 1小时30分钟 and 190,800,000 gives 2天5小时.
     * Anything under a minute gives 0分钟, and a remainder smaller than one lower unit still appends
     * a zero: 3,600,030 gives 1小时0分钟.
     */
    public static String formatDuration(long duration) {
        String text;
        // All unit products fit in int; the largest, 86,400,000, is far below the int limit.
        if (duration < 60 * 60 * 1000) {
            text = (duration / (60 * 1000)) + "分钟";
        } else if (duration < 24 * 3600 * 1000) {
            text = (duration / (3600 * 1000)) + "小时";

            long remain = duration % (60 * 60 * 1000);
            if (remain > 0) {
                text += (remain / (60 * 1000)) + "分钟";
            }
        } else {
            text = (duration / (24 * 3600 * 1000)) + "天";

            long remain = duration % (24 * 3600 * 1000);
            if (remain > 0) {
                text += (remain / (3600 * 1000)) + "小时";
            }
        }

        return text;
    }

    /**
     * Titles of statuses other than 3, 4 and 6 get a show-type prefix and highlights; those three
     * statuses get the plain title.
     */
    public final void bindTitleText(Question question, TextView titleView) {

        boolean needTip = question.getStatus() != 3 &&
                question.getStatus() != 4 &&
                question.getStatus() != 6;

        if (needTip) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The prefix is skipped only when the question is free and its show type is 1; any
            // other combination appends it.
            if (!question.isFree() || question.getShowType() != 1) {
                ArticleTitleSpans.appendShowType(question.getShowType(), builder);
            }
            // Passes the length of any prefix appended above, or 0 when there is none, as the
            // position argument.
            ContentHighlighter.appendHighlights(question.getTitleHighlights(),
                    titleView.getResources().getColor(R.color.yellow_default),
                    builder,
                    builder.length(),
                    question.getTitle());
            titleView.setText(builder);
        } else {
            // 已关闭的帖子统一样式，不显示高亮和标示
            titleView.setText(question.getTitle());
        }
    }
}
