/*
 * Connects a LectureAllItemView to the child views of an inflated lecture list item and later
 * clears those links. The constructor looks up twenty-four views by resource id inside source and
 * assigns each one to the matching public field on target. unbind reverses that by nulling the
 * same twenty-four fields. The two steps must run in that order, and unbind may run only once per
 * instance because the binding keeps target only until the first unbind.
 */
package com.vallenix.android.ke.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;

import butterknife.internal.Utils;

public class LectureAllItemView_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind and null afterwards, which is how a repeated unbind is
     * detected.
     */
    public LectureAllItemView target;

    /**
     * Each lookup fails with an exception naming the field if source has no view with that id or
     * the view is not of the requested type. The item layout must therefore contain every id
     * listed here, and a partial layout stops binding part-way with the earlier fields already
     * set.
     */
    @UiThread
    public LectureAllItemView_ViewBinding(LectureAllItemView target, View source) {
        this.target = target;
        target.lectureSetLabelView = Utils.findRequiredViewAsType(source, R.id.lecture_set_label, "field 'lectureSetLabelView'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.lectureTitle, "field 'titleView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.lecture_detail_time, "field 'timeView'", TextView.class);
        target.episodeCountView = Utils.findRequiredViewAsType(source, R.id.lectureEpisodeCount, "field 'episodeCountView'", TextView.class);
        target.trialSupportBtn = Utils.findRequiredViewAsType(source, R.id.trial_support_btn, "field 'trialSupportBtn'", TextView.class);
        // The three teacher slots are bound as plain ViewGroup containers, each paired with an
        // avatar ImageView and a name TextView.
        target.teacher1 = Utils.findRequiredViewAsType(source, R.id.teacher1, "field 'teacher1'", ViewGroup.class);
        target.teacherAvatar1 = Utils.findRequiredViewAsType(source, R.id.teacher_avatar1, "field 'teacherAvatar1'", ImageView.class);
        target.teacherName1 = Utils.findRequiredViewAsType(source, R.id.teacher_name1, "field 'teacherName1'", TextView.class);
        target.teacher2 = Utils.findRequiredViewAsType(source, R.id.teacher2, "field 'teacher2'", ViewGroup.class);
        target.teacherAvatar2 = Utils.findRequiredViewAsType(source, R.id.teacher_avatar2, "field 'teacherAvatar2'", ImageView.class);
        target.teacherName2 = Utils.findRequiredViewAsType(source, R.id.teacher_name2, "field 'teacherName2'", TextView.class);
        target.teacher3 = Utils.findRequiredViewAsType(source, R.id.teacher3, "field 'teacher3'", ViewGroup.class);
        target.teacherAvatar3 = Utils.findRequiredViewAsType(source, R.id.teacher_avatar3, "field 'teacherAvatar3'", ImageView.class);
        target.teacherName3 = Utils.findRequiredViewAsType(source, R.id.teacher_name3, "field 'teacherName3'", TextView.class);
        target.tagXianXia = Utils.findRequiredViewAsType(source, R.id.tag_xianxia, "field 'tagXianXia'", ImageView.class);
        // Requested as RelativeLayout, so the layout's bottom_info_container must be that class or
        // a subclass.
        target.bottomInfoContainer = Utils.findRequiredViewAsType(source, R.id.bottom_info_container, "field 'bottomInfoContainer'", RelativeLayout.class);
        target.lectureSaleCountView = Utils.findRequiredViewAsType(source, R.id.lectureSaleCount, "field 'lectureSaleCountView'", TextView.class);
        target.lectureSaleEndView = Utils.findRequiredViewAsType(source, R.id.lectureSaleStatusEnd, "field 'lectureSaleEndView'", TextView.class);
        // Sale status is split into an ended TextView and a normal-state ViewGroup, and both are
        // bound here.
        target.lectureSaleNormalView = Utils.findRequiredViewAsType(source, R.id.lectureSaleStatusNormal, "field 'lectureSaleNormalView'", ViewGroup.class);
        target.priceOriginView = Utils.findRequiredViewAsType(source, R.id.lecturePriceOrigin, "field 'priceOriginView'", TextView.class);
        target.priceRmbView = Utils.findRequiredViewAsType(source, R.id.lecturePriceRmb, "field 'priceRmbView'", TextView.class);
        target.priceView = Utils.findRequiredViewAsType(source, R.id.lecturePrice, "field 'priceView'", TextView.class);
        target.lecturePriceTipView = Utils.findRequiredViewAsType(source, R.id.lecturePriceTip, "field 'lecturePriceTipView'", TextView.class);
        target.grouponBtn = Utils.findRequiredViewAsType(source, R.id.groupon_btn, "field 'grouponBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LectureAllItemView target = this.target;
        // A second call throws here, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the view reachable for the field clearing below after this
        // reference is dropped.
        this.target = null;
        target.lectureSetLabelView = null;
        target.titleView = null;
        target.timeView = null;
        target.episodeCountView = null;
        target.trialSupportBtn = null;
        target.teacher1 = null;
        target.teacherAvatar1 = null;
        target.teacherName1 = null;
        target.teacher2 = null;
        target.teacherAvatar2 = null;
        target.teacherName2 = null;
        target.teacher3 = null;
        target.teacherAvatar3 = null;
        target.teacherName3 = null;
        target.tagXianXia = null;
        target.bottomInfoContainer = null;
        target.lectureSaleCountView = null;
        target.lectureSaleEndView = null;
        target.lectureSaleNormalView = null;
        target.priceOriginView = null;
        target.priceRmbView = null;
        target.priceView = null;
        target.lecturePriceTipView = null;
        target.grouponBtn = null;
    }
}
