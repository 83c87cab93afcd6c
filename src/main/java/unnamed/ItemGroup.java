/*
 * Abstract view factory holding an ordered list of content renders; a chainable addItems appends
 * them in argument order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemGroup extends ViewFactory {
    public List<ContentRender> items = new ArrayList<>();

    public ItemGroup addItems(ContentRender... rs) {
        for (ContentRender r : rs) {
            items.add(r);
        }
        return this;
    }
}
