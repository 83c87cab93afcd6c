/*
 * Finds each view the fragment's @BindView fields name in the inflated layout and assigns it to
 * that field. It checks that the type matches; orderView is kept as a plain View.
 */
package com.vallenix.android.ti.keypointtree;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ti.R;

import butterknife.internal.Utils;

public class QuestionsKeypointFragment_ViewBinding implements Unbinder {

    @UiThread
    public QuestionsKeypointFragment_ViewBinding(QuestionsKeypointFragment target, View source) {

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.tree_view, "field 'recyclerView'",
                RecyclerView.class);
        target.recentWeekBtn = Utils.findRequiredViewAsType(source,
                R.id.recent_week_btn, "field 'recentWeekBtn'",
                TextView.class);
        target.recentWeekErrorContainer = Utils.findRequiredViewAsType(source,
                R.id.recent_week_error_container,
                "field 'recentWeekErrorContainer'",
                LinearLayout.class);
        target.selectIcon = Utils.findRequiredViewAsType(source,
                R.id.select_icon, "field 'selectIcon'",
                ImageView.class);

        target.actionContainer = Utils.findRequiredViewAsType(source,
                R.id.action_container, "field 'actionContainer'", LinearLayout.class);
        target.selectAllBtn = Utils.findRequiredViewAsType(source, R.id.select_all_btn,
                "field 'selectAllBtn'",
                TextView.class);
        target.confirmExportBtn = Utils.findRequiredViewAsType(source, R.id.confirm_export_btn
                , "field 'confirmExportBtn'",
                TextView.class);
        // No type cast is done here, so any view type with this id is accepted.
        target.orderView = Utils.findRequiredView(source, R.id.order, "field 'orderView'");
    }

    @Override
    public void unbind() {

    }
}
