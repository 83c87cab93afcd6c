/*
 * Lets a ClickLogFunction consumer turn a raw adapter position into a row index, by delegating to
 * KeypointsAdapter.toItemIndex.
 */
package unnamed;

import com.vallenix.android.ti.keypointtree.KeypointsAdapter;

/**
 * Maps an adapter position of the keypoint list to the index of its row.
 */
public class PositionMapper implements ClickLogFunction<Integer, Integer> {
    public final KeypointsAdapter adapter;

    public PositionMapper(KeypointsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Integer apply(Integer position) {
        return adapter.toItemIndex(position);
    }
}
