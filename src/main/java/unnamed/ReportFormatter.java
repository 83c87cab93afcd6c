/*
 * Helpers for a report screen: one styles an overall item by its type, the others turn a count, a
 * millisecond duration and a score into display text. Unit letters and fractional digits are
 * appended with a reduced font proportion so the main number stands out.
 */
package unnamed;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.module.jingpinban.R;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ReportFormatter {
    /**
     * Type 2 gets the detail background and a 15dp data margin; type 1 gets an arrow after the
     * title; any other type gets the plain background and a 5dp margin.
     */
    public static void bindOverallItem(ViewHelper2 helper, int type) {
        if(type == 2) {
            helper.setBackgroundRes(R.id.item, R.drawable.jpb_overall_detail_item_bg);
        } else {
            helper.setBackgroundRes(R.id.item, R.drawable.jpb_overall_item_bg);
        }
        TextView titleView = helper.getView(R.id.title);
        SpanUtils ssb = new SpanUtils();
        // Rebuilds the title from its current text so the arrow can be appended as an image span.
        ssb.append(titleView.getText());
        if(type == 1) {
            ssb.appendSpace(DensityUtils.dp(3));
            ssb.appendImage(R.drawable.jpb_category_title_arrow, 2);
        }
        titleView.setText(ssb.create());
        TextView dataView = helper.getView(R.id.data);
        // The data view must sit in a ConstraintLayout for this cast to succeed.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) dataView.getLayoutParams();
        if(type == 2) {
            params.bottomMargin = DensityUtils.dp(15);
        } else {
            params.bottomMargin = DensityUtils.dp(5);
        }
        dataView.setLayoutParams(params);
    }

    public static CharSequence formatCount(int count) {
        // Groups thousands, e.g. 1234567 becomes "1,234,567" with the default locale's separator.
        DecimalFormat formatter = new DecimalFormat("#,###");
        return formatter.format(count);
    }

    public static CharSequence formatDuration(long duration) {
        // Example: 5,400,000 ms gives 1 hour and 30 minutes, shown as "1h30m"; seconds are
        // dropped.
        long hours = duration / TimeUnit.HOURS.toMillis(1);
        long minutes = (duration % TimeUnit.HOURS.toMillis(1)) / TimeUnit.MINUTES.toMillis(1);
        SpanUtils ssb = new SpanUtils();
        ssb.append(String.valueOf(hours));
        ssb.append("h");
        // Applies to the segment just appended, here the unit letter.
        ssb.setFontProportion(0.72727275F);
        ssb.append(String.valueOf(minutes));
        ssb.append("m");
        ssb.setFontProportion(0.72727275F);
        return ssb.create();
    }

    public static CharSequence formatScore(float score) {
        // Locale.CHINESE keeps "." as the separator the indexOf calls rely on. Example: 7.5 splits
        // into "7" and ".5", the latter drawn smaller; 8.0 shows only "8".
        String txt = String.format(Locale.CHINESE, "%.1f", score);
        String left = txt.substring(0, txt.indexOf("."));
        String right = txt.substring(txt.indexOf("."));
        SpanUtils ssb = new SpanUtils();
        ssb.append(left);
        // the fraction part still carries its leading dot
        if(!TextUtils.equals(right, ".0")) {
            ssb.append("" + right);
            ssb.setFontProportion(0.72727275F);
        }
        return ssb.create();
    }
}
