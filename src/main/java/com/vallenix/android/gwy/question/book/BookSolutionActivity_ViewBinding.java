/*
 * Binds the favorite icon and the solution pager of BookSolutionActivity from the inflated view.
 * findRequiredViewAsType fails at once if either id is missing or has another view type. unbind
 * does nothing, so both fields keep their views.
 */
package com.vallenix.android.gwy.question.book;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;

import butterknife.internal.Utils;

public class BookSolutionActivity_ViewBinding implements Unbinder {

    public BookSolutionActivity activity;

    @UiThread
    public BookSolutionActivity_ViewBinding(BookSolutionActivity activity, View view) {
        this.activity = activity;
        activity.favoriteView = Utils.findRequiredViewAsType(view, R.id.question_bar_favorite, "field 'favoriteView'", ImageView.class);
        activity.viewPager = Utils.findRequiredViewAsType(view, R.id.solution_view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {

    }
}
