/*
 * Shows purchasable products in a two-column, single-choice grid inside the pay sheet. The
 * presenter's selected product is seeded from the loaded list's own flags and then updated
 * whenever the user picks an item.
 */
package unnamed;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.question.pay.MomentProductInfo;
import com.vallenix.android.ui.selectable.SelectableGroup;

import java.util.List;

/**
 * 商品选择条
 *
 */
@Deprecated
public class ProductSelectFragment extends BasePaySheetContent {

    public SelectableGroup<MomentProductInfo> selectableGroup;

    @Override
    public int getLayoutId() {
        return R.layout.moment_pay_product_view;
    }

    @Override
    public void initView() {
        super.initView();
        // The base initView must already have set view, because the group is looked up inside it.
        selectableGroup = view.findViewById(R.id.selectable_group);
        SelectableGroup.LayoutConfig.LayoutConfigBuilder configBuilder = new SelectableGroup.LayoutConfig.LayoutConfigBuilder();
        configBuilder.setSpanCount(2);
        configBuilder.setHorizontalSpacing(DensityUtils2.dpToPx(10.0f));
        configBuilder.setVerticalSpacing(DensityUtils2.dpToPx(10.0f));
        // Single-choice mode with cancel turned off, as passed to the group's layout config.
        configBuilder.setMultiple(false);
        configBuilder.setCancelable(false);
        SelectableGroup.LayoutConfig config = configBuilder.build();
        ProductItemCreator creator = new ProductItemCreator(R.layout.moment_pay_product_item_view);
        selectableGroup.setup(creator, new ProductItemBinder(this), config);
    }

    public void onProductSelected(MomentProductInfo productInfo, List all) {
        presenter.setSelectedProduct(productInfo);
    }

    public void onProductsLoaded(List<MomentProductInfo> contents) {
        for (MomentProductInfo productInfo : contents) {
            // If several products are flagged, the last one wins; for flags false, true, true the
            // third product becomes the selection. This runs before setData, so the presenter
            // holds the choice before the grid is drawn.
            if (productInfo.isSelected()) {
                presenter.setSelectedProduct(productInfo);
            }
        }
        selectableGroup.setData(contents);
    }
}
