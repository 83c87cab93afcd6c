/*
 * Extends a page area with a gap so the area can be split into four stacked option strips of equal
 * height. convertUnit fills the inherited millimetre bounds and then the millimetre gap, and
 * convert uses both, so convert gives meaningful strips only after convertUnit has run.
 */
package com.vallenix.android.smartpen.data;

import com.vallenix.android.smartpen.table.FbPointBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OptionGroupAreaInfo extends PageAreaInfo {

    public static final int OPTION_NUM = 4;

    @SerializedName("gap")
    public float optionGap;
    public float optionGapMm;

    public static List<OptionAreaInfo> convert(OptionGroupAreaInfo source) {
        List<OptionAreaInfo> list = new ArrayList<>();
        // Four strips and three gaps fill the height: with startYMm 10, endYMm 50 and a 2 mm gap,
        // each strip is (40 - 6) / 4 = 8.5 mm, starting at 10, 20.5, 31 and 41.5, and the last one
        // ends at 50.
        float optionHeight = (source.endYMm - source.startYMm - source.optionGapMm * (OPTION_NUM - 1)) / OPTION_NUM;
        for (int i = 0; i < OPTION_NUM; i++) {
            OptionAreaInfo areaInfo = new OptionAreaInfo();
            areaInfo.courseId = source.courseId;
            areaInfo.sheetId = source.sheetId;
            areaInfo.questionId = source.questionId;
            areaInfo.areaType = source.areaType;
            areaInfo.bookId = source.bookId;
            areaInfo.pageIndex = source.pageIndex;
            areaInfo.pageId = source.pageId;
            areaInfo.pageType = source.pageType;
            areaInfo.optionIndex = i;
            areaInfo.startXMm = source.startXMm;
            areaInfo.endXMm = source.endXMm;
            areaInfo.startYMm = source.startYMm + i * (optionHeight + source.optionGapMm);
            areaInfo.endYMm = areaInfo.startYMm + optionHeight;
            list.add(areaInfo);
        }

        return list;
    }

    @Override
    public void convertUnit() {
        super.convertUnit();
        // The gap is a fraction of the paper height. Calling super first fills the other
        // millimetre fields.
        optionGapMm = FbPointBean.getPaperHeight(pageType) * optionGap;
    }
}
