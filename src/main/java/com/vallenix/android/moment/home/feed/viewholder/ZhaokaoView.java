/*
 * Renders one article as a feed row. bind picks a full or a light layout, then fills the title,
 * region and course labels, enrollment status badge and feedback icon from the Article, and
 * connects clicks to the callbacks in ArticleActions. The static helpers for status color, status
 * text and region/course lookup are also called by ZhaokaoFragment, so their results for unknown
 * input (0, null, a pair of nulls) matter outside this view. initLayout fills every view field
 * through ButterKnife, and that must happen before any update method runs.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ArticleActions;
import unnamed.ArticleTitleSpans;
import unnamed.CollectionUtils;
import unnamed.StringUtils;

public class ZhaokaoView extends FbLinearLayout {

    @BindView(R.id.avatar)
    public ImageView avatarView;
    @BindView(R.id.name)
    public TextView nameView;
    @BindView(R.id.feedback)
    public ImageView feedbackView;
    /**
     * Set only in light mode, from the announcement reason parsed as HTML.
     */
    @BindView(R.id.proper_job)
    public TextView properJobView;
    @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.course)
    public TextView courseView;
    /**
     * Spacer that is shown and hidden together with courseView, so no gap is left when there is no
     * course; regionSpaceView pairs with regionView the same way.
     */
    @BindView(R.id.course_space)
    public View courseSpaceView;

    @BindView(R.id.region)
    public TextView regionView;
    @BindView(R.id.region_space)
    public View regionSpaceView;

    @BindView(R.id.enroll_status)
    public TextView enrollStatus;

    /**
     * After bind or showLightDivider, exactly one of the two dividers is visible.
     */
    @BindView(R.id.divider)
    public View dividerView;
    @BindView(R.id.divider_light)
    public View dividerLightView;

    public ZhaokaoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ZhaokaoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZhaokaoView(Context context) {
        super(context);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // The layout's children are inflated into this view. ButterKnife.bind must come after
        // inflation so that the bound ids can be found.
        inflater.inflate(R.layout.moment_zhaokao_item_view, this);
        ButterKnife.bind(this);
    }

    public void bind(Article article, ArticleActions actions, boolean islight) {
        // A null article returns at once, so the row keeps whatever it showed from its previous
        // bind.
        if (article == null) {
            return;
        }
        // Light mode hides the avatar, name and feedback group, switches to the light divider and
        // fills the announcement text. Full mode does not touch properJobView.
        if (islight) {
            setGroupVisible(GONE);
            dividerView.setVisibility(GONE);
            dividerLightView.setVisibility(VISIBLE);
            updateAnnouncement(article);
        } else {
            setGroupVisible(VISIBLE);
            dividerView.setVisibility(VISIBLE);
            dividerLightView.setVisibility(GONE);
        }

        updateTitle(article);
        updateRegionAndCourse(article);
        updateEnrollStatus(article);

        // This runs after setGroupVisible, so when a feedback callback exists the feedback icon is
        // shown again even in light mode.
        updateFeedbackAction(article, actions);
        // The listener is replaced on every bind and captures this article and these actions.
        setOnClickListener(v -> {
            if (actions != null && actions.itemClickCallback != null) {
                // The article is marked read before the title is rebuilt, so the title switches to
                // the read color at once, without waiting for the list to rebind.
                article.setRead(true);
                updateTitle(article);
                actions.itemClickCallback.apply(article);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            } else {
                // Both branches report the click to analytics. Only the callback branch marks the
                // article read.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void setGroupVisible(int visibility) {
        avatarView.setVisibility(visibility);
        nameView.setVisibility(visibility);
        feedbackView.setVisibility(visibility);
    }

    public final void updateFeedbackAction(Article article, ArticleActions actions) {
        // The icon appears only when a feedback callback exists. Its listener is set again on each
        // call so that it refers to the current article.
        if (actions != null && actions.feedbackCallback != null)  {
            showFeedback();
            feedbackView.setOnClickListener(v -> {
                Boolean result = actions.feedbackCallback.apply(article);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            hideFeedback();
        }
    }

    public final void updateAnnouncement(Article article) {
        // The reason is parsed as HTML. A missing info object or an empty reason clears the text,
        // so an earlier row's text is not left behind.
        if (article.getAnnouncementArticleInfoRet() != null
                && !TextUtils.isEmpty(article.getAnnouncementArticleInfoRet().reason)) {
            properJobView.setText(Html.fromHtml(article.getAnnouncementArticleInfoRet().reason));
        } else {
            properJobView.setText("");
        }
    }

    public final void updateRegionAndCourse(Article article) {
        Pair<String, String> pair = getRegionAndCourse(article);
        String region = pair.first;
        String course = pair.second;
        // The region label and its spacer are shown only for a non-empty string. The course label
        // and its spacer follow the same rule below.
        if (StringUtils.isEmpty(region)) {
            regionView.setVisibility(GONE);
            regionSpaceView.setVisibility(GONE);
        } else {
            regionView.setText(region);
            regionView.setVisibility(VISIBLE);
            regionSpaceView.setVisibility(VISIBLE);
        }
        if (StringUtils.isEmpty(course)) {
            courseView.setVisibility(GONE);
            courseSpaceView.setVisibility(GONE);
        } else {
            courseView.setText(course);
            courseView.setVisibility(VISIBLE);
            courseSpaceView.setVisibility(VISIBLE);
        }
    }

    public void showLightDivider() {
        dividerView.setVisibility(GONE);
        dividerLightView.setVisibility(VISIBLE);
    }

    public final void updateTitle(Article article) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The show-type prefix goes in first, so highlight offsets index into the whole builder,
        // prefix included.
        ArticleTitleSpans.appendShowType(article.getShowType(), builder);
        builder.append(article.getTitle());

        int color = getResources().getColor(com.vallenix.android.common.R.color.yellow_default);
        if (article.getHighlights() != null) {
            // Each entry is {start, length}. For example, {4, 2} colors the characters at indexes
            // 4 and 5 (the end index is 6, exclusive). Because the span is EXCLUSIVE_EXCLUSIVE,
            // text later inserted at its edges is not colored.
            for (int[] ranges : article.getHighlights()) {
                builder.setSpan(new ForegroundColorSpan(color), ranges[0], ranges[0] + ranges[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        titleView.setText(builder);
        // Read articles get the light gray color and unread ones the black color, which is why the
        // item click re-runs this method.
        titleView.setTextColor(article.isRead() ? getResources().getColor(R.color.text_gray_light) : getResources().getColor(R.color.fb_black));
    }

    public final void showFeedback() {
        feedbackView.setVisibility(VISIBLE);
    }

    public final void hideFeedback() {
        feedbackView.setVisibility(GONE);
    }

    public final void updateEnrollStatus(Article article) {
        // The badge is considered only for articles whose category passes Article.isZhaoKao. Every
        // other category hides it.
        if (Article.isZhaoKao(article.getCategory())) {
            enrollStatus.setVisibility(VISIBLE);
            int statusColor = getEnrollStatusColor(article.getEnrollStatus());
            // A status with no color (0) hides the badge. The color and text are still written;
            // for such statuses the text is null.
            if (statusColor == 0) {
                enrollStatus.setVisibility(GONE);
            }
            enrollStatus.setTextColor(statusColor);
            enrollStatus.setText(getEnrollStatusText(article.getEnrollStatus()));
        } else {
            enrollStatus.setVisibility(GONE);
        }
    }

    /**
     * Maps status codes 1 to 5 to fixed colors. Any other code returns 0, which updateEnrollStatus
     * treats as "no badge".
     */
    public static int getEnrollStatusColor(int status) {
        switch (status) {
            case 1:
                return Color.parseColor("#66FF7A00");
            case 2:
                return Color.parseColor("#FF7A00");
            case 4:
                return Color.parseColor("#FF3938");
            case 3:
                return Color.parseColor("#D6D7E0");
            case 5:
                return Color.parseColor("#00B95E");
            default:
        }
        return 0;
    }

    /**
     * Returns the label for status codes 1 to 5 and null for any other code. ZhaokaoFragment also
     * sends this label in its analytics event.
     */
    public static String getEnrollStatusText(int status) {
        switch (status) {
            case 1:
                return "即将报名";
            case 2:
                return "正在报名";
            case 4:
                return "即将截止";
            case 3:
                return "结束报名";
            case 5:
                return "成绩通知";
            default:
        }
        return null;
    }

    public static Pair<String, String> getRegionAndCourse(Article data) {
        String regionName = null;
        String courseName = null;
        // A null or empty tag list skips the loop and returns a pair of nulls.
        if (!CollectionUtils.isEmpty(data.getTagsList())) {
            for (ArticleTag tag : data.getTagsList()) {
                // Only the first non-empty match is kept for each field. For tags [type 2 "A",
                // type 1 level 1 "B", type 1 level 0 "C"], the region is "C" (level 1 is skipped)
                // and the course is "A".
                if (StringUtils.isEmpty(regionName) && tag.getType() == 1 && tag.getLevel() == 0) {
                    regionName = tag.getName();
                }
                if (StringUtils.isEmpty(courseName) && tag.getType() == 2) {
                    courseName = tag.getName();
                }

                // The loop stops as soon as both names are found, so later tags are never read.
                if (!StringUtils.isEmpty(regionName) && !StringUtils.isEmpty(courseName)) {
                    break;
                }
            }
        }
        return Pair.create(regionName, courseName);
    }
}
