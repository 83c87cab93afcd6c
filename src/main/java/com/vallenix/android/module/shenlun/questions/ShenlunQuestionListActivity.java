/*
 * Routed screen for "/shenlun/question/list". It takes a ShenlunCategory request parameter and
 * hosts ShenlunQuestionListFragment in the window's content view, passing the category in the
 * fragment's arguments under ShenlunCategory's class name.
 */
package com.vallenix.android.module.shenlun.questions;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

@Route({"/shenlun/question/list"})
public class ShenlunQuestionListActivity extends BaseActivity {
    @RequestParam
    public ShenlunCategory shenlunCategory;

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and adding again would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = new ShenlunQuestionListFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(ShenlunCategory.class.getName(), shenlunCategory);
            fragment.setArguments(bundle);
            androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(android.R.id.content, fragment);
            ft.commit();
        }
    }
}
