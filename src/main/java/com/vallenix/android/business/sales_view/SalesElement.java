/*
 * Plain data for one sale page block. Every field is public and there are no getters, so readers
 * use the fields that match type and ignore the rest, which stay at their defaults.
 */
package com.vallenix.android.business.sales_view;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * One block of a sale page. type says which fields are used: a picture, a video, comments, sales
 * count, teachers or the pre-selected teacher.
 */
public class SalesElement extends BaseData {
    public int type;
    public String pictureUrl;
    public String jumpUrl;
    public String videoUrl;
    public String coverUrl;
    public String backGroundUrl;
    /**
     * A long whose unit is not fixed here.
     */
    public long duration;
    public int commentType;
    public int targetId;
    public List<SalesComment> comments;
    public int sales;
    public String saleDesc;
    public List<TeacherWithTag> teachers;
    /**
     * desc holds several text lines, while tips holds a single text.
     */
    public List<String> desc;
    public String tips;

    /**
     * A teacher of the product with the tag the product gives them (e.g. the subject).
     */
    public static class TeacherWithTag extends BaseData {
        public String tag;
        public Teacher teacher;
    }
}
