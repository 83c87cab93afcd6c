package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * 进入和退出状态时的回调
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface StateCallback<S> {
    /**
     * 状态进入的回调函数
     * @param state 即将进入的状态
     */
    void onEnter(@NonNull S state);

    /**
     * 状态退出的回调函数
     * @param state 即将退出的状态
     */
    void onExit(@NonNull S state);
}
