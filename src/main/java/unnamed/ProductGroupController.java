/*
 * Builds the member product cards and tracks the chosen one. init must run before bind, because
 * bind clears and fills the container that init sets. Each bind rebuilds everything, and itemViews
 * and products grow together so that one index names both a card and its product. A card click, or
 * the end of bind, calls select, which marks only that card and product as selected and hands the
 * product to the view model.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.pay.MemberProductGroupInfo;
import com.vallenix.android.module.vip.pay.MemberProductInfo;
import com.vallenix.android.module.vip.pay.huabei.PayViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the product groups of a member sale center, one card per product, and keeps one product
 * chosen in the view model: the one the server marks selected, else the first recommended, else
 * the first.
 */
public class ProductGroupController {

    public final FbActivity activity;
    public final PayViewModel viewModel;
    /**
     * Set by init. bind calls methods on it, so a bind before init throws.
     */
    public ViewGroup container;
    /**
     * Card views in the order their products were added, one for each entry of products at the
     * same index.
     */
    public final List<View> itemViews = new ArrayList<>();
    public final List<MemberProductInfo> products = new ArrayList<>();

    public ProductGroupController(FbActivity activity, PayViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    public void init(FbActivity activity, ViewGroup container) {
        this.container = container;
    }

    public void bind(List<MemberProductGroupInfo> groups) {
        // Clearing all three first keeps the two lists and the shown cards the same length. A null
        // groups list leaves an empty container and selects nothing.
        container.removeAllViews();
        itemViews.clear();
        products.clear();
        if (groups == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (MemberProductGroupInfo group : groups) {
            View groupView = inflater.inflate(R.layout.vip_pay_product_group, container, false);
            setText(groupView, R.id.group_title, group.getTitle());
            setText(groupView, R.id.group_desc, group.getDesc());
            ViewGroup productContainer = groupView.findViewById(R.id.product_container);
            // A group whose contents are null still adds its title and description card, with no
            // product cards in it.
            if (group.getMemberContents() != null) {
                for (MemberProductInfo product : group.getMemberContents()) {
                    View itemView = inflater.inflate(R.layout.vip_pay_product_item, productContainer, false);
                    // Passing null for a product that is not recommended hides the tag through
                    // setText.
                    setText(itemView, R.id.recommend_desc, product.isRecommend() ? product.getRecommendDesc() : null);
                    setText(itemView, R.id.product_title, product.getTitle());
                    setText(itemView, R.id.product_price, String.format("¥%s", MoneyFormatter.formatFloat(product.getPayPrice(), 2)));
                    setText(itemView, R.id.product_desc, product.getSaleDesc());
                    // The index is taken before the add, so it is this product's position across
                    // all groups. For example, the first product of a second group that follows
                    // two products gets 2.
                    int index = products.size();
                    itemView.setOnClickListener(v -> select(index));
                    productContainer.addView(itemView);
                    itemViews.add(itemView);
                    products.add(product);
                }
            }
            container.addView(groupView);
        }
        // With no products, defaultIndex gives -1, which select ignores, so nothing reaches the
        // view model.
        select(defaultIndex());
    }

    /**
     * Order of choice: the first product the server marked selected, else the first recommended
     * one, else 0, and -1 when the list is empty. For example, selected flags [F,F,T] with
     * recommend flags [T,F,F] give 2.
     */
    public final int defaultIndex() {
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).isSelected()) {
                return i;
            }
        }
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).isRecommend()) {
                return i;
            }
        }
        return products.isEmpty() ? -1 : 0;
    }

    /**
     * An out-of-range index returns with no change. Otherwise exactly one card and one product end
     * up selected, overwriting the server's flags, so a later defaultIndex returns this index.
     */
    public void select(int index) {
        if (index < 0 || index >= products.size()) {
            return;
        }
        for (int i = 0; i < itemViews.size(); i++) {
            itemViews.get(i).setSelected(i == index);
            products.get(i).setSelected(i == index);
        }
        MemberProductInfo product = products.get(index);
        // The view model receives a supplier that returns the chosen product, which the lambda
        // captures as a final local.
        viewModel.selectProduct(() -> product);
    }

    /**
     * Null or empty text hides the view. The id must exist under root, or findViewById gives null
     * and setText throws.
     */
    public static void setText(View root, int id, String text) {
        TextView view = root.findViewById(id);
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
