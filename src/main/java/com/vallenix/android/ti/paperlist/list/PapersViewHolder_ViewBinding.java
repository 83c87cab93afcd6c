/*
 * Copies six views from an inflated item layout into the matching fields of a PapersViewHolder,
 * each looked up by resource id; unbind leaves the fields set.
 */
package com.vallenix.android.ti.paperlist.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;
import com.vallenix.android.ui.RoundCornerButton;

import butterknife.internal.Utils;

public class PapersViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public PapersViewHolder_ViewBinding(PapersViewHolder papersViewHolder, View view) {
        // findRequiredViewAsType throws when the id is absent or the view has another type, naming
        // the quoted field in its message; note that textDifficulty receives the view whose id is
        // text_status.
        papersViewHolder.textTitle = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'textTitle'", TextView.class);
        papersViewHolder.textDifficulty = Utils.findRequiredViewAsType(view, R.id.text_status, "field 'textDifficulty'", TextView.class);
        papersViewHolder.finishTimes = Utils.findRequiredViewAsType(view, R.id.finish_times, "field 'finishTimes'", RoundCornerButton.class);
        // container and downloadContainer are kept as plain View, so no type is checked for them.
        papersViewHolder.container = Utils.findRequiredView(view, R.id.container, "field 'container'");
        papersViewHolder.downloadView = Utils.findRequiredViewAsType(view, R.id.download_paper, "field 'downloadView'", ImageView.class);
        papersViewHolder.downloadContainer = Utils.findRequiredView(view, R.id.download_container, "field 'downloadContainer'");
    }

    @Override
    public void unbind() {

    }
}
