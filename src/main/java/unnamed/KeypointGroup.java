/*
 * Flattens a QKeypoint tree through TreeNodeList by telling it how to read each node's children
 * from its array. guideKey is stored for callers and is not used here.
 */
package unnamed;

import com.vallenix.android.business.question.data.QKeypoint;

import java.util.Arrays;
import java.util.List;

/**
 * The visible rows of a keypoint tree; guideKey names the page the tree belongs to.
 */
public class KeypointGroup extends TreeNodeList<QKeypoint> {
    public final String guideKey;

    public KeypointGroup(String guideKey) {
        super(new TreeCallback<QKeypoint>() {
            @Override
            public List<QKeypoint> getChildren(QKeypoint data) {
                // Arrays.asList wraps the node's array in a fixed-size view without copying it,
                // and a null array stays null.
                return data.getChildren() == null ? null : Arrays.asList(data.getChildren());
            }

            @Override
            public boolean hasChildren(QKeypoint data) {
                // An empty array counts as a leaf, so a node with zero children cannot be
                // expanded.
                return data.getChildren() != null && data.getChildren().length > 0;
            }
        });
        this.guideKey = guideKey;
    }
}
