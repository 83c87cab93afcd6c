/*
 * A selectable block that owns an ordered list of child blocks. The list is copy-on-write, so
 * loops over it see a snapshot while children are added, and getChildren returns that live list.
 */
package unnamed;

import com.vallenix.android.ubb.UbbView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class UbbParentNode extends SelectableBlock {

    public List<SelectableBlock> children = new CopyOnWriteArrayList<>();

    public UbbParentNode(UbbView ubbView, UbbNode parent) {
        super(ubbView, parent);
    }

    public void addChild(SelectableBlock child) {
        children.add(child);
    }

    public void addChildren(List<SelectableBlock> children) {
        this.children.addAll(children);
    }

    public List<SelectableBlock> getChildren() {
        return children;
    }
}
