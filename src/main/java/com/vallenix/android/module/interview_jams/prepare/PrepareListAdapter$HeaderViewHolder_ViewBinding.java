/*
 * Looks up the header row's title bar, title, subtitle, time text and time wrapper and stores them
 * in the header holder. The holder's constructor configures the title bar right after this, so
 * these lookups must come first.
 */
package com.vallenix.android.module.interview_jams.prepare;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.interview_jams.R;
import butterknife.internal.Utils;

public class PrepareListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public PrepareListAdapter$HeaderViewHolder_ViewBinding(PrepareListAdapter.HeaderViewHolder headerViewHolder, View view) {
        // Cast to the app's TitleBar so the holder can call setBackable and setListener on it.
        headerViewHolder.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        headerViewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        headerViewHolder.subTitle = Utils.findRequiredViewAsType(view, R.id.subtitle, "field 'subTitle'", TextView.class);
        headerViewHolder.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
        headerViewHolder.timeWrapper = Utils.findRequiredView(view, R.id.time_wrapper, "field 'timeWrapper'");
    }

    @Override
    public void unbind() {
    }
}
