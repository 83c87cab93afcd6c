package unnamed;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshInternal;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 刷新组件
 */
@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
public interface PullHeader extends RefreshInternal {

    /**
     * 设置主题颜色
     * @param colors 颜色
     */
    void setPrimaryColors(@ColorInt int...colors);

    /**
     * 获取当前的视图
     * @return 视图
     */
    @NonNull
    View getView();

    /**
     * 获取变换方式
     * @return 变换方式
     */
    @NonNull SpinnerStyle getSpinnerStyle();


    /**
     * 初始化
     */
    void onInitialize(@NonNull ViewLayoutBuilder layout, int height, int extendHeight);

    // Unlike onReleaseProgress, this callback and onDragProgress also receive extendHeight.
    void onPullProgress(float percent, int offset, int height, int extendHeight);


    void onReleaseProgress(float percent, int offset, int height);

    void onStartAnimation(ViewLayoutBuilder refreshLayout, int height, int extendHeight);

    /**
     * 刷新完成
     * @return 刷新结束需要等待的时间
     */
    int onFinish(@NonNull ViewLayoutBuilder layout, boolean success);

    // The only callback here that takes a RefreshLayout rather than a ViewLayoutBuilder. Its
    // last argument is named maxDragHeight instead of extendHeight.
    void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight);


    void onDragProgress(float percent, int offset, int height, int extendHeight);

    /**
     * 是否支持水平拖动
     */
    boolean isHorizontalDragSupported();

}
