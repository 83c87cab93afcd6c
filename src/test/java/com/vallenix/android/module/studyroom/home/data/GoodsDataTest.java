/*
 * Pins how study-site cards render their text. The helper date builds exact local timestamps, and
 * the helper card fills the type, the period rule, the window and fixed day counts of 7 and 30.
 * One test covers the validity subtitle for the date-range and fixed-day rules, including a
 * purchased card before and after use. The other covers the weekday hour line, the use info each
 * card type builds, and the price in yuan.
 */
package com.vallenix.android.module.studyroom.home.data;

import com.vallenix.android.business.salecenter.data.Product;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A study site's cards as the card lists show them: the validity line by period rule and card type, the weekly
 * usable hours, the terms of use by card type, and the price in yuan.
 */
public class GoodsDataTest {
    /**
     * One hour in milliseconds, used to build times of day for the hour ranges.
     */
    static final int HOUR = 3600_000;

    static long date(int year, int month, int day, int hour) {
        Calendar cal = Calendar.getInstance();
        // clear() zeroes the minutes, seconds and milliseconds, and month - 1 maps to Calendar's
        // zero-based months; the default time zone is used.
        cal.clear();
        cal.set(year, month - 1, day, hour, 0);
        return cal.getTimeInMillis();
    }

    static GoodsData card(GoodsData goods, int goodsType, int periodType, long start, long end) {
        goods.goodsType = goodsType;
        goods.rightPeriodType = periodType;
        goods.rightPeriodStartDateMs = start;
        goods.rightPeriodEndDateMs = end;
        // These fixed 7 and 30 are the numbers that appear in the fixed-day subtitles below.
        goods.expireDays = 7;
        goods.periodDays = 30;
        return goods;
    }

    @Test
    public void validityLineByPeriodRuleAndCardType() {
        int range = GoodsData.USE_TYPE_DATE_RANGE;
        int fixDay = GoodsData.USE_TYPE_FIX_DAY;
        // A window from 09:00 to 21:00 on one day prints that day once; the other two date-range
        // cases print the end date alone, or start~end.
        assertEquals("2024.06.10当天可用", card(new GoodsData(), 3, range, date(2024, 6, 10, 9), date(2024, 6, 10, 21)).getSubTitle());
        assertEquals("2099.12.31前可用", card(new GoodsData(), 3, range, date(2000, 1, 1, 0), date(2099, 12, 31, 0)).getSubTitle());
        assertEquals("2099.01.01~2099.01.05可用", card(new GoodsData(), 3, range, date(2099, 1, 1, 0), date(2099, 1, 5, 0)).getSubTitle());
        // Under the fixed-day rule a times card shows expireDays, a period card shows both
        // expireDays and periodDays, and a duration card gets null.
        assertEquals("有效期：7天", card(new GoodsData(), GoodsData.TYPE_TIMES_CARD, fixDay, 0, 0).getSubTitle());
        assertEquals("7天内激活，可享连续30天免费自习", card(new GoodsData(), GoodsData.TYPE_PERIOD_CARD, fixDay, 0, 0).getSubTitle());
        assertNull(card(new GoodsData(), GoodsData.TYPE_DURATION_CARD, fixDay, 0, 0).getSubTitle());

        // The bought card has a ten-day window, but while it is unused its subtitle is the same as
        // an unbought card's.
        GoodsData.PurchaseCard bought = (GoodsData.PurchaseCard) card(new GoodsData.PurchaseCard(), GoodsData.TYPE_PERIOD_CARD, fixDay,
                date(2024, 6, 10, 0), date(2024, 6, 20, 0));
        assertEquals("7天内激活，可享连续30天免费自习", bought.getSubTitle());
        // Once used, the subtitle switches to the window's own dates.
        bought.used = true;
        assertEquals("2024.06.10~2024.06.20可享免费自习", bought.getSubTitle());
        // An end date on the start's day collapses the line to one date.
        bought.rightPeriodEndDateMs = date(2024, 6, 10, 22);
        assertEquals("2024.06.10可享免费自习", bought.getSubTitle());
    }

    @Test
    public void usableHoursTermsAndPrice() {
        GoodsData.UseTimeRanges weekdays = new GoodsData.UseTimeRanges();
        // Given as 3, 1 but printed as 周一、周三, so the days come out in ascending order; 7 prints as
        // 周日.
        weekdays.weekIndexList = Arrays.asList(3, 1);
        weekdays.adaptiveStartTimeMs = 8 * HOUR;
        // 8 * HOUR = 28,800,000 ms prints as 08:00, and 22 * HOUR + 30 * 60_000 = 81,000,000 ms
        // prints as 22:30.
        weekdays.adaptiveEndTimeMs = 22 * HOUR + 30 * 60_000;
        GoodsData.UseTimeRanges weekend = new GoodsData.UseTimeRanges();
        weekend.weekIndexList = Arrays.asList(7);
        weekend.adaptiveStartTimeMs = 9 * HOUR;
        weekend.adaptiveEndTimeMs = 18 * HOUR;

        GoodsData times = card(new GoodsData(), GoodsData.TYPE_TIMES_CARD, GoodsData.USE_TYPE_FIX_DAY, 0, 0);
        times.adaptiveTimeRanges = Arrays.asList(weekdays, weekend);
        times.usableRooms = Arrays.asList("A区", "B区");
        times.note = "需预约";
        assertEquals("周一、周三 08:00~22:30 周日 09:00~18:00", times.getAdaptiveTime());
        Product.UseInfo info = times.getUseInfo();
        assertEquals("有效期：7天", info.serviceLife);
        assertEquals("周一、周三 08:00~22:30 周日 09:00~18:00", info.usePeriod);
        // Rooms are joined with 、 and the note becomes useHint unchanged.
        assertEquals("A区、B区", info.applicableArea);
        assertEquals("需预约", info.useHint);

        GoodsData duration = card(new GoodsData(), GoodsData.TYPE_DURATION_CARD, GoodsData.USE_TYPE_FIX_DAY, 0, 0);
        duration.placeName = "中关村馆";
        // A duration card's area line is built from placeName; it has no service life, and with no
        // hour ranges set its hour line is null.
        assertEquals("可用于中关村馆内公开区域的自习预约", duration.getUseInfo().applicableArea);
        assertNull(duration.getUseInfo().serviceLife);
        assertNull(duration.getAdaptiveTime());
        // goodsType 9, outside the card types above, gets no use info at all.
        assertNull(card(new GoodsData(), 9, GoodsData.USE_TYPE_FIX_DAY, 0, 0).getUseInfo());

        duration.price = 1200;
        // The price is divided by 100: 1200 gives "12" with no decimals, and 1250 gives "12.50"
        // with two.
        assertEquals("12", duration.getPriceYuan());
        duration.price = 1250;
        assertEquals("12.50", duration.getPriceYuan());
    }
}
