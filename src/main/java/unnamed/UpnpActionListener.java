/*
 * Callbacks for a UPnP action invocation with empty default bodies, so an implementer overrides
 * only the events it needs; the invocation, error message and extra may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpOperation;

public interface UpnpActionListener {
    default void onStart(@Nullable ActionInvocation invocation) {
    }

    default void onFailure(
            @Nullable ActionInvocation invocation,
            UpnpOperation operation,
            @Nullable String errorMsg
    ) {
    }

    default void onSuccess(@Nullable ActionInvocation invocation, @Nullable Object extra) {
    }
}
