/*
 * Picks which of three toolbars a recite screen shows for a mode and wires the toolbar buttons to
 * the view model and the pager. The mode given at construction never changes and only matters for
 * the forgot case: forgot reached from memorize keeps the memorize toolbar instead of switching to
 * next. The handlers post mode changes or record progress on the model, some also advance the
 * pager, and each one ends by reporting the click to analytics.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.module.recite.R;
import com.vallenix.android.module.recite.keypoints.ReciteViewModel;
import com.vallenix.android.module.recite.keypoints.data.ReciteMode;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ReciteToolbarBinder {

    public final ReciteMode mode;
    public final ViewPager2 pager;
    public final ViewHelper2 holder;

    public ReciteToolbarBinder(ReciteMode mode, ViewPager2 pager, ViewHelper2 holder) {
        this.mode = mode;
        this.pager = pager;
        this.holder = holder;
    }

    public boolean isForgetFromMemorize(ReciteMode newMode) {
        return this.mode == ReciteMode.memorize && newMode == ReciteMode.forgot;
    }

    public void updateToolbars(ReciteMode newMode) {
        holder.setVisible(R.id.testing_mode_toolbar, newMode == ReciteMode.testing);
        holder.setVisible(R.id.memorize_mode_toolbar, newMode == ReciteMode.memorize || isForgetFromMemorize(newMode));
        // The next toolbar covers every remaining mode, such as noted, or forgot when the fixed
        // mode is not memorize. In loading mode all three conditions are false, so no toolbar
        // shows.
        holder.setVisible(R.id.next_toolbar, newMode != ReciteMode.loading
                && newMode != ReciteMode.testing
                && newMode != ReciteMode.memorize
                && !isForgetFromMemorize(newMode));
    }

    public void bindActions(ReciteViewModel model) {
        holder.setOnClick(R.id.next, v -> {
            // With no adapter there are no pages to move through, so the click is only tracked.
            if (pager.getAdapter() == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Advances only when not on the last page. With 5 items, pages 0 to 3 move forward and
            // page 4 shows the "all mastered" toast.
            if (pager.getCurrentItem() < pager.getAdapter().getItemCount() - 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            } else {
                ToastUtils.show("已经全部掌握");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Records the point as noted and switches the mode before moving on, so the next page
        // opens in noted mode.
        holder.setOnClick(R.id.memorized, v -> {
            model.markNoted();
            model.postMode(ReciteMode.noted);
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            Analytics.getInstance().reportClick(v, "memo.skim.learnt");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.setOnClick(R.id.jump_over, v -> {
            model.skipKeyPoint();
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            Analytics.getInstance().reportClick(v, "memo.skim.pass");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Unlike the skim buttons, this only asks the model to remember and leaves the pager where
        // it is.
        holder.setOnClick(R.id.i_forget, v -> {
            model.remember();
            Analytics.getInstance().reportClick(v, "memo.voice.pass");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.setOnClick(R.id.go_test, v -> {
            model.postMode(ReciteMode.testing);
            Analytics.getInstance().reportClick(v, "memo.skim.test");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }
}
