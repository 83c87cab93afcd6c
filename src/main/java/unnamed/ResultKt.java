/*
 * Java helpers for Kotlin's Result representation. createFailure wraps a non-null throwable in
 * Result.Failure, and throwOnFailure rethrows it while ignoring any other value.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Result;

public final class ResultKt {

    /**
     * 创建表示失败的 Result 值。
     */
    public static final Object createFailure(Throwable exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            return new Result.Failure(exception);
    }

    /**
     * 若为失败结果则抛出其中的异常。
     */
    public static final void throwOnFailure(Object result) {
        if (result instanceof Result.Failure) {
            throw sneakyThrow(((Result.Failure)result).exception);
        }
    }

    // 绕过受检异常的声明直接抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so checked exceptions escape undeclared. The method never returns;
        // its RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
