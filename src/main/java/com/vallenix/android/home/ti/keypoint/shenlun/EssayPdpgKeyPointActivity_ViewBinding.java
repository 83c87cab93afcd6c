/*
 * Copies the activity's title bar and tree list from the layout into its fields, and clears them
 * on unbind. Each lookup is required, so a missing or wrongly typed view throws at bind time.
 */
package com.vallenix.android.home.ti.keypoint.shenlun;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ti.R;

import butterknife.internal.Utils;

public class EssayPdpgKeyPointActivity_ViewBinding implements Unbinder {
    public EssayPdpgKeyPointActivity target;

    @UiThread
    public EssayPdpgKeyPointActivity_ViewBinding(EssayPdpgKeyPointActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.treeViewList = Utils.findRequiredViewAsType(source, R.id.tree_view_list,
                "field 'treeViewList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EssayPdpgKeyPointActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.treeViewList = null;
    }
}
