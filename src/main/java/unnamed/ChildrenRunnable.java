/*
 * Carries a list of major tags and its content view to a later run, where the list replaces the
 * selected majors on the content's view model.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.moment.home.zhaokao.filter.major.MajorContent;

import java.util.List;

/**
 * Runs once every level of a searched major's path is shown: the path becomes the selected
 * majors.
 */
public final class ChildrenRunnable implements Runnable {

    public final MajorContent content;
    public final List<ArticleTag> tags;

    public ChildrenRunnable(MajorContent content, List<ArticleTag> tags) {
        this.content = content;
        this.tags = tags;
    }

    @Override
    public void run() {
        // content and its viewModel must be non-null by the time this runs; the list set is the
        // one held since construction, so changes made to it before run are what gets set.
        content.viewModel.setMajors(tags);
    }
}
