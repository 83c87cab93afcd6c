/*
 * Hosts StudyRoomMyFragment as the whole content of a screen reached by the router path
 * /studysite/account, and reports a fixed page id.
 */
package com.vallenix.android.module.studyroom.my;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;

import androidx.fragment.app.FragmentTransaction;

@Route("/studysite/account")
public class MyAccountActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adds the fragment on first create only; recreation with saved state restores it.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(android.R.id.content, new StudyRoomMyFragment());
            // Commits even after state has been saved, accepting that the add could be lost in
            // that case.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public String getPageId() {
        return "studyroom.mydata.account";
    }
}
