package com.vallenix.android.module.course.subject.quiz;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.course.R;

import butterknife.internal.Utils;

/**
 * Wires the bound fields of QuizSelectFragment. Each view is required, so a layout without one of
 * these ids fails at bind time.
 */
public class QuizSelectFragment_ViewBinding implements Unbinder {
    @UiThread
    public QuizSelectFragment_ViewBinding(QuizSelectFragment target, View source) {
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field \'titleBar\'", TitleBar.class);
        target.coursesetName = Utils.findRequiredViewAsType(source, R.id.courseset_name, "field \'coursesetName\'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field \'listView\'", RecyclerView.class);
    }

    /**
     * Nothing is released here. The fields keep their views.
     */
    public void unbind() {
    }
}
