/*
 * Builds the styled price and sale-status text and sets up the confirm and detail buttons for a
 * course purchase sheet. buildPriceSpan and LectureHelper.buildPriceSpan each produce a SpanUtils
 * builder paired with a tag string. getPriceText and getLecturePriceText turn those builders into
 * CharSequences, and getLecturePriceText chooses between an SPU price range, a single lecture
 * price and a groupon minimum. bindConfirmButtons uses whether a lecture is chosen and which mode
 * is active to set each button's state, text and click action. When nothing usable is chosen, the
 * confirm tap falls back to showSelectionError.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.ke.data.Lecture.Discount;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.detail.LectureSPUDetail;
import com.vallenix.android.ke.detail.spec.Spec;
import com.vallenix.android.ke.detail.spec.SpecItem;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class CoursePriceUtils {

    /**
     * Picks one of three layouts. A usable first discount, or a pay price below the list price,
     * shows the bold pay price followed by the list price struck through, smaller and gray;
     * otherwise only the bold pay price appears. The tag in the pair is the first discount's tag
     * only in the discount case and empty otherwise. For example, pay price 80 and list price 100
     * with no discount give "￥80 ￥100" with the second amount struck through, and an empty tag.
     */
    public static Pair<SpanUtils, String> buildPriceSpan(Customer customer) {
        // Only the first discount in the list decides; later discounts are not checked.
        boolean hasUsableDiscount = !CollectionUtils2.isEmpty(customer.getDiscounts())
                && customer.getDiscounts().get(0).isUserAvailable();

        SpanUtils spanUtils = new SpanUtils();

        if (hasUsableDiscount) {
            // SpanUtils applies each setter to the segment appended just before it, so the
            // currency sign is shrunk and bolded separately from the amount.
            spanUtils.append("￥");
            spanUtils.setFontProportion(0.57894737f);
            spanUtils.setBold();
            spanUtils.append(SaleTextFormatter.formatPrice(customer.getPayPrice()));
            spanUtils.setBold();
            spanUtils.append(" ");
            // The list price is appended as one segment, so strikethrough, size and color cover
            // both the sign and the number.
            spanUtils.append(String.format("￥%s", SaleTextFormatter.formatPrice(customer.getPrice())));
            spanUtils.setStrikethrough();
            spanUtils.setFontProportion(0.57894737f);
            spanUtils.setForegroundColor(AppContext.get().getResources().getColor(R.color.fb_gray));
            return new Pair<>(spanUtils, customer.getDiscounts().get(0).getTag());
        } else if (customer.getPayPrice() < customer.getPrice()) {
            spanUtils.append("￥");
            spanUtils.setFontProportion(0.57894737f);
            spanUtils.setBold();
            spanUtils.append(SaleTextFormatter.formatPrice(customer.getPayPrice()));
            spanUtils.setBold();
            spanUtils.append(" ");
            spanUtils.append(String.format("￥%s", SaleTextFormatter.formatPrice(customer.getPrice())));
            spanUtils.setStrikethrough();
            spanUtils.setFontProportion(0.57894737f);
            spanUtils.setForegroundColor(AppContext.get().getResources().getColor(R.color.fb_gray));
            return new Pair<>(spanUtils, "");
        } else {
            spanUtils.append("￥");
            spanUtils.setFontProportion(0.57894737f);
            spanUtils.setBold();
            spanUtils.append(SaleTextFormatter.formatPrice(customer.getPayPrice()));
            spanUtils.setBold();
            return new Pair<>(spanUtils, "");
        }
    }

    /**
     * Keeps only the built text and drops the tag returned by buildPriceSpan.
     */
    public static CharSequence getPriceText(Customer customer) {
        Pair<SpanUtils, String> customerPrice = buildPriceSpan(customer);
        return customerPrice.first.create();
    }

    public static CharSequence getLecturePriceText(LectureSPUDetail lectureSPUDetail) {
        // Either condition alone selects the range branch, so a chosen flag with no lecture object
        // still shows the SPU range.
        if (!lectureSPUDetail.isHasChosenLecture() || lectureSPUDetail.getChosenLecture() == null) {
            // No lecture chosen: show the price range of the SPU
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The builder is empty here, so length is 0 and the first spans start at the beginning
            // of the text.
            int length = builder.length();
            builder.append("￥");
            builder.setSpan(new RelativeSizeSpan(0.6111111f),
                    length, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(SaleTextFormatter.formatPrice(lectureSPUDetail.getFloorPrice()));
            builder.setSpan(new StyleSpan(Typeface.BOLD),
                    length, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // Equal prices show only the floor price: floor 99 and top 99 give "￥99", while floor
            // 99 and top 199 give "￥99 - ￥199".
            if (lectureSPUDetail.getTopPrice() != lectureSPUDetail.getFloorPrice()) {
                builder.append(" - ");
                int length2 = builder.length();
                builder.append("￥");
                builder.setSpan(new RelativeSizeSpan(0.6111111f),
                        length2, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(SaleTextFormatter.formatPrice(lectureSPUDetail.getTopPrice()));
                builder.setSpan(new StyleSpan(Typeface.BOLD),
                        0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return builder;
        } else if (!LectureHelper.isGroupon(lectureSPUDetail.getChosenLecture())
                || lectureSPUDetail.getChosenLecture().getGrouponRule() == null) {
            // Non-groupon lectures, and groupon lectures without a rule, use the lecture's own
            // price span and discard its tag.
            Pair<SpanUtils, String> lecturePrice = LectureHelper.buildPriceSpan(lectureSPUDetail.getChosenLecture());
            return lecturePrice.first.create();
        } else {
            // A groupon lecture with a rule shows a "最低" (lowest) prefix followed by the rule's
            // minimum group pay fee, all in bold.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("最低");
            int length = builder.length();
            builder.append("￥");
            builder.setSpan(new RelativeSizeSpan(0.6111111f),
                    length, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(SaleTextFormatter.formatPrice(lectureSPUDetail.getChosenLecture().getGrouponRule().getMinGroupPayFee()));
            builder.setSpan(new StyleSpan(Typeface.BOLD),
                    0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return builder;
        }
    }

    /**
     * Returns null when no lecture is chosen. In component mode, or when the pay state allows
     * buying, it builds sale info from the lecture's sale status, student limit and count, the
     * current time and the sale window. Otherwise it returns the pay state's own text.
     */
    public static CharSequence getLectureStatusText(LectureSPUDetail lectureSPUDetail, boolean isComponentMode) {
        Lecture lecture = lectureSPUDetail.getChosenLecture();
        if (lectureSPUDetail.isHasChosenLecture() && lecture != null) {
            Pair<Boolean, CharSequence> pair = LectureHelper.getPayState(lecture);
            if (isComponentMode || pair.first) {
                return SalePriceSpans.buildSaleInfo(lecture.getSaleStatus(),
                        lecture.getStudentLimit(), lecture.getStudentCount(),
                        System.currentTimeMillis(),
                        lecture.getStartSaleTime(), lecture.getStopSaleTime());
            } else {
                return pair.second;
            }
        } else {
            return null;
        }
    }

    /**
     * Walks the spec labels in order and toasts a prompt naming the first label that has no
     * selected item, then stops so only one toast shows. If every label has a selection, it shows
     * the detail's error message, or a generic prompt to reselect when that message is empty.
     */
    public static void showSelectionError(LectureSPUDetail lectureSPUDetail) {
        for (Spec spec : lectureSPUDetail.getLabels()) {
            boolean hasSelected = false;
            for (SpecItem specItem : spec.getSpecItems()) {
                if (specItem.isSelected()) {
                    hasSelected = true;
                    break;
                }
            }
            if (!hasSelected) {
                ToastUtils.show("请选择" + spec.getLabelTitle());
                return;
            }
        }

        if (!TextUtils.isEmpty(lectureSPUDetail.getErrorMessage())) {
            ToastUtils.show(lectureSPUDetail.getErrorMessage());
        } else {
            ToastUtils.show("课程选项发生变化，请您重新选择");
        }
    }

    /**
     * Sets visibility, enabled state, text and click handling for both buttons. With a chosen
     * lecture in confirm mode, the lecture's pay state drives both buttons and a confirm tap
     * starts orderPayFlow. With a chosen lecture outside confirm mode, only an OK button that
     * closes the dialog shows. Without a chosen lecture, the confirm button stays visible and its
     * tap reports what is missing.
     */
    public static void bindConfirmButtons(FbActivity activity, Dialog dialog,
                                          OrderPayFlow orderPayFlow,
                                          LectureSPUDetail lectureSPUDetail, Customer customer,
                                          boolean isConfirmMode,
                                          TextView confirmBtn, TextView detailBtn,
                                          String from) {
        Lecture lecture = lectureSPUDetail.getChosenLecture();
        if (lectureSPUDetail.isHasChosenLecture() && lecture != null) {
            if (isConfirmMode) {
                // The pay state's boolean enables or disables both buttons, and its text becomes
                // the confirm label when buying is not allowed.
                Pair<Boolean, CharSequence> pair = LectureHelper.getPayState(lecture);
                confirmBtn.setEnabled(pair.first);
                detailBtn.setEnabled(pair.first);
                // For groupon lectures LectureHelper sets up both buttons, and the detail tap
                // closes the dialog before opening the groupon page.
                if (LectureHelper.isGroupon(lecture)) {
                    LectureHelper.bindGrouponButtons(lecture, confirmBtn, detailBtn);
                    detailBtn.setOnClickListener(v -> {
                        dialog.dismiss();
                        LectureHelper.openGroupon(activity, lecture, from);
                        StatisticsLogger.trackWithId(20012010L);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                } else {
                    detailBtn.setVisibility(View.GONE);
                    confirmBtn.setVisibility(View.VISIBLE);
                    confirmBtn.setText(pair.first ? AppContext.get().getString(R.string.to_pay) : pair.second);
                }
                // The dialog is dismissed before the buy flow starts, and a null customer passes a
                // pay price of 0.
                confirmBtn.setOnClickListener(v -> {
                    dialog.dismiss();
                    orderPayFlow.startBuy(activity, lecture,
                            Customer.mergeServiceOptions(customer),
                            customer != null ? customer.getPayPrice() : 0);
                    StatisticsLogger.trackWithId(20012010L);
                    Analytics.getInstance().reportClick(confirmBtn, "lecture.select.pay");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                // Outside confirm mode the button only closes the dialog and logs the click.
                confirmBtn.setVisibility(View.VISIBLE);
                detailBtn.setVisibility(View.GONE);
                confirmBtn.setEnabled(true);
                confirmBtn.setText(AppContext.get().getString(R.string.ok));
                confirmBtn.setOnClickListener(v -> {
                    dialog.dismiss();
                    StatisticsLogger.trackWithId(20012008L);
                    Analytics.getInstance().reportClick(confirmBtn, "lecture.option.confirm");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        } else {
            // The button stays enabled with no lecture chosen, so a tap explains what is missing
            // instead of doing nothing.
            confirmBtn.setVisibility(View.VISIBLE);
            detailBtn.setVisibility(View.GONE);
            confirmBtn.setEnabled(true);
            detailBtn.setEnabled(false);
            // Uses the setText(int) resource overload, while the other branches resolve the string
            // before setting it.
            confirmBtn.setText(isConfirmMode ? R.string.to_pay : R.string.ok);
            confirmBtn.setOnClickListener(v -> {
                showSelectionError(lectureSPUDetail);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
