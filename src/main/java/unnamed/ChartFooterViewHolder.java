/*
 * Builds the three-column stats row for a summary list entry. The constructor makes a horizontal
 * LinearLayout as the item view. Each bind clears it and adds one equal-width cell per stat
 * through addStat, so rebinding a recycled holder never stacks old cells.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.module.training_camp.databinding.CampSummayStatItemBinding;
import com.vallenix.android.training_camp.summary.CampSummary;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Footer of a finished mock exam's summary: score, correct answers and time used.
 */
public class ChartFooterViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout content;

    public ChartFooterViewHolder(ViewGroup parent) {
        // The root is created in code rather than inflated, so content and itemView are the same
        // object.
        super(new LinearLayout(parent.getContext()));
        content = (LinearLayout) itemView;
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void bind(CampSummary summary) {
        // Clearing first keeps a recycled holder from showing the previous summary; a null summary
        // leaves the row empty.
        content.removeAllViews();
        if (summary == null) {
            return;
        }
        addStat(R.drawable.camp_ic_score, "得分", CampSummaryHolder.formatScore(summary.getScore()),
                String.format(Locale.CHINA, "/%s", CampSummaryHolder.formatScore(summary.getFullScore())));
        addStat(R.drawable.camp_ic_done, "答对", String.valueOf(summary.getCorrectCount()),
                String.format(Locale.CHINA, "/%d", summary.getAnswerCount()));
        // Seconds are truncated to whole minutes: 150 s shows as "2" and 59 s as "0".
        addStat(R.drawable.camp_ic_progress, "用时", String.valueOf(TimeUnit.SECONDS.toMinutes(summary.getElapsedTime())), "分钟");
    }

    /**
     * Each call appends one cell to the right of the existing ones, so the call order in bind is
     * the column order.
     */
    public final void addStat(int icon, String title, CharSequence numerator, CharSequence denominator) {
        LinearLayout cell = new LinearLayout(content.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with weight 1 gives every cell an equal share of the row, whatever the number of
        // stats.
        content.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // The two-argument inflate is the only step that puts the item's views into the cell;
        // nothing adds them afterwards.
        CampSummayStatItemBinding item = CampSummayStatItemBinding.inflate(LayoutInflater.from(content.getContext()), cell);
        item.icon.setImageResource(icon);
        item.title.setText(title);
        item.numerator.setText(numerator);
        item.denominator.setText(denominator);
    }
}
