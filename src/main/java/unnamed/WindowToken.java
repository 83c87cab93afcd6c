/*
 * Identifies a view's window by the WindowId captured at construction; two tokens are equal when
 * their ids are equal, and hashCode uses the same id. Needs API 18.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(18)
public class WindowToken implements WindowIdentity {
    public final WindowId windowId;

    public WindowToken(@NonNull View view) {
        windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof WindowToken) {
            return ((WindowToken) o).windowId.equals(windowId);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return windowId.hashCode();
    }
}
