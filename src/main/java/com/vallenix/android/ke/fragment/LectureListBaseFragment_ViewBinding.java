/*
 * Binds the two lecture list views after the superclass constructor has bound the three
 * pull-to-refresh list views from the same root, so the fragment gets all five fields set. Each
 * lookup throws if its view is missing or has the wrong type.
 */
package com.vallenix.android.ke.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import com.vallenix.android.ke.R;

import butterknife.internal.Utils;

public class LectureListBaseFragment_ViewBinding extends BaseListFragment_ViewBinding {
    @UiThread
    public LectureListBaseFragment_ViewBinding(LectureListBaseFragment lectureListBaseFragment, View view) {
        super(lectureListBaseFragment, view);
        lectureListBaseFragment.contentContainer = Utils.findRequiredViewAsType(view, R.id.content_container, "field 'contentContainer'", ViewGroup.class);
        lectureListBaseFragment.listContainer = Utils.findRequiredViewAsType(view, R.id.lecture_list_content, "field 'listContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        super.unbind();
    }
}
