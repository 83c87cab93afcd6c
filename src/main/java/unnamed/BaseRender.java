/*
 * Container render: addRender collects non-null child renders in the order added, and
 * setVisibility only stores the value in visibility.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A render that holds child renders; subclasses decide how the children are laid out.
 */
public abstract class BaseRender extends ContentRender {
    public final List<ContentRender> renders = new ArrayList<>();
    public int visibility;

    public void addRender(ContentRender render) {
        if (render != null) {
            renders.add(render);
        }
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }
}
