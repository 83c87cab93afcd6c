/*
 * Hosts WeeklyReportsFragment for this route by adding it straight into the window's content view,
 * with the intent extras as its arguments, so the activity needs no layout of its own.
 */
package com.vallenix.android.ti.weeklyreport.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;

import androidx.fragment.app.FragmentTransaction;

@Route(value = {"/{tiCourse}/member/weekly-reports"})
public class MemberWeeklyReportsActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        // No layout resource id is supplied; the visible content is the fragment added in
        // onCreate.
        return 0;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the fragment itself, and adding it again would stack a second copy.
        if (null == savedInstanceState) {
            Fragment rootFragment = new WeeklyReportsFragment();
            rootFragment.setArguments(getIntent().getExtras());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(android.R.id.content, rootFragment,
                    WeeklyReportsFragment.class.getSimpleName());
            transaction.commitAllowingStateLoss();
        }
    }
}
