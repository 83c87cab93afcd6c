/*
 * Fills one list row for a goods entry in one of four shapes: a single lecture, a lecture set, an
 * SPU summary or a guide content item. bindGoods picks the shape, and each bind method then sets
 * the title, time and teacher avatars before calling updateSaleCount and then the price-area
 * method. updateSaleCount may write -1 back into the bound Lecture or LectureSet once the stop
 * time has passed, and the price area then reads that status. buildSaleCountText is a pure static
 * helper that turns counts, limits and sale times into the status line, with an optional coloured
 * countdown span. The view is reused across rows, so every bind resets the visibility of the
 * labels it does not use.
 */
package com.vallenix.android.ke.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.GrouponRule;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.ke.data.LectureHighlight;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.Goods;
import com.vallenix.android.ke.data.GuideContentSummary;
import com.vallenix.android.ke.data.LectureSPUSummary;
import com.vallenix.android.ke.data.LectureSet;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.UrlEncoder;
import unnamed.StringUtils2;
import unnamed.AppContextHolder;
import unnamed.StatisticsLogger;
import unnamed.TimeFormatter;
import unnamed.PayDisplayUtils;
import unnamed.RouteLauncher;
import unnamed.CollectionUtils;
import unnamed.ViewStateHelper;
import com.bumptech.glide.Glide;

public class LectureAllItemView extends FbLinearLayout {
    @BindView(R.id.bottom_info_container)
    public RelativeLayout bottomInfoContainer;
    @BindView(R.id.teacher1)
    public ViewGroup teacher1;
    @BindView(R.id.teacher2)
    public ViewGroup teacher2;
    @BindView(R.id.teacher3)
    public ViewGroup teacher3;
    @BindView(R.id.teacher_avatar1)
    public ImageView teacherAvatar1;
    @BindView(R.id.teacher_avatar2)
    public ImageView teacherAvatar2;
    @BindView(R.id.teacher_avatar3)
    public ImageView teacherAvatar3;
    @BindView(R.id.teacher_name1)
    public TextView teacherName1;
    @BindView(R.id.teacher_name2)
    public TextView teacherName2;
    @BindView(R.id.teacher_name3)
    public TextView teacherName3;
    /**
     * These three arrays are indexed in parallel by bindTeachers, so slot i of each belongs to the
     * same teacher position.
     */
    public ViewGroup[] teacherLayouts = new ViewGroup[]{teacher1, teacher2, teacher3};
    public ImageView[] teacherAvatarViews = new ImageView[]{teacherAvatar1, teacherAvatar2, teacherAvatar3};
    public TextView[] teacherNameViews = new TextView[]{teacherName1, teacherName2, teacherName3};
    /**
     * Page tag forwarded to the lecture detail route when the trial button is tapped; it stays
     * null when the one-argument constructor is used.
     */
    public String fromPage;


    public LectureAllItemView(Context context) {
        super(context);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attributeSet) {
        super.initLayout(context, inflater, attributeSet);
        // The layout is attached straight to this view (attachToRoot true), so the bind below must
        // come after the inflate or the annotated fields would find no children.
        inflater.inflate(R.layout.adapter_lecture_all_item, this, true);
        ButterKnife.bind(this);
    }

    public void bindGoods(Goods goods) {
        // Content type 3 goes to the lecture-set binder, 14 to SPU, 13 to guide content, and every
        // other value falls back to a single lecture.
        switch (goods.getContentType()) {
            case 3:
                bindLectureSet(goods.getLectureSetSummary());
                break;
            case 14:
                bindLectureSpu(goods.getLectureSPUSummary());
                break;
            case 13:
                bindGuideContent(goods.getGuideContentSummary());
                break;
            default:
                bindLecture(goods.getLectureSummary());
                break;
        }
    }

    @BindView(R.id.lecture_set_label)
    public TextView lectureSetLabelView;
    @BindView(R.id.lecturePrice)
    public TextView priceView;
    @BindView(R.id.lecturePriceRmb)
    public TextView priceRmbView;
    @BindView(R.id.lectureTitle)
    public TextView titleView;
    @BindView(R.id.lecture_detail_time)
    public TextView timeView;
    @BindView(R.id.groupon_btn)
    public TextView grouponBtn;
    @BindView(R.id.lecturePriceOrigin)
    public TextView priceOriginView;
    @BindView(R.id.lecturePriceTip)
    public TextView lecturePriceTipView;
    @BindView(R.id.lectureSaleStatusNormal)
    public ViewGroup lectureSaleNormalView;
    @BindView(R.id.lectureSaleStatusEnd)
    public TextView lectureSaleEndView;
    @BindView(R.id.lectureSaleCount)
    public TextView lectureSaleCountView;
    @BindView(R.id.trial_support_btn)
    public TextView trialSupportBtn;
    @BindView(R.id.lectureEpisodeCount)
    public TextView episodeCountView;
    @BindView(R.id.tag_xianxia)
    public ImageView tagXianXia;

    /**
     * Guide content has no episode, offline or trial marker, so those are hidden first to clear
     * state left by an earlier row.
     */
    public final void bindGuideContent(GuideContentSummary guideContentSummary) {
        lectureSetLabelView.setVisibility(GONE);
        episodeCountView.setVisibility(GONE);
        tagXianXia.setVisibility(GONE);
        trialSupportBtn.setVisibility(GONE);
        titleView.setText(guideContentSummary.getTitle());
        timeView.setText(guideContentSummary.getBrief());
        bindTeachers(guideContentSummary.getMockTeachers());
        int saleStatus;
        // The status is derived locally. It is -1 once the stop time has passed, 2 up to and
        // including the start time, 1 when a positive student limit is reached (limit 100, count
        // 100 gives 1), and otherwise 0.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis >= guideContentSummary.getStopSaleTime()) {
            saleStatus = -1;
        } else if (currentTimeMillis <= guideContentSummary.getStartSaleTime()) {
            saleStatus = 2;
        } else {
            saleStatus = guideContentSummary.getStudentLimit() > 0
                    && guideContentSummary.getStudentLimit() <= guideContentSummary.getStudentCount() ?
                    1 : 0;
        }
        updateSaleCount(saleStatus, guideContentSummary.getStudentLimit(), guideContentSummary.getStudentCount(),
                guideContentSummary.getStartSaleTime(), guideContentSummary.getStopSaleTime(), 0, null, null);
        // The single price fills origin, top and floor, with content type 0 and no discount or
        // groupon. The price area therefore takes its non-3 path: no struck-through price, no
        // groupon button and a 60dp container.
        updatePrice(saleStatus, guideContentSummary.getPrice(), guideContentSummary.getPrice(),
                guideContentSummary.getPrice(), 0, "");
        findViewById(R.id.lecture_item_time_icon).setVisibility(GONE);
        // Teacher taps are cleared, so mock teachers do not keep a teacher-home listener set when
        // this view last showed another row.
        for (ViewGroup view : teacherLayouts) {
            view.setOnClickListener(null);
        }
    }

    public void bindLecture(final Lecture lecture) {
        if (lecture == null) {
            return;
        }
        lectureSetLabelView.setVisibility(GONE);
        // With no highlight ranges, the plain title is used. Otherwise each range gets a yellow
        // span; for example start 0 and end 4 colours the first four characters.
        if (lecture.getHighlights() == null || CollectionUtils.isEmpty(lecture.getHighlights().getTitle())) {
            titleView.setText(lecture.getTitle());

        } else {
            LectureHighlight.Highlight[] highlights = lecture.getHighlights().getTitle();
            SpannableStringBuilder sb = new SpannableStringBuilder(lecture.getTitle());
            for (LectureHighlight.Highlight highlight : highlights) {
                sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.new_text_yellow)),
                        highlight.getStart(), highlight.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            titleView.setText(sb);
        }
        timeView.setText(TimeFormatter.formatRange(lecture.getStartTime(), lecture.getEndTime()));
        episodeCountView.setVisibility(VISIBLE);
        episodeCountView.setText(String.format(getResources().getString(R.string.lecture_episodes_count_with_brackets),
                lecture.getClassHours()));
        // -1 marks an offline lecture
        if (lecture.getTeachChannel() == -1) {
            tagXianXia.setVisibility(VISIBLE);
        } else {
            tagXianXia.setVisibility(GONE);
        }

        trialSupportBtn.setVisibility(lecture.isCanAudition() ? VISIBLE : GONE);
        // The listener is attached even when the button is hidden. On tap it logs an event, opens
        // the lecture detail route with fromPage and this lecture's id, and reports the click to
        // the Sensors tracker.
        trialSupportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsLogger.trackWithId(20010006L);
                RouteLauncher.openLectureDetailWithProvince(AppContextHolder.getInstance().getContext(), LectureAllItemView.this.fromPage, lecture.getId(),
                        "bottom_nav_lectures", 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        bindTeachers(lecture.getTeachers());
        GrouponRule grouponRule = lecture.getGrouponRule();
        // The groupon window is narrowed to the normal sale window in place. For example, a
        // groupon starting before the sale start is moved to the sale start, so the bound
        // Lecture's own rule is changed.
        if (grouponRule != null) {
            //如果拼团信息的开始时间比普通售卖起的时间早，则设置为相等（开始时间）
            if (grouponRule.getStartTime() < lecture.getStartSaleTime()) {
                grouponRule.setStartTime(lecture.getStartSaleTime());
            }
            //如果拼团信息的结束时间比普通售卖止的时间晚，则设置为相等（结束时间）
            if (grouponRule.getEndTime() > lecture.getStopSaleTime()) {
                grouponRule.setEndTime(lecture.getStopSaleTime());
            }
            lecture.setGrouponRule(grouponRule);
        }
        // This must run before updatePriceArea. When the stop time has passed, it writes -1 into
        // the lecture, and the next call reads getSaleStatus() to show the expired label.
        updateSaleCount(lecture.getSaleStatus(), lecture.getStudentLimit(), lecture.getStudentCount(),
                lecture.getStartSaleTime(), lecture.getStopSaleTime(), 0, lecture, null);
        // Top and floor prices are passed as zero because content type 0 takes the single-price
        // branch, which uses only originPrice.
        updatePriceArea(lecture.getSaleStatus(), lecture.getOriginPrice(), 0.0F, 0.0F, 0, lecture.getBestDiscount(),
                lecture.getBuyLimit(), lecture.getGrouponRule(), null);
    }

    /**
     * Builds the sale status line from the status code, the counts and the sale window. It returns
     * a spannable with a coloured countdown when a countdown is produced and context is non-null,
     * and a plain String otherwise. All thresholds are milliseconds: 604800000 is 7 days, 86400000
     * is 1 day, 3600000 is 1 hour and 60000 is 1 minute.
     */
    public static CharSequence buildSaleCountText(int saleStatus, int limit, int saleCount, long currentTimeMillis, long coFoundTime,
                                                  long endTime, boolean isLectureSet, Context context) {
        String saleCountDescription = "";
        boolean colorText = false;
        int start = 0, end = 0;
        switch (saleStatus) {
            case 0:
                // Status 0 splits the time before endTime into bands: before sale start, more than
                // 7 days left, 7 days to 1 day, the last day, the last hour, and finally after the
                // end.
                if (currentTimeMillis < coFoundTime) {
                    saleCountDescription = String.format("%s开售", TimeFormatter.formatMonthDay(coFoundTime));
                } else if (currentTimeMillis < endTime - 604800000L) {
                    // With no purchases and no limit, the text is just "0人购买" and the other bands
                    // are skipped via break.
                    if (saleCount <= 0 && limit <= 0) {
                        saleCountDescription = "0人购买";
                        break;
                    }
                    boolean hasCountStr = false;
                    if (saleCount > 0) {
                        saleCountDescription = String.format("%s人购买", saleCount);
                        hasCountStr = true;
                    }
                    if (limit > 0) {
                        if (hasCountStr) {
                            saleCountDescription += "  ";
                        }
                        // Remaining seats are clamped at zero, so an oversold limit of 50 with 60
                        // buyers shows 0 seats.
                        int leftCount = limit - saleCount;
                        saleCountDescription += String.format("剩余%s席位", leftCount <= 0 ? 0 : leftCount);
                    }
                } else if (currentTimeMillis >= endTime - 604800000L && currentTimeMillis < endTime - 86400000L) {
                    boolean hasLimitStr = false;
                    // In this band the purchase count appears only when there is no seat limit;
                    // with a limit, only the seats left are shown before the countdown.
                    if (limit <= 0 && saleCount > 0) {
                        saleCountDescription = String.format("%s人购买", saleCount);
                        hasLimitStr = true;
                    }
                    if (limit > 0) {
                        if (hasLimitStr) {
                            saleCountDescription += "  ";
                        }
                        int leftCount = limit - saleCount;
                        saleCountDescription += String.format("剩余%s席位", leftCount <= 0 ? 0 : leftCount);
                        hasLimitStr = true;
                    }
                    if (hasLimitStr) {
                        saleCountDescription += "  ";
                    }
                    long leftSec = (long) Math.ceil(endTime - currentTimeMillis);
                    // Whole days are taken by truncating the division, so 3.5 days left shows 3.
                    long days = (long) (leftSec / (24.0 * 60 * 60 * 1000));
                    saleCountDescription += String.format("距离停售%s天", days);
                    end = saleCountDescription.length();
                    // The span covers the day digits plus the one-character day unit. For
                    // "…距离停售3天", end is the length and start is end minus 2.
                    start = end - String.valueOf(days).length() - 1;
                    colorText = true;
                } else if (currentTimeMillis >= endTime - 86400000L && currentTimeMillis < endTime - 3600000L) {
                    boolean hasLimitStr = false;
                    if (saleCount > 0) {
                        saleCountDescription = String.format("%s人购买", saleCount);
                        hasLimitStr = true;
                    }
                    if (hasLimitStr) {
                        saleCountDescription += "  ";
                    }
                    // The integer division truncates before Math.ceil sees the value, so 5 hours
                    // 59 minutes left shows 5.
                    long leftSec = (long) Math.ceil((endTime - currentTimeMillis) / 3600000L);
                    saleCountDescription += String.format("距离停售%s小时", leftSec);
                    end = saleCountDescription.length();
                    // The span starts two characters plus the digit count before the end, to cover
                    // the number and the two-character hour unit.
                    start = end - String.valueOf(leftSec).length() - 2;
                    colorText = true;
                } else if (currentTimeMillis >= endTime - 3600000L && currentTimeMillis < endTime) {
                    boolean hasLimitStr = false;
                    if (saleCount > 0) {
                        saleCountDescription = String.format("%s人购买", saleCount);
                        hasLimitStr = true;
                    }
                    if (hasLimitStr) {
                        saleCountDescription += "  ";
                    }
                    // This is truncated to whole minutes; a value of 0 is shown as 1 so the last
                    // minute never reads "0分钟".
                    long leftSec = (long) Math.ceil((endTime - currentTimeMillis) / 60000L);
                    saleCountDescription += String.format("距离停售%s分钟",
                            leftSec > 0 ? leftSec : 1);
                    end = saleCountDescription.length();
                    // The span length uses leftSec even when 1 is printed for 0, which is the same
                    // width, so the range still covers the digit and the unit.
                    start = end - String.valueOf(leftSec).length() - 2;
                    colorText = true;
                } else {
                    // Reached once endTime has passed, so only the purchase count is shown.
                    saleCountDescription = String.format("%s人购买", saleCount);
                }
                break;
            case 2:
                // A seat-limit prefix is shown only for single items, never for lecture sets. The
                // figure is limit minus count, floored at 0.
                if (!isLectureSet && limit > 0) {
                    int leftCount = limit >= saleCount ? limit - saleCount : 0;
                    saleCountDescription = String.format("限售%s人%s", leftCount, "  ");
                }
                // Builds midnight at the start of the sale day (hour, minute and second zeroed)
                // and the midnight 24 hours earlier; these bound the "tomorrow" and "today"
                // wording.
                Calendar calendarSaleStart = Calendar.getInstance();
                calendarSaleStart.setTimeInMillis(coFoundTime);
                calendarSaleStart.set(Calendar.HOUR_OF_DAY, 0);
                calendarSaleStart.set(Calendar.MINUTE, 0);
                calendarSaleStart.set(Calendar.SECOND, 0);
                long saleStartDayStamp = calendarSaleStart.getTimeInMillis();
                long saleStartPreDayStamp = saleStartDayStamp - 86400000L;
                if (currentTimeMillis < saleStartPreDayStamp) {
                    saleCountDescription += String.format("%s开售", TimeFormatter.formatMonthDay(coFoundTime));
                } else if (currentTimeMillis >= saleStartPreDayStamp && currentTimeMillis < saleStartDayStamp) {
                    saleCountDescription += String.format("明天%s开售", TimeFormatter.formatTime(coFoundTime));
                } else if (currentTimeMillis >= saleStartDayStamp && currentTimeMillis < coFoundTime - 3600000L) {
                    saleCountDescription += String.format("今天%s开售", TimeFormatter.formatTime(coFoundTime));
                } else if (currentTimeMillis >= coFoundTime - 3600000L && currentTimeMillis < coFoundTime) {
                    // In the final hour, the difference is below one hour, so the modulo leaves it
                    // unchanged. For example, 30.5 minutes to go gives 30; 0 is shown as 1.
                    long leftSec = (long) Math.ceil(((coFoundTime - currentTimeMillis) % 3600000L) / 60000L);
                    saleCountDescription += String.format("%s分钟后开售",
                            leftSec == 0 ? 1 : leftSec);
                } else {
                    // Reached when the start time has already passed but the status is still 2, so
                    // the start date is repeated.
                    saleCountDescription += String.format("%s开售", TimeFormatter.formatMonthDay(coFoundTime));
                }
                break;
            default:
                // Any other status, including -1 and 1, shows only the purchase count, and nothing
                // when the count is negative.
                if (saleCount >= 0) {
                    saleCountDescription = String.format("%s人购买", saleCount);
                }
                break;
        }
        // The countdown colour needs resources, so with a null context the same text is returned
        // unstyled.
        if (colorText && context != null) {
            SpannableStringBuilder sb = new SpannableStringBuilder(saleCountDescription);
            sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.lecture_count_down_time)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return sb;
        }
        return saleCountDescription;
    }

    /**
     * The SPU tag reuses the lecture-set label view and is hidden when empty so a recycled label
     * does not linger.
     */
    public final void bindLectureSpu(LectureSPUSummary spu) {
        if (spu == null) {
            return;
        }
        if (!StringUtils2.isEmpty(spu.getTag())) {
            lectureSetLabelView.setVisibility(VISIBLE);
            lectureSetLabelView.setText(spu.getTag());
        } else {
            lectureSetLabelView.setVisibility(GONE);
        }
        episodeCountView.setVisibility(GONE);
        tagXianXia.setVisibility(GONE);
        trialSupportBtn.setVisibility(spu.isHasAudition() ? VISIBLE : GONE);
        titleView.setText(spu.getTitle());
        timeView.setText(TimeFormatter.formatRange(spu.getClassStartTime(), spu.getClassStopTime()));
        bindTeachers(spu.getTeachers());
        // The status is read into a local before updateSaleCount. That call is given no lecture
        // set here, so the price area uses the status as received even when the sale-count line
        // switches to -1.
        int saleStatus = spu.getSaleStatus();
        updateSaleCount(saleStatus, spu.getStudentLimit(), spu.getStudentCount(),
                spu.getStartSaleTime(), spu.getStopSaleTime(), 3, null, null);
        // Floor is passed as the origin price too, and content type 3 makes the price area show a
        // floor-to-top range.
        updatePrice(saleStatus, spu.getFloorPrice(), spu.getTopPrice(), spu.getFloorPrice(),
                3, spu.getPromotionSlogan());
    }

    public void bindLectureSet(final LectureSet lectureSet) {
        if (lectureSet == null) {
            return;
        }
        if (!StringUtils2.isEmpty(lectureSet.getTag())) {
            lectureSetLabelView.setVisibility(VISIBLE);
            lectureSetLabelView.setText(lectureSet.getTag());
        } else {
            lectureSetLabelView.setVisibility(GONE);
        }
        titleView.setText(lectureSet.getTitle());
        timeView.setText(
                TimeFormatter.formatRange(lectureSet.getClassStartTime(), lectureSet.getClassStopTime()));
        episodeCountView.setVisibility(GONE);
        tagXianXia.setVisibility(GONE);
        trialSupportBtn.setVisibility(lectureSet.isCanAudition() ? VISIBLE : GONE);
        bindTeachers(lectureSet.getTeachers());
        // Passing the lecture set lets updateSaleCount mark it -1 when expired. The
        // getSaleStatus() call on the next line then sees that value, so the order of these two
        // calls matters.
        updateSaleCount(lectureSet.getSaleStatus(), lectureSet.getStudentLimit(), lectureSet.getStudentCount(),
                lectureSet.getStartSaleTime(), lectureSet.getStopSaleTime(), 3, null, lectureSet);
        updatePrice(lectureSet.getSaleStatus(), 0.0F, lectureSet.getTopPrice(), lectureSet.getFloorPrice(),
                3, lectureSet.getPromotionSlogan());
    }

    /**
     * Renders either the ended/expired label or the normal price block. Statuses 1 and -1 take the
     * label path. Content type 3 shows a price range, and any other type shows one price with
     * optional discount or groupon pricing.
     */
    public void updatePriceArea(int saleStatus, float originPrice, float topPrice, float floorPrice, int contentType,
                                Lecture.Discount discount, Lecture.BuyLimit buyLimit, GrouponRule grouponRule, String sloganPrompt) {
        if ((1 == saleStatus || -1 == saleStatus)) {
            lectureSaleEndView.setVisibility(VISIBLE);
            lectureSaleNormalView.setVisibility(GONE);
            if (1 == saleStatus) {
                lectureSaleEndView.setText(R.string.sale_status_end);
            } else if (-1 == saleStatus) {
                lectureSaleEndView.setText(R.string.sale_status_expired);
            }
        } else {
            lectureSaleEndView.setVisibility(GONE);
            lectureSaleNormalView.setVisibility(VISIBLE);
            boolean showPrompt;
            String prompt = "";
            // The prompt text comes from the first non-empty source: discount tag, then buy-limit
            // tag, then the slogan.
            if (discount != null && !StringUtils2.isEmpty(discount.getTag())) {
                prompt = discount.getTag();
            } else if (buyLimit != null && !StringUtils2.isEmpty(buyLimit.getTag())) {
                prompt = buyLimit.getTag();
            } else if (TextUtils.isEmpty(sloganPrompt)) {
                prompt = "";
            } else {
                prompt = sloganPrompt;
            }
            if (StringUtils2.isEmpty(prompt)) {
                showPrompt = false;
                lecturePriceTipView.setVisibility(GONE);
            } else {
                showPrompt = true;
                // For content type 3 the prompt is shown as plain text with its background and
                // padding removed; other types get the yellow oval background.
                if (contentType == 3) {
                    lecturePriceTipView.setBackgroundResource(0);
                    lecturePriceTipView.setPadding(0, 0, 0, 0);
                } else {
                    lecturePriceTipView.setBackgroundResource(R.drawable.btn_oval_yellow);
                }
                lecturePriceTipView.setText(prompt);
                lecturePriceTipView.setVisibility(VISIBLE);
            }
            if (contentType != 3) {
                // A missing groupon rule counts as status 3, and only statuses 1 and 2 turn on the
                // groupon pricing and tip.
                int grouponStatus = grouponRule == null ? 3 : grouponRule.getStatus();
                boolean showGrouponTip = (grouponStatus == 1 || grouponStatus == 2);
                if (discount != null || showGrouponTip) {
                    float priceVal;
                    // The discounted price wins over the groupon minimum when both exist. For
                    // example, an origin of 199 with a discount of 99 shows "￥199" in the origin
                    // view and "99" as the price.
                    if (discount != null) {
                        priceVal = discount.getDiscountedPrice();
                    } else {
                        priceVal = grouponRule.getMinGroupPayFee();
                    }
                    // The origin price is struck through unless the discount's show type is 1, in
                    // which case the paint flags are cleared.
                    if (discount != null && discount.getShowType() == 1) {
                        priceOriginView.getPaint().setFlags(0);
                    } else {
                        priceOriginView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    priceOriginView.setText(String.format("￥%s", PayDisplayUtils.formatPrice(originPrice)));
                    priceOriginView.setVisibility(VISIBLE);
                    // The displayed price reuses the originPrice parameter, so the value formatted
                    // below is the reduced one.
                    originPrice = priceVal;
                } else {
                    priceOriginView.setVisibility(GONE);
                }
                priceView.setText(PayDisplayUtils.formatPrice(originPrice));
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bottomInfoContainer.getLayoutParams();
                // The bottom container is 60dp tall, plus 10dp when a prompt is shown.
                int addHeight = showPrompt ? ViewStateHelper.toDp(10) : 0;
                int basicHeight = ViewStateHelper.toDp(60);
                if (grouponRule == null) {
                    grouponBtn.setVisibility(GONE);
                    priceRmbView.setText("￥");
                    lp.height = addHeight + basicHeight;
                    bottomInfoContainer.setLayoutParams(lp);
                } else if (showGrouponTip) {
                    priceRmbView.setText("  最低￥");
                    // The groupon button is shown only when there is no prompt; it reads "即将开团"
                    // for status 2, otherwise "立即开团", and raises the base height to 96dp.
                    if (StringUtils2.isEmpty(prompt)) {
                        grouponBtn.setVisibility(VISIBLE);
                        grouponBtn.setText(grouponStatus == 2 ? "即将开团" : "立即开团");
                        basicHeight = ViewStateHelper.toDp(96);
                        lp.height = addHeight + basicHeight;
                    } else {
                        grouponBtn.setVisibility(GONE);
                        lp.height = addHeight + basicHeight;
                    }
                    bottomInfoContainer.setLayoutParams(lp);
                } else {
                    // A groupon rule outside statuses 1 and 2 sets only the currency label. The
                    // container height and button visibility stay as an earlier bind left them.
                    priceRmbView.setText("￥");
                }
            } else {
                // Different floor and top prices are joined as a range, for example "99-199";
                // equal prices show just one value.
                if (floorPrice != topPrice) {
                    String floorPriceStr = PayDisplayUtils.formatPrice(floorPrice);
                    String topPriceStr = PayDisplayUtils.formatPrice(topPrice);

                    priceView.setText(floorPriceStr + "-" + topPriceStr);
                } else {
                    priceView.setText(PayDisplayUtils.formatPrice(floorPrice));
                }
                priceOriginView.setVisibility(GONE);
                grouponBtn.setVisibility(GONE);
                priceRmbView.setText("￥");
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bottomInfoContainer.getLayoutParams();
                int addHeight = showPrompt ? ViewStateHelper.toDp(10) : 0;
                int basicHeight = ViewStateHelper.toDp(60);
                lp.height = addHeight + basicHeight;
                bottomInfoContainer.setLayoutParams(lp);
            }
        }
    }

    /**
     * Convenience form for callers with no discount, buy limit or groupon rule; it forwards to
     * updatePriceArea with those as null.
     */
    public void updatePrice(int saleStatus, float originPrice, float topPrice, float floorPrice, int contentType, String sloganPrompt) {
        updatePriceArea(saleStatus, originPrice, topPrice, floorPrice, contentType,
                null, null, null, sloganPrompt);
    }

    /**
     * Checks the clock against endTime first. At or past it, the status passed on is forced to -1
     * and written back to the Lecture (content type other than 3) or LectureSet (content type 3)
     * through setSaleStatus.
     */
    public void updateSaleCount(int saleStatus, int limit, int saleCount, long coFoundTime,
                                long endTime, int contentType, Lecture lecture, LectureSet lectureSet) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis >= endTime) {
            saleStatus = -1;
            setSaleStatus(contentType, lecture, lectureSet, -1);
        }
        CharSequence saleCountDescriptionText = buildSaleCountText(saleStatus, limit, saleCount, currentTimeMillis, coFoundTime,
                endTime, lectureSet != null, getContext());
        lectureSaleCountView.setText(saleCountDescriptionText);
    }

    public void bindTeachers(List<Teacher> teachers) {
        // All three slots are hidden first, so a row with fewer teachers than the previous one
        // does not show stale avatars.
        for (ViewGroup view : teacherLayouts) {
            view.setVisibility(GONE);
        }
        // At most three teachers are shown; extra entries are ignored and an empty list leaves all
        // slots hidden.
        int n = Math.min(teachers.size(), 3);
        for (int i = 0; i < n; i++) {
            teacherLayouts[i].setVisibility(View.VISIBLE);
            Glide.with(teacherAvatarViews[i]).load(UrlEncoder.encode(teachers.get(i).getAvatar())).into(teacherAvatarViews[i]);
            teacherNameViews[i].setText(teachers.get(i).getName());
            final Teacher teacher = teachers.get(i);
            // Teachers with id 0 get no tap listener. Others open the teacher home from the
            // hosting activity and report the click.
            if (teacher == null || teacher.getId() == 0) {
                continue;
            }
            teacherLayouts[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteLauncher.openTeacherHome(ActivityUtils.getActivityFromView(v), teacher.getId(), "课程列表");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Writes the status to the lecture for any content type other than 3, and to the lecture set
     * for type 3; a null target is skipped.
     */
    public void setSaleStatus(int contentType, Lecture lecture, LectureSet lectureSet, int saleStatus) {
        if (contentType != 3) {
            if (lecture != null) {
                lecture.setSaleStatus(saleStatus);
            }
        } else if (lectureSet != null) {
            lectureSet.setSaleStatus(saleStatus);
        }
    }

    /**
     * Maps status codes 0 to 3 to colour resources; 2 and 3 share the same colour.
     */
    public static HashMap<Integer, Integer> statusColors = new HashMap<Integer, Integer>() {
        {
            put(0, R.color.my_lecture_not_ready);
            put(1, R.color.my_lecture_playing);
            put(2, R.color.my_lecture_finished);
            put(3, R.color.my_lecture_finished);
        }
    };

    /**
     * Maps the same status codes to progress-bar drawables; 2 and 3 share the yellow bar.
     */
    public static HashMap<Integer, Integer> statusProgressDrawables = new HashMap<Integer, Integer>() {
        {
            put(0, R.drawable.progress_bar_blue);
            put(1, R.drawable.progress_bar_green);
            put(2, R.drawable.progress_bar_yellow);
            put(3, R.drawable.progress_bar_yellow);
        }
    };

    /**
     * Maps status codes to label strings; unlike the colour and drawable maps, 3 has its own
     * expired text.
     */
    public static HashMap<Integer, Integer> statusTexts = new HashMap<Integer, Integer>() {
        {
            put(0, R.string.lecture_status_not_ready);
            put(1, R.string.lecture_status_playing);
            put(2, R.string.lecture_status_finished);
            put(3, R.string.lecture_status_expired);
        }
    };

    /**
     * Use this constructor when the trial button's detail route needs a source page; it stores
     * fromPage after the base constructor runs.
     */
    public LectureAllItemView(Context context, String fromPage) {
        super(context);
        this.fromPage = fromPage;
    }
}
