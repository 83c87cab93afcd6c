/*
 * Binds one shenlun question to a list row: the title (with a leading video icon when the question
 * has a video), the source, a finisher count and a finished or unfinished badge. The constructor
 * only wires views and creates the expand controller over the title and the flag view, and bind
 * fills the row. Each bind replaces the row's click handler and the controller's expand listener,
 * then applies the expanded state the caller passes in. Clicks and expand changes go back out
 * through ItemListener with the item that is currently bound.
 */
package com.vallenix.android.module.shenlun.questions;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.shenlun.R;
import com.vallenix.android.ui.expandabletextview.ExpandableTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.CenteredImageSpan2;
import unnamed.ExpandToggleController;
import unnamed.StringUtils;

/**
 * 申论问题列表item holder
 */
public class ShenlunQuestionViewHolder extends RecyclerView.ViewHolder {

    public final ExpandToggleController expandHelper;

    @BindView(R.id.title)
    public ExpandableTextView title;
    @BindView(R.id.subtitle)
    public TextView subtitle;
    @BindView(R.id.finish_count)
    public TextView finishCount;
    @BindView(R.id.finish_status)
    public TextView finishStatus;
    @BindView(R.id.title_expand_flag)
    public View expandableFlagView;

    public final ItemListener listener;

    public ShenlunQuestionViewHolder(View itemView, ItemListener listener) {
        super(itemView);
        // Views must be bound before the controller is built, otherwise title and
        // expandableFlagView would still be null when handed to it.
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        this.expandHelper = new ExpandToggleController(title, expandableFlagView);
    }

    public void bind(final ShenlunQuestion item, boolean expanded) {

        title.setText(buildTitle(item));
        subtitle.setText(item.getSource());

        // A missing sheet meta counts as zero finishers, so the row shows "0人完成".
        int finishedCount = item.getSheetMeta() != null ? item.getSheetMeta().getExerciseCount() : 0;
        finishCount.setText(String.format(Locale.CHINA, "%d人完成", finishedCount));

        // An exercise id of 0 hides the badge whatever the status is. Status 1 shows a selected
        // 已完成, status 0 shows an unselected 未完成, and any other value hides it. INVISIBLE keeps the
        // badge's space in the layout.
        if (item.getExerciseId() == 0) {
            finishStatus.setVisibility(View.INVISIBLE);
        } else if (item.getStatus() == 1) {
            finishStatus.setVisibility(View.VISIBLE);
            finishStatus.setText("已完成");
            finishStatus.setSelected(true);
        } else if (item.getStatus() == 0) {
            finishStatus.setVisibility(View.VISIBLE);
            finishStatus.setText("未完成");
            finishStatus.setSelected(false);
        } else {
            finishStatus.setVisibility(View.INVISIBLE);
        }

        // Listeners are set again on every bind because the holder is reused for other items; each
        // lambda captures the item bound now.
        itemView.setOnClickListener(v -> {
            listener.onItemClick(item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // When the title cannot expand, its click handler is removed. Otherwise a tap on the title
        // is forwarded to the flag view's click. In both cases the new expanded state is reported
        // for this item.
        expandHelper.setOnExpandedListener((expandable, expanded1) -> {
            if (!expandable) {
                title.setOnClickListener(null);
                title.setClickable(false);
            } else {
                title.setOnClickListener(v -> {
                    if (expandableFlagView != null) {
                        expandableFlagView.performClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            listener.onExpandStateChanged(item, expanded1);
        });
        // Applied last, after this item's listener is installed.
        expandHelper.setExpanded(expanded);
    }

    /**
     * Without a video the raw content is returned. With a video, the result is one space covered
     * by the icon span, then a space and the content. For example, content "ABC" gives "  ABC"
     * with the icon drawn over index 0.
     */
    public final CharSequence buildTitle(final ShenlunQuestion item) {
        if (!item.hasVideo()) {
            return item.getContent();
        }
        SpannableStringBuilder ret = new SpannableStringBuilder();
        ret.append(" ");
        Drawable video = itemView.getResources().getDrawable(R.drawable.vip_video_icon);
        // Bounds must be set or the drawable has zero size. The intrinsic size keeps the icon at
        // its natural dimensions.
        video.setBounds(0,
                0,
                video.getIntrinsicWidth(),
                video.getIntrinsicHeight());
        CenteredImageSpan2 span2 = new CenteredImageSpan2(video);
        ret.setSpan(span2, 0, ret.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        if (!StringUtils.isEmpty(item.getContent())) {
            ret.append(" ").append(item.getContent());
        }
        return ret;
    }

    public interface ItemListener {
        void onItemClick(ShenlunQuestion question);

        void onExpandStateChanged(ShenlunQuestion question, boolean expanded);
    }
}
