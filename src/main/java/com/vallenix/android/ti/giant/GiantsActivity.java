/*
 * Hosts a QuestionsKeypointFragment directly in android.R.id.content, giving it the course and the
 * GIANT filter through its arguments.
 */
package com.vallenix.android.ti.giant;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ti.api.ListCategoriesApi;
import com.vallenix.android.ti.keypointtree.QuestionsKeypointFragment;

/**
 * The course's keypoint tree of questions explained by the star teachers ("giant" filter).
 */
@Route("/{tiCourse}/giant/list")
public class GiantsActivity extends BaseActivity {
    @PathVariable
    public String tiCourse;
    @RequestParam
    public String title;

    @Override
    public String getPageName() {
        return "practice.giant";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment, so adding another would
        // stack a second copy.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) != null) {
            return;
        }
        Fragment fragment = new QuestionsKeypointFragment();
        Bundle args = new Bundle();
        args.putString("tiCourse", tiCourse);
        // The filter is passed as the enum's toString text.
        args.putString("filter", ListCategoriesApi.Filter.GIANT.toString());
        fragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(android.R.id.content, fragment);
        // commitAllowingStateLoss avoids an exception when state has already been saved, though
        // the transaction can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
