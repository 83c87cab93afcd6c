/*
 * Counts rapid consecutive clicks on a single view and passes each running count to the listener.
 */
package unnamed;

import android.view.View;

/**
 * //连续点击计数执行器
 *
 *
 */

public class ClickCounter {

    public interface OnClickCountListener {
        void onCountChanged(View v, int count);
    }

    public OnClickCountListener listener;
    public long lastClickTime;
    public int count;
    public View view;
    public int intervalMillis = 1000;

    public ClickCounter(OnClickCountListener listener) {
        this.listener = listener;
    }

    /**
     * 点击事件
     */

    public void onViewClicked(View view) {
        // Switching to another view restarts the count, and the gap is measured from the previous
        // click, so clicks at 0, 800 and 1600 ms report 1, 2, 3.
        if (this.view != view) {
            count = 0;
            this.view = view;
        } else if (System.currentTimeMillis() - lastClickTime > intervalMillis) {
            count = 0;
        }
        lastClickTime = System.currentTimeMillis();
        count++;

        if (listener != null) {
            listener.onCountChanged(this.view, count);
        }
    }
}
