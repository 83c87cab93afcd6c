package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * 自定义裁剪规则
 */
public interface CropRule {

    /**
     *  根据文档矩形信息测量裁剪的放大系数
     * @param rect 文档矩形信息
     * @return 放大系数
     */
    float measure(@NonNull RectF rect);

}
