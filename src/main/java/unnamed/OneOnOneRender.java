/*
 * Builds the tutoring entry as a horizontal row made in code: a weighted text that takes the free
 * width, and a tappable blue label on the right. load either gives the section no content when
 * there is no question, or replaces its content with a new row; reload simply repeats load. A tap
 * navigates through the Router to the course's one-on-one home, then reports the click to Sensors
 * Data.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vallenix.android.question.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Entry to one-on-one tutoring under a solution: a line of text and a button that opens the
 * course's one-on-one home page.
 */
public class OneOnOneRender extends SectionItem {

    public final Context context;
    public final Fragment fragment;
    public final String tiku;
    public final long questionId;

    public OneOnOneRender(Context context, Fragment fragment, String tiku, long questionId) {
        this.context = context;
        this.fragment = fragment;
        this.tiku = tiku;
        this.questionId = questionId;
    }

    @Override
    public void load() {
        // A question id of 0 means there is no question, so the section gets null content and
        // shows nothing.
        if (questionId == 0) {
            setContent(null);
            return;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // The row has 20 dp of padding left and right and 10 dp top and bottom, converted to
        // pixels.
        int padding = DensityUtils.dpToPx(20.0F);
        layout.setPadding(padding, DensityUtils.dpToPx(10.0F), padding, DensityUtils.dpToPx(10.0F));

        TextView textView = new TextView(context);
        textView.setTextSize(14);
        textView.setTextColor(context.getResources().getColor(R.color.fb_black));
        textView.setText("这道题还有疑问？老师1对1为你答疑解惑");
        // Width 0 with weight 1 lets the text fill whatever width the label leaves.
        layout.addView(textView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        TextView reserve = new TextView(context);
        reserve.setTextSize(14);
        reserve.setTextColor(context.getResources().getColor(R.color.fb_blue));
        reserve.setText("去预约");
        reserve.setOnClickListener(v -> {
            // For tiku "gwy" the path is "/gwy/one2one/home?entrySource=1v1_solution_gwy"; the
            // course prefix appears both in the path and in the source tag.
            Router.getInstance().navigateByPath(context, String.format("/%s/one2one/home?entrySource=1v1_solution_%s", tiku, tiku));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        layout.addView(reserve, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContent(layout);
    }

    @Override
    public void reload() {
        load();
    }
}
