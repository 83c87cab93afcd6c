/*
 * Builds its rows in code when the dialog is created: one TextView per training, coloured when its
 * id equals currentId, then a buy row. All rows sit inside a ScrollView so a long list can scroll.
 * Each row closes the dialog before calling the listener, and every click is also reported to the
 * analytics helper.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.article_training.home.data.ArticleTrainingSummary;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Bottom sheet listing the user's article trainings of the course; the open one is marked. A
 * last row leads to buying another.
 */
public class TrainingPickerDialog extends BaseDialog {

    public interface Listener {
        void onBuyClick();

        void onPick(long userTrainingId);
    }

    public final long currentId;
    public final List<ArticleTrainingSummary> trainings;
    public final Listener listener;

    public TrainingPickerDialog(BaseActivity activity, long currentId, List<ArticleTrainingSummary> trainings, Listener listener) {
        super(activity, activity.getDialogManager(), null);
        this.currentId = currentId;
        this.trainings = trainings;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xffffffff);
        // A null list still yields a dialog holding only the buy row.
        if (trainings != null) {
            for (ArticleTrainingSummary training : trainings) {
                boolean current = training.getId() == currentId;
                // current is captured for each row, so each click handler knows whether its own
                // row is the open training.
                TextView item = createItem(training.getTitle(), current ? 0xffff8800 : 0xff1b2126);
                item.setOnClickListener(v -> {
                    // Dismissing first lets the listener open a new screen or dialog without this
                    // one still showing.
                    dismiss();
                    // Picking the open training again changes nothing.
                    if (!current && listener != null) {
                        listener.onPick(training.getId());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                list.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        // The buy row is always added last, whatever the list holds.
        TextView buy = createItem("购买更多训练", 0xff3c7cfc);
        buy.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onBuyClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        list.addView(buy, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(list);
        setContentView(scrollView);
        applyBottomSheetStyle(this);
    }

    /**
     * Shared by all rows: 15sp centred text with 15dp padding on every side, converted to pixels
     * for the current screen.
     */
    public final TextView createItem(String text, int color) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextSize(15);
        item.setTextColor(color);
        item.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dpToPx(15f);
        item.setPadding(padding, padding, padding, padding);
        return item;
    }
}
