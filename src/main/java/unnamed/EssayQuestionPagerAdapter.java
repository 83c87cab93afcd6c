/*
 * Builds each page from a list of ContentRender objects: the question's source first, then what
 * the addRenders hook appends, stacked vertically inside a NestedScrollView. updateQuestions only
 * replaces the list, so refreshPages must follow before the pager shows the new questions.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;

import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per shenlun question: the question's content, then whatever renders a subclass adds
 * for it (for example the user's answer).
 */
public class EssayQuestionPagerAdapter extends PagerAdapter {
    public final Context context;
    /**
     * The adapter's own copy of the questions; it is cleared and refilled in place, so the field
     * can stay final.
     */
    public final List<ShenlunQuestion> questions = new ArrayList<>();

    public EssayQuestionPagerAdapter(Context context) {
        this.context = context;
    }

    public void updateQuestions(List<ShenlunQuestion> questions) {
        // A null argument leaves the adapter with no pages.
        this.questions.clear();
        if (questions != null) {
            this.questions.addAll(questions);
        }
    }

    /** Rebuilds every page. */
    public void refreshPages() {
        notifyDataSetChanged();
    }

    /**
     * Does nothing here; subclasses append renders after the source render, and they appear below
     * it in that order.
     */
    public void addRenders(List<ContentRender> renders, ShenlunQuestion question) {
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, which
        // is how refreshPages rebuilds them all.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles count from one, so position 0 gets the Chinese numeral for 1 from MoneyFormatter.
        return "问题" + MoneyFormatter.toChineseNumber(position + 1);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ShenlunQuestion question = questions.get(position);
        List<ContentRender> renders = new ArrayList<>();
        renders.add(new SourceRender(context, question.getContent()));
        addRenders(renders, question);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        for (ContentRender render : renders) {
            View view = render.createView();
            // A render that gives no view is skipped instead of adding an empty child.
            if (view != null) {
                content.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        NestedScrollView scrollView = new NestedScrollView(context);
        scrollView.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(scrollView);
        // The scroll view is the page's key object: isViewFromObject matches it by identity and
        // destroyItem removes it.
        return scrollView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
