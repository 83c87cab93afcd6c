/*
 * Shows a list of shipments. Each row gives a product summary, the carrier, the tracking number
 * and a nested list of tracking events. setExpressList stores the list and forces a full rebind;
 * onBindViewHolder then hands each ProductExpress to its holder. The holder fills its text views,
 * decides whether the expand toggle shows, and passes the tracks to its own LogisticsTrackAdapter.
 * The expand flag is kept on the ProductExpress object, so a row's open or collapsed state
 * survives recycling and rebinding.
 */
package com.vallenix.android.module.address.logistics;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.module.address.R;
import com.vallenix.android.module.address.logistics.data.ProductExpress;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.DimenUtils;

public class ProductExpressAdapter extends RecyclerView.Adapter<ProductExpressAdapter.ProductExpressViewHolder> {

    public List<ProductExpress> expressList;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setExpressList is
        // called.
        return expressList == null ? 0 : expressList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ProductExpressViewHolder holder, int position) {
        // noNeedExpand is true when there are zero or one shipments, which hides the toggle and
        // keeps the lone row fully open.
        holder.bindExpress(expressList.get(position),  getItemCount() <= 1);
    }

    @NonNull
    @Override
    public ProductExpressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductExpressViewHolder(parent);
    }

    public void setExpressList(List<ProductExpress> expressList) {
        this.expressList = expressList;
        // With exactly one shipment its expand flag is set on the caller's object, so it stays
        // open even if a later rebind reads item.expand. A null list gives a count of 0 and skips
        // this step.
        if (getItemCount() == 1) {
            this.expressList.get(0).expand = true;
        }
        notifyDataSetChanged();
    }

    public static class ProductExpressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.express)
        public TextView express;
        @BindView(R.id.express_number)
        public TextView expressNumber;
        @BindView(R.id.express_tracker)
        public RecyclerView logisticsTracker;
        @BindView(R.id.expend)
        public TextView toggle;

        public LogisticsTrackAdapter adapter;
        public ProductExpress expressItem;

        public ProductExpressViewHolder(ViewGroup parent){
            // attachToRoot is false because RecyclerView attaches item views itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.address_product_express_item, parent, false));
            // Must run before logisticsTracker or toggle are used below, since those fields stay
            // null until the binding fills them.
            ButterKnife.bind(this, itemView);
            logisticsTracker.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
            adapter = new LogisticsTrackAdapter();
            logisticsTracker.setAdapter(adapter);
            // Draws a dot for each track item and a dashed line down to the next one
            logisticsTracker.addItemDecoration(new RecyclerView.ItemDecoration() {

                // Width of the left gutter reserved for the dots and dashed line. The line's x
                // position is a quarter of this value.
                public int leftOffset = DimenUtils.dpToPx(27);
                public int circleRadius = DimenUtils.dpToPx(3);
                public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                {
                    paint.setStrokeWidth(DimenUtils.dpToPxF(1.5f));
                }

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Pushes every track row right by the gutter width so the drawn dots do not
                    // overlap the row content.
                    outRect.left = leftOffset;
                }

                @Override
                public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                    paint.setTextSize(DimenUtils.spToPx(parent.getContext(), 12));

                    // Dashes are 10 px drawn followed by 10 px skipped.
                    paint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
                    // Example: if dpToPx(27) returned 81, the dot and line x would be 81 >> 2 = 20
                    // px.
                    int lineX = leftOffset >> 2;
                    int lineTopOffset = DimenUtils.dpToPx(26);
                    for (int i = 0, size = parent.getChildCount(); i < size; i++) {
                        View view = parent.getChildAt(i);
                        paint.setColor(0xFFFFAE4F);
                        c.drawCircle(lineX ,
                                view.getTop() + lineTopOffset , circleRadius, paint);
                        // The last visible row gets a dot but no line, because no row follows it.
                        if (i < parent.getChildCount() - 1) {
                            paint.setColor(0xFFFFE1D2);
                            c.drawLine(lineX ,
                                    view.getTop() + lineTopOffset + (circleRadius << 1), lineX,
                                    view.getBottom() + lineTopOffset - (circleRadius << 1), paint);
                        }
                    }
                }
            });
            toggle.setOnClickListener(v -> {
                if (expressItem == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Flips the flag on the model object rather than on the holder, so the new state
                // is read again when this row is rebound.
                expressItem.expand = !expressItem.expand;
                updateToggle(expressItem.expand);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void bindExpress(ProductExpress expressItem, boolean noNeedExpand) {
            this.expressItem = expressItem;
            if (expressItem == null) {
                return;
            }
            StringBuilder titleBuilder = new StringBuilder();
            if (CollectionUtils2.isNotEmpty(expressItem.getProductSetItems())) {
                // Product sets are joined with no separator. For example, sets A×2 and B×1 give
                // "A*2B*1".
                for(ProductExpress.ProductSet productSet : this.expressItem.getProductSetItems()) {
                    titleBuilder.append(productSet.getProductSetName()).append("*").append(productSet.getQuantity());
                }
                title.setText(titleBuilder.toString());
            }
            express.setText("物流配送： " + this.expressItem.getExpressType());
            expressNumber.setText(this.expressItem.getExpressNo());

            // Rows that need no toggle are one-shipment lists or shipments with exactly one track.
            // They hide the toggle and show the track list at full height. When there is more than
            // one shipment and no tracks, neither branch runs, and visibility and height are left
            // as they were.
            if (noNeedExpand || (CollectionUtils2.isNotEmpty(this.expressItem.getLogisticsTracks()) && this.expressItem.getLogisticsTracks().size() <= 1)) {
                toggle.setVisibility(View.GONE);
                updateToggle(true);
            } else if (CollectionUtils2.isNotEmpty(this.expressItem.getLogisticsTracks())) {
                toggle.setVisibility(View.VISIBLE);
                updateToggle(this.expressItem.expand);
            }
            // Every bind replaces the nested adapter's items and forces a full redraw of the track
            // list.
            adapter.setItems(this.expressItem.getLogisticsTracks());
            adapter.notifyDataSetChanged();
        }

        /**
         * Expanded lets the track list grow to its content; collapsed clips it to 70 dp. The
         * toggle label and arrow icon are switched to match.
         */
        public final void updateToggle(boolean expand) {
            ViewGroup.LayoutParams layoutParams = logisticsTracker.getLayoutParams();
            if (expand) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // The params object is changed in place. setLayoutParams is what makes the view
                // lay itself out again at the new height.
                logisticsTracker.setLayoutParams(layoutParams);
                toggle.setText(SpanUtils.with(toggle)
                        .append("收起 ")
                        .appendImage(R.drawable.address_view_less, 1)
                        .create());
            } else {
                layoutParams.height = DimenUtils.dpToPx(70);
                logisticsTracker.setLayoutParams(layoutParams);
                toggle.setText(SpanUtils.with(toggle)
                        .append("展开 ")
                        .appendImage(R.drawable.address_view_more, 1)
                        .create());
            }
        }
    }
}
