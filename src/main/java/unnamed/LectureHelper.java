/*
 * Static helpers for lecture sale screens. They read price, discounts, sale times and the
 * group-buy rule from a Lecture and turn them into price text, pay-button state and group-buy
 * button labels. Text comes from the app context's resources or is fixed Chinese text, and nothing
 * is kept between calls. Every method uses the lecture without a null check. bindGrouponButtons
 * also reads the group rule unchecked, so it fits only lectures for which isGroupon is true.
 */
package unnamed;

import android.util.Pair;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.ke.data.GrouponRule;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.ke.data.Lecture.Discount;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.R;

import java.util.Locale;

/**
 * Price, pay state and group-buy helpers for one chosen lecture.
 */
public class LectureHelper {

    // A group rule with status 1 or 2 is running; any other status, or no rule, is not.
    public static boolean isGroupon(Lecture lecture) {
        GrouponRule rule = lecture.getGrouponRule();
        return rule != null && (rule.getStatus() == 1 || rule.getStatus() == 2);
    }

    /**
     * Pay price with the struck-through list price when it is lower, and the first discount's tag
     * when the user can use it.
     */
    public static Pair<SpanUtils, String> buildPriceSpan(Lecture lecture) {
        // Only the first discount counts, and only if the user can use it; for example, discounts
        // [A not available, B available] give no discount and no tag.
        boolean hasDiscount = !CollectionUtils2.isEmpty(lecture.getDiscounts())
                && lecture.getDiscounts().get(0).isUserAvailable();
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("￥");
        // SpanUtils applies the settings to the last appended part, so the "￥" sign is bold and
        // smaller, and the price after it is bold at full size.
        spanUtils.setFontProportion(0.57894737f);
        spanUtils.setBold();
        spanUtils.append(SaleTextFormatter.formatPrice(lecture.getPayPrice()));
        spanUtils.setBold();
        // The list price is struck through when a usable discount exists, even if it equals the
        // pay price, or when the pay price is lower; for example, pay 99 and origin 199 give "￥99
        // ￥199" with the second part small and gray.
        if (hasDiscount || lecture.getPayPrice() < lecture.getOriginPrice()) {
            spanUtils.append(" ");
            spanUtils.append(String.format("￥%s", SaleTextFormatter.formatPrice(lecture.getOriginPrice())));
            spanUtils.setStrikethrough();
            spanUtils.setFontProportion(0.57894737f);
            spanUtils.setForegroundColor(AppContext.get().getResources().getColor(R.color.fb_gray));
        }
        // The tag is empty, not null, when no discount applies.
        return new Pair<>(spanUtils, hasDiscount ? lecture.getDiscounts().get(0).getTag() : "");
    }

    /**
     * First: whether the lecture can be paid now. Second: the text for the pay button, or why it
     * can't be paid.
     */
    public static Pair<Boolean, CharSequence> getPayState(Lecture lecture) {
        if (lecture.isPaid()) {
            return new Pair<>(false, AppContext.get().getString(R.string.lecture_paid));
        }
        // One timestamp serves both the status lookup and the start check, so the two agree.
        long now = System.currentTimeMillis();
        int status = SalePriceSpans.getSaleStatus(lecture.getSaleStatus(), now,
                lecture.getStartSaleTime(), lecture.getStopSaleTime());
        // The checks run in order (paid, -1, 1, 2 or not yet started, full) and the first match
        // wins, so a paid lecture reports paid even after sale has ended.
        if (status == -1) {
            return new Pair<>(false, AppContext.get().getString(R.string.sale_status_expired));
        }
        if (status == 1) {
            return new Pair<>(false, AppContext.get().getString(R.string.sale_status_end));
        }
        if (status == 2 || now < lecture.getStartSaleTime()) {
            return new Pair<>(false, "即将开售");
        }
        // A limit of 0 or less never counts as sold out; for example, a limit of 50 with 50
        // students is sold out.
        if (lecture.getStudentLimit() > 0 && lecture.getStudentCount() >= lecture.getStudentLimit()) {
            return new Pair<>(false, "已售罄");
        }
        return new Pair<>(true, AppContext.get().getString(R.string.to_pay));
    }

    // Buying alone on the confirm button, starting a group on the detail button.
    public static void bindGrouponButtons(Lecture lecture, TextView confirmBtn, TextView detailBtn) {
        confirmBtn.setVisibility(View.VISIBLE);
        detailBtn.setVisibility(View.VISIBLE);
        confirmBtn.setText(String.format(Locale.getDefault(), "¥%s 单独购买",
                SaleTextFormatter.formatPrice(lecture.getPayPrice())));
        detailBtn.setText(String.format(Locale.getDefault(), "¥%s 拼团",
                SaleTextFormatter.formatPrice(lecture.getGrouponRule().getMinGroupPayFee())));
    }

    // The group is started from the lecture's detail page, which carries the group-buy button.
    public static void openGroupon(FbActivity activity, Lecture lecture, String from) {
        // The prefix is the current course from CourseManager, not one taken from the lecture.
        RouteLauncher.openLectureDetail(activity, CourseManager.getInstance().getCurrentPrefix(), lecture.getId(), from);
    }
}
