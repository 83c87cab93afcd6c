/*
 * Hosts the question list for one course and keypoint. The router fills the path and query fields,
 * and on first creation onCreate copies them into a Bundle and adds a QuestionListFragment
 * straight into the window's content view. The fragment reads the same key strings back, so the
 * keys here and in QuestionListFragment must stay identical.
 */
package com.vallenix.android.ti.questionlist;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ti.questionlist.fragment.QuestionListFragment;

import androidx.fragment.app.FragmentTransaction;

@Route("/{tiCourse}/keypoint/{keypointId}/question/list")
public class QuestionListActivity extends BaseActivity {
    @PathVariable
    public String tiCourse;
    @PathVariable
    public int keypointId;

    @RequestParam
    public String title;

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // existing fragment, and adding another one would stack a second list.
        if (savedInstanceState == null) {
            Fragment f = new QuestionListFragment();
            Bundle param = new Bundle();
            param.putString("ti_course", tiCourse);
            param.putInt("keypoint_id", keypointId);
            param.putString("title", title);
            f.setArguments(param);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(android.R.id.content, f);
            transaction.commitAllowingStateLoss();
        }
    }
}
