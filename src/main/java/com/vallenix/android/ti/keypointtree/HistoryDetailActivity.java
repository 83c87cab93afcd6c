/*
 * Hosts a list screen for one course and filter, both taken from the route path. onCreate checks
 * the filter against the Filter constants and finishes on an unknown value. Otherwise it adds a
 * QuestionsKeypointFragment to the content container, passing tiCourse and filter as arguments.
 * getPageName reads the filter separately from the intent extra and maps it to a page name.
 */
package com.vallenix.android.ti.keypointtree;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ti.api.ListCategoriesApi;

import unnamed.CollectionUtils2;
import androidx.fragment.app.FragmentTransaction;
import unnamed.ActivityCallbackHelper;

@Route("/{tiCourse}/{filter}/questions/keypoint-tree")
public class HistoryDetailActivity extends BaseActivity {

    @PathVariable
    public String tiCourse;

    /**
     * Holds COLLECT's text until the route supplies another value; onCreate rejects any value that
     * isKnownFilter does not accept.
     */
    @PathVariable
    public String filter = ListCategoriesApi.Filter.COLLECT.toString();

    @Override
    public String getPageName() {
        // An empty or absent "filter" extra falls back to COLLECT, the same as the field default.
        // Any other text that is not a Filter constant name falls back to COLLECT as well.
        String filterParam = getIntent().getStringExtra("filter");
        ListCategoriesApi.Filter filter = CollectionUtils2.isNotEmpty(filterParam) && isKnownFilter(filterParam)
                ? ListCategoriesApi.Filter.valueOf(filterParam) : ListCategoriesApi.Filter.COLLECT;
        switch (filter) {
            case ERROR:
                return "practice.mistake";
            case NOTES:
                return "practice.note";
            case COLLECT:
                return "practice.collect";
            // Reached for Filter constants other than these three; the page name then comes from
            // ActivityCallbackHelper.
            default:
                return ActivityCallbackHelper.getPageName(this);
        }
    }

    /**
     * Linear, case-sensitive scan comparing each constant's toString() with the text; null or
     * empty input matches nothing and returns false.
     */
    public static boolean isKnownFilter(String filter) {
        for (ListCategoriesApi.Filter f : ListCategoriesApi.Filter.values()) {
            if (f.toString().equals(filter)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list can only be shown for one of the Filter constants.
        if (!isKnownFilter(filter)) {
            showIllegalCallAndFinish();
            return;
        }
        // A fragment already in the container, as after recreation with saved state, is kept
        // instead of stacking a second one on top.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) != null) {
            return;
        }
        Fragment fragment = new QuestionsKeypointFragment();
        Bundle args = new Bundle();
        args.putString("tiCourse", tiCourse);
        args.putString("filter", filter);
        fragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(android.R.id.content, fragment);
        // Unlike commit(), this does not throw when the activity state is already saved; the
        // addition can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    public int getTitleBarType() {
        return 0;
    }
}
