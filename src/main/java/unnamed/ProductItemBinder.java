package unnamed;

import com.vallenix.android.moment.question.pay.MomentProductInfo;
import com.vallenix.android.ui.selectable.SelectableGroup;

import java.util.List;

/**
 * Forwards selection callbacks from the group to the fragment.
 */
public final class ProductItemBinder implements SelectableGroup.SelectionCallback {

    public ProductItemBinder(ProductSelectFragment fragment) {
        mFragment = fragment;
    }

    public final ProductSelectFragment mFragment;

    /**
     * The item holder ignores a click when this answers true, so only disabled products answer
     * true.
     */
    @Override
    public final boolean canSelect(SelectableItem item) {
        return !item.isEnable();
    }

    /*
     * @see ProductSelectFragment#onProductSelected(MomentProductInfo, List)
     */
    @Override
    public final void onSelected(SelectableItem item, List items) {
        // The item must be a MomentProductInfo, or the cast throws.
        mFragment.onProductSelected((MomentProductInfo) item, items
        );
    }
}
