/*
 * Attaches one Throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection. The Method is looked up only once, when the nested holder class is first loaded.
 * When no public addSuppressed(Throwable) exists on Throwable, the field stays null and
 * addSuppressed becomes a no-op. Null arguments are rejected by Intrinsics before the lookup is
 * read, and exceptions thrown by the reflective call reach the caller.
 */
package unnamed;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SuppressedExceptionHelper {

    public SuppressedExceptionHelper() {
    }

    public void addSuppressed(Throwable cause, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        Method sAddSuppressed = SuppressedMethodHolder.ADD_SUPPRESSED;
        // Skips the call when the lookup found nothing, so runtimes without addSuppressed leave
        // cause untouched.
        if (sAddSuppressed != null) {
            sAddSuppressed.invoke(cause, exception);
        }
    }

    public static final class SuppressedMethodHolder {
        public static final Method ADD_SUPPRESSED;

        static {
            Method method;
            // getMethods lists only public methods, including inherited ones, and the loop keeps
            // the first matching one or null.
            Method[] throwableMethods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
            int length = throwableMethods.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    method = null;
                    break;
                }
                method = throwableMethods[i];
                Intrinsics.checkNotNullExpressionValue(method, "it");
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // singleOrNull returns the parameter type only when there is exactly one, so
                    // overloads taking zero or several parameters never match.
                    if (Intrinsics.areEqual((Class<?>) ArraysKt.singleOrNull(parameterTypes), Throwable.class)) {
                        break;
                    }
                }
                i++;
            }
            ADD_SUPPRESSED = method;
            Method[] allMethods = throwableMethods;
            int total = allMethods.length;
            int j = 0;
            while (true) {
                if (j >= total) {
                    break;
                }
                Method method2 = allMethods[j];
                Intrinsics.checkNotNullExpressionValue(method2, "it");
                if (Intrinsics.areEqual(method2.getName(), "getSuppressed")) {
                    break;
                }
                j++;
            }
        }
    }
}
