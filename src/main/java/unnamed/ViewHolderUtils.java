/*
 * Holder factory for rows that show nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderUtils {

    /** A holder around an empty view, for view types an adapter does not draw. */
    public static RecyclerView.ViewHolder emptyHolder(Context context) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new View(context)) {
        };
    }
}
