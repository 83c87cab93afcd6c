/*
 * Butter Knife binding for BaseDownloadFragment. The constructor finds the six views the fragment
 * uses (container, list, edit bar, storage text and the two bottom-bar buttons) and writes each
 * into the matching field.
 */
package com.vallenix.android.ke.download;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.ke.R;
import butterknife.internal.Utils;

public class BaseDownloadFragment_ViewBinding implements Unbinder {

    @UiThread
    public BaseDownloadFragment_ViewBinding(BaseDownloadFragment target, View source) {
        // Each lookup throws if the id is absent from source or the view is of another type, with
        // the field name in the message. The layout must therefore contain every one of these ids.
        target.mainContainer = Utils.findRequiredViewAsType(source,R.id.main_container, "field 'mainContainer'",
                                                                   ViewGroup.class);
        target.listView = Utils.findRequiredViewAsType(source,R.id.list_view, "field 'listView'",
                                                           ListViewWithLoadMore.class);
        target.editBar = Utils.findRequiredViewAsType(source,R.id.edit_delete_bar, "field 'editBar'",
                                                              ViewGroup.class);
        target.spaceView = Utils.findRequiredViewAsType(source,R.id.space_view, "field 'spaceView'", TextView.class);
        target.editSelectView = Utils.findRequiredViewAsType(source,R.id.bottom_bar_left_btn,
                                                                  "field 'editSelectView'",
                                                                  TextView.class);
        target.editDeleteView = Utils.findRequiredViewAsType(source,R.id.bottom_bar_right_btn,
                                                                  "field 'editDeleteView'",
                                                                  TextView.class);
    }

    @Override
    public void unbind() {

    }
}
