package unnamed;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 一种资源转码器，可以将（数据）资源由Z转码到R类型。
 *
 */
public interface ResourceTranscoder<Z, R> {
    /**
     * 将资源由Z转码到R类型。
     *
     * @return 转码的结果或null，如果给定的资源没有被转码。
     */
    @Nullable
    Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options);
}
