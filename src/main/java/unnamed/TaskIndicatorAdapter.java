/*
 * Pager adapter showing one indicator icon per TaskStatus of the current TaskCombineData.
 * setCombineData replaces the data and notifies the pager. Because getItemPosition returns
 * POSITION_NONE, every page is destroyed and rebuilt after each notification. Locked tasks show a
 * lock drawable, others load an achievement image, and a tap passes the page position to
 * clickHandler.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.task.TaskCombineData;
import com.vallenix.android.training_camp.task.TaskStatus;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class TaskIndicatorAdapter extends PagerAdapter {

    public TaskCombineData combineData;
    public final ResultFunction<Integer, Boolean> clickHandler;

    public TaskIndicatorAdapter(ResultFunction<Integer, Boolean> clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public int getCount() {
        // Null data or an empty status list gives zero pages, so no page is built before data
        // arrives.
        if (combineData == null || CollectionUtils2.isEmpty(combineData.getTaskStatuses())) {
            return 0;
        }
        return combineData.getTaskStatuses().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.camp_task_indicator_item, container, false);
        TaskStatus status = combineData.getTaskStatuses().get(position);
        // Status 0 means locked; any other value loads the achievement URL, so
        // getExtremeAchievement must then be non-null.
        boolean lock = status.getStatus() == 0;
        ViewHelper2 viewHolder = new ViewHelper2(itemView);
        if (lock) {
            viewHolder.setImageResource(R.id.foot_icon, R.drawable.camp_task_foot_lock);
        } else {
            viewHolder.loadImage(R.id.foot_icon, status.getExtremeAchievement().getAchieveUrl());
        }
        viewHolder.setOnClickListener(R.id.foot_icon, v -> {
            // The handler's Boolean result is not used here.
            Boolean b = clickHandler.apply(position);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        IndicatorAnimator.setProgress(itemView, 1f);
        // The view's tag records its page position.
        itemView.setTag(position);
        container.addView(itemView);
        return itemView;
    }

    public void setCombineData(TaskCombineData taskCombineData) {
        this.combineData = taskCombineData;
        notifyDataSetChanged();
    }

}
