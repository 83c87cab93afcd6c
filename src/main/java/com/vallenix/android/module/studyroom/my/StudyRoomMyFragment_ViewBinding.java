package com.vallenix.android.module.studyroom.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.vallenix.android.module.studyroom.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.rh;

/**
 * Binds the fragment's views by id; noDataGroup uses the no_date_group id as spelled in the
 * layout.
 */
public class StudyRoomMyFragment_ViewBinding implements Unbinder {
    @UiThread
    public StudyRoomMyFragment_ViewBinding(StudyRoomMyFragment target, View source) {

        target.place = rh.d(source, R.id.place, "field 'place'", TextView.class);
        target.remainTime = rh.d(source, R.id.remain_time, "field 'remainTime'", TextView.class);
        target.reserve = rh.d(source, R.id.reserve, "field 'reserve'", TextView.class);
        target.myCardTab = rh.d(source, R.id.my_card_tab, "field 'myCardTab'", TabLayout.class);
        target.myCardPager = rh.d(source, R.id.my_card_pager, "field 'myCardPager'", ViewPager2.class);
        target.noData = rh.d(source, R.id.no_data, "field 'noData'", TextView.class);
        target.moreData = rh.c(source, R.id.more_data, "field 'moreData'");
        target.contentGroup = rh.d(source, R.id.content_group, "field 'contentGroup'", Group.class);
        target.noDataGroup = rh.d(source, R.id.no_date_group, "field 'noDataGroup'", Group.class);
    }

}
