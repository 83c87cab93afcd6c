/*
 * ButterKnife binding for PPT. The constructor looks up each of the six annotated child views by
 * id inside the given view. The findRequiredView calls fail with an error naming the field when a
 * view is missing or has another type. unbind only drops the reference to the bound PPT.
 */
package com.vallenix.android.module.zixi.gridroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.zixi.R;

import butterknife.internal.Utils;

public class PPT_ViewBinding implements Unbinder {
    public PPT target;

    @UiThread
    public PPT_ViewBinding(PPT ppt, View view) {
        this.target = ppt;
        ppt.pptView = Utils.findRequiredViewAsType(view, R.id.player_ppt, "field 'pptView'", ImageView.class);
        ppt.coverContainer = Utils.findRequiredView(view, R.id.player_cover_container, "field 'coverContainer'");
        ppt.logo = Utils.findRequiredViewAsType(view, R.id.player_view_cover_logo, "field 'logo'", ImageView.class);
        ppt.title = Utils.findRequiredViewAsType(view, R.id.player_view_cover_title, "field 'title'", TextView.class);
        ppt.name = Utils.findRequiredViewAsType(view, R.id.player_view_cover_teacher, "field 'name'", TextView.class);
        ppt.time = Utils.findRequiredViewAsType(view, R.id.player_view_cover_time, "field 'time'", TextView.class);
    }

    @Override
    public void unbind() {
        PPT target = this.target;
        // A second unbind throws. unbind clears only the target reference and leaves the view
        // fields on PPT set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
