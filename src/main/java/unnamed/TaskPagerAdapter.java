/*
 * ViewPager adapter that inflates one page per task status held in combineData. Each page is bound
 * through IndicatorAnimator.bindTaskPage with the click and refresh callbacks given at
 * construction. setData swaps the data and notifies the pager, and getItemPosition then makes
 * every existing page be destroyed and rebuilt.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.task.TaskCombineData;
import com.vallenix.android.training_camp.task.TaskStatus;

public class TaskPagerAdapter extends PagerAdapter {
    public TaskCombineData combineData;
    public final ResultFunction<TaskStatus, Boolean> onTaskClick;

    public final Runnable onRefresh;

    public TaskPagerAdapter(ResultFunction<TaskStatus, Boolean> onTaskClick, Runnable onRefresh) {
        this.onTaskClick = onTaskClick;
        this.onRefresh = onRefresh;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Reverses instantiateItem, which added this same view to the container and returned it as
        // the page object.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null data object or an empty status list yields 0 pages, so instantiateItem is not
        // asked for any position.
        if (combineData == null || CollectionUtils2.isEmpty(combineData.getTaskStatuses())) {
            return 0;
        }
        return combineData.getTaskStatuses().size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.camp_task_page, container, false);
        // position is below getCount, so the list is non-null and this index exists.
        TaskStatus taskStatus = combineData.getTaskStatuses().get(position);
        IndicatorAnimator.bindTaskPage(taskStatus, view, onTaskClick, onRefresh);
        // Tags the view with its index, so code holding the view can read back which task it
        // shows.
        view.setTag(position);
        container.addView(view);
        return view;
    }

    /**
     * -2 equals PagerAdapter.POSITION_NONE. After notifyDataSetChanged, ViewPager destroys every
     * page and calls instantiateItem again.
     */
    @Override
    public int getItemPosition(Object object) {
        // pages are rebuilt whenever the data changes
        return -2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity comparison is enough.
        return view == object;
    }

    /**
     * Replaces the data, which may be null for an empty pager, and notifies the pager so counts
     * and pages are reloaded.
     */
    public void setData(TaskCombineData taskCombineData) {
        this.combineData = taskCombineData;
        notifyDataSetChanged();
    }
}
