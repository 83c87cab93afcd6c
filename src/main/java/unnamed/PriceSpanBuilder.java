package unnamed;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.pay.R;
/**
 * Builds a styled price label: a reduced "￥" sign followed by the bold current price. Only when
 * price is below originalPrice does it add a space and the original price, smaller, in the
 * fb_smoke color and struck through. Each SpanUtils setter styles the text appended just before
 * it.
 */
public class PriceSpanBuilder {
    public static CharSequence buildPriceText(float originalPrice, float price) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("￥");
        spanUtils.setFontProportion(0.57894737f);
        spanUtils.append(SaleTextFormatter.formatPrice(price));
        spanUtils.setBold();

        if (price < originalPrice) {
            spanUtils.append(" ");
            spanUtils.append(SaleTextFormatter.formatPrice(originalPrice));
            spanUtils.setFontProportion(0.7368421f);
            spanUtils.setForegroundColor(AppContext.getInstance().getResources().getColor(R.color.fb_smoke));
            spanUtils.setStrikethrough();
        }

        return spanUtils.create();
    }
}
