/*
 * Models a rectangular area on a smartpen page, given as fractions of the paper size and turned by
 * convertUnit into millimetres for the page type. The nested deserializer picks the concrete class
 * from the JSON bookType value and runs convertUnit, so deserialized areas already carry
 * millimetre bounds. PageAreaIndex groups areas by page ID, sorts each page's areas top to bottom
 * and then left to right, and binary-searches that order to find the area that contains a pen
 * point. filter selects areas by question and area type.
 */
package com.vallenix.android.smartpen.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.smartpen.table.FbPointBean;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CollectionUtils2;
import unnamed.GsonProvider;

public abstract class PageAreaInfo extends BaseData {

    public static final int PAGE_TYPE_UNKNOWN = 0;
    public static final int PAGE_TYPE_MATERIAL = 1;
    public static final int PAGE_TYPE_WRITING_ANSWER_SHEET = 2;
    public static final int PAGE_TYPE_QUESTION = 3;
    public static final int PAGE_TYPE_OPTION_ANSWER_SHEET = 4;

    public int courseId;
    public long sheetId;
    public long questionId;
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public long bookId;

    @SerializedName("bookType")
    public int areaType;
    public long pageId;

    @SerializedName("pageNum")
    public int pageIndex;
    public int pageType;

    public float startXMm;
    public float startYMm;
    public float endXMm;
    public float endYMm;

    /**
     * Scales each fractional coordinate by the paper size for pageType: on a page 200 mm wide,
     * startX 0.25 becomes 50 mm. The millimetre fields stay 0 until this runs.
     */
    public void convertUnit() {
        float widthMm = FbPointBean.getPaperWidth(pageType);
        float heightMm = FbPointBean.getPaperHeight(pageType);
        startXMm = startX * widthMm;
        startYMm = startY * heightMm;
        endXMm = endX * widthMm;
        endYMm = endY * heightMm;
    }

    /**
     * Both sizes read the millimetre fields, so they are 0 until convertUnit has run.
     */
    public float widthMm() {
        return endXMm - startXMm;
    }

    public float heightMm() {
        return endYMm - startYMm;
    }

    /**
     * Keeps the areas whose questionId and areaType both match, in input order. A null or empty
     * list gives a new empty list, never null.
     */
    public static List<PageAreaInfo> filter(List<PageAreaInfo> list, long questionId, int areaType) {
        if (CollectionUtils2.isEmpty(list)) {
            return new ArrayList<>();
        }

        List<PageAreaInfo> result = new ArrayList<>();
        for (PageAreaInfo areaInfo : list) {
            if (areaInfo.questionId == questionId && areaInfo.areaType == areaType) {
                result.add(areaInfo);
            }
        }
        return result;
    }

    /**
     * Built once from a list of areas that are already converted. The constructor sorts each array
     * in areasByPage, and findArea depends on that order.
     */
    public static class PageAreaIndex<T extends PageAreaInfo> {

        public Map<Long, T[]> areasByPage = new HashMap<>();

        /**
         * clazz is needed because the element type is erased at run time, and Array.newInstance
         * gives toArray an array of the right type.
         */
        public PageAreaIndex(List<T> list, Class<T> clazz) {
            Map<Long, List<T>> areaMap = new HashMap<>();
            for (int i = 0; i < list.size(); i++) {
                T areaInfo = list.get(i);
                List<T> areaList = areaMap.get(areaInfo.pageId);
                if (areaList == null) {
                    areaList = new ArrayList<>();
                    areaMap.put(areaInfo.pageId, areaList);
                }
                areaList.add(areaInfo);
            }

            Set<Long> pageIds = areaMap.keySet();
            for (Long pageId : pageIds) {
                T[] areaArr = areaMap.get(pageId).toArray((T[]) Array.newInstance(clazz, 0));
                // Sort by top edge, then by left edge
                Arrays.sort(areaArr, (l, r) -> {
                    if (l.startYMm != r.startYMm) {
                        return l.startYMm > r.startYMm ? 1 : -1;
                    } else {
                        return l.startXMm > r.startXMm ? 1 : -1;
                    }
                });
                areasByPage.put(pageId, areaArr);
            }
        }

        public Map<Long, T[]> getAreasByPage() {
            return areasByPage;
        }

        /**
         * Builds a zero-size probe at the pen point and binary-searches the page's sorted areas.
         * The comparator reports a match when the probe lies inside an area; otherwise it steers
         * by top edge and then by left edge. Point coordinates are compared directly with the
         * millimetre bounds. Returns null when the page has no areas or no area contains the
         * point.
         */
        public T findArea(FbPointBean point) {
            T[] areaArr = areasByPage.get(point.smartpenPageId);
            if (CollectionUtils2.isEmpty(areaArr)) {
                return null;
            }

            T target = (T) new DefaultPageAreaInfo();
            target.startXMm = target.endXMm = point.x;
            target.startYMm = target.endYMm = point.y;
            // An area matches when it contains the point; otherwise order by position
            int index = Arrays.binarySearch(areaArr, target, (T l, T r) -> {
                boolean includeX = r.startXMm >= l.startXMm && r.endXMm <= l.endXMm;
                boolean includeY = r.startYMm >= l.startYMm && r.endYMm <= l.endYMm;
                if (includeX && includeY) {
                    return 0;
                }

                if (!includeY) {
                    return l.startYMm > r.startYMm ? 1 : -1;
                } else {
                    return l.startXMm > r.startXMm ? 1 : -1;
                }
            });
            return index < 0 ? null : areaArr[index];
        }
    }

    public static class PageAreaInfoDeserializer implements JsonDeserializer<PageAreaInfo> {
        @Override
        public PageAreaInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A missing bookType key makes get return null, and this line then throws. Value 4
            // (PAGE_TYPE_OPTION_ANSWER_SHEET) selects the option-group class; any other value
            // selects the default one.
            int bookType = json.getAsJsonObject().get("bookType").getAsInt();
            Gson gson = GsonProvider.getGson();
            PageAreaInfo areaInfo;
            if (PageAreaInfo.PAGE_TYPE_OPTION_ANSWER_SHEET == bookType) {
                areaInfo = gson.fromJson(json, OptionGroupAreaInfo.class);
            } else {
                areaInfo = gson.fromJson(json, DefaultPageAreaInfo.class);
            }

            // convertUnit is virtual, so an option group also converts its gap here.
            areaInfo.convertUnit();
            return areaInfo;
        }
    }
}
