package unnamed;

import com.tencent.imsdk.TIMGroupTipsElem;

/**
 * Callbacks for group tips elements from the IM SDK, one method per kind of event.
 */
public interface BroadcastListener {
    void onGroupTipsReceived(TIMGroupTipsElem elem);

    void onGroupTipsAdded(TIMGroupTipsElem elem);

    void onGroupTipsRemoved(TIMGroupTipsElem elem);

    void onGroupTipsChanged(TIMGroupTipsElem elem);
}
