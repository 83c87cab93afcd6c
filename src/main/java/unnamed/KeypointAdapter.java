/*
 * Binds Keypoint tree rows to GiantItemView views. It decides whether each row's divider shows,
 * disables rows whose count is not positive, and remembers the indicator of the last bound row for
 * getExtraView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.question.data.Keypoint;
import com.vallenix.android.ti.R;
import com.vallenix.android.ti.giant.GiantItemView;

public class KeypointAdapter extends KeypointTreeAdapter<Keypoint> {

    public GiantItemView.ItemDelegate delegate;

    /**
     * Overwritten on every bind with the indicator of the most recently bound row. It is null
     * until the first bind.
     */
    public View indicatorView;

    public KeypointAdapter(Context context, GiantItemView.ItemDelegate delegate) {
        super(context, 3);
        this.delegate = delegate;
    }

    @Override
    public int getViewId() {
        return R.id.adapter_giant_item;
    }

    @Override
    public View getExtraView() {
        return this.indicatorView;
    }

    @Override
    public View createView(Context context, ViewGroup parent, int type) {
        GiantItemView giantItemView = new GiantItemView(context);
        giantItemView.setDelegate(delegate);
        return giantItemView;
    }

    @Override
    public View bindView(View view, Integer keypointId, int recursiveIndex, boolean recursiveLast, boolean overallLast) {
        Keypoint keypoint = keypointsById.get(keypointId);
        GiantItemView giantItemView = (GiantItemView) view;

        boolean hideDivider = false;

        // The last child of its branch is hidden only when it is also the last row overall.
        if (recursiveLast && overallLast) {
            hideDivider = true;
        }

        // For a nested row, the divider is hidden when the next visible keypoint has a nonzero
        // level no deeper than this row. For example, a row at depth 2 followed by level 1 hides
        // the divider, while level 3 or level 0 keeps it.
        if (!hideDivider && recursiveIndex != 0) {
            Integer nxtVisibleId = getTreeStateManager().getNextVisible(keypointId);
            Integer nxtKeyPointLvel = nxtVisibleId == null || keypointsById.get(nxtVisibleId) == null ? null : keypointsById.get(nxtVisibleId).getLevel();
            hideDivider = hideDivider | (nxtKeyPointLvel != null && nxtKeyPointLvel != 0 && nxtKeyPointLvel <= recursiveIndex);
        }

        giantItemView.bind(keypoint, recursiveIndex, recursiveLast, overallLast, hideDivider);
        // A count of 0 or less disables the row.
        giantItemView.setEnabled(keypoint.getCount() > 0);
        indicatorView = giantItemView.getIndicator();

        return giantItemView;
    }
}
