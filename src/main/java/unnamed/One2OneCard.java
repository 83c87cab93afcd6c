/*
 * Shows a one-to-one tutoring reservation card in a question's solution section. createView
 * inflates the layout once and keeps it, then calls refresh, which calls loadCard. loadCard passes
 * null to setContent for a zero id or a hidden card. Otherwise it gets the QuestionCard from a
 * QuestionCardLoader view model scoped to the hosting FragmentActivity. It uses cached data at
 * once, or registers showCard as an observer and starts a load. showCard fills the shared view
 * with text and a click handler and gives it to setContent, or gives null when the card is missing
 * or type 1 is not displayed.
 */
package unnamed;

import androidx.lifecycle.ViewModelProviders;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.essay.module.R;
import com.vallenix.android.question.common.extra_service.QuestionCard;
import com.vallenix.android.question.common.viewmodel.BaseViewPagerViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class One2OneCard extends SectionItem{
    public final Context context;
    public final long questionId;
    public final boolean hidden;
    public View view;

    public One2OneCard(Context context, boolean hidden, long questionId) {

        this.context = context;
        this.hidden = hidden;
        this.questionId = questionId;
    }

    @Override
    public View createView() {
        // The same inflated view is reused on later calls, while refresh runs on every call.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.solution_one2one_card_view, null);
        }
        refresh();
        return view;
    }
    @Override
    public void refresh() {
        loadCard(this.hidden, this.questionId);
    }

    /**
     * Writes into the field view, so createView must have run first. It can also run again each
     * time the LiveData emits.
     */
    public final void showCard(QuestionCard card) {
        if(card == null || !card.isTypeDisplay(1)) {
            setContent(null);
            return;
        }
        final View cardView = view;
        TextView tv = cardView.findViewById(R.id.one2one_card_text);
        tv.setText("自动批改有疑问？青松老师为你答疑解惑");
        TextView reserve = cardView.findViewById(R.id.one2one_card_reservation);
        // On a click, logs a statistics event and builds a route by formatting "shenlun" into the
        // path with an entrySource parameter. It opens the route through Router with this card's
        // context, then reports the click to Sensors auto-tracking.
        reserve.setOnClickListener(v -> {
            StatisticsLogger.trackWithId(20017023L);
            RouteRequest.Builder builder = new RouteRequest.Builder();
            builder.uri(String.format("/%s/one2one/home", "shenlun"));
            builder.addParam("entrySource", "1v1_exercise_report_answer_shenlun");
            Router.getInstance().open(context, builder.build());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        setContent(cardView);

    }


    public void loadCard(boolean hidden, long questionId) {

        // A questionId of 0 is treated as no question.
        if (questionId == 0 || hidden) {
            setContent(null);
            return;
        }
        Activity activity = ActivityUtils.getActivityFromContext(context);
        // When the context does not resolve to a FragmentActivity, the method returns without
        // calling setContent.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        // Because the view model is scoped to the activity, every card in the same activity shares
        // one loader and its cached data.
        BaseViewPagerViewModel<Long, QuestionCard> questionCardLoader = ViewModelProviders.of(fragmentActivity).get(QuestionCardLoader.class);
        if (questionCardLoader.hasData(questionId)) {
            showCard(questionCardLoader.getData(questionId));
        } else {
            // Wait for the card to arrive, then request it
            questionCardLoader.getLiveData(questionId).observe(fragmentActivity, this::showCard);
            questionCardLoader.loadNearby(questionId);
        }

    }
}
