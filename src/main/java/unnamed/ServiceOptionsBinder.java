/*
 * Rebuilds the tag list from scratch on every call and hides the layout when there is nothing to
 * show.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.ui.FbFlowLayout;

import java.util.List;

/**
 * Shows the service options bought with a lecture as tags, one per option title.
 */
public class ServiceOptionsBinder {

    public static void bind(FbFlowLayout layout, List<Customer.CustomerServiceOption> serviceOptions) {
        if (layout == null) {
            return;
        }
        // Old tags are removed first, so rebinding a reused layout does not stack them on tags
        // from an earlier bind.
        layout.removeAllViews();
        if (serviceOptions == null || serviceOptions.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        for (Customer.CustomerServiceOption option : serviceOptions) {
            TextView tag = new TextView(layout.getContext());
            tag.setText(option.getTitle());
            tag.setTextSize(12);
            tag.setTextColor(0xFF8A9095);
            // The padding is 6 dp, with half of it at the top and bottom; at density 2.0 that is
            // 12 px on the sides and 6 px at the top and bottom.
            int padding = DensityUtils.dp2px(6);
            tag.setPadding(padding, padding / 2, padding, padding / 2);
            layout.addView(tag);
        }
    }
}
