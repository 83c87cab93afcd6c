/*
 * Drives page-by-page navigation of camp levels in a flip scroll view. Scroll callbacks show pull
 * hints above or below the page. On an edge release, the move is either blocked by a hint message
 * or moved to the neighbouring level's scroll range. The limits that decide blocking come from
 * updateLevels, and hints auto-hide after one second through a single reusable handler task.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.home.CampExercise;
import com.vallenix.android.training_camp.home.CampHomeStatus;
import com.vallenix.android.ui.pathlayout.FlipPageScrollView;

public class FlipPageController implements FlipPageScrollView.ScrollCallback {
    public final FlipPageScrollView flipView;
    public final LevelPathLayout levelProvider;
    public final CampItemBinder scrollController;
    public final TextView upHintView;
    public final TextView downHintView;
    public final Handler handler = new Handler();
    public Runnable hideHintTask;

    // 定义页面限制
    public int minPageIndex = 0;
    /**
     * maxPageIndex and unlockedPageCount start permissive and are recomputed by updateLevels. Both
     * are compared against the level index returned by getLevelOffset.
     */
    public int maxPageIndex = Integer.MAX_VALUE;
    public int unlockedPageCount = 2;

    public FlipPageController(FlipPageScrollView flipView,
                              LevelPathLayout levelProvider,
                              CampItemBinder scrollController,
                              TextView upHintView,
                              TextView downHintView) {
        this.flipView = flipView;
        this.levelProvider = levelProvider;
        this.scrollController = scrollController;
        this.upHintView = upHintView;
        this.downHintView = downHintView;
    }

    @Override
    public void onScrollPositionChanged(int scrollY, int minScrollY, int maxScrollY) {
        updateHint(scrollY, minScrollY, maxScrollY);
    }

    @Override
    public boolean onScrollEdgeReached(int scrollY, int minScrollY, int maxScrollY) {
        // Direction comes from which end of the range the position is nearer. For example, range
        // 100..500 with scrollY 120 gives distances 380 and 20, so scrollDown is true.
        int distanceToMax = Math.abs(maxScrollY - scrollY);
        int distanceToMin = Math.abs(minScrollY - scrollY);
        boolean scrollDown = distanceToMax > distanceToMin;

        // The midpoint of the current range is passed as the level position to
        // getPositionWithOffset.
        int currentLevel = (minScrollY + maxScrollY) / 2;

        // 检查是否可以滚动
        CharSequence hint = getHintText(scrollY, minScrollY, maxScrollY);
        // Any hint text means the move is blocked, so this returns false without scrolling.
        if (!TextUtils.isEmpty(hint)) {
            return false;
        }

        // 如果可以滚动，移动到相邻关卡
        return scrollToLevel(currentLevel, scrollDown);
    }

    /**
     * Returns null when a move is allowed, or otherwise the message to show. A scroll above the
     * range (scrollY below min) targets the next level and is checked against the total and
     * unlocked counts. A scroll below the range uses the offset at the view's bottom edge and
     * checks the lower bound.
     */
    public final CharSequence getHintText(int scrollY, int minScrollY, int maxScrollY) {
        // 检查是否可以向上滚动(下一关)
        if (scrollY < 0) {
            return "没有更多关卡啦";
        }

        if (scrollY < minScrollY) {
            // 要滚动到下一关，检查下一关是否可解锁
            int targetLevelIndex = levelProvider.getLevelOffset(scrollY);
            if (targetLevelIndex >= maxPageIndex) {
                return "没有更多关卡啦";
            }

            // 检查是否已解锁
            if (targetLevelIndex >= unlockedPageCount) {
                return "完成全部关卡才能解锁下一关";
            }
        }

        // 检查是否可以向下滚动(上一关)
        if (scrollY > maxScrollY) {
            // 要滚动到上一关，检查上一关是否可访问
            int targetOffset = levelProvider.getLevelOffset(scrollY + flipView.getHeight());
            if (targetOffset < minPageIndex) {
                return "没有更多关卡啦";
            }
        }

        return null;
    }

    /**
     * Applies the neighbour's range twice, first without and then with a duration of 300, and
     * reports the range midpoint to the item binder. Always returns true.
     */
    public final boolean scrollToLevel(int level, boolean scrollDown) {
        // 尝试移动到相邻关卡
        Pair<Integer, Integer> targetPosition = levelProvider.getPositionWithOffset(level, scrollDown);

        flipView.setScrollYRange(targetPosition.first, targetPosition.second);
        // 执行平滑滚动
        flipView.setScrollYRange(targetPosition.first, targetPosition.second, 300);
        scrollController.showLevel(targetPosition.first + targetPosition.second / 2);

        return true;
    }

    public final void updateHint(int scrollY, int minScrollY, int maxScrollY) {
        // 清除之前的隐藏任务
        if (hideHintTask != null) {
            // Each call replaces the pending hide task, so the hints vanish one second after the
            // latest scroll event rather than the first.
            handler.removeCallbacks(hideHintTask);
        }

        // 延迟隐藏提示
        hideHintTask = () -> {
            downHintView.setVisibility(View.GONE);
            upHintView.setVisibility(View.GONE);
        };
        handler.postDelayed(hideHintTask, 1000);

        int state = flipView.getScrollMode();
        // Scroll mode 1 cancels the timer and hides both hints at once.
        if(state == 1){
            handler.removeCallbacks(hideHintTask);
            downHintView.setVisibility(View.GONE);
            upHintView.setVisibility(View.GONE);
            return;
        }
        CharSequence hintText = getHintText(scrollY, minScrollY, maxScrollY);
        // Overscroll above the range uses the down hint, overscroll below it uses the up hint, and
        // inside the range both are hidden. A blocking message clears the arrow icon; otherwise
        // the text switches from pull to release once the overscroll reaches snapThreshold.
        if (scrollY < minScrollY) {
            downHintView.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(hintText)){
                downHintView.setText(hintText);
                downHintView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0,0);
            }else if(minScrollY - scrollY < FlipPageScrollView.snapThreshold){
                downHintView.setText("下拉进入下一关");
                downHintView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.camp_down_pull, 0, 0, 0);
            } else {
                downHintView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.camp_up_pull, 0, 0, 0);
                downHintView.setText("松手进入下一关");
            }
        } else if (scrollY > maxScrollY) {
            upHintView.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(hintText)){
                upHintView.setText(hintText);
                upHintView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0,0);
            }else if(scrollY - maxScrollY  < FlipPageScrollView.snapThreshold){
                upHintView.setText("上拉返回上一关");
                upHintView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.camp_up_pull, 0, 0, 0);
            } else{
                upHintView.setText("松手返回上一关");
                upHintView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.camp_down_pull, 0, 0, 0);
            }
        }else{
            handler.removeCallbacks(hideHintTask);
            downHintView.setVisibility(View.GONE);
            upHintView.setVisibility(View.GONE);
        }
    }

    public void updateLevels(CampHomeStatus status){
        // A null status leaves the current limits unchanged.
        if(status == null){
            return;
        }
        // Counts one page to start plus one per level switcher. unlockedPageCount grows only until
        // a non-graduate exercise with status 2 or egg status 3 is seen. For example, a switcher,
        // then an exercise with status 2, then a switcher gives maxPageIndex 3 and
        // unlockedPageCount 2.
        maxPageIndex = 1;
        unlockedPageCount = 1;
        boolean unlocked = true;
        for (BaseData item : status.getLevelItems()) {
            if (!status.isGraduate() && item instanceof CampExercise) {
                CampExercise exercise = (CampExercise) item;
                if (exercise.getStatus() == 2 || exercise.getEggStatus() == 3) {
                    unlocked = false;
                }
            }

            if (item instanceof CampHomeStatus.LevelSwitcher) {
                maxPageIndex++;

                if (unlocked) {
                    unlockedPageCount++;
                }
            }
        }
    }
}
