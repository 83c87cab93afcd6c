/*
 * Finds the fragment's nine views in its root view and assigns them to its fields, throwing if any
 * required view is missing or has the wrong type. No reference to the fragment is kept, so unbind
 * does nothing and the fields stay set.
 */
package com.vallenix.android.module.studyroom.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.vallenix.android.module.studyroom.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class StudyRoomMyFragment_ViewBinding implements Unbinder {
    @UiThread
    public StudyRoomMyFragment_ViewBinding(StudyRoomMyFragment target, View source) {

        target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", TextView.class);
        target.remainTime = Utils.findRequiredViewAsType(source, R.id.remain_time, "field 'remainTime'", TextView.class);
        target.reserve = Utils.findRequiredViewAsType(source, R.id.reserve, "field 'reserve'", TextView.class);
        target.myCardTab = Utils.findRequiredViewAsType(source, R.id.my_card_tab, "field 'myCardTab'", TabLayout.class);
        target.myCardPager = Utils.findRequiredViewAsType(source, R.id.my_card_pager, "field 'myCardPager'", ViewPager2.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
        // moreData is stored as a plain View, so only its presence is checked.
        target.moreData = Utils.findRequiredView(source, R.id.more_data, "field 'moreData'");
        target.contentGroup = Utils.findRequiredViewAsType(source, R.id.content_group, "field 'contentGroup'", Group.class);
        // The group with the id no_date_group is bound to the noDataGroup field.
        target.noDataGroup = Utils.findRequiredViewAsType(source, R.id.no_date_group, "field 'noDataGroup'", Group.class);
    }

    @Override
    public void unbind() {

    }
}
