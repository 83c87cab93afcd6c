/*
 * Binds the seven browse-screen views, including the title bar, download, progress, favorite and
 * more buttons, the pager and the question index view, onto BaseBrowseActivity fields.
 * findRequiredView fails at once if an id is missing, and the typed variant also fails on a view
 * of the wrong type. The question index id comes from the shared question-common R class, not this
 * module's R. unbind clears nothing, so the fields keep their views.
 */
package com.vallenix.android.gwy.question.browse;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.QuestionIndexView;

import butterknife.internal.Utils;

public class BaseBrowseActivity_ViewBinding implements Unbinder {

    public BaseBrowseActivity activity;

    @UiThread
    public BaseBrowseActivity_ViewBinding(BaseBrowseActivity activity, View view) {
        this.activity = activity;
        activity.titleBar = Utils.findRequiredView(view, R.id.solution_bar, "field 'titleBar'");
        activity.barDownloadView = Utils.findRequiredView(view, R.id.question_bar_download, "field 'barDownloadView'");
        activity.progressView = Utils.findRequiredView(view, R.id.question_bar_progress, "field 'progressView'");
        activity.favoriteView = Utils.findRequiredViewAsType(view, R.id.question_bar_favorite, "field 'favoriteView'", ImageView.class);
        activity.moreView = Utils.findRequiredView(view, R.id.question_bar_more, "field 'moreView'");
        activity.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        activity.questionIndex = Utils.findRequiredViewAsType(view, com.vallenix.android.question.common.R.id.question_index, "field 'questionIndex'", QuestionIndexView.class);
    }

    @Override
    public void unbind() {

    }
}
