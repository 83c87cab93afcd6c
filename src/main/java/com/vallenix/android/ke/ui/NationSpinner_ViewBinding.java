/*
 * Fills NationSpinner's six ButterKnife fields by looking each id up in a source view, and clears
 * them again on unbind. ButterKnife finds this class by the _ViewBinding suffix when NationSpinner
 * calls ButterKnife.bind(this).
 */
package com.vallenix.android.ke.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;

import butterknife.internal.Utils;

public class NationSpinner_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the binding as spent.
     */
    public NationSpinner target;

    @UiThread
    public NationSpinner_ViewBinding(NationSpinner target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, naming the field in the message.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.currSelectedText = Utils.findRequiredViewAsType(source, R.id.text_curr_selected, "field 'currSelectedText'", TextView.class);
        target.rightIcon = Utils.findRequiredViewAsType(source, R.id.icon_arrow, "field 'rightIcon'", ImageView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'listView'", InnerListView.class);
        target.listContainer = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'listContainer'", ViewGroup.class);
        target.spinnerContainer = Utils.findRequiredViewAsType(source, R.id.spinner_container, "field 'spinnerContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        NationSpinner target = this.target;
        // unbind can succeed only once; a second call finds target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.currSelectedText = null;
        target.rightIcon = null;
        target.listView = null;
        target.listContainer = null;
        target.spinnerContainer = null;
    }
}
