/*
 * Item whose equality depends only on its name; position plays no part.
 */
package unnamed;

import android.text.TextUtils;

public class IdentifiedItem {
    public int position = 0;
    public String name = "";  // UniqueID

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof IdentifiedItem) {
            IdentifiedItem other = (IdentifiedItem) o;
            // An empty name never matches, so two unnamed items, even one instance with itself,
            // are unequal.
            if (!TextUtils.isEmpty(other.name) && other.name.equals(name)) {
                return true;
            }
        }
        return false;
    }
}
