/*
 * Binds the "news" step of a camp report. bind runs the base binding and then passes the row's
 * content container to bindNewsStep. That method ignores other step types, hides the container
 * while the step is locked, and for an unlocked step fills in the summary text and thumbnail. The
 * bound step is stored as a tag on the container, so the single click listener reads back
 * whichever step is bound now.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.summary.CampReportStep;
import com.vallenix.android.training_camp.summary.CampSummary;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class NewsStepViewHolder extends CampReportViewHolder {
    public NewsStepViewHolder(ViewGroup parent) {
        super(parent);
    }

    /**
     * The step view and its click listener are created only when no text view exists yet. A reused
     * container keeps the listener, which unlocks the step most recently bound to it.
     */
    public static void bindNewsItem(CampReportStep step, ResultFunction<CampReportStep, Boolean> unlockSummary, ViewGroup contentContainer) {
        // Whether the text view exists tells if the step view was already added to this container.
        TextView textView = contentContainer.findViewById(R.id.text);
        // The tag is set before the creation check, so both new and reused containers point at the
        // current step.
        contentContainer.setTag(R.id.text, step);
        if (textView == null) {
            View stepView = CampReportStepViewFactory.createStepView(step.getItem(), contentContainer);
            contentContainer.addView(stepView);
            textView = stepView.findViewById(R.id.text);

            stepView.setOnClickListener(v -> {
                //noinspection ResultOfMethodCallIgnored
                unlockSummary.apply((CampReportStep) contentContainer.getTag(R.id.text));

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // The cast assumes news steps carry a FeedStepItem; any other item type throws
        // ClassCastException.
        CampReportStep.FeedStepItem item = (CampReportStep.FeedStepItem) step.getItem();

        textView.setText(item.getSummary());

        final ImageView imageView = contentContainer.findViewById(R.id.image);
        // The placeholder shows while loading and on failure, so a missing thumbnail still shows
        // an image. Loading into the same view replaces the earlier request made for a recycled
        // row.
        Glide.with(contentContainer)
                .load(item.getThumbnail())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.camp_news_placeholder)
                        .error(R.drawable.camp_news_placeholder))
                .into(imageView);
    }

    public static void bindNewsStep(CampReportStep step, ResultFunction<CampReportStep,
            Boolean> unlockSummary, ViewGroup contentContainer) {
        // A non-news step returns before visibility is touched, so the container keeps whatever
        // state it had.
        if (!TextUtils.equals("news", step.getType())) {
            return;
        }
        contentContainer.setVisibility(step.isUnLocked() ? View.VISIBLE : View.GONE);
        if (step.isUnLocked()) {
            bindNewsItem(step, unlockSummary, contentContainer);
        }
    }

    @Override
    public void bind(CampSummary campSummary, CampReportStep step,
            ResultFunction<CampReportStep, Boolean> unlockSummary) {
        super.bind(campSummary, step, unlockSummary);

        ViewGroup contentContainer = itemView.findViewById(R.id.content_container);
        bindNewsStep(step, unlockSummary, contentContainer);
    }
}
