/*
 * Supplies a non-null set of Glide RequestManager objects.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestManager;
import java.util.Set;

public interface ItemTypeProvider {
    @NonNull
    Set<RequestManager> getItemTypes();
}
