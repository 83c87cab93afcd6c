/*
 * Lets a tree ask, node by node, whether it is picked itself or has picked nodes somewhere below
 * it.
 */
package unnamed;

import com.vallenix.android.business.question.data.QKeypoint;

/**
 * Which keypoints of a tree are picked.
 */
public interface KeypointSelector {
    boolean isSelected(QKeypoint keypoint);

    boolean hasSelectedChildren(QKeypoint keypoint);
}
