/*
 * Assigns the dialog's nine view fields from its inflated layout by id: the teacher avatar, name
 * and brief, the headmaster and chat icons, the message badge, the update hint, the tab strip and
 * the pager. Each lookup throws from the constructor if its view is missing or not of the declared
 * class.
 */
package com.vallenix.android.module.jingpinban.home.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

public class StudyCalendarDialog_ViewBinding implements Unbinder {

    @UiThread
    public StudyCalendarDialog_ViewBinding(StudyCalendarDialog target, View view) {
        target.teacherAvatar = Utils.findRequiredViewAsType(view, R.id.teacher_avatar, "field 'teacherAvatar'", ImageView.class);
        target.teacherName = Utils.findRequiredViewAsType(view, R.id.teacher_name, "field 'teacherName'", TextView.class);
        target.teacherProject = Utils.findRequiredViewAsType(view, R.id.teacher_project, "field 'teacherProject'", TextView.class);
        target.headmasterIcon = Utils.findRequiredViewAsType(view, R.id.headmaster_icon, "field 'headmasterIcon'", ImageView.class);
        target.chatIcon = Utils.findRequiredViewAsType(view, R.id.chat_icon, "field 'chatIcon'", ImageView.class);
        target.newMsgCount = Utils.findRequiredViewAsType(view, R.id.new_msg_count, "field 'newMsgCount'", TextView.class);
        target.updateHint = Utils.findRequiredViewAsType(view, R.id.update_hint, "field 'updateHint'", TextView.class);
        // The tab strip and pager use the app's own TabLayout and FbViewPager classes, so the
        // layout must declare those types or their subclasses for the type check to pass.
        target.tab = Utils.findRequiredViewAsType(view, R.id.tab, "field 'tab'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", FbViewPager.class);
    }

    /**
     * Leaves every bound field set; nothing is released.
     */
    @Override
    public final void unbind() {
    }
}
