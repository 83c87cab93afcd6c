package unnamed;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.pay.R;
public class PriceSpanBuilder {
    /**
     * 0.57894737 is 11/19 and 0.7368421 is 14/19.
     */
    public static CharSequence buildPriceText(float originalPrice, float price) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.a("￥");
        spanUtils.p(0.57894737f);
        spanUtils.a(SaleTextFormatter.formatPrice(price));
        spanUtils.m();

        // The original price is added, after a space and in fb_smoke, only when it is higher than
        // the sale price.
        if (price < originalPrice) {
            spanUtils.a(" ");
            spanUtils.a(SaleTextFormatter.formatPrice(originalPrice));
            spanUtils.p(0.7368421f);
            spanUtils.s(AppContext.getInstance().getResources().getColor(R.color.fb_smoke));
            spanUtils.u();
        }

        return spanUtils.k();
    }
}
