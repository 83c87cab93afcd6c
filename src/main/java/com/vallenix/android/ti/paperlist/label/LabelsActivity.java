/*
 * Routed screen that shows the children of one label. It checks that a label with children was
 * passed, titles the bar with the label name, and on first creation adds a LabelsFragment. That
 * fragment receives the course, the filter and the child label list as arguments.
 */
package com.vallenix.android.ti.paperlist.label;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.tiku.common.paper.data.Label;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ti.R;

import java.util.ArrayList;

import unnamed.CollectionUtils;
import androidx.fragment.app.FragmentTransaction;

/**
 * The same path is built by LabelsFragment when a tapped label has children, so drilling down
 * opens another instance of this screen.
 */
@Route("/{tiCourse}/paper/labels")
public class LabelsActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @PathVariable
    public String tiCourse;
    @RequestParam
    public String filter;
    /**
     * The parent label passed in the route, whose children become the list.
     */
    @RequestParam
    public Label label;

    @Override
    public int getLayoutResId() {
        return R.layout.ti_paper_list_paging_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing label or one without children is treated as a bad call: the screen reports it
        // and finishes. Returning stops the title and fragment setup from running on a null or
        // empty label.
        if (label == null || CollectionUtils.isEmpty(label.getChildrenLabels())) {
            showIllegalCallAndFinish();
            return;
        }

        titleBar.setTitle(label.getName());

        // Skipped on recreation, because the fragment manager restores the fragment it already
        // holds; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = new LabelsFragment();
            Bundle args = new Bundle();
            // The keys "ti_course", "filter" and "labels" must match what LabelsFragment reads in
            // onActivityCreated.
            args.putString("ti_course", tiCourse);
            args.putString("filter", filter);
            args.putParcelableArrayList("labels", (ArrayList<Label>) label.getChildrenLabels());
            fragment.setArguments(args);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.paging_container, fragment);
            transaction.commitAllowingStateLoss();
        }
    }
}
