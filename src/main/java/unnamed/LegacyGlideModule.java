package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * 旧格式的Glide模块接口
 */
@Deprecated
public interface LegacyGlideModule {
    /**
     * 注册组件
     */
    void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                   @NonNull Registry registry);

}
