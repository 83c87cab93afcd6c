/*
 * Lists coupons in a load-more list, optionally preceded by a text header row, and tracks which
 * coupon id is selected. When a coupon row reports a choice, the adapter records its id, redraws
 * every row so the selection mark moves, and passes the coupon through an optional mapper back to
 * the row.
 */
package unnamed;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.module.pay.couponlist.CouponViewHolder;

public class CouponAdapter extends LoadMoreAdapter<Coupon, RecyclerView.ViewHolder> {

    private static final int COUPON_HEADER = 12;

    public final boolean selectable;
    public final String headerText;

    /**
     * Changes whenever a row reports a choice; compared with each coupon id through
     * TextUtils.equals.
     */
    public String selectedCouponId;
    public ResultFunction<Coupon, Coupon> couponMapper;

    public CouponAdapter(LoadMoreListener listener) {
        this(listener, null, false, null);
    }
    public CouponAdapter(
            LoadMoreListener listener, String selectedCouponId, boolean selectable,
            String headerText) {
        super(listener);
        this.selectedCouponId = selectedCouponId;
        this.selectable = selectable;
        this.headerText = headerText;
    }

    @Override
    public int getItemCount() {
        // The header counts as an extra row only when hasHeader holds, so an empty list shows no
        // header even when header text is set.
        if (hasHeader()) {
            return super.getItemCount() + 1;
        }
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader() && position == 0) {
            return COUPON_HEADER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CouponViewHolder) {
            // Shifts the position back by one past the header to index the underlying coupon list.
            // A row shows as checked only if the adapter is selectable and the coupon's id equals
            // selectedCouponId.
            Coupon coupon = getItem(hasHeader() ? position - 1 : position);
            ((CouponViewHolder) holder).bind(
                    coupon, selectable, selectable && TextUtils.equals(coupon.getCouponId(), selectedCouponId),
                    new ResultFunction<Coupon, Coupon>() {
                        @Override
                        public Coupon apply(Coupon data) {
                            // A null choice clears the selection; notifyDataSetChanged then
                            // rebinds all rows so the old mark disappears.
                            selectedCouponId = data != null ? data.getCouponId() : null;
                            notifyDataSetChanged();
                            if (couponMapper != null) {
                                return couponMapper.apply(data);
                            }
                            return data;
                        }
                    });
        } else {
            // Any holder that is not a CouponViewHolder is the header built in createItemView
            // around a bare TextView.
            TextView textView = (TextView) holder.itemView;
            textView.setPadding(
                    DensityUtils.dpToPx(15.0F), DensityUtils.dpToPx(15.0F),
                    DensityUtils.dpToPx(15.0F), DensityUtils.dpToPx(10.0F));
            textView.setTextSize(14.0F);
            textView.setTextColor(AppContext.getInstance().getResources().getColor(R.color.new_text_black));
            textView.setText(headerText);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        if (viewType == COUPON_HEADER) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
        }
        return new CouponViewHolder(parent);
    }

    /**
     * Requires non-empty header text and at least one coupon from the base adapter.
     */
    public final boolean hasHeader() {
        return !TextUtils.isEmpty(headerText) && super.getItemCount() > 0;
    }

    public void setCouponMapper(ResultFunction<Coupon, Coupon> couponMapper) {
        this.couponMapper = couponMapper;
    }
}
