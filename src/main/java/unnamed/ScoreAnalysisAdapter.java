/*
 * Pages are built in code from a copy of the analyses. pageViews has one slot per analysis:
 * instantiateItem fills the slot, destroyItem empties it, and getViewAt reads it. getViewAt
 * returns null for a page the pager hasn't created yet or has already dropped.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.question.common.data.shenlun.report.ScoreAnalysis;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per scoring point of a teacher's review: the point, its score and the teacher's
 * comment. Pages are kept by position so the pager can size itself to the current one.
 */
public class ScoreAnalysisAdapter extends PagerAdapter {
    public final Teacher teacher;
    public final List<ScoreAnalysis> analyses = new ArrayList<>();
    public final List<View> pageViews = new ArrayList<>();

    public ScoreAnalysisAdapter(Teacher teacher, List<ScoreAnalysis> analyses) {
        this.teacher = teacher;
        if (analyses != null) {
            // The list is copied, so later edits to the caller's list don't change the page count.
            this.analyses.addAll(analyses);
        }
        // Filling with nulls makes pageViews exactly as long as analyses, so the set call in
        // instantiateItem stays in range.
        for (int i = 0; i < this.analyses.size(); i++) {
            pageViews.add(null);
        }
    }

    public View getViewAt(int position) {
        if (position < 0 || position >= pageViews.size()) {
            return null;
        }
        return pageViews.get(position);
    }

    @Override
    public int getCount() {
        return analyses.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are their own keys, because instantiateItem returns the view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = createPage(container.getContext(), analyses.get(position));
        pageViews.set(position, page);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // The slot is cleared only if it still holds this exact view, so a newer page created for
        // the same position is not lost.
        if (position < pageViews.size() && pageViews.get(position) == object) {
            pageViews.set(position, null);
        }
    }

    public final View createPage(Context context, ScoreAnalysis analysis) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        int padding = DimenUtils.dp2px(20);
        page.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setTextColor(0xFF3C464F);
        // The title is the name, two spaces, then score and full mark, each formatted to one
        // decimal by MoneyFormatter, with a slash between them and 分 after. A null name becomes
        // empty.
        titleView.setText(String.format("%s  %s/%s分", analysis.getName() == null ? "" : analysis.getName(),
                MoneyFormatter.formatDouble(analysis.getScore(), 1), MoneyFormatter.formatDouble(analysis.getFullMark(), 1)));
        page.addView(titleView);

        TextView commentView = new TextView(context);
        commentView.setTextSize(14);
        commentView.setTextColor(0xFF5A6066);
        commentView.setPadding(0, DimenUtils.dp2px(10), 0, 0);
        String comment = analysis.getComment();
        // A null or empty comment shows placeholder text instead.
        commentView.setText(TextUtils.isEmpty(comment) ? "暂无点评" : comment);
        page.addView(commentView);

        // The teacher line is added only when a teacher with a non-empty name was given.
        if (teacher != null && !TextUtils.isEmpty(teacher.getName())) {
            TextView teacherView = new TextView(context);
            teacherView.setTextSize(12);
            teacherView.setTextColor(0xFF8A9095);
            teacherView.setPadding(0, DimenUtils.dp2px(10), 0, 0);
            teacherView.setText(String.format("%s老师点评", teacher.getName()));
            page.addView(teacherView);
        }
        return page;
    }
}
