package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Callbacks from a nested-scroll child to its parent, in start, accepted, pre-scroll, scroll, stop
 * order.
 */
public interface NestedScrollListener {

    /**
     * 当一个子视图想要开始嵌套滚动时调用。
     *
     * @param child      发出调用的ViewParent的直接子级。
     * @param target     发起嵌套滚动的视图。
     * @param axes       应在其上接受滚动的轴。
     * @return 如果父级将参与滚动，则返回true。
     */
    boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes);

    /**
     * 在onStartNestedScroll（）返回true后调用。
     * @param child      发出调用的ViewParent的直接子级。
     * @param target     发起嵌套滚动的视图。
     * @param axes       应该滚动的轴。
     */
    void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes);

    /**
     * 当嵌套滚动结束时调用。
     * @param target 嵌套滚动结束的视图。
     */
    void onStopNestedScroll(@NonNull View target);

    /**
     * 当嵌套滚动的子视图滚动时调用。
     * @param target       处理滚动事件的后代视图
     * @param dxConsumed   子级滚动时的水平滚动距离。
     * @param dyConsumed   子级滚动时的垂直滚动距离。
     * @param dxUnconsumed 子级滚动后的水平滚动距离。
     * @param dyUnconsumed 子级滚动后的垂直滚动距离。
     */
    void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed);

    /**
     * 在嵌套子级滚动之前调用。
     * @param target 触发滚动的视图
     * @param dx x距离的滚动
     * @param dy y距离的滚动
     * @param consumed 用于返回父视图消耗了多少距离的输出数组
     */
     void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed);

    /**
     * 嵌套滚动中的子级快速滑动时调用。
     * @param target 尝试快速滑动的视图。
     * @param velocityX 快速滑动的水平速度
     * @param velocityY 快速滑动的垂直速度
     * @param consumed 目标视图是否已消耗此次快速滑动
     */
     boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed);

    /**
     * 在子级处理快速滑动之前调用。
     * @param target 正在快速滑动的视图
     * @param velocityX 快速滑动的水平速度
     * @param velocityY 快速滑动的垂直速度
     * @return 是否消耗了此次快速滑动
     */
     boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY);
}
