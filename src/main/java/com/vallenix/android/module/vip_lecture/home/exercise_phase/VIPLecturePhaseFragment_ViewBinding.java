/*
 * Binds the locked notice, the content container, the tab bar and the pager of a
 * VIPLecturePhaseFragment by id, and clears those fields again on unbind. Binding fails at once if
 * any of the five ids is missing or has another type, and unbind may run only once per binding.
 */
package com.vallenix.android.module.vip_lecture.home.exercise_phase;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallenix.android.module.vip_lecture.R;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.vallenix.android.module.vip_lecture.home.VIPLectureTabLayout;

public class VIPLecturePhaseFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; after that the binding cannot be used again.
     */
    public VIPLecturePhaseFragment target;

    @UiThread
    public VIPLecturePhaseFragment_ViewBinding(VIPLecturePhaseFragment target, View source) {
        this.target = target;

        target.lockedContainer = Utils.findRequiredViewAsType(source, R.id.locked_container, "field 'lockedContainer'", ViewGroup.class);
        target.lockedTextView = Utils.findRequiredViewAsType(source, R.id.locked_text, "field 'lockedTextView'", TextView.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ViewGroup.class);
        // The tab bar is cast to VIPLectureTabLayout, so the layout must use that class for this
        // id.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", VIPLectureTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        VIPLecturePhaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lockedContainer = null;
        target.lockedTextView = null;
        target.contentContainer = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
