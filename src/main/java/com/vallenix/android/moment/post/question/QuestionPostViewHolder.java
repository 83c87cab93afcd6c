/*
 * RecyclerView row for a question post. bind sets the title, shows at most two lines of body text
 * when there is any, and makes the whole row open the question detail route. Taps on the body text
 * are forwarded to the row's click, so they lead to the same route.
 */
package com.vallenix.android.moment.post.question;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.expandable.AbstractExpandableTextView;
import com.vallenix.android.moment.ui.expandable.HorizontalExpandableTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils;

public class QuestionPostViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.question_title)
    public TextView questionTitleView;

    @BindView(R.id.question_content)
    public HorizontalExpandableTextView questionContentView;

    public QuestionPostViewHolder(View itemView) {
        super(itemView);

        // Fills the @BindView fields through QuestionPostViewHolder_ViewBinding.
        ButterKnife.bind(this, itemView);
    }

    public void bind(final Question question) {
        questionTitleView.setText(question.getTitle());
        // Empty content hides the body view and skips its setup.
        if (StringUtils.isEmpty(question.getContent())) {
            questionContentView.setVisibility(View.GONE);
        } else {
            questionContentView.setVisibility(View.VISIBLE);
            questionContentView.setMaxLines(2);
            questionContentView.setExpandable(false);
            questionContentView.setText(question.getContent());
            // Both callbacks call performClick on the row, which runs whatever row listener is set
            // at tap time.
            questionContentView.setOnExpandedListener(new AbstractExpandableTextView.ExpandListener() {
                @Override
                public void onExpandClick(boolean originExpandable, boolean newExpandable) {
                    // 文字展开或收起后，点击整个item布局进行相应的跳转
                    itemView.performClick();
                }

                @Override
                public void onContentClick() {
                    // 点击文字正文，也跳转到item布局
                    itemView.performClick();
                }
            });
        }

        // The listener is reset on every bind, so a recycled holder opens the question it now
        // shows.
        itemView.setOnClickListener(v -> {
            // Locale.US keeps the id's digits ASCII whatever the device locale, so id 42 gives a
            // path ending in /detail/42.
            RouteRequest routeRequest = new RouteRequest.RouteRequestBuilder()
                    .setPath(String.format(Locale.US, "/moment/question/detail/%d", question.getId()))
                    .setRequestCode(1993)
                    .build();
            Router.getInstance().open(itemView.getContext(), routeRequest);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
