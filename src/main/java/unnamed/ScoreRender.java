/*
 * Renders one TextView with the score and the preset full score, both formatted by formatScore.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * One line with the score the answer got out of the question's full score.
 */
public class ScoreRender extends ContentRender {

    public final Context context;
    public final double presetScore;
    public final double score;

    public ScoreRender(Context context, double presetScore, double score) {
        this.context = context;
        this.presetScore = presetScore;
        this.score = score;
    }

    public static String formatScore(double value) {
        // Whole values print without decimals, so 5.0 gives 5. Other values are rounded to one
        // decimal: 7.25 gives 7.3 and 7.24 gives 7.2.
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.valueOf(Math.round(value * 10) / 10.0);
    }

    @Override
    public View createView() {
        TextView textView = new TextView(context);
        textView.setTextSize(15);
        textView.setText(String.format("得分：%s / %s 分", formatScore(score), formatScore(presetScore)));
        return textView;
    }
}
